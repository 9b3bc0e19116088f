package com.eldelia.shoujiyuejuan.data.bean;

import android.graphics.Bitmap;

import java.util.List;

/**
 * A page image stitched from several pictures, with where each picture sits in it.
 */
public class PicInfoBean {
    private final Bitmap bitmap;
    private final List<Info> infoList;

    public PicInfoBean(Bitmap bitmap, List<Info> infoList) {
        this.bitmap = bitmap;
        this.infoList = infoList;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public List<Info> getInfoList() {
        return infoList;
    }

    /**
     * One picture's rectangle inside the stitched bitmap, in pixels.
     */
    public static class Info {
        private final int x;
        private final int y;
        private final int width;
        private final int height;

        public Info(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }

        public int getX() { return x; }
        public int getY() { return y; }
        public int getWidth() { return width; }
        public int getHeight() { return height; }
    }
}
