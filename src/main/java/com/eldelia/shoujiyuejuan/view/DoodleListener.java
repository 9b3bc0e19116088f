/*
 * Implements IDoodleListener with empty bodies, so onReady and onSaved ignore their calls, and
 * onSaved never runs the callback it is given.
 */
package com.eldelia.shoujiyuejuan.view;

import android.graphics.Bitmap;

import com.eldelia.shoujiyuejuan.utils.doodle.IDoodleListener;
import com.eldelia.shoujiyuejuan.utils.doodle.core.IDoodle;

public class DoodleListener implements IDoodleListener {
    @Override
    public void onReady(IDoodle doodle) {

    }

    @Override
    public void onSaved(IDoodle doodle, Bitmap bitmap, Runnable callback) {

    }
}
