/*
 * Connects a YueJuanActivity2 to its layout. The constructor looks up fifteen views by resource ID
 * and stores each one in a field of the activity. Five of those views also get a debouncing click
 * listener, and every one of these listeners forwards to the same onViewClicked(View) on the
 * activity, which must tell the views apart by the argument it receives. The clickable views are
 * also kept in this object's own fields so that unbind, which reverses the constructor and may run
 * only once, can detach their listeners.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.base;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.view.DoodleToolsView;
import com.eldelia.shoujiyuejuan.view.HistoryView;

public class YueJuanActivity2_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here is how a second unbind call is detected.
     */
    private YueJuanActivity2 target;

    /**
     * Kept only so unbind can remove the click listeners after the activity's own view fields have
     * already been nulled.
     */
    private View viewTvContiue;
    private View viewIvHistory;
    private View viewIvSwitch;
    private View viewIvSetting;
    private View viewBtnSubmit;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set or
     * the required lookups below throw.
     */
    public YueJuanActivity2_ViewBinding(YueJuanActivity2 target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * An ID absent from source, or a view not of the requested class, makes the Utils lookups
     * throw; the quoted description names the field in that error message.
     */
    public YueJuanActivity2_ViewBinding(final YueJuanActivity2 target, View source) {
        this.target = target;

        View view;
        target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_yuejuan_head, "field 'llHead'", LinearLayout.class);
        target.flDoodle = Utils.findRequiredViewAsType(source, R.id.doodle_yuejuan, "field 'flDoodle'", FrameLayout.class);
        target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_yuejuan_detail, "field 'llDetail'", LinearLayout.class);
        // Looked up untyped first so the same View can be cast into the field and also receive the
        // listener; the description names the handler method too, for the error text.
        view = Utils.findRequiredView(source, R.id.tv_yuejuan_contiue, "field 'tvContiue' and method 'onViewClicked'");
        target.tvContiue = Utils.castView(view, R.id.tv_yuejuan_contiue, "field 'tvContiue'", TextView.class);
        viewTvContiue = view;
        // The debouncing listener ignores a second tap that arrives before the first has been
        // handled, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_yuejuan_title, "field 'tvTitle'", TextView.class);
        target.tvTask = Utils.findRequiredViewAsType(source, R.id.tv_yuejuan_task, "field 'tvTask'", TextView.class);
        target.viewHistory = Utils.findRequiredViewAsType(source, R.id.view_yuejuan_history, "field 'viewHistory'", HistoryView.class);
        target.viewDoodleTools = Utils.findRequiredViewAsType(source, R.id.view_doodle_tools, "field 'viewDoodleTools'", DoodleToolsView.class);
        // No class is requested here, so layoutSetting is stored as a plain View with no cast
        // check.
        target.layoutSetting = Utils.findRequiredView(source, R.id.layout_setting, "field 'layoutSetting'");
        view = Utils.findRequiredView(source, R.id.iv_yuejuan_history, "field 'ivHistory' and method 'onViewClicked'");
        target.ivHistory = Utils.castView(view, R.id.iv_yuejuan_history, "field 'ivHistory'", ImageView.class);
        viewIvHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_yuejuan_switch, "field 'ivSwitch' and method 'onViewClicked'");
        target.ivSwitch = Utils.castView(view, R.id.iv_yuejuan_switch, "field 'ivSwitch'", ImageView.class);
        viewIvSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_yuejuan_setting, "field 'ivSetting' and method 'onViewClicked'");
        target.ivSetting = Utils.castView(view, R.id.iv_yuejuan_setting, "field 'ivSetting'", ImageView.class);
        viewIvSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_yuejuan_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_yuejuan_submit, "field 'btnSubmit'", Button.class);
        viewBtnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.flYuejuan = Utils.findRequiredViewAsType(source, R.id.fl_yuejuan, "field 'flYuejuan'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        YueJuanActivity2 target = this.target;
        // A second call stops here instead of failing on the already-nulled listener fields
        // further down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llHead = null;
        target.flDoodle = null;
        target.llDetail = null;
        target.tvContiue = null;
        target.ivPic = null;
        target.tvTitle = null;
        target.tvTask = null;
        target.viewHistory = null;
        target.viewDoodleTools = null;
        target.layoutSetting = null;
        target.ivHistory = null;
        target.ivSwitch = null;
        target.ivSetting = null;
        target.btnSubmit = null;
        target.flYuejuan = null;

        // Clearing each listener drops the anonymous class's hold on the activity, so these views
        // can no longer call onViewClicked after unbind.
        viewTvContiue.setOnClickListener(null);
        viewTvContiue = null;
        viewIvHistory.setOnClickListener(null);
        viewIvHistory = null;
        viewIvSwitch.setOnClickListener(null);
        viewIvSwitch = null;
        viewIvSetting.setOnClickListener(null);
        viewIvSetting = null;
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
    }
}
