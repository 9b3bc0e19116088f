/*
 * Holds the number, score and time TextViews of one item_huiping row, looked up once here, so
 * HuiPingAdapter can fill them and hand them to its click listener on every bind.
 */
package com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong.model;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldelia.shoujiyuejuan.R;

public class HuiPingHolder extends RecyclerView.ViewHolder {
    public TextView xuhao_tv;
    public TextView fenshu_tv;
    public TextView time_tv;

    public HuiPingHolder(View itemView) {
        super(itemView);
        xuhao_tv = itemView.findViewById(R.id.xuhao_tv);
        fenshu_tv = itemView.findViewById(R.id.fenshu_tv);
        time_tv = itemView.findViewById(R.id.time_tv);
    }

}
