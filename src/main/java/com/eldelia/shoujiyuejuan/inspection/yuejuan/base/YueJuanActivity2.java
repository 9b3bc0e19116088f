/*
 * Base Android screen for scoring exam papers: it shows a title with the question's total score
 * and a done/total count, one selectable score row per detail, a paper image built from URLs or
 * base64 data, a history panel, and one of several score-input views. A presenter of type T drives
 * it through the YueJuanContract.V callbacks, and clicks on rows, buttons and score views are
 * forwarded back to that presenter. currentDetailTag, a string of the form "detail_<index>", is
 * the shared state that picks which row receives the next score. initBindWidget must run before
 * initSetListener, because it is what creates viewBoard.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.base;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.forward.androids.utils.StatusBarUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.orhanobut.logger.Logger;
import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.base.BaseActivity;
import com.eldelia.shoujiyuejuan.common.utils.BitmapUtils;
import com.eldelia.shoujiyuejuan.common.utils.ToastUtil;
import com.eldelia.shoujiyuejuan.data.bean.HomeQueryBean2;
import com.eldelia.shoujiyuejuan.data.bean.PicInfoBean;
import com.eldelia.shoujiyuejuan.data.bean.yuejuan.HistoryListBean;
import com.eldelia.shoujiyuejuan.data.bean.yuejuan.Paper;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.bean.MarkingTeaListBean;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.base.adapter.StripScoreAdapter;
import com.eldelia.shoujiyuejuan.utils.DoodleViewWrapper;
import com.eldelia.shoujiyuejuan.utils.doodle.core.IDoodleItem;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.setting.YueJuanSettingActivity;
import com.eldelia.shoujiyuejuan.view.DaFenToolsView;
import com.eldelia.shoujiyuejuan.view.DoodleToolsView;
import com.eldelia.shoujiyuejuan.view.HistoryView;
import com.eldelia.shoujiyuejuan.view.PopCreator;
import com.eldelia.shoujiyuejuan.view.ScoreBoardView;
import com.eldelia.skmvp.adapter.SkRecyclerViewAdapter;
import com.eldelia.skmvp.network.utils.StringMap;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Subclasses supply the presenter type; CustomAdapt lets the screen-size adapter scale this screen
 * against the 640dp width set in getSizeInDp and isBaseOnWidth.
 */
public abstract class YueJuanActivity2<T extends YueJuanContract.P> extends BaseActivity<T> implements YueJuanContract.V, CustomAdapt, ScoreBoardView.OnItemBtnClickListener, View.OnClickListener {

    @BindView(R.id.fl_yuejuan)
    FrameLayout flYuejuan;
    @BindView(R.id.view_doodle_tools)
    DoodleToolsView viewDoodleTools;
    @BindView(R.id.layout_setting)
    protected View layoutSetting;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_yuejuan_title)
    TextView tvTitle;
    @BindView(R.id.tv_yuejuan_task)
    TextView tvTask;
    @BindView(R.id.view_yuejuan_history)
    HistoryView viewHistory;
    @BindView(R.id.ll_yuejuan_detail)
    LinearLayout llDetail;
    @BindView(R.id.btn_yuejuan_submit)
    Button btnSubmit;
    @BindView(R.id.tv_yuejuan_contiue)
    TextView tvContiue;
    @BindView(R.id.iv_yuejuan_setting)
    ImageView ivSetting;
    @BindView(R.id.iv_yuejuan_switch)
    ImageView ivSwitch;
    @BindView(R.id.iv_yuejuan_history)
    ImageView ivHistory;
    @BindView(R.id.ll_yuejuan_head)
    LinearLayout llHead;
    @BindView(R.id.doodle_yuejuan)
    FrameLayout flDoodle;

    /**
     * Both beans are read from the intent extras in initLoadData; showTask reads mMarkingTeaBean,
     * so it must be set before the first showTask call.
     */
    protected MarkingTeaListBean.ContentBean mMarkingTeaBean;
    protected HomeQueryBean2.ContentBean.DataBean mParData;

    private String rowId;

    protected PopCreator popCreator;
    protected View parentView;
    protected PopupWindow popFilterWindow, topPopupWindow;
    private List<StringMap> stripDataList;
    protected StripScoreAdapter stripScoreAdapter;
    private String mTaskCount;
    /**
     * pageNum starts at 1 and decides in showHistoryList whether the history size is reset;
     * resetDetailTag repaints exactly detailCount rows.
     */
    protected int pageNum = 1, detailCount;
    private int mHistorySize, currentDetailPosition;
    protected String currentDetailTag, picName;
    protected List<Bitmap> bitmapList;
    protected boolean isFirstHistory;
    /**
     * Score-input views are created lazily in changeMode and kept in these fields, so switching
     * modes reuses the same view and its state.
     */
    ScoreBoardView viewBoard;
    RecyclerView viewStrip;
    DaFenToolsView viewClick;
    private List<IDoodleItem> currentDoodleItemList;
    private boolean isAutoSubmit, isClickScore;
    /**
     * Generation counter for image loads: each getBitmapImg call bumps it, and Glide callbacks
     * from an earlier call see a different value and return, so images of a previous paper never
     * mix into the current one.
     */
    private int bitmapLoadId;

    @Override
    public int getContentView() {
        // The fullscreen flag is set here so it is already in place when the returned layout is
        // shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // This inflation produces a separate view tree kept in parentView; the layout id returned
        // below is what the caller uses as the content.
        parentView = View.inflate(this, R.layout.activity_yuejuan2, null);
        return R.layout.activity_yuejuan2;
    }

    @Override
    public void initSetListener() {
        popCreator = PopCreator.getInstence();
        popCreator.setContext(this);
        // The presenter must be a YueJuanPresenter, since it also serves as the tool and history
        // listener. viewBoard must already exist; changeMode(MODE_BOARD) in initBindWidget creates it.
        viewDoodleTools.setOnToolClickListener((YueJuanPresenter) mPresenter);
        viewBoard.setBtnClickListener(this);
        viewHistory.setOnHistoryClickListener((YueJuanPresenter) mPresenter);
    }

    // Detail tags have the form "detail_<index>"
    @Override
    public int getPositionFromTag(){
        // For example "detail_3" splits into ["detail","3"] and gives 3; a tag without an
        // underscore would throw.
        String[] strings = currentDetailTag.split("_");
        return Integer.parseInt(strings[1]);
    }

    @Override
    public void showStrip(List<StringMap> stripDataList) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        viewStrip.setLayoutManager(manager);
        // The list is kept by reference, so updateStrip refills the very list this adapter holds.
        this.stripDataList = stripDataList;
        stripScoreAdapter = new StripScoreAdapter(stripDataList);
        viewStrip.setAdapter(stripScoreAdapter);
        stripScoreAdapter.setOnItemClickListener(new SkRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // The clicked position is passed straight to the presenter, which decides what the
                // strip item means.
                Logger.e("点击了item");
                ((YueJuanContract.P) mPresenter).stripClicked(position);
            }
        });
    }

    @Override
    public void updateStrip(List<String> fenxiList, List<String> shoujuanList) {
        // Entries are rebuilt in place: with fenxiList ["5","10"] and shoujuanList ["8"] the list
        // ends with three maps in that order, each marked unchecked with "0".
        if(stripDataList != null)
            stripDataList.clear();
        for(int index = 0; index < fenxiList.size(); index++){
            StringMap stringMap = new StringMap();
            stringMap.put("fen_bt", fenxiList.get(index));
            stringMap.put("checked", "0");
            stripDataList.add(stringMap);
        }
        for(int index = 0; index < shoujuanList.size(); index++){
            StringMap stringMap = new StringMap();
            stringMap.put("fen_bt", shoujuanList.get(index));
            stringMap.put("checked", "0");
            stripDataList.add(stringMap);
        }
    }

    @Override
    public void moveToNextDetail(int detailCount, int targetPosition) {
        // The tag is moved first, then every row is repainted; with detailCount 3 and target 1,
        // row 1 is selected and rows 0 and 2 are unselected.
        currentDetailTag = "detail_" + targetPosition;
        for (int index = 0; index < detailCount; index++) {
            ViewGroup detailGroup = getDetailViewGroup("detail_" + index);
            if (index == targetPosition) {
                detailGroup.setBackground(getResources().getDrawable(R.drawable.bg_rect_select));
            } else {
                detailGroup.setBackground(getResources().getDrawable(R.drawable.bg_rect_unselect));
            }
        }
    }

    @Override
    public void initLoadData() {
        // The presenter receives the whole bundle before the three requests, which are issued in
        // this order.
        Bundle bundle = getIntent().getExtras();
        mMarkingTeaBean = bundle.getParcelable("MarkingTeaBean");
        mParData = bundle.getParcelable("HomeQueryBean2");

        ((YueJuanContract.P) mPresenter).setIntentData(bundle);
        ((YueJuanContract.P) mPresenter).getDetailed();
        ((YueJuanContract.P) mPresenter).getTeacherTask();
    }

    /**
     * Returns null for any mode without a score view, such as MODE_NOTHING, and also when that
     * mode's view has not been created yet.
     */
    private View getScoreView(int scoreMode){
        switch (scoreMode){
            case YueJuanPresenter.MODE_BOARD:
                return viewBoard;
            case YueJuanPresenter.MODE_STRIP:
                return viewStrip;
            case YueJuanPresenter.MODE_CLICK:
                return viewClick;
            default:
                return null;
        }
    }

    @Override
    public void changeMode(int scoreMode, boolean isSpecial) {
        // The container is emptied first so only the view for the new mode is attached.
        flYuejuan.removeAllViews();
        switch (scoreMode) {
            case YueJuanPresenter.MODE_BOARD:
                if(viewBoard == null){
                    viewBoard = new ScoreBoardView(this);
                }
                flYuejuan.addView(viewBoard);
                btnSubmit.setVisibility(View.GONE);
                break;
            case YueJuanPresenter.MODE_STRIP:
                if(viewStrip == null){
                    // The presenter is asked for strip data only when the strip view is first
                    // created; later switches reuse the filled view.
                    viewStrip = new RecyclerView(this);
                    ((YueJuanContract.P)mPresenter).initStripData();
                }
                flYuejuan.addView(viewStrip);
                // The submit button shows only in strip mode when not special. MODE_NOTHING leaves
                // the score container empty.
                btnSubmit.setVisibility(isSpecial ? View.GONE : View.VISIBLE);
                break;
            case YueJuanPresenter.MODE_CLICK:
                if(viewClick == null) {
                    viewClick = new DaFenToolsView(this);
                }
                flYuejuan.addView(viewClick);
                btnSubmit.setVisibility(View.GONE);
                break;
            case YueJuanPresenter.MODE_NOTHING:
                btnSubmit.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void changeSubmitMode(boolean isSpecial) {
        btnSubmit.setVisibility(isSpecial ? View.GONE : View.VISIBLE);
    }

    @Override
    public void refreshView(int orientation) {
        // Only orientation 0 has an effect: it hides the detail rows and doodle tools, and nothing
        // in this method shows them again.
        if(orientation == 0){
            llDetail.setVisibility(View.GONE);
            viewDoodleTools.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showTask(int yetCount, String taskCount) {
        // The opening bracket here is closed in tvTask, so both texts read as one line: teaCode
        // "3", teaScore "10", 4 done and task "50" show as "阅卷3题（总分：10分" and "已阅 4/50份）".
        tvTitle.setText(String.format("阅卷%s题（总分：%s分", mMarkingTeaBean.getTeaCode(), mMarkingTeaBean.getTeaScore()));
        // A null taskCount keeps the total from an earlier call, so callers can update just the
        // done count.
        mTaskCount = taskCount == null ? mTaskCount : taskCount;
        tvTask.setText(String.format("已阅 %s/%s份）", yetCount, mTaskCount));
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void showDetailView(String[] details) {
        ((YueJuanContract.P)mPresenter).getPaper();
        llDetail.removeAllViews();
        for (int index = 0; index < details.length; index++) {
            String detail = details[index];
            String[] split = detail.split(":");
            final View view = View.inflate(this, R.layout.item_yuejuan_detail, null);
            TextView tvNumber = view.findViewById(R.id.tv_detail_title);
            tvNumber.setText(split[0] + "题");

            Logger.i("分数" + split[1]);
            TextView tvScore = view.findViewById(R.id.tv_detail_score);
            tvScore.setHint(split[1] + "分");
            llDetail.addView(view);
            // The tag is how getDetailViewGroup finds the row later; row 0 starts as the selected
            // row and the current tag.
            view.setTag("detail_" + index);
            view.setOnClickListener(this);

            if (index == 0) {
                view.setBackgroundResource(R.drawable.bg_rect_select);
                currentDetailTag = "detail_0";
            } else {
                view.setBackgroundResource(R.drawable.bg_rect_unselect);
            }
        }
    }

    @Override
    public void showHistoryList(List<HistoryListBean.ContentBean.DataBean> dataBeans) {
        // On page 1 the stored size is reset to 0 rather than taking the size of the list
        // received.
        mHistorySize = dataBeans.size();
        if(1 == pageNum)
            mHistorySize = 0;
        viewHistory.updateList(dataBeans);
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showPaper(Paper.ContentBean contentBean) {
        rowId = contentBean.getId();
    }

    @Override
    public void showPaperImg(List<String> picUrlList) {
        for(String picUrl : picUrlList){
            Log.e("yuejuan", "图片：" + picUrl);
        }
        // The first entry decides the path for the whole list: "http" URLs go through Glide,
        // anything else is decoded as base64; an empty list throws here.
        String firstImg = picUrlList.get(0);
        if(firstImg.startsWith("http")){
            getBitmapImg(picUrlList);
        }else {
            PicInfoBean picInfoBean = BitmapUtils.setBase64Img(picUrlList);
            Logger.i("图片高度：" + picInfoBean.getInfoList().get(0).getHeight());

            ivPic.setVisibility(View.VISIBLE);
            ((YueJuanContract.P) mPresenter).setImgWithBitmap(picInfoBean);
        }
    }

    @Override
    public void showContiue(boolean isFinish) {
        tvContiue.setVisibility(isFinish ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateDetailScore(String score) {
        // viewBoard must exist; it is created in initBindWidget. The same score goes to the board
        // and to the currently selected row.
        viewBoard.setScore(score);
        TextView currentText = getCurrentDetailView();
        currentText.setText(score);
    }

    @Override
    public void updateDetailScores(String[] scores) {
        // Score i goes to row "detail_i", so there must be at least scores.length rows.
        for(int index = 0;index < scores.length; index++){
            TextView detailView = getDetailView("detail_" + index);
            detailView.setText(scores[index]);
        }
    }

    private void getBitmapImg(List<String> picUrlList) {
        if(bitmapList == null)
            bitmapList = new ArrayList<>();
        else
            bitmapList.clear();
        final int loadId = ++bitmapLoadId;
        // Slots are fixed to the URL count so each bitmap keeps its list position whatever order
        // the loads finish in.
        final Bitmap[] slots = new Bitmap[picUrlList.size()];

        for(int index = 0; index < picUrlList.size(); index++){
            final int slot = index;
            Glide.with(this).load(picUrlList.get(index)).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    if (loadId != bitmapLoadId)
                        return;
                    // The cast assumes Glide delivers a BitmapDrawable for these URLs.
                    Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                    // The combined image is rebuilt from all bitmaps loaded so far each time one
                    // arrives, in the order of the url list.
                    slots[slot] = bitmap;
                    // Example with three URLs: if the second arrives first the presenter gets an
                    // image from [b1], then [b0,b1], then [b0,b1,b2], so a new combined bitmap is
                    // passed on each arrival.
                    bitmapList.clear();
                    for (Bitmap loaded : slots) {
                        if (loaded != null)
                            bitmapList.add(loaded);
                    }
                    ivPic.setVisibility(View.VISIBLE);
                    ((YueJuanContract.P) mPresenter).setImgWithBitmap(BitmapUtils.newBitmapHengWithBitmaps(bitmapList));
                }
            });
        }
    }

    @Override
    public void initBindWidget() {
        StatusBarUtil.setStatusBarTranslucent(this,true,false);
        // Board mode is the starting mode, and creating viewBoard here is what initSetListener
        // depends on.
        changeMode(YueJuanPresenter.MODE_BOARD, false);
    }

    @Override
    public void showDialog() {
        // The positive button asks the presenter for the next paper image; the negative one lets
        // the presenter exit first and then closes the screen.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("阅卷任务已完成，是否继续往下阅卷？")
                .setPositiveButton("继续阅卷", (dialog, which) -> ((YueJuanContract.P)mPresenter).getPaperImage())
                .setNegativeButton("阅下一题", (dialog, which) -> {
                    ((YueJuanContract.P)mPresenter).toSafeExit();
                    finishThis();
                })
                .show();
    }

    @Override
    public void onClick(View v) {
        // Only detail rows get this listener here, so the tag is a String. Clicking the selected
        // row does nothing; another row swaps the backgrounds and becomes the target for the next
        // score.
        String tag = (String) v.getTag();
        if (tag.startsWith("detail") && !tag.equals(currentDetailTag)) {
            ViewGroup currentDetailGroup = getCurrentDetailViewGroup();
            currentDetailGroup.setBackgroundResource(R.drawable.bg_rect_unselect);
            v.setBackgroundResource(R.drawable.bg_rect_select);
            currentDetailTag = tag;
        }
    }

    @Override
    public float getSizeInDp() {
        return 640;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @OnClick({R.id.iv_yuejuan_history, R.id.tv_yuejuan_contiue,
                    R.id.iv_yuejuan_setting, R.id.iv_yuejuan_switch, R.id.btn_yuejuan_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_yuejuan_submit:
                ((YueJuanContract.P) mPresenter).checkIsComplete();
                break;
            case R.id.iv_yuejuan_history:
                // 8 is the value of View.GONE: opening the panel requests page 1 of the history,
                // while a second click just hides it.
                if (8 == viewHistory.getVisibility()) {
                    viewHistory.setVisibility(View.VISIBLE);
                    ((YueJuanContract.P) mPresenter).getHistoryList(1);
                }else {
                    viewHistory.setVisibility(View.GONE);
                }
                return;
            case R.id.iv_yuejuan_setting:
                // The settings screen is started with the presenter's parameters, not with this
                // activity's own intent extras.
                Bundle bundle = ((YueJuanContract.P) mPresenter).getIntentParams();
                Intent intent = new Intent(this, YueJuanSettingActivity.class);
                // The settings screen reads the parameters from the intent's extras.
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.iv_yuejuan_switch:
                ((YueJuanContract.P) mPresenter).changeMode();
                break;
            case R.id.tv_yuejuan_contiue:
                ((YueJuanContract.P) mPresenter).resetFilter();
                dismissTopPop();
                tvContiue.setVisibility(View.GONE);
                viewHistory.setVisibility(View.GONE);
                ((YueJuanContract.P) mPresenter).contiuePaper();
                break;
        }
    }

    @Override
    public void onScoreClicked(String score) {
        ((YueJuanContract.P) mPresenter).bindScore(score,false);
    }

    @Override
    public void onSubmitClicked() {
        ((YueJuanContract.P) mPresenter).checkIsComplete();
    }

    @Override
    public void resetPage(int pageNum) {
        // Only the history view's page counter is changed; this activity's pageNum field is left
        // as it is.
        viewHistory.setPageNum(pageNum);
    }

    @Override
    public List<HistoryListBean.ContentBean.DataBean> getHistoryList() {

        return viewHistory.getHistoryList();
    }

    @Override
    public void resetDetailTag() {
        // Works like moveToNextDetail with target 0, but takes the row count from the detailCount
        // field.
        currentDetailTag = "detail_0";
        for (int index = 0; index < detailCount; index++) {
            ViewGroup detailGroup = getDetailViewGroup("detail_" + index);
            if (index == 0) {
                detailGroup.setBackground(getResources().getDrawable(R.drawable.bg_rect_select));
            } else {
                detailGroup.setBackground(getResources().getDrawable(R.drawable.bg_rect_unselect));
            }
        }
    }

    @Override
    public TextView getCurrentDetailView() {
        ViewGroup currentDetailGroup = getCurrentDetailViewGroup();
        // Resolves the row from currentDetailTag, so the tag must point at an existing row.
        return currentDetailGroup.findViewById(R.id.tv_detail_score);
    }

    private ViewGroup getCurrentDetailViewGroup() {
        return getDetailViewGroup(currentDetailTag);
    }

    @Override
    public TextView getDetailView(String tag) {
        ViewGroup contentView = getDetailViewGroup(tag);
        return contentView.findViewById(R.id.tv_detail_score);
    }

    @Override
    public ViewGroup getDetailViewGroup(String tag) {
        // The cast requires each row's root to be a ConstraintLayout; an unknown tag gives null,
        // which the callers then dereference.
        return (ConstraintLayout) llDetail.findViewWithTag(tag);
    }

    protected void dismissTopPop() {
        // Safe to call when the top popup was never created or is already closed.
        if(topPopupWindow != null && topPopupWindow.isShowing()){
            topPopupWindow.dismiss();
        }
    }

    protected void setVisibilityViews(View... views){
        for(View view : views){
            view.setVisibility(View.VISIBLE);
        }
    }

    protected void setGoneViews(View... views){
        for(View view : views){
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void addDoodleView(DoodleViewWrapper doodleView) {
        // The doodle view is added on top of whatever flDoodle already contains; nothing here
        // removes earlier ones.
        flDoodle.addView(doodleView);
    }

    @Override
    public void removeDoodleItem() {
    }

    @Override
    public void showTestImg(Bitmap bitmap) {
        // Shows a single bitmap directly, without going through the presenter's image handling.
        ivPic.setVisibility(View.VISIBLE);
        ivPic.setImageBitmap(bitmap);
    }
}
