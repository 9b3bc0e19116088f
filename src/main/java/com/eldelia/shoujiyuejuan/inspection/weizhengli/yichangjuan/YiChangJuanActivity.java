/*
 * Scoring screen that loads a question's sub-score layout, fetches one paper at a time with its
 * images, and lets the user fill one score box per sub-question before submitting. initSetData
 * starts the chain: getXiaoTiXiFen builds the score boxes and quick-score list, then BindOnePaper
 * fetches a paper, then GetAllPicure loads its pictures into the pager. The keypad and the
 * quick-score list both write into the box whose index is in tagId. SubmitScore sends the scores,
 * and its response carries the next paper, so the same fetch steps repeat until the server returns
 * row id "-2000".
 */
package com.eldelia.shoujiyuejuan.inspection.weizhengli.yichangjuan;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.orhanobut.logger.Logger;
import com.eldelia.basemodellibrary.okhttp.listener.DisposeDataListener;
import com.eldelia.basemodellibrary.utils.ExceptionModel;
import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.common.Config;
import com.eldelia.shoujiyuejuan.common.User;
import com.eldelia.shoujiyuejuan.data.bean.HomeQueryBean2;
import com.eldelia.shoujiyuejuan.data.bean.UserInfo;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.bean.YiChangTeaBean;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.adapter.YueJuanSheZhiRecycleAdapter;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.base.BaseYueJuanActivity;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.network.RequestCenter;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.photoview.PhotoView;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.ultraviewpager.UltraViewPager;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.yichangjuan.model.YiChangImageModel;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong.model.GetTestPaperModel;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong.model.GetXiaoTiXiFenModel;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong.model.UltraPagerAdapter;
import com.eldelia.shoujiyuejuan.utils.CommonExitUtil;
import com.eldelia.shoujiyuejuan.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Activity is its own click listener, so keypad buttons, the back icon, the submit view and
 * the generated sub-score containers all go through onClick.
 */
public class YiChangJuanActivity extends BaseYueJuanActivity implements View.OnClickListener {
    private LinearLayout viewpager_ll;
    private ViewGroup root_rl;
    private ImageView fanhui_iv;
    private TextView tihao_tv, zongfen_tv, weiyue_tv;
    Button fen0_bt, fen1_bt, fen2_bt, fen3_bt, fen4_bt, fen5_bt, fen6_bt, fen7_bt, fen8_bt, fen9_bt;
    Button manfen_bt, lingfen_bt, dian5_bt;
    Button tijiao_bt;
    Button x_bt;
    /**
     * Shared working reference to a sub-score box; the keypad handler, the quick-score list
     * callback and SubmitScore each reassign it by looking up a tag before using it.
     */
    private TextView editText;
    EditText fen_ed;
    TextView show_tv;      //本题阅卷完成
    private LinearLayout xiaotixifen_ll;

    /**
     * The question and server fields below are read from the intent extras in initSetData and
     * passed through unchanged to every request.
     */
    private String choiceName;
    private String teaCode;     //题目代码
    private String teaScore;    //题目总分
    private String teaName;     //题目名称
    private String subId;
    private String dbServer;    //服务器名称
    private String dbName;      //数据库名称
    private String userName;    //用户名
    private String picstoreflag;
    /**
     * Defaults to "1" but is replaced from the HomeQueryBean2 extra when extras are present.
     */
    private String storeSign = "1";
    private List<String> tupianList;
    View yuejuanwancheng;
    private UltraViewPager ultraViewPager;
    /**
     * Rebuilt from the adapter's view list each time a paper's pictures load.
     */
    List<PhotoView> photoViewList;
    private UltraPagerAdapter ultraPagerAdapter;
    private String guId, token, userCode;
    private String getMode = "5";
    /**
     * Index of the selected sub-score box; box i has tag i (an Integer) and its container has tag
     * "k_" + i (a String), and findViewWithTag compares tags with equals, so the two never match
     * each other.
     */
    private int tagId = 0;
    /**
     * Replaced by the number of ";" segments in the sub-score detail once it loads; loops up to it
     * skip indexes whose boxes were never built.
     */
    private int xfCount = 1;  //默认小题有多少个
    /**
     * "-1" until the first paper arrives and "-2000" once no paper is left; SubmitScore refuses to
     * send while it holds either value or is empty.
     */
    private String rowId = "-1";
    private String teapos = "1";
    private String examcode = "";
    private String pantS = "1.0";  //查看图片时比例
    private String doubleflag = "1";
    /**
     * Starts at -1 and becomes the largest sub-question maximum; it is the top value of the
     * quick-score list.
     */
    private float maxScore = -1;
    /**
     * With a step of 1 and a maximum of 3 the quick-score list is 0, 1, 2, 3.
     */
    private float bc_fen = 1;      //给分框分值步长
    private List<Map<String, String>> dataList;
    private YueJuanSheZhiRecycleAdapter shezhiRecycleAdapter;

    private String filePath;        //试卷路径
    private String paperNum = "1";
    private String fileServer = ""; //文件服务器
    private String imagePath;       //文件路径
    private String teacherGroup = ""; //小组id
    private String redisIp;   //redis缓存地址
    private String roleflag = "0";
    private String teadoubleflag = "1";
    private String picName;
    private String teachRoleId;
    private String teachRole;
    private String imgcut;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yichangshijuan;
    }

    @Override
    public void initBindWidget() {

        // The scoring panel and the completion overlay are separate included layouts, so their
        // children are looked up inside those views rather than on the Activity.
        viewpager_ll = findViewById(R.id.viewpager_ll);
        root_rl = findViewById(R.id.root_rl);
        fanhui_iv = findViewById(R.id.fanhui_iv);
        tihao_tv = findViewById(R.id.tihao_tv);
        zongfen_tv = findViewById(R.id.zongfen_tv);
        weiyue_tv = findViewById(R.id.weiyue_tv);
        xiaotixifen_ll = findViewById(R.id.xiaotixifen_ll);
        recyclerview_gft = findViewById(R.id.recyclerview_gft);
        tijiao_tv = findViewById(R.id.tijiao_tv);
        viewGeiFenBan = findViewById(R.id.geifenban);

        fen0_bt = viewGeiFenBan.findViewById(R.id.btn_board_0);
        fen1_bt = viewGeiFenBan.findViewById(R.id.btn_board_1);
        fen2_bt = viewGeiFenBan.findViewById(R.id.btn_board_2);
        fen3_bt = viewGeiFenBan.findViewById(R.id.btn_board_3);
        fen4_bt = viewGeiFenBan.findViewById(R.id.btn_board_4);
        fen5_bt = viewGeiFenBan.findViewById(R.id.btn_board_5);
        fen6_bt = viewGeiFenBan.findViewById(R.id.btn_board_6);
        fen7_bt = viewGeiFenBan.findViewById(R.id.btn_board_7);
        fen8_bt = viewGeiFenBan.findViewById(R.id.btn_board_8);
        fen9_bt = viewGeiFenBan.findViewById(R.id.btn_board_9);
        manfen_bt = viewGeiFenBan.findViewById(R.id.btn_board_full);
        lingfen_bt = viewGeiFenBan.findViewById(R.id.btn_board_zero);
        dian5_bt = viewGeiFenBan.findViewById(R.id.btn_board_half);
        tijiao_bt = viewGeiFenBan.findViewById(R.id.tijiao_bt);
        x_bt = viewGeiFenBan.findViewById(R.id.x_bt);
        fen_ed = viewGeiFenBan.findViewById(R.id.fen_ed);
        // The score mirror is not focusable, so a score can be entered only through the keypad
        // buttons or the quick-score list.
        fen_ed.setFocusable(false);

        yuejuanwancheng = findViewById(R.id.yuejuanwancheng);
        show_tv = yuejuanwancheng.findViewById(R.id.show_tv);
        show_tv.setText("本题异常卷处理完成");
    }

    //给分框的数据初始化
    private void InitDataOfgft(float qvalue) {
        // Builds the quick-score list from 0 up to qvalue in steps of bc_fen, then always appends
        // qvalue itself so the maximum can be picked even when the step does not land on it.
        // Example: qvalue 2.5 with step 1 gives "0", "1", "2", "2.5"; qvalue 3 gives "0", "1",
        // "2", "3". If qvalue is still -1, the loop does not run and the list holds only "-1".
        LinearLayoutManager mLayourManager = new LinearLayoutManager(this);
        recyclerview_gft.addItemDecoration(new SpacesItemDecoration(0));
        recyclerview_gft.setLayoutManager(mLayourManager);

        dataList = new ArrayList<>();
        for (float i = 0; i < qvalue; ) {
            Map<String, String> map = new HashMap<>();
            // String.valueOf on a float gives "2.0", so removing ".0" shows whole numbers as "2".
            map.put("fen_bt", String.valueOf(i).replace(".0", ""));
            map.put("checked", "0");
            dataList.add(map);
            i = i + bc_fen;
        }
        Map<String, String> map = new HashMap<>();
        map.put("fen_bt", String.valueOf(qvalue).replace(".0", ""));
        map.put("checked", "0");
        dataList.add(map);

        shezhiRecycleAdapter = new YueJuanSheZhiRecycleAdapter(this, dataList);
        recyclerview_gft.setAdapter(shezhiRecycleAdapter);

        if (shezhiRecycleAdapter != null) {
            shezhiRecycleAdapter.setOnItemClickListener(new YueJuanSheZhiRecycleAdapter.OnItemClickListener() {
                @Override
                public void onClick(int i) {
                    // Picking a value fills the selected box, refusing it if it exceeds that box's
                    // maximum, which is read back from the hint text such as "3分".
                    String fen_bt = dataList.get(i).get("fen_bt");

                    //给题的小题分赋值
                    editText = xiaotixifen_ll.findViewWithTag(tagId);
                    if (editText == null) {
                        return;
                    }
                    String substring = editText.getHint().toString().replace("分", "");
                    if (Float.parseFloat(fen_bt) > Float.parseFloat(substring)) {
                        showToast("给分不能超过小题分满分");
                        return;
                    }
                    editText.setText(fen_bt);
                    // After filling any box but the last, selection moves to the next index and
                    // only that container is highlighted, so repeated picks fill the boxes in
                    // order. The keypad mirror fen_ed is not updated on this path.
                    if (tagId < xfCount - 1) {
                        tagId++;
                        for (int j = 0; j < xfCount; j++) {
                            LinearLayout k_Ll = xiaotixifen_ll.findViewWithTag("k_" + String.valueOf(j));
                            if (k_Ll == null) {
                                continue;
                            }
                            if (j == tagId) {
                                k_Ll.setBackground(getResources().getDrawable(R.drawable.bt_rect_select_e));
                            } else {
                                k_Ll.setBackground(getResources().getDrawable(R.drawable.bt_rect_unselect_e));
                            }
                        }
                    }

                }
            });
        }


    }

    @Override
    public void initSetListener() {
        fanhui_iv.setOnClickListener(this);
        fen0_bt.setOnClickListener(this);
        fen1_bt.setOnClickListener(this);
        fen2_bt.setOnClickListener(this);
        fen3_bt.setOnClickListener(this);
        fen4_bt.setOnClickListener(this);
        fen5_bt.setOnClickListener(this);
        fen6_bt.setOnClickListener(this);
        fen7_bt.setOnClickListener(this);
        fen8_bt.setOnClickListener(this);
        fen9_bt.setOnClickListener(this);
        manfen_bt.setOnClickListener(this);
        lingfen_bt.setOnClickListener(this);
        dian5_bt.setOnClickListener(this);
        x_bt.setOnClickListener(this);
        tijiao_bt.setOnClickListener(this);
        if (tijiao_tv != null) {
            tijiao_tv.setOnClickListener(this);
        }

    }

    @Override
    public void onClick(View view) {
        // The generated sub-score containers share this listener, so the clicked view is first
        // compared with each "k_" container; a match only moves the selection and highlight, then
        // returns before the button handling below.
        int ntag = -1;
        for (int i = 0; i < xfCount; i++) {
            View childAt = root_rl.findViewWithTag("k_" + String.valueOf(i));
            if (view == childAt) {
                ntag = i;
                tagId = ntag;
                break;
            }
        }
        //点击小题给分框获取焦点
        if (ntag != -1) {
            //标识背景那块
            for (int i = 0; i < xfCount; i++) {
                LinearLayout ttView = root_rl.findViewWithTag("k_" + String.valueOf(i));
                if (ttView == null) {
                    continue;
                }
                if (i == ntag) {
                    ttView.setBackground(getResources().getDrawable(R.drawable.bt_rect_select_e));
                } else {
                    ttView.setBackground(getResources().getDrawable(R.drawable.bt_rect_unselect_e));
                }
            }
            return;
        }

        // The submit view has no case in the switch below, so after SubmitScore the switch finds
        // no matching id.
        if (view == tijiao_tv) {
            SubmitScore();
        }
        if (view == fanhui_iv) {
            // safeExit's request runs in the background and nothing waits for its reply, so the
            // screen closes right away.
            safeExit();
            finish();
        } else {
            switch (view.getId()) {
                // Every keypad button calls BindScoreOfGfb with isDian5 false, so the additive
                // input branch there is not reached from these buttons.
                case R.id.btn_board_0://分数开始键盘输入
                    BindScoreOfGfb("0", false);
                    break;
                case R.id.btn_board_1:
                    BindScoreOfGfb("1", false);
                    break;
                case R.id.btn_board_2:
                    BindScoreOfGfb("2", false);
                    break;
                case R.id.btn_board_3:
                    BindScoreOfGfb("3", false);
                    break;
                case R.id.btn_board_4:
                    BindScoreOfGfb("4", false);
                    break;
                case R.id.btn_board_5:
                    BindScoreOfGfb("5", false);
                    break;
                case R.id.btn_board_6:
                    BindScoreOfGfb("6", false);
                    break;
                case R.id.btn_board_7:
                    BindScoreOfGfb("7", false);
                    break;
                case R.id.btn_board_8:
                    BindScoreOfGfb("8", false);
                    break;
                case R.id.btn_board_9:
                    BindScoreOfGfb("9", false);
                    break;
                case R.id.btn_board_full: //满分
                    BindScoreOfGfb("man", false);
                    break;
                case R.id.btn_board_half:
                    BindScoreOfGfb(".5", false);
                    break;
                case R.id.btn_board_zero: //零分
                    BindScoreOfGfb("ling", false);
                    break;
                case R.id.x_bt: //删除
                    BindScoreOfGfb("del", false);
                    break;

                case R.id.tijiao_bt:
                    //提交分数
                    SubmitScore();
                    break;

            }
        }

    }

    //提交分数
    private void SubmitScore() {
        // "-2000" marks that no paper is left (see BindOnePaper). An empty id, or "-1" before the
        // first paper arrives, also blocks submission.
        if (rowId.equals("") || rowId.equals("-1") || rowId.equals("-2000")) {
            showToast("当前无待提交试卷");
            return;
        }

        //先清空所有小题的背景颜色
        for (int k = 0; k < xfCount; k++) {
            // All highlights are cleared first so that only the box that fails a check below stays
            // marked.
            LinearLayout ttView = xiaotixifen_ll.findViewWithTag("k_" + String.valueOf(k));
            if (ttView != null) {
                ttView.setBackground(getResources().getDrawable(R.drawable.bt_rect_unselect_e));
            }

        }
        float qslen = 0;
        String totalscore = "";
        //再拼接小题分 判断是否给分
        for (int i = 0; i < xfCount; i++) {
            // Boxes are checked in index order and the first one that is empty or above its
            // maximum is highlighted and stops the submission. Example: boxes holding "2" and
            // "1.5" give a total qslen of 3.5 and a totalscore of "2,1.5".
            editText = xiaotixifen_ll.findViewWithTag(i);
            if (editText != null) {
                String substring = editText.getHint().toString().replace("分", "");
                String trim = editText.getText().toString().trim();
                if (trim.equals("")) {
                    LinearLayout ttView = xiaotixifen_ll.findViewWithTag("k_" + String.valueOf(i));
                    if (ttView != null) {
                        ttView.setBackground(getResources().getDrawable(R.drawable.bt_rect_select_e));
                    }
                    showToast("全部给分框打分后，才可提交分数！");
                    return;
                }

                if (Float.parseFloat(trim) > Float.parseFloat(substring)) {
                    LinearLayout ttView = xiaotixifen_ll.findViewWithTag("k_" + String.valueOf(i));
                    if (ttView != null) {
                        ttView.setBackground(getResources().getDrawable(R.drawable.bt_rect_select_e));
                    }
                    showToast("给分不能超过小题分满分");
                    return;
                }
                qslen += Float.parseFloat(trim);
                totalscore += trim + ",";
            }

        }
        // Empty when no score box exists at all, for example before the sub-score layout has
        // loaded.
        if (TextUtils.isEmpty(totalscore)) {
            showToast("分数无效！");
            return;
        }
        if (totalscore.endsWith(",")) {
            totalscore = totalscore.substring(0, totalscore.length() - 1);
        }

        showProgress();
        // The response to the submission also holds the next paper, so no separate BindOnePaper
        // call follows.
        RequestCenter.PutYiChangRating(fileServer, guId, userCode, subId, teaCode, dbServer, dbName, teacherGroup, getMode, choiceName, token, userName, teapos, rowId, String.valueOf(qslen), totalscore, "1", "0", "0", "0", filePath, examcode, picstoreflag, redisIp, roleflag, teadoubleflag, doubleflag, new DisposeDataListener() {
            @Override
            public void onSuccess(Object data) {
                hideProgress();
                // Boxes are cleared and the first container is re-highlighted, matching tagId
                // being reset to 0 below.
                for (int i = 0; i < xfCount; i++) {
                    editText = xiaotixifen_ll.findViewWithTag(i);
                    if (editText != null) {
                        editText.setText("");
                    }
                    LinearLayout ttView = xiaotixifen_ll.findViewWithTag("k_" + String.valueOf(i));
                    if (ttView != null) {
                        if (i == 0) {
                            ttView.setBackground(getResources().getDrawable(R.drawable.bt_rect_select_e));
                        } else {
                            ttView.setBackground(getResources().getDrawable(R.drawable.bt_rect_unselect_e));
                        }
                    }
                }

                fen_ed.setText("");
                GetTestPaperModel responseBean = (GetTestPaperModel) data;
                rowId = responseBean.getContent().getId();
                // Unlike BindOnePaper, doubleflag is read here before the "-2000" check, so it is
                // updated even when no paper is left.
                doubleflag = responseBean.getContent().getDoubleflag();
                if (rowId.equals("-2000")) {
                    //阅卷完成提示显示
                    weiyue_tv.setText("0");
                    yuejuanwancheng.setVisibility(View.VISIBLE);
                } else {
                    tagId = 0;
                    teapos = responseBean.getContent().getTeapos();
                    examcode = responseBean.getContent().getExamcode();
                    // The paper's file fields are read only from the first dt entry and keep their
                    // earlier values when dt is empty; GetAllPicure then requests images with
                    // whatever values are stored.
                    if (responseBean.getContent().getDt().size() > 0) {
                        weiyue_tv.setText(responseBean.getContent().getDt().get(0).getErrorNum());
                        filePath = responseBean.getContent().getDt().get(0).getFilePath();
                        paperNum = responseBean.getContent().getDt().get(0).getNum();
                        fileServer = responseBean.getContent().getDt().get(0).getFileServer();
                        imagePath = responseBean.getContent().getDt().get(0).getImagePath();
                    }
                    showProgress();
                    GetAllPicure();
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                hideProgress();

                ExceptionModel errorBean = (ExceptionModel) reasonObj;
                // A success code of "-2" is treated as an expired login and sends the user to the
                // login exit; any other failure is shown as a toast.
                if (errorBean.getSuccess().equals("-2")) { //登录过期
                    CommonExitUtil.exitLogin(YiChangJuanActivity.this);
                    return;
                }
                showToast(errorBean.getContent());
            }

        });

    }

    //处理小题分键盘点击事件
    private void BindScoreOfGfb(String s, boolean isDian5) {
        // Keypad input always edits the box selected by tagId; nothing happens if that box does
        // not exist.
        editText = xiaotixifen_ll.findViewWithTag(tagId);
        if (editText == null) {
            return;
        }
        String substring = editText.getHint().toString().replace("分", "");//小题分
        // A lone "0" is treated as empty so that typing a digit after it replaces it instead of
        // producing "03".
        String score = editText.getText().toString().trim().replace("+", "");
        String floats = (score.equals("0")) ? "" : score; //首位是否显示0
        // "man" copies the box maximum from its hint, "del" clears the box and "ling" sets it to
        // "0"; none of these is checked further.
        if (s.equals("man")) {
            editText.setText(substring);
        } else if (s.equals("del")) { //清空重打
            editText.setText("");
        } else if ("ling".equals(s)) {
            editText.setText("0");
        } else {
            //对.5需做判断
            //小数超过一位则不让输入
            String[] split = floats.split("\\.");
            // A value that already has two or more decimal places accepts no more keypad input.
            if (split.length == 2 && split[1].length() > 1) {
                return;
            }


            // ".5" can be added once: on an empty box it gives "0.5", and on "2" or "2.0" it gives
            // "2.5", unless that passes the maximum.
            if (s.equals(".5")) {
                if (floats.contains(".5")) {
                    return;
                } else {
                    if (floats.length() == 0) {
                        editText.setText("0.5");
                    } else {
                        if (floats.endsWith(".0")) {
                            floats = floats.replace(".0", "");
                        }
                        s = floats + s;
                        if (Float.parseFloat(s) > Float.parseFloat(substring)) {
                            showToast("给分不能超过小题分满分");
                            return;
                        }
                        editText.setText(s);

                    }
                }
            } else {
                // Additive mode sums the keyed digit into the current value, for example 1.5 plus
                // 2 gives "3.5"; every call in onClick passes false, so it is not used from the
                // shown code.
                if (isDian5) {//累加输入模式
                    float f1 = 0;
                    if (floats.length() > 0) {
                        f1 = Float.parseFloat(floats) + Float.parseFloat(s);
                    } else {
                        f1 = Float.parseFloat(s);
                    }
                    floats = String.valueOf(f1);

                    if (f1 > Float.parseFloat(substring)) {
                        showToast("给分不能超过小题分满分");
                        return;
                    }
                    editText.setText(floats);
                } else {
                    // In digit mode a value ending in ".5" accepts no more digits, and a value
                    // containing ".0" is discarded, so "3.0" followed by 4 becomes "4". Otherwise
                    // digits are appended: "1" then "2" gives "12", and with a maximum of 10 that
                    // is refused with a toast, leaving "1".
                    if (floats.contains(".5")) {
                        return;
                    } else {
                        if (floats.contains(".0")) {
                            floats = "";
                        }
                        if (floats.length() > 0) {
                            s = floats + s;
                        }
                        if (Float.parseFloat(s) > Float.parseFloat(substring)) {
                            showToast("给分不能超过小题分满分");
                            return;
                        }
                        editText.setText(s);
                    }
                }
            }
        }

        s = editText.getText().toString();
        // Each change is copied into the panel's non-editable score field so the current value
        // shows there as well.
        fen_ed.setText(editText.getText());
        if (!s.equals("")) {
            s += "";
        }

        editText.setText(s);
    }


    @Override
    public void initSetData() {

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Both parcelables are used without a null check, so the caller must put
            // "MarkingTeaBean" and "HomeQueryBean2" in the extras.
            YiChangTeaBean.ContentBean ttBean = extras.getParcelable("MarkingTeaBean");
            HomeQueryBean2.ContentBean.DataBean dataBean = extras.getParcelable("HomeQueryBean2");
            choiceName = ttBean.getChoiceName();
            teaCode = ttBean.getTeaCode();
            teaScore = ttBean.getTeaScore();
            teaName = ttBean.getTeaName();
            subId = extras.getString("subId");
            dbServer = extras.getString("dbServer");
            dbName = extras.getString("dbName");
            guId = dataBean.getGuid();
            picstoreflag = dataBean.getPicstoreflag();
            storeSign = dataBean.getStoreSign();
            filePath = extras.getString("filePath");
            fileServer = extras.getString("fileServer");
            redisIp = extras.getString("redisIp");
        }
        UserInfo.ContentBean user = User.getUserInfo();
        userCode = user.getUserCode();
        token = user.getToken();
        userName = user.getUserName();
        tihao_tv.setText(teaName);
        zongfen_tv.setText(teaScore + "分");
        // Starts the asynchronous loading chain; the sub-score boxes, the paper and its images all
        // appear later, from callbacks.
        getXiaoTiXiFen(guId, userCode, subId, teaCode, dbServer, dbName, choiceName, token);

        //处理图片
        tupianList = new ArrayList<>();
        // The pager and the picture list must exist before GetAllPicure's success handler runs,
        // because that handler clears the list and sets the pager's adapter.
        ultraViewPager = new UltraViewPager(this);
        ultraViewPager.setOffscreenPageLimit(5); //设置左右缓存到5张图片，这样就不会出现切换卡顿的情况
        ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);//设置横向或纵向切换
        viewpager_ll.addView(ultraViewPager);

    }

    private void getXiaoTiXiFen(String guId, String userCode, String subId, String teaCode, String dbServer, String dbName, String choiceName, String token) {
        RequestCenter.TeaDetailedList(Config.BASE_URL,guId, userCode, subId, teaCode, dbServer, dbName, choiceName, token, picstoreflag, redisIp,new DisposeDataListener() {
            @Override
            public void onSuccess(Object data) {
                GetXiaoTiXiFenModel response = (GetXiaoTiXiFenModel) data;
                // Only the first content entry is used. Its detail string has the form
                // "name:max;name:max"; for example "1:3;2:2.5" builds two boxes with hints "3分"
                // and "2.5分", and maxScore becomes 3.
                GetXiaoTiXiFenModel.ContentBean contentBean = response.getContent().get(0);
                String tt = contentBean.getTeaDetail();
                teacherGroup = contentBean.getTeacherGroup();
                String[] split = tt.split(";");
                // Java's split drops trailing empty strings, so "1:3;" counts as one segment. A
                // blank segment, or one without exactly one ":", still counts toward xfCount and
                // keeps its index but gets no box, so tags can have gaps.
                xfCount = split.length;
                picName = contentBean.getPicName();
                roleflag = contentBean.getRoleflag();
                teadoubleflag = contentBean.getTeadoubleflag();
                for (int i = 0; i < split.length; i++) {
                    if (!split[i].equals("")) {
                        String[] substring = split[i].split(":");
                        if (substring.length == 2) {
                            LinearLayout k_Ll = new LinearLayout(YiChangJuanActivity.this);
                            // Each box is a fixed-height container tagged "k_" + i that takes its
                            // clicks, holding a label and a score view tagged i whose hint stores
                            // the maximum that later checks parse back.
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 120);
                            layoutParams.setMargins(0, 15, 0, 0);
                            k_Ll.setLayoutParams(layoutParams);
                            if (i == 0) {
                                k_Ll.setBackground(getResources().getDrawable(R.drawable.bt_rect_select_e));
                            } else {
                                k_Ll.setBackground(getResources().getDrawable(R.drawable.bt_rect_unselect_e));
                            }
                            k_Ll.setOnClickListener(YiChangJuanActivity.this);
                            k_Ll.setTag("k_" + String.valueOf(i));

                            TextView tv = new TextView(YiChangJuanActivity.this);
                            LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            tvParams.gravity = Gravity.CENTER_VERTICAL;
                            tv.setLayoutParams(tvParams);
                            tv.setPadding(10, 0, 0, 0);
                            tv.setTextSize(14);
                            tv.setTextColor(getResources().getColor(R.color.colorBlack));
                            tv.setText(substring[0]);
                            k_Ll.addView(tv);

                            TextView et = new TextView(YiChangJuanActivity.this);
                            LinearLayout.LayoutParams etParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            etParams.gravity = Gravity.CENTER_VERTICAL;
                            et.setLayoutParams(etParams);
                            et.setPadding(20, 23, 20, 0);
                            et.setTextSize(17);
                            et.setTextColor(getResources().getColor(R.color.colorRed));
                            et.setHint(substring[1] + "分");
                            et.setTag(i);
                            k_Ll.addView(et);
                            if (maxScore < Float.parseFloat(substring[1])) {
                                maxScore = Float.parseFloat(substring[1]);
                            }
                            xiaotixifen_ll.addView(k_Ll);

                        }
                    }

                }

                // This must follow the loop because the quick-score list runs up to maxScore. The
                // paper is fetched only after teacherGroup, roleflag and teadoubleflag are set
                // from this response, because BindOnePaper sends them.
                InitDataOfgft(maxScore);
                //初始化时给一道试题显示信息
                BindOnePaper();

            }

            @Override
            public void onFailure(Object reasonObj) {
                ExceptionModel errorBean = (ExceptionModel) reasonObj;
                if (errorBean.getSuccess().equals("-2")) { //登录过期
                    CommonExitUtil.exitLogin(YiChangJuanActivity.this);
                    return;
                }
                showToast(errorBean.getContent());
            }

        });
    }

    //取一道试卷
    private void BindOnePaper() {
        RequestCenter.GetTestPaper(Config.BASE_URL, guId, userCode, subId, teaCode, dbServer, dbName, teacherGroup, getMode, choiceName, token, picstoreflag, redisIp, roleflag, teadoubleflag, new DisposeDataListener() {
            @Override
            public void onSuccess(Object data) {
                GetTestPaperModel responseBean = (GetTestPaperModel) data;
                // "-2000" means no paper is left: the remaining count is set to "0" and the
                // completion overlay is shown instead of loading images.
                rowId = responseBean.getContent().getId();

                if (rowId.equals("-2000")) {
                    //阅卷完成提示显示
                    weiyue_tv.setText("0");
                    yuejuanwancheng.setVisibility(View.VISIBLE);
                } else {
                    // A new paper always starts scoring from the first box.
                    tagId = 0;
                    teapos = responseBean.getContent().getTeapos();
                    examcode = responseBean.getContent().getExamcode();
                    doubleflag = responseBean.getContent().getDoubleflag();
                    if (responseBean.getContent().getDt().size() > 0) {
                        GetTestPaperModel.ContentBean.DtBean dtBean = responseBean.getContent().getDt().get(0);
                        weiyue_tv.setText(dtBean.getErrorNum());
                        filePath = dtBean.getFilePath();
                        paperNum = dtBean.getNum();
                        fileServer = dtBean.getFileServer();
                        imagePath = dtBean.getImagePath();
                    }
                    showProgress();
                    GetAllPicure();
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                ExceptionModel errorBean = (ExceptionModel) reasonObj;
                // Failure is logged and shown as a toast.
                Logger.e("错误BindOnePaper：" + errorBean.getContent());
                showToast(errorBean.getContent());
            }

        });
    }

    //取一张图片
    private void GetAllPicure() {
        // Callers also show the progress indicator before calling this.
        showProgress();
        RequestCenter.GetYiChangImgList(Config.BASE_URL, fileServer, subId, examcode, filePath, paperNum, imagePath, dbServer, dbName, guId, picName, picstoreflag, teaCode, token, storeSign, new DisposeDataListener() {
            @Override
            public void onSuccess(Object data) {
                hideProgress();
                YiChangImageModel responseBean = (YiChangImageModel) data;
                // picflag "0" hides the scoring panel and asks for the paper to be handled
                // elsewhere, and "1" shows the panel; any other value leaves its visibility
                // unchanged. The pictures are loaded in every case.
                if (responseBean.getContent().getPicflag().equals("0")) {
                    viewGeiFenBan.setVisibility(View.GONE);
                    showToast("请联系管理员在识别端处理");
                } else if (responseBean.getContent().getPicflag().equals("1")) {
                    showGeiFenView();
                }
                //对图片进行处理
                photoViewList = new ArrayList<>();
                tupianList.clear();
                tupianList.addAll(responseBean.getContent().getPicList());
                // A new adapter is built for each paper from the freshly filled list, using the
                // fixed view scale in pantS.
                ultraPagerAdapter = new UltraPagerAdapter(YiChangJuanActivity.this, pantS, tupianList);
                ultraViewPager.setAdapter(ultraPagerAdapter);
                photoViewList.addAll(ultraPagerAdapter.getList());
            }

            @Override
            public void onFailure(Object reasonObj) {
                hideProgress();
                ExceptionModel errorBean = (ExceptionModel) reasonObj;
                Logger.e("错误GetAllPicure：" + errorBean.getContent());
                if (errorBean.getSuccess().equals("-2")) { //登录过期
                    CommonExitUtil.exitLogin(YiChangJuanActivity.this);
                } else {
                    showToast(errorBean.getContent());
                }
                hideProgress();
            }

        });
    }

    @Override
    public void safeExit() {
        // Reports the current row id and question position so the server can release the paper.
        // Both callbacks are empty and callers finish the Activity at once, so the result of this
        // request is never seen.
        RequestCenter.SafeExit(Config.BASE_URL, rowId, guId, userCode, subId, teaCode, teapos, dbServer, dbName, teacherGroup, getMode, "0", redisIp, new DisposeDataListener() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onFailure(Object reasonObj) {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same exit path as the back icon and returns true, so
        // the default back handling does not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            safeExit();
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}
