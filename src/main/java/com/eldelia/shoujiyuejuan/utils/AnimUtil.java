/*
 * Plays a one-shot move-and-scale animation on a view and hides the view once the animation ends.
 */
package com.eldelia.shoujiyuejuan.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class AnimUtil {

    public static void transAnim(final View view) {
        float fromX = view.getX();
        // ABSOLUTE values are pixel offsets, so the view starts shifted by its own x and y and
        // ends shifted to (-1800, 0).
        Animation translate = new TranslateAnimation(Animation.ABSOLUTE, fromX, Animation.ABSOLUTE, -1800, Animation.ABSOLUTE, view.getY(), Animation.ABSOLUTE, 0);
        translate.setDuration(300);

        Animation scaleStart = new ScaleAnimation(1.0f, 4.0f, 1.0f, 4.0f);
        scaleStart.setDuration(300);

        Animation scaleEnd = new ScaleAnimation(4f, 1f, 4f, 1f);
        scaleEnd.setDuration(300);

        // The view is made visible before starting, so a view that was GONE can still be seen
        // while the animation runs.
        view.setVisibility(View.VISIBLE);

        // Passing true makes the set's linear interpolator apply to all three children. None of
        // them has a start offset, so both scales and the translation run together over the same
        // 300 ms rather than one after another.
        AnimationSet animationset = new AnimationSet(true);
        animationset.addAnimation(scaleStart);
        animationset.addAnimation(translate);
        animationset.addAnimation(scaleEnd);
        animationset.setInterpolator(new LinearInterpolator());
        animationset.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animationset);
        // When the set ends, the view is set to GONE, so after the call the view is left hidden.
        animationset.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }
}
