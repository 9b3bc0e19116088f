/*
 * Anything DoodleView stores in its item list and draws in order.
 */
package com.eldelia.shoujiyuejuan.utils.doodle.core;

import android.graphics.Canvas;

/**
 * 涂鸦板上的一个条目，画在图片坐标里。
 */
public interface IDoodleItem {

    void draw(Canvas canvas);
}
