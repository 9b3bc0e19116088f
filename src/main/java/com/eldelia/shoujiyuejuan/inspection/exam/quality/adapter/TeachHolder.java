/*
 * Fills one teacher row: name, account code, read count, remaining count, and a progress bar of
 * the read count against yw.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.quality.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.inspection.exam.quality.bean.GetTeaUserListBean;
import com.eldelia.skmvp.adapter.SkRecyclerViewHolder;

public class TeachHolder extends SkRecyclerViewHolder<GetTeaUserListBean.ContentBean> {
    @BindView(R.id.stu_name)
    TextView mStuName;
    @BindView(R.id.zhang_hao)
    TextView mZhangHao;
    @BindView(R.id.jindu)
    TextView mJinDu;
    @BindView(R.id.jindu_progress)
    ProgressBar progressBar;
    @BindView(R.id.daiyue)
    TextView mDaiYue;

    public TeachHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(GetTeaUserListBean.ContentBean bean, int position){
        // Position 0 is the pie row, so row 1 maps to teach index 0; position must run from 1 to
        // the teach list size.
        GetTeaUserListBean.ContentBean.TeachBean teachBean = bean.getTeach().get(position-1);
        mStuName.setText(teachBean.getTname());
        mZhangHao.setText(String.format("账号：%s",teachBean.getCode()));
        mJinDu.setText(String.format("已阅：%d",teachBean.getAnum()));
        mDaiYue.setText(String.format("剩余量：%d",teachBean.getSy()));
        // The max is set before the progress so the new read count is measured against this
        // entry's yw, not the previous bind's max.
        progressBar.setMax(teachBean.getYw());
        progressBar.setProgress(teachBean.getAnum());
    }
}
