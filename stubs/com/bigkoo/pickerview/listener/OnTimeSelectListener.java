// Stand-in for Android-PickerView's OnTimeSelectListener.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** v is the button that confirmed the choice. */
    void onTimeSelect(Date date, View v);
}
