/*
 * Base for screens that show a paper and a list of already-marked papers. It loads the paper's
 * images, by URL through Glide or from local paths through PictureUtils, and passes the combined
 * result to setImgWithBitmap. It owns the filter and top popups built by the shared PopCreator,
 * and on a filter confirm it stores the bounds and reloads the list from page one via
 * refreshHuiPingList. On destroy it recycles loaded bitmaps, clears Glide's memory cache, releases
 * PopCreator and unregisters from EventBus, which hasEvent here always enables.
 */
package com.eldelia.shoujiyuejuan.inspection.weizhengli.base;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.orhanobut.logger.Logger;
import com.eldelia.shoujiyuejuan.common.Config;
import com.eldelia.shoujiyuejuan.common.YunYueApplication;
import com.eldelia.shoujiyuejuan.common.utils.BitmapUtils;
import com.eldelia.shoujiyuejuan.common.utils.DensityUtils;
import com.eldelia.shoujiyuejuan.data.bean.BitmapWithIndex;
import com.eldelia.shoujiyuejuan.data.bean.PicInfoBean;
import com.eldelia.shoujiyuejuan.utils.PictureUtils;
import com.eldelia.shoujiyuejuan.utils.doodle.DoodleView;
import com.eldelia.shoujiyuejuan.view.PopCreator;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 阅卷基类
 *
 */
public abstract class BaseYueJuanNowActivity<T> extends BaseYueJuanActivity implements PopCreator.OnPopTopListener, PopCreator.OnFilterListener, DoodleView.OnDoodleMove{

    protected PopCreator popCreator;
    protected List<String> tuPianList;
    /**
     * The four filter bounds use "-1" as their unset value, which resetFilter restores.
     */
    protected String startTime = "-1";
    protected String endTime = "-1";
    protected String startScore = "-1";
    protected String endScore = "-1";
    protected List<T> huiPingList;
    protected int huiPingSize;
    protected boolean isFirstHuiPing;   //是否第一次回评
    protected float maxScore = -1f;
    protected int pageNum = 1;
    protected PopupWindow topPopupWindow;
    protected PopupWindow popFilterWindow;
    protected boolean isHuiPing = false;
    protected int huiPingPosition = -1;
    protected Button btnShaiXuan;
    protected ImageView huiping_iv;
    protected boolean ifShuPai = true; //是否竖排 默认竖排
    protected boolean isGft;    //是否为给分题
    protected boolean isDianjiDafen;   //是否点击打分
    protected boolean hasLatestHuiPingList;   //是否已加载已评试卷
    protected int weiyue;
    /**
     * Holds images in the order Glide finishes them, each tagged with its place in tuPianList so
     * sortBitmap can restore the original order.
     */
    protected List<BitmapWithIndex> bitmapWithIndexList;



    protected void initPop() {
        // PopCreator comes from a shared getter. It is pointed at this activity as its context and
        // as both filter and top listener, and onDestroy calls release with this activity.
        popCreator = PopCreator.getInstence();
        popCreator.setContext(this);
        popCreator.setOnFilterListener(this);
        popCreator.setOnPopTopListener(this);
    }

    /**
     * 刷新回评列表
     */
    protected abstract void refreshHuiPingList();

    protected void setImage() {
        try {
            // Only the first entry decides the mode. If it starts with "http", every entry is
            // loaded remotely; otherwise all are passed to PictureUtils as local paths. An empty
            // list throws here and ends in the catch with the failure toast.
            if (tuPianList.get(0).startsWith("http")) {
                if (bitmapWithIndexList == null) {
                    bitmapWithIndexList = new ArrayList<>();
                } else {
                    bitmapWithIndexList.clear();
                }
                showProgress();
                for (int i = 0; i < tuPianList.size(); i++) {
                    //记录图片序号，加载完成后按序号排序
                    final int f = i;
                    Glide.with(YunYueApplication.getApplication()).load(tuPianList.get(i)).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@androidx.annotation.NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            Bitmap bitmap = BitmapUtils.compressBitmap(((BitmapDrawable) resource).getBitmap());
                            bitmapWithIndexList.add(new BitmapWithIndex(bitmap,f));
                            Logger.i("bitmapList.size()=" + bitmapWithIndexList.size() + "|||tuPianList.size()=" + tuPianList.size());
                            hideProgress();
                            // The paper is drawn only after every image has arrived. With three
                            // URLs, the third success triggers showPaperBitmap whatever the order.
                            // One failure keeps the count below three, so nothing is drawn.
                            if (bitmapWithIndexList.size() == tuPianList.size()) {
                                showPaperBitmap();
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            hideProgress();
                            showToast("图片请求失败");
                        }
                    });
                    if (i != tuPianList.size() - 1) {
                        // Waits 200 ms between starting loads, but not after the last one. This
                        // blocks the calling thread, so five URLs take about 800 ms here.
                        SystemClock.sleep(200L);
                    }
                }
            }else{
                if (ifShuPai) {
                    setImgWithBitmap(false, PictureUtils.newBitmapshuNoScan(tuPianList));
                } else {
                    setImgWithBitmap(true, PictureUtils.newBitmapHengNoScanPro(tuPianList));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            hideProgress();
            // An exception whose text contains "the item has been added" is only logged; any other
            // shows the failure toast. Partly loaded images are dropped in both cases.
            if (!e.toString().contains("the item has been added")) {
                showToast("图片请求失败");
            }
            if (bitmapWithIndexList != null) {
                bitmapWithIndexList.clear();
            }
        }
    }

    //用bitmap展示试卷，horizontal为true时横排
    protected abstract void setImgWithBitmap(boolean horizontal, PicInfoBean picInfoBean);

    //展示自动切图
    private void showPaperBitmap() {
        if (ifShuPai) {
            setImgWithBitmap(false, PictureUtils.newBitmapshuNoScan(sortBitmap()));
        } else {
            setImgWithBitmap(true, PictureUtils.newBitmapHengNoScanPro(sortBitmap()));
        }
    }

    //序列中重置bitmap
    protected List<Bitmap> sortBitmap(){
        // The array is sized by the number of loaded images and filled by index, so images
        // finished as 2, 0, 1 land in slots 0, 1, 2. This requires every index to be below the
        // list size, which holds once all images have arrived.
        Bitmap[] mView = new Bitmap[bitmapWithIndexList.size()];
        for(BitmapWithIndex bitmapWithIndex : bitmapWithIndexList){
            mView[bitmapWithIndex.getIndex()] = bitmapWithIndex.getBitmap();
        }
        return Arrays.asList(mView);
    }

    //重置筛选框
    protected void resetFilter(){
        startTime = "-1";
        endTime = "-1";
        startScore = "-1";
        endScore = "-1";
    }

    //展示筛选框
    protected void showFilterPop() {
        // Both popups are created once and then reused, so later calls show the first window with
        // its original listener.
        if(popCreator == null){
            initPop();
        }
        if(popFilterWindow == null){
            popFilterWindow = popCreator.createFilterPopupWindow();
            popFilterWindow.setOnDismissListener(() -> showGeiFenView());
        }
        popFilterWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER,0,0);
    }

    //展示顶部抽屉
    protected void showTopPop(View view){
        if(popCreator == null){
            initPop();
        }
        if(topPopupWindow == null){
            topPopupWindow = popCreator.createTopPopupWindow(view);
        }
        // An offset of zero from PopCreator is treated as unset and replaced by half the screen
        // size, e.g. x = 540 on a 1080-pixel-wide screen.
        topPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY,
                                      popCreator.getOffsetX() == 0 ? DensityUtils.getScreenWidthPX(this) / 2: popCreator.getOffsetX(),
                                      popCreator.getOffsetY() == 0 ? DensityUtils.getScreenHeightPX(this) / 2 : popCreator.getOffsetY());
    }

    //回评筛选监听
    @Override
    public void onFilterConfirm(String startTime, String endTime, String startScore, String endScore) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.startScore = startScore;
        this.endScore = endScore;
        // Clearing the list and resetting to page 1 makes refreshHuiPingList start from a fresh
        // first page with the new bounds.
        if(huiPingList != null){
            huiPingList.clear();
        }
        pageNum = 1;
        refreshHuiPingList();
    }

    //回评筛选取消监听
    @Override
    public void onFilterCancel() {
    }

    //回评筛选异常监听
    @Override
    public void onFilterError(String text) {
        showToast(text);
    }

    @Override
    public void onNextClick() {
    }

    @Override
    public void onPreClick() {
    }

    /**
     * 展示分 > 当前为阅片版则展示阅卷版，当前为阅卷版则展示阅片版
     */
    protected void showBoardOrGft() {
        // Nothing changes while isDianjiDafen is true. Otherwise a score-point question or
        // portrait mode shows the button list and submit text, and any other case shows the board;
        // tijiao_tv must be non-null here.
        if (!isDianjiDafen) {
            //给分题或竖屏时显示给分面板
            if (isGft || Config.isVertical) {
                // 给分点
                viewGeiFenBan.setVisibility(View.GONE);
                recyclerview_gft.setVisibility(View.VISIBLE);
                tijiao_tv.setVisibility(View.VISIBLE);
            } else {
                // 阅卷
                viewGeiFenBan.setVisibility(View.VISIBLE);
                recyclerview_gft.setVisibility(View.GONE);
            }
        }
    }

    //关闭顶部抽屉
    protected void dismissTopPop() {
        if(topPopupWindow != null && topPopupWindow.isShowing()){
            topPopupWindow.dismiss();
        }
    }

    /**
     * 是否在主线程
     */
    public boolean isMainThread(){
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    protected boolean hasEvent() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Bitmaps are recycled before the list is cleared so their pixel memory is freed at once.
        // Any view still drawing one of them will fail after this.
        if(bitmapWithIndexList != null){
            for(BitmapWithIndex bitmapWithIndex : bitmapWithIndexList){
                if(bitmapWithIndex != null && bitmapWithIndex.getBitmap() != null && !bitmapWithIndex.getBitmap().isRecycled()){
                    bitmapWithIndex.getBitmap().recycle();
                }
            }
            bitmapWithIndexList.clear();
        }
        Glide.get(this).clearMemory();
        if (popCreator != null) {
            popCreator.release(this);
        }
        if (hasEvent()) {
            EventBus.getDefault().unregister(this);//反注册EventBus
        }
    }
}
