/*
 * Shows a small popup below an anchor view and lets the user drag it around with a finger. The
 * window and its content are held in static fields, so repeated calls reuse one popup until it is
 * detached. Detaching, for example when the close button dismisses it, resets both fields so the
 * next call inflates a fresh one.
 */
package com.eldelia.shoujiyuejuan.commonview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import com.orhanobut.logger.Logger;
import com.eldelia.shoujiyuejuan.R;

public class PopTopView {


    /**
     * Static, so the window is shared while it is on screen and rebuilt once it has left the
     * window. Only the Context from the call that builds it is used to inflate it.
     */
    private static PopupWindow popTopWindow;
    private static View popupView;
    private OnPopTopListener onPopTopListener;


    interface OnPopTopListener {
        void onPreClick();

        void onNextClick();
    }

    public void setOnPopTopListener(OnPopTopListener onPopTopListener) {
        this.onPopTopListener = onPopTopListener;
    }

    /**
     * Builds the popup on first use or after it was detached, then shows it 50 px right of and 50
     * px below parentView's bottom-left corner.
     */
    public static void creatPopupWindow(Context context, View parentView) {
        if (popTopWindow == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            popupView = layoutInflater.inflate(R.layout.layout_poptop, null);
            popTopWindow = new PopupWindow(popupView);
            popupView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Removing the listener and nulling both statics makes the next
                    // creatPopupWindow call rebuild the popup from scratch.
                    v.removeOnAttachStateChangeListener(this);
                    popTopWindow = null;
                    popupView = null;
                }
            });
            // A PopupWindow built from a bare view has zero width and height. Measuring with spec
            // 0, which means unspecified, gives the content's preferred size, and that size is
            // then applied to the window.
            popTopWindow.getContentView().measure(0, 0);
            int measuredWidth = popTopWindow.getContentView().getMeasuredWidth();
            int measuredHeight = popTopWindow.getContentView().getMeasuredHeight();
            popTopWindow.setWidth(measuredWidth);
            popTopWindow.setHeight(measuredHeight);
            Logger.i(popupView.getWidth() + "_" + popupView.getHeight());
            Button btn_poptop_pre = popupView.findViewById(R.id.btn_poptop_pre);
            Button btn_poptop_next = popupView.findViewById(R.id.btn_poptop_next);
            Button btn_poptop_close = popupView.findViewById(R.id.btn_poptop_close);
            btn_poptop_close.setOnClickListener(v -> {
                popTopWindow.dismiss();
            });
        }
        popTopWindow.showAsDropDown(parentView, 50, 50);
        // Drag the popup with the finger
        popupView.setOnTouchListener(new View.OnTouchListener() {
            int orgX, orgY;
            int offsetX, offsetY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Records where inside the popup the finger landed.
                        orgX = (int) event.getX();
                        orgY = (int) event.getY();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // Keeps the grab point under the finger. For example, a press at x=20
                        // inside the popup followed by a move to raw x=300 places the window's
                        // left edge at 280. In the update call, -1 keeps the current size and true
                        // forces the change.
                        offsetX = (int) event.getRawX() - orgX;
                        offsetY = (int) event.getRawY() - orgY;
                        popTopWindow.update(offsetX, offsetY, -1, -1, true);
                        break;
                }
                // Consuming every event, including DOWN, is what makes the following MOVE events
                // reach this listener.
                return true;
            }
        });
    }


}
