/*
 * Compound view that inflates the marking toolbar layout and listens for taps on its three icons.
 * Only the settings icon has a handled case, which opens YueJuanSettingActivity through the
 * context stored by the attribute-set constructor.
 */
package com.eldelia.shoujiyuejuan.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.setting.YueJuanSettingActivity;

/**
 * 阅卷设置控件
 */
public class YueJuanSettingView  extends ConstraintLayout implements View.OnClickListener {

    /**
     * Assigned only in the attribute-set constructor and used to launch the settings screen.
     */
    private Context context;

    public YueJuanSettingView(Context context) {
        super(context);
    }

    public YueJuanSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflating with this view as root attaches the layout's children, so the findViewById
        // calls below can find the icons.
        LayoutInflater.from(context).inflate(R.layout.view_yuejuan_setting, this);
        ImageView ivHistory = findViewById(R.id.iv_yuejuan_history);
        ImageView ivSwitch = findViewById(R.id.iv_yuejuan_switch);
        ImageView ivSetting = findViewById(R.id.iv_yuejuan_setting);

        ivHistory.setOnClickListener(this);
        ivSwitch.setOnClickListener(this);
        ivSetting.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_yuejuan_setting:
                context.startActivity(new Intent(context, YueJuanSettingActivity.class));
                break;
        }
    }
}
