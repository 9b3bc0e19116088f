/*
 * Runs a marking screen for one question. It fetches the sub-score boxes, pulls one paper at a
 * time, shows its pictures in a doodle view, and collects one score per box before uploading the
 * marks and the scores together. The chain starts in initSetData: getXiaoTiXiFen builds the boxes
 * and calls BindOnePaper, which calls getAllPic, which hands the pictures to setImage. Board
 * buttons, a strip of preset values and taps on the image all feed BindScoreOfGfb, which writes
 * into the box picked by tagId. A paged review list lets a submitted paper be reopened and
 * rescored, and isHuiPing decides which paper the shared fields describe.
 */
package com.eldelia.shoujiyuejuan.inspection.weizhengli.sanping;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.eldelia.basemodellibrary.okhttp.listener.DisposeDataListener;
import com.eldelia.basemodellibrary.utils.ExceptionModel;
import com.eldelia.basemodellibrary.utils.FileUtils;
import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.common.Config;
import com.eldelia.shoujiyuejuan.common.User;
import com.eldelia.shoujiyuejuan.common.utils.SPUtils;
import com.eldelia.shoujiyuejuan.commonmodel.TiJiaoScoreDataBean;
import com.eldelia.shoujiyuejuan.data.bean.HomeQueryBean2;
import com.eldelia.shoujiyuejuan.data.bean.PicInfoBean;
import com.eldelia.shoujiyuejuan.data.bean.UserInfo;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.bean.MarkingTeaListBean;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.adapter.YueJuanSheZhiRecycleAdapter;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.base.BaseYueJuanNowActivity;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.network.RequestCenter;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong.model.GetAllPicModel;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong.model.GetTestPaperModel;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong.model.GetXiaoTiXiFenModel;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong.model.HuiPingAdapter;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong.model.HuiPingListModel;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong.model.PutErrorPaperModel;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong.model.TiJiaoScoreModel;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong.view.ScoreView2;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.zhongcai.model.ShengYuLiangModel;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.setting.YueJuanSettingActivity;
import com.eldelia.shoujiyuejuan.utils.CommonExitUtil;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//三评
public class SanPingActivity extends BaseYueJuanNowActivity<HuiPingListModel.ContentBean.DataBean> implements View.OnClickListener, DaFenToolsView.OnDaFenClickListener, DoodleViewWrapper.OnClickDafenCallback {

    private ImageView fanhui_iv, geifen_iv, huiping_iv;
    private ImageView jinru_iv, chulai_iv, paint_iv, xiangpi_iv, ivMove, yiwen_iv, set_iv;
    private LinearLayout zuoce_rl;
    private RelativeLayout title_rl;
    private FrameLayout fragmeLayout_fl, photoView_doodle;
    Button fen0_bt, fen1_bt, fen2_bt, fen3_bt, fen4_bt, fen5_bt, fen6_bt, fen7_bt, fen8_bt, fen9_bt, manfen_bt, lingfen_bt, dian5_bt;
    Button tijiao_bt, x_bt;
    private TextView tihao_tv, zongfen_tv;
    EditText fen_ed;
    private LinearLayout xiaotixifen_ll;
    private ViewGroup root_rl;
    /**
     * Session values copied from the intent extras and from User.getUserInfo in initSetData.
     * Nearly every request below passes them unchanged, so they must be set before getXiaoTiXiFen
     * runs.
     */
    private String choiceName, teaCode, teaScore, teaName, userCode, token, subId, userName, dbServer, dbName;
    private String filePath;
    private String fileServer;
    private float man_fen = 15;
    /**
     * Step between neighbouring strip values in InitDataOfgft, replaced by scoreOffset from the
     * settings Bundle; with a step of 0.5 and a full score of 2 the strip reads 0, 0.5, 1, 1.5, 2.
     */
    private float bc_fen = 1;
    private String guId;
    /**
     * Only stored from the settings Bundle and sent back to YueJuanSettingActivity, so the
     * settings screen reopens with the same choice.
     */
    private boolean ifPutongGeifen = true;
    /**
     * Preset scores from the settings "stripList"; Event rebuilds dataList from these plus
     * "stripNoList".
     */
    private ArrayList<String> lstGft = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    /**
     * isContiue tells setImgWithBitmap to re-add the snapshot marks after a return from review;
     * isCancel makes image taps delete scores instead of adding them; isWanCheng records that no
     * paper is left; isLeiJia makes board digits add to the box instead of appending;
     * isRemoveHuiPing forces a re-render in the next toHuiPing; isTiJiao lets an auto-submit post
     * only once until the reply arrives.
     */
    private boolean isContiue, isCancel, isWanCheng, isLeiJia, isRemoveHuiPing, isTiJiao;
    View huiping_include;
    /**
     * Index of the selected sub-score box. It matches the Integer tag on the box's score TextView
     * and the "k_" + index tag on its container, e.g. box 2 is found by tag 2 and its frame by
     * "k_2".
     */
    private int tagId = 0;
    /**
     * Number of ';' segments in the sub-score definition, blank ones included. Because of that,
     * loops up to xfCount can meet indexes with no view and must allow null lookups.
     */
    private int xfCount = 1;
    /**
     * Sent as the marking mode on each request; initSetData maps the single, double and triple
     * labels of teaType to "1", "2" and "3", and any other label keeps "1".
     */
    private String getMode = "1";
    private String teacherGroup = "";
    private RecyclerView huiping_rv;
    private Button btnShaiXuan;
    private String picName;
    private YueJuanSheZhiRecycleAdapter shezhiRecycleAdapter;
    private TextView editText, contiue_tv, shengyu_tv;
    /**
     * Rows of the preset-score strip. Each map holds the value under "fen_bt" and "0" under
     * "checked"; InitDataOfgft builds the list and Event rebuilds it in place for the same
     * adapter.
     */
    private List<Map<String, String>> dataList;
    private int pageSize = 20;
    private HuiPingAdapter huiPingAdapter;
    private View yuejuanwancheng;
    private String teapos = "1";
    private String examcode = "";
    private String teadoubleflag = "1";
    private String doubleflag = "1";
    private DoodleViewWrapper mDoodleView;
    private IDoodle mDoodle;
    private DaFenToolsView daFenToolsView;
    private float mFenshuDianji;
    private int selectedId;
    private String picstoreflag, redisIp;
    private ImageView btn_canceldafen;
    /**
     * Snapshot of the live paper's doodle items, taken the first time toHuiPing runs with items on
     * screen. setImgWithBitmap re-adds the snapshot when marking resumes.
     */
    private List<IDoodleItem> currentDoodleItemList;
    private PicInfoBean picInfo;
    /**
     * Server row of the paper on screen. Submissions, error reports and safeExit all send it, and
     * a reply can overwrite it with a status id such as "-2000".
     */
    private String rowId = "-1";
    private String imgcut;
    private String teaDetailScore;
    private String storeSign = "1";
    /**
     * Earlier doodle layers of the current paper, split from a review item's picList. They are
     * drawn over the background and merged into newly saved regions so old marks survive a
     * rescore.
     */
    private List<String> mNetWorkDoodleS;
    private String teaFaZhi, teaFaZhi2;
    private String teachRole, teachRoleId;
    GetAllPicModel getAllPicModel;
    GetXiaoTiXiFenModel getXiaoTiXiFenModel;
    /**
     * Value taken from a review item's getTeaSuoFang and sent with each submission; it stays "1.0"
     * until a review item is opened.
     */
    private String pantS = "1.0";
    /**
     * Running total and comma-joined per-box values, rebuilt from zero by submitScores and by the
     * auto-submit path of the strip click handler before each submission.
     */
    float scores = 0;
    String detailScore = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sanping;
    }

    @Override
    public void initBindWidget() {
        root_rl = (ViewGroup) findViewById(R.id.root_rl);
        title_rl = (RelativeLayout) findViewById(R.id.title_rl);
        fanhui_iv = (ImageView) findViewById(R.id.fanhui_iv);
        tijiao_tv = (TextView) findViewById(R.id.tijiao_tv);
        fragmeLayout_fl = (FrameLayout) findViewById(R.id.fragmeLayout_fl);
        zuoce_rl = (LinearLayout) findViewById(R.id.ll_tap);
        jinru_iv = (ImageView) findViewById(R.id.jinru_iv);
        chulai_iv = (ImageView) findViewById(R.id.chulai_iv);
        paint_iv = (ImageView) findViewById(R.id.btn_pen_hand);
        xiangpi_iv = (ImageView) findViewById(R.id.btn_pen_eraser);
        ivMove = (ImageView) findViewById(R.id.iv_yuejuan_move);
        yiwen_iv = (ImageView) findViewById(R.id.yiwen_iv);
        tihao_tv = (TextView) findViewById(R.id.tihao_tv);
        zongfen_tv = (TextView) findViewById(R.id.zongfen_tv);
        set_iv = (ImageView) findViewById(R.id.set_iv);
        geifen_iv = (ImageView) findViewById(R.id.geifen_iv);
        huiping_iv = (ImageView) findViewById(R.id.huiping_iv);
        contiue_tv = (TextView) findViewById(R.id.contiue_tv);
        shengyu_tv = (TextView) findViewById(R.id.shengyu_tv);
        xiaotixifen_ll = (LinearLayout) findViewById(R.id.xiaotixifen_ll);
        // The board buttons and fen_ed are looked up inside the geifenban view, so ids that repeat
        // elsewhere in the layout do not collide.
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
        // fen_ed cannot take focus, so no keyboard opens; its text is written only by
        // BindScoreOfGfb to echo the selected box.
        fen_ed.setFocusable(false);
        recyclerview_gft = (RecyclerView) findViewById(R.id.recyclerview_gft);
        huiping_include = findViewById(R.id.huiping_include);
        btnShaiXuan = huiping_include.findViewById(R.id.btn_huiping_shaixuan);
        huiping_rv = (RecyclerView) huiping_include.findViewById(R.id.huiping_rv);
        refreshLayout = (SmartRefreshLayout) huiping_include.findViewById(R.id.refreshLayout);
        yuejuanwancheng = findViewById(R.id.yuejuanwancheng);
        photoView_doodle = (FrameLayout) findViewById(R.id.photoView_doodle);
        btn_canceldafen = (ImageView) findViewById(R.id.btn_canceldafen);
        daFenToolsView = (DaFenToolsView) findViewById(R.id.dftv_yuejuanzhong);
    }

    @Override
    public void initSetListener() {
        // Every view here reports to the single onClick below, which tells them apart by identity
        // or id; the tool view's buttons use the OnDaFenClickListener callbacks instead.
        fanhui_iv.setOnClickListener(this);
        set_iv.setOnClickListener(this);
        geifen_iv.setOnClickListener(this);
        huiping_iv.setOnClickListener(this);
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
        shengyu_tv.setOnClickListener(this);
        btn_canceldafen.setOnClickListener(this);
        daFenToolsView.setOnDaFenClickListener(this);
    }

    @Override
    public void initSetData() {
        tuPianList = new ArrayList<>();
        // Both parcelables are read unguarded, so launching this screen with extras but without
        // "MarkingTeaBean" or "HomeQueryBean2" throws here.
        Bundle intent = getIntent().getExtras();
        if (intent != null) {
            MarkingTeaListBean.ContentBean markingTeaBean = intent.getParcelable("MarkingTeaBean");
            HomeQueryBean2.ContentBean.DataBean data = intent.getParcelable("HomeQueryBean2");
            choiceName = markingTeaBean.getChoiceName();
            teaCode = markingTeaBean.getTeaCode();
            teaScore = markingTeaBean.getTeaScore();
            teaName = markingTeaBean.getTeaName();
            subId = String.valueOf(markingTeaBean.getSubId());
            dbServer = intent.getString("dbServer");
            dbName = intent.getString("dbName");
            redisIp = intent.getString("redisIp");
            guId = data.getGuid();
            picstoreflag = data.getPicstoreflag();
            storeSign = data.getStoreSign();
            filePath = intent.getString("filePath");
            fileServer = intent.getString("fileServer");
            String teaType = markingTeaBean.getTeaType();
            // Maps the marking type label to the mode string; a label not listed keeps the default
            // "1".
            switch (teaType) {
                case "单评":
                    getMode = "1";
                    break;
                case "双评":
                    getMode = "2";
                    break;
                case "三评":
                    getMode = "3";
                    break;
            }
        }
        UserInfo.ContentBean userInfo = User.getUserInfo();
        userCode = userInfo.getUserCode();
        token = userInfo.getToken();
        userName = userInfo.getUserName();
        tihao_tv.setText(teaName);
        zongfen_tv.setText(teaScore + "分)");
        // Starts the loading chain. The sub-score reply later calls BindOnePaper, so no paper is
        // fetched before the boxes exist.
        getXiaoTiXiFen(guId, userCode, subId, teaCode, dbServer, dbName, choiceName, token);
        LinearLayoutManager layoutManager = new LinearLayoutManager(SanPingActivity.this);
        huiping_rv.addItemDecoration(new SpacesItemDecoration(20));
        huiping_rv.setLayoutManager(layoutManager);
        huiPingList = new ArrayList<>();
        huiPingAdapter = new HuiPingAdapter(this, huiPingList);
        huiping_rv.setAdapter(huiPingAdapter);
        // A tap on a review row first reports leaving the live paper through safeExit (only when
        // not already reviewing), recolours the row's three text views, opens the paper and
        // toggles the review panel with isVisiable.
        huiPingAdapter.setOnItemClickListener((pos, leibie, shijian, qian) -> {
            if (!isHuiPing) {
                safeExit();
            }
            huiPingPosition = pos;
            leibie.setTextColor(getResources().getColor(R.color.login_text));
            shijian.setTextColor(getResources().getColor(R.color.login_text));
            qian.setTextColor(getResources().getColor(R.color.login_text));
            toHuiPing(pos);
            isVisiable(huiping_iv);
        });
        SPUtils.saveBoolean(this, "isHorizontal", true);
    }

    /**
     * Opens review entry pos: it restores the score panels, snapshots the live marks, loads the
     * stored scores and earlier doodle layers into the shared fields, and then re-fetches that
     * paper's pictures through getAllPic.
     */
    private void toHuiPing(int pos) {
        // When the side panel is hidden the score boxes and the reopen arrow are brought back, and
        // the board is hidden or swapped for click-score tools.
        if (zuoce_rl.getVisibility() == View.GONE) {
            xiaotixifen_ll.setVisibility(View.VISIBLE);
            chulai_iv.setVisibility(View.VISIBLE);
            viewGeiFenBan.setVisibility(View.GONE);
            if (isDianjiDafen) {
                daFenViewSetting();
            }
        }
        if (mDoodleView != null) {
            if (mDoodleView.getVisibility() == View.GONE) {
                mDoodleView.setVisibility(View.VISIBLE);
            }
            // Only the first entry into review takes the snapshot; later calls keep the live
            // paper's items rather than overwriting them with a reviewed paper's marks.
            if (mDoodleView.getItemCount() > 0) {
                if (currentDoodleItemList == null || currentDoodleItemList.size() == 0) {
                    currentDoodleItemList = mDoodleView.getAllItem();
                }
            }
        }
        yuejuanwancheng.setVisibility(View.GONE);
        xiaotixifen_ll.setVisibility(View.VISIBLE);
        isHuiPing = true;
        photoView_doodle.setVisibility(View.VISIBLE);
        // From here the shared row fields point at the reviewed row, so a submit or safeExit
        // targets it instead of the live paper.
        rowId = huiPingList.get(pos).getId();
        contiue_tv.setVisibility(View.VISIBLE);
        huiPingList.get(pos);
        pantS = huiPingList.get(pos).getTeaSuoFang();
        fen_ed.setText(huiPingList.get(pos).getTeaScores());
        teaDetailScore = huiPingList.get(pos).getTeaDetailScore();
        // Stored per-box scores are comma-separated in box order; "3,4.5" fills the box tagged 0
        // with "3" and the box tagged 1 with "4.5", and missing boxes are skipped.
        String[] split = teaDetailScore.split(",");
        for (int i = 0; i < split.length; i++) {
            editText = root_rl.findViewWithTag(i);
            if (editText != null) {
                editText.setText(split[i]);
            }
        }
        // Earlier layers from the previous entry are dropped first, so an entry with an empty
        // picList shows no stale marks.
        if (mNetWorkDoodleS != null) {
            mNetWorkDoodleS.clear();
        }
        String picList = huiPingList.get(pos).getPicList();
        imgcut = huiPingList.get(pos).getImgCut();
        doubleflag = huiPingList.get(pos).getDoubleflag();
        if (!TextUtils.isEmpty(picList)) {
            // The stored picture list is split on the "￥" character into separate layer entries,
            // copied into a mutable list so it can be cleared later.
            String[] split1 = picList.split("￥");
            if (split1.length > 0) {
                List<String> stringList = Arrays.asList(split1);
                mNetWorkDoodleS = new ArrayList<>(stringList);
            }
        }
        // After a successful rescore the pictures are rendered again at once with the new layers,
        // before the fresh picture request completes.
        if (isRemoveHuiPing) {
            setImage();
            isRemoveHuiPing = false;
        }
        teapos = huiPingList.get(pos).getTeapos();
        showProgress();
        examcode = huiPingList.get(pos).getExamcode();
        // Re-downloads the pictures for the reviewed paper's examcode; getAllPic keeps the box
        // values because isHuiPing is already true.
        getAllPic(fileServer, subId, examcode, picName, filePath, token);
    }

    @Override
    protected void setImgWithBitmap(boolean ifNotify, PicInfoBean picInfo) {
        Bitmap bitmapBG = picInfo.getBitmap();//这张图片为完整图.是没有涂鸦也没有小题分的图片
        Bitmap bitmapDoodleConfig = null;
        if (mNetWorkDoodleS != null && mNetWorkDoodleS.size() > 0) {
            // ifNotify picks which of the two PictureUtils builders turns the layer list into an
            // overlay sized to the picture's info regions; the clear-all action passes !ifShuPai
            // here.
            if (ifNotify) {
                bitmapDoodleConfig = PictureUtils.newBitmaphengNoScanByInfo(mNetWorkDoodleS, picInfo.getInfoList());
            } else {
                bitmapDoodleConfig = PictureUtils.newBitmapshuNoScanByInfo(mNetWorkDoodleS, picInfo.getInfoList());
            }
        }
        // With no earlier layers bitmapBG stays the plain picture; otherwise the overlay is merged
        // onto it.
        if (bitmapDoodleConfig != null) {
            bitmapBG = PictureUtils.mergeBitmap(picInfo.getBitmap(), bitmapDoodleConfig);//将两张图片合并
        }
        this.picInfo = picInfo;//赋值给全局变量，保存图片的时候需要使用
        // Reuse path: the existing view keeps its pen and mode and only receives the new bitmap,
        // then the strip or the board is shown according to the auto-submit setting.
        if (mDoodle != null) {
            mDoodleView.setNewBitmap((bitmapBG));//最终返回的图片是有涂鸦有分数区的图片
            huiping_include.setVisibility(View.GONE);
            if (ifAutoSubmit) {
                recyclerview_gft.setVisibility(View.VISIBLE);
            } else {
                showBoardOrGft();
            }
            // Back in live marking after review, the snapshot marks are re-added once and the
            // snapshot is emptied, so a later render cannot add them twice.
            if (isContiue && !isHuiPing) {
                if (currentDoodleItemList != null && currentDoodleItemList.size() > 0) {
                    for (int i = 0; i < currentDoodleItemList.size(); i++) {
                        mDoodleView.addItem(currentDoodleItemList.get(i));
                    }
                    currentDoodleItemList.clear();
                }
                isContiue = false;
            }
            if (mDoodleView != null) {
                mDoodleView.refresh();
            }

        } else {
            if (huiping_include != null) {
                huiping_include.setVisibility(View.GONE);
            }

            // First render: the wrapper is created around the picture with a listener whose
            // onSaved performs the actual upload, so score submission depends on this view
            // existing.
            mDoodleView = new DoodleViewWrapper(zuoce_rl,
                    bitmapBG, true, new IDoodleListener() {

                @Override
                public void onSaved(IDoodle doodle, Bitmap bitmap, Runnable callback) {

                    String savePath = mDoodleView.getDoodleParams().mSavePath;
                    boolean savePathIsDir = mDoodleView.getDoodleParams().mSavePathIsDir;
                    List<String> list = new ArrayList<>();
                    // A non-null bitmap means there is drawing to save; each region is cropped out
                    // of it, and if an earlier layer covers the same region the two are combined
                    // with the old layer underneath.
                    if (bitmap != null) {//已有涂鸦时,按区域裁剪,并与之前的涂鸦合并
                        List<PicInfoBean.Info> infoList = picInfo.getInfoList();
                        for (PicInfoBean.Info info : infoList) {
                            Bitmap bitmap1 = PictureUtils.subBitmap(info, bitmap);
                            if (mNetWorkDoodleS != null && mNetWorkDoodleS.size() > 0) {//如果之前有涂鸦
                                Bitmap bitmapWithInfo = PictureUtils.getBitmapWithInfo(mNetWorkDoodleS, info);
                                if (bitmapWithInfo != null) {//将两张图片合并
                                    bitmap1 = PictureUtils.mergeBitmap(bitmapWithInfo, bitmap1);
                                }
                            }
                            if (savePathIsDir) { // 自动保存到文件夹时，先创建文件夹，文件夹名为外部传入的路径
                                new File(savePath).mkdirs();
                            }
                            try {
                                // Files are named by time and list position, e.g.
                                // "<millis>_0.png", "<millis>_1.png", so regions saved in the same
                                // millisecond still get distinct names; a region whose save fails
                                // is left out of the list.
                                File file = PictureUtils.savePic(bitmap1, savePath + "/" + System.currentTimeMillis() + "_" + list.size() + ".png");//保存到路径中
                                list.add(file.getAbsolutePath());//将保存图片中的路径放到集合中，后面提交给后台
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                        // The paths are stored on the bean prepared by readyTeJiaoScore, which
                        // must exist before save() is called.
                        tjDataBean.setPaths(list);
                    } else {   //没有涂鸦图片时,若之前有涂鸦则单独保存
                        // With no new drawing, only the earlier layers are written out per region,
                        // so a rescore keeps its old marks; with neither, the bean's paths stay as
                        // built.
                        if (mNetWorkDoodleS != null && mNetWorkDoodleS.size() > 0) {//将之前的涂鸦画到图片中
                            List<PicInfoBean.Info> infoList = picInfo.getInfoList();
                            for (PicInfoBean.Info info : infoList) {
                                Bitmap bitmapWithInfo = PictureUtils.getBitmapWithInfo(mNetWorkDoodleS, info);
                                if (savePathIsDir) { // 自动保存到文件夹时，先创建文件夹，文件夹名为外部传入的路径
                                    new File(savePath).mkdirs();
                                }
                                try {
                                    File file = PictureUtils.savePic(bitmapWithInfo, savePath + "/" + System.currentTimeMillis() + "_" + list.size() + ".png");
                                    list.add(file.getAbsolutePath());
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                            tjDataBean.setPaths(list);
                        }
                    }
                    // Posting happens here rather than in readyTeJiaoScore so the uploaded file
                    // list is complete first.
                    tiJiaoScore(tjDataBean);
                }

                // A doodle error returns result code -111 to the caller and closes the screen.
                public void onError(int errorCode, String msg) {
                    setResult(-111);
                    finish();
                }

                @Override
                public void onReady(IDoodle doodle) {
                    Logger.d("准备完成");
                }
            }, null);
            // The same object serves as the IDoodle for pen, clear and save calls and as the view
            // for bitmap and item handling.
            mDoodle = mDoodleView;
            // The screen receives move callbacks (onMoveToPre and onMoveToNext) unless a handler
            // is already set.
            if (mDoodleView.getOnDoodleMove() == null) {
                mDoodleView.setOnDoodleMove(this);
            }
            mDoodleView.setEditMode(mDoodleView.isEditMode());
            // Passing -1 for both sizes fills photoView_doodle with the doodle view.
            photoView_doodle.addView(mDoodleView, -1, -1);
        }
        paint_iv.setImageResource(mDoodleView.isEditMode() ? R.drawable.paint : R.drawable.paint_press);
        // Empties the doodle save folder after each render, so PNGs written by onSaved last only
        // until the next picture is shown.
        FileUtils.delAllSubFile(mDoodleView.getDoodleParams().mSavePath);//对保存画笔的目录清空内的内容
    }

    //接收阅卷设置
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Bundle bundle) {
        // Receives the settings Bundle posted through EventBus on the main thread. The keys mirror
        // what set_iv sends to YueJuanSettingActivity, plus "stripNoList", whose values are
        // appended after the preset values in the strip.
        ifAutoSubmit = bundle.getBoolean("isAutoSubmit", false);
        if (ifAutoSubmit) {
            if (null != huiping_include && huiping_include.getVisibility() == View.VISIBLE) {
                huiping_include.setVisibility(View.GONE);
            }
        }
        // Unspecified keys fall back to defaults: normal scoring on, click scoring off, vertical
        // layout on, step 1 and click score 1.
        ifPutongGeifen = bundle.getBoolean("putong_rb", true);
        isDianjiDafen = bundle.getBoolean("isClickScoreMode", false);
        // Changing the layout orientation re-renders the current pictures, but only if some have
        // been loaded.
        boolean shuPai = bundle.getBoolean("isArrangeVertical", true);
        bc_fen = bundle.getFloat("scoreOffset", 1);
        lstGft = bundle.getStringArrayList("stripList");
        isLeiJia = bundle.getBoolean("isLeiJia", false);
        mFenshuDianji = bundle.getFloat("clickScore", 1);
        selectedId = bundle.getInt("clickModePosition", 0);
        // The review and live branches differ only in small steps: the review branch also sets
        // isGft and needs mDoodleView for auto-submit, while the live branch creates dataList if
        // it is still null.
        if (isHuiPing) {
            if (ifShuPai != shuPai) {
                ifShuPai = shuPai;
                if (tuPianList != null && tuPianList.size() > 0) {
                    setImage();
                }
            }
            // Auto-submit hides the board and the submit text and shows the strip; isTiJiao is
            // re-armed so the next complete strip entry posts.
            if (ifAutoSubmit && mDoodleView != null) {
                isTiJiao = true;
                isGft = true;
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
            // Example: stripList ["1","2"] with stripNoList ["-1"] gives three rows, in that
            // order.
            ArrayList<String> minusList = bundle.getStringArrayList("stripNoList");
            dataList.clear();
            for (int i = 0; i < lstGft.size(); i++) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("fen_bt", lstGft.get(i));
                map.put("checked", "0");
                dataList.add(map);
            }
            for (int i = 0; i < minusList.size(); i++) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("fen_bt", minusList.get(i));
                map.put("checked", "0");
                dataList.add(map);
            }
            shezhiRecycleAdapter.notifyDataSetChanged();
        } else {

            if (ifShuPai != shuPai) {
                ifShuPai = shuPai;
                if (tuPianList != null && tuPianList.size() > 0) {
                    setImage();
                }
            }

            if (ifAutoSubmit) {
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
            ArrayList<String> minusList = bundle.getStringArrayList("stripNoList");
            // The list is cleared in place rather than replaced, because shezhiRecycleAdapter
            // holds this same list object.
            if (dataList == null) {
                dataList = new ArrayList<>();
            } else {
                dataList.clear();
            }
            for (int i = 0; i < lstGft.size(); i++) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("fen_bt", lstGft.get(i));
                map.put("checked", "0");
                dataList.add(map);
            }
            for (int i = 0; i < minusList.size(); i++) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("fen_bt", minusList.get(i));
                map.put("checked", "0");
                dataList.add(map);
            }
            shezhiRecycleAdapter.notifyDataSetChanged();
        }
        // The doodle view is told about click-score mode whether or not it is visible, so a view
        // created earlier follows the new setting.
        if (mDoodleView != null) {
            mDoodleView.setDianjiDafen(isDianjiDafen);
        }
        // Click scoring swaps the board for the tool view, routes image taps to onDoodleClick and
        // leaves edit mode, with the pen icon shown as pressed.
        if (isDianjiDafen) {//只有打开点击打分才需要初始化
            //进入点击打分  如果在涂鸦模式下进入点击模式.底下的打分框需要消失
            if (null != mDoodleView && mDoodleView.getVisibility() == View.VISIBLE) {
                daFenViewSetting();
                mDoodleView.setOnClickDafenCallback(this);
                mDoodleView.setEditMode(false);
                paint_iv.setImageResource(R.drawable.paint_press);
            }
        } else {
            // With click scoring off the tool view goes away, the score button works again and the
            // board is shown, unless auto-submit keeps the strip.
            daFenToolsView.setVisibility(View.GONE);
            geifen_iv.setClickable(true);
            if (mDoodleView != null && !ifAutoSubmit&&mDoodleView.getVisibility() == View.VISIBLE) {
                showGeiFenView();//仅仅做显示
            }

        }
    }

    private void daFenViewSetting() {//点击打分时将底下的打分框设置不可见
        viewGeiFenBan.setVisibility(View.GONE);
        geifen_iv.setClickable(false);
        recyclerview_gft.setVisibility(View.GONE);
        daFenToolsView.setVisibility(View.VISIBLE);
    }

    /**
     * Handles every click by comparing the source view. Several independent if blocks run in turn;
     * a click on a sub-score container returns early, so it never reaches the board switch or the
     * submit check at the end.
     */
    @Override
    public void onClick(View v) {
        if (v == jinru_iv) {
            zuoce_rl.setVisibility(View.GONE);
            jinru_iv.setVisibility(View.GONE);
            chulai_iv.setVisibility(View.VISIBLE);
        }
        if (v == chulai_iv) {
            zuoce_rl.setVisibility(View.VISIBLE);
            jinru_iv.setVisibility(View.VISIBLE);
            chulai_iv.setVisibility(View.GONE);
        }
        if (v == paint_iv) {
            // Drawing is refused while the view is in left-right switch mode; otherwise the brush
            // is selected and edit mode toggles, and the icon follows the new state.
            if (mDoodleView != null && DoodleView.MOVE_MODE_CHANGE == mDoodleView.getMoveMode()) {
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
        // The cancel toggle works only in click-score mode and flips whether image taps add or
        // remove scores, showing a toast for the new state.
        if (v == btn_canceldafen && isDianjiDafen) {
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
        if (v == xiangpi_iv) {
            // Clearing runs only when a doodle exists and no DoodleParams interceptor handles the
            // CLEAR_ALL dialog itself.
            if (mDoodle != null &&
                    (DoodleParams.getDialogInterceptor() == null || !DoodleParams.getDialogInterceptor().onShow(this, mDoodle, DoodleParams.DialogType.CLEAR_ALL))) {
                new AlertDialog.Builder(this)
                        .setMessage("清屏后不可恢复？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", (dialog, which) -> {
                            // Both the new strokes and the earlier layers are discarded, and then
                            // the picture is rebuilt from picInfo with no overlay.
                            mDoodle.clear();
                            if (mNetWorkDoodleS != null) {
                                mNetWorkDoodleS.clear();
                            }
                            setImgWithBitmap(!ifShuPai, picInfo);
                        })
                        .create().show();
            }
        }
        if (v == yiwen_iv) {
            // A paper whose teapos is "0" cannot be reported; otherwise a confirm dialog sends the
            // error report, whose success callback fetches the next paper.
            if (teapos.equals("0")) {
                showToast("阅卷完成，不可提交异常");
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PutErrorPaper(subId, teaCode, teapos, rowId, guId, userCode, dbServer, dbName, token);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.setMessage("您确定要提交本份试卷为异常卷吗？");
                builder.setTitle("提示");
                builder.create().show();
            }

        } else if (v == shengyu_tv) {
            // The reply content is shown as the number of papers left; a failure is ignored.
            RequestCenter.GetTreeList(Config.BASE_URL, subId, teaCode, guId, userCode, dbServer, dbName, choiceName, teacherGroup, token, new DisposeDataListener() {
                @Override
                public void onSuccess(Object responseObj) {
                    ShengYuLiangModel shengYuLiangModel = (ShengYuLiangModel) responseObj;
                    showToast("待评三评卷数量为：" + shengYuLiangModel.getContent() + "份");
                }

                @Override
                public void onFailure(Object reasonObj) {

                }
            });
        }
        if (btnShaiXuan == v) {
            showFilterPop();
        }
        // Switches between picture-move mode and left-right switch mode; entering switch mode also
        // turns edit mode on and updates the pen icon.
        if (v == ivMove && mDoodleView != null) {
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
        if (v == contiue_tv) {// 继续评卷
            // Leaves review for live marking: the filter is reset, the top pop-up is closed and
            // the current pictures are re-rendered. BindOnePaper then fetches a fresh paper, and
            // isContiue makes the render restore the snapshot marks.
            resetFilter();
            dismissTopPop();
            setImage();
            photoView_doodle.setVisibility(View.VISIBLE);
            contiue_tv.setVisibility(View.GONE);
            if (!ifAutoSubmit && recyclerview_gft.getVisibility() != View.VISIBLE) {
                viewGeiFenBan.setVisibility(View.VISIBLE);
            }
            huiping_include.setVisibility(View.GONE);
            viewGeiFenBan.setVisibility(View.VISIBLE);
            isHuiPing = false;
            huiPingPosition = -1;
            isContiue = true;
            BindOnePaper();
        }

        // Finds which container "k_i" was clicked. Example: with xfCount 3, a click on "k_2" sets
        // tagId to 2, highlights k_2 and unhighlights k_0 and k_1.
        int tagIdC = -1;
        for (int i = 0; i < xfCount; i++) {
            if (v == root_rl.findViewWithTag("k_" + String.valueOf(i))) {
                tagIdC = i;
                tagId = i;
                break;
            }
        }
        if (tagIdC != -1) {
            for (int i = 0; i < xfCount; i++) {
                LinearLayout ksl = root_rl.findViewWithTag("k_" + String.valueOf(i));
                if (i == tagIdC) {
                    ksl.setBackground(getResources().getDrawable(R.drawable.bt_rect_select_e));
                } else {
                    ksl.setBackground(getResources().getDrawable(R.drawable.bt_rect_unselect_e));
                }
            }

            return;
        }

        // The back arrow reports leaving only for a live paper, then closes the screen in either
        // case.
        if (v == fanhui_iv) {
            if (!isHuiPing) {
                safeExit();
            }
            finish();
        } else if (v == set_iv) {
            if (null != huiping_include && huiping_include.getVisibility() == View.VISIBLE) {
                huiping_include.setVisibility(View.GONE);
            }
            // Opens the settings screen with the current values; its choices come back through
            // Event, not through this request code.
            Intent intent = new Intent(SanPingActivity.this, YueJuanSettingActivity.class);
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
            // Request code 1; any result handling belongs to the base class.
            startActivityForResult(intent, 1);
        } else if (v == geifen_iv) {
            isVisiable(geifen_iv);
        } else if (v == huiping_iv) {
            // When the panel is being opened, the refresh and load-more listeners are attached and
            // autoRefresh fires the first load. Refresh restarts at page 1 with an empty list, and
            // load-more asks for the next page.
            huiping_rv.setVisibility(View.VISIBLE);
            if (huiping_include.getVisibility() != View.VISIBLE) {
                refreshLayout.autoRefresh();
                refreshLayout.setEnableAutoLoadMore(true);
                refreshLayout.setOnRefreshListener(refreshlayout -> {
                    refreshlayout.getLayout().post(() -> {
                        pageNum = 1;
                        huiPingList.clear();
                        getReviewList(subId, teaCode, guId, userCode, dbServer, dbName, choiceName, String.valueOf(pageNum), String.valueOf(pageSize), token);
                    });
                });
                refreshLayout.setOnLoadMoreListener(refreshlayout -> {
                    refreshlayout.getLayout().post(() -> {
                        pageNum = pageNum + 1;
                        getReviewList(subId, teaCode, guId, userCode, dbServer, dbName, choiceName, String.valueOf(pageNum), String.valueOf(pageSize), token);
                        refreshlayout.finishLoadMore();
                    });
                });
            }
            isVisiable(huiping_iv);
        } else {
            // Board buttons map to tokens for BindScoreOfGfb: "man" sets the box to its maximum,
            // "del" empties it, "ling" sets 0, and digits and ".5" edit the value.
            switch (v.getId()) {
                case R.id.tijiao_bt:
                    submitScores();
                    break;
                case R.id.btn_board_full:
                    BindScoreOfGfb("man", isLeiJia);
                    break;
                case R.id.x_bt:
                    BindScoreOfGfb("del", isLeiJia);
                    break;
                case R.id.btn_board_zero:
                    BindScoreOfGfb("ling", isLeiJia);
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
                case R.id.btn_board_half:
                    BindScoreOfGfb(".5", isLeiJia);
                    break;

            }
        }
        // The submit text next to the strip submits in the same way as the board's submit button.
        if (v == tijiao_tv) {
            submitScores();
        }
    }

    /**
     * Returns to live marking, much like the continue text, but also resets pageNum and shows the
     * board only when neither click scoring nor auto-submit is in use.
     */
    private void contiuePaper() {
        contiue_tv.setVisibility(View.GONE);
        huiping_include.setVisibility(View.GONE);
        pageNum = 1;
        if (!isDianjiDafen && !ifAutoSubmit && recyclerview_gft.getVisibility() != View.VISIBLE) {
            showGeiFenView();
        }
        photoView_doodle.setVisibility(View.VISIBLE);
        isHuiPing = false;
        isContiue = true;
        BindOnePaper();
    }

    /**
     * Builds the preset strip from 0 up to max_fen in steps of bc_fen and always appends max_fen
     * itself. Example: max 3, step 1 gives "0","1","2","3"; max 2, step 0.75 gives 0, 0.75, 1.5
     * and then "2".
     */
    private void InitDataOfgft(float max_fen) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(SanPingActivity.this);
        recyclerview_gft.addItemDecoration(new SpacesItemDecoration(0));
        recyclerview_gft.setLayoutManager(layoutManager);
        dataList = new ArrayList<>();
        for (float i = 0; i < max_fen; i = i + bc_fen) {
            Map<String, String> map = new HashMap<String, String>();
            // Whole values lose their ".0" suffix, so 1.0 becomes "1" and 10.0 becomes "10", while
            // 0.5 stays "0.5".
            map.put("fen_bt", String.valueOf(i).replace(".0", ""));
            map.put("checked", "0");
            dataList.add(map);
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("fen_bt", String.valueOf(max_fen).replace(".0", ""));
        map.put("checked", "0");
        dataList.add(map);

        shezhiRecycleAdapter = new YueJuanSheZhiRecycleAdapter(SanPingActivity.this, dataList);
        recyclerview_gft.setAdapter(shezhiRecycleAdapter);
        if (shezhiRecycleAdapter != null) {
            // A strip tap checks the value against the selected box's hint maximum, then
            // accumulates or replaces it. Under auto-submit it then checks every box and posts
            // when all are filled.
            shezhiRecycleAdapter.setOnItemClickListener(pos -> {
                String fen_bt = dataList.get(pos).get("fen_bt");
                editText = root_rl.findViewWithTag(tagId);
                // The hint holds the box maximum followed by "分"; stripping that character leaves
                // the number, e.g. "5分" gives "5".
                String maxScore = editText.getHint().toString().replace("分", "");
                if (Float.parseFloat(fen_bt) > Float.parseFloat(maxScore)) {
                    showToast("给分不能超过小题分满分");
                } else {
                    // Accumulating without auto-submit goes through BindScoreOfGfb, so the running
                    // sum gets the same over-maximum check as board input.
                    if (!ifAutoSubmit && isLeiJia) {//不是自动提交.并且是累加状态
                        BindScoreOfGfb(fen_bt, true);
                    } else {//是自动提交 或者不是累加 都是替换而不是累加

                        editText.setText(fen_bt);
                        // After a replacement, selection moves to the next box and only that box
                        // is highlighted; on the last box it stays put.
                        if (tagId < xfCount - 1) {
                            tagId = tagId + 1;
                            for (int k = 0; k < xfCount; k++) {//需要将当前给分框选中对应颜色
                                LinearLayout ksl = root_rl.findViewWithTag("k_" + String.valueOf(k));
                                if (k == tagId) {
                                    ksl.setBackground(getResources().getDrawable(R.drawable.bt_rect_select_e));
                                } else {
                                    ksl.setBackground(getResources().getDrawable(R.drawable.bt_rect_unselect_e));
                                }
                            }
                        }
                    }

                    // Auto-submit walks the boxes in order. It stops at the first empty box and
                    // selects it, stops with a toast at a box over its maximum, and otherwise sums
                    // the values.
                    if (ifAutoSubmit) {
                        scores = 0;
                        detailScore = "";
                        for (int i = 0; i < xfCount; i++) {
                            editText = xiaotixifen_ll.findViewWithTag(i);
                            if (editText == null) {
                                continue;
                            }
                            String maxScore2 = editText.getHint().toString().replace("分", "");
                            String s1 = editText.getText().toString().trim();
                            s1 = s1.replace("+", "");
                            // An empty box means the entry is not complete yet, so nothing is
                            // posted and input continues in that box.
                            if (s1.equals("")) {
                                LinearLayout ksl = xiaotixifen_ll.findViewWithTag("k_" + String.valueOf(i));
                                tagId = i;
                                if (ksl != null) {
                                    ksl.setBackground(getResources().getDrawable(R.drawable.bt_rect_select_e));
                                }
                                return;
                            }
                            if (Float.parseFloat(s1) > Float.parseFloat(maxScore2)) {
                                LinearLayout ksl = xiaotixifen_ll.findViewWithTag("k_" + String.valueOf(i));
                                if (ksl != null) {
                                    ksl.setBackground(getResources().getDrawable(R.drawable.bt_rect_select_e));
                                }
                                showToast("给分不能超过小题分满分");
                                return;
                            }
                            scores = scores + Float.parseFloat(s1);
                            detailScore = detailScore + s1 + ",";
                        }
                        if (TextUtils.isEmpty(detailScore)) {
                            showToast("分数无效！");
                            return;
                        }
                        if (detailScore.endsWith(",")) {
                            detailScore = detailScore.substring(0, detailScore.length() - 1);
                        }
                        // isTiJiao is cleared before posting and set again in tiJiaoScore's
                        // callbacks, so repeated strip taps cannot post the same paper twice.
                        if (isTiJiao) {
                            isTiJiao = false;
                            readyTeJiaoScore(guId, userCode, subId, teaCode, dbServer, dbName, teacherGroup, getMode, choiceName, token, userName, teapos, rowId, String.valueOf(scores)
                                    , detailScore, pantS, teaFaZhi, teaFaZhi2, isHuiPing ? "1" : "0");
                        }
                    }
                }

            });
        }
    }

    /**
     * Applies one token to the selected box and echoes the result into fen_ed. A lone "0" counts
     * as empty, so typing after zero replaces it. It returns without change when no box has the
     * tag tagId.
     */
    private void BindScoreOfGfb(String fen_bt, boolean isLeiJia) {
        editText = xiaotixifen_ll.findViewWithTag(tagId);
        if (editText == null) {
            return;
        }
        String maxScore = editText.getHint().toString();
        maxScore = maxScore.replace("分", "");
        String s1 = editText.getText().toString().trim();
        s1 = s1.replace("+", "");
        if (s1.equals("0")) {
            s1 = "";
        }
        // "man" copies the hint maximum, e.g. a "5分" hint sets "5".
        if (fen_bt.equals("man")) {
            editText.setText(maxScore);
        } else if (fen_bt.equals("del")) {
            editText.setText("");
        } else if ("ling".equals(fen_bt)) {
            editText.setText("0");
        } else {
            // A value that already has two decimal places, such as "1.25", accepts no more digits.
            String[] s1s=s1.split("\\.");
            if(s1s.length==2&&s1s[1].length()>1){//当分数已经有两位小数了就不再录分
                return;
            }

            // ".5" may be added once: "" becomes "0.5", "3" becomes "3.5", and "3.0" is first
            // trimmed to "3" and then becomes "3.5".
            if(fen_bt.equals(".5")){//小题分可以存在0.5.但是不能存在两个
                if(s1.contains(".5")){//当你已经录入5之后不能再录入
                    return;
                }else{//当你之前没有录入过.5时判断当前录入之后分数是否大于小提分满分
                    if(s1.length()==0){
                        editText.setText("0"+fen_bt);
                    }else{
                        if(s1.endsWith(".0")){
                            s1=s1.replace(".0","");
                        }
                        // Over the maximum, e.g. "5" with a maximum of 5 giving "5.5", the input
                        // is rejected; in click mode the newest doodle item is also removed so the
                        // marks match the box.
                        String s11=s1+fen_bt;
                        if(Float.parseFloat(s11)>Float.parseFloat(maxScore)){
                            if(isDianjiDafen){
                                mDoodleView.removeItem(mDoodleView.getAllItem().get(mDoodleView.getAllItem().size()-1));
                            }
                            showToast("给分不能超过小题分满分");
                            return;
                        }
                        editText.setText(s11);
                    }
                }
            }else{//正常录分
                // Accumulation adds numerically and stores the float text: "3" plus "2" becomes
                // "5.0", and a negative token from onDoodleClick subtracts.
                if (isLeiJia) {//是累加状态
                    if (s1.length() > 0) {
                         s1 = String.valueOf(Float.parseFloat(s1) + Float.parseFloat(fen_bt));//累加
                    } else {
                        s1 = String.valueOf(Float.parseFloat(fen_bt));
                    }
                    if (Float.parseFloat(s1) > Float.parseFloat(maxScore)) {
                        if(isDianjiDafen){
                            mDoodleView.removeItem(mDoodleView.getAllItem().get(mDoodleView.getAllItem().size()-1));
                        }
                        showToast("给分不能超过小题分满分");
                        return;
                    }
                    editText.setText(s1);
                } else {//不累加时在之前的分数后追加数字,包含点五时不再录入
                    if(s1.contains(".5")){
                        return;
                    }else{
                        // Appending treats a float-form value such as "5.0" as empty, so pressing
                        // 3 gives "3" rather than "5.03"; otherwise "1" then "2" gives "12" unless
                        // 12 exceeds the maximum.
                        if (s1.contains(".0")) {
                            s1 = "";
                        }
                        if (s1.length() > 0) {
                            fen_bt = s1 + fen_bt;
                        }
                        if (Float.parseFloat(fen_bt) > Float.parseFloat(maxScore)) {
                            showToast("给分不能超过小题分满分");
                            return;
                        }
                        editText.setText(fen_bt);
                    }
                }
            }
        }

        // fen_ed shows the selected box's value after every change.
        String text = editText.getText().toString();
        fen_ed.setText(editText.getText());
        editText.setText(text);
    }

    /**
     * First request of the chain. It rebuilds the sub-score boxes from the teaDetail definition,
     * stores the group, picture name and thresholds used later, builds the strip, and then fetches
     * the first paper unless a review is open.
     */
    private void getXiaoTiXiFen(String guId, String userCode, String subId, String teaCode, String dbServer, String dbName, String choiceName, String token) {
        RequestCenter.TeaDetailedList(Config.BASE_URL, guId, userCode, subId, teaCode, dbServer, dbName, choiceName, token, picstoreflag, redisIp, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                getXiaoTiXiFenModel = (GetXiaoTiXiFenModel) responseObj;
                xiaotixifen_ll.removeAllViews();
                // Only the first content entry is used; an empty content list would throw here.
                GetXiaoTiXiFenModel.ContentBean content = getXiaoTiXiFenModel.getContent().get(0);
                String teaDetail = content.getTeaDetail();
                teacherGroup = content.getTeacherGroup();
                picName = content.getPicName();
                teaFaZhi = content.getTeaFaZhi();
                teaFaZhi2 = content.getTeaFaZhi2();
                teadoubleflag = content.getTeadoubleflag();
                // The definition is "label:max" pairs separated by ";". "1:5;2:10" gives boxes
                // labelled 1 and 2 with hints "5分" and "10分", tags 0 and 1, containers "k_0" and
                // "k_1", and maxScore 10.
                String[] teaDetailS = teaDetail.split(";");
                xfCount = teaDetailS.length;
                for (int i = 0; i < teaDetailS.length; i++) {
                    // Blank segments still count toward xfCount but create no box, leaving a gap
                    // in the tag numbering.
                    if (teaDetailS[i].equals("")) {
                        continue;
                    }
                    String[] minTieaDetail = teaDetailS[i].split(":");
                    if (minTieaDetail.length == 2) {
                        LinearLayout ll = new LinearLayout(SanPingActivity.this);
                        LinearLayout.LayoutParams paramls = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                120);
                        paramls.setMargins(0, 15, 0, 0);
                        ll.setLayoutParams(paramls);
                        // Box 0 starts highlighted, matching the initial tagId of 0.
                        if (i == 0) {
                            ll.setBackground(getResources().getDrawable(R.drawable.bt_rect_select_e));
                        } else {
                            ll.setBackground(getResources().getDrawable(R.drawable.bt_rect_unselect_e));
                        }
                        ll.setOnClickListener(SanPingActivity.this);
                        // The String tag marks the clickable frame and the Integer tag on the
                        // value view below marks where scores are written; findViewWithTag
                        // compares with equals, so "k_0" and 0 never match each other.
                        ll.setTag("k_" + String.valueOf(i));
                        TextView t = new TextView(SanPingActivity.this);
                        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        param.gravity = Gravity.CENTER_VERTICAL;
                        t.setLayoutParams(param);
                        t.setPadding(8, 0, 0, 0);
                        t.setTextSize(14);
                        t.setTextColor(getResources().getColor(R.color.colorBlack));
                        t.setText(minTieaDetail[0]);
                        ll.addView(t);

                        TextView tf = new TextView(SanPingActivity.this);
                        tf.setLayoutParams(param);
                        tf.setPadding(20, 0, 0, 0);
                        tf.setTextSize(17);
                        tf.setTextColor(getResources().getColor(R.color.colorRed));
                        tf.setHint(minTieaDetail[1] + "分");
                        tf.setTag(i);
                        ll.addView(tf);
                        // maxScore keeps the largest box maximum; it sizes the strip and is sent
                        // as scoreFull to the settings screen.
                        if (maxScore < Float.parseFloat(minTieaDetail[1])) {
                            maxScore = Float.parseFloat(minTieaDetail[1]);
                        }
                        xiaotixifen_ll.addView(ll);
                    }
                }
                // The strip is created here, so shezhiRecycleAdapter and dataList exist only after
                // this reply arrives.
                InitDataOfgft(maxScore);
                if (!isHuiPing) {
                    BindOnePaper();
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                ExceptionModel exceptionModel = (ExceptionModel) reasonObj;
                // A failure whose success code is "-2" logs the user out through CommonExitUtil;
                // any other failure shows the reply content.
                if (exceptionModel.getSuccess().equals("-2")) {
                    CommonExitUtil.exitLogin(SanPingActivity.this);
                } else {
                    showToast(exceptionModel.getContent());
                }
            }
        });
    }

    /**
     * Asks for the next paper and stores its row id, position, examcode, crop and flag in the
     * shared fields used by submit, safeExit and error reports, then loads its pictures.
     */
    private void BindOnePaper() {//第二个接口
        RequestCenter.GetTestSanPaper(Config.BASE_URL, guId, userCode, subId, teaCode, dbServer, dbName, teacherGroup, getMode, choiceName, token, picstoreflag, redisIp, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                GetTestPaperModel getTestPaperModel = (GetTestPaperModel) responseObj;
                rowId = getTestPaperModel.getContent().getId();
                teapos = getTestPaperModel.getContent().getTeapos();
                examcode = getTestPaperModel.getContent().getExamcode();
                imgcut = getTestPaperModel.getContent().getImgcut();
                doubleflag = getTestPaperModel.getContent().getDoubleflag();
                // Row id "-2000" shows the finished view and hides the boxes, side panel, board,
                // strip, click tools and doodle view instead of loading pictures.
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
                } else {
                    isWanCheng = false;
                    showProgress();
                    getAllPic(fileServer, subId, examcode, picName, filePath, token);
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                ExceptionModel exceptionModel = (ExceptionModel) reasonObj;
                if (exceptionModel.getSuccess().equals("-2")) {
                    CommonExitUtil.exitLogin(SanPingActivity.this);
                } else {
                    showToast(exceptionModel.getContent());
                }
            }
        });
    }

    /**
     * Downloads all pictures of the paper identified by examcode, using picName from the sub-score
     * reply, so getXiaoTiXiFen must succeed before this call.
     */
    private void getAllPic(String fileServer, String subId, String examcode, String picName, String filePath, String token) {
        RequestCenter.GetImageFlueAll(Config.BASE_URL, fileServer, subId, examcode, picName, filePath, token, guId, imgcut, picstoreflag, storeSign, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                hideProgress();
                tuPianList.clear();
                if (bitmapWithIndexList != null) {
                    bitmapWithIndexList.clear();
                }
                // For a live paper every box is emptied and fen_ed shows "0"; in review the values
                // placed by toHuiPing are kept.
                if (!isHuiPing) {
                    fen_ed.setText("0");
                    for (int i = 0; i < xfCount; i++) {
                        editText = root_rl.findViewWithTag(i);
                        if (editText != null) {
                            editText.setText("");
                        }
                    }
                }
                getAllPicModel = (GetAllPicModel) responseObj;
                // picflag "0" hides every scoring input and asks for an error report; "1" shows
                // the board or the click tools, but only when the strip is neither enabled nor
                // showing.
                if (getAllPicModel.getContent().getPicflag().equals("0")) {
                    geifen_iv.setVisibility(View.GONE);
                    viewGeiFenBan.setVisibility(View.GONE);
                    recyclerview_gft.setVisibility(View.GONE);
                    showToast("此份试卷显示不完整，请提交异常");
                } else if (getAllPicModel.getContent().getPicflag().equals("1")
                        && !ifAutoSubmit && recyclerview_gft.getVisibility() != View.VISIBLE) {
                    if (!isDianjiDafen) {
                        viewGeiFenBan.setVisibility(View.VISIBLE);
                        geifen_iv.setClickable(true);
                    } else {
                        daFenViewSetting();
                    }
                    recyclerview_gft.setVisibility(View.GONE);
                    tijiao_tv.setVisibility(View.GONE);
                    huiping_rv.setVisibility(View.GONE);
                }
                // The picture list is replaced, not extended, because it was cleared at the top of
                // this callback.
                tuPianList.addAll(getAllPicModel.getContent().getPicList());
                setImage();
            }

            @Override
            public void onFailure(Object reasonObj) {
                hideProgress();
                ExceptionModel exceptionModel = (ExceptionModel) reasonObj;
                if (exceptionModel.getSuccess().equals("-2")) {
                    CommonExitUtil.exitLogin(SanPingActivity.this);
                } else {
                    showToast(exceptionModel.getContent());
                }
            }
        });
    }

    /**
     * Loads one page of the review list from fileServer, filtered by the inherited time and score
     * ranges. The first reply after a reset replaces the list and may then jump into a review
     * entry.
     */
    private void getReviewList(String subid, String TeaCode, String guid, String TeaCo, String DbName, String DbServer, String ChoiceName, String PageNum, String PageSize, String Token) {
        Logger.i("新地址：" + fileServer);
        RequestCenter.ThreeReviewList(fileServer, subid, TeaCode, guid, TeaCo, DbName, DbServer, ChoiceName, PageNum, PageSize, Token, startTime, endTime, startScore, endScore, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                refreshLayout.finishRefresh();
                HuiPingListModel huiPingListModel = (HuiPingListModel) responseObj;
                // While hasLatestHuiPingList is false the page replaces the list; once it is true,
                // later pages are appended as load-more results.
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
                        // A pending position past the loaded rows fetches the next page. Example:
                        // position 20 with 20 rows loaded on page 1 requests page 2, which is
                        // appended because the flag is now true.
                        if (huiPingPosition >= huiPingSize) {
                            pageNum++;
                            refreshHuiPingList();
                        } else {
                            toHuiPing(huiPingPosition);
                        }
                    } else {
                        // Position -2 is set by onMoveToPre while the list was stale; the panel is
                        // hidden and onMoveToPre runs again with the fresh list.
                        if (huiPingPosition == -2) {
                            huiping_include.setVisibility(View.GONE);
                            onMoveToPre();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                refreshLayout.finishRefresh();
                // On failure the pending position falls back to 0 and the adapter redraws the list
                // as it stands.
                if (huiPingList != null) {
                    huiPingPosition = 0;
                    huiPingAdapter.notifyDataSetChanged();
                }
                try {
                    ExceptionModel exceptionModel = (ExceptionModel) reasonObj;
                    if (exceptionModel.getSuccess().equals("-2")) {
                        CommonExitUtil.exitLogin(SanPingActivity.this);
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
     * Built by readyTeJiaoScore and read by onSaved and tiJiaoScore; a new bean replaces it for
     * every submission.
     */
    private TiJiaoScoreDataBean tjDataBean;

    /**
     * Packs one submission into tjDataBean and starts saving the doodle; the actual post happens
     * in onSaved, so with no doodle view nothing is sent.
     */
    private void readyTeJiaoScore(String guId, String userCode, String subId, String teaCode, String dbServer, String dbName,
                                  String teacherGroup, String getMode, String choiceName, String token, String userName, String teapos, String id, String scores,
                                  String detailScore, String pantS, String teaFaZhi, String teaFaZhi2, String huipFlag) {
        tjDataBean = new TiJiaoScoreDataBean(guId, userCode, subId, teaCode, dbServer, dbName,
                teacherGroup, getMode, choiceName, token, userName, teapos, id, scores,
                detailScore, pantS, teaFaZhi, teaFaZhi2, huipFlag, filePath, examcode);
        if (mDoodle != null) {
            mDoodle.save();//保存涂鸦,在onSaved中提交分数
        }

    }

    /**
     * Posts one submission to fileServer and reacts to the row id in the reply: special ids fetch
     * another paper or show the finished view, and any other id either refreshes the review list
     * or loads the next paper from the reply's fields.
     */
    private void tiJiaoScore(TiJiaoScoreDataBean tjBean) {
        Logger.i("新地址：" + fileServer);
        RequestCenter.PutSanRating(fileServer, tjBean.getGuId(), tjBean.getUserCode(), tjBean.getSubId(), tjBean.getTeaCode(), tjBean.getDbServer(), tjBean.getDbName(),
                tjBean.getTeacherGroup(), tjBean.getGetMode(), tjBean.getChoiceName(), tjBean.getToken(), tjBean.getUserName(),
                tjBean.getTeapos1(), tjBean.getId(), tjBean.getScores(), tjBean.getDetailScore(), tjBean.getPantS(), tjBean.getTeaFaZhi(),
                tjBean.getTeaFaZhi2(), tjBean.getHuipFlag(), tjBean.getPath(), tjBean.getExamcode(), picstoreflag, tjBean.getPaths(), redisIp, teadoubleflag, doubleflag, new DisposeDataListener() {
                    @Override
                    public void onSuccess(Object responseObj) {
                        TiJiaoScoreModel tiJiaoScoreModel = (TiJiaoScoreModel) responseObj;
                        // Strokes and earlier layers are cleared first, so the next paper starts
                        // blank whatever the reply says.
                        rowId = tiJiaoScoreModel.getContent().getId();
                        if (mDoodle != null) {
                            mDoodle.clear();
                            if (mNetWorkDoodleS != null) {
                                mNetWorkDoodleS.clear();
                            }
                        } else {
                            if (mNetWorkDoodleS != null) {
                                mNetWorkDoodleS.clear();
                            }

                        }

                        isWanCheng = false;
                        // Re-arms auto-submit, which the strip handler disabled just before
                        // posting.
                        if (ifAutoSubmit) {
                            isTiJiao = true;
                        }
                        // Each of these three ids shows a toast and fetches a fresh paper through
                        // BindOnePaper.
                        if (rowId.equals("-3000")) {
                            showToast("试卷已被自动回收!已调取下一份试卷");
                            BindOnePaper();
                        } else if (rowId.equals("-5000")) {
                            showToast("试卷已仲裁完成,!不可提交分数");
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
                            photoView_doodle.setVisibility(View.GONE);
                            weiyue++;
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
                        } else {//分数提交成功后的操作-刷新回评列表或加载下一份
                            // After a rescore, auto-submit moves toward live marking through
                            // onMoveToNext; otherwise the review list reloads from page 1, and
                            // isRemoveHuiPing makes the next toHuiPing re-render.
                            if (isHuiPing) {
                                showToast("回评成功！");
                                isRemoveHuiPing = true;
                                if (ifAutoSubmit) {
                                    onMoveToNext();
                                } else {
                                    hasLatestHuiPingList = false;
                                    pageNum = 1;
                                    refreshHuiPingList();
                                }
                            } else {
                                // The reply to a live submission already describes the next paper,
                                // so its pictures are loaded directly without another BindOnePaper
                                // call.
                                tagId = 0;
                                teapos = tiJiaoScoreModel.getContent().getTeapos();
                                examcode = tiJiaoScoreModel.getContent().getExamcode();
                                imgcut = tiJiaoScoreModel.getContent().getImgcut();
                                doubleflag = tiJiaoScoreModel.getContent().getDoubleflag();
                                weiyue++;
                                hasLatestHuiPingList = false;
                                showProgress();
                                getAllPic(fileServer, subId, examcode, picName, filePath, token);
                            }
                        }
                        // Selection returns to the first box after every successful reply.
                        resetTag();
                    }

                    @Override
                    public void onFailure(Object reasonObj) {
                        if (ifAutoSubmit) {
                            isTiJiao = true;
                        }
                        ExceptionModel exceptionModel = (ExceptionModel) reasonObj;
                        if (exceptionModel.getSuccess().equals("-2")) {
                            CommonExitUtil.exitLogin(SanPingActivity.this);
                        } else {
                            showToast(exceptionModel.getContent());
                        }
                    }
                });
    }

    /**
     * Selects box 0 and unhighlights the others; it expects a "k_" container for every index below
     * xfCount.
     */
    private void resetTag() {
        tagId = 0;
        for (int k = 0; k < xfCount; k++) {
            LinearLayout ksl = xiaotixifen_ll.findViewWithTag("k_" + k);
            if (k == 0) {
                ksl.setBackground(getResources().getDrawable(R.drawable.bt_rect_select_e));
            } else {
                ksl.setBackground(getResources().getDrawable(R.drawable.bt_rect_unselect_e));
            }
        }
    }

    /**
     * Cycles the input panels. The score button moves strip to board, board to strip with submit
     * text, or open review panel to board. The review button toggles the review panel and, on
     * closing, brings back the score input unless marking is finished or click scoring is on.
     */
    public void isVisiable(View isview) {
        if (isview == geifen_iv) {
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
            }
        } else if (isview == huiping_iv) {
            if (huiping_include.getVisibility() == View.VISIBLE) {
                recyclerview_gft.setVisibility(View.GONE);
                huiping_include.setVisibility(View.GONE);
                tijiao_tv.setVisibility(View.GONE);
                // Input returns after closing the panel only for an unfinished live paper or while
                // reviewing.
                if (!isWanCheng || isHuiPing) {
                    if (!isDianjiDafen) {
                        if (ifAutoSubmit) {
                            recyclerview_gft.setVisibility(View.VISIBLE);
                        } else {
                            showBoardOrGft();
                        }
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
     * Reports the current row as an error paper and on success fetches the next paper, so the
     * reported one leaves the screen.
     */
    public void PutErrorPaper(String subId, String teaCode, String teapos, String id, String guId, String userCode, String svrip, String dbName, String token) {
        RequestCenter.PutErrorPaper(Config.BASE_URL, subId, teaCode, teapos, id, guId, userCode, svrip, dbName, token, redisIp, getMode, choiceName, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                PutErrorPaperModel putErrorPaperModel = (PutErrorPaperModel) responseObj;
                showToast(putErrorPaperModel.getContent());
                BindOnePaper();
            }

            @Override
            public void onFailure(Object reasonObj) {
                ExceptionModel exceptionModel = (ExceptionModel) reasonObj;
                if (exceptionModel.getSuccess().equals("-2")) {
                    CommonExitUtil.exitLogin(SanPingActivity.this);
                } else {
                    showToast(exceptionModel.getContent());
                }
            }
        });
    }

    /**
     * Tells the server the current row is being left, flagging whether it is a review row; both
     * reply callbacks are empty.
     */
    @Override
    public void safeExit() {
        RequestCenter.SafeExit(Config.BASE_URL, rowId, guId, userCode, subId, teaCode, teapos, dbServer, dbName, teacherGroup, getMode,
                isHuiPing ? "1" : "0", redisIp, new DisposeDataListener() {
                    @Override
                    public void onSuccess(Object responseObj) {

                    }

                    @Override
                    public void onFailure(Object reasonObj) {

                    }
                });
    }

    /**
     * The hardware back key reports leaving and closes the screen, and the event is consumed so
     * the default handling does not run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            safeExit();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Validates every box and posts. The first empty box or box over its maximum is highlighted
     * with a toast and nothing is sent. Example: boxes "3" and "4.5" give a score of 7.5 and
     * detail "3,4.5".
     */
    private void submitScores() {
        if (mDoodleView == null) {
            return;
        }

        // All highlights are cleared first, so only a box that fails validation ends up
        // highlighted.
        for (int i = 0; i < xfCount; i++) {
            LinearLayout ksl = xiaotixifen_ll.findViewWithTag("k_" + String.valueOf(i));
            if (ksl != null) {
                ksl.setBackground(getResources().getDrawable(R.drawable.bt_rect_unselect_e));
            }
        }
        scores = 0;
        detailScore = "";
        for (int i = 0; i < xfCount; i++) {
            editText = xiaotixifen_ll.findViewWithTag(i);
            if (editText != null) {
                String maxScore = editText.getHint().toString().replace("分", "");
                String s1 = editText.getText().toString().trim();
                if (s1.equals("")) {
                    LinearLayout ksl = xiaotixifen_ll.findViewWithTag("k_" + String.valueOf(i));
                    if (ksl != null) {
                        ksl.setBackground(getResources().getDrawable(R.drawable.bt_rect_select_e));
                    }
                    showToast("全部给分框打分后，才可提交分数！");
                    return;
                }
                if (Float.parseFloat(s1) > Float.parseFloat(maxScore)) {
                    LinearLayout ksl = xiaotixifen_ll.findViewWithTag("k_" + String.valueOf(i));
                    if (ksl != null) {
                        ksl.setBackground(getResources().getDrawable(R.drawable.bt_rect_select_e));
                    }
                    showToast("给分不能超过小题分满分");
                    return;
                }
                scores = scores + Float.parseFloat(s1);
                detailScore = detailScore + s1 + ",";
            }
        }
        // The loop leaves a trailing comma, which is removed so the detail holds exactly one value
        // per box.
        if (detailScore.endsWith(",")) {
            detailScore = detailScore.substring(0, detailScore.length() - 1);
        }
        readyTeJiaoScore(guId, userCode, subId, teaCode, dbServer, dbName, teacherGroup, getMode, choiceName, token, userName, teapos, rowId, String.valueOf(scores)
                , detailScore, pantS, teaFaZhi, teaFaZhi2, isHuiPing ? "1" : "0");
    }

    /*******
     * 监听给分板的各种点击实现，DafenToolsView中得回调
     **************/
    @Override
    public void onClickLingFen(View view) {
        // Fills every empty box with 0 by pointing tagId at each box in turn, then restores the
        // previous selection.
        if (mDoodleView == null) {
            return;
        }
        // BindScoreOfGfb always writes to tagId, so the selection has to be moved temporarily and
        // put back afterwards.
        int tempTagId = tagId;
        for (int i = 0; i < xfCount; i++) {
            tagId = i;
            editText = xiaotixifen_ll.findViewWithTag(i);
            CharSequence s = editText.getText();
            if (s.toString().isEmpty()) {
                BindScoreOfGfb("ling", true);
            }
        }
        tagId = tempTagId;
    }

    @Override
    public void onClickClear(View view) {
        if (mDoodleView == null) {
            return;
        }
        // Removes the score marks placed for the selected box and then sets that box to 0.
        List<IDoodleItem> allItem = mDoodleView.getAllItem();
        for (int i = 0; i < allItem.size(); i++) {
            DoodleSelectableItemBase item = ((DoodleSelectableItemBase) allItem.get(i));
            if (item instanceof ScoreView2) {
                if (((ScoreView2) item).getXiaoTiNo() == tagId) {
                    mDoodleView.removeItem(item);
                }
            }
        }
        BindScoreOfGfb("ling", true);
    }

    @Override
    public void onClickSubmit(View view) {
        submitScores();
    }

    @Override
    public void onDoodleClick(boolean isDoodleMode, float x, float y) {
        // An image tap either deletes the score marks under the tap point and subtracts their
        // values, or places a new mark worth mFenshuDianji tied to the selected box and adds it.
        if (mDoodleView == null) {
            return;
        }
        if (isDoodleMode) {
            Toast.makeText(this, "涂鸦模式下才可以使用点击打分", Toast.LENGTH_SHORT).show();
        } else {
            // Tap coordinates are converted with toX and toY before testing each item, so deletion
            // matches marks on the scaled picture.
            if (isCancel) {//取消打分模式下删除点击位置的分数
                List<IDoodleItem> allItem = mDoodleView.getAllItem();
                for (int i = 0; i < allItem.size(); i++) {
                    DoodleSelectableItemBase item = ((DoodleSelectableItemBase) allItem.get(i));
                    if (item.contains(this.mDoodleView.toX(x), this.mDoodleView.toY(y))) {
                        mDoodleView.removeItem(item);
                        if (item instanceof ScoreView2) {
                            BindScoreOfGfb("-" + ((ScoreView2) item).getScore(), true);
                        }
                    }
                }
            } else {
                // The mark records tagId so the clear button can later find the marks belonging to
                // one box.
                ScoreView2 item = new ScoreView2(this, mFenshuDianji, this.mDoodleView, 0, x, y);
                item.setXiaoTiNo(tagId);
                item.getBounds();
                this.mDoodleView.addItem(item);
                this.mDoodleView.refresh();
                // Whole click values are passed without a decimal part, e.g. 2.0 becomes "2" while
                // 0.5 stays "0.5". Accumulation adds the value to the box, and an over-maximum
                // result removes this mark again.
                BindScoreOfGfb(mFenshuDianji % 1 == 0 ? String.valueOf((int) mFenshuDianji) : String.valueOf(mFenshuDianji), true);
            }
        }
    }

    /********
     * DaFenToolsView中得回调结束
     *******/

    /****************************以下是具体的回评调用**********************************/
    @Override
    public void onPreClick() {
        // Moves to the previous entry in the review list, stopping with a toast at index 0.
        if (huiPingList == null || huiPingList.isEmpty()) {
            return;
        }
        if (huiPingPosition > 0) {
            huiPingPosition--;
            toHuiPing(huiPingPosition);
        } else {
            showToast("回评已到第一份");
        }
        if (huiping_include.getVisibility() == View.VISIBLE) {
            huiping_include.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNextClick() {
        // Moves to the next entry, bounded by the loaded size; the last loaded row ends with a
        // toast.
        if (huiPingList == null || huiPingList.isEmpty()) {
            return;
        }
        if (huiPingPosition < huiPingSize - 1) {
            huiPingPosition++;
            toHuiPing(huiPingPosition);
            if (huiping_include.getVisibility() == View.VISIBLE) {
                huiping_include.setVisibility(View.GONE);
            }
        } else {
            showToast("回评已到最后一份");
        }
    }

    //三评前一份
    @Override
    public void onMoveToPre() {
        // Moves backward from the current paper. From live marking it opens review entry 0, during
        // review it steps to the next list index, and if the list is stale it reloads first with
        // -2 as the pending position.
        if (mNetWorkDoodleS != null) {
            mNetWorkDoodleS.clear();
        }
        // The -2 marker makes getReviewList call back into this method once the fresh list has
        // arrived.
        if (!hasLatestHuiPingList) {
            huiPingPosition = -2;
            refreshHuiPingList();
        } else {
            if (isHuiPing) {
                onNextClick();
            } else {
                isHuiPing = true;
                huiPingPosition = 0;
                toHuiPing(huiPingPosition);
            }
        }

    }

    //三评下一份
    @Override
    public void onMoveToNext() {
        // Moves forward: during review, index 0 leads back to live marking through contiuePaper
        // and any other index steps to the previous list entry; in live marking nothing happens.
        if (mDoodleView.getOnDoodleMove() == null) {
            mDoodleView.setOnDoodleMove(this);
        }
        if (isHuiPing && null != mNetWorkDoodleS) {
            mNetWorkDoodleS.clear();
        }
        if (isHuiPing) {
            if (huiPingPosition == 0) {
                contiuePaper();
            } else {
                onPreClick();
            }
        }
    }

    @Override
    protected void refreshHuiPingList() {
        // Reloads the review list at the current pageNum with the fixed page size of 20.
        getReviewList(subId, teaCode, guId, userCode, dbServer, dbName, choiceName, String.valueOf(pageNum), String.valueOf(pageSize), token);
    }


}
