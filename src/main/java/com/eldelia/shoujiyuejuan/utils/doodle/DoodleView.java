/*
 * Shows one paper bitmap under a list of items kept in image coordinates. The fit transform comes
 * from the view and bitmap sizes, and the user transform is changed by zoomTo and moveBy from the
 * gesture listener; both combine in getAllScale and getAllTranX/Y for drawing and for toX/toY.
 * Touch events go wholly to the installed detector. save renders only the items, at image size,
 * for the listener.
 */
package com.eldelia.shoujiyuejuan.utils.doodle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.eldelia.shoujiyuejuan.utils.doodle.core.IDoodle;
import com.eldelia.shoujiyuejuan.utils.doodle.core.IDoodleColor;
import com.eldelia.shoujiyuejuan.utils.doodle.core.IDoodleItem;
import com.eldelia.shoujiyuejuan.utils.doodle.core.IDoodlePen;
import com.eldelia.shoujiyuejuan.utils.doodle.core.IDoodleShape;
import com.eldelia.shoujiyuejuan.utils.doodle.core.IDoodleTouchDetector;

import java.util.ArrayList;
import java.util.List;

/**
 * 涂鸦板：显示试卷图片，可缩放平移，条目(线条、分数)画在图片坐标里。
 * 图片先居中适应视图(mCenterScale/mCenterTransX/Y)，再叠加用户的缩放和平移(mScale/mTransX/Y)。
 * 触摸交给 IDoodleTouchDetector 处理。
 */
public class DoodleView extends FrameLayout implements IDoodle {
    /**
     * 普通模式：拖动、缩放图片
     */
    public static final int MOVE_MODE_PIC = 0;
    /**
     * 左右切换模式：横向滑动切换上一份、下一份试卷
     */
    public static final int MOVE_MODE_CHANGE = 1;
    /**
     * Lower bound for the user scale in zoomTo; center raises anything below 1 back to 1.
     */
    private static final float MIN_SCALE = 0.25f;

    private final IDoodleListener mListener;
    private IDoodleTouchDetector mDefaultTouchDetector;
    private OnDoodleMove mOnDoodleMove;
    private Bitmap mBitmap;
    private final List<IDoodleItem> mItems = new ArrayList<>();
    private IDoodlePen mPen = DoodlePen.BRUSH;
    private IDoodleColor mColor = new DoodleColor(Color.RED);
    private float mSize;
    private boolean mEditMode;
    private int mMoveMode = MOVE_MODE_PIC;
    private boolean mIsDrawableOutside;
    private float mMaxScale = 5f;
    private boolean mReady;

    /**
     * The view position of an image point is allTran + point × allScale, where allScale =
     * mCenterScale × mScale and allTran = mCenterTrans + mTrans.
     */
    private float mCenterScale = 1, mCenterTransX, mCenterTransY;
    private float mScale = 1, mTransX, mTransY;

    /**
     * optimizeDrawing 不影响本实现，每次重绘全部条目
     */
    public DoodleView(Context context, Bitmap bitmap, boolean optimizeDrawing, IDoodleListener listener,
                      IDoodleTouchDetector defaultDetector) {
        super(context);
        // A ViewGroup skips onDraw by default; this turns it back on so the bitmap and items get
        // drawn.
        setWillNotDraw(false);
        mBitmap = bitmap;
        mListener = listener;
        mDefaultTouchDetector = defaultDetector;
        // Default pen width of six times the screen density, read by items as they are created.
        mSize = 6 * getResources().getDisplayMetrics().density;
    }

    public void setDefaultTouchDetector(IDoodleTouchDetector detector) {
        mDefaultTouchDetector = detector;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns the detector's answer; DoodleTouchDetector always consumes the event.
        if (mDefaultTouchDetector != null) {
            return mDefaultTouchDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit is recomputed on every size change, while the user scale and offset stay as they
        // were.
        initCenter();
        // mReady makes onReady fire only for the first nonzero size.
        if (!mReady && w > 0 && h > 0) {
            mReady = true;
            mListener.onReady(this);
        }
    }

    /**
     * 图片居中并完整显示在视图里
     */
    private void initCenter() {
        int w = getWidth(), h = getHeight();
        // With no size yet the previous fit stays; the next onSizeChanged fills it in.
        if (w == 0 || h == 0) {
            return;
        }
        // Example: a 1000×2000 bitmap in a 500×800 view gives scale min(0.5, 0.4) = 0.4 and
        // offsets (500-400)/2 = 50 and 0.
        mCenterScale = Math.min(w / (float) mBitmap.getWidth(), h / (float) mBitmap.getHeight());
        mCenterTransX = (w - mBitmap.getWidth() * mCenterScale) / 2;
        mCenterTransY = (h - mBitmap.getHeight() * mCenterScale) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.translate(getAllTranX(), getAllTranY());
        canvas.scale(getAllScale(), getAllScale());
        canvas.drawBitmap(mBitmap, 0, 0, null);
        // The clip comes before the layer so strokes past the bitmap edge are cut off.
        if (!mIsDrawableOutside) {
            canvas.clipRect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        }
        // 条目画在单独的图层上，橡皮擦只擦线条不擦试卷
        int layer = canvas.saveLayer(null, null);
        for (IDoodleItem item : mItems) {
            item.draw(canvas);
        }
        canvas.restoreToCount(layer);
        canvas.restore();
    }

    private float getAllScale() {
        return mCenterScale * mScale;
    }

    private float getAllTranX() {
        return mCenterTransX + mTransX;
    }

    private float getAllTranY() {
        return mCenterTransY + mTransY;
    }

    /**
     * 视图上的 x 换成图片上的 x
     */
    public float toX(float touchX) {
        // Inverse of the draw transform. Example: allTranX 50, allScale 2 and touch 150 give image
        // x 50.
        return (touchX - getAllTranX()) / getAllScale();
    }

    public float toY(float touchY) {
        return (touchY - getAllTranY()) / getAllScale();
    }

    /**
     * 图片在视图上的区域
     */
    public RectF getDoodleBound() {
        float s = getAllScale();
        return new RectF(getAllTranX(), getAllTranY(),
                getAllTranX() + mBitmap.getWidth() * s, getAllTranY() + mBitmap.getHeight() * s);
    }

    float getDoodleScale() {
        return mScale;
    }

    /**
     * 以视图上的点 (px, py) 为中心缩放到 scale，该点下的图片位置不变
     */
    void zoomTo(float scale, float px, float py) {
        // The image point under (px, py) is taken with the old transform, then the offset is
        // solved so that the point maps back to px. Example: with fit scale 1, no offsets and a
        // zoom to 2 at px 100, x = 100, mTransX = 100 - 200 = -100, and toX(100) is again 100.
        float x = toX(px), y = toY(py);
        mScale = Math.max(MIN_SCALE, Math.min(scale, mMaxScale));
        mTransX = px - x * getAllScale() - mCenterTransX;
        mTransY = py - y * getAllScale() - mCenterTransY;
        refresh();
    }

    /**
     * No limits here; the gesture listener's center can re-fit the image.
     */
    void moveBy(float dx, float dy) {
        mTransX += dx;
        mTransY += dy;
        refresh();
    }

    /**
     * 换一张试卷图片，保留条目，缩放和平移复原
     */
    public void setNewBitmap(Bitmap bitmap) {
        // Items keep image coordinates, so they land at the same pixel positions on the new
        // bitmap.
        mBitmap = bitmap;
        mScale = 1;
        mTransX = mTransY = 0;
        initCenter();
        refresh();
    }

    @Override
    public void save() {
        // Items are drawn without any view transform, so image coordinates map one to one onto a
        // transparent bitmap; the paper itself is not included.
        Bitmap bitmap = null;
        if (!mItems.isEmpty()) {
            bitmap = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            for (IDoodleItem item : mItems) {
                item.draw(canvas);
            }
        }
        // refresh is passed as the callback for the listener to run.
        mListener.onSaved(this, bitmap, this::refresh);
    }

    public void addItem(IDoodleItem item) {
        // Adding the same item twice (by equals) throws.
        if (mItems.contains(item)) {
            throw new RuntimeException("the item has been added");
        }
        mItems.add(item);
        refresh();
    }

    public void removeItem(IDoodleItem item) {
        mItems.remove(item);
        refresh();
    }

    /**
     * 返回条目列表的副本
     */
    public List<IDoodleItem> getAllItem() {
        return new ArrayList<>(mItems);
    }

    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void clear() {
        mItems.clear();
        refresh();
    }

    /**
     * 撤销最后一个条目
     */
    public boolean undo() {
        if (mItems.isEmpty()) {
            return false;
        }
        // Removes the most recently added item; each gesture stroke is one item, so one undo
        // removes one stroke.
        mItems.remove(mItems.size() - 1);
        refresh();
        return true;
    }

    @Override
    public void refresh() {
        invalidate();
    }

    @Override
    public void setPen(IDoodlePen pen) {
        // No redraw: pen, color and size affect only items created afterwards, which capture them
        // in their constructor.
        mPen = pen;
    }

    @Override
    public IDoodlePen getPen() {
        return mPen;
    }

    /**
     * 只画手绘线条，形状不影响画法
     */
    public void setShape(IDoodleShape shape) {
    }

    @Override
    public void setColor(IDoodleColor color) {
        mColor = color;
    }

    @Override
    public IDoodleColor getColor() {
        return mColor;
    }

    /**
     * 画笔粗细，单位为图片像素
     */
    @Override
    public void setSize(float size) {
        mSize = size;
    }

    @Override
    public float getSize() {
        return mSize;
    }

    @Override
    public void setIsDrawableOutside(boolean isDrawableOutside) {
        mIsDrawableOutside = isDrawableOutside;
        refresh();
    }

    @Override
    public void setDoodleMaxScale(float maxScale) {
        // Takes effect on the next zoomTo; the current scale is not clamped now.
        mMaxScale = maxScale;
    }

    /**
     * 编辑模式下拖动、缩放图片，非编辑模式下用画笔画线
     */
    public void setEditMode(boolean editMode) {
        mEditMode = editMode;
    }

    public boolean isEditMode() {
        return mEditMode;
    }

    public void setMoveMode(int moveMode) {
        // MOVE_MODE_CHANGE makes one-finger scrolls vertical only and turns horizontal swipes into
        // OnDoodleMove calls.
        mMoveMode = moveMode;
    }

    public int getMoveMode() {
        return mMoveMode;
    }

    public OnDoodleMove getOnDoodleMove() {
        return mOnDoodleMove;
    }

    public void setOnDoodleMove(OnDoodleMove onDoodleMove) {
        mOnDoodleMove = onDoodleMove;
    }

    /**
     * 左右切换模式下的滑动：向右滑到上一份，向左滑到下一份
     */
    public interface OnDoodleMove {
        void onMoveToPre();

        void onMoveToNext();
    }
}
