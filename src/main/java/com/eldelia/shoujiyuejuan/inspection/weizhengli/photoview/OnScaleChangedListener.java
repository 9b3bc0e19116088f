/*
 * Callback that PhotoView fires after each pinch or double-tap zoom, never after setScale.
 */
package com.eldelia.shoujiyuejuan.inspection.weizhengli.photoview;

import android.widget.ImageView;

public interface OnScaleChangedListener {

    /**
     * scale 为缩放后的绝对倍数(1 为适应视图)，(pivotX, pivotY) 为缩放中心
     */
    void onScaleChange(ImageView view, float scale, float pivotX, float pivotY);
}
