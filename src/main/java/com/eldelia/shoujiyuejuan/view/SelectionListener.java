/*
 * Supplies an ISelectionListener for the doodle touch-gesture listener, receiving the doodle and
 * touch coordinates when an item is created, and the item and selected flag when selection
 * changes.
 */
package com.eldelia.shoujiyuejuan.view;

import com.eldelia.shoujiyuejuan.utils.doodle.DoodleOnTouchGestureListener;
import com.eldelia.shoujiyuejuan.utils.doodle.core.IDoodle;
import com.eldelia.shoujiyuejuan.utils.doodle.core.IDoodleSelectableItem;

public class SelectionListener implements DoodleOnTouchGestureListener.ISelectionListener {
    @Override
    public void onCreateSelectableItem(IDoodle doodle, float x, float y) {

    }

    @Override
    public void onSelectedItem(IDoodle doodle, IDoodleSelectableItem selectableItem, boolean selected) {

    }
}
