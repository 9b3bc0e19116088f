/*
 * Shows marking-teacher rows in a RecyclerView, picking one of two row layouts and holders from
 * each bean's tag. getItemViewType returns the tag. getLayout and getHolder both test that value
 * against 0, so a layout and its holder always pair up. A tag of 0 gives the progress row, Holder.
 * Any other tag gives the flagged row, HolderYiChang. Both holders read the adapter's type field
 * when they bind, so setType must run before rows are bound for the label to match.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.common.utils.MathExtend;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.bean.MarkingDataBean;
import com.eldelia.skmvp.adapter.SkRecyclerViewAdapter;
import com.eldelia.skmvp.adapter.SkRecyclerViewHolder;

import java.util.List;

/**
 * @类名 MarkingTeaAdapter
 * @包名：com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.adapter
 * @描述：评卷老师Adapter
 */
public class MarkingTeaAdapter extends SkRecyclerViewAdapter<MarkingDataBean> {


    /**
     * Shared by both holders. The value "1" shows 联考, and anything else, including null when
     * setType was never called, shows 校考.
     */
    private String type;

    @Override
    public int getItemViewType(int position) {
        // The bean's tag becomes the view type, so tag 0 leads to Holder, and any other value,
        // such as 1, leads to HolderYiChang.
        return mBeans.get(position).getTag();
    }

    public void setType(String type) {
        this.type = type;
    }

    public MarkingTeaAdapter(List<MarkingDataBean> beans) {
        super(beans);
    }

    @Override
    protected SkRecyclerViewHolder<MarkingDataBean> getHolder(View view, int viewType) {

        // Only 0 is tested, so every non-zero tag shares the flagged holder. This test must agree
        // with the one in getLayout.
        if (viewType == 0) {
            return new Holder(view);
        } else {
            return new HolderYiChang(view);
        }
    }

    @Override
    protected int getLayout(int viewType) {
        // This test must match getHolder's, or a holder would bind ids that are absent from the
        // inflated layout.
        if (viewType == 0) {
            return R.layout.marking_tea_list_item;
        }else {
            return R.layout.yi_chang_marking_tea_item;
        }

    }

    class Holder extends SkRecyclerViewHolder<MarkingDataBean> {

        @BindView(R.id.tea_name)
        TextView mTeaName;
        @BindView(R.id.jindu)
        TextView mJinDu;
        @BindView(R.id.jindu_progress)
        ProgressBar progressBar;
        @BindView(R.id.daiyue)
        TextView mDaiYue;
        @BindView(R.id.tv_icon)
        TextView tvIcon;

        public Holder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(MarkingDataBean item, int pos) {

            mTeaName.setText(item.getTeaName());
            tvIcon.setText("1".equals(type) ? "联考" : "校考");

            // Ynum is divided by Allnum, scaled by 100 and formatted to two decimals. The numeric
            // value is kept for the zero test on the next line.
            double ratio = Double.parseDouble(MathExtend.divide(item.getYnum(), item.getAllnum(), 4)) * 100;
            String text = String.format("%.2f", ratio);
            // Only an exact zero drops the 已阅 prefix. A tiny non-zero ratio still shows as
            // "已阅：0.00%".
            mJinDu.setText(ratio == 0 ? "0%" : String.format("已阅：%s%%", text));

            // Allnum and Ynum must be integer strings. A null or decimal value makes parseInt
            // throw and breaks the bind.
            progressBar.setMax(Integer.parseInt(item.getAllnum()));
            progressBar.setProgress(Integer.parseInt(item.getYnum()));


            // With Allnum 10 and Ynum 12, i is -2, and the max below clamps the shown remainder to
            // 0 rather than showing a negative count.
            int i = Integer.parseInt(item.getAllnum()) - Integer.parseInt(item.getYnum());
            mDaiYue.setText(String.format("待阅量：%s份", Math.max(i,0)));

        }
    }

    class HolderYiChang extends SkRecyclerViewHolder<MarkingDataBean> {

        @BindView(R.id.num)
        TextView num;
        @BindView(R.id.tag_time)
        TextView tegTime;
        @BindView(R.id.tea_name)
        TextView mTeaName;
        @BindView(R.id.tv_icon)
        TextView tvIcon;

        public HolderYiChang(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(MarkingDataBean item, int pos) {
            mTeaName.setText(item.getTeaName());
            tvIcon.setText("1".equals(type) ? "联考" : "校考");


            // getNum may return null, and format then prints the text "null" after the prefix.
            num.setText(String.format("编号：%s", item.getNum()));
            // getTeaTime throws if the bean's time was never set.
            tegTime.setText(String.format("标记时间：%s", item.getTeaTime()));
        }
    }
}
