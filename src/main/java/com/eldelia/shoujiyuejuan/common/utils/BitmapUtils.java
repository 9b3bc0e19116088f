/*
 * Builds, splits and reshapes bitmaps. Six stitching methods draw source images onto a new canvas,
 * either top to bottom at x = 0 or left to right at y = 0, sized to the largest width or height
 * and the sum of the other side. Four of them return a PicInfoBean pairing the result with one
 * Info rectangle per source, which subBitmap can cut back out. stringToBitmap decodes Base64
 * strings, and getBitmapWithInfo uses it to find the image matching an Info's size for the two
 * ByInfo methods. Other helpers capture views and overlay, resize, compress or save bitmaps.
 */
package com.eldelia.shoujiyuejuan.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import cn.forward.androids.utils.Util;

import com.orhanobut.logger.Logger;
import com.eldelia.shoujiyuejuan.data.bean.PicInfoBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class BitmapUtils {
    /**
     * 生成长图（竖）可进行图片切割和区域获取
     */
    public static PicInfoBean newBitmapshuNoScan(List bitmapStringList) {

        // Stacks the bitmaps top to bottom at x = 0 on an ARGB_8888 canvas as wide as the widest
        // and as tall as all heights summed. For example, 100x50 then 80x30 give a 100x80 image
        // with Info (0,0,100,50) and (0,50,80,30). The raw List must hold Bitmaps, and an empty
        // one throws at get(0).
        List<PicInfoBean.Info> infoList = new ArrayList();
        List<Bitmap> list = new ArrayList();
        // The raw list is reused as List<Bitmap> only when its first element is a Bitmap; later
        // elements are not checked.
        if (bitmapStringList.get(0) instanceof Bitmap) {
            list = bitmapStringList;
        }
        int[] ivWidths = new int[bitmapStringList.size()];
        int height = 0;//计算要创建的图片的高度
        for (int i = 0; i < bitmapStringList.size(); i++) {
            Bitmap bitmap2 = list.get(i);
            // Info is recorded before height grows, so its y is the top edge this image gets in
            // the drawing loop below.
            PicInfoBean.Info info = new PicInfoBean.Info(0, height, bitmap2.getWidth(), bitmap2.getHeight());
            infoList.add(info);
            ivWidths[i] = bitmap2.getWidth();
            height += bitmap2.getHeight();
        }
        int width = ivWidths[0];
        for (int i = 0; i < ivWidths.length; i++) {
            if (width < ivWidths[i]) {
                width = ivWidths[i];
            }
        }
        Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);  //设置图片的大小
        Canvas canvas = new Canvas(newBitmap);
        //根据imageView的个数和高度，顺序排列
        height = 0;//计算要创建的图片的开始高度
        for (int i = 0; i < list.size(); i++) {
            Bitmap bitmap3 = list.get(i);
            Matrix matrix = new Matrix();
            // Drawing uses the same running height as the Info pass, so every drawn position
            // matches its Info.
            matrix.setTranslate(0, height);
            canvas.drawBitmap(bitmap3, matrix, null);
            //计算图片开始到高度
            height += list.get(i).getHeight();
        }
        return new PicInfoBean(newBitmap, infoList);
    }

    /**
     * 生成长图（竖向拼接）可进行图片切割和区域获取
     */
    public static PicInfoBean newBitmaphengNoScan(List bitmapStringList) {

        // Produces the same vertically stacked ARGB_8888 image and Info list as
        // newBitmapshuNoScan, with identical steps.
        List<PicInfoBean.Info> infoList = new ArrayList();

        List<Bitmap> list = new ArrayList();
        if (bitmapStringList.get(0) instanceof Bitmap) {
            list = bitmapStringList;
        }
        int[] ivWidths = new int[bitmapStringList.size()];
        int height = 0;//计算要创建的图片的高度
        for (int i = 0; i < bitmapStringList.size(); i++) {
            Bitmap bitmap2 = list.get(i);
            PicInfoBean.Info info = new PicInfoBean.Info(0, height, bitmap2.getWidth(), bitmap2.getHeight());
            infoList.add(info);
            ivWidths[i] = bitmap2.getWidth();
            height += bitmap2.getHeight();
        }
        int width = ivWidths[0];
        for (int i = 0; i < ivWidths.length; i++) {
            if (width < ivWidths[i]) {
                width = ivWidths[i];
            }
        }
        Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);  //设置图片的大小
        Canvas canvas = new Canvas(newBitmap);
        //根据imageView的个数和高度，顺序排列
        height = 0;//计算要创建的图片的开始高度
        for (int i = 0; i < list.size(); i++) {
            Bitmap bitmap3 = list.get(i);
            Matrix matrix = new Matrix();
            matrix.setTranslate(0, height);
            canvas.drawBitmap(bitmap3, matrix, null);
            //计算图片开始到高度
            height += list.get(i).getHeight();
        }
        return new PicInfoBean(newBitmap, infoList);
    }

    /**
     * 生成长图（竖向拼接，RGB_565）可进行图片切割和区域获取
     */
    public static PicInfoBean newBitmapHengWithBitmaps(List<Bitmap> bitmapStringList) {

        // Same vertical stacking, but it takes a typed List<Bitmap> and draws onto an RGB_565
        // canvas, which uses 2 bytes per pixel instead of 4 and has no alpha channel.
        List<PicInfoBean.Info> infoList = new ArrayList();

        List<Bitmap> list = new ArrayList();
        Bitmap bitmap = null;

        // Copies the input into a new list; the bitmaps themselves are shared, not copied.
        for (int i = 0; i < bitmapStringList.size(); i++) {
            bitmap = bitmapStringList.get(i);
            list.add(bitmap);
        }

        int[] ivWidths = new int[bitmapStringList.size()];
        int height = 0;//计算要创建的图片的高度
        for (int i = 0; i < bitmapStringList.size(); i++) {
            Bitmap bitmap2 = list.get(i);
            PicInfoBean.Info info = new PicInfoBean.Info(0, height, bitmap2.getWidth(), bitmap2.getHeight());
            infoList.add(info);
            ivWidths[i] = bitmap2.getWidth();
            height += bitmap2.getHeight();
        }
        int width = ivWidths[0];
        for (int i = 0; i < ivWidths.length; i++) {
            if (width < ivWidths[i]) {
                width = ivWidths[i];
            }
        }
        Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);  //设置图片的大小
        Canvas canvas = new Canvas(newBitmap);
        //根据imageView的个数和高度，顺序排列
        height = 0;//计算要创建的图片的开始高度
        for (int i = 0; i < list.size(); i++) {
            Bitmap bitmap3 = list.get(i);
            Matrix matrix = new Matrix();
            matrix.setTranslate(0, height);
            canvas.drawBitmap(bitmap3, matrix, null);
            //计算图片开始到高度
            height += list.get(i).getHeight();
        }
        return new PicInfoBean(newBitmap, infoList);
    }

    /**
     * 生成长图（横）
     */
    public static Bitmap newBitmaphengNoScanByInfo(List<String> bitmapStringList, List<PicInfoBean.Info> infoList) {

        // Rebuilds a side-by-side image from Base64 strings. For each Info, getBitmapWithInfo
        // picks the first string whose decoded size matches, so list follows infoList order, not
        // string order. The canvas is the summed width by the tallest height, with images drawn
        // left to right at y = 0. The sizing loop reads list by bitmapStringList indices, so
        // infoList needs at least that many entries.
        List<Bitmap> list = new ArrayList();
        Bitmap bitmap = null;
        for (int i = 0; i < infoList.size(); i++) {
            //按Info匹配对应的图片
            bitmap = getBitmapWithInfo(bitmapStringList, infoList.get(i));
            list.add(bitmap);
        }
        List<Integer> ivHeghts = new ArrayList();
        int[] wscanHs = new int[bitmapStringList.size()];
        int sumivWidth = 0;//计算要创建的图片的宽度
        for (int i = 0; i < bitmapStringList.size(); i++) {
            wscanHs[i] = list.get(i).getHeight();
            sumivWidth += list.get(i).getWidth();
        }

        int widthH = wscanHs[0];
        for (int i = 0; i < wscanHs.length; i++) {
            ivHeghts.add(wscanHs[i]);
            if (widthH < wscanHs[i]) {
                widthH = wscanHs[i];
            }
        }

        Bitmap newBitmap = Bitmap.createBitmap(sumivWidth, widthH, Bitmap.Config.ARGB_8888);  //设置图片的大小
        Canvas canvas = new Canvas(newBitmap);
        //根据imageView的个数和宽度，顺序排列
        int temp = 0;//计算要创建的图片的开始宽度
        for (int i = 0; i < list.size(); i++) {
            // temp is the running x offset; widths 100 then 80 put the second image at x = 100 on
            // a 180-wide canvas.
            canvas.drawBitmap(list.get(i), temp, 0, null);
            //计算下一张图片的开始宽度
            temp += list.get(i).getWidth();
        }
        return newBitmap;
    }

    /**
     * 生成长图（竖）
     */
    public static Bitmap newBitmapshuNoScanByInfo(List<String> bitmapStringList, List<PicInfoBean.Info> infoList) {
        // Vertical counterpart: it draws every bitmap in list top to bottom at x = 0, taking the
        // canvas width as the widest and the height as the sum over the first
        // bitmapStringList.size() entries of list.
        List<Bitmap> list = new ArrayList();
        Bitmap bitmap = null;
        for (int i = 0; i < infoList.size(); i++) {
            //按Info匹配对应的图片
            bitmap = getBitmapWithInfo(bitmapStringList, infoList.get(i));
            list.add(bitmap);
        }
        int[] ivWidths = new int[bitmapStringList.size()];
        int height = 0;//计算要创建的图片的高度
        for (int i = 0; i < bitmapStringList.size(); i++) {
            //将base64String转为bitmap
            list.add(stringToBitmap(bitmapStringList.get(i)));
            ivWidths[i] = list.get(i).getWidth();
            height += list.get(i).getHeight();
        }
        int width = ivWidths[0];
        for (int i = 0; i < ivWidths.length; i++) {
            if (width < ivWidths[i]) {
                width = ivWidths[i];
            }
        }

        Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);  //设置图片的大小
        Canvas canvas = new Canvas(newBitmap);
        //根据imageView的个数和高度，顺序排列
        int temp = 0;//计算要创建的图片的开始高度
        for (int i = 0; i < list.size(); i++) {
            canvas.drawBitmap(list.get(i), 0, temp, null);
            //计算图片开始到高度
            temp += list.get(i).getHeight();
        }

        return newBitmap;
    }

    /**
     * 生成长图（横）
     */
    public static PicInfoBean setBase64Img(List<String> bitmapStringList) {

        // Decodes each string and lays the images left to right at y = 0, recording each Info's x
        // as the width summed so far. For example, 100x50 then 80x60 give a 180x60 image with Info
        // (0,0,100,50) and (100,0,80,60). A string that fails to decode gives null, which throws
        // at getWidth.
        List<PicInfoBean.Info> infoList = new ArrayList();
        List<Bitmap> list = new ArrayList();
        Bitmap bitmap = null;
        for (int i = 0; i < bitmapStringList.size(); i++) {
            //将base64String转为bitmap
            bitmap = stringToBitmap(bitmapStringList.get(i));
            list.add(bitmap);
        }
        List<Integer> ivHeghts = new ArrayList();
        int[] wscanHs = new int[bitmapStringList.size()];
        int sumivWidth = 0;//计算要创建的图片的宽度
        for (int i = 0; i < bitmapStringList.size(); i++) {
            PicInfoBean.Info info = new PicInfoBean.Info(sumivWidth, 0, list.get(i).getWidth(), list.get(i).getHeight());
            infoList.add(info);
            wscanHs[i] = list.get(i).getHeight();
            sumivWidth += list.get(i).getWidth();
        }

        int widthH = wscanHs[0];
        for (int i = 0; i < wscanHs.length; i++) {
            ivHeghts.add(wscanHs[i]);
            if (widthH < wscanHs[i]) {
                widthH = wscanHs[i];
            }
        }

        Bitmap newBitmap = Bitmap.createBitmap(sumivWidth, widthH, Bitmap.Config.ARGB_8888);  //设置图片的大小
        Canvas canvas = new Canvas(newBitmap);
        //根据imageView的个数和宽度，顺序排列
        int temp = 0;//计算要创建的图片的开始宽度
        for (int i = 0; i < list.size(); i++) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(temp, 0);
            canvas.drawBitmap(list.get(i), matrix, null);
            //计算下一张图片的开始宽度
            temp += list.get(i).getWidth();
        }

        return new PicInfoBean(newBitmap, infoList);
    }


    /**
     * 将Base64String图转为Bitmap
     */
    public static Bitmap stringToBitmap(String bitmapString) {
        // Decodes only the segment after the first comma, up to any second comma, as Base64. Any
        // exception, such as a missing comma, malformed Base64 or null input, is printed and null
        // is returned; BitmapFactory also returns null for bytes that are not an image.
        Bitmap bitmap = null;
        try {
            // 将字符串转换成Bitmap类型
            byte[] bytes = Base64.decode(bitmapString.split(",")[1], Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();

        }

        return bitmap;
    }

    /**
     * 长截屏使用
     *
     * @param view 截屏Vies
     *             注意：ScrollView、ListView、GridView、RecyclerView等此方法无法截取,会绘制出空白背景。此方法只适合控件不具备滚动能力的View。
     */
    public static Bitmap captureView(View view) {
        // 开启view的缓存位图(关键方法)
        view.setDrawingCacheEnabled(true);
        // 调用完layout()方法后，调用这个方法手动构建view的缓存位图
        view.buildDrawingCache();
        // 获取创建成功的位图(此时获取的并非最新位图)
        Bitmap cacheBitmap = view.getDrawingCache();
        // 创建一个此cacheBitmap的拷贝位图（因为此cacheBitmap在下面的销毁缓存时也将被销毁了）
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);
        // 从缓存的view上销毁已缓存的位图
        view.destroyDrawingCache();
        // 返回刚刚生成的拷贝缓存位图
        return bitmap;
    }

    /**
     * @param backBitmap  :底图
     * @param frontBitmap ：覆盖上去的图层
     * @return 合并两张图片
     */
    public static Bitmap mergeBitmap(Bitmap backBitmap, Bitmap frontBitmap) {
        // Logs and returns null when either input is null or recycled.
        if (backBitmap == null || backBitmap.isRecycled()
                || frontBitmap == null || frontBitmap.isRecycled()) {
            Log.e("BitmapUtils", "backBitmap=" + backBitmap + ";frontBitmap=" + frontBitmap);
            return null;
        }
        // Works on a mutable ARGB_8888 copy, so backBitmap stays unchanged. The front layer is
        // stretched from its own bounds to the whole base, so a 50x50 front over a 200x100 back
        // fills all 200x100.
        Bitmap bitmap = backBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        Rect baseRect = new Rect(0, 0, backBitmap.getWidth(), backBitmap.getHeight());//底图
        Rect frontRect = new Rect(0, 0, frontBitmap.getWidth(), frontBitmap.getHeight());//覆盖上去的图层
        canvas.drawBitmap(frontBitmap, frontRect, baseRect, null);
        return bitmap;
    }

    /**
     * 图片裁剪
     */
    public static Bitmap subBitmap(PicInfoBean.Info info, Bitmap bitmap) {
        // Cuts the Info rectangle out with no matrix. With the Info lists from the stitching
        // methods this recovers each source image; a rectangle past the source bounds makes
        // createBitmap throw IllegalArgumentException.
        bitmap = Bitmap.createBitmap(bitmap, info.getX(), info.getY(), info.getWidth(), info.getHeight(), null, false);
        return bitmap;
    }

    /**
     * 图片缩放
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        int bmpWidth = bitmap.getWidth();
        int bmpHeight = bitmap.getHeight();
        // Independent x and y factors stretch the image to exactly width x height, so aspect ratio
        // is not kept; 200x100 to 100x100 gives factors 0.5 and 1.0.
        float scaleWidth = (float) width / bmpWidth;
        float scaleHeight = (float) height / bmpHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bmpWidth, bmpHeight, matrix, true);
        return bitmap;
    }

    /**
     * 通过Info获取对应的图片
     */
    public static Bitmap getBitmapWithInfo(List<String> scoreImgs, PicInfoBean.Info info) {
        Bitmap scanBit = null;
        // Decodes every string in order and returns the first whose width and height equal the
        // Info's. x and y are ignored, so equal-sized images resolve to the first. Returns null if
        // none matches; a string that fails to decode throws at getWidth.
        for (String str : scoreImgs) {
            scanBit = BitmapUtils.stringToBitmap(str);
            if (info.getWidth() == scanBit.getWidth() && info.getHeight() == scanBit.getHeight()) {
                return scanBit;
            }
        }
        return null;
    }

    /**
     * 存入本地
     */
    public static File savePic(Bitmap bmp, String filePath) throws FileNotFoundException {
        File file = new File(filePath);
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        // PNG is lossless, so the quality 95 is ignored. An existing file is overwritten, and a
        // path that can't be opened throws FileNotFoundException before anything is written.
        bmp.compress(Bitmap.CompressFormat.PNG, 95, fileOutputStream);
        Util.closeQuietly(fileOutputStream);
        return file;
    }

    /**
     * 压缩图片
     */
    public static Bitmap compressBitmap(Bitmap bitmap) {
        int size = bitmap.getByteCount();
        Logger.i("图片大小：" + size);
        double rate = 1;
        double docSize = 8000 * 1000;
        double mult = size / docSize;
        if (mult > 1) {
            rate = mult;
        }
        int quality = (int) (100 / rate);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // The returned bitmap is a scaled copy: 0.6 per side when either side exceeds 2048, else
        // 0.8.
        float floatRate = 0.8f;
        Matrix matrix = new Matrix();
        if (bitmap.getHeight() > 2048 || bitmap.getWidth() > 2048) {
            floatRate = 0.6f;
        }
        matrix.setScale(floatRate, floatRate);
        Bitmap bm = android.graphics.Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        Logger.i("压缩图片大小：" + bm.getByteCount());
        // Recurses while the result is at least 2,000,000 bytes and both sides are at least 1024.
        // For example, 3000x2000 ARGB_8888 (24,000,000 bytes) scales by 0.6 to 1800x1200
        // (8,640,000 bytes), recurses at 0.8 to 1440x960, and stops because 960 < 1024.
        if (bm.getByteCount() >= 2000000 && bm.getHeight() >= 1024 && bm.getWidth() >= 1024) {
            return compressBitmap(bm);
        }
        return bm;
    }
}
