/*
 * Full-screen list of every score a marker can pick, from 0 to the full mark man_fen in steps of
 * bc_fen, in a vertical RecyclerView. Tapping a row shows its score in a toast. BindData uses
 * recyclerView, so initBindWidget must run before initSetData. Screen sizing is based on height
 * against a 360dp design.
 */
package com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanset;

import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldelia.basemodellibrary.Activity.BaseActivity;
import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.adapter.YueJuanSheZhiRecycleAdapter;
import com.eldelia.shoujiyuejuan.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.internal.CustomAdapt;

public class YueJuanGft extends BaseActivity implements View.OnClickListener, CustomAdapt {
    private RecyclerView recyclerView;
    private YueJuanSheZhiRecycleAdapter shezhiRecycleAdapter;
    private List<Map<String, String>> dataList;
    /**
     * Full mark; it is always appended as the last row, even when the steps do not land on it.
     */
    private float man_fen = 15f;
    /**
     * Step between listed scores. It must be positive, or the loop in BindData never ends.
     */
    private float bc_fen = 1;

    @Override
    public void initSetContentView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_yuejuan_gft);
    }

    @Override
    public void initBindWidget() {
        recyclerView = findViewById(R.id.recyclerview);
    }

    @Override
    public void initSetListener() {

    }

    @Override
    public void initSetData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new SpacesItemDecoration(0));
        recyclerView.setLayoutManager(layoutManager);
        BindData();

    }

    private void BindData() {
        dataList = new ArrayList<>();
        //从0分开始按bc_fen递增，满分单独追加
        for (float i = 0; i < man_fen; i = i + bc_fen) {
            Map<String, String> map = new HashMap<>();
            // String.valueOf(3.0f) gives "3.0", which is shown as "3"; a value such as "2.5" keeps
            // its decimal.
            map.put("fen_bt", String.valueOf(i).replace(".0", ""));
            map.put("checked", "0");
            dataList.add(map);
        }
        Map<String, String> map = new HashMap<>();
        map.put("fen_bt", String.valueOf(man_fen).replace(".0", ""));
        map.put("checked", "0");
        dataList.add(map);


        shezhiRecycleAdapter = new YueJuanSheZhiRecycleAdapter(this, dataList);
        recyclerView.setAdapter(shezhiRecycleAdapter);
        if (shezhiRecycleAdapter != null) {
            shezhiRecycleAdapter.setOnItemClickListener(new YueJuanSheZhiRecycleAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    // Reads from dataList, the same list passed to the adapter, so the clicked
                    // position indexes the same row.
                    String selectFen = dataList.get(position).get("fen_bt");
                    showToast(selectFen);
                }
            });
        }

    }


    @Override
    public void onClick(View view) {

    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 360;
    }
}
