/*
 * Keeps the paging and tab state for the home list and turns it into request parameters.
 * refreshData, loadMoreData and setTab change page and typeflag. getMap reads them, along with the
 * current user's fields, each time it runs.
 */
package com.eldelia.shoujiyuejuan.inspection.home;

import android.content.Context;
import android.graphics.Bitmap;

import com.eldelia.shoujiyuejuan.common.User;
import com.eldelia.shoujiyuejuan.utils.GlideUtil;
import com.eldelia.shoujiyuejuan.data.bean.HomeBanner;
import com.eldelia.shoujiyuejuan.data.bean.UserInfo;
import com.eldelia.skmvp.network.utils.StringMap;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeModel implements HomeContract.M {
    /**
     * Starts at 1; refreshData resets it to 1 and each loadMoreData adds one, so after two
     * loadMoreData calls pageNum is "3".
     */
    private int page =1;
    private int typeflag=1;
    @Inject
    public HomeModel() {}
    @Override
    public List<Bitmap> getImgList(Context context, List<HomeBanner.Content> list) {
        List<Bitmap> mlist=new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
          // Adds one bitmap per banner entry, in list order; an empty list gives an empty result.
          mlist.add(GlideUtil.loadBitmap(context,list.get(i).getApkurl()));
        }
        return mlist;
    }

    @Override
    public StringMap getMap() {
        UserInfo.ContentBean userInfo = User.getUserInfo();
        StringMap params= new StringMap();
        params.put("userCode",userInfo.getUserCode());
        params.put("userName",userInfo.getUserName());
        params.put("itemTeachRoleId",userInfo.getItemTeachRoleId());
        params.put("pageNum",String.valueOf(page));
        // The page size is fixed at 10 whatever the page number.
        params.put("pageSize","10");
        params.put("xkSchId",userInfo.getXkSchId());
        params.put("typeflag",String.valueOf(typeflag));
        params.put("token",userInfo.getToken());
        return params;
    }

    @Override
    public void refreshData() {
       page=1;
    }

    @Override
    public void loadMoreData() {
        page++;
    }

    @Override
    public void setTab(int index) {
        // Index 0 gives typeflag 1 and index 1 gives 2; any other index keeps the previous value.
        if (index==0)
            typeflag = 1;
        if (index==1)
            typeflag = 2;
    }
}
