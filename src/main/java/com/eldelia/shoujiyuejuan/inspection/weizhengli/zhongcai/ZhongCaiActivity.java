/*
 * Drives scoring of one question's scanned answer images. initSetData reads the launch bundle and
 * calls getXiaoTiXiFen, which builds one score box per sub-question and then calls BindOnePaper;
 * its paper id leads to getAllPic, which shows the page in a DoodleViewWrapper. Scores come from a
 * keypad board, a strip list or click-to-score marks, and all of them pass through tagId and
 * BindScoreOfGfb. Submitting runs submitScores, readyTeJiaoScore, the doodle's save, onSaved and
 * then tiJiaoScore, whose reply usually carries the next paper. The isHuiPing flag turns the same
 * screen into re-scoring of entries from ArbitrationReviewList, and settings come back as an
 * EventBus Bundle.
 */
package com.eldelia.shoujiyuejuan.inspection.weizhengli.zhongcai;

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
import com.eldelia.shoujiyuejuan.commonmodel.TiJiaoScoreDataBean;
import com.eldelia.shoujiyuejuan.data.bean.HomeQueryBean2;
import com.eldelia.shoujiyuejuan.data.bean.PicInfoBean;
import com.eldelia.shoujiyuejuan.data.bean.UserInfo;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.bean.MarkingTeaListBean;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.adapter.YueJuanSheZhiRecycleAdapter;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.base.BaseYueJuanNowActivity;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.network.RequestCenter;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.photoview.PhotoView;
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

/**
 * The type argument is the row type of the huiping list. The activity handles its own widget
 * clicks, the DaFenToolsView callbacks, and the doodle's click-to-score callback through
 * onDoodleClick. Fields assigned here without a declaration, such as tijiao_tv, viewGeiFenBan,
 * recyclerview_gft, isHuiPing, huiPingList, pageNum and maxScore, are inherited from
 * BaseYueJuanNowActivity.
 */
public class ZhongCaiActivity extends BaseYueJuanNowActivity<HuiPingListModel.ContentBean.DataBean> implements View.OnClickListener , DaFenToolsView.OnDaFenClickListener, DoodleViewWrapper.OnClickDafenCallback {

    private ViewGroup root_rl;
    private RelativeLayout title_rl;
    private ImageView fanhui_iv;
    private Button btnShaiXuan;
    private ImageView jinru_iv;
    private ImageView chulai_iv;
    private LinearLayout zuoce_rl;
    private ImageView paint_iv;
    private ImageView xiangpi_iv;
    private ImageView yiwen_iv;
    private TextView tihao_tv;
    private TextView zongfen_tv;
    private ImageView set_iv;
    private ImageView geifen_iv;
    private ImageView huiping_iv;
    private TextView contiue_tv;
    private TextView shengyu_tv;
    private LinearLayout xiaotixifen_ll;
    /**
     * Running total of the sub-question scores. submitScores and the auto-submit path of the strip
     * list rebuild it from zero, and it is sent as a string. For example, boxes holding "4" and
     * "2.5" give 6.5.
     */
    float scores = 0.0f;
    /**
     * Comma-joined per-box scores in box order, with the trailing comma trimmed. For example,
     * "4,2.5" for two boxes. An empty value means no score box was found.
     */
    String detailScore = "";
    /**
     * Scale value sent with each submission. The submit buttons take it from the first PhotoView
     * when photoViewList is non-empty. toHuiPing replaces it with the record's getTeaSuoFang. It
     * starts as "1.0".
     */
    private String pantS = "1.0";
    /**
     * Both teaFaZhi values come from the first TeaDetailedList content entry and are only
     * forwarded unchanged into the submission bean.
     */
    private String teaFaZhi;
    private String teaFaZhi2;
    private String examcode = "";
    private LinearLayout viewpager_ll;
    private ImageView btn_canceldafen;
    private DaFenToolsView daFenToolsView;
    /**
     * Rows of the score strip. Each map holds the label under "fen_bt" and "checked" set to "0".
     * InitDataOfgft creates the list, and the settings Event rebuilds its contents in place so the
     * existing adapter sees the change.
     */
    private List<Map<String, String>> dataList;
    private TextView editText;
    private FrameLayout photoView_doodle;
    private DoodleViewWrapper mDoodleView;
    /**
     * Entries split from a huiping record's picList on '￥'. While non-empty they are rendered into
     * an overlay bitmap that is merged onto the page, and onSaved merges them into each saved
     * crop. Many paths clear it so the overlay of one paper never carries over to the next.
     */
    private List<String> mNetWorkDoodleS;
    /**
     * The PicInfoBean last passed to setImgWithBitmap. onSaved crops one image per Info entry from
     * it, so it must be set before the doodle saves.
     */
    private PicInfoBean picInfo;
    List<PhotoView> photoViewList;
    private String teaDetailScore;
    /**
     * Set when the marker leaves huiping mode to score new papers. The next setImgWithBitmap
     * outside huiping re-adds the doodle items stashed in currentDoodleItemList, then clears this
     * flag.
     */
    private boolean isContiue;
    private boolean isLeiJia;
    /**
     * Set after a huiping submission succeeds. The next toHuiPing redraws through setImage once
     * and clears it.
     */
    private boolean isRemoveHuiPing;
    private boolean isTiJiao;
    /**
     * True while the server reports "-2000" for the paper. isVisiable uses it to keep the scoring
     * inputs hidden when the huiping list closes outside huiping mode.
     */
    private boolean isWanCheng;
    /**
     * Points added per click in click-to-score mode. Settings key "clickScore", default 1.
     */
    private float mFenshuDianji;
    private int selectedId;
    /**
     * Step between score-strip labels. Settings key "scoreOffset", default 1. It is also sent back
     * to the settings screen.
     */
    private float bc_fen = 1.0f;
    /**
     * Held only so the settings screen reopens with the same choice (key "putong_rb").
     */
    private boolean ifPutongGeifen = true;
    /**
     * Strip labels chosen in settings under "stripList". They are echoed back to settings and
     * placed first when the Event rebuilds dataList.
     */
    private ArrayList<String> lstGft = new ArrayList<>();
    /**
     * Flag taken from the current paper or huiping record and forwarded as the last PutRating
     * argument.
     */
    private String doubleflag = "1";

    @Override
    public void initBindWidget() {
        // Views found directly are in the activity layout. The keypad buttons, the huiping list
        // and the completion text are found inside their included containers, so those containers
        // must be bound first.
        viewpager_ll = findViewById(R.id.viewpager_ll);
        root_rl = findViewById(R.id.root_rl);
        title_rl = findViewById(R.id.title_rl);
        fanhui_iv = findViewById(R.id.fanhui_iv);
        tijiao_tv = findViewById(R.id.tijiao_tv);
        zuoce_rl = findViewById(R.id.ll_tap);
        jinru_iv = findViewById(R.id.jinru_iv);
        chulai_iv = findViewById(R.id.chulai_iv);
        paint_iv = findViewById(R.id.btn_pen_hand);
        xiangpi_iv = findViewById(R.id.btn_pen_eraser);
        ivMove = findViewById(R.id.iv_yuejuan_move);
        yiwen_iv = findViewById(R.id.yiwen_iv);
        tihao_tv = findViewById(R.id.tihao_tv);
        zongfen_tv = findViewById(R.id.zongfen_tv);
        set_iv = findViewById(R.id.set_iv);
        geifen_iv = findViewById(R.id.geifen_iv);
        huiping_iv = findViewById(R.id.huiping_iv);
        contiue_tv = findViewById(R.id.contiue_tv);
        shengyu_tv = findViewById(R.id.shengyu_tv);
        xiaotixifen_ll = findViewById(R.id.xiaotixifen_ll);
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
        // fen_ed only mirrors the current box's score, which BindScoreOfGfb writes at its end.
        // Making it unfocusable keeps the soft keyboard from editing it directly.
        fen_ed.setFocusable(false);
        recyclerview_gft = (RecyclerView) findViewById(R.id.recyclerview_gft);
        huiping_include = findViewById(R.id.huiping_include);
        btnShaiXuan = huiping_include.findViewById(R.id.btn_huiping_shaixuan);
        huiping_rv = huiping_include.findViewById(R.id.huiping_rv);
        refreshLayout = huiping_include.findViewById(R.id.refreshLayout);
        yuejuanwancheng = findViewById(R.id.yuejuanwancheng);
        show_tv = yuejuanwancheng.findViewById(R.id.show_tv);
        // The completion panel shown when BindOnePaper or PutRating returns "-2000" reuses a
        // shared layout, so its message is set here.
        show_tv.setText("本题已阅卷完成");
        sanping_ll = findViewById(R.id.sanping_ll);
        yipingfen_tv = findViewById(R.id.yipingfen_tv);
        yipingName_tv = findViewById(R.id.yipingName_tv);
        erpingfen_tv = findViewById(R.id.erpingfen_tv);
        erpingName_tv = findViewById(R.id.erpingName_tv);
        sanpingfen_tv = findViewById(R.id.sanpingfen_tv);
        sanpingName_tv = findViewById(R.id.sanpingName_tv);
        xiaoti_tv = findViewById(R.id.xiaoti_tv);
        btn_canceldafen = findViewById(R.id.btn_canceldafen);
        photoView_doodle = findViewById(R.id.photoView_doodle);
        daFenToolsView = findViewById(R.id.dftv_yuejuanzhong);
    }

    @Override
    public void initSetListener() {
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
        // The tools view reports its buttons through OnDaFenClickListener. They land in
        // onClickLingFen, onClickClear and onClickSubmit below.
        daFenToolsView.setOnDaFenClickListener(this);
    }

    /**
     * These identifiers are copied from the launch intent in initSetData and passed, mostly
     * unchanged, into every RequestCenter call. They stay null if the intent carried no extras.
     */
    private String choiceName;
    private String teaCode;
    //满分
    private String teaScore;
    //试卷名称
    private String teaName;
    private String subId;
    private String dbServer;
    private String dbName;

    private String guId;

    private String picstoreflag;
    /**
     * Defaults to "1" but initSetData overwrites it from HomeQueryBean2. It is forwarded only to
     * GetImageFlueAll.
     */
    private String storeSign = "1";
    private String filePath;
    private String fileServer;
    private String redisIp;

    @Override
    public void initSetData() {
        // tuPianList must exist before any getAllPic reply, because the reply clears and refills
        // it.
        tuPianList = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Both parcelables are read without a null check, so the launcher must supply
            // "MarkingTeaBean" and "HomeQueryBean2" whenever it supplies extras.
            MarkingTeaListBean.ContentBean bean = bundle.getParcelable("MarkingTeaBean");
            HomeQueryBean2.ContentBean.DataBean homeQueryBean2 = bundle.getParcelable("HomeQueryBean2");
            choiceName = bean.getChoiceName();
            teaCode = bean.getTeaCode();
            teaScore = bean.getTeaScore();
            teaName = bean.getTeaName();
            subId = String.valueOf(bean.getSubId());
            dbServer = bundle.getString("dbServer");
            dbName = bundle.getString("dbName");
            guId = homeQueryBean2.getGuid();
            picstoreflag = homeQueryBean2.getPicstoreflag();
            storeSign = homeQueryBean2.getStoreSign();

            filePath = bundle.getString("filePath");
            fileServer = bundle.getString("fileServer");
            redisIp = bundle.getString("redisIp");

            // For "双评" the third-scorer row is hidden. "三评" and any other value leave it shown.
            switch (bean.getTeaType()) {
                case "三评":
                    break;
                case "双评":
                    sanping_ll.setVisibility(View.GONE);
                    break;
            }

        }
        // Login identity used by every request and sent inside the submission bean.
        UserInfo.ContentBean loginUserInfoContent = User.getUserInfo();
        userCode = loginUserInfoContent.getUserCode();
        token = loginUserInfoContent.getToken();
        userName = loginUserInfoContent.getUserName();
        tihao_tv.setText(teaName);
        xiaoti_tv.setText(teaName);
        // The total is shown as teaScore followed by "分)", which pairs with text in the layout.
        zongfen_tv.setText(teaScore + "分)");
        // Starts the load chain. A successful reply builds the score boxes and the strip, then
        // fetches the first paper when not in huiping mode.
        getXiaoTiXiFen(guId, userCode, subId, teaCode, dbServer, dbName, choiceName, token);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置间隔
        huiping_rv.addItemDecoration(new SpacesItemDecoration(20));
        huiping_rv.setLayoutManager(layoutManager);
        huiPingList = new ArrayList<>();
        huiPingAdapter = new HuiPingAdapter(this, huiPingList);
        huiping_rv.setAdapter(huiPingAdapter);
        // Clicking a huiping row first reports the paper on screen to SafeExit if huiping was not
        // already active. The clicked row's three texts are recoloured, the record is loaded into
        // the scoring UI, and isVisiable then closes the list and restores the scoring inputs.
        huiPingAdapter.setOnItemClickListener((position, yijuan, liuiweifen, wancheng) -> {
            if (!isHuiPing) {
                safeExit();
            }
            huiPingPosition = position;
            yijuan.setTextColor(getResources().getColor(R.color.login_text));
            liuiweifen.setTextColor(getResources().getColor(R.color.login_text));
            wancheng.setTextColor(getResources().getColor(R.color.login_text));
            toHuiPing(position);

            isVisiable(huiping_iv);
        });
    }

    /**
     * Loads huiping record `position` from huiPingList into the scoring screen. It fills the score
     * boxes from the earlier detail scores, takes the record's overlay entries and identifiers,
     * and fetches its images with getAllPic. Many callers move huiPingPosition and call this, so
     * position must be within huiPingList.
     */
    private void toHuiPing(int position) {
        isFirstHuiPing = true;
        // A hidden side panel means the paper area was collapsed, for example by the "-2000"
        // completion state. The sub-question boxes and the panel toggle are shown again, and the
        // keypad stays hidden when click-to-score mode owns the input.
        if (zuoce_rl.getVisibility() == View.GONE) {
            xiaotixifen_ll.setVisibility(View.VISIBLE);
            chulai_iv.setVisibility(View.VISIBLE);
            viewGeiFenBan.setVisibility(View.GONE);
            if (isDianjiDafen) {
                daFenViewSetting();
            }
        }
        // Doodle items on the current new paper are stashed once, only if nothing is stashed yet.
        // setImgWithBitmap can then restore them after isContiue returns the marker to new papers.
        if (mDoodleView != null) {
            if (mDoodleView.getVisibility() == View.GONE) {
                mDoodleView.setVisibility(View.VISIBLE);
            }
            if (mDoodleView.getItemCount() > 0) {
                if (currentDoodleItemList == null || currentDoodleItemList.size() == 0) {
                    currentDoodleItemList = mDoodleView.getAllItem();
                }
            }
        }
        yuejuanwancheng.setVisibility(View.GONE);
        xiaotixifen_ll.setVisibility(View.VISIBLE);
        if (viewpager_ll != null) {
            viewpager_ll.setVisibility(View.VISIBLE);
        }
        //回评标志
        isHuiPing = true;
        photoView_doodle.setVisibility(View.VISIBLE);
        contiue_tv.setVisibility(View.VISIBLE);
        HuiPingListModel.ContentBean.DataBean data = huiPingList.get(position);
        pantS = huiPingList.get(position).getTeaSuoFang();

        // teaDetailScore is split on commas and each part goes to the box tagged with its index.
        // For example, "3,2.5" puts "3" in box 0 and "2.5" in box 1. Boxes beyond the split keep
        // their current text.
        teaDetailScore = huiPingList.get(position).getTeaDetailScore();
        String[] split1 = teaDetailScore.split(",");
        for (int i = 0; i < split1.length; i++) {
            editText = root_rl.findViewWithTag(i);
            if (editText != null) {
                editText.setText((String) split1[i]);
            }
        }
        if (mNetWorkDoodleS != null) {
            mNetWorkDoodleS.clear();
        }
        // A previous overlay list is cleared first, so a record with an empty picList shows no
        // overlay from the record loaded before it.
        String picList = huiPingList.get(position).getPicList();
        imgcut = huiPingList.get(position).getImgCut();
        doubleflag = huiPingList.get(position).getDoubleflag();
        if (!TextUtils.isEmpty(picList)) {
            String[] strings = picList.split("￥");
            if (strings.length > 0) {
                List<String> strings1 = Arrays.asList(strings);

                mNetWorkDoodleS = new ArrayList<>(strings1);
            }
        }
        // After a huiping submission the page is redrawn once through setImage before the new
        // record's images arrive.
        if (isRemoveHuiPing) {
            setImage();
            isRemoveHuiPing = false;
        }
        // rowId, teapos and examcode now point at the huiping record. The image fetch and any
        // later submission, error report or SafeExit use them.
        rowId = data.getId();
        if (isRemoveHuiPing) {
            setImgWithBitmap(false, PictureUtils.newBitmapshuNoScan(tuPianList));
            isRemoveHuiPing = false;
        }
        teapos = huiPingList.get(position).getTeapos();
        examcode = huiPingList.get(position).getExamcode();
        showProgress();
        // A progress indicator is shown first and hidden by either getAllPic callback.
        getAllPic(fileServer, subId, examcode, picName, filePath, token);
        huiping_include.setVisibility(View.GONE);
    }

    /**
     * Shows one composed page. It merges any overlay from mNetWorkDoodleS into the page, then
     * either reuses the existing doodle wrapper with the new bitmap or creates the wrapper on
     * first use. ifHengping selects the horizontal rather than vertical overlay layout, matching
     * how the page was composed.
     */
    @Override
    protected void setImgWithBitmap(boolean ifHengping, PicInfoBean picInfo) {
        // The overlay bitmap is built only when there are overlay entries. It is laid out with the
        // same Info list as the page so each piece lands on its image.
        Bitmap bitmap = picInfo.getBitmap();
        Bitmap bitmapNetwork = null;
        if (mNetWorkDoodleS != null && mNetWorkDoodleS.size() > 0) {
            if (ifHengping) {
                bitmapNetwork = PictureUtils.newBitmaphengNoScanByInfo(mNetWorkDoodleS, picInfo.getInfoList());
            } else {
                bitmapNetwork = PictureUtils.newBitmapshuNoScanByInfo(mNetWorkDoodleS, picInfo.getInfoList());
            }
        }
        if (bitmapNetwork != null) {
            bitmap = PictureUtils.mergeBitmap(picInfo.getBitmap(), bitmapNetwork);
            // In huiping mode the overlay is now part of the page bitmap itself. The doodle and
            // the entry list are cleared so onSaved does not merge the same overlay a second time.
            if (isHuiPing) {
                if (mDoodle != null) {
                    mDoodle.clear();
                }
                if (mNetWorkDoodleS != null) {
                    mNetWorkDoodleS.clear();
                }
            }
            if (mDoodleView != null) {
                mDoodleView.refresh();
            }
        }
        // Only outside huiping, and only on the first page after leaving it, the stashed doodle
        // items are put back and the stash is emptied.
        if (isContiue && !isHuiPing) {
            if (currentDoodleItemList != null && currentDoodleItemList.size() > 0) {
                for (int i = 0; i < currentDoodleItemList.size(); i++) {
                    mDoodleView.addItem(currentDoodleItemList.get(i));
                }
                currentDoodleItemList.clear();
            }
            isContiue = false;
        }
        // Stored before the wrapper is touched, because onSaved reads this field rather than the
        // parameter.
        this.picInfo = picInfo;
        // mDoodle and mDoodleView are assigned together, so a non-null mDoodle means the wrapper
        // already exists and only needs the new bitmap.
        if (mDoodle != null) {
            mDoodleView.setNewBitmap(bitmap);
            //隐藏回评列表
            huiping_include.setVisibility(View.GONE);
            // With auto-submit the strip is the input. Otherwise showBoardOrGft picks the board or
            // strip.
            if (ifAutoSubmit) {
                recyclerview_gft.setVisibility(View.VISIBLE);
            } else {
                showBoardOrGft();
            }

        } else {
            if (huiping_include != null) {
                huiping_include.setVisibility(View.GONE);
            }

            // The wrapper is created once and added to photoView_doodle. Its listener turns a save
            // into the submission: onSaved crops, saves and records one PNG per image, then calls
            // tiJiaoScore with tjDataBean, which readyTeJiaoScore must have built.
            mDoodleView = new DoodleViewWrapper(zuoce_rl, bitmap, true, new IDoodleListener() {
                @Override
                public void onSaved(IDoodle doodle, Bitmap bitmap, Runnable callback) {
                    String savePath = mDoodleView.getDoodleParams().mSavePath;
                    boolean savePathIsDir = mDoodleView.getDoodleParams().mSavePathIsDir;
                    List<String> imagePaths = new ArrayList<>();

                    // With a drawn bitmap, each Info crop of it is taken and merged onto its
                    // overlay piece, if one exists, before saving.
                    if (bitmap != null) {
                        for (PicInfoBean.Info info : ZhongCaiActivity.this.picInfo.getInfoList()) {
                            Bitmap newImage = PictureUtils.subBitmap(info, bitmap);
                            if (mNetWorkDoodleS != null && mNetWorkDoodleS.size() > 0) {
                                Bitmap networkBitmap = PictureUtils.getBitmapWithInfo(mNetWorkDoodleS, info);
                                if (networkBitmap != null) {
                                    newImage = PictureUtils.mergeBitmap(networkBitmap, newImage);
                                }
                            }
                            // The save directory is created before each write when the save path
                            // is a directory.
                            if (savePathIsDir) {
                                File file = new File(savePath);
                                file.mkdirs();
                            }
                            try {
                                // Files are named <save path>/<currentTimeMillis>_<count>.png,
                                // where count is the number of paths already saved. A
                                // FileNotFoundException skips only that image, so the path list
                                // can be shorter than the Info list.
                                File file = PictureUtils.savePic(newImage, savePath + "/" + System.currentTimeMillis() + "_" + imagePaths.size() + ".png");
                                imagePaths.add(file.getAbsolutePath());
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }

                        }
                        tjDataBean.setPaths(imagePaths);

                    } else if (mNetWorkDoodleS != null && mNetWorkDoodleS.size() > 0) {
                        // With no drawn bitmap but overlay entries present, only the overlay
                        // pieces are saved. With neither, no paths are set on the bean and
                        // tiJiaoScore still runs.
                        for (PicInfoBean.Info info : ZhongCaiActivity.this.picInfo.getInfoList()) {
                            Bitmap newImage = PictureUtils.getBitmapWithInfo(mNetWorkDoodleS, info);

                            if (savePathIsDir) {
                                File file = new File(savePath);
                                file.mkdirs();
                            }
                            try {
                                File file = PictureUtils.savePic(newImage, savePath + "/" + System.currentTimeMillis() + "_" + imagePaths.size() + ".png");
                                imagePaths.add(file.getAbsolutePath());
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                        tjDataBean.setPaths(imagePaths);
                    }

                    // The submission request is sent only from this save callback.
                    tiJiaoScore(tjDataBean);
                }

                @Override
                public void onReady(IDoodle doodle) {
                    Logger.d("准备完成");
                }

                // A doodle error ends the screen with result code -111 for the caller to inspect.
                public void onError(int type, String msg) {
                    setResult(-111);
                    finish();
                }
            }, null);
            mDoodle = mDoodleView;

            // The activity becomes the move listener so swipe gestures reach onMoveToPre and
            // onMoveToNext.
            if (mDoodleView.getOnDoodleMove() == null) {
                mDoodleView.setOnDoodleMove(this);
            }
            // The wrapper's own current edit mode is re-applied right after it is attached.
            mDoodleView.setEditMode(mDoodleView.isEditMode());
            photoView_doodle.addView(mDoodleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        }
        // The pen icon follows the edit mode: "paint" while editing, "paint_press" otherwise.
        paint_iv.setImageResource(mDoodleView.isEditMode() ? R.drawable.paint : R.drawable.paint_press);
        FileUtils.delAllSubFile(mDoodleView.getDoodleParams().mSavePath);
    }

    /**
     * Receives the settings Bundle from EventBus on the main thread. It stores every option with
     * the same keys and defaults that set_iv sends, redraws on an orientation change, switches
     * between strip and keypad input, rebuilds the strip rows, and enables or disables
     * click-to-score.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Bundle yueJuanSheZhiModel) {
        // Missing keys fall back to these defaults. For example, no "isAutoSubmit" means manual
        // submission and no "clickScore" means 1 point per click.
        ifAutoSubmit = yueJuanSheZhiModel.getBoolean("isAutoSubmit", false);
        ifPutongGeifen = yueJuanSheZhiModel.getBoolean("putong_rb", true);
        bc_fen = yueJuanSheZhiModel.getFloat("scoreOffset", 1f);
        lstGft = yueJuanSheZhiModel.getStringArrayList("stripList");
        isDianjiDafen = yueJuanSheZhiModel.getBoolean("isClickScoreMode", false);
        boolean ifShuping = yueJuanSheZhiModel.getBoolean("isArrangeVertical", true);
        isLeiJia = yueJuanSheZhiModel.getBoolean("isLeiJia", false);
        mFenshuDianji = yueJuanSheZhiModel.getFloat("clickScore", 1f);
        selectedId = yueJuanSheZhiModel.getInt("clickModePosition", 0);
        // The huiping and non-huiping branches differ only in auto-submit handling. In huiping
        // mode auto-submit also sets isGft and does not require the doodle view to exist.
        if (isHuiPing) {
            if (ifShuPai != ifShuping) {
                ifShuPai = ifShuping;
                if (tuPianList != null && tuPianList.size() > 0) {
                    setImage();
                }
            }
            // Auto-submit arms the one-shot isTiJiao gate and shows the strip in place of the
            // keypad. Each strip tap then submits once every box is filled.
            if (ifAutoSubmit) {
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

            ArrayList<String> lstGftHuipingyueJuanSheZhi;
            lstGftHuipingyueJuanSheZhi = yueJuanSheZhiModel.getStringArrayList("stripNoList");
            // The strip rows are rebuilt in place: "stripList" labels come first, then
            // "stripNoList". For example, ["0","1"] and ["5"] give three unchecked rows
            // "0","1","5".
            dataList.clear();
            for (int i = 0; i < lstGft.size(); i++) {
                Map<String, String> listem = new HashMap<>();
                listem.put("fen_bt", lstGft.get(i));
                listem.put("checked", "0");
                dataList.add(listem);
            }
            for (int i = 0; i < lstGftHuipingyueJuanSheZhi.size(); i++) {
                Map<String, String> listem = new HashMap<>();
                listem.put("fen_bt", lstGftHuipingyueJuanSheZhi.get(i));
                listem.put("checked", "0");
                dataList.add(listem);
            }
            shezhiRecycleAdapter.notifyDataSetChanged();
        } else {
            if (ifShuPai != ifShuping) {
                ifShuPai = ifShuping;
                if (tuPianList != null && tuPianList.size() > 0) {
                    setImage();
                }
            }
            // Outside huiping mode, strip mode is applied only once a doodle view exists. Before
            // the first page it falls to the keypad branch.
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
            ArrayList<String> lstGftHuipingyueJuanSheZhi;
            lstGftHuipingyueJuanSheZhi = yueJuanSheZhiModel.getStringArrayList("stripNoList");
            dataList.clear();
            for (int i = 0; i < lstGft.size(); i++) {
                Map<String, String> listem = new HashMap<>();
                listem.put("fen_bt", lstGft.get(i));
                listem.put("checked", "0");
                dataList.add(listem);
            }
            for (int i = 0; i < lstGftHuipingyueJuanSheZhi.size(); i++) {
                Map<String, String> listem = new HashMap<>();
                listem.put("fen_bt", lstGftHuipingyueJuanSheZhi.get(i));
                listem.put("checked", "0");
                dataList.add(listem);
            }
            shezhiRecycleAdapter.notifyDataSetChanged();
        }
        // The wrapper is told about click-to-score mode so its taps route to onDoodleClick.
        if (mDoodleView != null) {
            mDoodleView.setDianjiDafen(isDianjiDafen);
        }
        // In click-to-score mode with a visible page, the keypad and strip give way to the tools
        // view. Edit mode is turned off so taps place score marks rather than strokes.
        if (isDianjiDafen) {
            if (mDoodleView != null && mDoodleView.getVisibility() == View.VISIBLE) {
                daFenViewSetting();

                mDoodleView.setOnClickDafenCallback(this);
                mDoodleView.setEditMode(false);
                paint_iv.setImageResource(R.drawable.paint_press);
            }
        } else {
            // Leaving click-to-score mode hides the tools view and, without auto-submit, brings
            // back the keypad for a visible page.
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
     * Switches input to the click-to-score tools. The giving-score button is made unclickable so
     * isVisiable cannot bring the keypad or strip back over the tools.
     */
    private void daFenViewSetting() {
        viewGeiFenBan.setVisibility(View.GONE);
        geifen_iv.setClickable(false);
        recyclerview_gft.setVisibility(View.GONE);
        daFenToolsView.setVisibility(View.VISIBLE);
    }

    /**
     * First checks whether the clicked view is one of the sub-question containers tagged "k_0",
     * "k_1", and so on. If so it selects that box as tagId and highlights it. Otherwise it
     * dispatches on the view identity to toolbar actions, and falls back to the keypad button ids.
     */
    @Override
    public void onClick(View v) {
        int onclick = -1;
        // xfCount is the number of ';' parts in the sub-question detail, so a container may not
        // exist for every index.
        for (int i = 0; i < xfCount; i++) {
            if (v == root_rl.findViewWithTag("k_" + String.valueOf(i))) {
                onclick = i;
                tagId = i;
                break;
            }
        }
        LinearLayout tapll;
        // For example, clicking container "k_2" sets tagId to 2, gives it the selected background
        // and resets every other existing container.
        if (onclick != -1) {
            for (int i = 0; i < xfCount; i++) {
                tapll = root_rl.findViewWithTag("k_" + String.valueOf(i));
                if (tapll == null) {
                    continue;
                }
                if (i == onclick) {
                    tapll.setBackground(getResources().getDrawable(R.drawable.bt_rect_select_e));
                } else {
                    tapll.setBackground(getResources().getDrawable(R.drawable.bt_rect_unselect_e));
                }
            }
        } else {
            // jinru_iv and chulai_iv collapse and expand the side tool column, and each hides
            // itself while showing the other.
            if (v == jinru_iv) {
                zuoce_rl.setVisibility(View.GONE);
                jinru_iv.setVisibility(View.GONE);
                chulai_iv.setVisibility(View.VISIBLE);
            } else if (v == chulai_iv) {
                zuoce_rl.setVisibility(View.VISIBLE);
                jinru_iv.setVisibility(View.VISIBLE);
                chulai_iv.setVisibility(View.GONE);
            } else if (v == paint_iv) {
                // In MOVE_MODE_CHANGE the pen button is refused. Otherwise it selects the brush
                // and toggles edit mode, and the icon shows the new mode.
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
            } else if (v == btn_canceldafen) {
                // Only in click-to-score mode, this toggles whether taps on the page add score
                // marks or remove marks under the tap.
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

            } else if (v == xiangpi_iv) {
                // The confirm dialog appears only when no DialogInterceptor is registered or the
                // interceptor's onShow returns false for CLEAR_ALL.
                if (mDoodle != null && (DoodleParams.getDialogInterceptor() == null ||
                        !DoodleParams.getDialogInterceptor().onShow(this, mDoodle, DoodleParams.DialogType.CLEAR_ALL))) {
                    new AlertDialog.Builder(ZhongCaiActivity.this).setMessage("清屏后不可恢复？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mDoodle.clear();
                                    if (mNetWorkDoodleS != null) {
                                        mNetWorkDoodleS.clear();
                                    }
                                    // After clearing strokes and overlay, the page is redrawn from
                                    // the stored picInfo. ifShuPai false means horizontal layout.
                                    setImgWithBitmap(!ifShuPai, picInfo);

                                }
                            })
                            .create()
                            .show();
                }
            } else if (v == yiwen_iv) {
                // A teapos of "0" blocks the error report. Otherwise PutErrorPaper runs only after
                // the dialog is confirmed, and its success loads the next paper.
                if (teapos.equals("0")) {
                    showToast("阅卷完成，不可提交异常");
                } else {
                    AlertDialog.Builder ibuilder = new AlertDialog.Builder(ZhongCaiActivity.this);
                    ibuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PutErrorPaper(subId, teaCode, teapos, rowId, guId, userCode, dbServer, dbName, token);
                        }

                    });
                    ibuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    ibuilder.setMessage("您确定要提交本份试卷为异常卷吗？");
                    ibuilder.setTitle("提示");
                    ibuilder.show();
                }


            } else if (v == shengyu_tv) {
                // Queries the remaining count and shows it in a toast. A failure is ignored.
                RequestCenter.GetArbitrationList(Config.BASE_URL, subId, teaCode, guId, userCode, dbServer, dbName, choiceName, teacherGroup, token, new DisposeDataListener() {
                    @Override
                    public void onSuccess(Object responseObj) {
                        ShengYuLiangModel shengYuLiangModel = (ShengYuLiangModel) responseObj;
                        showToast("待评仲裁卷数量为：" + shengYuLiangModel.getContent() + "份");
                    }

                    @Override
                    public void onFailure(Object reasonObj) {

                    }
                });

            } else if (btnShaiXuan == v) {
                showFilterPop();
            } else if (v == ivMove) {
                // Toggles between MOVE_MODE_PIC and MOVE_MODE_CHANGE. Entering CHANGE also forces
                // edit mode on and updates the pen icon.
                if (mDoodleView == null) {
                    return;
                }
                if (DoodleView.MOVE_MODE_PIC == mDoodleView.getMoveMode()) {
                    mDoodleView.setMoveMode(DoodleView.MOVE_MODE_CHANGE);
                    ivMove.setImageResource(R.mipmap.ic_change_p);
                    mDoodleView.setEditMode(true);
                    paint_iv.setImageResource(R.drawable.paint);
                } else if (DoodleView.MOVE_MODE_CHANGE == mDoodleView.getMoveMode()) {
                    mDoodleView.setMoveMode(DoodleView.MOVE_MODE_PIC);
                    ivMove.setImageResource(R.mipmap.ic_change_n);
                }
            } else if (v == contiue_tv) {
                // Leaves huiping mode for new papers. It clears the list filter and the top popup,
                // redraws, restores the keypad unless the strip is in use, sets isContiue so
                // stashed doodle items return, and requests a fresh paper.
                resetFilter();
                dismissTopPop();
                setImage();
                contiue_tv.setVisibility(View.GONE);
                huiping_include.setVisibility(View.GONE);
                if (!ifAutoSubmit && recyclerview_gft.getVisibility() != View.VISIBLE) {
                    viewGeiFenBan.setVisibility(View.VISIBLE);
                }
                photoView_doodle.setVisibility(View.VISIBLE);
                isHuiPing = false;
                isContiue = true;
                huiPingPosition = -1;
                getTeacherRenWu(guId, userCode, subId, teaCode, dbServer, dbName, choiceName, token);
                BindOnePaper();
            } else if (v == fanhui_iv) {
                // SafeExit is reported only when a new paper, not a huiping record, is open. The
                // back key below reports it in both modes.
                if (!isHuiPing) {
                    safeExit();
                }
                finish();
            } else if (v == set_iv) {
                if (huiping_include != null && huiping_include.getVisibility() == View.VISIBLE) {
                    huiping_include.setVisibility(View.GONE);
                }
                // Opens settings with the current values under the same keys Event reads, so
                // changes come back through the EventBus subscriber rather than an activity
                // result.
                Intent intent1 = new Intent(this, YueJuanSettingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putFloat("scoreFull", (float) maxScore);
                bundle.putFloat("scoreOffset", bc_fen);
                bundle.putStringArrayList("stripList", lstGft);
                bundle.putBoolean("isAutoSubmit", ifAutoSubmit);
                bundle.putBoolean("putong_rb", ifPutongGeifen);
                bundle.putBoolean("isArrangeVertical", ifShuPai);
                bundle.putBoolean("isLeiJia", isLeiJia);
                bundle.putBoolean("isClickScoreMode", isDianjiDafen);
                bundle.putInt("clickModePosition", selectedId);
                intent1.putExtras(bundle);
                startActivity(intent1);
            } else if (v == geifen_iv) {
                isVisiable(geifen_iv);
            } else if (v == huiping_iv) {
                // Opening the list while it is hidden triggers a refresh and re-registers the
                // paging listeners. A refresh resets to page 1 and empties the list, and load-more
                // requests pageNum + 1 and appends.
                huiping_rv.setVisibility(View.VISIBLE);
                if (huiping_include.getVisibility() != View.VISIBLE) {
                    refreshLayout.autoRefresh();
                    refreshLayout.setEnableAutoLoadMore(true);
                    refreshLayout.setOnRefreshListener((refreshLayout1) -> {
                        refreshLayout1.getLayout().post(() -> {
                            pageNum = 1;
                            huiPingList.clear();
                            getReviewList(subId, teaCode, guId, userCode, dbServer, dbName, choiceName, String.valueOf(pageNum), String.valueOf(pageSize), token);
                        });
                    });
                    refreshLayout.setOnLoadMoreListener(refreshLayout2 -> {

                        refreshLayout2.getLayout().post(() -> {
                            pageNum += 1;
                            getReviewList(subId, teaCode, guId, userCode, dbServer, dbName, choiceName, String.valueOf(pageNum), String.valueOf(pageSize), token);
                            refreshLayout2.finishLoadMore();
                        });

                    });
                }

                isVisiable(huiping_iv);

            } else if (v == tijiao_tv) {
                // Both submit buttons take pantS from the first PhotoView's scale when one exists,
                // then validate and submit.
                if (photoViewList != null && !photoViewList.isEmpty()) {
                    pantS = String.valueOf(photoViewList.get(0).getScale());
                }
                submitScores();
            } else {

                // Keypad keys become BindScoreOfGfb tokens: digits, "man" for full marks, "ling"
                // for zero, ".5", and "del" to clear. The isLeiJia setting decides whether digits
                // add or append.
                switch (v.getId()) {
                    case R.id.btn_board_0:
                        BindScoreOfGfb("0", isLeiJia);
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
                    case R.id.btn_board_full:
                        BindScoreOfGfb("man", isLeiJia);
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
                        if (photoViewList != null && photoViewList.size() > 0) {
                            pantS = String.valueOf(photoViewList.get(0).getScale());
                        }
                        submitScores();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Returns from huiping mode to new papers for the swipe path in onMoveToNext. It resets
     * pageNum to 1 and shows the keypad only when neither click-to-score nor auto-submit is on and
     * the strip is hidden. isContiue lets setImgWithBitmap restore stashed doodle items.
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
        getTeacherRenWu(guId, userCode, subId, teaCode, dbServer, dbName, choiceName, token);
        BindOnePaper();
    }

    /**
     * Validates every score box and, if all are filled and within their maxima, builds the
     * submission and triggers the doodle save that sends it. A doodle view is required because the
     * request goes out only from its save callback.
     */
    private void submitScores() {
        if (mDoodleView == null) {
            return;
        }
        LinearLayout ll;
        // All highlights are cleared first so only an offending box stays highlighted after a
        // failed check.
        for (int i = 0; i < xfCount; i++) {
            ll = xiaotixifen_ll.findViewWithTag("k_" + String.valueOf(i));
            if (ll != null) {
                ll.setBackground(getResources().getDrawable(R.drawable.bt_rect_unselect_e));
            }
        }
        // Totals are rebuilt from zero on each attempt so a failed earlier attempt leaves no
        // partial sum.
        scores =0;
        detailScore = "";
        // Boxes are found by integer tag under xiaotixifen_ll. A missing index, from a skipped
        // detail entry, is passed over.
        for (int i = 0; i < xfCount; i++) {
            editText = xiaotixifen_ll.findViewWithTag(i);
            if (editText != null) {
                // A box's maximum comes from its hint with "分" removed. For example, the hint "3分"
                // gives "3".
                String xiaotiman = editText.getHint().toString().replace("分", "");
                String yixuan = editText.getText().toString().trim();
                if (yixuan.equals("")) {
                    ll = xiaotixifen_ll.findViewWithTag("k_" + String.valueOf(i));
                    if (ll != null) {
                        ll.setBackground(getResources().getDrawable(R.drawable.bt_rect_select_e));
                    }
                    showToast("全部给分框打分后，才可提交分数！");
                    return;
                } else {
                    // For example, hints "5分" and "3分" with texts "4" and "2.5" give scores 6.5
                    // and detailScore "4,2.5".
                    float inputScore = Float.parseFloat(yixuan);
                    float maxScore = Float.parseFloat(xiaotiman);
                    if (inputScore > maxScore) {
                        ll = xiaotixifen_ll.findViewWithTag("k_" + String.valueOf(i));
                        if (ll != null) {
                            ll.setBackground(getResources().getDrawable(R.drawable.bt_rect_select_e));
                        }
                        showToast("给分不能超过小题分满分");
                        return;
                    }
                    scores += Float.parseFloat(yixuan);
                    detailScore += yixuan + ",";
                }
            }
        }
        // An empty detail string means no box was found, so nothing is submitted.
        if (TextUtils.isEmpty(detailScore)) {

            showToast("分数无效！");
            return;
        }
        // The trailing comma left by the loop is removed before sending.
        if (detailScore.endsWith(",")) {
            detailScore = detailScore.substring(0, detailScore.length() - 1);
        }

        //判断回评 isHuiPing
        readyTeJiaoScore(guId, userCode, subId, teaCode, dbServer, dbName, teacherGroup, getMode, choiceName, token, userName, teapos, rowId, String.valueOf(scores), detailScore, pantS, teaFaZhi, teaFaZhi2, isHuiPing ? "1" : "0");
    }

    private YueJuanSheZhiRecycleAdapter shezhiRecycleAdapter;
    /**
     * Builds the score strip from 0 up to max in steps of bc_fen, always ending with max itself.
     * It wires taps to fill the selected box and, with auto-submit, to submit once all boxes are
     * filled. getXiaoTiXiFen calls it with the largest sub-question maximum.
     */
    private void InitDataOfgft(float max) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置间隔
        recyclerview_gft.addItemDecoration(new SpacesItemDecoration(0));
        recyclerview_gft.setLayoutManager(layoutManager);

        // dataList is created here, so the settings Event can rebuild rows only after this has
        // run.
        dataList = new ArrayList();
        // For example, max 5 and step 2 give "0","2","4", then "5". Step 0.5 and max 2 give
        // "0","0.5","1","1.5","2". Removing ".0" shows whole numbers without decimals.
        for (float i = 0f; i < max; i += bc_fen) {
            Map<String, String> listem = new HashMap<>();
            listem.put("fen_bt", String.valueOf(i).replace(".0", ""));
            listem.put("checked", "0");
            dataList.add(listem);
        }
        Map<String, String> listem = new HashMap<>();
        listem.put("fen_bt", String.valueOf(max).replace(".0", ""));
        listem.put("checked", "0");
        dataList.add(listem);
        shezhiRecycleAdapter = new YueJuanSheZhiRecycleAdapter(this, dataList);
        recyclerview_gft.setAdapter(shezhiRecycleAdapter);
        if (shezhiRecycleAdapter != null) {
            // A tap reads the row label and checks it against the hint maximum of the box selected
            // by tagId.
            shezhiRecycleAdapter.setOnItemClickListener(position -> {
                String fensthis = dataList.get(position).get("fen_bt");
                TextView tap = root_rl.findViewWithTag(tagId);
                editText = tap;
                String xiaotiman = tap.getHint().toString().replace("分", "");


                if (Float.parseFloat(fensthis) > Float.parseFloat(xiaotiman)) {
                    showToast("给分不能超过小题分满分");

                } else {

                    // With auto-submit, or when not accumulating, the label replaces the box text
                    // and selection moves to the next box. The last box stays selected.
                    if (ifAutoSubmit || !isLeiJia) {
                        editText.setText(fensthis);
                        if (tagId < (xfCount - 1)) {
                            tagId += 1;
                            for (int i = 0; i < xfCount; i++) {
                                LinearLayout tapll = root_rl.findViewWithTag("k_" + String.valueOf(i));
                                if (tapll == null) {
                                    continue;
                                }
                                if (i == tagId) {
                                    tapll.setBackground(getResources().getDrawable(R.drawable.bt_rect_select_e));
                                } else {
                                    tapll.setBackground(getResources().getDrawable(R.drawable.bt_rect_unselect_e));
                                }
                            }
                        }
                    } else {
                        // In accumulating manual mode the label is added to the box's current
                        // value.
                        BindScoreOfGfb(fensthis, true);
                    }

                    // With auto-submit every tap re-checks all boxes. The first empty box becomes
                    // tagId, is highlighted, and ends the pass without submitting. "+" is removed
                    // before parsing.
                    if (ifAutoSubmit) {
                        scores = 0.0f;
                        detailScore  ="";
                        for (int i = 0; i < xfCount; i++) {
                            editText = xiaotixifen_ll.findViewWithTag(i);
                            if (editText != null) {
                                String xiaotiFull = editText.getHint().toString().replace("分", "");
                                String yixuan = editText.getText().toString().trim().replace("+", "");
                                if (yixuan.equals("")) {

                                    LinearLayout ll = xiaotixifen_ll.findViewWithTag("k_" + String.valueOf(i));
                                    tagId = i;
                                    if (ll != null) {
                                        ll.setBackground(getResources().getDrawable(R.drawable.bt_rect_select_e));
                                    }
                                    return;
                                } else {
                                    float inputScore = Float.parseFloat(yixuan);
                                    float maxScore = Float.parseFloat(xiaotiFull);
                                    if (inputScore > maxScore) {
                                        LinearLayout ll = xiaotixifen_ll.findViewWithTag("k_" + String.valueOf(i));
                                        if (ll != null) {
                                            ll.setBackground(getResources().getDrawable(R.drawable.bt_rect_select_e));
                                        }
                                        showToast("给分不能超过小题分满分");
                                        return;
                                    }
                                    scores += Float.parseFloat(yixuan);
                                    detailScore += yixuan + ",";

                                }
                            }
                        }
                        // A full and valid set is submitted at most once per paper, through the
                        // isTiJiao gate below.
                        if (detailScore.endsWith(",")) {
                            detailScore = detailScore.substring(0, detailScore.length() - 1);
                        }

                        //判断回评 isHuiPing
                        if (isTiJiao) {
                            // isTiJiao allows one automatic submission per paper. It is cleared
                            // here and set again once PutRating succeeds or fails, so taps made while
                            // the request is in flight don't submit a second time.
                            isTiJiao = false;
                            readyTeJiaoScore(guId, userCode, subId, teaCode, dbServer, dbName, teacherGroup, getMode, choiceName, token, userName, teapos, rowId, String.valueOf(scores), detailScore, pantS, teaFaZhi, teaFaZhi2, isHuiPing ? "1" : "0");
                        }
                    }
                }
            });
        }

    }

    /**
     * Applies one input token to the box selected by tagId. The tokens are "man" (full marks),
     * "del" (clear), "ling" (zero), ".5" (append a half), or a number that is added when
     * leiJiaMoshi is true or appended as a digit otherwise. A value over the box's hint maximum is
     * rejected with a toast.
     */
    private void BindScoreOfGfb(String digit, boolean leiJiaMoshi) {
        editText = xiaotixifen_ll.findViewWithTag(tagId);

        // Without a box at tagId, for example before the sub-question list loads, nothing happens.
        if (editText == null) {
            return;
        }
        String xiaotiman = editText.getHint().toString().replace("分", "");
        String yixuan = editText.getText().toString().trim();
        // A "0" counts as empty, so the next digit replaces it. For example, "0" then "3" gives
        // "3", not "03".
        if (yixuan.equals("0")) {
            yixuan = "";
        }
        // These three tokens set the text directly, with no range check needed.
        if (digit.equals("man")) {
            editText.setText(xiaotiman);
        } else if (digit.equals("del")) {
            editText.setText("");
        } else if ("ling".equals(digit)) {
            editText.setText("0");
        } else {
            // A value that already has two or more decimal digits takes no further number or ".5".
            String[] yixuanSplits = yixuan.split("\\.");
            if (yixuanSplits.length == 2 && yixuanSplits[1].length() > 1) {
                return;
            }
            // ".5" is ignored if the text already contains ".5". On an empty box it gives "0.5".
            // Otherwise a trailing ".0" is removed and ".5" appended, so "3" or "3.0" becomes
            // "3.5".
            if (digit.equals(".5")) {
                if (yixuan.contains(".5")) {
                    return;
                } else if (yixuan.length() == 0) {

                    editText.setText("0.5");
                } else {
                    yixuan = yixuan.endsWith(".0") ? yixuan.replace(".0", "") : yixuan;

                    String finalFensHint = yixuan + digit;
                    if (Float.parseFloat(finalFensHint) > Float.parseFloat(xiaotiman)) {
                        //删除点击坐标的 那一个数据

                        if (isDianjiDafen) {
                            // In click-to-score mode the newest doodle item, the mark that caused
                            // this input, is removed when the total would exceed the maximum.
                            mDoodleView.removeItem(mDoodleView.getAllItem().get(mDoodleView.getAllItem().size() - 1));
                        }
                        showToast("给分不能超过小题分满分");
                        return;
                    }
                    editText.setText(finalFensHint);
                }

            } else {
                // Accumulating adds floats. For example, "2.5" plus "3" gives "5.5", and "2" plus
                // "3" gives "5.0". A token such as "-2" from onDoodleClick subtracts.
                if (leiJiaMoshi) {
                    float finalFens;
                    if (yixuan.length() > 0) {
                        finalFens = Float.parseFloat(yixuan) + Float.parseFloat(digit);
                    } else {
                        finalFens = Float.parseFloat(digit);
                    }
                    String finalFensHint = String.valueOf(finalFens);

                    if (finalFens > Float.parseFloat(xiaotiman)) {
                        //删除点击坐标的 那一个数据

                        if (isDianjiDafen) {
                            mDoodleView.removeItem(mDoodleView.getAllItem().get(mDoodleView.getAllItem().size() - 1));
                        }
                        showToast("给分不能超过小题分满分");
                        return;
                    }

                    editText.setText(finalFensHint);
                } else {
                    // Appending is refused after a half point. Any text containing ".0" is dropped
                    // first, so "4.0" then "2" gives "2".
                    if (yixuan.contains(".5")) {
                        return;
                    } else {
                        yixuan = yixuan.contains(".0") ? "" : yixuan;
                        if (yixuan.length() > 0) {
                            // For example, "1" then "2" becomes "12", which is rejected if the box
                            // maximum is lower.
                            digit = yixuan + digit;
                        }
                    }
                    String finalFensHint = digit;
                    if (Float.parseFloat(finalFensHint) > Float.parseFloat(xiaotiman)) {
                        showToast("给分不能超过小题分满分");
                        return;
                    }
                    editText.setText(finalFensHint);
                }

            }
        }
        // The result is copied into fen_ed, and the box text is set again from its own string.
        String score = editText.getText().toString();
        fen_ed.setText(editText.getText());
        editText.setText(score);
    }

    /**
     * Number of ';' parts in the sub-question detail, including skipped ones. All box loops run
     * over 0..xfCount-1.
     */
    private int xfCount = 1;
    /**
     * Index of the selected score box. Every input path writes to the box with this integer tag.
     */
    private int tagId = 0;

    /**
     * Sends TeachRoleTerm for the current marker and item. Success is ignored. A failure code "-2"
     * logs the user out, and other failures show the server message.
     */
    private void getTeacherRenWu(String guId, String userCode, String subId, String teaCode, String dbServer, String dbName, String choiceName, String token) {
        RequestCenter.TeachRoleTerm(Config.BASE_URL, guId, userCode, subId, teaCode, dbServer, dbName, choiceName, token, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {

            }

            @Override
            public void onFailure(Object reasonObj) {

                ExceptionModel exceptionModel = (ExceptionModel) reasonObj;
                if (exceptionModel.getSuccess().equals("-2")) {
                    CommonExitUtil.exitLogin(ZhongCaiActivity.this);
                } else {
                    showToast(exceptionModel.getContent());
                }
            }
        });
    }

    /**
     * Last TeaDetailedList reply. Only its first content entry is used.
     */
    GetXiaoTiXiFenModel getXiaoTiXiFenModel;

    //初始化小题列表用于 打分
    private void getXiaoTiXiFen(String guId, String userCode, String subId, String teaCode, String dbServer, String dbName, String choiceName, String token) {
        // teaDetail has the form "label:max;label:max". For example, "1:3;2:2.5" builds two boxes
        // labelled "1" and "2" with hints "3分" and "2.5分", integer tags 0 and 1, and containers
        // "k_0" and "k_1".
        RequestCenter.TeaDetailedList(Config.BASE_URL, guId, userCode, subId, teaCode, dbServer, dbName, choiceName, token, picstoreflag, redisIp, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                // The reply also sets teacherGroup, picName, roleflag, both teaFaZhi values and
                // teadoubleflag. Later paper, image and submit requests use these, which is why
                // the first paper is requested only after this.
                getXiaoTiXiFenModel = (GetXiaoTiXiFenModel) responseObj;

                xiaotixifen_ll.removeAllViews();
                GetXiaoTiXiFenModel.ContentBean contentBean = getXiaoTiXiFenModel.getContent().get(0);
                String teaDetail = contentBean.getTeaDetail();
                teacherGroup = contentBean.getTeacherGroup();
                picName = contentBean.getPicName();
                roleflag = contentBean.getRoleflag();
                teaFaZhi = contentBean.getTeaFaZhi();
                teaFaZhi2 = contentBean.getTeaFaZhi2();
                teadoubleflag = contentBean.getTeadoubleflag();

                // Empty parts and parts without exactly one ':' are skipped but still count in
                // xfCount, so tags follow split positions and may leave gaps.
                String[] splits = teaDetail.split(";");
                xfCount = splits.length;
                for (int i = 0; i < splits.length; i++) {
                    if (splits[i].equals("")) {
                        continue;
                    }
                    String[] split1 = splits[i].split(":");

                    if (split1.length != 2) {
                        continue;
                    }

                    LinearLayout ll = new LinearLayout(ZhongCaiActivity.this);
                    LinearLayout.LayoutParams layParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 120);
                    layParam.setMargins(0, 15, 0, 0);
                    ll.setLayoutParams(layParam);
                    if (i == 0) {
                        ll.setBackground(getResources().getDrawable(R.drawable.bt_rect_select_e));
                    } else {
                        ll.setBackground(getResources().getDrawable(R.drawable.bt_rect_unselect_e));
                    }
                    ll.setOnClickListener(ZhongCaiActivity.this);
                    // Containers carry "k_<i>" and score texts carry the integer i. onClick,
                    // submitScores and BindScoreOfGfb find them by these tags.
                    ll.setTag("k_" + String.valueOf(i));

                    TextView xiaoti_tv = new TextView(ZhongCaiActivity.this);
                    LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    textParam.gravity = Gravity.CENTER_VERTICAL;
                    xiaoti_tv.setLayoutParams(textParam);
                    xiaoti_tv.setPadding(10, 0, 0, 0);
                    xiaoti_tv.setTextSize(14);
                    xiaoti_tv.setTextColor(getResources().getColor(R.color.colorBlack));
                    xiaoti_tv.setText(split1[0]);
                    ll.addView(xiaoti_tv);

                    TextView fenshu_tv = new TextView(ZhongCaiActivity.this);
                    fenshu_tv.setLayoutParams(textParam);
                    fenshu_tv.setPadding(20, 0, 0, 0);
                    fenshu_tv.setTextSize(17);
                    fenshu_tv.setTextColor(getResources().getColor(R.color.colorRed));
                    fenshu_tv.setHint(split1[1] + "分");
                    fenshu_tv.setTag(i);
                    ll.addView(fenshu_tv);
                    // maxScore keeps the largest sub-question maximum and becomes the strip's top
                    // value and the "scoreFull" sent to settings.
                    if (maxScore < Float.parseFloat(split1[1])) {
                        maxScore = Float.parseFloat(split1[1]);
                    }
                    xiaotixifen_ll.addView(ll);
                }
                InitDataOfgft((float) maxScore);
                // In huiping mode the loaded record stays, and only outside it is a new paper
                // requested.
                if (!isHuiPing) {
                    BindOnePaper();
                }


            }

            @Override
            public void onFailure(Object reasonObj) {
                ExceptionModel exceptionModel = (ExceptionModel) reasonObj;
                showToast(exceptionModel.getContent());
            }
        });
    }

    private String teacherGroup = "";
    private int pageSize = 20;
    private String getMode = "4";
    private String rowId = "-1";
    private String teapos = "1";
    private String picName;
    private String userCode;
    private String token;
    private String userName;
    private String roleflag = "0";
    private String teadoubleflag = "1";
    /**
     * Requests the next paper for this marker with GetTestPaper. It stores its identifiers and
     * either shows the completion state ("-2000") or shows the three earlier scorers and fetches
     * the images.
     */
    private void BindOnePaper() {

        RequestCenter.GetTestPaper(Config.BASE_URL, guId, userCode, subId, teaCode, dbServer, dbName, teacherGroup, getMode, choiceName, token, picstoreflag, redisIp, roleflag, teadoubleflag, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                GetTestPaperModel getTestPaperModel = (GetTestPaperModel) responseObj;

                // The paper's id, position, exam code, image cut and flag replace the previous
                // paper's values before any branch runs, so even the "-2000" case overwrites
                // rowId.
                rowId = getTestPaperModel.getContent().getId();
                teapos = getTestPaperModel.getContent().getTeapos();
                examcode = getTestPaperModel.getContent().getExamcode();
                imgcut = getTestPaperModel.getContent().getImgcut();
                doubleflag = getTestPaperModel.getContent().getDoubleflag();
                if (rowId.equals("-2000")) {
                    //无试卷：清空评分信息并隐藏打分相关控件
                    yipingName_tv.setText("(--");
                    yipingfen_tv.setText("--分");
                    erpingName_tv.setText("(--");
                    erpingfen_tv.setText("--分");
                    sanpingName_tv.setText("(--");
                    sanpingfen_tv.setText("--分");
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
                    // Only the first dt entry is shown, with each earlier scorer's code and score.
                    GetTestPaperModel.ContentBean.DtBean dtBean = getTestPaperModel.getContent().getDt().get(0);
                    yipingName_tv.setText("(" + dtBean.getTeaCode1());
                    yipingfen_tv.setText(dtBean.getTeaScores1() + "分");
                    erpingName_tv.setText("(" + dtBean.getTeaCode2());
                    erpingfen_tv.setText(dtBean.getTeaScores2() + "分");
                    sanpingName_tv.setText("(" + dtBean.getTeaCode3());
                    sanpingfen_tv.setText(dtBean.getTeaScores3() + "分");
                    showProgress();
                    getAllPic(fileServer, subId, examcode, picName, filePath, token);
                }


            }

            @Override
            public void onFailure(Object reasonObj) {
                ExceptionModel exceptionModel = (ExceptionModel) reasonObj;
                showToast(exceptionModel.getContent());
            }
        });
    }

    GetAllPicModel getAllPicModel;
    private String imgcut;
    private ImageView ivMove;
    Button fen0_bt, fen1_bt, fen2_bt, fen3_bt, fen4_bt, fen5_bt, fen6_bt, fen7_bt, fen8_bt, fen9_bt, manfen_bt, lingfen_bt, dian5_bt,
            tijiao_bt, x_bt;
    EditText fen_ed;
    private RecyclerView huiping_rv;

    View huiping_include;
    private SmartRefreshLayout refreshLayout;
    View yuejuanwancheng;
    TextView show_tv;
    private LinearLayout sanping_ll;
    private TextView yipingfen_tv;
    private TextView yipingName_tv;
    private TextView erpingfen_tv;
    private TextView erpingName_tv;
    private TextView sanpingfen_tv;
    private TextView sanpingName_tv;
    private TextView xiaoti_tv;
    /**
     * Fetches all image pieces of the current paper with GetImageFlueAll. On success it clears the
     * old image lists, empties the score boxes for a new paper, adjusts the input widgets by
     * picflag, and draws with setImage.
     */
    private void getAllPic(String imgUrl, String subId, String examcode, String picName, String filePath, String token) {
        RequestCenter.GetImageFlueAll(Config.BASE_URL, imgUrl, subId, examcode, picName, filePath, token, guId, imgcut, picstoreflag, storeSign, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                hideProgress();
                // Old pieces are dropped first because the reply's list is appended below.
                tuPianList.clear();
                if (bitmapWithIndexList != null) {
                    bitmapWithIndexList.clear();
                }
                // Huiping records keep the scores toHuiPing filled in, and only new papers start
                // with empty boxes.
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
                // picflag "0" hides every scoring input and asks for an error report. "1" restores
                // the input suited to the current mode when the strip is not already showing.
                if (getAllPicModel.getContent().getPicflag().equals("0")) {                //图片为0，提示异常
                    geifen_iv.setVisibility(View.GONE);
                    viewGeiFenBan.setVisibility(View.GONE);
                    recyclerview_gft.setVisibility(View.GONE);
                    showToast("此份试卷显示不完整，请提交异常");
                } else if (getAllPicModel.getContent().getPicflag().equals("1")) {       //图片为1，显示正常
                    if (!ifAutoSubmit && recyclerview_gft.getVisibility() != View.VISIBLE) {
                        if (isDianjiDafen) {
                            daFenViewSetting();
                        } else {
                            geifen_iv.setClickable(true);
                        }
                        recyclerview_gft.setVisibility(View.GONE);

                        tijiao_tv.setVisibility(View.GONE);
                        huiping_rv.setVisibility(View.GONE);
                    }

                }
                // Images are appended and drawn even for picflag "0".
                tuPianList.addAll(getAllPicModel.getContent().getPicList());

                setImage();
            }

            @Override
            public void onFailure(Object reasonObj) {
                hideProgress();
                ExceptionModel exceptionModel = (ExceptionModel) reasonObj;
                // Failure code "-2" logs the user out. Other failures show the server message.
                if (exceptionModel.getSuccess().equals("-2")) {
                    CommonExitUtil.exitLogin(ZhongCaiActivity.this);
                } else {
                    showToast(exceptionModel.getContent());
                }
            }
        });
    }

    private HuiPingAdapter huiPingAdapter;

    /**
     * Loads one page of the huiping list from fileServer, not Config.BASE_URL, filtered by the
     * inherited time and score ranges. hasLatestHuiPingList decides whether the page replaces or
     * extends huiPingList, and the first load after a reset re-opens the pending position.
     */
    private void getReviewList(String subId, String teaCode, String guId, String userCode, String dbServer, String dbName, String choiceName, String pageNum, String pageSize, String token) {
        Logger.i("新地址：" + fileServer);
        RequestCenter.ArbitrationReviewList(fileServer, subId, teaCode, guId, userCode, dbServer, dbName, choiceName, pageNum, pageSize, token, startTime, endTime, startScore, endScore, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                refreshLayout.finishRefresh();
                HuiPingListModel huiPingModel = (HuiPingListModel) responseObj;

                // After a reset (hasLatestHuiPingList false) the page replaces the list. Otherwise
                // it is appended, as load-more needs.
                if (!hasLatestHuiPingList) {
                    huiPingList.clear();
                }
                huiPingList.addAll(huiPingModel.getContent().getData());
                huiPingSize = huiPingList.size();
                huiPingAdapter.notifyDataSetChanged();
                Logger.i("状态" + huiping_include.getVisibility());
                if (huiping_include.getVisibility() != View.VISIBLE) {
                    huiping_include.setVisibility(View.VISIBLE);
                }
                // Only on the first load after a reset is a pending position resumed.
                if (!hasLatestHuiPingList) {
                    hasLatestHuiPingList = true;
                    if (isHuiPing) {
                        // If the wanted position is beyond the loaded rows, the next page is
                        // requested. This repeats until the position is in range or a load fails.
                        // For example, position 25 with 20 rows per page needs page 2.
                        if (huiPingPosition >= huiPingSize) {
                            ZhongCaiActivity.this.pageNum += 1;
                            refreshHuiPingList();
                        } else {
                            toHuiPing(huiPingPosition);
                        }
                    } else {
                        // huiPingPosition -2 is set by onMoveToPre when the list was stale. Now
                        // that it is loaded, onMoveToPre runs again and enters huiping mode at the
                        // first row.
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
                // On failure the position falls back to 0.
                if (huiPingList != null) {
                    huiPingPosition = 0;
                    huiPingAdapter.notifyDataSetChanged();
                }
                try {
                    ExceptionModel exceptionModel = (ExceptionModel) reasonObj;
                    if (exceptionModel.getSuccess().equals("-2")) {
                        CommonExitUtil.exitLogin(ZhongCaiActivity.this);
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

    private TiJiaoScoreDataBean tjDataBean;
    private IDoodle mDoodle;

    /**
     * Packs all submission values, plus filePath and examcode, into tjDataBean and asks the doodle
     * to save. The request is sent from onSaved. Without a doodle the bean is built but nothing is
     * sent.
     */
    private void readyTeJiaoScore(String guId, String userCode, String subId, String teaCode, String dbServer, String dbName, String teacherGroup, String getMode, String choiceName, String token, String userName, String teapos, String rowId, String scores, String detailScore, String pantS, String teaFaZhi, String teaFaZhi2, String huipFlag
    ) {
        tjDataBean = new TiJiaoScoreDataBean(guId, userCode, subId, teaCode, dbServer, dbName, teacherGroup, getMode, choiceName, token, userName, teapos, rowId, scores, detailScore, pantS, teaFaZhi, teaFaZhi2, huipFlag,filePath,examcode);

        if (mDoodle != null) {
            mDoodle.save();
        }

    }

    /**
     * Sends PutRating to fileServer with the bean, the saved image paths, and the current store,
     * role and flag values. On success it clears the doodle and overlay and acts on the returned
     * id. On failure it re-arms auto-submit.
     */
    private void tiJiaoScore(TiJiaoScoreDataBean tjDataBean) {

        RequestCenter.PutRating(fileServer,
                tjDataBean.getGuId(), tjDataBean.getUserCode(), tjDataBean.getSubId(), tjDataBean.getTeaCode(), tjDataBean.getDbServer(), tjDataBean.getDbName(), tjDataBean.getTeacherGroup(), tjDataBean.getGetMode(), tjDataBean.getChoiceName(), tjDataBean.getToken(), tjDataBean.getUserName(), tjDataBean.getTeapos1(), tjDataBean.getId(), tjDataBean.getScores(), tjDataBean.getDetailScore(), tjDataBean.getPantS(), tjDataBean.getTeaFaZhi(), tjDataBean.getTeaFaZhi2(), tjDataBean.getHuipFlag(), tjDataBean.getPath(),tjDataBean.getExamcode(), picstoreflag, tjDataBean.getPaths(), redisIp, roleflag, teadoubleflag, doubleflag,
                new DisposeDataListener() {
                    @Override
                    public void onSuccess(Object responseObj) {


                        // Strokes and overlay are removed before the next page arrives, and the
                        // doodle view is made visible again in case the completion state hid it.
                        if (mDoodle != null) {
                            mDoodle.clear();
                            if (mDoodleView.getVisibility() == View.GONE) {
                                mDoodleView.setVisibility(View.VISIBLE);
                            }
                            if (mNetWorkDoodleS != null) {
                                mNetWorkDoodleS.clear();
                            }
                            if (mDoodleView.getVisibility() == View.GONE) {
                                mDoodleView.setVisibility(View.VISIBLE);
                            }


                        } else {
                            if (mNetWorkDoodleS != null) {
                                mNetWorkDoodleS.clear();
                            }

                        }
                        TiJiaoScoreModel putRatingModel = (TiJiaoScoreModel) responseObj;
                        // The returned id is either the next paper's id or a negative status code.
                        rowId = putRatingModel.getContent().getId();

                        isWanCheng = false;
                        // Success re-arms the auto-submit gate so the next paper can be submitted.
                        if (ifAutoSubmit) {
                            isTiJiao = true;
                        }
                        // "-3000", "-5000" and "-1000" each show a message and request a paper
                        // afresh through BindOnePaper.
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
                            // "-2000" leaves no paper, as in BindOnePaper. This branch also hides
                            // viewpager_ll, which toHuiPing shows again.
                            isWanCheng = true;
                            yipingName_tv.setText("(--");
                            yipingfen_tv.setText("--分");
                            erpingName_tv.setText("(--");
                            erpingfen_tv.setText("--分");
                            sanpingName_tv.setText("(--");
                            sanpingfen_tv.setText("--分");
                            yuejuanwancheng.setVisibility(View.VISIBLE);
                            xiaotixifen_ll.setVisibility(View.GONE);
                            zuoce_rl.setVisibility(View.GONE);
                            chulai_iv.setVisibility(View.GONE);
                            viewGeiFenBan.setVisibility(View.GONE);
                            if (viewpager_ll != null) {
                                viewpager_ll.setVisibility(View.GONE);
                            }
                            if (recyclerview_gft.getVisibility() == View.VISIBLE) {
                                recyclerview_gft.setVisibility(View.GONE);
                                tijiao_tv.setVisibility(View.GONE);
                            }
                            recyclerview_gft.setVisibility(View.GONE);
                            if (daFenToolsView != null) {
                                daFenToolsView.setVisibility(View.GONE);
                            }
                            if (mDoodleView != null) {
                                mDoodleView.setVisibility(View.GONE);
                            }
                        } else {
                            // After a huiping submission with auto-submit, the screen moves on
                            // with onMoveToNext. Otherwise the list is reloaded from page 1 with
                            // hasLatestHuiPingList false, so getReviewList re-opens
                            // huiPingPosition with its updated scores.
                            if (isHuiPing) {
                                isRemoveHuiPing = true;
                                showToast("回评提交成功");
                                if (ifAutoSubmit) {
                                    onMoveToNext();
                                } else {
                                    hasLatestHuiPingList = false;
                                    pageNum = 1;
                                    refreshHuiPingList();
                                }
                            } else {
                                // A new-paper submission returns the next paper's details
                                // directly. Its images are fetched without another GetTestPaper
                                // call.
                                tagId = 0;
                                teapos = putRatingModel.getContent().getTeapos();
                                examcode = putRatingModel.getContent().getExamcode();
                                imgcut = putRatingModel.getContent().getImgcut();
                                doubleflag = putRatingModel.getContent().getDoubleflag();
                                hasLatestHuiPingList = false;
                                yipingName_tv.setText("(" + putRatingModel.getContent().getDt().get(0).getTeaCode1());
                                yipingfen_tv.setText(putRatingModel.getContent().getDt().get(0).getTeaScores1() + "分");
                                erpingName_tv.setText("(" + putRatingModel.getContent().getDt().get(0).getTeaCode2());
                                erpingfen_tv.setText(putRatingModel.getContent().getDt().get(0).getTeaScores2() + "分");
                                sanpingName_tv.setText("(" + putRatingModel.getContent().getDt().get(0).getTeaCode3());
                                sanpingfen_tv.setText(putRatingModel.getContent().getDt().get(0).getTeaScores3() + "分");

                                showProgress();
                                getAllPic(fileServer, subId, examcode, picName, filePath, token);

                            }
                        }
                        // Selection returns to the first box for every reply.
                        resetTag();

                    }

                    @Override
                    public void onFailure(Object reasonObj) {
                        // The auto-submit gate is re-armed so the marker can retry.
                        if (ifAutoSubmit) {
                            isTiJiao = true;
                        }
                        try {
                            ExceptionModel exceptionModel = (ExceptionModel) reasonObj;
                            if (exceptionModel.getSuccess().equals("-2")) {
                                CommonExitUtil.exitLogin(ZhongCaiActivity.this);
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
     * Selects box 0 and gives only container "k_0" the highlighted background.
     */
    private void resetTag() {
        tagId = 0;
        LinearLayout ll;
        for (int i = 0; i < xfCount; i++) {
            ll = xiaotixifen_ll.findViewWithTag("k_" + i);
            if (ll == null) {
                continue;
            }
            if (i == 0) {
                ll.setBackground(getResources().getDrawable(R.drawable.bt_rect_select_e));
            } else {
                ll.setBackground(getResources().getDrawable(R.drawable.bt_rect_unselect_e));
            }
        }
    }

    /*
    显示隐藏
     */
    public void isVisiable(View v) {
        // geifen_iv cycles the input: strip to keypad (this also turns off ifAutoSubmit), keypad
        // to strip with the submit text, or an open huiping list to keypad. With none of them
        // visible nothing changes.
        if (v == geifen_iv) {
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
        } else if (v == huiping_iv) {
            //隐藏回评列表

            if (huiping_include.getVisibility() == View.VISIBLE) {
                // Closing the list restores the input unless the paper is finished outside huiping
                // mode or click-to-score mode owns the input. Opening it hides the keypad, strip
                // and submit text.
                recyclerview_gft.setVisibility(View.GONE);
                huiping_include.setVisibility(View.GONE);
                tijiao_tv.setVisibility(View.GONE);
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
     * Reports the paper as an error paper with PutErrorPaper. On success it shows the server
     * message and loads the next paper.
     */
    public void PutErrorPaper(String SubID, String Tea_code, String TeaPos, String id, String guid, String
            userNext, String Dbserver, String DbUsername, String token) {

        RequestCenter.PutErrorPaper(Config.BASE_URL, SubID, Tea_code, TeaPos, id, guid, userNext, Dbserver, DbUsername, token, redisIp, getMode, choiceName, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                PutErrorPaperModel putErrorPaperModel = (PutErrorPaperModel) responseObj;
                showToast(putErrorPaperModel.getContent());
                BindOnePaper();
            }

            @Override
            public void onFailure(Object reasonObj) {
                ExceptionModel exceptionModel = (ExceptionModel) reasonObj;
                showToast(exceptionModel.getContent());
            }
        });

    }

    @Override
    public void safeExit() {
        // Reports the current paper's id, position and group to SafeExit, with flag "1" in huiping
        // mode. Both callbacks are empty, so leaving never waits on or reacts to the reply.
        RequestCenter.SafeExit(Config.BASE_URL, rowId, guId, userCode, subId, teaCode, teapos, dbServer, dbName, teacherGroup, getMode, isHuiPing ? "1" : "0", redisIp, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {

            }

            @Override
            public void onFailure(Object reasonObj) {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always reports SafeExit, even in huiping mode, then finishes and consumes the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            safeExit();
            finish();
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Gives zero to every empty box and leaves filled boxes unchanged. tagId is pointed at each
     * box in turn because BindScoreOfGfb writes to tagId, and the selection is restored
     * afterwards.
     */
    @Override
    public void onClickLingFen(View view) {
        if (mDoodleView == null) {
            return;
        }
        int currentTagId = tagId;
        for (int i = 0; i < xfCount; i++) {
            tagId = i;
            editText = xiaotixifen_ll.findViewWithTag(i);

            if (editText != null && editText.getText().toString().isEmpty()) {
                BindScoreOfGfb("ling", true);
            }
        }
        tagId = currentTagId;


    }

    /**
     * Removes the click-to-score marks that belong to the selected box and sets that box to zero.
     */
    @Override
    public void onClickClear(View view) {
        if (mDoodleView == null) {
            return;
        }
        List<IDoodleItem> allItem = mDoodleView.getAllItem();
        for (int i = 0; i < allItem.size(); i++) {
            DoodleSelectableItemBase doodleSelectableItemBase = (DoodleSelectableItemBase) allItem.get(i);
            if (doodleSelectableItemBase instanceof ScoreView2) {
                // Only ScoreView2 marks whose sub-question number equals tagId are removed.
                // Strokes and other boxes' marks stay.
                if (((ScoreView2) doodleSelectableItemBase).getXiaoTiNo() == tagId) {
                    mDoodleView.removeItem(doodleSelectableItemBase);
                }
            }
        }
        BindScoreOfGfb("ling", true);


    }

    /**
     * The tools view's submit follows the same validation as the submit buttons, without updating
     * pantS.
     */
    @Override
    public void onClickSubmit(View view) {

        submitScores();

    }

    /**
     * 点击时候 是取消打分还是点击打分
     */
    private boolean isCancel;

    /**
     * Handles a tap in click-to-score mode. In cancel mode it removes items under the tap and
     * subtracts each removed mark's score. Otherwise it places a ScoreView2 of mFenshuDianji
     * points for the selected box and adds those points.
     */
    @Override
    public void onDoodleClick(boolean isMoveMode, float x, float y) {
        if (mDoodleView == null) {
            return;
        }
        // Marks are placed only outside move mode.
        if (isMoveMode) {
            Toast.makeText(this, "涂鸦模式下才可以使用点击打分", Toast.LENGTH_SHORT).show();
            return;
        }
        if (isCancel) {
            List<IDoodleItem> allItem = mDoodleView.getAllItem();
            for (int i = 0; i < allItem.size(); i++) {
                DoodleSelectableItemBase doodleSelectableItemBase = (DoodleSelectableItemBase) allItem.get(i);
                // The tap is converted to doodle coordinates before hit-testing. Each removed
                // ScoreView2 subtracts its score from the box selected by tagId through a "-"
                // token.
                if (doodleSelectableItemBase.contains(mDoodleView.toX(x), mDoodleView.toY(y))) {
                    mDoodleView.removeItem(doodleSelectableItemBase);
                    if (doodleSelectableItemBase instanceof ScoreView2) {
                        BindScoreOfGfb("-" + ((ScoreView2) doodleSelectableItemBase).getScore(), true);
                    }
                }
            }

        } else {
            // New marks are accepted only inside the doodle bound. The mark records tagId so
            // onClickClear can find it.
            if (mDoodleView.getDoodleBound().contains(x, y)) {
                ScoreView2 scoreView = new ScoreView2(this, mFenshuDianji, mDoodleView, 0, x, y);
                scoreView.setXiaoTiNo(tagId);

                mDoodleView.addItem(scoreView);
                mDoodleView.refresh();
                // Whole-number points are passed as an int string. For example, 2.0 gives "2" and
                // 0.5 gives "0.5". If the total would exceed the box maximum, BindScoreOfGfb
                // removes this new mark.
                if (mFenshuDianji % 1 == 0) {
                    BindScoreOfGfb(String.valueOf((int) mFenshuDianji), true);
                } else {
                    BindScoreOfGfb(String.valueOf(mFenshuDianji), true);
                }
            }
        }


    }

    /**
     * Doodle items stashed from a new paper when entering huiping mode, and restored by
     * setImgWithBitmap after continuing.
     */
    private List<IDoodleItem> currentDoodleItemList;

    /**
     * Reloads the current pageNum of the huiping list. Whether it replaces or appends depends on
     * hasLatestHuiPingList.
     */
    @Override
    protected void refreshHuiPingList() {
        getReviewList(subId, teaCode, guId, userCode, dbServer, dbName, choiceName, String.valueOf(pageNum), String.valueOf(pageSize), token);
    }

    @Override
    public void onPreClick() {
        if (huiPingList != null && !huiPingList.isEmpty()) {
            // Moves to the previous loaded record. At the first row it only shows a message, and
            // the list panel is closed either way.
            if (huiPingPosition > 0) {
                huiPingPosition -= 1;
                toHuiPing(huiPingPosition);
            } else {
                showToast("回评已到第一份");
            }
            if (huiping_include.getVisibility() == View.VISIBLE) {
                huiping_include.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onNextClick() {
        if (huiPingList != null && !huiPingList.isEmpty()) {
            // Moves to the next loaded record until huiPingSize - 1, where it stops with a
            // message.
            if (huiPingPosition >= huiPingSize - 1) {
                showToast("回评已到最后一份");
                return;
            } else {
                huiPingPosition += 1;
                toHuiPing(huiPingPosition);
            }
            if (huiping_include.getVisibility() == View.VISIBLE) {
                huiping_include.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Swipe toward earlier papers. With a stale list it marks -2 and reloads so getReviewList
     * calls back here. In huiping mode it steps with onNextClick. Otherwise it enters huiping mode
     * at row 0.
     */
    @Override
    public void onMoveToPre() {
        if (mNetWorkDoodleS != null) {
            mNetWorkDoodleS.clear();
        }
        if (!hasLatestHuiPingList) {
            huiPingPosition = -2;
            refreshHuiPingList();
        } else {
            if (isHuiPing) {
                onNextClick();
            } else {
                isHuiPing = true;
                huiPingPosition = 0;
                isVisiable(huiping_iv);
                toHuiPing(huiPingPosition);
            }
        }
    }

    /**
     * Swipe toward newer papers, which acts only in huiping mode. From row 0 it returns to new
     * papers through contiuePaper, and from any other row it steps back with onPreClick.
     */
    @Override
    public void onMoveToNext() {
        //快速阅卷中 左右切换当做上一份 【继续】当做下一份
        if (mDoodleView.getOnDoodleMove() == null) {
            mDoodleView.setOnDoodleMove(this);
        }
        if (isHuiPing) {
            if (mNetWorkDoodleS != null) {
                mNetWorkDoodleS.clear();
            }
            if (huiPingPosition == 0) {
                contiuePaper();
            } else {
                onPreClick();
            }
        }
    }

    /**
     * Layout inflated for this screen. Every id bound in initBindWidget must exist in it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhongcai;
    }
}
