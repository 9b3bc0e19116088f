package com.eldelia.shoujiyuejuan.inspection.yuejuan.yuejuanzhong.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldelia.shoujiyuejuan.R;
import com.eldelia.skmvp.adapter.SkRecyclerViewAdapter;
import com.eldelia.skmvp.adapter.SkRecyclerViewHolder;

import java.util.List;

/**
 * Each item is a "title:score" string.
 */
public class DetailAdapter extends SkRecyclerViewAdapter<String> {
    public DetailAdapter(List<String> data) {
        super(data);
    }

    @Override
    protected SkRecyclerViewHolder<String> getHolder(View v, int viewType) {
        return new ViewHolder(v);
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.item_yuejuan_detail;
    }

    class ViewHolder extends SkRecyclerViewHolder<String>{

        @BindView(R.id.cl_detail_score)
        ConstraintLayout parentView;
        @BindView(R.id.tv_detail_title)
        TextView tvTitle;
        @BindView(R.id.tv_detail_score)
        TextView tvScore;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        /**
         * For example, "3:5" shows "3题" and "5分".
         */
        @Override
        public void setData(String data, int position) {
            // data has the form "title:score"
            String[] strings = data.split(":");
            // A string without a colon, or one whose part after the colon is empty, such as "3:",
            // splits into one part, and both views are then cleared. Any parts after
            // a second colon are ignored.
            if (strings.length>1){
                tvTitle.setText(strings[0]+"题");
                tvScore.setText(strings[1]+"分");
            } else {
                tvTitle.setText("");
                tvScore.setText("");
            }
        }
    }
}
