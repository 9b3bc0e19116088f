/*
 * Builds a horizontal row of square buttons, one per selectable score, and tracks which one is
 * highlighted. A caller first calls an init overload to pick stepped mode (length buttons labelled
 * offset, 2×offset, and so on) or absolute mode (one button per given score). It then calls the
 * matching addItem or addItemAbsolute to create the buttons, and the first button starts selected.
 * Clicks and setmSelectedId move the highlight from the previous index to the new one,
 * getSelectedScore maps the index back to a value, and a registered listener hears each
 * click-driven change.
 */
package com.eldelia.shoujiyuejuan.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.common.utils.DensityUtils;

/**
 * 评分设置视图
 */
public class ScoreSettingView extends LinearLayout implements View.OnClickListener {

    private Context mContext;

    private int length;//auto模式下，评分个数

    private float offset;//分数偏移量

    private float[] scores;//绝对模式下，每个评分具体的值：[—，—，—，—，—，—]

    private boolean isAbsolute;//是否设置使用absolute的模式

    private View[] itemViews;//所有的分数项

    private OnScoreListener onScoreListener;

    private int mSelectedId;//当前选中的评分项

    private int selectedPreId = -1;//上一次选中的评分项
    private boolean isAvailable = true;//是否允许设置被选分数

    public ScoreSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Chooses stepped mode; nothing is drawn until addItem reads length and offset.
     */
    public void init(Context context, int length, float offset) {
        isAbsolute = false;
        mContext = context;
        this.length = length;
        this.offset = offset;
    }

    /**
     * Chooses absolute mode; the array reference is kept, so addItemAbsolute and getSelectedScore
     * read whatever it holds at call time.
     */
    public void init(Context context, float[] scores) {
        mContext = context;
        this.scores = scores;
        isAbsolute = true;
    }

    public void setOnScoreListener(OnScoreListener onScoreListener) {
        this.onScoreListener = onScoreListener;
    }

    public int getmSelectedId() {
        return mSelectedId;
    }

    /**
     * Selects by index without notifying the listener, and needs items already added and an index
     * inside itemViews. The old item is reset only when it differs, so re-selecting the same index
     * keeps its highlight.
     */
    public void setmSelectedId(int mSelectedId) {
        this.mSelectedId = mSelectedId;
        itemViews[this.mSelectedId].setBackgroundResource(R.drawable.bg_rect_select);
        ((Button) itemViews[this.mSelectedId]).setTextColor(Color.WHITE);
        if (selectedPreId >= 0 && selectedPreId != mSelectedId) {
            itemViews[selectedPreId].setBackgroundResource(R.drawable.bg_rect_unselect);
            ((Button) itemViews[selectedPreId]).setTextColor(Color.BLACK);
        }
        selectedPreId = mSelectedId;
    }

    public int getLength() {
        return length;
    }

    public float getSelectedScore() {
        // Stepped mode counts from one step up: with offset 0.5, index 0 gives 0.5 and index 3
        // gives 2.0, matching the button labels.
        float score = isAbsolute ? scores[mSelectedId] : offset * mSelectedId + offset;
        return score;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }

    public void setAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    //添加设置项
    public void addItem() {
        // Rejects zero and negative counts before the array is sized.
        if (length <= 0) {
            throw new RuntimeException("ScoreSettingView length can not be less than zero");
        }
        // One params object is shared by every button: 41dp squares, each shifted half a dp left
        // so adjacent buttons overlap slightly.
        LayoutParams layoutParams = new LayoutParams(DensityUtils.dp2px(41), DensityUtils.dp2px(41));
        layoutParams.leftMargin = DensityUtils.dp2px(-0.5f);
        itemViews = new View[length];
        for (int i = 0; i < length; i++) {
            itemViews[i] = new Button(mContext);
            itemViews[i].setLayoutParams(layoutParams);
            ((Button) itemViews[i]).setText(formatValue(offset * i + offset));
            // The tag holds the index that onClick reads back to find the tapped item.
            itemViews[i].setTag(i);
            itemViews[i].setOnClickListener(this);
            if (i == 0) {
                itemViews[i].setBackgroundResource(R.drawable.bg_rect_select);
                ((Button) itemViews[i]).setTextColor(Color.WHITE);
                // Building the row resets both the current and previous selection to the first
                // item.
                mSelectedId = 0;
                selectedPreId = 0;
            } else {
                itemViews[i].setBackgroundResource(R.drawable.bg_rect_unselect);
            }
            addView(itemViews[i]);
        }
    }

    //添加绝对模式项
    public void addItemAbsolute() {
        // A null array, or calling this before the array init, throws here when scores is
        // dereferenced.
        if (scores.length <= 0) {
            throw new RuntimeException("ScoreSettingView length can not be less than zero");
        }
        LayoutParams layoutParams = new LayoutParams(DensityUtils.dp2px(41), DensityUtils.dp2px(41));
        layoutParams.leftMargin = DensityUtils.dp2px(-0.5f);
        itemViews = new View[scores.length];
        for (int i = 0; i < scores.length; i++) {
            itemViews[i] = new Button(mContext);
            itemViews[i].setLayoutParams(layoutParams);
            ((Button) itemViews[i]).setText(formatValue(scores[i]));
            itemViews[i].setTag(i);
            itemViews[i].setOnClickListener(this);
            if (i == 0) {
                itemViews[i].setBackgroundResource(R.drawable.bg_rect_select);
                ((Button) itemViews[i]).setTextColor(Color.WHITE);
                mSelectedId = 0;
                selectedPreId = 0;
            } else {
                itemViews[i].setBackgroundResource(R.drawable.bg_rect_unselect);
            }
            addView(itemViews[i]);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored after setAvailable(false) and when the tapped item is already
        // selected, so the listener fires only on a real change.
        if (isAvailable && selectedPreId != (int) v.getTag()) {
            mSelectedId = (int) v.getTag();
            itemViews[mSelectedId].setBackgroundResource(R.drawable.bg_rect_select);
            ((Button) itemViews[mSelectedId]).setTextColor(Color.WHITE);
            if (selectedPreId >= 0) {
                itemViews[selectedPreId].setBackgroundResource(R.drawable.bg_rect_unselect);
                ((Button) itemViews[selectedPreId]).setTextColor(Color.BLACK);
            }
            selectedPreId = mSelectedId;
            if (onScoreListener != null) {
                // Passes this view's id, so one listener can tell several rows apart, along with
                // the index and the button's label text.
                onScoreListener.onScoreSelected(getId(), mSelectedId, ((Button) v).getText().toString());
            }
        }
    }

    //需要将0后的无效位置去掉
    private String formatValue(float value) {
        // Drops a zero fractional part: 3.0 becomes "3", while 2.5 stays "2.5".
        return value % 1 == 0 ? String.valueOf((int) value) : String.valueOf(value);
    }

    public interface OnScoreListener {
        void onScoreSelected(int scoreId, int mSelectedId, String score);
    }
}
