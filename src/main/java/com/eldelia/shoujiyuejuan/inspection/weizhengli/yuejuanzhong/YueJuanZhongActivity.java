/*
 * Runs the marking screen for one question. It loads the question's sub-score layout, fetches
 * papers one at a time, shows their images in a doodle canvas, and collects one score per
 * sub-question from a keypad, a score strip or taps on the image. initSetData reads the intent and
 * calls getTeacherRenWu and getXiaoTiXiFen; the second builds the score boxes and then calls
 * BindOnePaper, which calls getAllPic, and its pictures reach setImgWithBitmap through setImage. A
 * submit runs submitScores or the strip's auto-submit, then readyTiJiaoScore, then mDoodle.save(),
 * then the canvas onSaved callback, then tiJiaoScore, whose reply picks what is shown next. Review
 * mode (isHuiPing) reuses the same canvas and boxes for a paged list of earlier papers. rowId,
 * teapos, examcode, tagId, editText and mNetWorkDoodleS are shared state that these steps
 * overwrite in turn.
 */
package com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.eldelia.basemodellibrary.okhttp.listener.DisposeDataListener;
import com.eldelia.basemodellibrary.utils.ExceptionModel;
import com.eldelia.basemodellibrary.utils.FileUtils;
import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.common.Config;
import com.eldelia.shoujiyuejuan.common.User;
import com.eldelia.shoujiyuejuan.common.utils.SPUtils;
import com.eldelia.shoujiyuejuan.common.utils.ToastUtil;
import com.eldelia.shoujiyuejuan.commonmodel.TiJiaoScoreDataBean;
import com.eldelia.shoujiyuejuan.data.bean.HomeQueryBean2;
import com.eldelia.shoujiyuejuan.data.bean.PicInfoBean;
import com.eldelia.shoujiyuejuan.data.bean.UserInfo;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.bean.MarkingTeaListBean;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.adapter.YueJuanSheZhiRecycleAdapter;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.base.BaseYueJuanNowActivity;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.network.RequestCenter;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong.model.GetAllPicModel;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong.model.GetTeacherRenWuModel;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong.model.GetTestPaperModel;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong.model.GetXiaoTiXiFenModel;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong.model.HuiPingAdapter;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong.model.HuiPingListModel;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong.model.PutErrorPaperModel;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong.model.TiJiaoScoreModel;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong.view.ScoreView2;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.setting.YueJuanSettingActivity;
import com.eldelia.shoujiyuejuan.utils.CommonExitUtil;
import com.eldelia.shoujiyuejuan.utils.DialogFixUtil;
import com.eldelia.shoujiyuejuan.utils.DoodleViewWrapper;
import com.eldelia.shoujiyuejuan.utils.PictureUtils;
import com.eldelia.shoujiyuejuan.utils.doodle.DoodleParams;
import com.eldelia.shoujiyuejuan.utils.doodle.DoodlePen;
import com.eldelia.shoujiyuejuan.utils.doodle.DoodleSelectableItemBase;
import com.eldelia.shoujiyuejuan.utils.doodle.DoodleView;
import com.eldelia.shoujiyuejuan.utils.doodle.IDoodleListener;
import com.eldelia.shoujiyuejuan.utils.doodle.core.IDoodle;
import com.eldelia.shoujiyuejuan.utils.doodle.core.IDoodleItem;
import com.eldelia.shoujiyuejuan.view.DaFenToolsView;
import com.eldelia.shoujiyuejuan.view.SpacesItemDecoration;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 包括阅卷主页面，改分界面等等。
 * 基本阅卷流程在这个Activity中
 * 批注相关，蒙版相关需要看DoodleViewWrapper
 */

public class YueJuanZhongActivity extends BaseYueJuanNowActivity<HuiPingListModel.ContentBean.DataBean> implements View.OnClickListener,
        DaFenToolsView.OnDaFenClickListener, DoodleViewWrapper.OnClickDafenCallback {

    private final String TAG = YueJuanZhongActivity.class.getSimpleName();

    /**
     * Image layout of the paper on screen, stored by setImgWithBitmap; onSaved reads its info list
     * to cut the annotated canvas back into one file per piece, and the clear dialog redraws from
     * it.
     */
    private PicInfoBean picInfo;
    /**
     * Rows of the score strip adapter; each is a map whose "fen_bt" holds the score text and whose
     * "checked" holds "0". InitDataOfgft creates it and Event rebuilds it from the settings lists;
     * both notify shezhiRecycleAdapter afterwards.
     */
    private List<Map<String, String>> dataList;
    private List<Bitmap> bitmapList;
    Button fen4_bt, fen5_bt, fen6_bt, fen7_bt, fen8_bt, fen9_bt, fen0_bt;
    Button manfen_bt, lingfen_bt, dian5_bt;
    Button fen1_bt, fen2_bt, fen3_bt;
    Button tijiao_bt, x_bt;
    /**
     * Scratch reference to the score TextView of one box, found by its Integer tag. Many methods
     * reassign it, so each use looks it up again first and never relies on a value left by another
     * method.
     */
    private TextView editText, zongfen_tv, weiyue_tv, allyue_tv;
    private TextView tihao_tv;
    EditText fen_ed;
    private TextView contiue_tv;
    private RelativeLayout title_rl;
    private ImageView fanhui_iv;
    private ImageView set_iv;
    private LinearLayout xiaotixifen_ll;
    private LinearLayout zuoce_rl;
    private ImageView jinru_iv, chulai_iv;
    private ImageView paint_iv, xiangpi_iv;
    private ImageView ivMove;
    private ImageView yiwen_iv;
    private ImageView ivTest;
    private ViewGroup root_rl;
    /**
     * Annotations copied from the canvas when review starts, in toHuiPing. setImgWithBitmap adds
     * them back and empties the list when contiuePaper returns to live marking.
     */
    private List<IDoodleItem> currentDoodleItemList;
    /**
     * When true, keypad values, strip taps (without auto-submit) and click marks add to the box
     * value instead of appending digits. It comes from settings in Event and is sent back to
     * settings from onClick.
     */
    private boolean isLeiJia = false;
    private float man_fen = 15;
    /**
     * Step between neighbouring score strip entries; with 0.5 and a maximum of 2 the strip reads
     * 0, 0.5, 1, 1.5, 2.
     */
    private float bc_fen = 1;
    private boolean ifPutongGeifen = true;
    private RecyclerView huiping_rv;
    private SmartRefreshLayout refreshLayout;
    /**
     * Set only by contiuePaper. The next setImgWithBitmap then clears review layers, restores
     * currentDoodleItemList and resets this flag, so that work happens once.
     */
    private boolean isContiue;
    /**
     * Strip values received from settings as "stripList"; Event puts them first in dataList, and
     * set_iv sends them back to settings.
     */
    private ArrayList<String> lstGft = new ArrayList<>();
    /**
     * Index of the selected sub-score box. The same number is the Integer tag of the box's score
     * TextView and the suffix of the box tag "k_"+index, so one value addresses both views.
     */
    private int tagId = 0;
    /**
     * Number of ";"-separated entries in the sub-score description, counting entries that produced
     * no box. Every loop over it must therefore accept a missing view for some indexes.
     */
    private int xfCount = 1;
    private String choiceName;
    /**
     * Mode code sent with paper, submit, exception and release requests; initSetData sets "1", "2"
     * or "3" from the teacher type label.
     */
    private String getMode = "1";
    private String teacherGroup = "";
    private String guId;
    private String picstoreflag;
    private String storeSign = "1";
    private String filePath;
    private String fileServer = "";
    private String redisIp;
    private String dbName;
    private String dbServer;
    private String teaScore;
    private String teaCode;
    private String userCode;
    private String token;
    private String userName;
    private String subId;
    private int pageSize = 20;
    /**
     * Id of the paper in hand, set by GetTestPaper, by PutRating replies and by toHuiPing.
     * Negative values returned by the server ("-1000", "-2000", "-3000", "-5000") choose the
     * special branches in BindOnePaper and tiJiaoScore.
     */
    private String rowId = "-1";
    /**
     * Position value sent with submits, exception reports and release calls; the exception button
     * refuses to report when it is "0".
     */
    private String teapos = "1";
    private String examcode = "";

    private String picName;
    private String teaName;
    /**
     * Scale value sent with every submit. It stays "1.0" until a review record supplies its own.
     */
    private String pantS = "1.0";

    GetXiaoTiXiFenModel getXiaoTiXiFenModel;
    GetAllPicModel getAllPicModel;
    private YueJuanSheZhiRecycleAdapter shezhiRecycleAdapter;
    private HuiPingAdapter huiPingAdapter;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    /**
     * True after the server answers "-2000". While it is true and no review is open, closing the
     * review list does not bring the scoring input back.
     */
    private boolean isWanCheng;
    private String teaDetailScore;
    private String teaFaZhi, teaFaZhi2;
    /**
     * Total score of the boxes, rebuilt from zero before each submit; it is sent as a string.
     */
    float scores = 0;
    private boolean isSet;
    /**
     * Box values joined by commas in box order, such as "3,2.5,0", with the trailing comma removed
     * before sending.
     */
    String detailScore = "";
    /**
     * Paper count of the task from the server. When weiyue equals it and it is not zero, a dialog
     * lets the teacher keep marking or leave.
     */
    private int renwuliang = 0;
    private boolean isTiJiao;
    private int imgRequestTime;
    private String teachRoleId;
    private String teachRole;
    /**
     * Submit payload built by readyTiJiaoScore and read by onSaved, which adds the saved image
     * paths and passes it to tiJiaoScore. It is the only hand-off between the save step and the
     * submit step.
     */
    private TiJiaoScoreDataBean tjDataBean;
    private int selectedId;//记录点击打分选中的位置
    private DoodleViewWrapper mDoodleView;//自定义批注控件
    private IDoodle mDoodle;//接口类

    private FrameLayout photoView_doodle;//添加批注的容器
    private float mFenshuDianji;   //点击打分的分值

    private String imgcut;

    /**
     * Flag that each paper, review record and submit reply supplies; it is sent back with the next
     * submit.
     */
    private String doubleflag = "1";

    View huiping_include;

    /**
     * Annotation layer entries of the paper under review, split from its picList. setImgWithBitmap
     * merges them over the paper and onSaved merges them under new strokes. Every path to a fresh
     * paper clears them, so earlier layers never reach another paper.
     */
    private List<String> mNetWorkDoodleS = null;

    /**
     * Set after a successful review submit; the next toHuiPing calls setImage once and clears it.
     */
    private boolean isRemoveHuiPing;
    private ImageView rotate_iv;
    private ImageView btn_canceldafen;
    private ImageView[] ivContainer = new ImageView[3];
    private DaFenToolsView daFenToolsView;

    /**
     * Delete mode for click scoring. When it is true, taps in onDoodleClick remove marks instead
     * of adding them; btn_canceldafen toggles it.
     */
    private boolean isCancel;

    private View yuejuanwancheng;
    /**
     * Both flags come from the sub-score response and are sent with paper requests and submits.
     */
    private String roleflag = "0";
    private String teadoubleflag = "1";
    private TextView tvAnim;
    /**
     * True when the marking bean's topicflag is "1"; only then is the rotate button shown.
     */
    private boolean isZuoWen;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The screen sets its own orientation from Config.isVertical only when
        // Config.useIntentResult is on. In that case the rotate dialog flips the flag and finishes
        // with result 100 instead of relaying out in place.
        if (Config.useIntentResult) {
            if (Config.isVertical) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initBindWidget() {
        // Keypad buttons are looked up inside viewGeiFenBan and the review list parts inside
        // huiping_include, so each container is found before its children.
        root_rl = findViewById(R.id.root_rl);
        title_rl = findViewById(R.id.title_rl);
        fanhui_iv = findViewById(R.id.fanhui_iv);
        tijiao_tv = findViewById(R.id.tijiao_tv);
        ivContainer[0] = findViewById(R.id.iv_container0);
        ivContainer[1] = findViewById(R.id.iv_container1);
        ivContainer[2] = findViewById(R.id.iv_container2);
        zuoce_rl = findViewById(R.id.ll_tap);
        jinru_iv = findViewById(R.id.jinru_iv);
        chulai_iv = findViewById(R.id.chulai_iv);
        paint_iv = findViewById(R.id.btn_pen_hand);
        xiangpi_iv = findViewById(R.id.btn_pen_eraser);
        ivMove = findViewById(R.id.iv_yuejuan_move);
        yiwen_iv = findViewById(R.id.yiwen_iv);
        tihao_tv = findViewById(R.id.tihao_tv);
        zongfen_tv = findViewById(R.id.zongfen_tv);
        weiyue_tv = findViewById(R.id.weiyue_tv);
        allyue_tv = findViewById(R.id.allyue_tv);
        set_iv = findViewById(R.id.set_iv);
        geifen_iv = findViewById(R.id.geifen_iv);
        huiping_iv = findViewById(R.id.huiping_iv);
        contiue_tv = findViewById(R.id.contiue_tv);
        xiaotixifen_ll = findViewById(R.id.xiaotixifen_ll);

        viewGeiFenBan = findViewById(R.id.geifenban);
        fen4_bt = viewGeiFenBan.findViewById(R.id.btn_board_4);
        fen5_bt = viewGeiFenBan.findViewById(R.id.btn_board_5);
        fen6_bt = viewGeiFenBan.findViewById(R.id.btn_board_6);
        fen7_bt = viewGeiFenBan.findViewById(R.id.btn_board_7);
        fen8_bt = viewGeiFenBan.findViewById(R.id.btn_board_8);
        fen9_bt = viewGeiFenBan.findViewById(R.id.btn_board_9);
        fen0_bt = viewGeiFenBan.findViewById(R.id.btn_board_0);

        manfen_bt = viewGeiFenBan.findViewById(R.id.btn_board_full);
        lingfen_bt = viewGeiFenBan.findViewById(R.id.btn_board_zero);
        dian5_bt = viewGeiFenBan.findViewById(R.id.btn_board_half);

        fen1_bt = viewGeiFenBan.findViewById(R.id.btn_board_1);
        fen2_bt = viewGeiFenBan.findViewById(R.id.btn_board_2);
        fen3_bt = viewGeiFenBan.findViewById(R.id.btn_board_3);
        tijiao_bt = viewGeiFenBan.findViewById(R.id.tijiao_bt);
        x_bt = viewGeiFenBan.findViewById(R.id.x_bt);
        fen_ed = viewGeiFenBan.findViewById(R.id.fen_ed);
        // Focus is off, so fen_ed only shows what code writes into it: the mirror of the selected
        // box from BindScoreOfGfb, "0" for a new paper, or the review record's total.
        fen_ed.setFocusable(false);
        recyclerview_gft = findViewById(R.id.recyclerview_gft);

        huiping_include = findViewById(R.id.huiping_include);
        btnShaiXuan = huiping_include.findViewById(R.id.btn_huiping_shaixuan);
        huiping_rv = huiping_include.findViewById(R.id.huiping_rv);
        refreshLayout = huiping_include.findViewById(R.id.refreshLayout);
        yuejuanwancheng = findViewById(R.id.yuejuanwancheng);
        btn_canceldafen = findViewById(R.id.btn_canceldafen);

        photoView_doodle = findViewById(R.id.photoView_doodle);
        daFenToolsView = findViewById(R.id.dftv_yuejuanzhong);

        ivTest = findViewById(R.id.iv_test);

        tvAnim = findViewById(R.id.tv_yuejuanzhong_anim);

        rotate_iv = findViewById(R.id.rotate_iv);


    }

    @Override
    public void initSetListener() {


        // onClick handles every view registered here. The sub-score boxes built later in
        // getXiaoTiXiFen register the same listener, and daFenToolsView reports to the three
        // onClick… callbacks below.
        fanhui_iv.setOnClickListener(this);
        set_iv.setOnClickListener(this);
        geifen_iv.setOnClickListener(this);
        huiping_iv.setOnClickListener(this);
        rotate_iv.setOnClickListener(this);
        zuoce_rl.setOnClickListener(this);
        jinru_iv.setOnClickListener(this);
        chulai_iv.setOnClickListener(this);
        paint_iv.setOnClickListener(this);
        xiangpi_iv.setOnClickListener(this);
        ivMove.setOnClickListener(this);
        yiwen_iv.setOnClickListener(this);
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
        contiue_tv.setOnClickListener(this);
        btnShaiXuan.setOnClickListener(this);
        btn_canceldafen.setOnClickListener(this);
        daFenToolsView.setOnDaFenClickListener(this);

    }

    @Override
    public void initSetData() {

        // Created before any request is sent, because getAllPic clears and fills it and Event
        // tests its size before redrawing.
        tuPianList = new CopyOnWriteArrayList<>();

        Bundle bundle = getIntent().getExtras();

        // Without extras the ids stay null and the requests below are sent with those nulls; only
        // the user fields are always filled.
        if (bundle != null) {
            MarkingTeaListBean.ContentBean m = bundle.getParcelable("MarkingTeaBean");
            // Only topicflag "1" papers may switch orientation. All others set Config.isVertical
            // to false and call setOrientationLayout(true).
            isZuoWen = "1".equals(m.getTopicflag());
            if (isZuoWen) {
                rotate_iv.setVisibility(View.VISIBLE);
            } else {
                Config.isVertical = false;
                setOrientationLayout(true);
            }

            HomeQueryBean2.ContentBean.DataBean d = bundle.getParcelable("HomeQueryBean2");

            choiceName = m.getChoiceName();
            teaCode = m.getTeaCode();
            teaScore = m.getTeaScore();
            teaName = m.getTeaName();
            subId = String.valueOf(m.getSubId());

            dbServer = bundle.getString("dbServer");
            dbName = bundle.getString("dbName");
            guId = d.getGuid();
            picstoreflag = d.getPicstoreflag();
            storeSign = d.getStoreSign();
            filePath = bundle.getString("filePath");
            fileServer = bundle.getString("fileServer");
            redisIp = bundle.getString("redisIp");

            // A label that matches none of the three cases leaves getMode at its default "1".
            switch (m.getTeaType()) {
                case "三评":
                    getMode = "3";
                    break;
                case "双评":
                    getMode = "2";
                    break;
                case "单评":
                    getMode = "1";
                    break;
            }
        }

        UserInfo.ContentBean userInfo = User.getUserInfo();
        userCode = userInfo.getUserCode();
        token = userInfo.getToken();
        userName = userInfo.getUserName();
        tihao_tv.setText(teaName);
        zongfen_tv.setText(teaScore + "分");

        // Both requests run at once. The sub-score callback fills teacherGroup, picName, roleflag
        // and teadoubleflag, which BindOnePaper sends, so the first paper is requested from that
        // callback and not from here.
        getTeacherRenWu(guId, userCode, subId, teaCode, dbServer, dbName, choiceName, token);
        getXiaoTiXiFen(guId, userCode, subId, teaCode, dbServer, dbName, choiceName, token);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        huiping_rv.addItemDecoration(new SpacesItemDecoration(20));
        huiping_rv.setLayoutManager(manager);
        huiPingList = new ArrayList<>();
        huiPingAdapter = new HuiPingAdapter(this, huiPingList);
        huiping_rv.setAdapter(huiPingAdapter);
        //点击回评事件
        huiPingAdapter.setOnItemClickListener((position, ll_shenhezhong, ll_shenhetongguo, ll_shenhebutongguo) -> {
            if (!isHuiPing) {
                safeExit();//有可能暂存，安全退出一下
            }
            huiPingPosition = position;
            ll_shenhezhong.setTextColor(getResources().getColor(R.color.login_text));
            ll_shenhetongguo.setTextColor(getResources().getColor(R.color.login_text));
            ll_shenhebutongguo.setTextColor(getResources().getColor(R.color.login_text));

            toHuiPing(position);

            isVisiable(huiping_iv);
        });

        // The "isHorizontal" preference is written as false each time data is set up.
        SPUtils.saveBoolean(this, "isHorizontal", false);
    }

    /**
     * 回评到指定试卷
     *
     * @param position
     */
    private void toHuiPing(int position) {
        // Makes the first keypad action after opening a record empty the box before use (see
        // BindScoreOfGfb). Without it the restored score would have digits appended to it.
        isFirstHuiPing = true;

        // With the side panel hidden, the box row and the expand arrow are shown and the keypad is
        // hidden; in click-scoring mode the tap tools are shown in its place.
        if (zuoce_rl.getVisibility() == View.GONE) {
            xiaotixifen_ll.setVisibility(View.VISIBLE);
            chulai_iv.setVisibility(View.VISIBLE);
            viewGeiFenBan.setVisibility(View.GONE);

            if (isDianjiDafen) {
                daFenViewSetting();
            }
        }
        //如果当前展示View没有显示，则显示
        if (mDoodleView != null) {
            if (mDoodleView.getVisibility() == View.GONE) {
                mDoodleView.setVisibility(View.VISIBLE);
            }
            // The live annotations are copied only if no copy exists yet. Moving between records
            // therefore keeps the first copy, the one taken from live marking, for contiuePaper to
            // restore.
            if (mDoodleView.getItemCount() > 0) {
                if (currentDoodleItemList == null || currentDoodleItemList.size() == 0) {
                    currentDoodleItemList = mDoodleView.getAllItem();
                }
            }
        }
        geifen_iv.setFocusable(true);//回评状态，切换按钮单一
        geifen_iv.setFocusableInTouchMode(true);
        yuejuanwancheng.setVisibility(View.GONE);
        xiaotixifen_ll.setVisibility(View.VISIBLE);
        isHuiPing = true;
        photoView_doodle.setVisibility(View.VISIBLE);//显示画布
        // position must be a valid index into huiPingList. onPreClick and onNextClick only step
        // between 0 and huiPingSize - 1, and getReviewList checks the index against huiPingSize
        // before calling.
        rowId = huiPingList.get(position).getId();
        contiue_tv.setVisibility(View.VISIBLE);

        //获取回评试卷列表中对应试卷的id，给分，图片、小题详细分数等
        HuiPingListModel.ContentBean.DataBean reviewData = huiPingList.get(position);
        fen_ed.setText(reviewData.getTeaScores());
        pantS = reviewData.getTeaSuoFang();

        teaDetailScore = reviewData.getTeaDetailScore();

        // The record's detail score is comma-separated in box order. For example "3,2.5" writes 3
        // into the TextView tagged 0 and 2.5 into the one tagged 1; values with no matching box
        // are skipped.
        String[] temp = teaDetailScore.split(",");

        //设置外层文本分数显示
        for (int i = 0; i < temp.length; i++) {
            if ((editText = root_rl.findViewWithTag(i)) != null) {
                editText.setText(temp[i]);
            }
        }
        //清空所有画层数据
        if (mNetWorkDoodleS != null) {
            mNetWorkDoodleS.clear();
        }

        String picList = reviewData.getPicList();
        imgcut = reviewData.getImgCut();
        doubleflag = reviewData.getDoubleflag();
        Logger.i("图片分割：" + imgcut);
        if (!TextUtils.isEmpty(picList)) {
            // Entries are separated by "￥". The array is copied into an ArrayList because
            // Arrays.asList returns a fixed-size list, and this list is cleared later on several
            // paths.
            String[] strArr = picList.split("￥");
            if (strArr.length > 0) {
                List<String> tempList = Arrays.asList(strArr);
                mNetWorkDoodleS = new ArrayList<>(tempList);
            }
        }

        // After a successful review submit the canvas is redrawn once from the current pictures
        // before this record's download starts.
        if (isRemoveHuiPing) {
            setImage();
            isRemoveHuiPing = false;
        }

        // The record's teapos and examcode replace those of the live paper, so the download,
        // exception report and submit that follow target this record.
        teapos = reviewData.getTeapos();
        examcode = reviewData.getExamcode();

        showProgress();
        // isHuiPing is already true here, so the download callback keeps the box values restored
        // above instead of emptying them.
        getAllPic(fileServer, subId, examcode, picName,
                filePath, token);


        huiping_include.setVisibility(View.GONE);
    }

    /**
     * Shows one paper bitmap in the canvas. The first call builds mDoodleView with the save
     * callback; later calls clear its items and swap in the new bitmap. isHorizontal tells how the
     * stored layer pieces are joined, so they line up with how the paper pieces were joined.
     */
    @Override
    protected void setImgWithBitmap(boolean isHorizontal, PicInfoBean bean) {
        Bitmap bitmap = bean.getBitmap();

        Bitmap pic1;
        // Layer entries are joined using the paper's own piece info, then mergeBitmap lays them on
        // the paper. With no entries, the plain paper bitmap is shown.
        if (mNetWorkDoodleS != null && mNetWorkDoodleS.size() > 0) {
            if (isHorizontal) //横并
                pic1 = PictureUtils.newBitmaphengNoScanByInfo(mNetWorkDoodleS, bean.getInfoList());
            else  //竖并
                pic1 = PictureUtils.newBitmapshuNoScanByInfo(mNetWorkDoodleS, bean.getInfoList());
        } else {
            pic1 = null;
        }
        if (pic1 != null) {
            bitmap = PictureUtils.mergeBitmap(bean.getBitmap(), pic1);
        }

        picInfo = bean;

        if (null != mDoodle) {
            mDoodle.clear();
            mDoodleView.setNewBitmap(bitmap);
            huiping_include.setVisibility(View.GONE);
            // Auto-submit always shows the score strip; otherwise showBoardOrGft chooses between
            // the keypad and the strip.
            if (ifAutoSubmit) {
                recyclerview_gft.setVisibility(View.VISIBLE);
            } else {
                showBoardOrGft();
            }
            // After contiuePaper, review strokes and layers must not carry over to the new paper,
            // so both are cleared before the copied live annotations are added back.
            if (isContiue) {
                if (mDoodle != null) {
                    mDoodle.clear();
                }
                if (mNetWorkDoodleS != null) {
                    mNetWorkDoodleS.clear();
                }
            }

            //最后添加批注分数
            if (isContiue && !isHuiPing) {
                // The copy from toHuiPing is added back only on the way out of review, then
                // emptied and isContiue reset, so a later paper does not get it again.
                if (currentDoodleItemList != null && currentDoodleItemList.size() > 0) {
                    for (int i = 0; i < currentDoodleItemList.size(); i++) {
                        mDoodleView.addItem(currentDoodleItemList.get(i));
                    }
                    currentDoodleItemList.clear();
                }
                isContiue = false;

            }
            mDoodleView.refresh();
        } else {
            if (huiping_include != null) {
                huiping_include.setVisibility(View.GONE);
            }
            // First call: the wrapper is built around zuoce_rl with the listener below, and
            // mDoodle and mDoodleView then refer to the same object.
            mDoodleView = new DoodleViewWrapper(zuoce_rl, bitmap, true, new IDoodleListener() {
                @Override
                public void onSaved(IDoodle doodle, Bitmap bitmap, Runnable runnable) {
                    //按原图裁剪后的各张图片分割批注画布并保存，回评时需要合并回去
                    String savePath = mDoodleView.getDoodleParams().mSavePath;
                    // Runs after readyTiJiaoScore calls save. With a rendered bitmap, each paper
                    // piece is cut out with subBitmap, any earlier layer for that piece is merged
                    // underneath, and the piece is written as a PNG named by time and index, e.g.
                    // "…_0.png", "…_1.png".
                    boolean savePathIsDir = mDoodleView.getDoodleParams().mSavePathIsDir;
                    List<String> pathList = new ArrayList<>();
                    if (bitmap != null) {
                        for (PicInfoBean.Info info : picInfo.getInfoList()) {
                            Bitmap picWithoutDoodle = PictureUtils.subBitmap(info, bitmap);

                            if (mNetWorkDoodleS != null && mNetWorkDoodleS.size() > 0) {
                                Bitmap picBitmap = PictureUtils.getBitmapWithInfo(mNetWorkDoodleS, info);
                                if (picBitmap != null) {
                                    picWithoutDoodle = PictureUtils.mergeBitmap(picBitmap, picWithoutDoodle);
                                }
                            }

                            if (savePathIsDir) {//判断是否保存到文件夹
                                new File(savePath).mkdirs();
                            }
                            // A write that throws FileNotFoundException is only logged, and that
                            // piece is missing from the path list.
                            try {
                                String path = PictureUtils.savePic(picWithoutDoodle, savePath + "/" + System.currentTimeMillis() + "_" + pathList.size() + ".png").getAbsolutePath();
                                pathList.add(path);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                        tjDataBean.setPaths(pathList);
                    } else {
                        // Without a rendered bitmap, only the earlier layers are written again,
                        // one file per piece. With neither a bitmap nor layers, no paths are set
                        // on tjDataBean.
                        if (mNetWorkDoodleS != null && mNetWorkDoodleS.size() > 0) {

                            for (PicInfoBean.Info info : picInfo.getInfoList()) {
                                Bitmap picWithoutDoodle = PictureUtils.getBitmapWithInfo(mNetWorkDoodleS, info);

                                if (savePathIsDir) {//判断是否保存到文件夹
                                    new File(savePath).mkdirs();
                                }
                                try {
                                    String path = PictureUtils.savePic(picWithoutDoodle, savePath + "/" + System.currentTimeMillis() + "_" + pathList.size() + ".png").getAbsolutePath();
                                    pathList.add(path);
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                            tjDataBean.setPaths(pathList);
                        }
                    }

                    //无论是否生成图片，提交即可
                    tiJiaoScore(tjDataBean);
                }

                public void onError(int i, String s) {
                    // A canvas error ends the screen with result code -111.
                    setResult(-111);
                    finish();
                }

                @Override
                public void onReady(IDoodle doodle) {
                    Logger.d("准备完成");
                }
            }, null);

            mDoodle = mDoodleView;
            // Drag moves between papers call back into this class (onMoveToPre and onMoveToNext)
            // unless the wrapper already has a handler.
            if (mDoodleView.getOnDoodleMove() == null) {
                mDoodleView.setOnDoodleMove(this);
            }
            mDoodleView.setEditMode(mDoodleView.isEditMode());
            photoView_doodle.addView(mDoodleView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        }
        // The pen icon tracks edit mode: paint while editing, paint_press otherwise.
        paint_iv.setImageResource(mDoodleView.isEditMode() ? R.drawable.paint : R.drawable.paint_press);
        // The save directory is emptied each time a paper is shown, so the files onSaved writes
        // belong to the paper being submitted.
        FileUtils.delAllSubFile(mDoodleView.getDoodleParams().mSavePath);
    }

    /**
     * 设置界面修改后发送过来的参数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Bundle bundle) {

        // Settings arrive on the main thread over EventBus, using the same keys that set_iv sends.
        // The review and live branches differ only in this: in review auto-submit also sets isGft,
        // and outside review auto-submit needs an existing canvas before it switches views.
        ifAutoSubmit = bundle.getBoolean("isAutoSubmit", false);
        ifPutongGeifen = bundle.getBoolean("putong_rb", true);
        isDianjiDafen = bundle.getBoolean("isClickScoreMode", false);
        boolean isArrangeVertical = bundle.getBoolean("isArrangeVertical", true);
        bc_fen = bundle.getFloat("scoreOffset", 1);
        isLeiJia = bundle.getBoolean("isLeiJia", false);
        mFenshuDianji = bundle.getFloat("clickScore", 1.0f);
        selectedId = bundle.getInt("clickModePosition", 0);

        lstGft = bundle.getStringArrayList("stripList");
        if (isHuiPing) {
            // A redraw happens only when the arrangement really changed. bitmapList is emptied
            // first and setImage redraws from tuPianList; with no pictures loaded, only the flag
            // changes.
            if (ifShuPai != isArrangeVertical) {
                ifShuPai = isArrangeVertical;
                if (tuPianList != null && tuPianList.size() > 0) {
                    if (bitmapList != null) {
                        bitmapList.clear();
                    }
                    setImage();
                }
            }
            // Auto-submit arms isTiJiao, makes geifen_iv unfocusable and shows only the strip,
            // because a completed strip tap sends the paper at once.
            if (ifAutoSubmit) {
                isTiJiao = true;
                isGft = true;
                geifen_iv.setFocusable(false);//回评状态，切换按钮单一
                geifen_iv.setFocusableInTouchMode(false);
                recyclerview_gft.setVisibility(View.VISIBLE);
                viewGeiFenBan.setVisibility(View.GONE);
                tijiao_tv.setVisibility(View.GONE);
            } else {
                geifen_iv.setFocusable(true);//回评状态，切换按钮单一
                geifen_iv.setFocusableInTouchMode(true);
                recyclerview_gft.setVisibility(View.GONE);
                tijiao_tv.setVisibility(View.GONE);
            }
            // The strip becomes stripList followed by stripNoList, all unchecked; ["1","2"] and
            // ["0"] give rows 1, 2, 0. This replaces the 0-to-maximum range built by
            // InitDataOfgft.
            ArrayList<String> stripNoList = bundle.getStringArrayList("stripNoList");
            dataList.clear();
            for (int i = 0; i < lstGft.size(); i++) {
                Map<String, String> item = new HashMap<>();
                item.put("fen_bt", lstGft.get(i));
                item.put("checked", "0");
                dataList.add(item);
            }
            for (int i = 0; i < stripNoList.size(); i++) {
                Map<String, String> item = new HashMap<>();
                item.put("fen_bt", stripNoList.get(i));
                item.put("checked", "0");
                dataList.add(item);
            }
            shezhiRecycleAdapter.notifyDataSetChanged();
        } else {
            if (ifShuPai != isArrangeVertical) {
                ifShuPai = isArrangeVertical;
                if (tuPianList != null && tuPianList.size() > 0) {
                    if (bitmapList != null) {
                        bitmapList.clear();
                    }
                    setImage();
                }
            }
            if (ifAutoSubmit && mDoodleView != null) {
                isTiJiao = true;
                geifen_iv.setFocusable(false);
                geifen_iv.setFocusableInTouchMode(false);
                recyclerview_gft.setVisibility(View.VISIBLE);
                viewGeiFenBan.setVisibility(View.GONE);
                tijiao_tv.setVisibility(View.GONE);
            } else {
                geifen_iv.setFocusable(true);
                geifen_iv.setFocusableInTouchMode(true);
                recyclerview_gft.setVisibility(View.GONE);
                tijiao_tv.setVisibility(View.GONE);
            }
            ArrayList<String> stripNoList = bundle.getStringArrayList("stripNoList");
            dataList.clear();
            for (int i = 0; i < lstGft.size(); i++) {
                Map<String, String> item = new HashMap<>();
                item.put("fen_bt", lstGft.get(i));
                item.put("checked", "0");
                dataList.add(item);
            }
            for (int i = 0; i < stripNoList.size(); i++) {
                Map<String, String> item = new HashMap<>();
                item.put("fen_bt", stripNoList.get(i));
                item.put("checked", "0");
                dataList.add(item);
            }
            shezhiRecycleAdapter.notifyDataSetChanged();
        }

        // Click scoring takes effect only while the canvas is visible: the tap tools replace the
        // keypad, taps go to onDoodleClick, and edit mode goes off so taps are not drawn as
        // strokes.
        if (mDoodleView != null) {
            mDoodleView.setDianjiDafen(isDianjiDafen);
        }
        if (isDianjiDafen) {
            if (mDoodleView != null && mDoodleView.getVisibility() == View.VISIBLE) {
                daFenViewSetting();
                mDoodleView.setOnClickDafenCallback(this);
                mDoodleView.setEditMode(false);//点击打分不成编辑状态
                paint_iv.setImageResource(R.drawable.paint_press);
            }

        } else {
            // Leaving click scoring hides the tap tools, makes geifen_iv clickable again and,
            // without auto-submit, shows the keypad.
            daFenToolsView.setVisibility(View.GONE);
            geifen_iv.setClickable(true);
            if (mDoodleView != null && mDoodleView.getVisibility() == View.VISIBLE) {
                if (!ifAutoSubmit) {
                    showGeiFenView();
                }
            }
        }
    }


    /**
     * Switches the input to tap scoring: keypad and strip hidden, geifen_iv no longer clickable,
     * tap tools shown.
     */
    private void daFenViewSetting() {
        viewGeiFenBan.setVisibility(View.GONE);
        geifen_iv.setClickable(false);
        recyclerview_gft.setVisibility(View.GONE);
        daFenToolsView.setVisibility(View.VISIBLE);
    }


    @Override
    public void onClick(View view) {
        // The handler is a chain of separate checks, not one switch. A tap on a sub-score box
        // returns early. The final tijiao_tv check runs for every view that reaches the end, which
        // is how tijiao_tv submits.
        if (view == rotate_iv) {
            new AlertDialog.Builder(this)
                    .setTitle("警告")
                    .setMessage("横竖屏切换会清空当前页面数据（如：涂鸦、已给小题分数），是否继续？")
                    .setPositiveButton("确定", (dialog, which) -> {
                        // With Config.useIntentResult the orientation flag flips and the screen
                        // finishes with result 100; otherwise setOrientationLayout(false) switches
                        // the layout in place. The dialog text warns that strokes and box scores
                        // are lost either way.
                        if (Config.useIntentResult) {
                            Config.isVertical = !Config.isVertical;
                            setResult(100);
                            finish();
                        } else {
                            setOrientationLayout(false);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
        // jinru_iv hides the side panel and shows chulai_iv; chulai_iv shows the panel again. Only
        // one of the two arrows is visible at a time.
        if (view == jinru_iv) {
            zuoce_rl.setVisibility(View.GONE);
            jinru_iv.setVisibility(View.GONE);

            chulai_iv.setVisibility(View.VISIBLE);
        }
        if (view == chulai_iv) {
            zuoce_rl.setVisibility(View.VISIBLE);
            jinru_iv.setVisibility(View.VISIBLE);
            chulai_iv.setVisibility(View.GONE);
        }

        if (view == paint_iv) {
            // Drawing is refused in MOVE_MODE_CHANGE, where drags switch papers. Otherwise the
            // brush pen is selected and edit mode toggled. This block reads mDoodleView before its
            // null check, so it assumes the canvas exists.
            if (DoodleView.MOVE_MODE_CHANGE == mDoodleView.getMoveMode()) {
                showToast("左右切换模式下不可编辑");
                return;
            }
            if (mDoodle != null) {
                mDoodle.setPen(DoodlePen.BRUSH);
            }
            if (mDoodleView != null) {
                mDoodleView.setEditMode(!mDoodleView.isEditMode());
                paint_iv.setImageResource(mDoodleView.isEditMode() ? R.drawable.paint : R.drawable.paint_press);
            }
        }
        if (view == btn_canceldafen) {
            // The toggle only works in click-scoring mode, and the icon shows the current choice
            // between adding and removing marks.
            if (isDianjiDafen) {
                if (isCancel) {
                    btn_canceldafen.setImageResource(R.mipmap.paint_canceldafen_n);
                    Toast.makeText(this, "已切换为点击打分", Toast.LENGTH_SHORT).show();
                    isCancel = false;
                } else {
                    btn_canceldafen.setImageResource(R.mipmap.paint_canceldafen_p);
                    Toast.makeText(this, "已切换为取消打分", Toast.LENGTH_SHORT).show();
                    isCancel = true;
                }
            }
        }
        if (view.getTag() != null && ((String)view.getTag()).startsWith("sv") && isCancel) {//批注分数以sv为前缀作为独有标识
            mDoodleView.removeView(mDoodleView.findViewWithTag(view.getTag()));
        }
        if (view == xiangpi_iv) {
            // The confirm dialog is shown unless a DoodleParams interceptor handles CLEAR_ALL
            // itself. Confirming drops every stroke and earlier layer and redraws the plain paper;
            // !ifShuPai passes "horizontal" when the pieces are not arranged vertically.
            if (null != mDoodle
                    && (DoodleParams.getDialogInterceptor() == null
                    || !DoodleParams.getDialogInterceptor().onShow(
                    this,
                    mDoodle,
                    DoodleParams.DialogType.CLEAR_ALL))) {
                new AlertDialog.Builder(this)
                        .setMessage("清屏后不可恢复？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", (dialog, which) -> {
                            mDoodle.clear();
                            if (mNetWorkDoodleS != null) {
                                mNetWorkDoodleS.clear();
                            }
                            setImgWithBitmap(!ifShuPai, picInfo);
                        }).show();
            }

        }

        if (view == yiwen_iv) {
            // An exception report needs a paper in progress; teapos "0" stops it with a toast
            // before the confirm dialog.
            if (teapos.equals("0")) {
                showToast("阅卷完成，不可提交异常");
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(YueJuanZhongActivity.this);
            builder.setPositiveButton("确定", (dialog, which) -> {
                PutErrorPaper(subId, teaCode, teapos, rowId, guId, userCode, dbServer, dbName, token);
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.setMessage("您确定要提交本份试卷为异常卷吗？");
            builder.setTitle("提示");
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            DialogFixUtil.fixDialog(this, alertDialog);
        }
        if (view == ivMove) {//切换左右模式

            // Switches between MOVE_MODE_PIC and MOVE_MODE_CHANGE. Entering change mode also
            // forces edit mode on and shows the paint icon; going back only changes the mode and
            // its icon.
            if (DoodleView.MOVE_MODE_PIC == mDoodleView.getMoveMode()) {
                mDoodleView.setMoveMode(DoodleView.MOVE_MODE_CHANGE);
                ivMove.setImageResource(R.mipmap.ic_change_p);
                mDoodleView.setEditMode(true);
                paint_iv.setImageResource(R.drawable.paint);
            } else if (DoodleView.MOVE_MODE_CHANGE == mDoodleView.getMoveMode()) {
                mDoodleView.setMoveMode(DoodleView.MOVE_MODE_PIC);
                ivMove.setImageResource(R.mipmap.ic_change_n);
            }

        }


        if (btnShaiXuan == view) {
            huiping_include.setVisibility(View.GONE);
            showFilterPop();
        }

        // Going back to live marking after review: filters reset, canvas redrawn, earlier layers
        // dropped, and then contiuePaper fetches the next paper.
        if (view == contiue_tv) {//之前是回评则先刷新画面
            resetFilter();
            setImage();

            if (mNetWorkDoodleS != null) {
                mNetWorkDoodleS.clear();
            }

            contiuePaper();
        }

        // Boxes are matched by tag "k_"+i for each i below xfCount. A match becomes tagId, is
        // highlighted while the others are not, and returns before the panel and keypad handling
        // below.
        int select = -1;
        for (int i = 0; i < xfCount; i++) {
            LinearLayout item = root_rl.findViewWithTag("k_" + i);
            if (view == item) {
                tagId = i;
                select = i;
                break;
            }
        }
        if (select != -1) {
            for (int i = 0; i < xfCount; i++) {
                LinearLayout item = root_rl.findViewWithTag("k_" + String.valueOf(i));
                if (item == null) continue;
                if (i == select) {
                    item.setBackground(getResources().getDrawable(R.drawable.bt_rect_select_e));
                } else {
                    item.setBackground(getResources().getDrawable(R.drawable.bt_rect_unselect_e));
                }
            }
            return;

        }

        if (view == fanhui_iv) {
            // In live marking the paper is released with safeExit before finishing; in review it
            // is not.
            if (!isHuiPing) {
                safeExit();//表示，不在回评界面，安全退出
            }
            finish();
        } else if (view == set_iv) {
            if (huiping_include != null && huiping_include.getVisibility() == View.VISIBLE) {
                huiping_include.setVisibility(View.GONE);
            }
            // The current settings go out under the same keys that Event reads back, with maxScore
            // as the full score of the strip.
            Intent intent = new Intent(this, YueJuanSettingActivity.class);
            Bundle bundle = new Bundle();
            bundle.putFloat("scoreFull", maxScore);
            bundle.putFloat("scoreOffset", bc_fen);
            bundle.putStringArrayList("stripList", lstGft);
            bundle.putBoolean("isAutoSubmit", ifAutoSubmit);
            bundle.putBoolean("putong_rb", ifPutongGeifen);
            bundle.putBoolean("isArrangeVertical", ifShuPai);
            bundle.putBoolean("isClickScoreMode", isDianjiDafen);
            bundle.putBoolean("isLeiJia", isLeiJia);
            bundle.putInt("clickModePosition", selectedId);
            intent.putExtras(bundle);
            startActivity(intent);

        } else if (view == geifen_iv) {

            isVisiable(geifen_iv);

        } else if (view == huiping_iv) {
            // Toggles the review list. Closing it brings back the strip or keypad unless marking
            // is finished outside review or click scoring is on. Opening it hides the scoring
            // input and starts a refresh.
            if (huiping_include.getVisibility() == View.VISIBLE) {//已显示回评
                recyclerview_gft.setVisibility(View.GONE);
                tijiao_tv.setVisibility(View.GONE);
                huiping_include.setVisibility(View.GONE);

                if (!isWanCheng || isHuiPing) {
                    if (!isDianjiDafen) {
                        if (ifAutoSubmit) {
                            recyclerview_gft.setVisibility(View.VISIBLE);
                        } else {
                            showBoardOrGft();
                        }
                    }
                }
            } else {
                recyclerview_gft.setVisibility(View.GONE);
                viewGeiFenBan.setVisibility(View.GONE);
                huiping_include.setVisibility(View.VISIBLE);
                tijiao_tv.setVisibility(View.GONE);

                huiping_rv.setVisibility(View.VISIBLE);

                refreshLayout.autoRefresh();
                refreshLayout.setEnableAutoLoadMore(true);//设置可自动加载

                // The listeners are made once and kept. A refresh resets to page 1 and empties the
                // list; both post their request onto the refresh layout so it runs after the
                // current gesture frame.
                if (refreshListener == null) {
                    refreshListener = refreshLayout -> refreshLayout.getLayout().post(() -> {
                        pageNum = 1;

                        huiPingList.clear();
                        getReviewList(subId, teaCode, guId, userCode, dbServer, dbName, choiceName, String.valueOf(pageNum),
                                String.valueOf(pageSize), token);
                    });
                    refreshLayout.setOnRefreshListener(refreshListener);
                }


                if (loadMoreListener == null) {
                    loadMoreListener = refreshLayout -> refreshLayout.getLayout().post(() -> {

                        // The check counts all rows loaded so far, so load-more stops only while
                        // fewer than pageSize rows exist in total; 15 rows with pageSize 20 stop
                        // it, 40 rows request page 3.
                        if (huiPingList != null && huiPingList.size() < pageSize) {
                            return;
                        }
                        pageNum++;
                        getReviewList(subId, teaCode, guId, userCode, dbServer, dbName, choiceName, String.valueOf(pageNum),
                                String.valueOf(pageSize), token);

                        refreshLayout.finishLoadMore();
                    });

                    refreshLayout.setOnLoadMoreListener(loadMoreListener);
                }
            }
        } else {

            // Digit keys pass their text. The other words are handled in BindScoreOfGfb: "man"
            // writes the box maximum, "ling" writes 0, ".5" appends a half and "del" empties the
            // box.
            switch (view.getId()) {
                case R.id.btn_board_4:
                    BindScoreOfGfb("4", isLeiJia);
                    break;
                case R.id.btn_board_5:
                    BindScoreOfGfb("5", isLeiJia);
                    break;
                case R.id.btn_board_6:
                    BindScoreOfGfb("6", isLeiJia);
                    break;
                case R.id.btn_board_7:
                    BindScoreOfGfb("7", isLeiJia);
                    break;
                case R.id.btn_board_8:
                    BindScoreOfGfb("8", isLeiJia);
                    break;
                case R.id.btn_board_9:
                    BindScoreOfGfb("9", isLeiJia);
                    break;
                case R.id.btn_board_0:
                    BindScoreOfGfb("0", isLeiJia);
                    break;
                case R.id.btn_board_full:
                    BindScoreOfGfb("man", isLeiJia);
                    break;
                case R.id.btn_board_1:
                    BindScoreOfGfb("1", isLeiJia);
                    break;
                case R.id.btn_board_2:
                    BindScoreOfGfb("2", isLeiJia);
                    break;
                case R.id.btn_board_3:
                    BindScoreOfGfb("3", isLeiJia);
                    break;
                case R.id.btn_board_zero:
                    BindScoreOfGfb("ling", isLeiJia);
                    break;
                case R.id.btn_board_half:
                    BindScoreOfGfb(".5", isLeiJia);
                    break;
                case R.id.x_bt:
                    BindScoreOfGfb("del", isLeiJia);
                    break;
                case R.id.tijiao_bt:
                    submitScores();
                    break;
            }
        }
        if (view == this.tijiao_tv) {
            submitScores();
        }
    }

    private void contiuePaper() {
        // Leaves review for live marking: review UI hidden, keypad shown unless click scoring,
        // auto-submit or a visible strip replaces it, isContiue set for the next image, counts
        // refreshed and a new paper requested.
        contiue_tv.setVisibility(View.GONE);
        huiping_include.setVisibility(View.GONE);
        pageNum = 1;

        //是否自动提交（改分是否显示）

        if (!isDianjiDafen) {
            if (!ifAutoSubmit) {
                if (recyclerview_gft.getVisibility() != View.VISIBLE) {
                    showGeiFenView();
                }
            }
        }
        photoView_doodle.setVisibility(View.VISIBLE);
        isHuiPing = false;
        isContiue = true;
        // -2 also lets getReviewList, after a refresh in MOVE_MODE_CHANGE, send the swipe on to
        // onMoveToPre and so re-enter review at the first record.
        huiPingPosition = -2;//未进入批阅环节,防止位置为0，无法出发刷新列表
        getTeacherRenWu(guId, userCode, subId, teaCode, dbServer, dbName, choiceName, token);

        BindOnePaper();
    }

    //整张试卷的提交，即此份试卷最后一次提交
    private void submitScores() {

        // 将高亮框清除
        if (mDoodleView == null) {
            return;
        }
        // Every highlight is cleared first; the loop below highlights only the first box that
        // fails a check.
        for (int i = 0; i < xfCount; i++) {
            LinearLayout item = xiaotixifen_ll.findViewWithTag("k_" + i);
            if (item != null) {
                item.setBackground(getResources().getDrawable(R.drawable.bt_rect_unselect_e));
            }
        }


        scores = 0;
        detailScore = "";

        // Each box's maximum comes from its hint, e.g. "5分" gives 5. An empty box or a value above
        // its maximum stops the submit with a toast. Otherwise values are summed and joined, so 3
        // and 2.5 give scores 5.5 and detailScore "3,2.5".
        for (int i = 0; i < xfCount; i++) {
            editText = xiaotixifen_ll.findViewWithTag(i);
            if (editText == null) continue;
            String maxScore = editText.getHint().toString().replace("分", "");
            String myScore = editText.getText().toString().trim();

            if (myScore.equals("")) {
                LinearLayout item = xiaotixifen_ll.findViewWithTag("k_" + String.valueOf(i));
                if (item != null) {
                    item.setBackground(getResources().getDrawable(R.drawable.bt_rect_select_e));
                }
                showToast("全部给分框打分后，才可提交分数！");
                return;
            }
            if (Float.parseFloat(myScore) > Float.parseFloat(maxScore)) {
                LinearLayout item = xiaotixifen_ll.findViewWithTag("k_" + String.valueOf(i));
                if (item != null) {
                    item.setBackground(getResources().getDrawable(R.drawable.bt_rect_select_e));
                }
                showToast("给分不能超过小题分满分");
                return;
            }
            scores += Float.parseFloat(myScore);


            detailScore += myScore + ",";
        }
        // Empty when no box view was found at all; nothing is sent.
        if (TextUtils.isEmpty(detailScore)) {
            showToast("分数无效！");
            return;
        }
        if (detailScore.endsWith(",")) {
            detailScore = detailScore.substring(0, detailScore.length() - 1);
        }

        // No request is made here. readyTiJiaoScore stores the payload and saves the canvas, and
        // the save callback submits; the last argument "1" marks a review submit.
        readyTiJiaoScore(guId, userCode, subId, teaCode, dbServer, dbName, teacherGroup,
                getMode, choiceName, token, userName, teapos, rowId, String.valueOf(scores),
                detailScore, pantS, teaFaZhi, teaFaZhi2, isHuiPing ? "1" : "0");
    }

    /**
     * Builds the score strip from 0 up to score in steps of bc_fen and always ends with score
     * itself. A maximum of 3 with step 1 gives 0, 1, 2, 3; with step 2 it gives 0, 2, 3. Removing
     * ".0" turns "2.0" into "2". bc_fen must be above zero for the loop to end.
     */
    private void InitDataOfgft(float score) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview_gft.addItemDecoration(new SpacesItemDecoration(0));
        recyclerview_gft.setLayoutManager(manager);
        dataList = new ArrayList<>();
        for (float fenshu = 0; fenshu < score; fenshu += bc_fen) {
            Map<String, String> item = new HashMap<>();
            String temp = String.valueOf(fenshu).replace(".0", "");
            item.put("fen_bt", temp);
            item.put("checked", "0");
            dataList.add(item);
        }
        Map<String, String> item = new HashMap<>();//满分项
        String temp = String.valueOf(score).replace(".0", "");
        item.put("fen_bt", temp);
        item.put("checked", "0");
        dataList.add(item);

        shezhiRecycleAdapter = new YueJuanSheZhiRecycleAdapter(this, dataList);
        recyclerview_gft.setAdapter(shezhiRecycleAdapter);
        if (shezhiRecycleAdapter != null) {
            shezhiRecycleAdapter.setOnItemClickListener(position -> {
                // A strip value above the selected box's hint maximum is refused. With
                // accumulation and no auto-submit, the value is added through BindScoreOfGfb;
                // otherwise it replaces the box value and the selection moves on.
                String myScore = (String) dataList.get(position).get("fen_bt");
                editText = root_rl.findViewWithTag(tagId);
                String max = editText.getHint().toString().replace("分", "");
                if (Float.parseFloat(myScore) > Float.parseFloat(max)) {
                    showToast("给分不能超过小题分满分");
                } else {
                    if (!ifAutoSubmit && isLeiJia) {
                        BindScoreOfGfb(myScore, true);
                    } else {
                        editText.setText(myScore);
                        // The selection moves to the next box and the highlights follow. In
                        // vertical layout beyond the third box the row scrolls: tagId 4 scrolls
                        // two box widths.
                        if (tagId < xfCount - 1) {
                            ++tagId;

                            for (int i = 0; i < xfCount; i++) {
                                LinearLayout itemLayout = root_rl.findViewWithTag("k_" + i);
                                if (i == tagId) {
                                    itemLayout.setBackground(getResources().getDrawable(R.drawable.bt_rect_select_e));
                                    if (Config.isVertical && tagId > 2) {
                                        HorizontalScrollView scrollView2 = findViewById(R.id.scrollView2);//水平滑动多个小题分数
                                        scrollView2.scrollTo(itemLayout.getWidth() * (tagId - 2), 0);
                                    }

                                } else {
                                    itemLayout.setBackground(getResources().getDrawable(R.drawable.bt_rect_unselect_e));
                                }
                            }
                        }
                    }
                    // With auto-submit the paper is sent only once every box holds a valid value.
                    // The first empty box becomes tagId and is highlighted, and the method waits
                    // for the next strip tap.
                    if (ifAutoSubmit) {
                        scores = 0;
                        detailScore = "";
                        for (int i = 0; i < xfCount; i++) {
                            editText = xiaotixifen_ll.findViewWithTag(i);
                            if (editText == null) continue;
                            String maxScore = editText.getHint().toString().replace("分", "");
                            String myScore2 = editText.getText().toString().trim();
                            if (myScore2.equals("")) {
                                LinearLayout item2 = xiaotixifen_ll.findViewWithTag("k_" + String.valueOf(i));
                                tagId = i;
                                if (item2 != null) {
                                    item2.setBackground(getResources().getDrawable(R.drawable.bt_rect_select_e));
                                }

                                return;
                            }

                            if (Float.parseFloat(myScore2) > Float.parseFloat(maxScore)) {
                                LinearLayout item2 = xiaotixifen_ll.findViewWithTag("k_" + String.valueOf(i));
                                if (item2 != null) {
                                    item2.setBackground(getResources().getDrawable(R.drawable.bt_rect_select_e));
                                }
                                showToast("给分不能超过小题分满分");
                                return;
                            }
                            scores += Float.parseFloat(myScore2);
                            detailScore += myScore2 + ",";
                        }
                        if (detailScore.endsWith(",")) {
                            detailScore = detailScore.substring(0, detailScore.length() - 1);
                        }
                        // isTiJiao is cleared before sending and set again when tiJiaoScore's
                        // request succeeds or fails, so taps during a request do not resubmit.
                        if (isTiJiao) {
                            isTiJiao = false;

                            readyTiJiaoScore(guId, userCode, subId, teaCode, dbServer, dbName, teacherGroup,
                                    getMode, choiceName, token, userName, teapos, rowId, String.valueOf(scores),
                                    detailScore, pantS, teaFaZhi, teaFaZhi2, isHuiPing ? "1" : "0");
                        }
                    }
                }
            });
        }
    }

    /**
     * Applies one action to the selected box: a digit, a signed or decimal value when
     * accumulating, or one of the words "man", "del", "ling", ".5". A result above the box's hint
     * maximum is refused with a toast; in click-scoring mode the newest canvas item is removed as
     * well, undoing the mark just placed. The final text is copied into fen_ed.
     */
    private void BindScoreOfGfb(String x, boolean leijia) {
        editText = xiaotixifen_ll.findViewWithTag(tagId);
        if (editText == null) return;
        // The first action after a record opens starts from an empty box, so the restored score is
        // replaced rather than extended.
        if (isHuiPing && isFirstHuiPing) {
            editText.setText("");
            isFirstHuiPing = false;
        }

        String maxScore = editText.getHint().toString().replace("分", "");
        String myScore = editText.getText().toString().trim();
        // "0" counts as empty, so the next digit replaces it: "0" then 7 gives "7", not "07".
        if (myScore.equals("0")) {
            myScore = "";
        }
        if (x.equals("man")) {
            editText.setText(maxScore);
        } else if (x.equals("del")) {
            editText.setText("");
        } else if ("ling".equals(x)) {
            editText.setText("0");
        } else {
            // A value that already has two decimals, such as "2.25", accepts no further digit,
            // half or added value.
            String[] parts = myScore.split("\\.");
            if ((parts.length == 2 && parts[1].length() > 1)) {
                return;
            } else {
                // A half is appended once: empty gives "0.5", "3" and "3.0" both give "3.5", and a
                // value already holding ".5" is left as is.
                if (x.equals(".5")) {//半分的逻辑
                    if (myScore.contains(".5")) {
                        return;
                    }
                    if (myScore.length() == 0) {
                        editText.setText("0.5");
                    } else {
                        if (myScore.endsWith(".0")) {
                            myScore = myScore.replace(".0", "");
                        }
                        myScore += x;
                        if (Float.parseFloat(myScore) > Float.parseFloat(maxScore)) {
                            if (isDianjiDafen) {
                                mDoodleView.removeItem(mDoodleView.getAllItem().get(mDoodleView.getAllItem().size() - 1));
                            }
                            showToast("给分不能超过小题分满分");
                            return;
                        } else {
                            editText.setText(myScore);
                        }
                    }
                } else if (leijia) {//累计功能选中
                    // Accumulation adds x as a number, so "2" plus "1.5" gives 3.5, and a negative
                    // x from onDoodleClick subtracts a removed mark. The text comes from
                    // String.valueOf(float), so whole results read like "3.0".
                    float tempScore;
                    if (myScore.length() > 0) {
                        tempScore = Float.parseFloat(myScore) + Float.parseFloat(x);
                    } else {
                        tempScore = Float.parseFloat(x);
                    }
                    myScore = String.valueOf(tempScore);
                    if (tempScore > Float.parseFloat(maxScore)) {
                        if (isDianjiDafen) {
                            mDoodleView.removeItem(mDoodleView.getAllItem().get(mDoodleView.getAllItem().size() - 1));
                        }
                        showToast("给分不能超过小题分满分");
                        return;
                    } else {
                        editText.setText(myScore);
                    }
                } else {//普通逻辑
                    // Plain digits append: "1" then "2" gives "12", refused if above the maximum.
                    // A ".5" value takes no more digits, and a ".0" value left by accumulation is
                    // replaced by the digit.
                    if (myScore.contains(".5")) {
                        return;
                    }
                    if (myScore.contains(".0")) {
                        myScore = "";
                    }
                    if (myScore.length() > 0) {
                        myScore += x;
                    } else {
                        myScore = x;
                    }
                    if (Float.parseFloat(myScore) > Float.parseFloat(maxScore)) {
                        showToast("给分不能超过小题分满分");
                        return;
                    } else {
                        editText.setText(myScore);
                    }
                }
            }
        }


        //同步到给分板输入框
        String temp = editText.getText().toString();
        fen_ed.setText(temp);

        editText.setText(temp);
    }

    /**
     * 获取基本信息 getTeacherRenWu
     *
     * @param guId
     * @param userCode
     * @param subId
     * @param teaCode
     * @param dbServer
     * @param dbName
     * @param choiceName
     * @param token
     */
    //----------------------------------------------------待请求的接口-----------------------------------
    private void getTeacherRenWu(String guId, String userCode, String subId,
                                 String teaCode,
                                 String dbServer, String dbName, String choiceName, String token) {
        // Loads the task counts: readAmount into weiyue and its label, paperCount into renwuliang.
        // The total label falls back to totalAmount when paperCount is "0". Both numbers are
        // parsed with Integer.parseInt, so a non-numeric value throws inside the callback.
        RequestCenter.TeachRoleTerm(Config.BASE_URL, guId, userCode, subId,
                teaCode,
                dbServer, dbName, choiceName, token, new DisposeDataListener() {
                    @Override
                    public void onSuccess(Object result) {
                        GetTeacherRenWuModel getTeacherRenWuModel = (GetTeacherRenWuModel) result;
                        GetTeacherRenWuModel.ContentBean contentBean = getTeacherRenWuModel.getContent();

                        weiyue = Integer.parseInt(contentBean.getReadAmount());
                        renwuliang = Integer.parseInt(contentBean.getPaperCount());
                        weiyue_tv.setText(contentBean.getReadAmount());
                        allyue_tv.setText(("0".equals(contentBean.getPaperCount()) ? contentBean.getTotalAmount() : contentBean.getPaperCount()) + "份)");
                    }

                    @Override
                    public void onFailure(Object reasonObj) {
                        // A failure code "-2" logs the user out through CommonExitUtil. Other
                        // codes show the server message, and a reason that is not an
                        // ExceptionModel shows a network error toast. The other requests below
                        // handle failures the same way.
                        try {
                            ExceptionModel exceptionModel = (ExceptionModel) reasonObj;
                            if (exceptionModel.getSuccess().equals("-2")) {
                                CommonExitUtil.exitLogin(YueJuanZhongActivity.this);
                            } else {
                                showToast(exceptionModel.getContent());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(YueJuanZhongActivity.this, "网络请求异常");
                        }
                    }
                });
    }

    /**
     * 获取小题细分 TeaDetailedList
     *
     * @param guId
     * @param userCode
     * @param subId
     * @param teaCode
     * @param dbServer
     * @param dbName
     * @param choiceName
     * @param token
     */
    private void getXiaoTiXiFen(String guId, String userCode, String subId,
                                String teaCode,
                                String dbServer, String dbName, String choiceName, String token) {
        // Builds the sub-score boxes. teaDetail holds "name:max" entries separated by ";", so
        // "1:5;2:3" gives boxes labelled 1 and 2 with hints "5分" and "3分". Entries that are empty
        // or lack exactly one ":" get no box but still count in xfCount.
        RequestCenter.TeaDetailedList(Config.BASE_URL, guId, userCode, subId,
                teaCode,
                dbServer, dbName, choiceName, token, picstoreflag, redisIp, new DisposeDataListener() {
                    @Override
                    public void onSuccess(Object result) {
                        getXiaoTiXiFenModel = (GetXiaoTiXiFenModel) result;
                        xiaotixifen_ll.removeAllViews();
                        // Only the first content entry is read. It also supplies teacherGroup,
                        // picName, the two thresholds and the two flags that later requests send.
                        GetXiaoTiXiFenModel.ContentBean contentBean = getXiaoTiXiFenModel.getContent().get(0);
                        String teaDetail = contentBean.getTeaDetail();

                        teacherGroup = contentBean.getTeacherGroup();
                        picName = contentBean.getPicName();
                        teaFaZhi = contentBean.getTeaFaZhi();
                        teaFaZhi2 = contentBean.getTeaFaZhi2();
                        roleflag = contentBean.getRoleflag();
                        teadoubleflag = contentBean.getTeadoubleflag();
                        String[] array = teaDetail.split(";");//按顺序给出小题分
                        xfCount = array.length;
                        for (int i = 0; i < array.length; i++) {
                            if (array[i].equals("")) {
                                continue;
                            }
                            String detail[] = array[i].split(":");
                            if (detail.length != 2) continue;
                            LinearLayout fenshu_ll = new LinearLayout(YueJuanZhongActivity.this);
                            LinearLayout.LayoutParams fenshu_param = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT, 120);
                            // The gap falls on the left in vertical layout and on top otherwise,
                            // to match the direction the row runs.
                            fenshu_param.setMargins(Config.isVertical ? 15 : 0, Config.isVertical ? 0 : 15, 0, 0);
                            fenshu_ll.setLayoutParams(fenshu_param);

                            // Box 0 starts highlighted, matching the initial tagId of 0.
                            if (i == 0) {
                                fenshu_ll.setBackground(getResources().getDrawable(R.drawable.bt_rect_select_e));
                            } else {
                                fenshu_ll.setBackground(getResources().getDrawable(R.drawable.bt_rect_unselect_e));
                            }

                            fenshu_ll.setOnClickListener(YueJuanZhongActivity.this);
                            // The box tag "k_"+i and the TextView tag i keep the index of the
                            // entry's ";" position even when earlier entries were skipped, so
                            // tagId addresses both.
                            fenshu_ll.setTag("k_" + String.valueOf(i));

                            TextView xiaoti_tv = new TextView(YueJuanZhongActivity.this);
                            LinearLayout.LayoutParams tv_param = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            tv_param.gravity = Gravity.CENTER_VERTICAL;
                            xiaoti_tv.setLayoutParams(tv_param);
                            xiaoti_tv.setPadding(8, 0, 0, 0);
                            xiaoti_tv.setTextSize(10);
                            xiaoti_tv.setTextColor(getResources().getColor(R.color.colorBlack));
                            xiaoti_tv.setText(detail[0]);

                            fenshu_ll.addView(xiaoti_tv);

                            TextView fen_et = new TextView(YueJuanZhongActivity.this);
                            fen_et.setLayoutParams(tv_param);
                            fen_et.setPadding(12, 0, 6, 0);
                            fen_et.setTextSize(12);
                            fen_et.setTextColor(getResources().getColor(R.color.colorRed));
                            fen_et.setHint(detail[1] + "分");

                            fen_et.setTag(i);// 用tag区分不同小题分

                            fenshu_ll.addView(fen_et);

                            // maxScore only ever grows here, so the strip covers the largest
                            // sub-question maximum seen so far.
                            if (maxScore < Float.parseFloat(detail[1])) {
                                maxScore = Float.parseFloat(detail[1]);
                            }
                            xiaotixifen_ll.addView(fenshu_ll);
                        }
                        // The strip is rebuilt for the new maximum; outside review the first paper
                        // is then requested, now that teacherGroup and the flags are known.
                        InitDataOfgft(maxScore);
                        if (!isHuiPing) {
                            BindOnePaper();
                        }
                    }

                    @Override
                    public void onFailure(Object reasonObj) {
                        try {
                            ExceptionModel exceptionModel = (ExceptionModel) reasonObj;
                            if (exceptionModel.getSuccess().equals("-2")) {
                                CommonExitUtil.exitLogin(YueJuanZhongActivity.this);
                            } else {
                                showToast(exceptionModel.getContent());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取试卷信息，考试编号、试卷图片名称、 rowId 等
     */
    private void BindOnePaper() {

        // Requests the next paper and stores its ids. rowId "-2000" means marking is finished: all
        // scoring views and the canvas are hidden and the paper is released with safeExit.
        // Otherwise, once weiyue has reached a non-zero renwuliang, a dialog asks whether to keep
        // marking (download images) or leave (release and finish).
        RequestCenter.GetTestPaper(Config.BASE_URL, guId, userCode, subId,
                teaCode,
                dbServer, dbName, teacherGroup, getMode, choiceName, token, picstoreflag,
                redisIp, roleflag, teadoubleflag, new DisposeDataListener() {
                    @Override
                    public void onSuccess(Object result) {
                        GetTestPaperModel getTestPaperModel = (GetTestPaperModel) result;
                        rowId = getTestPaperModel.getContent().getId();
                        teapos = getTestPaperModel.getContent().getTeapos();
                        examcode = getTestPaperModel.getContent().getExamcode();
                        imgcut = getTestPaperModel.getContent().getImgcut();
                        doubleflag = getTestPaperModel.getContent().getDoubleflag();
                        if (rowId.equals("-2000")) {
                            isWanCheng = true;
                            yuejuanwancheng.setVisibility(View.VISIBLE);
                            xiaotixifen_ll.setVisibility(View.GONE);
                            zuoce_rl.setVisibility(View.GONE);
                            chulai_iv.setVisibility(View.GONE);
                            viewGeiFenBan.setVisibility(View.GONE);
                            if (recyclerview_gft.getVisibility() == View.VISIBLE) {
                                recyclerview_gft.setVisibility(View.GONE);
                                tijiao_tv.setVisibility(View.GONE);
                            }
                            if (daFenToolsView != null) {
                                daFenToolsView.setVisibility(View.GONE);
                            }
                            if (mDoodleView != null) {
                                mDoodleView.setVisibility(View.GONE);
                            }
                            safeExit();
                        } else {
                            isWanCheng = false;
                            if (weiyue == renwuliang && renwuliang != 0) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(YueJuanZhongActivity.this);
                                builder.setPositiveButton("继续阅卷", (dialog, which) -> {
                                    showProgress();
                                    getAllPic(fileServer, subId, examcode, picName,
                                            filePath, token);
                                });
                                builder.setNegativeButton("阅下一题", (dialog, which) -> {
                                    safeExit();
                                    finish();
                                });
                                builder.setMessage("阅卷任务已完成，是否继续往下阅卷？");
                                builder.setTitle("提示");
                                builder.show();
                            } else {
                                showProgress();
                                getAllPic(fileServer, subId, examcode, picName,
                                        filePath, token);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Object reasonObj) {
                        try {
                            ExceptionModel exceptionModel = (ExceptionModel) reasonObj;
                            if (exceptionModel.getSuccess().equals("-2")) {
                                CommonExitUtil.exitLogin(YueJuanZhongActivity.this);
                            } else {
                                showToast(exceptionModel.getContent());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取图片
     */

    private void getAllPic(String fileServer, String subId, String examcode, String picName,
                           String filePath, String token) {
        // Downloads the pictures of examcode. On success the progress indicator is hidden and old
        // pictures cleared; outside review fen_ed and every box are reset, while review keeps the
        // restored scores.
        RequestCenter.GetImageFlueAll(Config.BASE_URL, fileServer, subId,
                examcode, picName, filePath, token, guId, imgcut, picstoreflag, storeSign, new DisposeDataListener() {
                    @Override
                    public void onSuccess(Object result) {
                        hideProgress();
                        tuPianList.clear();
                        if (bitmapList != null) {
                            bitmapList.clear();
                        }
                        //回评状态下保留上次给分
                        if (!isHuiPing) {
                            fen_ed.setText("0");
                            for (int i = 0; i < xfCount; i++) {
                                editText = root_rl.findViewWithTag(i);
                                if (editText != null) editText.setText("");
                            }
                        }

                        getAllPicModel = (GetAllPicModel) result;
                        // picflag "0" hides all scoring input and asks for an exception report;
                        // "1" shows the input chosen by the settings. The pictures are shown in
                        // both cases.
                        if (getAllPicModel.getContent().getPicflag().equals("0")) {
                            geifen_iv.setVisibility(View.GONE);
                            viewGeiFenBan.setVisibility(View.GONE);
                            recyclerview_gft.setVisibility(View.GONE);
                            showToast("此份试卷显示不完整，请提交异常");
                        } else if (getAllPicModel.getContent().getPicflag().equals("1")) {
                            if (!Config.isVertical) {
                                geifen_iv.setVisibility(View.VISIBLE);
                            }
                            //是否自动提交
                            if (!ifAutoSubmit) {
                                //填充改分界面
                                if (recyclerview_gft.getVisibility() == View.VISIBLE) {
                                    tijiao_tv.setVisibility(View.VISIBLE);
                                } else {
                                    //是否是点击模式
                                    if (!isDianjiDafen) {
                                        showGeiFenView();
                                        geifen_iv.setClickable(true);
                                    } else {
                                        daFenViewSetting();
                                    }
                                    recyclerview_gft.setVisibility(View.GONE);
                                    tijiao_tv.setVisibility(View.GONE);
                                    huiping_rv.setVisibility(View.GONE);
                                }
                            }
                        }
                        tuPianList.addAll(getAllPicModel.getContent().getPicList());
                        setImage();

                        isVisiable(huiping_include);

                        // In vertical layout without click scoring the strip is always shown, and
                        // the submit text too unless auto-submit is on.
                        if (Config.isVertical) {
                            if (!isDianjiDafen) {
                                if (recyclerview_gft.getVisibility() == View.GONE) {
                                    recyclerview_gft.setVisibility(View.VISIBLE);
                                }
                                if (!ifAutoSubmit) {
                                    tijiao_tv.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Object reasonObj) {
                        hideProgress();
                        try {
                            ExceptionModel exceptionModel = (ExceptionModel) reasonObj;
                            if (exceptionModel.getSuccess().equals("-2")) {
                                CommonExitUtil.exitLogin(YueJuanZhongActivity.this);
                            } else {
                                showToast(exceptionModel.getContent());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取回评列表
     */
    private void getReviewList(String subId, String teaCode, String guId, String userCode, String dbServer,
                               String dbName, String choiceName, String pageNumStr, String pageSizeStr, String token) {
        Logger.i("新地址：" + fileServer);
        // Fetches one page of review records from fileServer, using the time and score filters.
        // When hasLatestHuiPingList is false, the list is replaced and a waiting position is
        // handled once: in review, an index past the loaded rows requests the next page, otherwise
        // that record opens; position -2 in MOVE_MODE_CHANGE enters review. Later pages are
        // appended.
        RequestCenter.ReviewList(fileServer, subId, teaCode, guId, userCode, dbServer, dbName, choiceName,
                pageNumStr, pageSizeStr, token, startTime, endTime, startScore, endScore, new DisposeDataListener() {
                    @Override
                    public void onSuccess(Object result) {
                        refreshLayout.finishRefresh();
                        HuiPingListModel huiPingListModel = (HuiPingListModel) result;
                        if (!hasLatestHuiPingList) {
                            huiPingList.clear();
                        }
                        huiPingList.addAll(huiPingListModel.getContent().getData());
                        huiPingSize = huiPingList.size();
                        huiPingAdapter.notifyDataSetChanged();
                        if (huiping_include.getVisibility() != View.VISIBLE) {
                            huiping_include.setVisibility(View.VISIBLE);
                        }
                        if (!hasLatestHuiPingList) {
                            hasLatestHuiPingList = true;
                            if (isHuiPing) {
                                if (huiPingPosition >= 0 && huiPingPosition < huiPingSize) {
                                    Logger.i("回评列表size" + huiPingSize + "，当前"
                                            + huiPingList.get(huiPingPosition).getPicList());
                                }
                                //当前回评位置不在已加载的列表中时，继续加载下一页
                                if (huiPingPosition >= huiPingSize) {
                                    pageNum++;
                                    refreshHuiPingList();
                                } else {
                                    toHuiPing(huiPingPosition);
                                }
                            } else if (huiPingPosition == -2
                                    && DoodleView.MOVE_MODE_CHANGE == mDoodleView.getMoveMode()) {
                                huiping_include.setVisibility(View.GONE);
                                onMoveToPre();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Object reasonObj) {
                        refreshLayout.finishRefresh();
                        // After a failed load the review position goes back to 0 and the list is
                        // redrawn.
                        if (huiPingList != null) {
                            huiPingPosition = 0;
                            huiPingAdapter.notifyDataSetChanged();
                        }
                        try {
                            ExceptionModel exceptionModel = (ExceptionModel) reasonObj;
                            if (exceptionModel.getSuccess().equals("-2")) {
                                CommonExitUtil.exitLogin(YueJuanZhongActivity.this);
                            } else {
                                showToast(exceptionModel.getContent());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("服务器异常");
                        }
                    }
                });
    }

    /**
     * 生成提交数据，保存批注后在保存回调中提交分数
     */
    private void readyTiJiaoScore(String guId, String userCode, String subId, String teaCode, String dbServer,
                                  String dbName, String teacherGroup, String getMode, String choiceName, String token,
                                  String userName, String teapos, String rowId, String scores, String detailScore,
                                  String pantS, String teaFaZhi, String teaFaZhi2, String huipFlag) {
        // Submitting takes two steps: this bean holds everything tiJiaoScore sends, and save
        // triggers onSaved, which adds the image paths and submits. Without a canvas, nothing is
        // sent.
        tjDataBean = new TiJiaoScoreDataBean(guId, userCode, subId, teaCode, dbServer, dbName, teacherGroup, getMode,
                choiceName, token, userName, teapos, rowId, scores, detailScore, pantS, teaFaZhi, teaFaZhi2, huipFlag,
                filePath, examcode);
        if (mDoodle != null) {
            mDoodle.save();
        }
    }

    /**
     * 提交分数
     */
    private void tiJiaoScore(TiJiaoScoreDataBean bean) {
        Logger.i("新地址：" + fileServer);
        // Sends the score together with the saved image paths and all flags. The id in the reply,
        // not the HTTP result alone, decides what happens next.
        RequestCenter.PutRating(fileServer, bean.getGuId(), bean.getUserCode(), bean.getSubId(), bean.getTeaCode(),
                bean.getDbServer(), bean.getDbName(), bean.getTeacherGroup(), bean.getGetMode(), bean.getChoiceName(),
                bean.getToken(), bean.getUserName(), bean.getTeapos1(), bean.getId(), bean.getScores(),
                bean.getDetailScore(), bean.getPantS(), bean.getTeaFaZhi(), bean.getTeaFaZhi2(), bean.getHuipFlag(),
                bean.getPath(), bean.getExamcode(), picstoreflag, bean.getPaths(), redisIp, roleflag, teadoubleflag,
                doubleflag, new DisposeDataListener() {
                    @Override
                    public void onSuccess(Object result) {
                        // A live submit clears strokes and layers so the next paper starts blank;
                        // in review they stay on the canvas.
                        if (!isHuiPing) {
                            if (mDoodle != null) {
                                mDoodle.clear();
                            }
                            if (mNetWorkDoodleS != null) {
                                mNetWorkDoodleS.clear();
                            }
                        }
                        if (mDoodleView.getVisibility() == View.GONE) {
                            mDoodleView.setVisibility(View.VISIBLE);
                        }
                        TiJiaoScoreModel tiJiaoScoreModel = (TiJiaoScoreModel) result;
                        rowId = tiJiaoScoreModel.getContent().getId();
                        doubleflag = tiJiaoScoreModel.getContent().getDoubleflag();
                        isWanCheng = false;
                        // With auto-submit, isTiJiao is re-armed so the next complete strip entry
                        // can submit again.
                        if (ifAutoSubmit) {
                            isTiJiao = true;
                        }
                        // "-3000", "-5000" and "-1000" show a toast and fetch another paper.
                        // "-2000" shows the finished state and counts the paper. In review,
                        // success refreshes the list, or moves on with onMoveToNext under
                        // auto-submit. Any other id counts the paper and downloads the next one
                        // using the ids in the reply.
                        if (rowId.equals("-3000")) {
                            showToast("试卷已被自动回收!已调取下一份试卷");
                            BindOnePaper();
                        } else if (rowId.equals("-5000")) {
                            showToast("试卷已仲裁完成,不可提交分数!");
                            BindOnePaper();
                        } else if (rowId.equals("-1000")) {
                            showToast("提交分数失败重新尝试!已调取下一份试卷");
                            BindOnePaper();
                        } else if (rowId.equals("-2000")) {
                            isWanCheng = true;
                            yuejuanwancheng.setVisibility(View.VISIBLE);
                            xiaotixifen_ll.setVisibility(View.GONE);
                            zuoce_rl.setVisibility(View.GONE);
                            chulai_iv.setVisibility(View.GONE);
                            viewGeiFenBan.setVisibility(View.GONE);
                            recyclerview_gft.setVisibility(View.GONE);
                            tijiao_tv.setVisibility(View.GONE);
                            weiyue++;
                            weiyue_tv.setText(String.valueOf(weiyue));
                            if (recyclerview_gft.getVisibility() == View.VISIBLE) {
                                recyclerview_gft.setVisibility(View.GONE);
                                tijiao_tv.setVisibility(View.GONE);
                            }
                            if (daFenToolsView != null) {
                                daFenToolsView.setVisibility(View.GONE);
                            }
                            if (mDoodleView != null) {
                                mDoodleView.setVisibility(View.GONE);
                            }
                        } else if (isHuiPing) {
                            showToast("回评成功！");
                            // isRemoveHuiPing makes the next toHuiPing redraw.
                            // hasLatestHuiPingList false with page 1 makes getReviewList reopen
                            // huiPingPosition from the fresh list.
                            isRemoveHuiPing = true;
                            if (!ifAutoSubmit) {
                                hasLatestHuiPingList = false;
                                pageNum = 1;
                                refreshHuiPingList();
                                return;
                            }
                            onMoveToNext();
                        } else {
                            tagId = 0;
                            teapos = tiJiaoScoreModel.getContent().getTeapos();
                            examcode = tiJiaoScoreModel.getContent().getExamcode();
                            imgcut = tiJiaoScoreModel.getContent().getImgcut();
                            weiyue++;
                            weiyue_tv.setText(String.valueOf(weiyue));
                            hasLatestHuiPingList = false;
                            pageNum = 1;
                            // The same end-of-task prompt as in BindOnePaper, shown after the
                            // counter reaches the task size.
                            if (weiyue == renwuliang && renwuliang != 0) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(YueJuanZhongActivity.this);
                                builder.setPositiveButton("继续阅卷", (dialog, which) -> {
                                    showProgress();
                                    photoView_doodle.setVisibility(View.VISIBLE);
                                    getAllPic(fileServer, subId, examcode, picName,
                                            filePath, token);
                                });
                                builder.setNegativeButton("阅下一题", (dialog, which) -> {
                                    safeExit();
                                    finish();
                                });
                                builder.setMessage("阅卷任务已完成，是否继续往下阅卷？");
                                builder.setTitle("提示");
                                builder.show();
                            } else {
                                showProgress();
                                getAllPic(fileServer, subId, examcode, picName,
                                        filePath, token);
                            }
                        }
                        // Every branch that gets this far selects the first box again; the review
                        // refresh returns before this line.
                        resetTag();
                    }

                    @Override
                    public void onFailure(Object reasonObj) {
                        // Failure re-arms auto-submit the same way. A reason that is not an
                        // ExceptionModel releases the paper and calls submitScores, which saves
                        // and submits again.
                        if (ifAutoSubmit) {
                            isTiJiao = true;
                        }
                        try {
                            ExceptionModel exceptionModel = (ExceptionModel) reasonObj;
                            if (exceptionModel.getSuccess().equals("-2")) {
                                CommonExitUtil.exitLogin(YueJuanZhongActivity.this);
                            } else {
                                showToast(exceptionModel.getContent());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            safeExit();
                            submitScores();
                        }
                    }
                });
    }

    /**
     * 选中第一个小题分框
     */
    private void resetTag() {
        // Puts the selection back on box 0 and highlights only that box.
        tagId = 0;
        for (int i = 0; i < xfCount; i++) {
            LinearLayout item = xiaotixifen_ll.findViewWithTag("k_" + i);
            if (item == null) continue;
            if (i == 0) {
                item.setBackground(getResources().getDrawable(R.drawable.bt_rect_select_e));
            } else {
                item.setBackground(getResources().getDrawable(R.drawable.bt_rect_unselect_e));
            }
        }
    }

    /**
     * 切换给分板、给分条与回评列表的显示
     */
    public void isVisiable(View view) {
        // geifen_iv cycles the input: strip to keypad (auto-submit also turned off), keypad to
        // strip with the submit text, review list to keypad, tap tools to nothing shown. In
        // vertical layout the call does nothing.
        if (view == geifen_iv) {
            if (Config.isVertical) {
                return;
            }
            if (recyclerview_gft.getVisibility() == View.VISIBLE) {
                isGft = false;
                ifAutoSubmit = false;
                recyclerview_gft.setVisibility(View.GONE);
                viewGeiFenBan.setVisibility(View.VISIBLE);
                huiping_include.setVisibility(View.GONE);
                tijiao_tv.setVisibility(View.GONE);
            } else if (viewGeiFenBan.getVisibility() == View.VISIBLE) {
                viewGeiFenBan.setVisibility(View.GONE);
                isGft = true;
                recyclerview_gft.setVisibility(View.VISIBLE);
                huiping_include.setVisibility(View.GONE);
                tijiao_tv.setVisibility(View.VISIBLE);
            } else if (huiping_include.getVisibility() == View.VISIBLE) {
                recyclerview_gft.setVisibility(View.GONE);
                viewGeiFenBan.setVisibility(View.VISIBLE);
                huiping_include.setVisibility(View.GONE);
                tijiao_tv.setVisibility(View.GONE);
            } else if (daFenToolsView.getVisibility() == View.VISIBLE) {
                recyclerview_gft.setVisibility(View.GONE);
                viewGeiFenBan.setVisibility(View.GONE);
                huiping_include.setVisibility(View.GONE);
                tijiao_tv.setVisibility(View.GONE);
            }
        } else if (view == huiping_iv) {
            // The huiping_iv branch follows the same toggle as the huiping_iv case in onClick,
            // without starting a refresh.
            if (huiping_include.getVisibility() == View.VISIBLE) {
                recyclerview_gft.setVisibility(View.GONE);
                tijiao_tv.setVisibility(View.GONE);
                huiping_include.setVisibility(View.GONE);
                if ((!isWanCheng || isHuiPing) && !isDianjiDafen) {
                    if (ifAutoSubmit) {
                        recyclerview_gft.setVisibility(View.VISIBLE);
                    } else {
                        showBoardOrGft();
                    }
                }
            } else if (huiping_include.getVisibility() == View.GONE) {
                recyclerview_gft.setVisibility(View.GONE);
                viewGeiFenBan.setVisibility(View.GONE);
                huiping_include.setVisibility(View.VISIBLE);
                tijiao_tv.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 异常卷提交
     *
     * @param subId
     * @param teaCode
     * @param teapos
     * @param rowId
     * @param guId
     * @param userCode
     * @param dbServer
     * @param dbName
     * @param token
     */
    public void PutErrorPaper(String subId, String teaCode, String teapos, String rowId,
                              String guId, String userCode, String dbServer, String dbName, String token) {
        // Reports the current paper as an exception. On success the server text is shown and
        // another paper is requested with BindOnePaper.
        RequestCenter.PutErrorPaper(Config.BASE_URL, subId, teaCode,
                teapos, rowId, guId, userCode, dbServer

                , dbName,
                token, redisIp, getMode, choiceName,
                new DisposeDataListener() {
                    @Override
                    public void onSuccess(Object result) {
                        PutErrorPaperModel putErrorPaperModel = (PutErrorPaperModel) result;
                        showToast(putErrorPaperModel.getContent());
                        //刷新当前试卷
                        BindOnePaper();
                    }

                    @Override
                    public void onFailure(Object reasonObj) {
                        ExceptionModel exceptionModel = (ExceptionModel) reasonObj;
                        if (exceptionModel.getSuccess().equals("-2")) {
                            CommonExitUtil.exitLogin(YueJuanZhongActivity.this);
                        } else {
                            showToast(exceptionModel.getContent());
                        }
                    }
                });
    }

    /**
     * 卷子退出接口调用
     */
    @Override
    public void safeExit(){
        // Sends the current paper's ids and a review flag ("1" in review) to the SafeExit request.
        // Both outcomes are ignored, so callers carry on at once.
        RequestCenter.SafeExit(Config.BASE_URL, rowId, guId, userCode, subId, teaCode, teapos
                , dbServer, dbName, teacherGroup, getMode,isHuiPing?"1":"0",redisIp,  new DisposeDataListener() {

            @Override
            public void onFailure(Object reasonObj) {
            }

            @Override
            public void onSuccess(Object result) {
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always calls safeExit, also in review, then finishes; fanhui_iv calls it only
        // outside review.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            safeExit();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public void onClickLingFen(View v) {
        // Writes 0 into every empty box. tagId is borrowed for each box because BindScoreOfGfb
        // works on tagId, and it is put back afterwards.
        if (mDoodleView == null) {
            return;
        }
        int savedTagId = tagId;
        for (int i = 0; i < xfCount; i++) {// 给分框为空时打0
            tagId = i;
            editText = xiaotixifen_ll.findViewWithTag(i);
            if (editText == null) continue;
            String temp = editText.getText().toString();
            if (temp.isEmpty()) {
                BindScoreOfGfb("ling", true);
            }
        }
        tagId = savedTagId;
    }

    @Override
    public void onClickClear(View v) {
        if (mDoodleView == null) {
            return;
        }
        // Removes the tap marks (ScoreView2) that belong to the selected box, then sets that box
        // to 0; marks of other boxes stay.
        List<IDoodleItem> items = mDoodleView.getAllItem();
        for (int i = 0; i < items.size(); i++) {
            DoodleSelectableItemBase t = (DoodleSelectableItemBase) items.get(i);
            if (t instanceof ScoreView2) {

                ScoreView2 m = (ScoreView2) t;

                if (m.getXiaoTiNo() == tagId) {
                    mDoodleView.removeItem(t);
                }
            }
        }
        BindScoreOfGfb("ling", true);// 给分清零

    }

    @Override
    public void onClickSubmit(View v) {
        // Same submit path as tijiao_bt and tijiao_tv.
        submitScores();
    }

    @Override
    public void onDoodleClick(boolean isShiShi, float pX, float pY) {
        if (mDoodleView == null) {
            return;
        }
        // isShiShi true refuses tap scoring with a toast.
        if (isShiShi) {
            Toast.makeText(this, "涂鸦模式下才可以使用点击打分", Toast.LENGTH_SHORT).show();
        } else {
            // In delete mode every item under the tap is removed. A ScoreView2 of the selected box
            // also subtracts its score by passing "-" plus its score, while marks of other boxes
            // are left alone.
            if (isCancel) {
                List<IDoodleItem> items = mDoodleView.getAllItem();
                for (int i = 0; i < items.size(); i++) {
                    DoodleSelectableItemBase t = (DoodleSelectableItemBase) items.get(i);
                    if (t.contains(mDoodleView.toX(pX), mDoodleView.toY(pY))) {
                        if (t instanceof ScoreView2) {
                            ScoreView2 m = (ScoreView2) t;
                            if (m.getXiaoTiNo() == tagId) {
                                BindScoreOfGfb("-" + m.getScore(), true);//清除
                                mDoodleView.removeItem(t);
                            }
                        } else {
                            mDoodleView.removeItem(t);
                        }
                    }
                }
            } else {
                // Outside delete mode, a tap inside the doodle bound adds a ScoreView2 worth
                // mFenshuDianji for the selected box; taps outside are only logged.
                if (mDoodleView.getDoodleBound().contains(pX, pY)) {
                    ScoreView2 scoreView2 = new ScoreView2(this, mFenshuDianji, mDoodleView, 0, pX, pY);
                    scoreView2.setXiaoTiNo(tagId);
                    scoreView2.getBounds();
                    mDoodleView.addItem(scoreView2);
                    mDoodleView.refresh();
                    // Whole values lose the decimal, so 1.0 becomes "1" and 1.5 stays "1.5". The
                    // value is added to the box, and if the total would exceed the maximum,
                    // BindScoreOfGfb removes this newest mark again.
                    String temp = mFenshuDianji % 1 == 0 ? String.valueOf((int) mFenshuDianji) : String.valueOf(mFenshuDianji); //整数分去掉小数点
                    BindScoreOfGfb(temp, true);
                } else {
                    Logger.e("不包含");
                }
            }

        }
    }

    /**
     * Measures a view with no size limits and returns its measured height when toH is true,
     * otherwise its width; padding is included, margins are not, and null gives 0.
     */
    public static int getViewHeight(View view, boolean toH) {
        int h_w = 0;
        if (view == null) return 0;
        if (toH) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.UNSPECIFIED);
            //宽度高度包含padding  不包含margin
            h_w = view.getMeasuredHeight();
        } else {
            view.measure(View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            //宽度高度包含padding  不包含margin
            h_w = view.getMeasuredWidth();
        }

        return h_w;
    }


    //------------------回评------------
    @Override
    public void onPreClick() {
        // Opens the previous record, or shows a toast at record 0. The list panel is hidden in
        // both cases.
        if (huiPingList == null || huiPingList.isEmpty()) {
            return;
        }
        if (huiPingPosition>0) {
            toHuiPing(--huiPingPosition);
        }else{
            showToast("回评已到第一份");
        }
        if (huiping_include.getVisibility() == View.VISIBLE) {
            huiping_include.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNextClick() {
        // Opens the following record. At the last loaded record it only shows a toast and returns,
        // leaving the list panel as it is.
        if (huiPingList == null || huiPingList.isEmpty()) {
            return;
        }
        if (huiPingPosition<huiPingSize-1) {
            toHuiPing(++huiPingPosition);
        }else{
            showToast("回评已到最后一份");
            return;
        }
        if (huiping_include.getVisibility() == View.VISIBLE) {
            huiping_include.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMoveToPre() {
        // Handles a swipe to earlier papers. With no fresh list, position -2 is stored and the
        // list refreshed; getReviewList then calls back here. While reviewing, it steps with
        // onNextClick. Otherwise review starts at record 0.
        if (mNetWorkDoodleS != null) {
            mNetWorkDoodleS.clear();
        }
        if(!hasLatestHuiPingList){
            huiPingPosition=-2;//回评列表未获取时先重新获取一次列表
            refreshHuiPingList();
        }else if(isHuiPing) { //是否正在回评
            onNextClick();
        }else{
            isHuiPing=true;
            huiPingPosition=0;
            toHuiPing(huiPingPosition);
        }
    }

    @Override
    public void onMoveToNext() {
        // In review, the reverse swipe steps back one record, and from record 0 returns to live
        // marking through contiuePaper. Outside review it only makes sure this class handles
        // moves.
        if (mDoodleView.getOnDoodleMove() == null) {
            mDoodleView.setOnDoodleMove(this);
        }

        if (isHuiPing) {
            if (mNetWorkDoodleS != null) {
                mNetWorkDoodleS.clear();
            }
            if (huiPingPosition== 0) {
                contiuePaper();
            } else {
                onPreClick();//返回上一份回评画面
            }
        }
    }

    /**
     * 刷新回评列表，并且切换回评内容
     */
    @Override
    protected void refreshHuiPingList() {
        // Requests page pageNum with the current filters. Callers set pageNum and
        // hasLatestHuiPingList first, because the callback reads them to decide between replacing,
        // appending and reopening a record.
        getReviewList(subId, teaCode, guId, userCode, dbServer, dbName, choiceName, String.valueOf(pageNum),
                String.valueOf(pageSize), token);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With Config.useIntentResult the paper is always released. Otherwise a finishing screen
        // resets Config.isVertical to true without a release, while a destroy caused by a
        // configuration change releases it.
        if(Config.useIntentResult){
            safeExit();//需要安全退出一下
        }else{

            if(isFinishing()){
                Logger.d("onDestroy: 手动退出或调用 finish()");
                //在退出的时候需要重新复原竖屏
                Config.isVertical=true;
            }else{
                safeExit();
                Logger.d("onDestroy: 屏幕旋转或配置变化");
            }
        }

        // The refresh and load-more listeners are removed so no page request is started after
        // destruction.
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(null);
            refreshLayout.setOnLoadMoreListener(null);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yuejuanzhong;
    }

}
