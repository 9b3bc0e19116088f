/*
 * Adds a fixed bottom offset in pixels to every list item, including the last.
 */
package com.eldelia.shoujiyuejuan.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves space px below every item of a list.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // RecyclerView zeroes outRect before this call, so the other sides stay zero.
        outRect.bottom = space;
    }
}
