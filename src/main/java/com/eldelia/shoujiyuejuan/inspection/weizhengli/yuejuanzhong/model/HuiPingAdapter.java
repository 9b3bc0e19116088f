/*
 * Shows a list of HuiPingListModel DataBean rows in a RecyclerView. For each row, onBindViewHolder
 * puts the number, score and time into a HuiPingHolder's three TextViews. A tap passes the row
 * position and those same TextViews to the listener registered with setOnItemClickListener, so the
 * listener can read or change what the row shows.
 */
package com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldelia.shoujiyuejuan.R;

import java.util.List;

public class HuiPingAdapter extends RecyclerView.Adapter<HuiPingHolder> {
    private Context mContext;
    private List<HuiPingListModel.ContentBean.DataBean> dataList;
    private LayoutInflater inflater;
    private OnItemClickListener listener;

    public HuiPingAdapter(Context mContext, List<HuiPingListModel.ContentBean.DataBean> dataList) {
        this.mContext = mContext;
        // The list is kept by reference; edits made to it appear only after the adapter is
        // notified of them.
        this.dataList = dataList;
        inflater = LayoutInflater.from(mContext);
    }

    public interface OnItemClickListener {
        void onClick(int position, TextView xuhao_tv, TextView fenshu_tv, TextView time_tv);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public HuiPingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_huiping, parent, false);
        HuiPingHolder vh = new HuiPingHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final HuiPingHolder holder, final int position) {

        // The listener is read when the tap happens, so one set after binding still gets clicks.
        // The position is the one captured at this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position, holder.xuhao_tv, holder.fenshu_tv, holder.time_tv);
                }
            }
        });
        // A num such as "12.0" shows as "12". A null num throws here.
        holder.xuhao_tv.setText(dataList.get(position).getNum().replace(".0", ""));
        holder.fenshu_tv.setText(dataList.get(position).getTeaScores());
        String teaTime = dataList.get(position).getTeaTime();
        //以"20"开头的完整时间去掉年份，只显示MM-dd HH:mm:ss
        teaTime = teaTime.startsWith("20") ? teaTime.substring(5) : teaTime;
        holder.time_tv.setText(teaTime);
    }


    @Override
    public int getItemCount() {
        // Throws if the list passed to the constructor was null.
        return dataList.size();
    }
}
