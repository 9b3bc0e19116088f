/*
 * Runs a marking-settings screen where the user picks a score step and ticks scores from zero up
 * to the full mark in a horizontal list. It also sets plain, click or cumulative scoring, vertical
 * or horizontal layout, and an auto-submit switch. With extras, initSetData restores the earlier
 * choices from them; without extras it builds the list from the default full mark 15 and step 1.
 * Every step change rebuilds dataList, which the adapter and SetParames share, so ticks are
 * cleared. The back arrow, the done button and the hardware back key all end in SetParames, which
 * packs the choices into the result and finishes.
 */
package com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanset;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldelia.basemodellibrary.Activity.BaseActivity;
import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.adapter.YueJuanSheZhiRecycleAdapter;
import com.eldelia.shoujiyuejuan.view.ScoreSettingView;
import com.eldelia.shoujiyuejuan.view.SpacesItemDecoration;
import com.eldelia.skmvp.base.BaseApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.internal.CustomAdapt;

public class YueJuanSheZhi2 extends BaseActivity implements View.OnClickListener, CustomAdapt {
    private ScoreSettingView ssv;
    private RecyclerView recyclerView;
    private YueJuanSheZhiRecycleAdapter shezhiRecycleAdapter;
    /**
     * Each entry holds "fen_bt", the score label shown, and "ifcheck", which is "1" when ticked
     * and "0" otherwise; the list stays null until BindData runs.
     */
    private List<Map<String, String>> dataList;
    private ImageView fanhui;
    private Button bc1_bt, bc2_bt, bc3_bt, bc4_bt, bc5_bt, bc05_bt, bc15_bt, ok_bt;
    /**
     * The seven step buttons, kept together so SetBuChangButton can reset all of them before
     * highlighting one.
     */
    private ArrayList<Button> lstBcBt;
    /**
     * Full mark and step; BindData lists scores from 0 up to man_fen in steps of bc_fen.
     */
    private float man_fen = (float) 15.0, bc_fen = (float) 1.0;
    private Switch zdtj_sw;
    private RadioButton putong_rb, dianji_rb, shu_rb, heng_rb, rbLeiJia;
    private RadioGroup rgDaFen;

    @Override
    public void initSetContentView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_yuejuan_shezhi2);
        ((BaseApplication) getApplicationContext()).addActivity(YueJuanSheZhi2.this);
    }

    @Override
    public void initBindWidget() {
        ssv = findViewById(R.id.fsv_setting);
        recyclerView = findViewById(R.id.recyclerview);
        fanhui = findViewById(R.id.fanhui);
        bc1_bt = findViewById(R.id.bc1_bt);
        bc2_bt = findViewById(R.id.bc2_bt);
        bc3_bt = findViewById(R.id.bc3_bt);
        bc4_bt = findViewById(R.id.bc4_bt);
        bc5_bt = findViewById(R.id.bc5_bt);
        bc05_bt = findViewById(R.id.bc05_bt);
        bc15_bt = findViewById(R.id.bc15_bt);
        zdtj_sw = findViewById(R.id.wlan);
        putong_rb = findViewById(R.id.putong_rb);
        dianji_rb = findViewById(R.id.dianji_rb);
        shu_rb = findViewById(R.id.shu_rb);
        heng_rb = findViewById(R.id.heng_rb);
        rgDaFen = findViewById(R.id.dafen_rg);
        rbLeiJia = findViewById(R.id.leijia_rb);
        rgDaFen = findViewById(R.id.dafen_rg);
        lstBcBt = new ArrayList<>();
        lstBcBt.add(bc1_bt);
        lstBcBt.add(bc2_bt);
        lstBcBt.add(bc3_bt);
        lstBcBt.add(bc4_bt);
        lstBcBt.add(bc5_bt);
        lstBcBt.add(bc05_bt);
        lstBcBt.add(bc15_bt);
        ok_bt = findViewById(R.id.ok_bt);
    }

    @Override
    public void initSetListener() {
        // The back arrow, the seven step buttons and done all route into onClick; the radio group,
        // the switch and the list items get their listeners in initSetData.
        fanhui.setOnClickListener(this);
        bc1_bt.setOnClickListener(this);
        bc2_bt.setOnClickListener(this);
        bc3_bt.setOnClickListener(this);
        bc4_bt.setOnClickListener(this);
        bc5_bt.setOnClickListener(this);
        bc05_bt.setOnClickListener(this);
        bc15_bt.setOnClickListener(this);
        ok_bt.setOnClickListener(this);
    }

    @Override
    public void initSetData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);//设置为横向滑动
        recyclerView.addItemDecoration(new SpacesItemDecoration(0));
        recyclerView.setLayoutManager(layoutManager);
        // ssv is set up here, before the listeners and the restore code below call setAvailable
        // and setmSelectedId on it.
        ssv.init(this, 10, 0.5f);
        ssv.addItem();

        // Click scoring and auto-submit exclude each other: while the switch is on, any scoring
        // choice is forced back to plain with a toast; otherwise taps on ssv are enabled only when
        // click scoring is chosen.
        rgDaFen.setOnCheckedChangeListener((group, checkedId) -> {
            if (zdtj_sw.isChecked()){
                putong_rb.setChecked(true);
                Toast.makeText(this,"自动提交模式下不可点击打分",Toast.LENGTH_SHORT).show();
            }else {
                ssv.setAvailable(checkedId == R.id.dianji_rb);
            }
        });

        // The switch can stay on only under plain scoring: turning it on while click or cumulative
        // scoring is chosen flips it straight back off with a toast.
        zdtj_sw.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (dianji_rb.isChecked()) {
                zdtj_sw.setChecked(false);
                Toast.makeText(YueJuanSheZhi2.this, "点击打分模式下不可自动提交", Toast.LENGTH_SHORT).show();
            } else {
                if (rbLeiJia.isChecked()) {
                    zdtj_sw.setChecked(false);
                    Toast.makeText(YueJuanSheZhi2.this, "累加打分模式下不可自动提交", Toast.LENGTH_SHORT).show();
                } else {
                    ssv.setAvailable(false); // taps only in click mode, which is not chosen here
                }
            }
        });

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing key reads as 0; a step of 0 matches none of the step buttons below, so
            // BindData is not reached from it.
            man_fen = bundle.getFloat("man_fen");
            bc_fen = bundle.getFloat("bc_fen");

            int iSelectedId = bundle.getInt("selected_id");
            // Restoring the switch fires its listener now, before the saved radio choices below
            // are applied, so that listener checks the radio states as they stand at this point.
            zdtj_sw.setChecked(bundle.getBoolean("zdtj", false));
            ssv.setAvailable(bundle.getBoolean("zdtj", false));
            if (iSelectedId != 0) {
                ssv.setmSelectedId(iSelectedId);
            }
            // The scoring choice settles ssv availability last: plain disables taps, any other
            // saved value selects click scoring and enables them, and a saved cumulative choice
            // below disables them again.
            if (bundle.getBoolean("putong_rb")) {
                putong_rb.setChecked(true);
                dianji_rb.setChecked(false);
                ssv.setAvailable(false);
            } else {
                putong_rb.setChecked(false);
                dianji_rb.setChecked(true);
                ssv.setAvailable(true);
            }

            if (bundle.getBoolean("leijia_rb")) {
                rbLeiJia.setChecked(true);
                ssv.setAvailable(false);
            }

            if (bundle.getBoolean("shu_rb")) {
                shu_rb.setChecked(true);
                heng_rb.setChecked(false);
            } else {
                shu_rb.setChecked(false);
                heng_rb.setChecked(true);
            }

            // Exact float comparison works because all seven steps, 0.5 and 1.5 included, are
            // exactly representable; a saved 1.5 selects bc15_bt. Highlighting also runs BindData,
            // so dataList is rebuilt with nothing ticked before the saved ticks are applied.
            if (bc_fen == 1) {
                SetBuChangButton(bc1_bt);
            } else if (bc_fen == 2) {
                SetBuChangButton(bc2_bt);
            } else if (bc_fen == 3) {
                SetBuChangButton(bc3_bt);
            } else if (bc_fen == 4) {
                SetBuChangButton(bc4_bt);
            } else if (bc_fen == 5) {
                SetBuChangButton(bc5_bt);
            } else if (bc_fen == (float) 0.5) {
                SetBuChangButton(bc05_bt);
            } else if (bc_fen == (float) 1.5) {
                SetBuChangButton(bc15_bt);
            }

            ArrayList<String> gftArr = bundle.getStringArrayList("gftArr");
            // Each entry is ticked as soon as one saved label equals its own; with full mark 15,
            // step 1 and saved ["0","15"], the first and last of 16 entries are ticked. Saved
            // labels not in the rebuilt list are ignored.
            if (gftArr.size() > 0) {
                for (int i = 0; i < dataList.size(); i++) {
                    for (int j = 0; j < gftArr.size(); j++) {
                        if (dataList.get(i).get("fen_bt").toString().equals(gftArr.get(j).toString())) {
                            dataList.get(i).put("ifcheck", "1");
                            break;
                        }
                    }
                }
                // A fresh adapter replaces the one BindData attached, so the click listener must
                // be set again; when no ticks were saved, the BindData adapter and its listener
                // stay in place.
                shezhiRecycleAdapter = new YueJuanSheZhiRecycleAdapter(this, dataList);
                recyclerView.setAdapter(shezhiRecycleAdapter);
                if (shezhiRecycleAdapter != null) {
                    //设置item的点击事件
                    shezhiRecycleAdapter.setOnItemClickListener(new YueJuanSheZhiRecycleAdapter.OnItemClickListener() {
                        @Override
                        public void onClick(int position) {
                            String fen = dataList.get(position).get("fen_bt");
                            // A click toggles the entry between "0" and "1", and entries without
                            // "ifcheck" are left alone.
                            if (dataList.get(position).get("ifcheck") != null) {
                                if (dataList.get(position).get("ifcheck").equals("0")) {
                                    dataList.get(position).put("ifcheck", "1");
                                } else {
                                    dataList.get(position).put("ifcheck", "0");
                                }
                            }
                            shezhiRecycleAdapter.notifyDataSetChanged();    //更新所有数据
                        }
                    });
                }
            }
        } else {
            BindData();
        }
    }

    //绑定适配器
    private void BindData() {
        // Rebuilds dataList from scratch with every entry unticked, dropping ".0" from labels:
        // full mark 15 with step 1 gives "0" to "14" and then "15", 16 entries; step 2 gives
        // "0","2",…,"14","15"; step 0.5 gives "0","0.5","1",…,"14.5","15". The loop stops below
        // man_fen, so the full mark is never listed twice. The loop ends only if bc_fen is above
        // zero.
        dataList = new ArrayList<>();
        for (float i = 0; i < man_fen; i += bc_fen) {
            Map<String, String> map = new HashMap<>();
            map.put("fen_bt", String.valueOf(i).replace(".0", ""));
            map.put("ifcheck", "0");
            dataList.add(map);
        }
        //放入满分
        Map<String, String> map = new HashMap<>();
        map.put("fen_bt", String.valueOf(man_fen).replace(".0", ""));
        map.put("ifcheck", "0");
        dataList.add(map);

        shezhiRecycleAdapter = new YueJuanSheZhiRecycleAdapter(this, dataList);
        recyclerView.setAdapter(shezhiRecycleAdapter);
        if (shezhiRecycleAdapter != null) {
            //设置item的点击事件
            shezhiRecycleAdapter.setOnItemClickListener(new YueJuanSheZhiRecycleAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    String fen = dataList.get(position).get("fen_bt");
                    // Same toggle as in initSetData; both write into dataList, which SetParames
                    // reads back.
                    if (dataList.get(position).get("ifcheck") != null) {
                        if (dataList.get(position).get("ifcheck").equals("0")) {
                            dataList.get(position).put("ifcheck", "1");
                        } else {
                            dataList.get(position).put("ifcheck", "0");
                        }
                    }
                    shezhiRecycleAdapter.notifyDataSetChanged();    //更新所有数据
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // The back arrow and done save and close the same way. Each step button stores its step
        // and calls SetBuChangButton, which rebuilds the list and so clears every tick.
        switch (v.getId()) {
            case R.id.fanhui://返回
                SetParames();
                break;
            case R.id.ok_bt://完成
                SetParames();
                break;
            case R.id.bc1_bt://1分
                bc_fen = (float) 1.0;
                SetBuChangButton(bc1_bt);
                break;
            case R.id.bc2_bt://2分
                bc_fen = (float) 2.0;
                SetBuChangButton(bc2_bt);
                break;
            case R.id.bc3_bt://3分
                bc_fen = (float) 3.0;
                SetBuChangButton(bc3_bt);
                break;
            case R.id.bc4_bt://4分
                bc_fen = (float) 4.0;
                SetBuChangButton(bc4_bt);
                break;
            case R.id.bc5_bt://5分
                bc_fen = (float) 5.0;
                SetBuChangButton(bc5_bt);
                break;
            case R.id.bc05_bt://0_5分
                bc_fen = (float) 0.5;
                SetBuChangButton(bc05_bt);
                break;
            case R.id.bc15_bt://1_5分
                bc_fen = (float) 1.5;
                SetBuChangButton(bc15_bt);
                break;
        }
    }

    //设置参数
    private void SetParames() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        ArrayList<String> gftArr = new ArrayList<>();
        ArrayList<String> gftArrNo = new ArrayList<>();
        // The first pass collects ticked labels and the second the unticked ones, each in list
        // order; an entry with no "ifcheck" goes in neither.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).get("ifcheck") != null) {
                if (dataList.get(i).get("ifcheck").equals("1")) {
                    gftArr.add(dataList.get(i).get("fen_bt"));
                }
            }
        }
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).get("ifcheck") != null) {
                if (dataList.get(i).get("ifcheck").equals("0")) {
                    gftArrNo.add(dataList.get(i).get("fen_bt"));
                }
            }
        }

        bundle.putStringArrayList("gftArr", gftArr);
        bundle.putStringArrayList("gftArrNo", gftArrNo);
        bundle.putBoolean("zdtj", zdtj_sw.isChecked());
        bundle.putBoolean("putong_rb", putong_rb.isChecked());
        bundle.putBoolean("shu_rb", shu_rb.isChecked());
        bundle.putBoolean("dianji_rb", dianji_rb.isChecked());
        bundle.putBoolean("leijia_rb", rbLeiJia.isChecked());
        // ssv's selected score and id are returned whatever scoring mode is chosen; man_fen is not
        // written back.
        bundle.putFloat("fenshu_dianji", ssv.getSelectedScore());
        bundle.putInt("selected_id", ssv.getmSelectedId());
        bundle.putFloat("bc_fen", bc_fen);
        intent.putExtras(bundle);
        // Result code 0 equals Activity.RESULT_CANCELED, so the caller receives these extras under
        // that code.
        setResult(0, intent);
        finish();
    }

    //设置步长按钮
    private void SetBuChangButton(Button obj) {
        //清空
        for (int i = 0; i < this.lstBcBt.size(); i++) {
            // Every step button is reset to the unselected background and dark text first, so
            // exactly one stays highlighted.
            lstBcBt.get(i).setBackgroundResource(R.drawable.bt_bg_yuejuan_shezhi_noselectfen);
            lstBcBt.get(i).setTextColor(Color.parseColor("#333333"));
        }
        //改变选中项
        obj.setBackgroundResource(R.drawable.bt_bg_yuejuan_shezhi_selectfen);
        obj.setTextColor(Color.parseColor("#FBFEFF"));

        // Rebuilding here ties the list to the new step, and any earlier ticks are lost.
        BindData();
    }

    //监听物理返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key and stops the default finish, so SetParames
        // delivers the result instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SetParames();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public float getSizeInDp() {
        // With isBaseOnWidth false, AutoSize scales this screen against its height, treated as
        // 360dp.
        return 360;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
