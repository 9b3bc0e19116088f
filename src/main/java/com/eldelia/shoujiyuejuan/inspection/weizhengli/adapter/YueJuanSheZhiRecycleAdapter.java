/*
 * Adapter for a RecyclerView of score buttons. Each row is a map whose "fen_bt" entry is the
 * button label and whose "checked" entry selects the selected or unselected style. Taps are
 * reported by row position to one optional listener set through setOnItemClickListener. The list
 * is kept by reference, so changes to it appear only after the adapter is notified.
 */
package com.eldelia.shoujiyuejuan.inspection.weizhengli.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.data.bean.yuejuan.YueJuanSheZhiHolder;

import java.util.List;
import java.util.Map;

/**
 * 阅卷设置--分数按钮适配器
 */

public class YueJuanSheZhiRecycleAdapter extends RecyclerView.Adapter<YueJuanSheZhiHolder> {

    private Context mContext;
    private List<Map<String, String>> dataList;
    private LayoutInflater inflater;

    public interface OnItemClickListener {
        void onClick(int position);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public YueJuanSheZhiRecycleAdapter(Context context, List<Map<String, String>> dataList) {
        this.mContext = context;
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    @Override
    public YueJuanSheZhiHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.xxx_item_yuejuan_shezhi_button, parent, false);
        YueJuanSheZhiHolder holder = new YueJuanSheZhiHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final YueJuanSheZhiHolder holder, final int position) {
        holder.fen_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position passed is the one captured when this row was last bound, not
                    // read again at tap time.
                    listener.onClick(position);
                }
            }
        });
        holder.fen_bt.setText(dataList.get(position).get("fen_bt"));

        // "0" means unselected and any other value means selected. A missing "checked" key leaves
        // the background and text colour from whatever row this reused holder showed before.
        if (dataList.get(position).get("checked") != null) {
            if (dataList.get(position).get("checked").equals("0")) {
                holder.fen_bt.setBackgroundResource(R.drawable.xxx_bt_bg_yuejuan_shezhi_noselectfen);
                holder.fen_bt.setTextColor(Color.parseColor("#333333"));
            } else {
                holder.fen_bt.setBackgroundResource(R.drawable.xxx_bt_bg_yuejuan_shezhi_selectfen);
                holder.fen_bt.setTextColor(Color.parseColor("#FBFEFF"));
            }
        }
    }
}
