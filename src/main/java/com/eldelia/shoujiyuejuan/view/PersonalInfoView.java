/*
 * Compound view that shows grade, class and subject text and forwards taps on the subject text to
 * an OnSettingClickgKemuListener, which must be set before that text is tapped.
 */
package com.eldelia.shoujiyuejuan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldelia.shoujiyuejuan.R;

public class PersonalInfoView extends LinearLayout {
    private final TextView nianjiView;
    private final TextView banjiView;
    private final TextView kemuView;
    private OnSettingClickgKemuListener kemuListener;
    private boolean touchKeMu;

    public PersonalInfoView(Context context) {
        // The cast selects the AttributeSet overload, and every constructor ends in the
        // three-argument one.
        this(context, (AttributeSet) null);
    }

    public PersonalInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PersonalInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.view_mine_info, this);

        nianjiView = this.findViewById(R.id.nianji);
        banjiView = this.findViewById(R.id.banji);
        kemuView = this.findViewById(R.id.kemu);

        kemuView.setOnClickListener(v -> kemuListener.OnKeMuClick());

    }

    /**
     * The first argument goes to the class view and the second to the grade view, not in the order
     * the views are declared.
     */
    public void setClass(String teamNameList, String grade, String kemu ) {
        nianjiView.setText(grade);
        banjiView.setText(teamNameList);
        kemuView.setText(kemu);
    }

    public Boolean isTouchKeMu(){
        return touchKeMu;
    }

    /**
     * Despite its name, this stores touchKeMu and returns the value passed in.
     */
    public Boolean getToucKeMu(Boolean touchKeMu){
        this.touchKeMu = touchKeMu;
        isTouchKeMu();
        return touchKeMu;
    }

    public void setOnSettingClickgKemuListener(OnSettingClickgKemuListener kemuListener) {
        this.kemuListener = kemuListener;
    }

    public interface OnSettingClickgKemuListener{
        void OnKeMuClick();
    }
}
