/*
 * Loads images through Glide, either into an ImageView or as a Bitmap returned to the caller.
 */
package com.eldelia.shoujiyuejuan.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class GlideUtil {

    public static void loadImage(String url, ImageView imageView) {
        // Glide.with(imageView) ties the request to the view's lifecycle.
        Glide.with(imageView).load(url).into(imageView);
    }

    public static void loadImageViewDiskCache(Context context, String url, ImageView mImageView) {
        // DiskCacheStrategy.ALL caches both the original data and the transformed result on disk.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(mImageView);
    }

    public static Bitmap loadBitmap(Context context, String url) {
        try {
            // submit().get() blocks until the bitmap is ready, so calls belong off the main
            // thread; any failure returns null.
            return Glide.with(context).asBitmap().load(url).submit().get();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
