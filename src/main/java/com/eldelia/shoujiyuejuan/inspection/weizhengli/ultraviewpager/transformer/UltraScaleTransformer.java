/*
 * Shrinks ViewPager pages linearly as they move off centre, from full size at position 0 to 75% at
 * -1 or 1. Pages right of position 1 keep whatever scale they were last given.
 */
package com.eldelia.shoujiyuejuan.inspection.weizhengli.ultraviewpager.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class UltraScaleTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.75f;


    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        // Position -0.4 gives 0.75 + 0.25 * 0.6 = 0.9.
        float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
        if (position < 0) {
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        } else if (position == 0) {
            // Restore defaults.
            view.setScaleX(1);
            view.setScaleY(1);
        } else if (position <= 1) { // (0,1]
            // Scale the page down (between MIN_SCALE and 1)
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

        }
    }
}
