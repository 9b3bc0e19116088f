package com.eldelia.shoujiyuejuan.data.bean;

import android.graphics.Bitmap;

/**
 * A loaded picture and its position in the paper's picture list.
 */
public class BitmapWithIndex {
    private final Bitmap bitmap;
    private final int index;

    public BitmapWithIndex(Bitmap bitmap, int index) {
        this.bitmap = bitmap;
        this.index = index;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getIndex() {
        return index;
    }
}
