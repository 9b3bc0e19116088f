/*
 * Subclasses supply doDraw and resetBounds, and draw and contains share one transform built from
 * location, rotation and scale. The setters redraw the whole doodle through refresh.
 */
package com.eldelia.shoujiyuejuan.utils.doodle;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;

import com.eldelia.shoujiyuejuan.utils.doodle.core.IDoodle;
import com.eldelia.shoujiyuejuan.utils.doodle.core.IDoodleColor;
import com.eldelia.shoujiyuejuan.utils.doodle.core.IDoodlePen;
import com.eldelia.shoujiyuejuan.utils.doodle.core.IDoodleSelectableItem;

/**
 * 可选中条目的基类。条目在自身坐标里画(doDraw)并给出边界(resetBounds)，
 * 画时平移到 location，再绕边界中心旋转 itemRotate 度、缩放 scale 倍。
 * 画笔、颜色、大小取创建时涂鸦板的当前值。
 */
public abstract class DoodleSelectableItemBase implements IDoodleSelectableItem {
    private final IDoodle mDoodle;
    private final float mItemRotate;
    private final PointF mLocation = new PointF();
    private final Rect mBounds = new Rect();
    private final IDoodlePen mPen;
    private IDoodleColor mColor;
    private float mSize;
    private float mScale = 1;

    public DoodleSelectableItemBase(IDoodle doodle, int itemRotate, float x, float y) {
        mDoodle = doodle;
        mItemRotate = itemRotate;
        mPen = doodle.getPen();
        // Copied, so later changes to the doodle's color object do not restyle this item.
        mColor = doodle.getColor().copy();
        mSize = doodle.getSize();
        mLocation.set(x, y);
    }

    protected abstract void doDraw(Canvas canvas);

    protected abstract void resetBounds(Rect bounds);

    @Override
    public void draw(Canvas canvas) {
        // Bounds are recomputed before the matrix is built because rotation and scale pivot on
        // their center; contains relies on the bounds from the latest draw.
        resetBounds(mBounds);
        canvas.save();
        canvas.concat(getMatrix());
        doDraw(canvas);
        canvas.restore();
    }

    /**
     * 自身坐标到图片坐标的变换
     */
    private Matrix getMatrix() {
        Matrix matrix = new Matrix();
        // The pre calls apply to points first: scale about the bounds center, then rotate about
        // it, then translate. Example: with bounds center (10, 10), scale 2, rotation 0 and
        // location (100, 0), the point (20, 10) goes to (130, 10).
        matrix.setTranslate(mLocation.x, mLocation.y);
        matrix.preRotate(mItemRotate, mBounds.exactCenterX(), mBounds.exactCenterY());
        matrix.preScale(mScale, mScale, mBounds.exactCenterX(), mBounds.exactCenterY());
        return matrix;
    }

    @Override
    public boolean contains(float x, float y) {
        // 把点换回自身坐标再和边界比较
        Matrix inverse = new Matrix();
        getMatrix().invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        // Mapped coordinates are truncated toward zero before the integer Rect test.
        return mBounds.contains((int) point[0], (int) point[1]);
    }

    public Rect getBounds() {
        return mBounds;
    }

    public void setLocation(float x, float y) {
        mLocation.set(x, y);
    }

    public PointF getLocation() {
        return mLocation;
    }

    public float getPivotX() {
        // Rotation and scale leave the bounds center fixed, so only the translation moves it into
        // image coordinates.
        return mLocation.x + mBounds.exactCenterX();
    }

    public float getPivotY() {
        return mLocation.y + mBounds.exactCenterY();
    }

    public float getItemRotate() {
        return mItemRotate;
    }

    @Override
    public float getScale() {
        return mScale;
    }

    @Override
    public void setScale(float scale) {
        mScale = scale;
        refresh();
    }

    @Override
    public IDoodlePen getPen() {
        return mPen;
    }

    @Override
    public IDoodleColor getColor() {
        return mColor;
    }

    @Override
    public void setColor(IDoodleColor color) {
        mColor = color;
        refresh();
    }

    @Override
    public float getSize() {
        return mSize;
    }

    @Override
    public void setSize(float size) {
        mSize = size;
        refresh();
    }

    public void refresh() {
        mDoodle.refresh();
    }
}
