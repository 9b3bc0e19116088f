/*
 * Settings screen for marking. It covers the score mode (normal, LeiJia, click), auto-submit,
 * answer orientation, a click-score picker and a step-score picker whose choices feed a horizontal
 * strip of frequent scores. The presenter is injected in registerDagger. initBindWidget then
 * registers presenter events, configures the views and their mutual-exclusion listeners, and
 * passes the intent extras to the presenter. The presenter pushes state back through the contract
 * callbacks. The back key and the confirm button save through the presenter before finishing.
 * setBundleParams writes the current choices into a Bundle under fixed keys.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.setting;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.base.BaseActivity;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.setting.adapter.OftenScoreAdapter;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.setting.dagger.component.DaggerYueJuanSettingComponent;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.setting.dagger.module.YueJuanSettingModule;
import com.eldelia.shoujiyuejuan.view.ScoreSettingView;
import com.eldelia.shoujiyuejuan.view.SpacesItemDecoration;
import com.eldelia.skmvp.dagger.component.AppComponent;
import com.eldelia.skmvp.network.utils.StringMap;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class YueJuanSettingActivity extends BaseActivity<YueJuanSettingContract.P> implements YueJuanSettingContract.V, ScoreSettingView.OnScoreListener {

    @BindView(R.id.iv_setting_back)
    ImageView ivBack;
    @BindView(R.id.sw_setting_autosubmit)
    Switch swAutosubmit;
    @BindView(R.id.tv_setting_scoremode)
    TextView tvScoremode;
    @BindView(R.id.rb_setting_normal)
    RadioButton rbNormal;
    @BindView(R.id.rb_setting_leijia)
    RadioButton rbLeiJia;
    @BindView(R.id.rb_setting_click)
    RadioButton rbClick;
    @BindView(R.id.rg_setting_scoremode)
    RadioGroup rgScoreMode;
    @BindView(R.id.ssv_setting_scoremode)
    ScoreSettingView ssvSetting1;
    @BindView(R.id.ssv_setting_step)
    ScoreSettingView ssvSetting2;
    @BindView(R.id.rb_setting_arrangehorizontal)
    RadioButton rbArrangeHorizontal;
    @BindView(R.id.rb_setting_arrangevertical)
    RadioButton rbArrangeVertical;
    @BindView(R.id.rg_setting_arrangeorientation)
    RadioGroup rgArrangeOrientation;
    @BindView(R.id.btn_setting_confirm)
    Button btnConfirm;
    @BindView(R.id.rv_setting_often)
    RecyclerView rvOften;

    private int orientationCheckedId;
    /**
     * The order sets the item positions in ssvSetting2, and showOffsetScore maps a value back to
     * its index here. For example, 1.5f is position 6. Reordering the array shifts the saved
     * positions.
     */
    private float[] scores = new float[]{1f, 2f, 3f, 4f, 5f, 0.5f, 1.5f};

    private OftenScoreAdapter oftenScoreAdapter;

    @Override
    public int getContentView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_yuejuan_setting2;
    }

    @Override
    public void registerDagger(AppComponent appComponent) {
        DaggerYueJuanSettingComponent.builder().yueJuanSettingModule(new YueJuanSettingModule(this)).build().Inject(this);
    }

    @Override
    public void initBindWidget() {
        mPresenter.registEvent();
        initSetData();
    }

    //设置各种初始数据
    public void initSetData() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvOften.addItemDecoration(new SpacesItemDecoration(0));
        rvOften.setLayoutManager(manager);

        ssvSetting1.init(this, 10, 0.5f);
        // ssvSetting2 is built from the scores array, so its positions match the indexes used by
        // showOffsetScore.
        ssvSetting2.init(this, scores);
        ssvSetting1.addItem();
        ssvSetting2.addItemAbsolute();

        // Score modes are refused while auto-submit is on: any pick forces normal mode with a
        // toast. Otherwise the click-score picker is enabled only when click mode is chosen.
        rgScoreMode.setOnCheckedChangeListener((group, checkedId) -> {
            if (swAutosubmit.isChecked()) {
                rbNormal.setChecked(true);
                Toast.makeText(this, "自动提交模式下不可点击打分", Toast.LENGTH_SHORT).show();
            } else {
                ssvSetting1.setAvailable(checkedId == R.id.rb_setting_click);
            }
        });

        // Auto-submit is allowed only in normal mode. isChecked is not read, so toggling in click
        // or LeiJia mode always ends with the switch off. In normal mode the click-score picker is
        // disabled.
        swAutosubmit.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (rbClick.isChecked()) {
                swAutosubmit.setChecked(false);
                Toast.makeText(this, "点击打分模式下不可自动提交", Toast.LENGTH_SHORT).show();
            } else if (rbLeiJia.isChecked()) {
                swAutosubmit.setChecked(false);
                Toast.makeText(this, "累加打分模式下不可自动提交", Toast.LENGTH_SHORT).show();
            } else {
                ssvSetting1.setAvailable(false); // taps only in click mode, which is not chosen here
            }
        });

        // Runs after the listeners are attached, so any view state the presenter sets from here
        // passes through the checks above.
        mPresenter.initSetData(getIntent().getExtras());

    }

    @Override
    public void showOftenScoreStrip(List<StringMap> oftenList) {
        // The adapter is created once, with the first list. Later calls only notify it and ignore
        // the passed list, so updates show only if they reach the data the adapter already holds.
        if (oftenScoreAdapter == null) {
            oftenScoreAdapter = new OftenScoreAdapter(this, oftenList);
            rvOften.setAdapter(oftenScoreAdapter);
            oftenScoreAdapter.setOnItemClickListener(position -> {
                // The presenter applies the tapped item, then every row is redrawn so the
                // selection state refreshes.
                mPresenter.setOftenItem(position);
                oftenScoreAdapter.notifyDataSetChanged();
            });
        } else {
            oftenScoreAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setBundleParams(Bundle bundle) {
        // Picker values are stored both as a score and as a position. clickModePosition and
        // scoreOffsetPosition are the views' selected ids, not indexes into any list here.
        bundle.putBoolean("isClickScoreMode", rbClick.isChecked());
        bundle.putBoolean("isAutoSubmit", swAutosubmit.isChecked());
        bundle.putBoolean("isArrangeVertical", rbArrangeVertical.isChecked());
        bundle.putBoolean("isLeiJia", rbLeiJia.isChecked());
        bundle.putFloat("clickScore", ssvSetting1.getSelectedScore());
        bundle.putInt("clickModePosition", ssvSetting1.getmSelectedId());
        bundle.putFloat("scoreOffset", ssvSetting2.getSelectedScore());
        bundle.putInt("scoreOffsetPosition", ssvSetting2.getmSelectedId());
    }

    @Override
    public void showOffsetScore(float scoreOffset) {
        // Exact float match, and the last match wins. A value not in scores falls back to index 0.
        // For example, 0.5f selects 5, while 2.5f selects 0, which shows 1f.
        int id = 0;
        for (int i = 0; i < scores.length; i++) {
            if (scores[i] == scoreOffset) {
                id = i;
            }
        }
        ssvSetting2.setmSelectedId(id);
    }

    @Override
    public void initSetListener() {
        //设置监听
        ssvSetting2.setOnScoreListener(this);

        // Same bodies as in initSetData. Setting a listener replaces the earlier one, so whichever
        // method runs last is the one in effect. ssvSetting2 also routes its selections to
        // onScoreSelected.
        rgScoreMode.setOnCheckedChangeListener((group, checkedId) -> {
            if (swAutosubmit.isChecked()) {
                rbNormal.setChecked(true);
                Toast.makeText(this, "自动提交模式下不可点击打分", Toast.LENGTH_SHORT).show();
            } else {
                ssvSetting1.setAvailable(checkedId == R.id.rb_setting_click);
            }
        });

        swAutosubmit.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (rbClick.isChecked()) {
                swAutosubmit.setChecked(false);
                Toast.makeText(this, "点击打分模式下不可自动提交", Toast.LENGTH_SHORT).show();
            } else if (rbLeiJia.isChecked()) {
                swAutosubmit.setChecked(false);
                Toast.makeText(this, "累加打分模式下不可自动提交", Toast.LENGTH_SHORT).show();
            } else {
                ssvSetting1.setAvailable(false); // taps only in click mode, which is not chosen here
            }
        });
    }

    @Override
    public void setViewsStatus(boolean isAutoSubmit, int clickPosition, boolean isNormalMode, boolean isLeiJia, boolean isArrangeVertical, boolean isClickScoreMode) {
        // Later writes win, and each checked change fires the listeners above, which see the
        // switch state set here. Final picker availability: on in click mode, else off in LeiJia,
        // else !isNormalMode. For example, isNormalMode=false and isLeiJia=true first check click,
        // then LeiJia unchecks it, which leaves the picker off. The setAvailable on the next line
        // is always overridden.
        swAutosubmit.setChecked(isAutoSubmit);
        ssvSetting1.setAvailable(isAutoSubmit);
        // Position 0 leaves the picker's current selection unchanged.
        if (clickPosition != 0) {
            ssvSetting1.setmSelectedId(clickPosition);
        }
        rbNormal.setChecked(isNormalMode);
        rbClick.setChecked(!isNormalMode);
        ssvSetting1.setAvailable(!isNormalMode);

        if (isLeiJia) {
            rbLeiJia.setChecked(true);
            ssvSetting1.setAvailable(false);
        }

        if (isClickScoreMode) {
            rbClick.setChecked(true);
            ssvSetting1.setAvailable(true);
        }

        rbArrangeVertical.setChecked(isArrangeVertical);
        rbArrangeHorizontal.setChecked(!isArrangeVertical);
    }

    @Override
    public void onBackPressed() {
        exitSetting();
    }

    @OnClick({R.id.iv_setting_back, R.id.btn_setting_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back icon finishes without saving, unlike the system back key and confirm, which
            // both go through exitSetting.
            case R.id.iv_setting_back:
                finish();
                break;
            case R.id.btn_setting_confirm:
                if (orientationCheckedId != 0) {
                    mPresenter.saveOrientation(orientationCheckedId);
                }
                exitSetting();
                break;
        }
    }

    /**
     * 退出设置并保存
     */
    private void exitSetting() {
        // Saves before finishing, so the presenter still sees the live views.
        mPresenter.saveConfig();
        finishThis();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onScoreSelected(int viewId, int position, String data) {
        // Only the step picker is handled. data must parse as a float or parseFloat throws
        // NumberFormatException. The strip is then redrawn from the presenter's list.
        if (viewId == ssvSetting2.getId()) {
            //说明是点击了下方的控件
            mPresenter.updateOftenDataList(Float.parseFloat(data));
            showOftenScoreStrip(mPresenter.getOftenList());
        }
    }
}
