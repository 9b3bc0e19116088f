/*
 * Callbacks from DoodleView: onSaved receives the annotation layer with DoodleView's refresh as
 * callback, and onReady fires once.
 */
package com.eldelia.shoujiyuejuan.utils.doodle;

import android.graphics.Bitmap;

import com.eldelia.shoujiyuejuan.utils.doodle.core.IDoodle;

public interface IDoodleListener {

    /**
     * bitmap 为图片大小的透明批注层(线条和分数)，什么都没画时为 null
     */
    void onSaved(IDoodle doodle, Bitmap bitmap, Runnable callback);

    /**
     * 视图第一次有了大小
     */
    void onReady(IDoodle doodle);
}
