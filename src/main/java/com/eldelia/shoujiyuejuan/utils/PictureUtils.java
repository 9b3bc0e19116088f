/*
 * Builds composite bitmaps by stacking page images top to bottom or side by side. String input is
 * decoded by stringToBitmap, which expects text with a comma-separated prefix before the Base64
 * data. The NoScan variants return a PicInfoBean that pairs the merged bitmap with one Info
 * rectangle per source image, and subBitmap can cut such a rectangle back out of the merged image.
 * The other helpers scale, overlay, label, capture a View, load by path through GlideUtil and save
 * PNG files. Every method is static and no state is kept between calls.
 */
package com.eldelia.shoujiyuejuan.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import cn.forward.androids.utils.Util;

import com.orhanobut.logger.Logger;
import com.eldelia.shoujiyuejuan.data.bean.PicInfoBean;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.network.HttpConstants;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.photoview.PhotoView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureUtils {
    private static final String TAG = "PictureUtils";

    /**
     * Stacks the decoded images at the first image's width, scaling each later one to keep its
     * aspect ratio. For example, a 400x300 image under an 800-wide first image becomes 800x600. An
     * empty list throws, and a string that fails to decode gives a null bitmap, which throws when
     * its size is read.
     */
    public static Bitmap newBitmapshu(List<String> rawList) {
        List<Bitmap> bitmaps = new ArrayList<>();
        List<Integer> heightList = new ArrayList<>();
        for (int i = 0; i < rawList.size(); i++) {
            Bitmap bitmap = stringToBitmap(rawList.get(i));
            bitmaps.add(bitmap);
        }
        int height = bitmaps.get(0).getHeight();
        int width = bitmaps.get(0).getWidth();
        int changeHeightAll = 0;
        // heightList only gets entries for images 1 to n-1, so entry i-1 belongs to bitmap i;
        // later drawing relies on that offset.
        for (int i = 0; i < bitmaps.size(); i++) {
            if (i != 0) {
                if (width == bitmaps.get(i).getWidth()) {
                    changeHeightAll = changeHeightAll + bitmaps.get(i).getHeight();
                    heightList.add(bitmaps.get(i).getHeight());
                } else {
                    // Integer division truncates, so a scaled height can be one pixel short of the
                    // exact ratio.
                    int changeHeight = width * bitmaps.get(i).getHeight() / bitmaps.get(i).getWidth();
                    changeHeightAll = changeHeightAll + changeHeight;
                    heightList.add(changeHeight);
                }
            }
        }
        height += changeHeightAll;
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The first image is drawn unscaled at the origin and the remaining images start below its
        // height.
        canvas.drawBitmap(bitmaps.get(0), 0, 0, null);
        int h0 = bitmaps.get(0).getHeight();
        int h = h0;
        for (int i = 0; i < bitmaps.size(); i++) {
            if (i != 0) {
                Bitmap resizeBitmap = resizeBitmap(bitmaps.get(i), width, heightList.get(i - 1));
                canvas.drawBitmap(resizeBitmap, 0, h, null);
                h = h + heightList.get(i - 1);
            }
        }
        return result;
    }


    /**
     * Lays the decoded images left to right, each scaled to one shared height (the last image's
     * height) while keeping its aspect ratio. The scaled widths add up to the canvas width.
     */
    public static Bitmap newBitmapheng(List<String> rawList) {
        List<Bitmap> bitmaps = new ArrayList<>();
        List<Integer> widthList = new ArrayList<>();
        int[] heightArr = new int[rawList.size()];
        for (int i = 0; i < rawList.size(); i++) {
            Bitmap bitmap = stringToBitmap(rawList.get(i));
            bitmaps.add(bitmap);
            heightArr[i] = bitmaps.get(i).getHeight();
        }
        int max = heightArr[0];
        int index = 0;
        for (int i = 0; i < heightArr.length; i++) {
            if (max < heightArr[i]) {
                max = heightArr[i];
                index = i;
            }
        }
        int height = heightArr[bitmaps.size() - 1];
        int width = bitmaps.get(index).getWidth();
        int widthall = 0;
        for (int i = 0; i < bitmaps.size(); i++) {
            // With height 600, a 400x300 image becomes 800 wide; integer division truncates any
            // fraction.
            int w = height * bitmaps.get(i).getWidth() / bitmaps.get(i).getHeight();
            widthall = widthall + w;
            widthList.add(w);
        }
        // RGB_565 has no alpha channel, so the white fill gives an opaque background behind the
        // images.
        Bitmap result = Bitmap.createBitmap(widthall, height, Bitmap.Config.RGB_565);
        result.eraseColor(Color.parseColor("#ffffff"));
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bitmaps.get(0), 0, 0, null);
        int w = 0;
        for (int i = 0; i < bitmaps.size(); i++) {
            Bitmap resizeBitmap = resizeBitmap(bitmaps.get(i), widthList.get(i), height);
            canvas.drawBitmap(resizeBitmap, w, 0, null);
            w = w + widthList.get(i);

        }
        return result;
    }


    /**
     * Accepts either Bitmaps or Base64 strings, judged only by the type of element 0. The images
     * are stacked top to bottom unscaled and left-aligned on a canvas as wide as the widest image.
     */
    public static PicInfoBean newBitmapshuNoScan(List rawList) {
        List<PicInfoBean.Info> infos = new ArrayList<>();
        List<Bitmap> bitmaps = new ArrayList<>();
        boolean isOk = rawList.get(0) instanceof Bitmap;
        // Bitmap input is used as the caller's own list, and the loop below only reads from it.
        if (isOk) {
            bitmaps = rawList;
        }
        int[] widthArr = new int[rawList.size()];
        int yStart = 0;
        for (int i = 0; i < rawList.size(); i++) {
            if (!isOk) {
                bitmaps.add(stringToBitmap((String) rawList.get(i)));
            }
            Bitmap bitmap = bitmaps.get(i);
            // Each Info records where its image lands in the merged bitmap. For example, heights
            // 100 and 200 give y offsets 0 and 100 and a total height of 300.
            PicInfoBean.Info info = new PicInfoBean.Info(0, yStart, bitmap.getWidth(), bitmap.getHeight());
            infos.add(info);
            widthArr[i] = bitmap.getWidth();
            yStart += bitmap.getHeight();
        }
        int max = widthArr[0];
        for (int i = 0; i < widthArr.length; i++) {
            if (max < widthArr[i]) {
                max = widthArr[i];
            }
        }
        // In ARGB_8888 the area to the right of narrower images stays transparent.
        Bitmap result = Bitmap.createBitmap(max, yStart, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        int h = 0;
        for (int i = 0; i < bitmaps.size(); i++) {
            Bitmap bitmap = bitmaps.get(i);
            Matrix matrix = new Matrix();
            matrix.setTranslate(0, h);
            canvas.drawBitmap(bitmap, matrix, null);
            h += bitmaps.get(i).getHeight();
        }
        return new PicInfoBean(result, infos);
    }


    /**
     * Horizontal counterpart of newBitmapshuNoScan: images are placed side by side unscaled and
     * top-aligned, on a canvas as tall as the tallest image. Widths 300 and 500 give x offsets 0
     * and 300 and a total width of 800.
     */
    public static PicInfoBean newBitmapHengNoScanPro(List rawList) {
        List<PicInfoBean.Info> infos = new ArrayList<>();
        List<Bitmap> bitmaps = new ArrayList<>();
        boolean isOk = rawList.get(0) instanceof Bitmap;
        if (isOk) {
            bitmaps = rawList;
        }
        int[] heightArr = new int[rawList.size()];
        int xStart = 0;
        for (int i = 0; i < rawList.size(); i++) {
            if (!isOk) {
                bitmaps.add(stringToBitmap((String) rawList.get(i)));
            }
            Bitmap bitmap = bitmaps.get(i);
            PicInfoBean.Info info = new PicInfoBean.Info(xStart, 0, bitmap.getWidth(), bitmap.getHeight());
            infos.add(info);
            heightArr[i] = bitmap.getHeight();
            xStart += bitmap.getWidth();
        }
        int max = heightArr[0];
        for (int i = 0; i < heightArr.length; i++) {
            if (max < heightArr[i]) {
                max = heightArr[i];
            }
        }
        Bitmap result = Bitmap.createBitmap(xStart, max, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        int w = 0;
        for (int i = 0; i < bitmaps.size(); i++) {
            Bitmap bitmap = bitmaps.get(i);
            Matrix matrix = new Matrix();
            matrix.setTranslate(w, 0);
            canvas.drawBitmap(bitmap, matrix, null);
            w += bitmaps.get(i).getWidth();
        }
        // Logs the merged size so it can be checked against memory limits for large strips.
        Logger.i("大图宽高-" + result.getWidth() + " " + result.getHeight());
        return new PicInfoBean(result, infos);
    }

    /**
     * Bitmap-only vertical stack that tracks the widest image in the same pass that builds the
     * Infos. The RGB_565 canvas has no alpha, so the area beside narrower images is not
     * transparent.
     */
    public static PicInfoBean newBitmapshuNoScan2(List rawList) {
        List<PicInfoBean.Info> infos = new ArrayList<>();
        List<Bitmap> bitmaps = new ArrayList<>();
        int width = 0;
        int height = 0;
        for (int i = 0; i < rawList.size(); i++) {
            Bitmap bitmap = (Bitmap) rawList.get(i);
            bitmaps.add(bitmap);
            PicInfoBean.Info info = new PicInfoBean.Info(0, height, bitmap.getWidth(), bitmap.getHeight());
            infos.add(info);

            if (bitmap.getWidth() > width)
                width = bitmap.getWidth();

            height += bitmap.getHeight();
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(result);
        int h = 0;
        for (int i = 0; i < bitmaps.size(); i++) {
            Bitmap bitmap = bitmaps.get(i);
            Matrix matrix = new Matrix();
            matrix.setTranslate(0, h);
            canvas.drawBitmap(bitmap, matrix, null);
            h += bitmaps.get(i).getHeight();

        }
        return new PicInfoBean(result, infos);
    }


    /**
     * Each Info is matched to a decoded string by exact width and height.
     */
    public static Bitmap newBitmapshuNoScanByInfo(List<String> rawList, List<PicInfoBean.Info> infos) {
        List<Bitmap> bitmaps = new ArrayList<>();
        // getBitmapWithInfo can decode every string for each Info, so the cost grows with
        // infos.size() times rawList.size(); it yields null when no size matches.
        for (int i = 0; i < infos.size(); i++) {
            Bitmap bitmap = getBitmapWithInfo(rawList, infos.get(i));
            bitmaps.add(bitmap);
        }
        int[] widthArr = new int[rawList.size()];
        int height = 0;
        for (int i = 0; i < rawList.size(); i++) {
            Bitmap bitmap = stringToBitmap(rawList.get(i));
            bitmaps.add(bitmap);
            widthArr[i] = bitmaps.get(i).getWidth();
            height += bitmaps.get(i).getHeight();
        }
        int max = widthArr[0];
        for (int i = 0; i < widthArr.length; i++) {
            if (max < widthArr[i]) {
                max = widthArr[i];
            }
        }
        Bitmap result = Bitmap.createBitmap(max, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        int h = 0;
        for (int i = 0; i < bitmaps.size(); i++) {
            Bitmap resizeBitmap = bitmaps.get(i);
            canvas.drawBitmap(resizeBitmap, 0, h, null);
            h += bitmaps.get(i).getHeight();

        }
        return result;
    }

    /**
     * Scales every decoded image to the PhotoView's measured width and stacks them. UNSPECIFIED
     * specs let the view report its own desired size. For example, width 1080 and a 540x700 image
     * give a 1080x1400 slice.
     */
    public static Bitmap newBitmapshuNoScan(List<String> rawList, PhotoView view) {
        List<Bitmap> bitmaps = new ArrayList<>();
        List<Integer> heightList = new ArrayList<>();
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        int width = view.getMeasuredWidth();
        for (int i = 0; i < rawList.size(); i++) {
            Bitmap bitmap = stringToBitmap(rawList.get(i));
            bitmaps.add(bitmap);
        }
        int changeHeightAll = 0;
        for (int i = 0; i < bitmaps.size(); i++) {
            int changeHeight;
            if (width == bitmaps.get(i).getWidth()) {
                changeHeight = bitmaps.get(i).getHeight();
            } else {
                // Multiplies before dividing so the ratio is not lost to integer truncation.
                changeHeight = bitmaps.get(i).getHeight() * width / bitmaps.get(i).getWidth();
            }
            heightList.add(changeHeight);
            changeHeightAll = changeHeightAll + changeHeight;
        }

        Bitmap result = Bitmap.createBitmap(width, changeHeightAll, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        int h = 0;
        for (int i = 0; i < bitmaps.size(); i++) {
            // Images already at the target width are still passed through resizeBitmap, at scale
            // 1.
            Bitmap resizeBitmap = resizeBitmap(bitmaps.get(i), width, heightList.get(i));
            canvas.drawBitmap(resizeBitmap, 0, h, null);
            h += heightList.get(i);

        }
        return result;
    }

    /**
     * Horizontal layout that takes Bitmaps or strings like newBitmapHengNoScanPro. Images are
     * placed unscaled, top-aligned, and Info x offsets are running widths.
     */
    public static PicInfoBean newBitmaphengNoScan(List rawList) {
        List<PicInfoBean.Info> infos = new ArrayList<>();
        List<Bitmap> bitmaps = new ArrayList<>();
        boolean isOk = rawList.get(0) instanceof Bitmap;
        if (isOk) {
            bitmaps = rawList;
        }
        List<Integer> heightList = new ArrayList<>();
        int[] heightArr = new int[rawList.size()];
        int xStart = 0;
        for (int i = 0; i < rawList.size(); i++) {
            if (!isOk) {
                bitmaps.add(stringToBitmap((String) rawList.get(i)));
            }
            PicInfoBean.Info info = new PicInfoBean.Info(xStart, 0, bitmaps.get(i).getWidth(), bitmaps.get(i).getHeight());
            infos.add(info);
            heightArr[i] = bitmaps.get(i).getHeight();
            xStart += bitmaps.get(i).getWidth();
        }
        int max = heightArr[0];
        for (int i = 0; i < heightArr.length; i++) {
            heightList.add(heightArr[i]);
            if (max < heightArr[i]) {
                max = heightArr[i];
            }
        }
        Bitmap result = Bitmap.createBitmap(xStart, max, Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(result);
        int w1 = 0;
        for (int i = 0; i < bitmaps.size(); i++) {
            Matrix m = new Matrix();
            m.setTranslate(w1, 0);
            canvas1.drawBitmap(bitmaps.get(i), m, null);
            w1 += bitmaps.get(i).getWidth();
        }
        return new PicInfoBean(result, infos);

    }


    /**
     * Bitmap-only horizontal layout: the canvas height is the tallest image and the width is the
     * sum of all widths.
     */
    public static PicInfoBean newBitmaphengNoScan2(List<Bitmap> rawList) {
        List<PicInfoBean.Info> infos = new ArrayList<>();
        List<Integer> heightList = new ArrayList<>();
        int[] heightArr = new int[rawList.size()];
        int xStart = 0;
        for (int i = 0; i < rawList.size(); i++) {
            PicInfoBean.Info info = new PicInfoBean.Info(xStart, 0, rawList.get(i).getWidth(), rawList.get(i).getHeight());
            infos.add(info);
            heightArr[i] = rawList.get(i).getHeight();
            xStart += rawList.get(i).getWidth();
        }
        int max = heightArr[0];
        for (int i = 0; i < heightArr.length; i++) {
            heightList.add(heightArr[i]);
            if (max < heightArr[i]) {
                max = heightArr[i];
            }
        }
        Bitmap result = Bitmap.createBitmap(xStart, max, Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(result);
        int w1 = 0;
        for (int i = 0; i < rawList.size(); i++) {
            canvas1.drawBitmap(rawList.get(i), w1, 0, null);
            w1 += rawList.get(i).getWidth();
        }
        return new PicInfoBean(result, infos);
    }

    /**
     * Recovers one bitmap per Info by size matching, then places them left to right. The loops
     * index bitmaps up to rawList.size(), so infos needs at least that many entries, each with a
     * matching image.
     */
    public static Bitmap newBitmaphengNoScanByInfo(List<String> rawList, List<PicInfoBean.Info> infos) {
        List<Bitmap> bitmaps = new ArrayList<>();
        for (int i = 0; i < infos.size(); i++) {
            Bitmap bitmap = PictureUtils.getBitmapWithInfo(rawList, infos.get(i));
            bitmaps.add(bitmap);
        }
        List<Integer> heightList = new ArrayList<>();
        int[] heightArr = new int[rawList.size()];
        int xStart = 0;
        for (int i = 0; i < rawList.size(); i++) {
            heightArr[i] = bitmaps.get(i).getHeight();
            xStart += bitmaps.get(i).getWidth();
        }
        int max = heightArr[0];
        for (int i = 0; i < heightArr.length; i++) {
            heightList.add(heightArr[i]);
            if (max < heightArr[i]) {
                max = heightArr[i];
            }
        }
        Bitmap result = Bitmap.createBitmap(xStart, max, Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(result);
        int w1 = 0;
        for (int i = 0; i < bitmaps.size(); i++) {
            canvas1.drawBitmap(bitmaps.get(i), w1, 0, null);
            w1 += bitmaps.get(i).getWidth();
        }
        return result;

    }

    /**
     * Returns null after logging if either input is null or recycled. The front image is stretched
     * over the back image's full size on a mutable ARGB_8888 copy, so backBitmap itself is not
     * drawn on.
     */
    public static Bitmap mergeBitmap(Bitmap backBitmap, Bitmap frontBitmap) {
        if (backBitmap == null || backBitmap.isRecycled()
                || frontBitmap == null || frontBitmap.isRecycled()) {
            Log.e(TAG, "backBitmap=" + backBitmap + ";frontBitmap="
                    + frontBitmap);
            return null;
        }
        Bitmap bitmap = backBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        Rect dstr1 = new Rect(0, 0, backBitmap.getWidth(), backBitmap.getHeight());
        canvas.drawBitmap(frontBitmap, new Rect(0, 0, frontBitmap.getWidth(), frontBitmap.getHeight()), dstr1, null);
        return bitmap;
    }


    /**
     * The rectangle must lie inside bit; Bitmap.createBitmap throws IllegalArgumentException
     * otherwise.
     */
    public static Bitmap subBitmap(PicInfoBean.Info pos, Bitmap bit) {
        Bitmap dest = Bitmap.createBitmap(bit, pos.getX(), pos.getY(), pos.getWidth(), pos.getHeight(), null, false);
        return dest;
    }

    /**
     * Scales each axis on its own, so the aspect ratio changes unless w and h keep it. For
     * example, 400x300 to 800x600 gives a factor of 2.0 on both axes. Filtering is on for smoother
     * output.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int w, int h) {
        Bitmap BitmapOrg = bitmap;
        int width = BitmapOrg.getWidth();
        int height = BitmapOrg.getHeight();
        int newWidth = w;
        int newHeight = h;
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        BitmapOrg = Bitmap.createBitmap(BitmapOrg, 0, 0, width, height, matrix, true);
        return BitmapOrg;
    }

    /**
     * Decodes only the segment after the first comma. It returns null when there is no comma, the
     * Base64 is invalid, or the bytes are not an image, because BitmapFactory returns null and
     * other errors are caught.
     */
    public static Bitmap stringToBitmap(String st) {
        Bitmap bp = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(st.split(",")[1], Base64.DEFAULT);
            bp = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bp;
    }

    /**
     * Paths not starting with "http" are prefixed with ROOT_URL1, with a slash added when missing;
     * "img/a.png" becomes ROOT_URL1 + "/img/a.png".
     */
    public static Bitmap getBitmapForPath(Context context, String path) {
        if (!path.startsWith("http")) {
            if (path.startsWith("/")) {
                path = HttpConstants.ROOT_URL1 + path;
            } else {
                path = HttpConstants.ROOT_URL1 + "/" + path;
            }
        }
        Bitmap bitmap = GlideUtil.loadBitmap(context, path);
        return bitmap;
    }

    /**
     * Unlike stringToBitmap, this decodes the whole string, for Base64 that has no prefix.
     */
    public static Bitmap stringtoBitmap(String st) {
        Bitmap bp = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(st, Base64.DEFAULT);
            bp = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bp;
    }

    /**
     * Draws bit2 over bit1 at the origin, unscaled, on a new bitmap of bit1's size; any part of
     * bit2 beyond that size is clipped.
     */
    public static Bitmap addFlagToBitmap(Bitmap bit1, Bitmap bit2) {
        Bitmap newb = Bitmap.createBitmap(bit1.getWidth(), bit1.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(newb);
        cv.drawBitmap(bit1, 0, 0, null);
        cv.drawBitmap(bit2, 0, 0, null);
        return newb;
    }

    /**
     * Draws directly on src and returns the same object, so src must be mutable or the Canvas
     * constructor throws. The centered anchor is moved left by the text's width and up by its
     * height before drawing, in 32px red.
     */
    public static Bitmap addTextToBitmap(Bitmap src, String ti, float x, float y) {
        Bitmap icon = src;
        Canvas canvas = new Canvas(icon);
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(32);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setColor(Color.RED);
        Rect bounds = new Rect();
        textPaint.getTextBounds(ti, 0, ti.length(), bounds);
        x = x - bounds.width();
        y -= bounds.height();
        canvas.drawText(ti, x, y, textPaint);
        return src;
    }

    /**
     * The cache is built, copied into the result and then destroyed; drawing-cache mode stays
     * enabled on the view afterwards.
     */
    public static Bitmap captureView(View v) {
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        Bitmap myBitmap = Bitmap.createBitmap(v.getDrawingCache());
        v.destroyDrawingCache();
        return myBitmap;
    }

    /**
     * Returns the first string whose decoded image has exactly the Info's width and height, so
     * images of the same size resolve to the earliest one; returns null if none match.
     */
    public static Bitmap getBitmapWithInfo(List<String> rawList, PicInfoBean.Info info) {
        Bitmap bb = null;
        for (String path : rawList) {
            Bitmap bitmap = stringToBitmap(path);
            if (info.getWidth() == bitmap.getWidth()
                    && info.getHeight() == bitmap.getHeight()) {
                bb = bitmap;
                break;
            }
        }
        return bb;
    }

    /**
     * PNG is lossless, so the quality value 95 has no effect. FileNotFoundException is thrown when
     * the path cannot be opened for writing.
     */
    public static File savePic(Bitmap bm, String url) throws FileNotFoundException {

        File file = new File(url);
        FileOutputStream out = new FileOutputStream(file);
        bm.compress(Bitmap.CompressFormat.PNG, 95, out);
        Util.closeQuietly(out);

        return file;

    }
}
