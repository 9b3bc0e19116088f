/*
 * Extends DoodleView with a pen toolbar, a size memory for each pen, and selection handling. The
 * constructor sets the save path, parameters, and the touch detector. The overridden setPen,
 * setSize and setColor then keep the toolbar buttons, the remembered sizes and any selected item
 * in step. mDoodle points at this object, so calls made through it also go through these
 * overrides.
 */
package com.eldelia.shoujiyuejuan.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.utils.doodle.DoodleColor;
import com.eldelia.shoujiyuejuan.utils.doodle.DoodleOnTouchGestureListener;
import com.eldelia.shoujiyuejuan.utils.doodle.DoodleParams;
import com.eldelia.shoujiyuejuan.utils.doodle.DoodlePen;
import com.eldelia.shoujiyuejuan.utils.doodle.DoodleTouchDetector;
import com.eldelia.shoujiyuejuan.utils.doodle.DoodleView;
import com.eldelia.shoujiyuejuan.utils.doodle.IDoodleListener;
import com.eldelia.shoujiyuejuan.utils.doodle.core.IDoodle;
import com.eldelia.shoujiyuejuan.utils.doodle.core.IDoodleColor;
import com.eldelia.shoujiyuejuan.utils.doodle.core.IDoodlePen;
import com.eldelia.shoujiyuejuan.utils.doodle.core.IDoodleSelectableItem;
import com.eldelia.shoujiyuejuan.utils.doodle.core.IDoodleShape;
import com.eldelia.shoujiyuejuan.utils.doodle.core.IDoodleTouchDetector;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class DoodleViewWrapper extends DoodleView {

    private DoodleParams mDoodleParams;

    private final String rootPath;
    private IDoodle mDoodle;
    /**
     * Stores the last size used with each pen, so switching pens can restore that pen's size.
     */
    private Map<IDoodlePen, Float> mPenSizeMap = new HashMap<>();
    private LinearLayout mBaseLayout;
    /**
     * Button ids looked up in mBaseLayout; ids with no view there are skipped by
     * setSingleSelected.
     */
    private Map<IDoodlePen, Integer> mBtnPenIds = new HashMap<>();
    private DoodleOnTouchGestureListener mTouchGestureListener;
    /**
     * This is a stored flag only: it is set and read through its accessors and never consulted
     * inside this class.
     */
    private boolean isDianjiDafen;

    private OnClickDafenCallback onClickDafenCallback;

    public void setOnClickDafenCallback(OnClickDafenCallback onClickDafenCallback) {
        this.onClickDafenCallback = onClickDafenCallback;
    }


    public OnClickDafenCallback getOnClickDafenCallback() {
        return onClickDafenCallback;
    }

    public boolean isDianjiDafen() {
        return isDianjiDafen;

    }

    public void setDianjiDafen(boolean dianjiDafen) {
        isDianjiDafen = dianjiDafen;
    }

    public DoodleViewWrapper(LinearLayout baseLayout, Bitmap bitmap, boolean optimizeDrawing,
                             IDoodleListener listener, IDoodleTouchDetector defaultDetector) {

        super(baseLayout.getContext(), bitmap, optimizeDrawing, listener, defaultDetector);
        // Only BRUSH and ERASER map to buttons; setPen looks up the new pen here to pick which
        // button to highlight.
        mBtnPenIds.put(DoodlePen.BRUSH, R.id.btn_pen_hand);
        mBtnPenIds.put(DoodlePen.ERASER, R.id.btn_pen_eraser);

        mBaseLayout = baseLayout;
        // rootPath must be set before initParams, because initParams copies it into mSavePath.
        rootPath = mBaseLayout.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath();
        mDoodle = this;

        // initParams must run before initTouchListener, which reads mIsDrawableOutside and
        // mMaxScale from the new params.
        initParams();
        initTouchListener();
        setEditMode(true);
    }

    /**
     * 没有画笔按钮栏的页面用
     */
    public DoodleViewWrapper(Context context, Bitmap bitmap, boolean optimizeDrawing,
                             IDoodleListener listener, IDoodleTouchDetector defaultDetector) {
        this(new LinearLayout(context), bitmap, optimizeDrawing, listener, defaultDetector);
    }

    /**
     * Replaces any params set earlier with fresh defaults, keeping rootPath as the save directory.
     */
    public void initParams() {

        mDoodleParams = new DoodleParams();
        mDoodleParams.mIsFullScreen = false; // 是否全屏
        mDoodleParams.mSavePathIsDir = true; // 保存路径是否为文件夹
        mDoodleParams.mSavePath = rootPath; // 保存路径
        mDoodleParams.mPaintUnitSize = 1.2f;//画笔大小
        mDoodleParams.mPaintColor = Color.RED; // 画笔颜色
        mDoodleParams.mSupportScaleItem = true;
    }

    public DoodleParams getDoodleParams() {
        return mDoodleParams;
    }

    public void setDoodleParams(DoodleParams mDoodleParams) {
        this.mDoodleParams = mDoodleParams;
    }

    private void initTouchListener() {
        mTouchGestureListener = new DoodleOnTouchGestureListener(this, new DoodleOnTouchGestureListener.ISelectionListener() {
            // Pen, colour and size are captured on the first selection only, so selecting one item
            // after another still restores the settings from before the first one.
            IDoodlePen mLastPen = null;
            IDoodleColor mLastColor = null;
            Float mSize = null;

            @Override
            public void onCreateSelectableItem(IDoodle doodle, float x, float y) {
            }

            @Override
            public void onSelectedItem(IDoodle doodle, IDoodleSelectableItem selectableItem, boolean selected) {
                if (selected) {
                    if (mLastPen == null) {
                        mLastPen = mDoodle.getPen();
                    }
                    if (mLastColor == null) {
                        mLastColor = mDoodle.getColor();
                    }
                    if (mSize == null) {
                        mSize = mDoodle.getSize();
                    }
                    setEditMode(true);
                    // While an item is selected, the doodle takes on that item's pen, colour and
                    // size. For example, brush at size 5, then selecting an item of size 3, gives
                    // size 3; deselecting with nothing else selected restores 5.
                    mDoodle.setPen(selectableItem.getPen());
                    mDoodle.setColor(selectableItem.getColor());
                    mDoodle.setSize(selectableItem.getSize());
                } else if (mTouchGestureListener.getSelectedItem() == null) {
                    if (mLastPen != null) {
                        mDoodle.setPen(mLastPen);
                        mLastPen = null;
                    }
                    if (mLastColor != null) {
                        mDoodle.setColor(mLastColor);
                        mLastColor = null;
                    }
                    if (mSize != null) {
                        mDoodle.setSize(mSize);
                        mSize = null;
                    }
                }
            }
        }) {

            @Override
            public void setSupportScaleItem(boolean support) {
                super.setSupportScaleItem(support);
            }
        };

        DoodleTouchDetector detector = new DoodleTouchDetector(mBaseLayout.getContext(), mTouchGestureListener);
        setDefaultTouchDetector(detector);

        mDoodle.setIsDrawableOutside(mDoodleParams.mIsDrawableOutside);
        mDoodle.setDoodleMaxScale(mDoodleParams.mMaxScale);
    }

    @Override
    public void setPen(IDoodlePen pen) {
        // The old pen is read before super.setPen replaces it, so its size can be saved under the
        // right key.
        IDoodlePen lastPen = getPen();
        super.setPen(pen);
        setSingleSelected(mBtnPenIds.values(), mBtnPenIds.get(pen));
        // Sizes are swapped only when no item is selected; otherwise setSize would resize the
        // selected item. Example: brush at 8 switches to eraser, which has no entry, so size 8 is
        // kept and brush=8 is saved. After the eraser is set to 20, switching back saves eraser=20
        // and restores 8.
        if (mTouchGestureListener.getSelectedItem() == null) {

            mPenSizeMap.put(lastPen, getSize());
            Float newSize = mPenSizeMap.get(pen);
            if (newSize != null) {
                mDoodle.setSize(newSize.floatValue());
            }
            if (pen == DoodlePen.ERASER) {

            }
        }
    }

    @Override
    public void setShape(IDoodleShape shape) {

        super.setShape(shape);
    }

    @Override
    public void setSize(float size) {
        super.setSize(size);
        // With an item selected, the size control resizes that item too, using the value actually
        // stored after super.setSize.
        if (mTouchGestureListener.getSelectedItem() != null) {
            mTouchGestureListener.getSelectedItem().setSize(getSize());
        }
    }

    @Override
    public void setColor(IDoodleColor color) {
        // The pen is read before the colour changes; with the eraser active, a selected item keeps
        // its colour.
        IDoodlePen pen = getPen();
        super.setColor(color);
        DoodleColor doodleColor = color instanceof DoodleColor ? (DoodleColor) color : null;
        if (doodleColor != null && canChangeColor(pen)) {

            if (mTouchGestureListener.getSelectedItem() != null) {
                // A copy is given to the item, so later colour changes on the doodle do not alter
                // the item through a shared object.
                mTouchGestureListener.getSelectedItem().setColor(getColor().copy());
            }
        }
    }

    @Override
    public boolean undo() {
        // The selection is cleared before the undo runs, so no item remains selected while the
        // history changes.
        mTouchGestureListener.setSelectedItem(null);
        return super.undo();
    }

    @Override
    public void clear() {
        super.clear();
        mTouchGestureListener.setSelectedItem(null);
    }

    Boolean mLastIsDrawableOutside = null;

    @Override
    public void setEditMode(boolean editMode) {
        // Asking for the current mode returns at once, so the restore steps below run only on a
        // real switch.
        if (editMode == isEditMode()) {
            return;
        }
        super.setEditMode(editMode);
        if (!editMode) {
            if (mLastIsDrawableOutside != null) {
                mDoodle.setIsDrawableOutside(mLastIsDrawableOutside);
            }
            mTouchGestureListener.center();
            if (mTouchGestureListener.getSelectedItem() == null) {
                // Reapplying the current pen refreshes the button highlight and records its size
                // in mPenSizeMap; this happens only when no item is selected.
                setPen(getPen());
            }
            mTouchGestureListener.setSelectedItem(null);

        }
    }

    /**
     * Highlights the view whose id equals id and clears all others; ids with no view in
     * mBaseLayout are skipped.
     */
    private void setSingleSelected(Collection<Integer> ids, int id) {
        for (int v : ids) {
            View btn = mBaseLayout.findViewById(v);
            if (btn == null) {
                continue;
            }
            if (v == id) {
                btn.setSelected(true);
            } else {
                btn.setSelected(false);
            }
        }
    }

    /**
     * Only the eraser blocks colour changes; every other pen returns true.
     */
    private boolean canChangeColor(IDoodlePen pen) {
        boolean canChangeColor = true;
        if (pen == DoodlePen.ERASER) {
            canChangeColor = false;
        }
        return canChangeColor;
    }

    /**
     * Receives a click flag and the x and y position of a doodle click.
     */
    public interface OnClickDafenCallback {
        void onDoodleClick(boolean isClick, float x, float y);
    }
}
