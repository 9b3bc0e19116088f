/*
 * Feeds bitmaps to a carousel from the banner library. Each page is a full-size ImageView created
 * in code, and binding loads that page's bitmap into it through Glide. Every Glide request is tied
 * to the context saved at construction.
 */
package com.eldelia.shoujiyuejuan.inspection.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

public class BannerAdapter extends com.youth.banner.adapter.BannerAdapter<Bitmap, BannerAdapter.BannerViewHolder> {

    private Context context;

    public BannerAdapter(Context context, List<Bitmap> datas) {
        //设置数据，也可以调用banner提供的方法，或者自己在adapter中实现
        super(datas);
        this.context = context;
    }

    //自定义的ViewHolder，减少findViewById调用次数
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }


    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerAdapter.BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP scales the bitmap to cover the whole page and trims the overflow while
        // keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, Bitmap data, int position, int size) {
        // position and size are unused; each bind loads this page's bitmap into the holder's view,
        // in place of whatever image it held before.
        Glide.with(context).load(data).into(holder.imageView);
    }

}
