/*
 * Collapsible toolbar for the doodle screen: a fold toggle shows or hides a panel of tool icons,
 * and each tool click is forwarded to an OnToolClickListener. Two toggle flags drive the icon
 * artwork: isEditMode switches the paint icon between its _n and _p images, and isCancelClickMode
 * does the same for the cancel icon. Turning cancel mode on also flips edit mode, so the two flags
 * are linked. The panel starts collapsed, and a listener must be set before any click, since
 * onClick throws otherwise.
 */
package com.eldelia.shoujiyuejuan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.orhanobut.logger.Logger;
import com.eldelia.shoujiyuejuan.R;

public class DoodleToolsView extends LinearLayout implements View.OnClickListener {

    private final ImageView ivPaint;
    private final ImageView ivEraser;
    private final ImageView ivCancel;
    private final ImageView ivBack;
    private final ImageView ivException;
    private ImageView ivStateFold;
    private ConstraintLayout clTools;

    private OnToolClickListener onToolClickListener;
    /**
     * Toggled by setEditMode on each paint click and whenever cancel mode turns on; in this class
     * it only selects the paint icon.
     */
    private boolean isEditMode;
    /**
     * Tracks whether clTools is visible; only open and close change it.
     */
    private boolean isOpen;
    /**
     * Toggled on every cancel click; true shows the pressed cancel icon.
     */
    private boolean isCancelClickMode;

    public DoodleToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_doodle_tool,this);
        clTools = (ConstraintLayout) this.findViewById(R.id.cl_doodle_tools);
        ivStateFold = this.findViewById(R.id.iv_doodle_isfold);
        ivPaint = this.findViewById(R.id.iv_doodle_paint);
        ivEraser = this.findViewById(R.id.iv_doodle_eraser);
        ivCancel = this.findViewById(R.id.iv_doodle_cancel);
        ivBack = this.findViewById(R.id.iv_doodle_back);
        ivException = this.findViewById(R.id.iv_doodle_exception);

        // Starting collapsed makes isOpen, the fold icon and the hidden panel agree from the
        // start.
        close();

        ivStateFold.setOnClickListener(this);
        ivPaint.setOnClickListener(this);
        ivEraser.setOnClickListener(this);
        ivCancel.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivException.setOnClickListener(this);

    }

    public void setOnToolClickListener(OnToolClickListener onToolClickListener) {
        this.onToolClickListener = onToolClickListener;
    }

    /**
     * open and close set the icon, the visibility and isOpen together; changing one without the
     * others would make the next fold click do the opposite of what is shown.
     */
    public void open(){
        ivStateFold.setImageResource(R.mipmap.ic_fold);
        clTools.setVisibility(VISIBLE);
        isOpen = true;
    }
    public void close(){
        ivStateFold.setImageResource(R.mipmap.ic_unfold);
        clTools.setVisibility(GONE);
        isOpen = false;
    }


    @Override
    public void onClick(View v) {
        // Checked before the switch, so even the fold toggle, which never calls the listener,
        // fails when no listener is set.
        if(onToolClickListener == null){
            throw new IllegalStateException("必须设置监听");
        }

        switch (v.getId()){
            case R.id.iv_doodle_back:
                onToolClickListener.onClickBack(v);
                break;
            case R.id.iv_doodle_cancel:
                // Example: the first cancel click sets the flag true, shows ic_cancel_p and flips
                // edit mode; the second click only clears the flag and restores ic_cancel_n,
                // leaving edit mode as it was.
                if(isCancelClickMode){
                    isCancelClickMode = false;
                    ivCancel.setImageResource(R.mipmap.ic_cancel_n);
                }else {
                    isCancelClickMode = true;
                    ivCancel.setImageResource(R.mipmap.ic_cancel_p);
                    setEditMode();
                }
                // The listener is called after the icons change, whether cancel mode was just
                // turned on or off.
                onToolClickListener.onClickCancel(v);
                break;
            case R.id.iv_doodle_eraser:
                onToolClickListener.onClickEraser(v);
                break;
            case R.id.iv_doodle_exception:
                onToolClickListener.onClickException(v);
                break;
            case R.id.iv_doodle_isfold:
                Logger.i("展开收起");
                if(isOpen){
                    close();
                }else {
                    open();
                }

                break;
            case R.id.iv_doodle_paint:
                // Each paint click toggles edit mode, so two paint clicks return the icon to its
                // unpressed image.
                setEditMode();
                onToolClickListener.onClickPaint(v);
            default:
                break;
        }

    }

    /**
     * Flips isEditMode instead of setting it, so every caller toggles and none can force a
     * specific state.
     */
    private void setEditMode() {
        if(isEditMode){
            isEditMode = false;
            ivPaint.setImageResource(R.mipmap.ic_paint_n);
        }else {
            isEditMode = true;
            ivPaint.setImageResource(R.mipmap.ic_paint_p);

        }
    }

    public interface OnToolClickListener{
        void onClickBack(View v);
        void onClickCancel(View v);
        void onClickEraser(View v);
        void onClickException(View v);

        void onClickPaint(View v);
    }
}
