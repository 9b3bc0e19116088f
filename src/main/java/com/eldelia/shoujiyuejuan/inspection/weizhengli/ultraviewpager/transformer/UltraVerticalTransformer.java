/*
 * Cancels the ViewPager's horizontal slide with an opposite X translation and instead moves the
 * page vertically by its offset times its height.
 */
package com.eldelia.shoujiyuejuan.inspection.weizhengli.ultraviewpager.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Simple vertical transformer
 */
public class UltraVerticalTransformer implements ViewPager.PageTransformer {

    private float yPosition;

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        view.setTranslationX(pageWidth * -position);
        yPosition = position * view.getHeight();
        view.setTranslationY(yPosition);
    }

    /**
     * Returns the Y translation from the latest transformPage call, whichever page that call was
     * for.
     */
    public float getPosition(){
        return yPosition;
    }
}
