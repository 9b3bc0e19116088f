package com.eldelia.shoujiyuejuan.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong.view.ScoreView2;
import com.eldelia.shoujiyuejuan.utils.doodle.DoodlePen;
import com.eldelia.shoujiyuejuan.utils.doodle.DoodleSelectableItemBase;
import com.eldelia.shoujiyuejuan.utils.doodle.DoodleView;
import com.eldelia.shoujiyuejuan.utils.doodle.IDoodleListener;
import com.eldelia.shoujiyuejuan.utils.doodle.core.IDoodle;
import com.eldelia.shoujiyuejuan.utils.doodle.core.IDoodleItem;
import com.eldelia.shoujiyuejuan.utils.doodle.core.IDoodleSelectableItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPaint;

import java.util.ArrayList;
import java.util.List;

/** The drawing parts of the marking screens: DoodleViewWrapper on a paper, ScoreView2 marks, the save. */
@RunWith(RobolectricTestRunner.class)
public class DoodleTest {

    private Activity activity;
    private DoodleViewWrapper doodle;
    private final List<Object[]> saved = new ArrayList<>();

    /** As the marking screen: the wrapper on its tool column ll_tap, an 800x400 paper in a 400x400 view. */
    @Before
    public void buildOnPaper() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.activity_yuejuanzhong);
        LinearLayout tools = activity.findViewById(R.id.ll_tap);
        Bitmap paper = Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888);
        doodle = new DoodleViewWrapper(tools, paper, true, new IDoodleListener() {
            @Override
            public void onSaved(IDoodle d, Bitmap bitmap, Runnable callback) {
                saved.add(new Object[]{d, bitmap});
            }

            @Override
            public void onReady(IDoodle d) {
            }
        }, null);
        doodle.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        doodle.layout(0, 0, 400, 400);
    }

    /** One finger from (x0, y0) to (x1, y1); a tap when both are the same. */
    private void drag(float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        doodle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 4 && (x0 != x1 || y0 != y1); i++) {
            doodle.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 4, y0 + (y1 - y0) * i / 4, 0));
        }
        doodle.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    private IDoodleSelectableItem lastItem() {
        List<IDoodleItem> items = doodle.getAllItem();
        return (IDoodleSelectableItem) items.get(items.size() - 1);
    }

    @Test
    public void penButtonsSizesAndStrokes() {
        View hand = activity.findViewById(R.id.btn_pen_hand);
        View eraser = activity.findViewById(R.id.btn_pen_eraser);
        float brushSize = doodle.getSize();
        doodle.setPen(DoodlePen.ERASER);
        assertTrue(eraser.isSelected());
        assertFalse(hand.isSelected());
        doodle.setSize(20);
        doodle.setPen(DoodlePen.BRUSH);
        assertTrue(hand.isSelected());
        assertFalse(eraser.isSelected());
        assertEquals(brushSize, doodle.getSize(), 0);
        doodle.setPen(DoodlePen.ERASER);
        assertEquals(20, doodle.getSize(), 0);

        // edit mode (the start) moves the paper and draws nothing
        float left = doodle.getDoodleBound().left;
        drag(100, 200, 160, 200);
        assertEquals(0, doodle.getItemCount());
        assertEquals(left + 60, doodle.getDoodleBound().left, 0.01);

        // the paint button: leaving edit mode puts the paper back and strokes take pen and size
        doodle.setEditMode(false);
        assertEquals(left, doodle.getDoodleBound().left, 0.01);
        drag(100, 200, 300, 260);
        assertSame(DoodlePen.ERASER, lastItem().getPen());
        assertEquals(20, lastItem().getSize(), 0);
        doodle.setPen(DoodlePen.BRUSH);
        drag(100, 150, 300, 150);
        assertEquals(2, doodle.getItemCount());
        assertSame(DoodlePen.BRUSH, lastItem().getPen());
        assertEquals(brushSize, lastItem().getSize(), 0);
        // the stroke lies on the paper where it was drawn: view y 150 is paper y 100
        doodle.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
        DoodleSelectableItemBase stroke = (DoodleSelectableItemBase) lastItem();
        assertTrue(stroke.contains(400, 100));
        assertFalse(stroke.contains(400, 130));
    }

    @Test
    public void swipeModeTurnsToTheNextOrPreviousPaper() {
        int[] moves = new int[2];
        doodle.setOnDoodleMove(new DoodleView.OnDoodleMove() {
            @Override
            public void onMoveToPre() {
                moves[0]++;
            }

            @Override
            public void onMoveToNext() {
                moves[1]++;
            }
        });
        doodle.setMoveMode(DoodleView.MOVE_MODE_CHANGE);
        doodle.setEditMode(true);
        drag(300, 200, 100, 210);
        drag(100, 200, 300, 190);
        drag(200, 200, 230, 200);
        assertEquals(1, moves[0]);
        assertEquals(1, moves[1]);
        assertEquals(0, doodle.getItemCount());
    }

    /** Legacy graphics give text no height (ascent 0); here a line of text rises its size above the baseline. */
    @Implements(Paint.class)
    public static class ShadowTextPaint extends ShadowPaint {
        @Implementation
        protected float ascent() {
            return -getTextSize();
        }
    }

    @Test
    @Config(shadows = ShadowTextPaint.class)
    public void clickScoreMarkIsPlacedOnTheTapAndHitTested() {
        List<float[]> taps = new ArrayList<>();
        doodle.setOnClickDafenCallback((inEditMode, x, y) -> taps.add(new float[]{inEditMode ? 1 : 0, x, y}));
        drag(200, 200, 200, 200);
        assertTrue(taps.isEmpty());
        doodle.setDianjiDafen(true);
        drag(200, 200, 200, 200);
        doodle.setEditMode(false); // 点击打分不成编辑状态
        drag(120, 250, 120, 250);
        assertEquals(2, taps.size());
        assertEquals(1, taps.get(0)[0], 0);
        float[] tap = taps.get(1);
        assertEquals(0, tap[0], 0);
        assertEquals(120, tap[1], 0);

        // as the marking screen's onDoodleClick: a mark on the paper where the tap was
        assertTrue(doodle.getDoodleBound().contains(tap[1], tap[2]));
        assertFalse(doodle.getDoodleBound().contains(tap[1], 50));
        ScoreView2 mark = new ScoreView2(activity, 2f, doodle, 0, tap[1], tap[2]);
        doodle.addItem(mark);
        doodle.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
        assertEquals(240, doodle.toX(tap[1]), 0.01);
        assertEquals(300, doodle.toY(tap[2]), 0.01);
        assertTrue(mark.contains(doodle.toX(tap[1]), doodle.toY(tap[2])));
        assertFalse(mark.contains(doodle.toX(tap[1] - 10), doodle.toY(tap[2])));
        assertFalse(mark.contains(doodle.toX(300), doodle.toY(tap[2])));
    }

    @Test
    public void saveHandsTheDrawnLayerOver() {
        doodle.save();
        assertSame(doodle, saved.get(0)[0]);
        assertNull(saved.get(0)[1]);
        doodle.setEditMode(false);
        drag(100, 200, 300, 260);
        doodle.addItem(new ScoreView2(activity, 1.5f, doodle, 0, 200, 250));
        doodle.save();
        Bitmap layer = (Bitmap) saved.get(1)[1];
        assertNotNull(layer);
        assertEquals(800, layer.getWidth());
        assertEquals(400, layer.getHeight());
        // the stroke on the layer in paper coordinates: view (100, 200) is paper (200, 200)
        assertTrue(shadowOf(layer).getDescription().contains("Path [Point(200.0,200.0,MOVE_TO)"));
    }
}
