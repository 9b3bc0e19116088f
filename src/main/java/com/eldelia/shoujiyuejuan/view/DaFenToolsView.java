/*
 * Hosts three buttons inflated from a layout and forwards their clicks, by view id, to one
 * OnDaFenClickListener supplied by the owner. The listener must be set before the first click,
 * because onClick calls it directly.
 */
package com.eldelia.shoujiyuejuan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.eldelia.shoujiyuejuan.R;

public class DaFenToolsView extends LinearLayout implements View.OnClickListener{

    private final Button btnLingfen;
    private final Button btnClear;
    private final Button btnSubmit;

    private OnDaFenClickListener onDaFenClickListener;


    public DaFenToolsView(Context context) {
        this(context,null);
    }

    public DaFenToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as root attaches the layout's children directly, so the
        // findViewById calls below can reach the buttons.
        LayoutInflater.from(context).inflate(R.layout.layout_dafen_tools,this);
        btnLingfen = this.findViewById(R.id.btn_dafen_lingfen);
        btnClear = this.findViewById(R.id.btn_dafen_clear);
        btnSubmit = this.findViewById(R.id.btn_dafen_submit);

        btnLingfen.setOnClickListener(this);
        btnClear.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

    }

    public void setOnDaFenClickListener(OnDaFenClickListener onDaFenClickListener){
        this.onDaFenClickListener = onDaFenClickListener;
    }


    @Override
    public void onClick(View v) {

        // Routes each click by the button's id and passes the clicked view on to the listener. Any
        // other id falls to default and is ignored.
        switch (v.getId()){
            case R.id.btn_dafen_clear:
                onDaFenClickListener.onClickClear(v);
                break;
            case R.id.btn_dafen_lingfen:
                onDaFenClickListener.onClickLingFen(v);
                break;
            case R.id.btn_dafen_submit:
                onDaFenClickListener.onClickSubmit(v);
                break;
            default:
                break;
        }
    }




    /**
     * One implementation receives the callbacks for all three buttons.
     */
    public interface OnDaFenClickListener{
        void onClickLingFen(View v);
        void onClickSubmit(View v);
        void onClickClear(View v);
    }
}
