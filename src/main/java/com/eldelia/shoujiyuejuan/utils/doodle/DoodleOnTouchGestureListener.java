/*
 * Turns gestures on the doodle view into panning, zooming, drawing and paper switching.
 * DoodleTouchDetector feeds each event to the scale callbacks, then to the gesture callbacks, and
 * calls onUpOrCancel last. State lasts for one touch sequence: onDown records the start point and
 * clears the stroke and the multi-touch flag, onScaleBegin sets the flag so the rest of that
 * sequence only pans, and onScroll creates a PathItem when needed and extends it. The selected
 * item is held here and each change is reported through ISelectionListener.
 */
package com.eldelia.shoujiyuejuan.utils.doodle;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.eldelia.shoujiyuejuan.utils.DoodleViewWrapper;
import com.eldelia.shoujiyuejuan.utils.doodle.core.IDoodle;
import com.eldelia.shoujiyuejuan.utils.doodle.core.IDoodleSelectableItem;

/**
 * 涂鸦板的手势：
 * 单指拖动在编辑模式下平移图片，非编辑模式下画线；两指缩放、平移图片；
 * 左右切换模式下只上下平移，抬手时横向滑动够远就切换试卷；
 * 点击打分打开时，单击交给 DoodleViewWrapper 的点击打分回调。
 */
public class DoodleOnTouchGestureListener extends GestureDetector.SimpleOnGestureListener
        implements ScaleGestureDetector.OnScaleGestureListener {
    private final DoodleView mDoodle;
    private final ISelectionListener mSelectionListener;
    /**
     * Target of pinch scaling when mSupportScaleItem is true; changes go through setSelectedItem
     * so the listener hears about them.
     */
    private IDoodleSelectableItem mSelectedItem;
    private boolean mSupportScaleItem;
    /**
     * Stroke being drawn in this touch; it stays null until the first single-finger scroll, so a
     * plain tap adds no item.
     */
    private PathItem mPathItem;
    /**
     * Down point in view coordinates; it is the start of the stroke and the base for the swipe
     * distance.
     */
    private float mDownX, mDownY;
    /**
     * Set once a pinch starts and cleared only by the next onDown, so lifting one finger does not
     * resume drawing.
     */
    private boolean mMultiTouch;

    public DoodleOnTouchGestureListener(DoodleView doodle, ISelectionListener listener) {
        mDoodle = doodle;
        mSelectionListener = listener;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        mDownX = e.getX();
        mDownY = e.getY();
        mPathItem = null;
        mMultiTouch = false;
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (mDoodle instanceof DoodleViewWrapper) {
            DoodleViewWrapper wrapper = (DoodleViewWrapper) mDoodle;
            if (wrapper.isDianjiDafen() && wrapper.getOnClickDafenCallback() != null) {
                // The coordinates passed are view coordinates, not image coordinates.
                wrapper.getOnClickDafenCallback().onDoodleClick(wrapper.isEditMode(), e.getX(), e.getY());
            }
        }
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        boolean change = mDoodle.getMoveMode() == DoodleView.MOVE_MODE_CHANGE;
        // Pans both axes for any multi-touch, or when editing in normal mode; GestureDetector
        // gives distances as previous minus current, hence the negation.
        if (mMultiTouch || e2.getPointerCount() > 1 || (mDoodle.isEditMode() && !change)) {
            mDoodle.moveBy(-distanceX, -distanceY);
        } else if (change) {
            mDoodle.moveBy(0, -distanceY);
        } else {
            if (mPathItem == null) {
                // The stroke starts at the down point, not at the first scroll event, and is
                // converted to image coordinates so it stays in place while the image is panned or
                // zoomed.
                mPathItem = new PathItem(mDoodle, mDoodle.toX(mDownX), mDoodle.toY(mDownY));
                mDoodle.addItem(mPathItem);
            }
            mPathItem.lineTo(mDoodle.toX(e2.getX()), mDoodle.toY(e2.getY()));
        }
        return true;
    }

    /**
     * 抬手或取消，由 DoodleTouchDetector 调用
     */
    void onUpOrCancel(MotionEvent e) {
        // Ends the stroke so the next scroll starts a new item.
        mPathItem = null;
        DoodleView.OnDoodleMove move = mDoodle.getOnDoodleMove();
        if (e.getActionMasked() == MotionEvent.ACTION_UP && !mMultiTouch && move != null
                && mDoodle.getMoveMode() == DoodleView.MOVE_MODE_CHANGE) {
            float dx = e.getX() - mDownX;
            // Example: a width of 1000 gives a 200 px threshold; dx -250 with dy 40 calls
            // onMoveToNext, while dx 150 does nothing.
            if (Math.abs(dx) > mDoodle.getWidth() / 5f && Math.abs(dx) > Math.abs(e.getY() - mDownY)) {
                if (dx > 0) {
                    move.onMoveToPre();
                } else {
                    move.onMoveToNext();
                }
            }
        }
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Also ends the current stroke; later scrolls in this sequence pan instead of drawing.
        mMultiTouch = true;
        mPathItem = null;
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (mSupportScaleItem && mSelectedItem != null) {
            // Item scale is multiplied with no bounds, unlike zoomTo, which clamps the image
            // scale.
            mSelectedItem.setScale(mSelectedItem.getScale() * detector.getScaleFactor());
        } else {
            mDoodle.zoomTo(mDoodle.getDoodleScale() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
        }
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    /**
     * 缩放手势是否缩放选中的条目(否则缩放图片)
     */
    public void setSupportScaleItem(boolean support) {
        mSupportScaleItem = support;
    }

    /**
     * 缩小时回到原大小，图片比视图小的方向居中，放大时不留出空白边
     */
    public void center() {
        // Only the user scale is checked; a value below 1 is reset to 1 around the view center
        // before fitting.
        if (mDoodle.getDoodleScale() < 1) {
            mDoodle.zoomTo(1, mDoodle.getWidth() / 2f, mDoodle.getHeight() / 2f);
        }
        RectF bound = mDoodle.getDoodleBound();
        mDoodle.moveBy(fit(bound.left, bound.right, mDoodle.getWidth()), fit(bound.top, bound.bottom, mDoodle.getHeight()));
    }

    /**
     * Returns the shift along one axis: it centers the content when it fits, otherwise it closes
     * the gap at the start or end edge. Example: start 100, end 300, size 600 gives
     * (600-300-100)/2 = 100, which moves the span to 200..400; start 50, end 900, size 600 gives
     * -50.
     */
    private static float fit(float start, float end, int size) {
        if (end - start <= size) {
            return (size - end - start) / 2;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }

    public IDoodleSelectableItem getSelectedItem() {
        return mSelectedItem;
    }

    public void setSelectedItem(IDoodleSelectableItem item) {
        IDoodleSelectableItem old = mSelectedItem;
        mSelectedItem = item;
        // Deselection of the old item is reported before selection of the new one; setting the
        // same item again reports nothing.
        if (old != null && old != item) {
            mSelectionListener.onSelectedItem(mDoodle, old, false);
        }
        if (item != null && item != old) {
            mSelectionListener.onSelectedItem(mDoodle, item, true);
        }
    }

    public interface ISelectionListener {
        void onSelectedItem(IDoodle doodle, IDoodleSelectableItem selectableItem, boolean selected);

        void onCreateSelectableItem(IDoodle doodle, float x, float y);
    }

    /**
     * 手绘线条，坐标为图片坐标；橡皮擦画笔清除图层上已画的内容
     */
    private static class PathItem extends DoodleSelectableItemBase {
        private final Path mPath = new Path();
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        PathItem(IDoodle doodle, float x, float y) {
            // Rotation 0 and location (0, 0) make the base transform leave points unchanged at
            // scale 1, so path points are image coordinates.
            super(doodle, 0, 0, 0);
            mPath.moveTo(x, y);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setStrokeJoin(Paint.Join.ROUND);
        }

        void lineTo(float x, float y) {
            mPath.lineTo(x, y);
            refresh();
        }

        @Override
        protected void doDraw(Canvas canvas) {
            // Color and width are read on each draw, so setColor or setSize on the item restyles
            // the whole stroke.
            getColor().config(mPaint);
            mPaint.setStrokeWidth(getSize());
            // The xfermode is set back to null for other pens because the same paint is reused on
            // every draw.
            mPaint.setXfermode(getPen() == DoodlePen.ERASER ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
            canvas.drawPath(mPath, mPaint);
        }

        @Override
        protected void resetBounds(Rect bounds) {
            RectF rect = new RectF();
            mPath.computeBounds(rect, true);
            // Path bounds cover only the center line, so they grow by half the stroke width on
            // each side; roundOut rounds outward to whole pixels.
            rect.inset(-getSize() / 2, -getSize() / 2);
            rect.roundOut(bounds);
        }
    }
}
