/*
 * Screen built on YueJuanActivity2 that adds a title, a content line listing three scores with
 * their codes, and an extra layout passed to setVisibilityViews on bind. registerDagger builds a
 * ZhongCai component with this activity as the view and injects the presenter. showPaper lets the
 * parent handle the paper first, then fills the content line from the first dt entry. showResidue
 * is left empty, so a successful residue request changes nothing on screen.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.zhongcai;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.data.bean.yuejuan.Paper;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.base.YueJuanActivity2;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.zhongcai.dagger.component.DaggerZhongCaiComponent;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.zhongcai.dagger.module.ZhongCaiModule;
import com.eldelia.skmvp.dagger.component.AppComponent;

/**
 * 包名 com.eldelia.shoujiyuejuan.inspection.yuejuan.zhongcai
 * 描述 仲裁页面，没有底部分卷设置的按钮，其他功能同父类页面
 */
public class ZhongCaiActivity extends YueJuanActivity2<ZhongCaiContract.P> implements ZhongCaiContract.V {

    @BindView(R.id.tv_zhongcai_title)
    TextView tvZhongCaiTitle;
    @BindView(R.id.tv_zhongcai_content)
    TextView tvZhongCaiContent;
    @BindView(R.id.layout_zhongcai)
    ConstraintLayout clZhongCai;

    @Override
    public void registerDagger(AppComponent appComponent) {
        // A new component and module are built on every call, with this activity supplied as the
        // contract view.
        DaggerZhongCaiComponent.builder()
                .zhongCaiModule(new ZhongCaiModule(this))
                .build().Inject(this);
    }

    @Override
    public void initBindWidget() {
        super.initBindWidget();
        // mMarkingTeaBean comes from the parent class. It must be set before this point, or the
        // call throws a NullPointerException.
        tvZhongCaiTitle.setText(mMarkingTeaBean.getTeaCode());

        setVisibilityViews(clZhongCai);
    }

    @Override
    public void showResidue() {
    }

    /**
     * 仲裁页面不显示底部按钮
     */
    public void showBottomView() {
    }

    /**
     * Runs the parent's display before adding the score line.
     */
    @Override
    public void showPaper(Paper.ContentBean content) {
        super.showPaper(content);
        // Only the first dt entry is read. An empty list throws IndexOutOfBoundsException, and a
        // null list throws NullPointerException.
        Paper.ContentBean.DtBean dtBean = content.getDt().get(0);
        String teaScores1 = dtBean.getTeaScores1();
        String teaCode1 = dtBean.getTeaCode1();
        String teaScores2 = dtBean.getTeaScores2();
        String teaCode2 = dtBean.getTeaCode2();
        String teaScores3 = dtBean.getTeaScores3();
        String teaCode3 = dtBean.getTeaCode3();
        // For example, scores 8, 9, 7 with codes A, B, C give "一评:8分(A) 二评:9分(B) 三评:7分(C)".
        // Because this uses string concatenation, a null field shows as the text null.
        tvZhongCaiContent.setText("一评:" + teaScores1 + "分(" + teaCode1 + ") "
               + "二评:" + teaScores2 + "分(" + teaCode2 + ") "
               + "三评:" + teaScores3 + "分(" + teaCode3 + ")");


    }

}
