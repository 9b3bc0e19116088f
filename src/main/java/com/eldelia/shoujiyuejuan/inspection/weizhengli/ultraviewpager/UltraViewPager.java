/*
 * Wraps a single ViewPager created in code that fills the frame. Offscreen-limit and adapter calls
 * are forwarded to it unchanged.
 */
package com.eldelia.shoujiyuejuan.inspection.weizhengli.ultraviewpager;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 装着一个 ViewPager 的容器，按给定的 adapter 横向翻页
 */
public class UltraViewPager extends FrameLayout {
    private final ViewPager mViewPager;

    public UltraViewPager(Context context) {
        super(context);
        mViewPager = new ViewPager(context);
        // Only a Context constructor exists, so layout inflation, which needs an AttributeSet
        // constructor, cannot create this view.
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOffscreenPageLimit(int limit) {
        mViewPager.setOffscreenPageLimit(limit);
    }

    /**
     * 只有横向翻页一种，ViewPager 本身就是横向的
     */
    public void setScrollMode(ScrollMode scrollMode) {
    }

    public void setAdapter(PagerAdapter adapter) {
        mViewPager.setAdapter(adapter);
    }

    public enum ScrollMode {
        HORIZONTAL
    }
}
