/*
 * Runs the marking settings screen: it reads preset values from the launching intent, shows them
 * on a switch, radio groups, step buttons and a horizontal list of score buttons from 0 to the
 * full mark, and hands the user's choices back as the activity result. The init methods set the
 * layout, bind views, attach click listeners and apply data, and initSetData uses the view fields
 * that initBindWidget fills. Fields man_fen, bc_fen and dataList are shared state. Each step
 * change rebuilds dataList through SetBuChangButton and BindData, and SetParames reads that list
 * together with the widget states when the back icon, OK button or Back key is pressed.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * 打分设置页面，这里会传过来一些预设的参数，在initSetData中根据传过来的参数
 * 来显示每个控件的状态
 */
public class YueJuanSheZhi extends BaseActivity implements View.OnClickListener, CustomAdapt {
    private ScoreSettingView ssv;
    private RecyclerView recyclerView;
    private YueJuanSheZhiRecycleAdapter shezhiRecycleAdapter;
    /**
     * One map per score button: "fen_bt" holds the score label, and "ifcheck" holds "1" when the
     * score is selected or "0" when it is not. BindData rebuilds the list from scratch, so every
     * step change clears all selections.
     */
    private List<Map<String, String>> dataList;
    private ImageView fanhui;
    private Switch zdtj_sw;
    private RadioButton putong_rb, dianji_rb, shu_rb, heng_rb;
    private Button bc1_bt, bc2_bt, bc3_bt, bc4_bt, bc5_bt, bc05_bt, bc15_bt, ok_bt;
    /**
     * Full mark and step size. The defaults of 15 and 1 apply only when the screen opens without
     * extras; otherwise the extras replace them.
     */
    private float man_fen = 15, bc_fen = (float) 1;
    //这个集合中存储的是所有步长设置按钮的引用，集合初始化在initBindWidget()方法中，设置是在SetBuChangButton()中
    private ArrayList<Button> lstBcBt;
    private RadioGroup rgDaFen, rgJiSuanMode;
    private RadioButton rbLeiJia, rbPinJie;

    //设置沉浸式
    @Override
    public void initSetContentView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        setContentView(R.layout.activity_yuejuan_shezhi);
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
        // The auto-submit switch is the view with id wlan.
        zdtj_sw = findViewById(R.id.wlan);
        putong_rb = findViewById(R.id.putong_rb);
        dianji_rb = findViewById(R.id.dianji_rb);
        shu_rb = findViewById(R.id.shu_rb);
        heng_rb = findViewById(R.id.heng_rb);
        rgDaFen = findViewById(R.id.dafen_rg);
        rgJiSuanMode = findViewById(R.id.jisuanmoshi_rg);
        rbLeiJia = findViewById(R.id.leijia_rb);
        rbPinJie = findViewById(R.id.pinjie_rb);

        rgDaFen = findViewById(R.id.dafen_rg);

        // SetBuChangButton resets the style of every button in this list before highlighting one,
        // so only buttons added here take part in that reset.
        lstBcBt = new ArrayList<Button>();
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
        //设置RecycleView的样式为横向，默认为纵向
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.addItemDecoration(new SpacesItemDecoration(0));
        recyclerView.setLayoutManager(layoutManager);
        ssv.init(this, 10, 0.5f);
        ssv.addItem();

        // Click scoring is refused while auto-submit is on: the group is pushed back to normal
        // scoring and a toast explains why. Otherwise the score view is usable only when click
        // scoring is chosen.
        rgDaFen.setOnCheckedChangeListener((group, checkedId) -> {
            if (zdtj_sw.isChecked()) {
                putong_rb.setChecked(true);
                Toast.makeText(this, "自动提交模式下不可点击打分", Toast.LENGTH_SHORT).show();
            } else {
                ssv.setAvailable(checkedId == R.id.dianji_rb);
            }
        });

        // In click scoring mode the calculation mode is forced back to accumulate, so concatenated
        // scores can't be combined with click scoring.
        rgJiSuanMode.setOnCheckedChangeListener((group, checkedId) -> {
            if (dianji_rb.isChecked()) {
                rbLeiJia.setChecked(true);
                Toast.makeText(this, "点击打分模式下不可拼接分数", Toast.LENGTH_SHORT).show();
            }
        });

        // Auto-submit can't be switched on while click scoring is selected. Otherwise the score
        // view is disabled whenever auto-submit is on.
        zdtj_sw.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (dianji_rb.isChecked()) {
                zdtj_sw.setChecked(false);
                Toast.makeText(this, "点击打分模式下不可自动提交", Toast.LENGTH_SHORT).show();
            } else {
                ssv.setAvailable(!isChecked);
            }
        });

        // The listeners above are attached before the extras are applied, so the setChecked calls
        // below pass through their rules. For example, restoring click mode after auto-submit has
        // been switched on gets pushed back to normal mode.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            man_fen = bundle.getFloat("man_fen");
            bc_fen = bundle.getFloat("bc_fen");
            int i = bundle.getInt("selected_id");
            zdtj_sw.setChecked(bundle.getBoolean("zdtj", false));
            // The putong/dianji branch below calls setAvailable again afterwards, so its value is
            // the one left in place.
            ssv.setAvailable(bundle.getBoolean("zdtj", false));
            if (i != 0) {
                ssv.setmSelectedId(i);
            }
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
            } else {
                rbPinJie.setChecked(true);
            }
            if (bundle.getBoolean("shu_rb")) {
                shu_rb.setChecked(true);
                heng_rb.setChecked(false);
            } else {
                shu_rb.setChecked(false);
                heng_rb.setChecked(true);
            }
            // Highlighting the matching step button also rebuilds dataList through BindData. Exact
            // float comparison works because every step, including 0.5 and 1.5, is exactly
            // representable. If bc_fen matches none of the seven values, no list is built here.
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
            //把传过来的已选分数标记为选中
            ArrayList<String> gftArr = bundle.getStringArrayList("gftArr");
            // Each entry whose label equals any passed score string is marked selected, with the
            // match done against the labels in BindData's format, so a passed "2" matches the
            // entry for 2.0. The loop works on the dataList that SetBuChangButton has just built.
            if (gftArr.size() > 0) {
                for (int i2 = 0; i2 < dataList.size(); i2++) {
                    for (int j2 = 0; j2 < gftArr.size(); j2++) {
                        if (dataList.get(i2).get("fen_bt").toString().equals(gftArr.get(j2).toString())) {
                            dataList.get(i2).put("ifcheck", "1");
                            break;
                        }
                    }
                }
                // A fresh adapter replaces the one BindData set, with the same toggle-on-click
                // behaviour. When gftArr is empty, the BindData adapter stays in place.
                shezhiRecycleAdapter = new YueJuanSheZhiRecycleAdapter(this, dataList);
                recyclerView.setAdapter(shezhiRecycleAdapter);
                if (shezhiRecycleAdapter != null) {
                    shezhiRecycleAdapter.setOnItemClickListener(new YueJuanSheZhiRecycleAdapter.OnItemClickListener() {
                        @Override
                        public void onClick(int pos) {
                            String fen = dataList.get(pos).get("fen_bt");
                            if (dataList.get(pos).get("ifcheck") != null) {
                                if (dataList.get(pos).get("ifcheck").equals("0")) {
                                    dataList.get(pos).put("ifcheck", "1");
                                } else {
                                    dataList.get(pos).put("ifcheck", "0");
                                }
                            }
                            shezhiRecycleAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        } else {
            // Without extras, the defaults 15 and 1 give 16 score buttons, from 0 to 15, and no
            // step button is highlighted.
            BindData();
        }
    }

    /**
     * Builds the labels 0, step, 2*step, ... while they stay below man_fen, then adds man_fen
     * itself, so the full mark appears exactly once even when it isn't a multiple of the step.
     * Example: man_fen 15 with bc_fen 4 gives 0, 4, 8, 12, 15; with bc_fen 5 the loop stops after
     * 10 and 15 is added once. bc_fen must be positive for the loop to end.
     */
    private void BindData() {
        dataList = new ArrayList<>();
        float zyfs = 0;
        while (zyfs < man_fen) {
            Map<String, String> map = new HashMap<>();
            // String.valueOf(4.0f) is "4.0" and the replace turns it into "4"; labels such as
            // "0.5" and "1.5" keep their decimals.
            map.put("fen_bt", String.valueOf(zyfs).replace(".0", ""));
            map.put("ifcheck", "0");
            dataList.add(map);
            zyfs += bc_fen;
        }
        Map<String, String> map = new HashMap<>();
        map.put("fen_bt", String.valueOf(man_fen).replace(".0", ""));
        map.put("ifcheck", "0");
        dataList.add(map);

        shezhiRecycleAdapter = new YueJuanSheZhiRecycleAdapter(this, dataList);
        recyclerView.setAdapter(shezhiRecycleAdapter);
        if (shezhiRecycleAdapter != null) {
            shezhiRecycleAdapter.setOnItemClickListener(new YueJuanSheZhiRecycleAdapter.OnItemClickListener() {
                @Override
                public void onClick(int pos) {
                    String fen = dataList.get(pos).get("fen_bt");
                    if (dataList.get(pos).get("ifcheck") != null) {
                        if (dataList.get(pos).get("ifcheck").equals("0")) {
                            dataList.get(pos).put("ifcheck", "1");
                        } else {
                            dataList.get(pos).put("ifcheck", "0");
                        }
                    }
                    shezhiRecycleAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    //点击事件
    @Override
    public void onClick(View v) {
        // The back icon and the OK button both return the settings. Each step button stores its
        // value in bc_fen and then rebuilds the list, which clears the selected scores.
        switch (v.getId()) {
            case R.id.fanhui:
            case R.id.ok_bt:
                SetParames();
                break;
            case R.id.bc1_bt:
                bc_fen = 1;
                SetBuChangButton(bc1_bt);
                break;
            case R.id.bc2_bt:
                bc_fen = 2;
                SetBuChangButton(bc2_bt);
                break;
            case R.id.bc3_bt:
                bc_fen = 3;
                SetBuChangButton(bc3_bt);
                break;
            case R.id.bc4_bt:
                bc_fen = 4;
                SetBuChangButton(bc4_bt);
                break;
            case R.id.bc5_bt:
                bc_fen = 5;
                SetBuChangButton(bc5_bt);
                break;
            case R.id.bc05_bt:
                bc_fen = (float) 0.5;
                SetBuChangButton(bc05_bt);
                break;
            case R.id.bc15_bt:
                bc_fen = 1.5f;
                SetBuChangButton(bc15_bt);
                break;
            default:
                break;
        }
    }

    /**
     * Collects the labels of selected entries into gftArr and unselected ones into gftArrNo,
     * leaving entries without an ifcheck value out of both. It then returns them with the switch,
     * radio and score view states, mostly under the keys initSetData reads, plus dianji_rb and
     * fenshu_dianji. man_fen is not among them, and the result code is 0.
     */
    private void SetParames() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        ArrayList<String> gftArr = new ArrayList<>(); //选中的集合
        ArrayList<String> gftArrNo = new ArrayList<>(); //未选中的集合
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).get("ifcheck") == null) {
                continue;
            }
            if (dataList.get(i).get("ifcheck").equals("1")) {
                gftArr.add(dataList.get(i).get("fen_bt"));
            }
        }
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).get("ifcheck") == null) {
                continue;
            }
            if (dataList.get(i).get("ifcheck").equals("0")) {
                gftArrNo.add(dataList.get(i).get("fen_bt"));
            }
        }
        bundle.putStringArrayList("gftArr", gftArr);
        bundle.putStringArrayList("gftArrNo", gftArrNo);
        bundle.putBoolean("zdtj", zdtj_sw.isChecked());
        bundle.putBoolean("putong_rb", putong_rb.isChecked());
        bundle.putBoolean("shu_rb", shu_rb.isChecked());
        bundle.putBoolean("dianji_rb", dianji_rb.isChecked());
        bundle.putBoolean("leijia_rb", rbLeiJia.isChecked());
        bundle.putFloat("fenshu_dianji", ssv.getSelectedScore());
        bundle.putInt("selected_id", ssv.getmSelectedId());
        bundle.putFloat("bc_fen", bc_fen);
        intent.putExtras(bundle);
        this.setResult(0, intent);
        this.finish();
    }

    //更改点击按钮效果
    private void SetBuChangButton(Button button) {
        // Resets all seven step buttons to the unselected style before marking the chosen one, so
        // exactly one is highlighted. The BindData call at the end discards any score selections.
        for (int i = 0; i < lstBcBt.size(); i++) {
            lstBcBt.get(i).setBackgroundResource(R.drawable.bt_bg_yuejuan_shezhi_noselectfen);
            lstBcBt.get(i).setTextColor(Color.parseColor("#333333"));
        }
        button.setBackgroundResource(R.drawable.bt_bg_yuejuan_shezhi_selectfen);
        button.setTextColor(Color.parseColor("#FBFEFF"));
        BindData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The Back key returns the settings the same way the OK button does. Returning true keeps
        // the default Back handling, which would close the screen without this result, from
        // running.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                SetParames();
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * AndroidAutoSize adapts this screen to a design 360 dp tall, because isBaseOnWidth returns
     * false.
     */
    @Override
    public float getSizeInDp() {
        return 360;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
