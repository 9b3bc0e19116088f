// Stand-in for Android-PickerView's TimePickerView: only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/** A dialog with a bar (cancel, title, submit) over a row of number wheels, one per field the type enables. */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[][] RANGES = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
    private final Dialog mDialog;
    private final NumberPicker[] mWheels = new NumberPicker[6];
    private final boolean mCyclic;

    public TimePickerView(TimePickerBuilder b) {
        mDialog = new Dialog(b.context);
        mCyclic = b.cyclic;
        Calendar now = Calendar.getInstance();
        LinearLayout root = new LinearLayout(b.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(b.context);
        TextView cancel = text(b, b.cancelText, b.contentTextSize);
        TextView title = text(b, b.titleText, b.titleSize);
        TextView submit = text(b, b.submitText, b.contentTextSize);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        LinearLayout row = new LinearLayout(b.context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = new NumberPicker(b.context);
            wheel.setMinValue(RANGES[i][0]);
            wheel.setMaxValue(RANGES[i][1]);
            wheel.setValue(now.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            wheel.setWrapSelectorWheel(b.cyclic);
            // Below API 29 the wheels keep NumberPicker's default text size, and the content size
            // reaches only the labels and buttons; the library's own wheels take the content size
            // on every version.
            if (Build.VERSION.SDK_INT >= 29) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, b.contentTextSize,
                        b.context.getResources().getDisplayMetrics()));
            }
            mWheels[i] = wheel;
            if (b.type[i]) {
                row.addView(wheel);
                row.addView(text(b, b.labels[i], b.contentTextSize));
            }
        }
        mWheels[0].setOnValueChangedListener((p, o, n) -> fitDays());
        mWheels[1].setOnValueChangedListener((p, o, n) -> fitDays());
        fitDays();
        root.addView(row);
        cancel.setOnClickListener(v -> mDialog.dismiss());
        submit.setOnClickListener(v -> {
            b.listener.onTimeSelect(selected().getTime(), v);
            mDialog.dismiss();
        });
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        mDialog.setCanceledOnTouchOutside(b.outSideCancelable);
        if (!b.dialog) {
            mDialog.getWindow().setGravity(Gravity.BOTTOM);
            mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void show() {
        mDialog.show();
    }

    private static TextView text(TimePickerBuilder b, String s, int sp) {
        TextView view = new TextView(b.context);
        view.setText(s);
        view.setTextSize(sp);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (8 * b.context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** The day wheel ends at the last day of the chosen month (a new range resets the wrapping). */
    private void fitDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mWheels[0].getValue(), mWheels[1].getValue() - 1, 1);
        mWheels[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        mWheels[2].setWrapSelectorWheel(mCyclic);
    }

    private Calendar selected() {
        Calendar c = Calendar.getInstance();
        c.clear();
        for (int i = 0; i < 6; i++) {
            c.set(FIELDS[i], mWheels[i].getValue() - (i == 1 ? 1 : 0));
        }
        return c;
    }
}
