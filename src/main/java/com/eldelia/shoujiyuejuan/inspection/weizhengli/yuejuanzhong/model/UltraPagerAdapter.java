/*
 * Builds one zoomable page per string in the given list and keeps each page's PhotoView in
 * photoViewList while the page is attached. A string starting with "http" is loaded into the
 * PhotoView through GlideUtil; any other string is turned into a bitmap with
 * CommonUtils.stringToBitmap. Each page's scale listener copies a zoom change to the other tracked
 * PhotoViews, so the pages held in memory zoom together, and destroyItem drops the page's view
 * from that list. Every page starts at the scale parsed from the constructor's string argument.
 */
package com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.photoview.OnScaleChangedListener;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.photoview.OnViewTapListener;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.photoview.PhotoView;
import com.eldelia.shoujiyuejuan.utils.CommonUtils;
import com.eldelia.shoujiyuejuan.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class UltraPagerAdapter extends PagerAdapter {
    private List<String> dataList;
    private Context mContext;
    /**
     * Parsed with Float.valueOf on every instantiateItem call, so it must hold a number such as
     * "1.5"; otherwise NumberFormatException is thrown while a page is being built.
     */
    private String isMultiScr;
    /**
     * Shared by all pages' scale listeners. It grows in instantiateItem and shrinks in
     * destroyItem, and getList returns this same list.
     */
    private List<PhotoView> photoViewList = new ArrayList<>();

    public UltraPagerAdapter(Context context, String urlList, List<String> list) {
        isMultiScr = urlList;
        dataList = list;
        mContext = context;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LinearLayout rootLl = (LinearLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.item_yuejuan_viewpager, null);
        PhotoView pv = rootLl.findViewById(R.id.photoView);
        // The scale listener skips the tracked view whose tag equals the source's tag, so this tag
        // marks the page that raised the change.
        pv.setTag2("photo" + position);
        photoViewList.add(pv);

        // 设置默认放大比例
        float defaultScale = Float.valueOf(isMultiScr);
        // The freshly inflated view has not been laid out yet, so getWidth and getHeight are 0
        // here and the pivot is the top-left corner.
        pv.setScale(defaultScale, pv.getWidth() / 2, pv.getHeight() / 2, false);
        if (dataList.get(position).startsWith("http")) {
            GlideUtil.loadImageViewDiskCache(mContext, dataList.get(position), pv);
        } else {
            pv.setImageBitmap(CommonUtils.stringToBitmap(dataList.get(position)));
        }
        container.addView(rootLl);
        // Reads the source's tag, then sets the same scale and pivot on every tracked view whose
        // tag2 differs. For example, with pages 0, 1 and 2 tracked, zooming page 1 rescales pages
        // 0 and 2 but leaves page 1 alone.
        pv.setOnScaleChangeListener(new OnScaleChangedListener() {
            @Override
            public void onScaleChange(ImageView view, float scale, float pivotX, float pivotY) {
                String v;
                if (view instanceof PhotoView) {
                    PhotoView pv = (PhotoView) view;
                    v = pv.getTag2();
                } else {
                    v = (String) view.getTag();
                }
                for (int i = 0; i < photoViewList.size(); i++) {
                    if (!photoViewList.get(i).getTag2().equals(v)) {
                        photoViewList.get(i).setScale(scale, pivotX, pivotY, false);
                    }
                }
            }
        });
        pv.setOnViewTapListener(new OnViewTapListener() {
            @Override
            public void onViewTap(ImageView view, float x, float y) {
            }
        });
        // The root layout is the page's key object, which isViewFromObject matches by identity.
        return rootLl;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Detaches the page and stops tracking its PhotoView.
        photoViewList.remove(((LinearLayout) object).findViewById(R.id.photoView));
        container.removeView((LinearLayout) object);
    }

    public List<PhotoView> getList() {
        return photoViewList;
    }

    /**
     * Lays the view out at its measured size, so the view should be measured before this call.
     */
    public Bitmap convertViewToBitmap(View view) {
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }
}
