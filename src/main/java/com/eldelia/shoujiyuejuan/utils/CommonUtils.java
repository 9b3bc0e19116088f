/*
 * Converts strings into a decoded image or a double.
 */
package com.eldelia.shoujiyuejuan.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class CommonUtils {

    public static Bitmap stringToBitmap(String string) {
        Bitmap bitmap;
        try {
            // The part after the first comma is taken as Base64 image data. For input
            // "header,QUJD", "QUJD" is decoded. Null input, input without a comma, or bad Base64
            // throws here and is caught, giving null.
            String[] s = string.split(",");
            String s1 = s[1];

            byte[] bitmapArray = Base64.decode(s1, Base64.DEFAULT);
            // decodeByteArray returns null when the bytes are not an image, so callers can get
            // null without an exception.
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Parses the text as a double; null or non-numeric text throws from Double.valueOf.
     */
    public static double stringtoInt(String score) {
        return Double.valueOf(score);
    }
}
