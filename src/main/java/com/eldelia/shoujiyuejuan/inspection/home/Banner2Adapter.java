package com.eldelia.shoujiyuejuan.inspection.home;

import com.eldelia.shoujiyuejuan.data.bean.HomeBanner;
import com.eldelia.shoujiyuejuan.utils.GlideUtil;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Banner pages show each content's apkurl image. The banner library's image adapter builds the
 * full-page CENTER_CROP ImageView holder.
 */
public class Banner2Adapter extends BannerImageAdapter<HomeBanner.Content> {

    public Banner2Adapter(List<HomeBanner.Content> datas) {
        super(datas);
    }

    @Override
    public void onBindView(BannerImageHolder holder, HomeBanner.Content data, int position, int size) {
        GlideUtil.loadImage(data.getApkurl(), holder.imageView);
    }
}
