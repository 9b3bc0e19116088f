/*
 * Runs under Robolectric to pin down how PictureUtils joins piece bitmaps into one page and cuts
 * the pieces back out. Two blank ARGB bitmaps, 60×20 and 40×30, are joined two ways: stacked top
 * to bottom and placed side by side. The pieces come either as Bitmap objects or as PNG data URLs.
 * The assertions cover the joined page's size, the rectangle each piece gets in the info list, and
 * rebuilding pages from layer strings supplied in reverse order. A last test covers the
 * downscaling done by BitmapUtils.compressBitmap.
 */
package com.eldelia.shoujiyuejuan.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import com.eldelia.shoujiyuejuan.common.utils.BitmapUtils;
import com.eldelia.shoujiyuejuan.data.bean.PicInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

/** Joining paper pieces into one page, cutting the page back into pieces, stored layers. */
@RunWith(RobolectricTestRunner.class)
public class PictureUtilsTest {

    /**
     * Shared fixtures of different sizes, so each piece can be told apart by width and height
     * alone: side by side they span 60+40 = 100 wide, stacked 20+30 = 50 high.
     */
    private static final Bitmap A = Bitmap.createBitmap(60, 20, Bitmap.Config.ARGB_8888),
            B = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);

    /**
     * PNG is lossless, so the decoded data URL has the same width and height as the bitmap it came
     * from.
     */
    private static String dataUrl(Bitmap b) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /**
     * Flattens a piece's rectangle to [x, y, width, height] so one assertEquals compares all four.
     */
    private static List<Integer> rect(PicInfoBean.Info i) {
        return Arrays.asList(i.getX(), i.getY(), i.getWidth(), i.getHeight());
    }

    private static List<Integer> size(Bitmap b) {
        return Arrays.asList(b.getWidth(), b.getHeight());
    }

    @Test
    public void stacksAndCutsPieces() {
        List<Bitmap> pieces = new ArrayList<>(Arrays.asList(A, B));
        PicInfoBean page = PictureUtils.newBitmapshuNoScan(pieces);
        assertEquals(Arrays.asList(60, 50), size(page.getBitmap())); // as wide as the widest
        // The second piece starts below the first, at y = A's height 20, and keeps its own 40×30
        // size.
        assertEquals(Arrays.asList(0, 20, 40, 30), rect(page.getInfoList().get(1)));
        assertEquals(Arrays.asList(40, 30), size(PictureUtils.subBitmap(page.getInfoList().get(1), page.getBitmap())));

        PicInfoBean row = PictureUtils.newBitmapHengNoScanPro(pieces);
        assertEquals(Arrays.asList(100, 30), size(row.getBitmap())); // as high as the highest
        // Side by side, the second piece starts at x = A's width 60 and y = 0.
        assertEquals(Arrays.asList(60, 0, 40, 30), rect(row.getInfoList().get(1)));
        assertEquals(Arrays.asList(60, 20), size(PictureUtils.subBitmap(row.getInfoList().get(0), row.getBitmap())));
    }

    @Test
    public void storedLayersJoinInThePiecesOrder() {
        String a = dataUrl(A), b = dataUrl(B);
        PicInfoBean page = PictureUtils.newBitmapshuNoScan(Arrays.asList(a, b));
        // Joining data URLs must give the same rectangles as joining the bitmaps did.
        assertEquals(Arrays.asList(0, 20, 40, 30), rect(page.getInfoList().get(1)));
        // layers come back in any order: each is matched to its piece by size
        List<String> layers = Arrays.asList(b, a);
        // The layer list is b then a, yet info 0 (60×20) is given the 60×20 layer.
        assertEquals(Arrays.asList(60, 20), size(PictureUtils.getBitmapWithInfo(layers, page.getInfoList().get(0))));
        // With no layer of the piece's size, the method must return null rather than a piece of
        // another size.
        assertNull(PictureUtils.getBitmapWithInfo(Collections.singletonList(b), page.getInfoList().get(0)));
        assertEquals(Arrays.asList(60, 50), size(PictureUtils.newBitmapshuNoScanByInfo(layers, page.getInfoList())));
        PicInfoBean row = PictureUtils.newBitmapHengNoScanPro(Arrays.asList(a, b));
        assertEquals(Arrays.asList(100, 30), size(PictureUtils.newBitmaphengNoScanByInfo(layers, row.getInfoList())));
        Bitmap paper = Bitmap.createBitmap(60, 50, Bitmap.Config.ARGB_8888);
        // Merging keeps the paper's 60×50 size; the smaller 30×25 overlay does not change it.
        assertEquals(Arrays.asList(60, 50), size(PictureUtils.mergeBitmap(paper, Bitmap.createBitmap(30, 25, Bitmap.Config.ARGB_8888))));
        // A null overlay yields null, not the bare paper.
        assertNull(PictureUtils.mergeBitmap(paper, null));
    }

    @Test
    public void downloadedPiecesShrink() {
        // 600×240 comes out 480×192, a factor of 0.8 that keeps the 5:2 ratio.
        assertEquals(Arrays.asList(480, 192), size(BitmapUtils.compressBitmap(Bitmap.createBitmap(600, 240, Bitmap.Config.ARGB_8888))));
        // A 2500-wide piece comes out 1500 wide, not the 2000 a factor of 0.8 would give.
        assertEquals(1500, BitmapUtils.compressBitmap(Bitmap.createBitmap(2500, 100, Bitmap.Config.ARGB_8888)).getWidth());
    }
}
