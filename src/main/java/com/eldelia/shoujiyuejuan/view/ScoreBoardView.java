/*
 * Provides a keypad for entering a score: it inflates its own layout as children, has ButterKnife
 * wire every button to onViewClicked, and reports each tap to one OnItemBtnClickListener. Delete,
 * full, zero and half are sent as the string constants, digit buttons as their own text, and
 * submit as a separate callback. The caller shows the running score through setScore.
 */
package com.eldelia.shoujiyuejuan.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.eldelia.shoujiyuejuan.R;

public class ScoreBoardView extends ConstraintLayout {

    /**
     * Strings passed to onScoreClicked for the four special keys; a listener compares against
     * these to tell them apart from digit text.
     */
    public final static String SCORE_DEL="del";
    public final static String SCORE_FULL="full";
    public final static String SCORE_HALF="half";
    public final static String SCORE_ZERO="zero";

    /**
     * Assigned by ScoreBoardView_ViewBinding when bind runs in the constructor.
     */
    @BindView(R.id.tv_scoreboard_score)
    TextView tvScore;
    @BindView(R.id.btn_scoreboard_del)
    Button btnDel;
    @BindView(R.id.btn_scoreboard_full)
    Button btnFull;
    @BindView(R.id.btn_scoreboard_zero)
    Button btnZero;
    @BindView(R.id.btn_scoreboard_half)
    Button btnHalf;
    @BindView(R.id.btn_scoreboard_0)
    Button btn0;
    @BindView(R.id.btn_scoreboard_1)
    Button btn1;
    @BindView(R.id.btn_scoreboard_2)
    Button btn2;
    @BindView(R.id.btn_scoreboard_3)
    Button btn3;
    @BindView(R.id.btn_scoreboard_4)
    Button btn4;
    @BindView(R.id.btn_scoreboard_5)
    Button btn5;
    @BindView(R.id.btn_scoreboard_6)
    Button btn6;
    @BindView(R.id.btn_scoreboard_7)
    Button btn7;
    @BindView(R.id.btn_scoreboard_8)
    Button btn8;
    @BindView(R.id.btn_scoreboard_9)
    Button btn9;
    @BindView(R.id.btn_scoreboard_submit)
    Button btnSubmit;
    private View parentView;
    private OnItemBtnClickListener btnClickListener;

    /**
     * Must be set before any key is tapped, since onViewClicked calls it on every branch without a
     * null check.
     */
    public void setBtnClickListener(OnItemBtnClickListener l) {
        this.btnClickListener = l;
    }

    public interface OnItemBtnClickListener {

        void onSubmitClicked();

        void onScoreClicked(String result);
    }

    public ScoreBoardView(Context context) {
        this(context, null);
    }

    /**
     * Reads the styled attributes before inflating, sets the background from index 0 (transparent
     * when absent), and recycles the array once the reads are done.
     */
    public ScoreBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScoreBoardView);
        int parentBackgroundColor = typedArray.getColor(0, Color.TRANSPARENT);
        int colorText = typedArray.getColor(2, context.getResources().getColor(R.color.colorPrimary));
        int scoreTextSize = typedArray.getColor(3, 16);
        // Passing this as root attaches the inflated layout as children of this view, which bind
        // then searches for the ids.
        parentView = LayoutInflater.from(context).inflate(R.layout.view_score_board2, this);
        ButterKnife.bind(this, parentView);
        typedArray.recycle();
        setBackgroundColor(parentBackgroundColor);
    }

    @OnClick({R.id.btn_scoreboard_del, R.id.btn_scoreboard_full, R.id.btn_scoreboard_half,
            R.id.btn_scoreboard_zero, R.id.btn_scoreboard_0, R.id.btn_scoreboard_1, R.id.btn_scoreboard_2,
            R.id.btn_scoreboard_3, R.id.btn_scoreboard_4, R.id.btn_scoreboard_5,
            R.id.btn_scoreboard_6, R.id.btn_scoreboard_7, R.id.btn_scoreboard_8, R.id.btn_scoreboard_9,
            R.id.btn_scoreboard_submit})
    public void onViewClicked(View view) {//点击
        Logger.i("点击了");
        // Digit keys fall to default and send their shown text, so a key showing 7 sends "7".
        switch (view.getId()) {
            case R.id.btn_scoreboard_del:
                btnClickListener.onScoreClicked(SCORE_DEL);
                break;
            case R.id.btn_scoreboard_full:
                btnClickListener.onScoreClicked(SCORE_FULL);
                break;
            case R.id.btn_scoreboard_zero:
                btnClickListener.onScoreClicked(SCORE_ZERO);
                break;
            case R.id.btn_scoreboard_half:
                btnClickListener.onScoreClicked(SCORE_HALF);
                break;
            case R.id.btn_scoreboard_submit:
                btnClickListener.onSubmitClicked();
                break;
            default:
                btnClickListener.onScoreClicked(((TextView) view).getText().toString());
                break;
        }
    }

    /**
     * Replaces the shown score text; the view keeps no score of its own.
     */
    public void setScore(String s) {
        tvScore.setText(s);
    }
}
