/*
 * Grid adapter over Classify items: each cell shows the item's name, with a selected or unselected
 * frame depending on isChecked. The list is kept by reference, so changes made to it elsewhere
 * appear once the adapter is notified.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.fucha;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.data.bean.yuejuan.Classify;

import java.util.List;

/**
 * Teacher names in the re-check filter grid; a checked name shows the selected box.
 */
public class GradeAdapter extends BaseAdapter {

    private List<Classify> list;
    private Context context;

    public GradeAdapter(List<Classify> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is. Text and background are both reset below, so nothing
        // from the old item remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grade, parent, false);
        }
        TextView name = (TextView) convertView;
        Classify classify = list.get(position);
        name.setText(classify.getName());
        name.setBackgroundResource(classify.isChecked() ? R.drawable.bt_rect_select_e : R.drawable.bt_rect_unselect_e);
        return convertView;
    }
}
