/*
 * Title bar for the marking screens that inflates view_title into itself and caches its child
 * views in public fields. Callers choose a mode with setTitle, which writes the title text and
 * hides the parts that mode does not use. They fill the score and count texts through the getters
 * and attach click handlers with the setXxxClick methods. Each constructor runs init first, so the
 * fields are ready before any of these calls.
 */
package com.eldelia.shoujiyuejuan.commonview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldelia.shoujiyuejuan.R;

/**
 * 阅卷页面的公用TitleBar
 */

public class PageTitleBar extends LinearLayout {
    /**
     * These fields are public and some are also returned by getters; both give the same view
     * instances.
     */
    public LinearLayout left_linear;
    public LinearLayout center_linear;
    public LinearLayout right_linear;
    public LinearLayout allScore_linear;
    public LinearLayout allYue_linear;
    public TextView tihao_tv;
    public TextView type_tv;
    public TextView zongfen_tv;
    public TextView yiyue_tv;
    public TextView allyue_tv;
    public TextView contiue_tv;
    public ImageView shaixuan_iv;
    public ImageView set_iv;
    public ImageView geifen_iv;
    public ImageView huiping_iv;
    public ImageView fanhui_iv;

    public PageTitleBar(Context context) {
        super(context);
        init(context);
    }

    public PageTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PageTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflation must come before the lookups, because findViewById only searches children already
     * attached. Any id missing from view_title leaves its field null.
     */
    private void init(Context context) {
        inflate(context, R.layout.view_title, this);
        left_linear = findViewById(R.id.left_linear);
        center_linear = findViewById(R.id.center_linear);
        right_linear = findViewById(R.id.right_linear);
        allScore_linear = findViewById(R.id.allScore_linear);
        allYue_linear = findViewById(R.id.allYue_linear);
        tihao_tv = findViewById(R.id.tihao_tv);
        type_tv = findViewById(R.id.type_tv);
        zongfen_tv = findViewById(R.id.zongfen_tv);
        yiyue_tv = findViewById(R.id.yiyue_tv);
        allyue_tv = findViewById(R.id.allyue_tv);
        contiue_tv = findViewById(R.id.contiue_tv);
        shaixuan_iv = findViewById(R.id.shaixuan_iv);
        set_iv = findViewById(R.id.set_iv);
        geifen_iv = findViewById(R.id.geifen_iv);
        huiping_iv = findViewById(R.id.huiping_iv);
        fanhui_iv = findViewById(R.id.fanhui_iv);
    }


    public enum TYPE {
        YUEJUANZHONG, YICHANG, SANPING, FUCHA, ZHONGCAI
    }

    /**
     * Every mode sets type_tv. Hiding is one-way: nothing here makes a view visible again, so
     * calling with YICHANG and then SANPING leaves the score and right groups hidden. SANPING and
     * ZHONGCAI change only the text. A null type throws NullPointerException at the switch, so the
     * default branch is never reached.
     */
    public void setTitle(String title, TYPE type) {
        switch (type) {
            case YUEJUANZHONG:
                type_tv.setText(title);
                shaixuan_iv.setVisibility(View.GONE);
                break;
            case YICHANG:
                type_tv.setText(title);
                allScore_linear.setVisibility(View.GONE);
                right_linear.setVisibility(View.GONE);
                break;
            case SANPING:
                type_tv.setText(title);
                break;
            case FUCHA:
                type_tv.setText(title);
                allYue_linear.setVisibility(View.GONE);
                break;
            case ZHONGCAI:
                type_tv.setText(title);
                break;
            default:
                break;

        }
    }

    /**
     * Returns the cached view, which is not looked up again, so it is null if init found no
     * tihao_tv.
     */
    public TextView getTiHao() {
        return tihao_tv;
    }

    public TextView getZongFen() {
        return zongfen_tv;
    }

    public TextView getYiYue() {
        return yiyue_tv;
    }

    public TextView getAllYue() {
        return allyue_tv;
    }

    public LinearLayout getLeftGroup() {
        return left_linear;
    }

    public LinearLayout getRightGroup() {
        return right_linear;
    }

    /**
     * Each setXxxClick method replaces any listener set earlier on that same view.
     */
    public void setBackClick(OnClickListener onClickListener) {
        fanhui_iv.setOnClickListener(onClickListener);
    }

    public void setContiueClick(OnClickListener onClickListener) {
        contiue_tv.setOnClickListener(onClickListener);
    }

    public void setSheZhiClick(OnClickListener onClickListener) {
        set_iv.setOnClickListener(onClickListener);
    }

    public void setgeifenClick(OnClickListener onClickListener) {
        geifen_iv.setOnClickListener(onClickListener);
    }

    public void setHuiPingClick(OnClickListener onClickListener) {
        huiping_iv.setOnClickListener(onClickListener);
    }

    public void setShaiXuanClick(OnClickListener onClickListener) {
        shaixuan_iv.setOnClickListener(onClickListener);
    }

}
