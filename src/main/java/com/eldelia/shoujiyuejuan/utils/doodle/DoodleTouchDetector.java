/*
 * Feeds each touch event to the pinch detector, then to the gesture detector, then on lift or
 * cancel to the listener's onUpOrCancel, and always consumes the event.
 */
package com.eldelia.shoujiyuejuan.utils.doodle;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.eldelia.shoujiyuejuan.utils.doodle.core.IDoodleTouchDetector;

/**
 * 把触摸事件交给单指手势和缩放手势，抬手时通知监听
 */
public class DoodleTouchDetector implements IDoodleTouchDetector {
    private final DoodleOnTouchGestureListener mListener;
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;

    public DoodleTouchDetector(Context context, DoodleOnTouchGestureListener listener) {
        mListener = listener;
        mGestureDetector = new GestureDetector(context, listener);
        mScaleDetector = new ScaleGestureDetector(context, listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Scale runs first so that onScaleBegin sets the multi-touch flag before onScroll handles
        // the same event.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Runs after both detectors, so the stroke reset and the swipe check see the final state
        // of the sequence.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mListener.onUpOrCancel(event);
        }
        return true;
    }
}
