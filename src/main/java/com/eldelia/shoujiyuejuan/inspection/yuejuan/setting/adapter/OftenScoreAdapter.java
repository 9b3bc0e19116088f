/*
 * Shows each quick-score entry as a button: the label comes from "fen_bt" and the look from
 * "checked", with "0" drawn unselected in dark text and any other non-null value drawn selected in
 * light text. Clicks only report the position to the listener; the adapter never changes the data
 * itself.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.setting.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.eldelia.shoujiyuejuan.R;
import com.eldelia.skmvp.network.utils.StringMap;

import java.util.List;
import java.util.Objects;

public class OftenScoreAdapter extends RecyclerView.Adapter<OftenScoreAdapter.OftenScoreHolder> {

    private Context mContext;
    /**
     * The caller's list, held by reference, so changes made to it show after the adapter is
     * notified.
     */
    private List<StringMap> dataList;
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public OftenScoreAdapter(Context context, List<StringMap> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    @Override
    public OftenScoreHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_setting_often, parent, false);
        return new OftenScoreHolder(view);
    }

    @Override
    public void onBindViewHolder(OftenScoreHolder holder, final int position) {
        // The lambda captures the position at bind time and does nothing while no listener is set.
        holder.btnScore.setOnClickListener(v -> {
            if(listener != null){
                listener.onClick(position);
            }
        });
        holder.btnScore.setText(dataList.get(position).get("fen_bt"));
        // With a null flag neither branch runs, so a recycled button keeps its previous look.
        if(dataList.get(position).get("checked")!=null){
            if(Objects.equals(dataList.get(position).get("checked"), "0")){
                holder.btnScore.setBackgroundResource(R.drawable.bg_rect_unselect);
                holder.btnScore.setTextColor(Color.parseColor("#333333"));
            }else{
                holder.btnScore.setBackgroundResource(R.drawable.bg_rect_select);
                holder.btnScore.setTextColor(Color.parseColor("#FBFEFF"));
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    class OftenScoreHolder extends RecyclerView.ViewHolder {

        public Button btnScore;

        public OftenScoreHolder(View itemView) {
            super(itemView);
            // The item layout must contain a Button with the id btn_offset.
            btnScore = itemView.findViewById(R.id.btn_offset);
        }
    }
}
