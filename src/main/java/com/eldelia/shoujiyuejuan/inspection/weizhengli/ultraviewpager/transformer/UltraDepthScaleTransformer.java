/*
 * Scales, shifts and tilts each ViewPager page according to its offset from the centre. At
 * position 0 a page is full size and flat; at -1 or 1 it is half size and turned 30 degrees about
 * its vertical axis. It is also moved toward the centre by 19% of its width for each unit of
 * offset. Pages right of position 1 are not touched.
 */
package com.eldelia.shoujiyuejuan.inspection.weizhengli.ultraviewpager.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class UltraDepthScaleTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.5f;
    private static final float MAX_ROTATION = 30.0f;
    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        // Scale falls linearly with distance; position 0.5 gives 0.5 + 0.5 * 0.5 = 0.75.
        float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
        // 计算旋转角度
        float rotation = MAX_ROTATION * Math.abs(position);
        if (position <= 0f) {
            //位移
            view.setTranslationX(pageWidth * (-position) * 0.19f);

            //旋转
            view.setPivotY(0.5f * view.getHeight());
            view.setPivotX(0.5f * view.getWidth());

            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            view.setRotationY(rotation);
        } else if (position <= 1f) { // (0,1]
            view.setTranslationX(pageWidth * (-position) * 0.19f);

            //旋转
            view.setPivotY(0.5f * view.getHeight());
            view.setPivotX(0.5f * view.getWidth());

            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            // The sign is opposite to the left-hand branch, so the pages on the two sides tilt as
            // mirror images.
            view.setRotationY(-rotation);
        }
    }

}
