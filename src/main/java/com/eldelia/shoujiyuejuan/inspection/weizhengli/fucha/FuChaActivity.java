/*
 * Shows one paper at a time with its earlier first, second and third scores and its images, and
 * lets the user enter and submit new per-sub-question scores. initSetData reads the launch extras
 * and the user, fills the filter panel and requests the teacher list. Confirming the filter panel
 * stores the minimum score, maximum score, percentage and chosen teacher, then getXiaoTiXiFen
 * builds one tagged row per sub-question plus a score list and chains to getFuChaList, which loads
 * a paper and chains to getPicture for its images. Scores reach the selected row (tagId) from the
 * keypad through BindScoreOfGfb or from the list, and SubmitScore posts them and, on success,
 * fetches the next paper. initBindWidget must run before initSetData and initSetListener, because
 * both use the views it looks up.
 */
package com.eldelia.shoujiyuejuan.inspection.weizhengli.fucha;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.eldelia.basemodellibrary.okhttp.listener.DisposeDataListener;
import com.eldelia.basemodellibrary.utils.ExceptionModel;
import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.common.Config;
import com.eldelia.shoujiyuejuan.common.User;
import com.eldelia.shoujiyuejuan.data.bean.HomeQueryBean2;
import com.eldelia.shoujiyuejuan.data.bean.UserInfo;
import com.eldelia.shoujiyuejuan.data.bean.yuejuan.Classify;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.bean.MarkingTeaListBean;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.adapter.YueJuanSheZhiRecycleAdapter;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.base.BaseYueJuanActivity;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.fucha.model.FuChaImageModel;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.fucha.model.GetFuChaShiJuan;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.fucha.model.GetTeacherListModel;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.network.RequestCenter;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.photoview.PhotoView;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.ultraviewpager.UltraViewPager;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong.model.GetXiaoTiXiFenModel;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong.model.UltraPagerAdapter;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.fucha.GradeAdapter;
import com.eldelia.shoujiyuejuan.utils.CommonExitUtil;
import com.eldelia.shoujiyuejuan.view.SpacesItemDecoration;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Implements View.OnClickListener so that one onClick handles the fixed buttons and also the
 * sub-question rows, which getXiaoTiXiFen creates at run time with this activity as their
 * listener.
 */
public class FuChaActivity extends BaseYueJuanActivity implements View.OnClickListener {
    private ImageView fanhui_iv, geifen_iv, shaixuan_iv;
    private TextView tihao_tv, zongfen_tv;
    private View shanxuan;
    /**
     * Keypad buttons, all looked up inside viewGeiFenBan; every one routes to BindScoreOfGfb or
     * SubmitScore through the switch in onClick.
     */
    Button x_bt, manfen_bt, lingfen_bt, dian5_bt, tijiao_bt, fen0_bt, fen1_bt, fen2_bt, fen3_bt, fen4_bt,
            fen5_bt, fen6_bt, fen7_bt, fen8_bt, fen9_bt;
    EditText fen_ed;
    private EditText zuidifen_et, zuigaofen_et, bili_et;
    private Button sure_bt;
    private TextView editText;
    TextView show_tv;
    /**
     * Items behind the score list, one map per selectable value with keys "fen_bt" (the value as
     * text) and "checked"; rebuilt on every InitDataOfgft call.
     */
    private List<Map<String, String>> dataList;
    private TextView xiaoti_tv, yipingfen_tv, yipingName_tv, erpingfen_tv, erpingName_tv, sanpingfen_tv, sanpingName_tv, chakan_tv, flowone_tv;

    private LinearLayout xiaotixifen_ll, erping_ll, sanping_ll;
    private float bc_fen = 1f;//给分板步长
    private YueJuanSheZhiRecycleAdapter shezhiRecycleAdapter;
    //viewpager
    private UltraViewPager ultraViewPager;
    private UltraPagerAdapter ultraPagerAdapter;
    /**
     * Image addresses of the current paper; getPicture clears and refills the same list before it
     * hands it to a new pager adapter.
     */
    private List<String> tupianList;
    /**
     * fscores, sscores and bfb hold the last confirmed filter values and stay empty until the
     * filter panel is confirmed; teachCode is "-1" when no teacher is chosen in the filter.
     */
    private String choiceName, fscores = "", sscores = "", bfb = "", teaCode, userCode, guId, subId, teaScore,
            token, dbServer, dbName, userName, teaName, picName, filePath,picstoreflag,teaType,teachCode = "-1",
    storeSign = "1",
    teadoubleflag = "1";
    /**
     * paperPage is the page number sent when a paper is requested: it starts at 1, goes up after
     * each paper is loaded, and goes back to 1 when the filter values change. xfCount is the
     * number of ';'-separated entries in the last sub-question breakdown, skipped entries
     * included.
     */
    private int  paperPage = 1, xfCount = 1;
    /**
     * Empty until getFuChaList loads a paper; SubmitScore refuses to post while it is empty.
     */
    private String paperId = "",imgcut;//试卷id
    private String examcode, fileServer = "";//fileServer 下载地址
    private PhotoView photoView;
    /**
     * Index of the sub-question row that receives keypad and list input; it matches the Integer
     * tag of that row's score view and the "k_" + index tag of the row itself.
     */
    private int tagId = 0;
    private GradeAdapter gradeAdapter;
    View yuejuanwancheng;
    private LinearLayout viewpager_ll;
    private String teachRole,pantS= "1.0",teacherGroup,redisIp;
    /**
     * Starts at -1 and is only ever raised, never lowered, so the score list covers the largest
     * sub-question maximum seen so far in this activity.
     */
    private float maxScore = -1;
    private GridView teacher_gv;
    //老师数据
    private List<Classify> teacherData;
    /**
     * Filled from the pager adapter each time a paper's images load.
     */
    List<PhotoView> photoViewList;
    /**
     * Last teacher-list response; its content order matches teacherData, so an index checked in
     * the grid selects the same teacher's teachCode here.
     */
    private GetTeacherListModel getTeacherListModel;
    private String teachRoleId;

    /**
     * Must run after initBindWidget, since it writes to views that method looks up.
     */
    @Override
    public void initSetData() {
        teacherData = new ArrayList<>();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Both parcelables are read without a null check, so the launching screen has to
            // supply them whenever it passes extras.
            MarkingTeaListBean.ContentBean markingTeaBean = bundle.getParcelable("MarkingTeaBean");
            HomeQueryBean2.ContentBean.DataBean homeQueryBean2 = bundle.getParcelable("HomeQueryBean2");

            choiceName = markingTeaBean.getChoiceName();
            teaCode = markingTeaBean.getTeaCode();
            teaScore = markingTeaBean.getTeaScore();
            teaName = markingTeaBean.getTeaName();
            subId = String.valueOf(markingTeaBean.getSubId());
            dbServer = bundle.getString("dbServer");//数据库地址
            dbName = bundle.getString("dbName");//数据库名
            guId = homeQueryBean2.getGuid();
            picstoreflag = homeQueryBean2.getPicstoreflag();

            storeSign = homeQueryBean2.getStoreSign();
            //下载图片
            filePath = bundle.getString("filePath");
            fileServer = bundle.getString("fileServer");
            redisIp = bundle.getString("redisIp");
            teaType = markingTeaBean.getTeaType();
            tihao_tv.setText(teaName);
            xiaoti_tv.setText(teaName);
            // The total-score label gets a closing bracket, for example "10.0分)" for a teaScore of
            // "10.0".
            zongfen_tv.setText(teaScore + "分)");
            zuidifen_et.setText("0");
            // Removes ".0" so the default maximum reads as a whole number, for example "10.0"
            // becomes "10"; the filter minimum defaults to 0 and the percentage to 100.
            zuigaofen_et.setText(teaScore.replace(".0", ""));
            bili_et.setText("100");

            // The three teaType values decide how many earlier-score rows appear: single marking
            // hides the second and third rows, double shows only the second, triple shows both.
            // Any other value leaves the layout defaults.
            if (teaType.equals("单评")) {
                erping_ll.setVisibility(View.GONE);
                sanping_ll.setVisibility(View.GONE);
            } else if (teaType.equals("双评")){
                erping_ll.setVisibility(View.VISIBLE);
                sanping_ll.setVisibility(View.GONE);
            }else if (teaType.equals("三评")){
                erping_ll.setVisibility(View.VISIBLE);
                sanping_ll.setVisibility(View.VISIBLE);
            }
        }
        UserInfo.ContentBean userInfo = User.getUserInfo();
        userCode = userInfo.getUserCode();
        token = userInfo.getToken();
        userName = userInfo.getUserName();
        // The adapter is attached before the teacher list is requested, so that the request
        // callback's notifyDataSetChanged redraws the grid with the names.
        gradeAdapter = new GradeAdapter(teacherData, this);
        teacher_gv.setAdapter(gradeAdapter);
        //获取老师列表
        getTeacherList(guId,subId,teaCode,dbServer,dbName,token);

        tupianList = new ArrayList<>();
        // The pager is built in code rather than in the layout and is only added to viewpager_ll;
        // getPicture gives it an adapter later, once images are known.
        ultraViewPager =new UltraViewPager(this);
        ultraViewPager.setOffscreenPageLimit(5);//ViewPager中页面的缓存个数
        ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);//设置滚动模式

        viewpager_ll.addView(ultraViewPager);
    }

    @Override
    public void initBindWidget() {
        viewpager_ll=findViewById(R.id.viewpager_ll);
        fanhui_iv = findViewById(R.id.fanhui_iv);
        geifen_iv = findViewById(R.id.geifen_iv);
        shaixuan_iv = findViewById(R.id.shaixuan_iv);
        tihao_tv = findViewById(R.id.tihao_tv);
        zongfen_tv = findViewById(R.id.zongfen_tv);

        // The keypad buttons and fen_ed live inside viewGeiFenBan, so they are looked up on that
        // view, not on the whole activity.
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
        /*取消输入框点击弹出键盘*/
        fen_ed.setFocusable(false);

        recyclerview_gft = findViewById(R.id.recyclerview_gft);
        tijiao_tv = findViewById(R.id.tijiao_tv);

        // The filter inputs, the teacher grid and the confirm button are children of the filter
        // panel view.
        shanxuan = findViewById(R.id.fuchatiaojian);
        zuidifen_et = shanxuan.findViewById(R.id.zuidifen_et);
        zuigaofen_et = shanxuan.findViewById(R.id.zuigaofen_et);
        bili_et = shanxuan.findViewById(R.id.bili_et);
        teacher_gv = shanxuan.findViewById(R.id.teacher_gv);
        sure_bt = shanxuan.findViewById(R.id.sure_bt);
        xiaotixifen_ll = findViewById(R.id.xiaotixifen_ll);
        erping_ll = findViewById(R.id.erping_ll);
        sanping_ll = findViewById(R.id.sanping_ll);
        yipingfen_tv = findViewById(R.id.yipingfen_tv);
        yipingName_tv = findViewById(R.id.yipingName_tv);
        erpingfen_tv = findViewById(R.id.erpingfen_tv);
        erpingName_tv = findViewById(R.id.erpingName_tv);
        sanpingfen_tv = findViewById(R.id.sanpingfen_tv);
        sanpingName_tv = findViewById(R.id.sanpingName_tv);
        chakan_tv = findViewById(R.id.chakan_tv);
        flowone_tv = findViewById(R.id.flowone_tv);

        yuejuanwancheng = findViewById(R.id.yuejuanwancheng);
        show_tv = yuejuanwancheng.findViewById(R.id.show_tv);
        // This text shows inside yuejuanwancheng, which getFuChaList makes visible when no paper
        // is returned.
        show_tv.setText("无待复查试卷");
        xiaoti_tv = findViewById(R.id.xiaoti_tv);
    }

    @Override
    public void initSetListener() {
        fanhui_iv.setOnClickListener(this);
        geifen_iv.setOnClickListener(this);
        shaixuan_iv.setOnClickListener(this);
        sure_bt.setOnClickListener(this);
        chakan_tv.setOnClickListener(this);
        flowone_tv.setOnClickListener(this);
        // Toggles the tapped teacher and unchecks every other one, so at most one teacher is
        // checked at a time; a second tap on the same teacher clears the choice.
        teacher_gv.setOnItemClickListener((parent, view, i, id) -> {
            teacherData.get(i).setChecked(!teacherData.get(i).isChecked());
            for (int j = 0; j < teacherData.size(); j++) {
                if (j!=i){
                    teacherData.get(j).setChecked(false);
                }
            }
            gradeAdapter.notifyDataSetChanged();
        });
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
        tijiao_tv.setOnClickListener(this);

    }

    /**
     * Sub-question rows are checked first: tapping a row makes it the target of input, highlights
     * only that row and returns before any button handling.
     */
    @Override
    public void onClick(View v) {
        //点击事件
        boolean istrue = true;

        // Rows are found by their String tag "k_" + index; an index skipped while the rows were
        // built has no view, which is why these loops check for null.
        for (int i = 0; i < xfCount; i++) {
            LinearLayout ll = xiaotixifen_ll.findViewWithTag("k_" + String.valueOf(i));
            if (v == ll) {
                tagId = i;
                istrue = false;
                break;
            }
        }
        if (!istrue) {
            for (int j = 0; j < xfCount; j++) {
                LinearLayout layout = xiaotixifen_ll.findViewWithTag("k_" + String.valueOf(j));
                if (layout == null)
                    continue;
                if (j == tagId) {//判断是不是点击的位置
                    layout.setBackground(getResources().getDrawable(R.drawable.bt_rect_select_e));
                } else {
                    layout.setBackground(getResources().getDrawable(R.drawable.bt_rect_unselect_e));
                }
            }
            return;
        }

        // Fixed buttons are compared by reference; the keypad buttons fall through to the switch
        // on view id further down.
        if (v == fanhui_iv) {
            finish();
        } else if (v == tijiao_tv) {
            SubmitScore();
        }else if (v == chakan_tv){
            // Fetching the breakdown again rebuilds the rows and then loads a paper through the
            // chain in getXiaoTiXiFen.
            getXiaoTiXiFen(guId,userCode,subId,teaCode,dbServer,dbName,choiceName,token);
        }else if (v == flowone_tv){
            //一键复查
            getFuChaList( userCode, guId, subId,   teaCode,  dbServer,   dbName, fscores, sscores, bfb, teachCode,
                    choiceName,  String.valueOf(paperPage)  , token);
        } else if (v == sure_bt) {
            // Validation stops at the first failing rule, with a toast: blank fields, a bound
            // above teaScore, or a percentage above 100. The text is parsed with Float.parseFloat,
            // so input that is not a number throws.
            if (StringUtils.isBlank(zuigaofen_et.getText().toString())) {
                showToast("最高分不可为空!");
                return;
            }
            if (StringUtils.isBlank(zuidifen_et.getText().toString())) {
                showToast("最低分不可为空!");
                return;
            }
            if (StringUtils.isBlank(bili_et.getText().toString())) {
                showToast("比例不可为空!");
                return;
            }
            if (Float.parseFloat(zuigaofen_et.getText().toString()) > Float.parseFloat(teaScore)) {
                showToast("最高分不可超过总分!");
                return;
            }
            if (Float.parseFloat(zuidifen_et.getText().toString()) > Float.parseFloat(teaScore)) {
                showToast("最低分不可超过总分!");
                return;
            }
            if (Float.parseFloat(bili_et.getText().toString()) > 100) {
                showToast("百分比不合法!");
                return;
            }
            // Any change to min, max or percentage restarts paging at 1. The comparison uses the
            // untrimmed text while the stored values are trimmed, so "5 " against "5" counts as a
            // change.
            if (!zuidifen_et.getText().toString().equals(fscores)
                    || !zuigaofen_et.getText().toString().equals(sscores)
                    || !bili_et.getText().toString().equals(bfb)) {
                paperPage = 1;
            }

            fscores = zuidifen_et.getText().toString().trim();
            sscores = zuigaofen_et.getText().toString().trim();
            bfb = bili_et.getText().toString().trim();
            shanxuan.setVisibility(View.GONE);
            showGeiFenView();

            // Takes the teachCode of the first checked teacher. If none is checked, every step
            // writes "-1". If the list is empty the loop never runs and teachCode keeps its
            // earlier value.
            for (int i = 0; i < teacherData.size(); i++) {
                if (teacherData.get(i).isChecked()){
                   teachCode= getTeacherListModel.getContent().get(i).getTeachCode();
                    break;
                }else {
                    teachCode="-1";
                }
            }

            //获取小题细分
            getXiaoTiXiFen(guId,userCode,subId,teaCode,dbServer,dbName,choiceName,token);

        } else if (v == geifen_iv) {
            // Switches between the keypad and the score list with its submit label, only while the
            // filter panel is hidden.
            if (shanxuan.getVisibility() == View.GONE) {
                if (viewGeiFenBan.getVisibility() == View.VISIBLE) {
                    viewGeiFenBan.setVisibility(View.GONE);
                    recyclerview_gft.setVisibility(View.VISIBLE);
                    tijiao_tv.setVisibility(View.VISIBLE);
                } else {
                    viewGeiFenBan.setVisibility(View.VISIBLE);
                    recyclerview_gft.setVisibility(View.GONE);
                    tijiao_tv.setVisibility(View.GONE);
                }
            }
        } else if (v == shaixuan_iv) {

            // Hiding the filter panel brings back the scoring views only once a pager adapter
            // exists, that is after images have loaded at least once; showing it hides all scoring
            // views.
            if (shanxuan.getVisibility() == View.VISIBLE) {
                shanxuan.setVisibility(View.GONE);
                if (ultraPagerAdapter!=null)
                showGeiFenView();
            } else {
                shanxuan.setVisibility(View.VISIBLE);
                viewGeiFenBan.setVisibility(View.GONE);
                recyclerview_gft.setVisibility(View.GONE);
                tijiao_tv.setVisibility(View.GONE);
            }
        } else {

            switch (v.getId()) {
                // Digit keys append one character. "man" fills the full mark, "ling" sets zero,
                // ".5" adds a half and "del" clears; every call here passes isAdd as false.
                case R.id.tijiao_bt://掌上阅卷-提交分数
                    SubmitScore();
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
                case R.id.btn_board_0:
                    BindScoreOfGfb("0", false);
                    break;
                case R.id.btn_board_full:
                    BindScoreOfGfb("man", false);
                    break;
                case R.id.btn_board_zero:
                    BindScoreOfGfb("ling", false);
                    break;
                case R.id.btn_board_half:
                    BindScoreOfGfb(".5", false);
                    break;
                case R.id.x_bt:
                    BindScoreOfGfb("del", false);
                    break;
            }
        }
    }

    //提交分数
    private void SubmitScore() {
        // paperId is set only when getFuChaList succeeds, so nothing is posted before a paper has
        // been shown.
        if (paperId.equals("")) {
            showToast("当前无待提交试卷");
            return;
        }
        // Clears all highlights first, so that only the row that fails validation below ends up
        // highlighted.
        for (int i = 0; i < xfCount; i++) {
            LinearLayout layout = xiaotixifen_ll.findViewWithTag("k_" + String.valueOf(i));
            if (layout != null) {
                layout.setBackground(getResources().getDrawable(R.drawable.bt_rect_unselect_e));
            }
        }

        float tjfen = 0;
        String scorestr = "";
        // Walks the rows in index order. Score views are found by the Integer tag i, which differs
        // from the row's String tag "k_" + i because findViewWithTag compares with equals. Rows
        // given 2 and 1.5 build scorestr "2,1.5," and tjfen 3.5; the first empty or over-maximum
        // row stops the submit.
        for (int i = 0; i < xfCount; i++) {
            editText = xiaotixifen_ll.findViewWithTag(i);
            if (editText != null) {
                // The hint holds the sub-question's maximum followed by "分", for example "3分";
                // removing the suffix leaves the number to compare against.
                String hint = editText.getHint().toString();
                hint = hint.replace("分", "");
                String fen = editText.getText().toString().trim();
                if (fen.equals("")) {//为空直接返回

                    LinearLayout ll = xiaotixifen_ll.findViewWithTag("k_" + String.valueOf(i));
                    if (ll != null) {
                        ll.setBackground(getResources().getDrawable(R.drawable.bt_rect_select_e));//标出未打分的小题
                    }
                    showToast("全部给分框打分后，才可提交分数！");
                    return;
                } else if (Float.parseFloat(fen) > Float.parseFloat(hint)) {
                    LinearLayout layout = xiaotixifen_ll.findViewWithTag("k_" + String.valueOf(i));
                    if (layout != null) {
                        layout.setBackground(getResources().getDrawable(R.drawable.bt_rect_select_e));//标出超分的小题
                    }
                    showToast("给分不能超过小题分满分");
                    return;
                } else {
                    tjfen += Float.parseFloat(fen);

                    scorestr = scorestr + fen + ",";
                }
            }
        }

        // Removes the separator left after the last score, so "2,1.5," becomes "2,1.5".
        if (scorestr.endsWith(",")) {
            scorestr = scorestr.substring(0, scorestr.length() - 1);
        }
        //提交分数接口
        RequestCenter.PutFuChaRating(Config.BASE_URL,userCode, userName, subId, examcode, picName, filePath, guId, teaCode,
                dbServer, dbName, scorestr, String.valueOf(tjfen), paperId, token,redisIp, new DisposeDataListener() {
                    @Override
                    public void onSuccess(Object responseObj) {
                        // After a successful post every score is cleared and the first row is
                        // reselected, to match tagId being reset to 0 just below.
                        for (int i = 0; i < xfCount; i++) {
                            editText = xiaotixifen_ll.findViewWithTag(i);
                            if (editText != null) {
                                editText.setText("");
                            }
                            LinearLayout layout = xiaotixifen_ll.findViewWithTag("k_" + String.valueOf(i));
                            if (layout != null) {
                                if (i == 0) {
                                    layout.setBackground(getResources().getDrawable(R.drawable.bt_rect_select_e));//选中第一个小题
                                } else {
                                    layout.setBackground(getResources().getDrawable(R.drawable.bt_rect_unselect_e));
                                }
                            }
                        }
                        tagId = 0;
                        fen_ed.setText("");
                        //获取下一份试卷
                        getFuChaList( userCode, guId, subId,   teaCode,  dbServer,   dbName, fscores, sscores, bfb, teachCode,
                                choiceName,  String.valueOf(paperPage)  , token);
                    }

                    @Override
                    public void onFailure(Object reasonObj) {
                        // A failure whose success code is "-2" logs the user out through
                        // CommonExitUtil; any other failure shows the returned content as a toast.
                        // The other request callbacks in this class follow the same rule.
                        ExceptionModel model = (ExceptionModel) reasonObj;
                        String code = model.getSuccess();
                        if (code.equals("-2")) {
                            CommonExitUtil.exitLogin(FuChaActivity.this);
                        } else {
                            showToast(model.getContent());
                        }
                    }
                });
    }

    //保存给分框的分数
    private void BindScoreOfGfb(String score, boolean isAdd) {
        // Works on the score view of the selected row; if no view carries that tag, for example
        // before the rows are built, the key press is ignored.
        editText = xiaotixifen_ll.findViewWithTag(tagId);
        if (editText == null)
            return;
        String hint = editText.getHint().toString();
        hint = hint.replace("分", "");
        String text = editText.getText().toString().trim();
        // A lone "0" counts as empty, so pressing 3 after zero gives "3" rather than "03".
        if (text.equals("0")) {
            text = "";
        }
        if (score.equals("man")) {
            text = hint;
            editText.setText(text);
        } else if (score.equals("del")) {
            text = "";
            editText.setText(text);
        } else if ("ling".equals(score)) {
            text = "0";
            editText.setText(text);
        } else {
            // Once the value already has two or more decimal digits, every key except man, del and
            // ling is ignored.
            String[] split = text.split("\\.");//判断小数点位数
            if (split.length == 2) {
                if (split[1].length() > 1) {//小数超过一位直接返回
                    return;
                }
            }
            // Half handling: empty gives "0.5", "2" gives "2.5", "2.0" first drops ".0" and gives
            // "2.5"; a value that already holds ".5", or a result above the maximum, leaves the
            // text unchanged.
            if (score.equals(".5")) {
                if (text.contains(".5"))
                    return;
                if (text.length() == 0) {
                    text = "0.5";
                    editText.setText(text);
                } else {
                    if (text.endsWith(".0"))
                        text = text.replace(".0", "");
                    text = text + score;
                    if (Float.parseFloat(text) > Float.parseFloat(hint)) {
                        //小题分满分
                        showToast("给分不能超过小题分满分");
                        return;
                    }
                    editText.setText(text);
                }
            } else {
                // The adding mode sums numerically, for example "2" plus "3" gives "5.0" from
                // String.valueOf; no caller in this class uses it.
                if (isAdd) {//累积得分的情况
                    float fen = 0;
                    if (text.length() > 0) {
                        fen = Float.parseFloat(text) + Float.parseFloat(score);
                    } else {
                        fen = Float.parseFloat(score);
                    }
                    text = String.valueOf(fen);
                    if (fen > Float.parseFloat(hint)) {
                        //小题分满分
                        showToast("给分不能超过小题分满分");
                        return;
                    }
                    editText.setText(text);
                } else {
                    //单次得分
                    if (text.contains(".5"))
                        return;
                    if (text.contains(".0"))
                        text = "";
                    if (text.length()>0)
                        text=text+score;
                    else
                        text=score;
                    if (Float.parseFloat(text)> Float.parseFloat(hint)){
                        //小题分满分
                        showToast("给分不能超过小题分满分");
                        return;
                    }else {
                        editText.setText(text);
                    }
                }
            }
        }

        /*小题得分与与给分框同步*/
        text=editText.getText().toString();
        fen_ed.setText(text);
        editText.setText(text);
    }


    //根据小题分制作给分板
    private void InitDataOfgft(float xifen) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        int spacing = 0;
        // Each call adds another item decoration to the same RecyclerView; with zero spacing they
        // add no visible gap.
        recyclerview_gft.addItemDecoration(new SpacesItemDecoration(spacing));
        recyclerview_gft.setLayoutManager(linearLayoutManager);
        dataList = new ArrayList<>();
        for (float i = 0; i < xifen; ) {
            Map<String, String> map = new HashMap();
            String fen = String.valueOf(i).replace(".0", "");
            map.put("fen_bt", fen);
            map.put("checked", "0");
            dataList.add(map);
            i += bc_fen;
        }
        Map<String, String> map = new HashMap();
        map.put("fen_bt", String.valueOf(xifen).replace(".0", ""));
        map.put("checked", "0");
        dataList.add(map);
        shezhiRecycleAdapter = new YueJuanSheZhiRecycleAdapter(this, dataList);
        recyclerview_gft.setAdapter(shezhiRecycleAdapter);
        if (shezhiRecycleAdapter != null) {
            // Tapping a value writes it to the selected row, then moves the selection to the next
            // row unless the last index is selected, so sub-questions can be scored one after
            // another.
            shezhiRecycleAdapter.setOnItemClickListener(new YueJuanSheZhiRecycleAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    //设置小题的值
                    String score = dataList.get(position).get("fen_bt");
                    editText = xiaotixifen_ll.findViewWithTag(tagId);
                    if (editText == null)
                        return;
                    String hint = editText.getHint().toString();
                    hint = hint.replace("分", "");
                    // Values above the selected sub-question's own maximum are refused, because
                    // the list is built from the largest maximum among all rows.
                    if (Float.parseFloat(score) > Float.parseFloat(hint)) {
                        //小题分满分
                        showToast("给分不能超过小题分满分");
                        return;
                    }
                    editText.setText(score);
                    if (tagId < xfCount - 1) {
                        tagId++;
                        for (int j = 0; j < xfCount; j++) {
                            LinearLayout layout = xiaotixifen_ll.findViewWithTag("k_" + String.valueOf(j));
                            if (layout == null)
                                continue;
                            if (j == tagId) {//判断是不是当前小题
                                layout.setBackground(getResources().getDrawable(R.drawable.bt_rect_select_e));
                            } else {
                                layout.setBackground(getResources().getDrawable(R.drawable.bt_rect_unselect_e));
                            }
                        }
                    }
                }
            });
        }
    }

    /*获取老师列表*/
    private void getTeacherList(String guId, String subId, String teaCode, String dbServer, String dbName  ,String token) {
        // Rebuilds teacherData from the response in response order; this order is what lets the
        // filter confirm step map a checked grid index back to a teachCode.
        RequestCenter.GetTeacherlist(Config.BASE_URL, guId, subId, teaCode, dbServer, dbName, token, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                getTeacherListModel = (GetTeacherListModel) responseObj;
                teacherData.clear();
                for (int i = 0; i < getTeacherListModel.getContent().size(); i++) {
                    teacherData.add(new Classify(getTeacherListModel.getContent().get(i).getTeaName()));
                }
                gradeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Object reasonObj) {
                ExceptionModel model = (ExceptionModel) reasonObj;
                String code = model.getSuccess();
                if (code.equals("-2")) {
                    CommonExitUtil.exitLogin(FuChaActivity.this);
                } else {
                    showToast(model.getContent());
                }
            }
        });
    }

    /**
     * Only the first content entry is used. teaDetail is a ';'-separated list of "name:maximum"
     * pairs, for example "1:2;2:3;", which gives two rows, with maximums 2 and 3.
     */
    private void getXiaoTiXiFen(String guId, String userCode, String subId, String teaCode, String dbServer, String dbName, String choiceName, String token) {

        RequestCenter.TeaDetailedList(Config.BASE_URL, guId, userCode, subId, teaCode, dbServer, dbName, choiceName, token,picstoreflag,redisIp, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                GetXiaoTiXiFenModel xiaoTiXiFenModel = (GetXiaoTiXiFenModel) responseObj;
                String teaDetail = xiaoTiXiFenModel.getContent().get(0).getTeaDetail();

                picName = xiaoTiXiFenModel.getContent().get(0).getPicName();
                // picName from this response is later passed to the paper-image request, so images
                // depend on the breakdown being loaded first.
                teadoubleflag = xiaoTiXiFenModel.getContent().get(0).getTeadoubleflag();

                LinearLayout.LayoutParams layoutParams;
                xiaotixifen_ll.removeAllViews();
                tagId = 0;
                String[] strings = teaDetail.split(";");
                // Java's split drops trailing empty strings, so "1:2;2:3;" counts as 2; empty or
                // malformed entries in between still count, which leaves gaps in the tag indices.
                xfCount = strings.length;
                for (int i = 0; i < strings.length; i++) {

                    if (strings[i].equals("")) {
                        continue;
                    }
                    // Entries that do not split into exactly one name and one maximum are skipped,
                    // and no row is built for that index.
                    if (strings[i].split(":").length != 2) {
                        continue;
                    }
                    LinearLayout linearLayout = new LinearLayout(FuChaActivity.this);
                    // Each row is 120 pixels high with a 15-pixel top margin; the row at index 0
                    // starts highlighted, to match tagId being reset to 0.
                    layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 120);
                    layoutParams.setMargins(0, 15, 0, 0);
                    linearLayout.setLayoutParams(layoutParams);
                    if (i == 0) {
                        linearLayout.setBackground(getResources().getDrawable(R.drawable.bt_rect_select_e));
                    } else {
                        linearLayout.setBackground(getResources().getDrawable(R.drawable.bt_rect_unselect_e));
                    }
                    linearLayout.setOnClickListener(FuChaActivity.this);
                    linearLayout.setTag("k_" + String.valueOf(i));
                    //小题名称
                    TextView tv_name = new TextView(FuChaActivity.this);
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams1.gravity = Gravity.CENTER_VERTICAL;
                    tv_name.setLayoutParams(layoutParams1);
                    tv_name.setPadding(10, 0, 0, 0);
                    tv_name.setTextSize(14);
                    tv_name.setTextColor(getResources().getColor(R.color.colorBlack));
                    tv_name.setText(strings[i].split(":")[0]);//xiaoti name
                    linearLayout.addView(tv_name);
                    //小题总分
                    TextView textView = new TextView(FuChaActivity.this);
                    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    layoutParams2.gravity = Gravity.CENTER_VERTICAL;
                    textView.setLayoutParams(layoutParams2);
                    textView.setPadding(20, 23, 20, 0);
                    textView.setTextSize(17);
                    textView.setTextColor(getResources().getColor(R.color.colorRed));
                    // The maximum is stored only as the hint, followed by "分"; the submit check,
                    // the keypad and the list all read it back from the hint.
                    textView.setHint(strings[i].split(":")[1] + "分");//xiaoti zongfen
                    // An Integer tag lets BindScoreOfGfb, SubmitScore and the list find this score
                    // view with the same index as tagId.
                    textView.setTag(i);
                    linearLayout.addView(textView);
                    /*求小题分的最高分数*/
                    if (maxScore<Float.parseFloat(strings[i].split(":")[1])) {
                        maxScore = Float.parseFloat(strings[i].split(":")[1]);
                    }
                    xiaotixifen_ll.addView(linearLayout);
                }
                //制作给分板
                InitDataOfgft(maxScore);
                //获取复查试卷
                getFuChaList( userCode, guId, subId,   teaCode,  dbServer,   dbName, fscores, sscores, bfb, teachCode,
                        choiceName,  String.valueOf(paperPage)  , token);
            }

            @Override
            public void onFailure(Object reasonObj) {
                ExceptionModel model = (ExceptionModel) reasonObj;
                String code = model.getSuccess();
                if (code.equals("-2")) {
                    CommonExitUtil.exitLogin(FuChaActivity.this);
                } else {
                    showToast(model.getContent());
                }
            }
        });
    }
    /*获取复查试卷*/
    private void getFuChaList( String userCode, String guId, String subId, String teaCode, String dbServer, String dbName, String fscores, String sscores, String bfb, String teachCode,
                               String choiceName, String paperPage, String token) {
        showProgress();
        RequestCenter.GetFuChaSList(Config.BASE_URL,   userCode,   guId,  subId,   teaCode,  dbServer,  dbName, fscores,  sscores,  bfb,  teachCode,  choiceName,  paperPage  , token, redisIp,new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                yuejuanwancheng.setVisibility(View.GONE);
                flowone_tv.setVisibility(View.VISIBLE);
                GetFuChaShiJuan getFuChaShiJuan = (GetFuChaShiJuan) responseObj;
                // Only the first returned paper is used; its three earlier scores and the codes in
                // getTeaCode1 to 3 fill the three rows, whatever teaType shows.
                GetFuChaShiJuan.ContentBean.FcdataBean fcdataBean = getFuChaShiJuan.getContent().getFcdata().get(0);
                yipingfen_tv.setText(fcdataBean.getTeaScores1() + "分(");
                yipingName_tv.setText(fcdataBean.getTeaCode1());

                erpingfen_tv.setText(fcdataBean.getTeaScores2() + "分(");
                erpingName_tv.setText(fcdataBean.getTeaCode2());

                sanpingfen_tv.setText(fcdataBean.getTeaScores3() + "分(");
                if (!yipingfen_tv.getText().toString().contains("--")){
                  flowone_tv.setVisibility(View.VISIBLE);
                }
                sanpingName_tv.setText(fcdataBean.getTeaCode3());
                // examcode, paperId and imgcut of this paper are kept for the image request and
                // for SubmitScore.
                examcode = fcdataBean.getExamcode();
                paperId = fcdataBean.getId();
                imgcut=fcdataBean.getImgCut();
                // Raised after each loaded paper, so the next request asks for the following page
                // under the same filters.
                FuChaActivity.this.paperPage++;
                // The progress shown here is hidden again by the callbacks of getPicture.
                showProgress();
                getPicture(fileServer, userCode, subId, examcode, picName, filePath,token);
                hideProgress();
            }

            @Override
            public void onFailure(Object reasonObj) {
                // On failure the "no paper" view is shown and all earlier scores read "--".
                // paperId keeps the previous value, so SubmitScore can still post for the last
                // loaded paper.
                hideProgress();
                yuejuanwancheng.setVisibility(View.VISIBLE);
                flowone_tv.setVisibility(View.INVISIBLE);
                yipingfen_tv.setText("--分");
                erpingfen_tv.setText("--分");
                sanpingfen_tv.setText("--分");
                yipingName_tv.setText("(--");
                erpingName_tv.setText("(--");
                sanpingName_tv.setText("(--");
                ExceptionModel model = (ExceptionModel) reasonObj;
                String code = model.getSuccess();
                if (code.equals("-2")) {
                    CommonExitUtil.exitLogin(FuChaActivity.this);
                } else {
                    showToast(model.getContent());
                }
            }
        });
    }

    /**
     * Reuses guId, imgcut, picstoreflag and storeSign from the fields, so it depends on the
     * breakdown and paper having loaded.
     */
    private void getPicture(String fileServer, String userCode, String subId, String examcode, String picName, String filePath, String token ) {
        RequestCenter.GetFuChaImgList(Config.BASE_URL,fileServer, userCode, subId, examcode, picName, filePath,token,guId,imgcut,picstoreflag ,storeSign,new DisposeDataListener() {

            @Override
            public void onSuccess(Object responseObj) {
                hideProgress();
                photoViewList=new ArrayList<>();
                FuChaImageModel imgListModel = (FuChaImageModel) responseObj;

                // picflag "0" removes every way to score by hiding the toggle, keypad and list.
                // With "1" the toggle shows, and the scoring view opens automatically only when
                // ifAutoSubmit is false and the list is not already on screen.
                if (imgListModel.getContent().getPicflag().equals("0")) {
                    geifen_iv.setVisibility(View.GONE);
                    viewGeiFenBan.setVisibility(View.GONE);
                    recyclerview_gft.setVisibility(View.GONE);
                } else if (imgListModel.getContent().getPicflag().equals("1")) {
                    geifen_iv.setVisibility(View.VISIBLE);
                    if (!ifAutoSubmit && recyclerview_gft.getVisibility() != View.VISIBLE){
                        showGeiFenView();
                        tijiao_tv.setVisibility(View.GONE);
                    }
                }

                tupianList.clear();
                tupianList.addAll(imgListModel.getContent().getPicList());

                // A new adapter is built for every paper rather than updating the old one, so the
                // pager starts over with this paper's images.
                ultraPagerAdapter = new UltraPagerAdapter(FuChaActivity.this, pantS,tupianList);

                ultraViewPager.setAdapter(ultraPagerAdapter);
                photoViewList.addAll(ultraPagerAdapter.getList());
            }

            @Override
            public void onFailure(Object reasonObj) {
                hideProgress();
                ExceptionModel model = (ExceptionModel) reasonObj;
                String code = model.getSuccess();
                if (code.equals("-2")) {
                    CommonExitUtil.exitLogin(FuChaActivity.this);
                } else {
                    showToast(model.getContent());
                }
            }
        });

    }

    /**
     * 禁止Edittext弹出软件盘。
     */
    public void disableShowSoftInput(EditText editText) {
        try {
            Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(editText, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Method method = EditText.class.getMethod("setSoftInputShownOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(editText, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fucha;
    }
}
