/*
 * Receives every touch event DoodleView gets while installed; returns whether it consumed the
 * event.
 */
package com.eldelia.shoujiyuejuan.utils.doodle.core;

import android.view.MotionEvent;

public interface IDoodleTouchDetector {

    boolean onTouchEvent(MotionEvent event);
}
