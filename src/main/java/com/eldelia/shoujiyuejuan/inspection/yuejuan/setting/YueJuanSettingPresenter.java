/*
 * Keeps the list of quick-score buttons for the marking settings screen. initSetData reads saved
 * settings from a Bundle, builds the buttons from the full score and step, and marks earlier
 * picks; setOftenItem toggles a pick; saveConfig packs picked and unpicked labels plus the step
 * into a Bundle for the view and EventBus. Each button is a StringMap with a "fen_bt" label and a
 * "checked" flag of "0" or "1". initSetData must run before updateOftenDataList, setOftenItem or
 * getOftenList, since it creates the list.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.setting;

import android.os.Bundle;

import com.orhanobut.logger.Logger;
import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.common.utils.SPUtils;
import com.eldelia.skmvp.mvp.presenter.BasePresenter;
import com.eldelia.skmvp.network.utils.StringMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YueJuanSettingPresenter extends BasePresenter<YueJuanSettingContract.V, YueJuanSettingContract.M>
        implements YueJuanSettingContract.P {

    /*** 自动提交评语*/
    private boolean isAutoSubmit;
    /**
     * The default of 15 stands only until initSetData overwrites it from the Bundle.
     */
    private float scoreFull = 15f;
    private boolean isVertical;
    /***分值偏移**/
    private float scoreOffset = 1f;
    /**打分模式*/
    private int scoreMode;
    /**
     * Null until initSetData or saveConfig creates it.
     */
    private List<StringMap> oftenDataList;

    @Inject
    public YueJuanSettingPresenter(YueJuanSettingContract.V view, YueJuanSettingContract.M model) {
        super(view, model);
    }

    @Override
    public void registEvent() {
        // The guard keeps a repeat call from registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void initSetData(Bundle bundleParams) {
        scoreFull = bundleParams.getFloat("scoreFull");
        scoreOffset = bundleParams.getFloat("scoreOffset");
        isAutoSubmit = bundleParams.getBoolean("isAutoSubmit",false);
        // The view gets these flags straight from the Bundle; only isAutoSubmit is kept in a
        // field.
        mView.setViewsStatus(isAutoSubmit, bundleParams.getInt("clickModePosition"),
                bundleParams.getBoolean("putong_rb"),
                bundleParams.getBoolean("isLeiJia"),
                bundleParams.getBoolean("isArrangeVertical"),
                bundleParams.getBoolean("isClickScoreMode"));

        // Labels picked earlier, e.g. ["2","5"]; the key must be present, since size() is called
        // on the result.
        ArrayList<String> stripList = bundleParams.getStringArrayList("stripList");
        Logger.i(stripList.size()
                +stripList.toString()+scoreFull+" "+scoreOffset);
        // The list is built only once; on a later call the existing entries keep their flags and
        // matches are only added.
        if(oftenDataList==null){
            oftenDataList=new ArrayList<>();
            updateOftenDataList(scoreOffset);
        }
        // Each entry whose label equals a saved label gets "1"; with stripList ["2","5"] and step
        // 1, entries "2" and "5" are marked. Nothing is reset to "0" here.
        if(!stripList.isEmpty()){
            for (int i = 0; i < oftenDataList.size(); i++) {
                for (int j = 0; j < stripList.size(); j++) {
                    if(Objects.equals(oftenDataList.get(i).get("fen_bt"), stripList.get(j))){
                        oftenDataList.get(i).put("checked", "1");
                        break;
                    }
                }
            }
        }
        mView.showOftenScoreStrip(oftenDataList);
        mView.showOffsetScore(scoreOffset);
    }

    @Override
    public void updateOftenDataList(float offset) {
        // The new step replaces the field, so a later saveConfig reports it.
        if(offset!=scoreOffset){
            scoreOffset = offset;
        }

        // Clearing in place keeps the same list object, so anyone holding it from getOftenList
        // sees the rebuild.
        if(!oftenDataList.isEmpty()){
            oftenDataList.clear();
        }

        // Labels run from 0 upward by the step while below scoreFull: full 15 and step 1 give "0"
        // to "14", step 0.5 gives "0","0.5","1" and so on to "14.5". The step must be positive for
        // the loop to end. replace drops the ".0" that Java prints for whole floats, so 3.0f shows
        // as "3".
        for (float i = 0; i < this.scoreFull; i += scoreOffset) {
            StringMap map = new StringMap();
            map.put("fen_bt", String.valueOf(i).replace(".0",""));
            map.put("checked", "0");
            oftenDataList.add(map);
        }
        //放入满分数据
        StringMap map = new StringMap();
        // Added after the loop because the loop stops below scoreFull; full 15 with step 1 gives
        // 16 entries ending in "15".
        map.put("fen_bt", String.valueOf(scoreFull).replace(".0",""));
        map.put("checked", "0");
        oftenDataList.add(map);

    }

    @Override
    public void saveConfig(){
        ArrayList<String> stripList = new ArrayList<>();
        ArrayList<String> stripNoList = new ArrayList<>();
        // Lets saveConfig run before initSetData, yielding two empty lists.
        if(oftenDataList==null){
            oftenDataList = new ArrayList<>();
        }
        // Entries flagged "1" go to stripList and those flagged "0" to stripNoList, both in list
        // order; an entry with a null flag lands in neither.
        for (int i = 0; i < oftenDataList.size(); i++) {
            if(oftenDataList.get(i).get("checked")!=null && oftenDataList.get(i).get("checked").equals("1")){
                stripList.add(oftenDataList.get(i).get("fen_bt"));
            }
        }
        for (int i = 0; i < oftenDataList.size(); i++) {
            if(oftenDataList.get(i).get("checked")!=null && oftenDataList.get(i).get("checked").equals("0")){
                stripNoList.add(oftenDataList.get(i).get("fen_bt"));
            }
        }
        Bundle bundle = new Bundle();
        // Uses the same "stripList" and "scoreOffset" keys that initSetData reads, so this Bundle
        // can seed a later session.
        bundle.putStringArrayList("stripList", stripList);
        bundle.putStringArrayList("stripNoList", stripNoList);
        bundle.putFloat("scoreOffset", scoreOffset);
        mView.setBundleParams(bundle);
        //设置自定义的常用分值
        EventBus.getDefault().post(bundle);
    }

    @Override
    public void setOftenItem(int position) {
        // Changes only the data; the caller must refresh the view. The position must be a valid
        // index or get throws. Any non-null flag other than "0" becomes "0"; a null flag is left
        // alone.
        StringMap item = oftenDataList.get(position);
        if(item.get("checked")!=null) {
            if (item.get("checked").equals("0")) {
                item.put("checked","1");
            } else {
                item.put("checked","0");
            }
        }
    }

    @Override
    public List<StringMap> getOftenList() {
        // Returns the field itself, not a copy, so holders see every toggle and rebuild.
        return oftenDataList;
    }

    @Override
    public void saveOrientation(int orientation) {
        // Stores true under "is_vertical" only when the id equals the vertical radio button's id;
        // any other id stores false.
        SPUtils.saveBoolean(mView.getContext(),"is_vertical",R.id.rb_setting_vertical==orientation);
    }

    /**
     * Empty handler that gives EventBus the subscriber method that register needs; once
     * registered, it gets posted Bundles on the main thread, including the one saveConfig posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Bundle bundle){
    }

}
