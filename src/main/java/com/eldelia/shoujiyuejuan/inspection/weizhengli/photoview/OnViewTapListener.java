/*
 * PhotoView calls this on a confirmed single tap, never on a double tap.
 */
package com.eldelia.shoujiyuejuan.inspection.weizhengli.photoview;

import android.widget.ImageView;

public interface OnViewTapListener {

    /**
     * (x, y) 为视图上的点击位置
     */
    void onViewTap(ImageView view, float x, float y);
}
