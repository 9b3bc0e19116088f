/*
 * Defines a single no-argument callback, onTimer, for implementers to receive.
 */
package com.eldelia.shoujiyuejuan.common.utils.timer;

public interface ITimerListener {
    void onTimer();
}
