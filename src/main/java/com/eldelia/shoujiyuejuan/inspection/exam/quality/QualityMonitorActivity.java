/*
 * Screen that reads its launch extras, hands them to the presenter, and shows two things: a grid
 * of radio buttons with one button per MarkingTeaListBean content entry, and a RecyclerView filled
 * by an injected adapter. registerDagger supplies mPresenter and mAdapter, and initBindWidget
 * attaches the adapter. initLoadData then calls setData, which selects an entry and starts a
 * request; the presenter calls refreshAdapter when the response is handled. Picking a grid button
 * passes its index to setTagPosition, rebuilds the grid and hides the tea_code_change panel that a
 * tap on tea_code shows.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.quality;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.CompoundButton;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.base.BaseActivity;
import com.eldelia.shoujiyuejuan.data.bean.HomeQueryBean2;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.bean.MarkingTeaListBean;
import com.eldelia.shoujiyuejuan.inspection.exam.quality.adapter.GetTeaUserListAdapter;
import com.eldelia.shoujiyuejuan.inspection.exam.quality.dagger.component.DaggerQualityMonitorComponent;
import com.eldelia.shoujiyuejuan.inspection.exam.quality.dagger.module.QualityMonitorModule;
import com.eldelia.skmvp.dagger.component.AppComponent;

import java.util.List;

import javax.inject.Inject;

public class QualityMonitorActivity extends BaseActivity<QualityMonitorContract.P> implements QualityMonitorContract.V {

    @BindView(R.id.tea_code)
    TextView mTeaCode;
    @BindView(R.id.arrows)
    ImageView mArrows;

    @BindView(R.id.tea_code_grid)
    GridLayout mTeaCodeLayout;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Injected together with mPresenter in registerDagger; refreshAdapter only calls
     * notifyDataSetChanged on it, so the rows it shows come from whatever list it was built with.
     */
    @Inject
    GetTeaUserListAdapter mAdapter;


    @Override
    public int getContentView() {
        return R.layout.activity_quality_monitor;
    }

    @Override
    public void registerDagger(AppComponent appComponent) {
        DaggerQualityMonitorComponent.builder()
                .qualityMonitorModule(new QualityMonitorModule(this))
                .build()
                .Inject(this);
    }

    @Override
    public void initBindWidget() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initLoadData() {
        // Logs both database extras on one line, for example "srv----db"; a missing extra is
        // printed as "null" by string concatenation.
        Logger.i(getIntent().getStringExtra("dbServer") + "----" + getIntent().getStringExtra("dbName"));
        // Must run before setToolbar and initGridLayout, because both read the beans and tag
        // position that setData stores; setData also starts the first request at once, and
        // "position" defaults to 0 when the extra is absent.
        mPresenter.setData(
                getIntent().getIntExtra("position", 0),
                getIntent().getStringExtra("subName"),
                (HomeQueryBean2.ContentBean.DataBean) getIntent().getParcelableExtra("HomeQueryBean2"),
                (MarkingTeaListBean) getIntent().getParcelableExtra("MarkingTeaListBean"),
                getIntent().getStringExtra("dbServer"),
                getIntent().getStringExtra("dbName")
        );
        // The title comes from the parent data bean passed in the "HomeQueryBean2" extra; if that
        // extra is missing, getmParData returns null and this call throws.
        setToolbar(mPresenter.getmParData().getItemName(), true);

        initGridLayout();
    }

    /**
     * 设置标签样式
     */
    private void initGridLayout() {
        // Rebuilds the whole selector on each call: the header shows the name of the entry at
        // tagPosition, then one inflated radio button is added per content entry, checked only at
        // that position.
        mTeaCode.setText(
                mPresenter.getmMarkingTeaListBean().getContent().get(mPresenter.getTagPosition()).getTeaName()
        );
        // Clearing first matters because every selection calls this method again; without it each
        // call would append another full set of buttons.
        mTeaCodeLayout.removeAllViews();
        List<MarkingTeaListBean.ContentBean> contentBeanList = mPresenter.getmMarkingTeaListBean().getContent();
        for (int i = 0; i < contentBeanList.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.simple_tea_code_item, null);
            RadioButton mRadioButton = view.findViewById(R.id.radio_tea_code);
            mRadioButton.setText(contentBeanList.get(i).getTeaName());
            // The index is stored as the tag so the shared listener can tell which entry was
            // picked; it is read back through toString and parseInt.
            mRadioButton.setTag(i);
            // The checked state is set before the listener is attached, so these calls do not
            // start a request while the grid is being built.
            if (i == mPresenter.getTagPosition()) {
                mRadioButton.setChecked(true);
            } else {
                mRadioButton.setChecked(false);
            }
            // Records the picked index, which makes the presenter request that entry's list, then
            // redraws the grid so only the chosen button is checked and closes the panel.
            mRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int position = Integer.parseInt(buttonView.getTag().toString());
                    mPresenter.setTagPosition(position);
                    initGridLayout();
                    onClickBack();
                }
            });
            // Four equally weighted columns: entry i goes to column i % 4 and row i / 4, so entry
            // 9 lands in row 2, column 1, counting from zero.
            GridLayout.Spec columnSpec = GridLayout.spec(i % 4, 1f);
            GridLayout.Spec rowSpec = GridLayout.spec(i / 4);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(rowSpec, columnSpec);
            mTeaCodeLayout.addView(view, params);
        }
        mTeaCodeLayout.invalidate();
    }

    @OnClick(R.id.tea_code)
    void onClickTeaCode() {
        // Opens the selector panel and turns the arrow up; onClickBack reverses both.
        findViewById(R.id.tea_code_change).setVisibility(View.VISIBLE);
        animArrows2Top();
    }

    @OnClick(R.id.tea_code_change)
    void onClickBack() {
        // Reached both by tapping the panel and from the grid listener after a selection.
        findViewById(R.id.tea_code_change).setVisibility(View.GONE);
        animArrows2Bottom();
    }

    @Override
    public void refreshAdapter() {
        // Called by the presenter after each successful response, whether or not the server
        // reported ok.
        mAdapter.notifyDataSetChanged();
    }

    private void animArrows2Top() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.arrows_animation_2_top);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        // fillAfter true keeps the arrow in its end pose after turning up; the downward animation
        // uses false so the arrow returns to its laid-out pose.
        animation.setFillAfter(true);
        mArrows.startAnimation(animation);
        animation.cancel();
    }

    private void animArrows2Bottom() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.arrows_animation_2_bottom);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        animation.setFillAfter(false);
        mArrows.startAnimation(animation);
        animation.cancel();
    }

}
