/*
 * Lays out one quality summary as a list. Row 0 is a pie chart, and each later row is one entry of
 * the first bean's teach list, so only mBeans.get(0) is ever shown. Every row is bound to that
 * same bean plus its position, and each holder uses the position to pick its part.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.quality.adapter;

import android.view.View;

import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.inspection.exam.quality.bean.GetTeaUserListBean;
import com.eldelia.skmvp.adapter.SkRecyclerViewAdapter;
import com.eldelia.skmvp.adapter.SkRecyclerViewHolder;

import java.util.List;

public class GetTeaUserListAdapter extends SkRecyclerViewAdapter<GetTeaUserListBean.ContentBean> {


    public GetTeaUserListAdapter(List<GetTeaUserListBean.ContentBean> beans) {
        super(beans);
    }

    @Override
    public int getItemCount() {
        // Zero rows when the list is null or empty; otherwise one pie row plus one row per teach
        // entry, so 3 teach entries give 4 rows.
        int size = 0;
        if (mBeans != null && mBeans.size() != 0) {
            size = 1;
            if (mBeans.get(0).getTeach() != null)
                size += mBeans.get(0).getTeach().size();
        }
        return size;
    }

    @Override
    public GetTeaUserListBean.ContentBean getItem(int position) {
        return mBeans.get(0);
    }

    @Override
    protected SkRecyclerViewHolder<GetTeaUserListBean.ContentBean> getHolder(View view,int viewType) {
        if (viewType==0){
            return new PieHolder(view);
        }else {
            return new TeachHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(SkRecyclerViewHolder<GetTeaUserListBean.ContentBean> holder,int position) {
        holder.setData(mBeans.get(0),position);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, while getHolder and getLayout only tell type 0 apart
        // from the rest.
        return position;
    }

    @Override
    protected int getLayout(int viewType) {
        if (viewType==0){
            return R.layout.pie_tea_user_item;
        }else {
            return R.layout.zhi_liang_jian_kong_item;
        }
    }
}
