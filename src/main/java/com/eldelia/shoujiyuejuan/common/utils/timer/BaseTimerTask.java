package com.eldelia.shoujiyuejuan.common.utils.timer;

import java.util.TimerTask;

/**
 * Each tick calls the listener's onTimer() on the timer's thread.
 */
public class BaseTimerTask extends TimerTask {
    private final ITimerListener mListener;

    public BaseTimerTask(ITimerListener listener) {
        mListener = listener;
    }

    @Override
    public void run() {
        mListener.onTimer();
    }
}
