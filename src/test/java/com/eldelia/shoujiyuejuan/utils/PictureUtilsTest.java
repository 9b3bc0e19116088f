package com.eldelia.shoujiyuejuan.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.eldelia.shoujiyuejuan.common.utils.BitmapUtils;
import com.eldelia.shoujiyuejuan.data.bean.PicInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

/** Joining paper pieces into one page, cutting the page back into pieces, stored layers. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class PictureUtilsTest {

    private static Bitmap solid(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    private static String dataUrl(Bitmap b) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private static void assertInfo(PicInfoBean.Info i, int x, int y, int w, int h) {
        assertEquals(Arrays.asList(x, y, w, h), Arrays.asList(i.getX(), i.getY(), i.getWidth(), i.getHeight()));
    }

    @Test
    public void stacksAndCutsPieces() {
        List<Bitmap> pieces = new ArrayList<>(Arrays.asList(solid(60, 20, Color.RED), solid(40, 30, Color.BLUE)));
        PicInfoBean page = PictureUtils.newBitmapshuNoScan(pieces);
        assertEquals(60, page.getBitmap().getWidth());
        assertEquals(50, page.getBitmap().getHeight());
        assertInfo(page.getInfoList().get(1), 0, 20, 40, 30);
        assertEquals(0, page.getBitmap().getPixel(50, 30)); // beside the narrower piece
        Bitmap cut = PictureUtils.subBitmap(page.getInfoList().get(1), page.getBitmap());
        assertEquals(Color.BLUE, cut.getPixel(0, 0));
        assertEquals(40, cut.getWidth());

        PicInfoBean row = PictureUtils.newBitmapHengNoScanPro(pieces);
        assertEquals(100, row.getBitmap().getWidth());
        assertEquals(30, row.getBitmap().getHeight());
        assertInfo(row.getInfoList().get(1), 60, 0, 40, 30);
        assertEquals(Color.BLUE, PictureUtils.subBitmap(row.getInfoList().get(1), row.getBitmap()).getPixel(39, 29));
    }

    @Test
    public void storedLayersJoinInThePiecesOrder() {
        String red = dataUrl(solid(60, 20, Color.RED)), blue = dataUrl(solid(40, 30, Color.BLUE));
        PicInfoBean page = PictureUtils.newBitmapshuNoScan(Arrays.asList(red, blue));
        assertInfo(page.getInfoList().get(1), 0, 20, 40, 30);
        // layers come back in any order: each is matched to its piece by size
        List<String> layers = Arrays.asList(blue, red);
        assertEquals(Color.RED, PictureUtils.getBitmapWithInfo(layers, page.getInfoList().get(0)).getPixel(0, 0));
        Bitmap joined = PictureUtils.newBitmapshuNoScanByInfo(layers, page.getInfoList());
        assertEquals(Color.RED, joined.getPixel(5, 5));
        assertEquals(Color.BLUE, joined.getPixel(5, 45));
        Bitmap merged = PictureUtils.mergeBitmap(solid(60, 50, Color.WHITE), joined);
        assertEquals(Color.WHITE, merged.getPixel(50, 30)); // a transparent layer keeps the paper
        assertEquals(Color.BLUE, merged.getPixel(5, 45));
    }

    @Test
    public void downloadedPiecesShrink() {
        Bitmap small = BitmapUtils.compressBitmap(solid(600, 240, Color.WHITE));
        assertEquals(Arrays.asList(480, 192), Arrays.asList(small.getWidth(), small.getHeight()));
        Bitmap big = BitmapUtils.compressBitmap(solid(2500, 100, Color.WHITE));
        assertEquals(1500, big.getWidth());
    }
}
