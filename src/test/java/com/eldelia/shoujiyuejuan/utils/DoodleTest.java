/*
 * Exercises DoodleViewWrapper on an 800x400 paper bitmap placed in the marking layout's tool
 * column. It covers pen switching, with a size kept for each pen and the pen buttons' selected
 * state, edit mode panning the paper instead of drawing, strokes landing at paper coordinates, and
 * swipes that turn to the previous or next paper. Setup inflates the marking layout so that the
 * pen buttons exist. It then measures and lays out the wrapper at 400x400 by hand, so bounds exist
 * before any touch. Touches are synthetic MotionEvents sent through drag.
 */
package com.eldelia.shoujiyuejuan.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.eldelia.shoujiyuejuan.R;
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

import java.util.List;

/** The drawing part of the marking screens: DoodleViewWrapper on a paper, its pens, strokes and swipes. */
@RunWith(RobolectricTestRunner.class)
public class DoodleTest {

    private Activity activity;
    private DoodleViewWrapper doodle;

    /** As the marking screen: the wrapper on its tool column ll_tap, an 800x400 paper in a 400x400 view. */
    @Before
    public void buildOnPaper() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Inflating the marking layout gives findViewById the ll_tap column and the btn_pen_hand
        // and btn_pen_eraser buttons that the pen tests check.
        activity.setContentView(R.layout.activity_yuejuanzhong);
        LinearLayout tools = activity.findViewById(R.id.ll_tap);
        Bitmap paper = Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888);
        // The listener does nothing, since these tests never save.
        doodle = new DoodleViewWrapper(tools, paper, true, new IDoodleListener() {
            @Override
            public void onSaved(IDoodle d, Bitmap bitmap, Runnable callback) {
            }

            @Override
            public void onReady(IDoodle d) {
            }
        }, null);
        // From the mapping checked below, the test expects the 800x400 paper fitted at half scale
        // and centred in the 400x400 view. View y 150 becomes paper y (150 - 100) * 2 = 100, and
        // view x 100 to 300 becomes paper x 200 to 600.
        doodle.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        doodle.layout(0, 0, 400, 400);
    }

    /** One finger from (x0, y0) to (x1, y1); a tap when both are the same. */
    private void drag(float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        doodle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        // Sends four evenly spaced moves at 10 ms apart. For 100 to 160 they land at x 115, 130,
        // 145 and 160. Equal endpoints send no move, so the gesture is a plain tap.
        for (int i = 1; i <= 4 && (x0 != x1 || y0 != y1); i++) {
            doodle.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 4, y0 + (y1 - y0) * i / 4, 0));
        }
        doodle.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    private IDoodleSelectableItem lastItem() {
        // Assumes at least one item has been drawn, and that the last item is selectable.
        List<IDoodleItem> items = doodle.getAllItem();
        return (IDoodleSelectableItem) items.get(items.size() - 1);
    }

    @Test
    public void penButtonsSizesAndStrokes() {
        View hand = activity.findViewById(R.id.btn_pen_hand);
        View eraser = activity.findViewById(R.id.btn_pen_eraser);
        // Each pen keeps its own size. The eraser is set to 20, switching to the brush brings back
        // the brush's first size, and switching back to the eraser gives 20 again.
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
        // In edit mode a 60 px horizontal drag moves the paper's bound by 60 and adds no item.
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
        // The brush line at view y 150 lies on paper y 100. Paper y 130 is 15 view pixels away,
        // outside the stroke.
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
        // The two 200 px drags in opposite directions fire one previous and one next between them.
        // The 30 px drag fires neither, and none of the drags adds a stroke.
        drag(300, 200, 100, 210);
        drag(100, 200, 300, 190);
        drag(200, 200, 230, 200);
        assertEquals(1, moves[0]);
        assertEquals(1, moves[1]);
        assertEquals(0, doodle.getItemCount());
    }
}
