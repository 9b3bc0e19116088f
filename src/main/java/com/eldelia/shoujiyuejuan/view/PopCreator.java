/*
 * Builds two popup windows from one shared instance and routes their clicks to listeners set by
 * the caller. One is a draggable bar whose previous and next buttons call OnPopTopListener; the
 * other is a filter form for a time range and a score range that reports through OnFilterListener.
 * setContext must come before either create method, because both inflate through the weakly held
 * context, and each listener must be set before its buttons are tapped. The filter window and its
 * fields are kept in fields so the shared onClick can read and dismiss them, and the drag position
 * is kept in offsetX and offsetY. release clears these references when the screen that set the
 * context is torn down.
 */
package com.eldelia.shoujiyuejuan.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.orhanobut.logger.Logger;
import com.eldelia.shoujiyuejuan.R;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * One instance is the click listener for the buttons of every popup it creates, and onClick tells
 * them apart by view id.
 */
public class PopCreator implements View.OnClickListener {

    /**
     * Held weakly so the shared instance does not keep a finished screen alive; the create methods
     * and the date picker read it through get().
     */
    private WeakReference<Context> contextRef;
    private PopupWindow popFilterWindow;
    /**
     * Last values picked in the date picker or read on confirm; confirm overwrites all four from
     * the fields, so a picked time is replaced by the same text it put in its field.
     */
    private String selectStartTime, selectEndTime, selectStartScore, selectEndScore;
    /**
     * Window position written on each drag move and read back through the getters, so it reflects
     * the last drag of whichever top window was moved, and is zero before any drag.
     */
    private int offsetX,offsetY;
    /**
     * Set by the latest createFilterPopupWindow call and read in onClick, so they always point at
     * the most recently built filter form.
     */
    private TextView etStartTime, etEndTime;
    private EditText etStartScore,etEndScore;
    private OnPopTopListener onPopTopListener;
    private OnFilterListener onFilterListener;

    public interface OnPopTopListener {
        void onNextClick();
        void onPreClick();
    }

    public interface OnFilterListener {
        void onFilterCancel();

        void onFilterConfirm(String startTime, String endTime, String startScore, String endScore);

        void onFilterError(String msg);
    }

    private PopCreator() {
    }

    /**
     * Returns the single instance, built the first time Holder is loaded; JVM class initialisation
     * makes that creation happen once, even with concurrent callers.
     */
    public static PopCreator getInstence() {
        return Holder.INSTANCE;
    }

    private static final class Holder {
        private static final PopCreator INSTANCE = new PopCreator();
    }

    /**
     * Must be called before createTopPopupWindow, createFilterPopupWindow or a date pick, since
     * each reads the context from this reference.
     */
    public void setContext(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public void setOnPopTopListener(OnPopTopListener onPopTopListener) {
        this.onPopTopListener = onPopTopListener;
    }

    public void setOnFilterListener(OnFilterListener onFilterListener) {
        this.onFilterListener = onFilterListener;
    }

    /**
     * Inflates the top bar, sizes the window to the content and returns it without keeping a
     * reference, so each call yields an independent window that the caller shows; gravityView is
     * not read here.
     */
    public PopupWindow createTopPopupWindow(View gravityView) {
        LayoutInflater layoutInflater = (LayoutInflater) contextRef.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.pop_huiping_change_tool, null);
        PopupWindow popTopWindow = new PopupWindow(view);
        // measure(0, 0) passes an unspecified spec, so the content reports its own natural size,
        // which then fixes the window size.
        popTopWindow.getContentView().measure(0, 0);
        int width = popTopWindow.getContentView().getMeasuredWidth();
        int height = popTopWindow.getContentView().getMeasuredHeight();
        popTopWindow.setWidth(width);
        popTopWindow.setHeight(height);
        Logger.i(view.getWidth()+"_"+view.getHeight());
        Button btnPre = view.findViewById(R.id.btn_poptop_pre);
        Button btnNext = view.findViewById(R.id.btn_poptop_next);
        Button btnClose=view.findViewById(R.id.btn_poptop_close);
        btnPre.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        // Close dismisses only this window, captured by the lambda; previous and next go through
        // onClick instead.
        btnClose.setOnClickListener(v -> {
            popTopWindow.dismiss();
        });
        // drag the popup around by its content
        view.setOnTouchListener(new View.OnTouchListener() {
            // Touch-down point inside the content, in view coordinates, kept between the events of
            // one gesture.
            int originalX, originalY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        originalX = (int) event.getX();
                        originalY = (int) event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Subtracting the touch-down point keeps the grabbed spot under the
                        // finger: touching at x 30 and moving to raw x 200 puts the window's left
                        // edge at 170.
                        offsetX = (int) event.getRawX() - originalX;
                        offsetY = (int) event.getRawY() - originalY;
                        // Width and height of -1 keep the current size, and true forces the
                        // update.
                        popTopWindow.update(offsetX, offsetY, -1, -1, true);
                        break;
                }
                // Returning true claims every event, so the move events of the gesture keep
                // arriving here.
                return true;
            }
        });
        return popTopWindow;
    }

    /**
     * Inflates the filter form, stores the window and its four fields for onClick, and fills both
     * time fields with the current time.
     */
    public PopupWindow createFilterPopupWindow() {
        LayoutInflater layoutInflater = (LayoutInflater) contextRef.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.pop_huiping_filter, null);
        popFilterWindow = new PopupWindow(view);
        popFilterWindow.getContentView().measure(0, 0);
        int width = popFilterWindow.getContentView().getMeasuredWidth();
        int height = popFilterWindow.getContentView().getMeasuredHeight();
        popFilterWindow.setWidth(width);
        popFilterWindow.setHeight(height);
        Logger.i(view.getWidth()+"_"+view.getHeight());
        etStartTime = view.findViewById(R.id.et_filter_starttime);
        etEndTime = view.findViewById(R.id.et_filter_endtime);
        etStartScore=view.findViewById(R.id.et_filter_startscore);
        etEndScore=view.findViewById(R.id.et_filter_endscore);
        ImageView startDel=view.findViewById(R.id.iv_filter_startdel);
        ImageView endDel=view.findViewById(R.id.iv_filter_enddel);
        Button btnConfirm = view.findViewById(R.id.btn_filter_confirm);
        Calendar.getInstance();
        // The two times come from separate timeFormat calls; when both fall within the same second
        // the texts match, and confirming without a change takes the equal-times branch in
        // onClick.
        etStartTime.setText(timeFormat());
        etEndTime.setText(timeFormat());
        btnConfirm.setOnClickListener(this);
        etStartTime.setOnClickListener(this);
        etEndTime.setOnClickListener(this);
        startDel.setOnClickListener(this);
        endDel.setOnClickListener(this);
        // Focusable so the score fields can take keyboard input.
        popFilterWindow.setFocusable(true);
        return popFilterWindow;
    }

    /**
     * Drops the filter window, its inputs and the listeners when the screen that set the context
     * is destroyed, so the shared instance keeps none of its views.
     */
    public void release(Context owner) {
        // Clears only when the given owner is the context that was last set, so an older screen's
        // teardown does not wipe views a newer screen created; contextRef itself is left in place.
        if (contextRef == null || contextRef.get() != owner) {
            return;
        }
        popFilterWindow = null;
        etStartTime = null;
        etEndTime = null;
        etStartScore = null;
        etEndScore = null;
        onPopTopListener = null;
        onFilterListener = null;
    }

    @Override
    public void onClick(View view) {
        // Handles clicks from both popups, since this instance is the listener of their buttons.
        switch (view.getId()) {
            case R.id.et_filter_starttime://选择开始时间
                showDatePicker((TextView) view, true);
                break;
            case R.id.et_filter_endtime://选择结束时间
                showDatePicker((TextView) view, false);
                break;
            case R.id.iv_filter_startdel:
                // A cleared time field leaves empty text, which confirm sends as -1.
                etStartTime.setText("");
                break;
            case R.id.iv_filter_enddel:
                etEndTime.setText("");
                break;
            case R.id.btn_filter_confirm:
                // Dismisses first, then reads the fields of the window stored by the latest
                // createFilterPopupWindow.
                popFilterWindow.dismiss();
                selectStartTime = etStartTime.getText().toString().trim();
                selectEndTime = etEndTime.getText().toString().trim();
                selectStartScore = etStartScore.getText().toString().trim();
                selectEndScore = etEndScore.getText().toString().trim();
                // Equal times, including both fields cleared, become -1 each; the listener gets
                // onFilterError and then onFilterConfirm with -1 for both times.
                if (selectStartTime.equals(selectEndTime)){
                    selectStartTime="-1";
                    selectEndTime="-1";
                    onFilterListener.onFilterError("开始结束时间一致，已为您搜索任意时间");
                }
                // Each empty value is sent as -1: a cleared start time, a set end time, start
                // score 60 and empty end score give ("-1", end, "60", "-1").
                onFilterListener.onFilterConfirm(selectStartTime.isEmpty()?"-1":selectStartTime,
                        selectEndTime.isEmpty()?"-1":selectEndTime,
                        selectStartScore.isEmpty()?"-1":selectStartScore,
                        selectEndScore.isEmpty()?"-1":selectEndScore);
                break;
            case R.id.btn_poptop_pre:
                // Previous and next need onPopTopListener set, and neither closes the top window.
                onPopTopListener.onPreClick();
                break;
            case R.id.btn_poptop_next:
                onPopTopListener.onNextClick();
                break;
        }
    }

    /**
     * Shows a modal picker with wheels from year to second that wrap around; on submit it writes
     * the formatted time into the tapped field and the matching select field, while cancel leaves
     * the field unchanged and touches outside do not close it.
     */
    private void showDatePicker(final TextView textView, final boolean isStart) {
        TimePickerView pickerView = new TimePickerBuilder(contextRef.get(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                String selectTime = getStringDate(date);
                textView.setText(selectTime);
                if (isStart) {
                    selectStartTime = selectTime;
                } else {
                    selectEndTime = selectTime;
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, true})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("时间选择")
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(true)
                .build();
        pickerView.show();
    }

    //转换日期格式
    public static String getStringDate(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = simpleDateFormat.format(date);
        return dateString;
    }

    /**
     * Same pattern as getStringDate applied to the current time, used as the filter form's initial
     * start and end.
     */
    public String timeFormat() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = simpleDateFormat.format(Calendar.getInstance().getTime());
        return dateString;
    }

}
