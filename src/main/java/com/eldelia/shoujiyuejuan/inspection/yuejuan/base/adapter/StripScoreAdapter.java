/*
 * Binds each score map to a TextView row. Text, background and colour are redrawn on every bind,
 * so a recycled row never keeps an earlier item's selection.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.base.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.eldelia.shoujiyuejuan.R;
import com.eldelia.skmvp.adapter.SkRecyclerViewAdapter;
import com.eldelia.skmvp.adapter.SkRecyclerViewHolder;
import com.eldelia.skmvp.network.utils.StringMap;

import java.util.List;

/**
 * 横条打分的分数按钮，每项 "fen_bt" 为分数，"checked" 为 "0" 未选 / "1" 选中
 */
public class StripScoreAdapter extends SkRecyclerViewAdapter<StringMap> {

    public StripScoreAdapter(List<StringMap> data) {
        super(data);
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.xxx_item_yuejuan_shezhi_button;
    }

    @Override
    protected SkRecyclerViewHolder<StringMap> getHolder(View v, int viewType) {
        return new SkRecyclerViewHolder<StringMap>(v) {
            @Override
            public void setData(StringMap data, int position) {
                // The item layout's root must itself be a TextView, or this cast fails.
                TextView fenBt = (TextView) itemView;
                fenBt.setText(data.get("fen_bt"));
                // Only the exact string "1" counts as selected; a missing or different value shows
                // the unselected style.
                boolean checked = "1".equals(data.get("checked"));
                fenBt.setBackgroundResource(checked ? R.drawable.xxx_bt_bg_yuejuan_shezhi_selectfen : R.drawable.xxx_bt_bg_yuejuan_shezhi_noselectfen);
                fenBt.setTextColor(Color.parseColor(checked ? "#FBFEFF" : "#333333"));
            }
        };
    }
}
