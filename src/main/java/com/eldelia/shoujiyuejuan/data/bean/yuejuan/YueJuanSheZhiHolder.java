/*
 * Wraps one RecyclerView row and looks up its fen_bt TextView once in the constructor, so binding
 * code can reuse the field.
 */
package com.eldelia.shoujiyuejuan.data.bean.yuejuan;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldelia.shoujiyuejuan.R;

public class YueJuanSheZhiHolder extends RecyclerView.ViewHolder {

    public TextView fen_bt;



    public YueJuanSheZhiHolder(View itemView) {
        super(itemView);
        fen_bt = itemView.findViewById(R.id.fen_bt);


    }
}
