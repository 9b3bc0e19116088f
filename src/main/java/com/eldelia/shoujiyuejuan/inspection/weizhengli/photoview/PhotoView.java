/*
 * Shows its drawable through one matrix: a fit-to-view base followed by the user's zoom and pan in
 * mSuppMatrix. Every gesture changes mSuppMatrix and then calls applyMatrix, which also shifts it
 * so the picture stays centred or edge to edge. Drawable and size changes rebuild only the base,
 * so the zoom carries over. Touches also decide whether an outer pager may take the gesture.
 */
package com.eldelia.shoujiyuejuan.inspection.weizhengli.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放的图片：两指缩放、双击放大或复原、放大后拖动。
 * 图片先居中适应视图(mBaseMatrix)，再叠加用户的缩放平移(mSuppMatrix)，getScale() 为后者的倍数。
 * 手势缩放后通知 OnScaleChangedListener，setScale 不通知。
 */
public class PhotoView extends ImageView {
    /**
     * Zoom bounds relative to the fitted size. Pinches stay within 1 to 4, and a double tap
     * toggles to 2 or back to 1.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MID_SCALE = 2f;
    private static final float MAX_SCALE = 4f;

    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;
    private OnScaleChangedListener mScaleChangeListener;
    private OnViewTapListener mViewTapListener;
    private String tag2;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setImageMatrix only takes effect under the MATRIX scale type.
        setScaleType(ScaleType.MATRIX);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Scroll distances are old minus new position, so they are negated to move the
                // image with the finger. applyMatrix then undoes any shift along an axis where the
                // image fits, so dragging does nothing at scale 1.
                mSuppMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Example: at scale 1.5 a double tap zooms to 2 about the tap point; at 2 or 3.2
                // it goes back to 1.
                zoomTo(getScale() < MID_SCALE ? MID_SCALE : MIN_SCALE, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mViewTapListener != null) {
                    mViewTapListener.onViewTap(PhotoView.this, e.getX(), e.getY());
                }
                return true;
            }
        });
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamped to [1, 4]. For example, 3.5 times a pinch factor of 1.3 gives 4.55,
                // stored as 4; 1.1 times 0.8 gives 0.88, stored as 1.
                float scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, getScale() * detector.getScaleFactor()));
                zoomTo(scale, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setTag2(String tag2) {
        this.tag2 = tag2;
    }

    public String getTag2() {
        return tag2;
    }

    public float getScale() {
        float[] values = new float[9];
        mSuppMatrix.getValues(values);
        // mSuppMatrix only ever receives uniform scales and translations, so its X scale entry is
        // the zoom. The base fit is left out, which makes 1 mean fitted.
        return values[Matrix.MSCALE_X];
    }

    /**
     * 以 (focalX, focalY) 为中心缩放到 scale 倍；不做动画
     */
    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        // Replaces the whole user matrix, dropping any earlier pan, and does not call the scale
        // listener.
        mSuppMatrix.setScale(scale, scale, focalX, focalY);
        applyMatrix();
    }

    public void setOnScaleChangeListener(OnScaleChangedListener listener) {
        mScaleChangeListener = listener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        mViewTapListener = listener;
    }

    private void zoomTo(float scale, float focalX, float focalY) {
        // Turns the absolute target into a step from the current scale, e.g. 2 / 1.5 = 1.33.
        // Scaling about the focus keeps that point still.
        float factor = scale / getScale();
        mSuppMatrix.postScale(factor, factor, focalX, focalY);
        applyMatrix();
        if (mScaleChangeListener != null) {
            mScaleChangeListener.onScaleChange(this, getScale(), focalX, focalY);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 放大后或两指操作时不让外层 ViewPager 翻页
        if (getParent() != null && (event.getActionMasked() == MotionEvent.ACTION_DOWN || event.getPointerCount() > 1)) {
            // Decided again on each first touch and while several fingers are down. At scale 1 a
            // one-finger swipe is left to the parent; when zoomed in or pinching, the gesture
            // stays here.
            getParent().requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE || event.getPointerCount() > 1);
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // 父类构造时也会调用，那时矩阵还没有创建
        if (mBaseMatrix != null) {
            updateBaseMatrix();
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        updateBaseMatrix();
        return changed;
    }

    private int getViewWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int getViewHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private void updateBaseMatrix() {
        Drawable d = getDrawable();
        mBaseMatrix.reset();
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && getViewWidth() > 0 && getViewHeight() > 0) {
            // Keeps the aspect ratio and centres the image. A 1000×2000 image in a 500×500 view
            // scales by 0.25 to 250×500, leaving 125 on each side.
            mBaseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getViewWidth(), getViewHeight()), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /**
     * 比视图小的方向居中，比视图大的方向不留空白边
     */
    private void applyMatrix() {
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        Drawable d = getDrawable();
        if (d != null) {
            RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            mDrawMatrix.mapRect(rect);
            float dx = fit(rect.left, rect.right, getViewWidth());
            float dy = fit(rect.top, rect.bottom, getViewHeight());
            // The correction is also posted into mSuppMatrix, so the next gesture starts from the
            // corrected position.
            mSuppMatrix.postTranslate(dx, dy);
            mDrawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(mDrawMatrix);
    }

    private static float fit(float start, float end, int size) {
        // When the image is smaller than the view it is centred. For example, start 0, end 250 and
        // size 500 give (500 - 250 - 0) / 2 = 125.
        if (end - start <= size) {
            return (size - end - start) / 2;
        }
        // When the image is larger than the view, a gap at the start (start 20) gives -20 and a
        // gap at the end (end 400, size 500) gives 100; otherwise there is no shift.
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }
}
