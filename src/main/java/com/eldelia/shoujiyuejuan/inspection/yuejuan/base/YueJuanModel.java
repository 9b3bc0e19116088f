/*
 * Each builder starts either from a fresh baseParams map or from another builder (detail, then
 * paper, then rating) and adds its own keys. A change to a lower layer therefore reaches every
 * request built on it. A field read before the update call that sets it is sent as null.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.base;

import android.os.Bundle;

import com.eldelia.shoujiyuejuan.common.User;
import com.eldelia.shoujiyuejuan.data.bean.HomeQueryBean2;
import com.eldelia.shoujiyuejuan.data.bean.UserInfo;
import com.eldelia.shoujiyuejuan.data.bean.yuejuan.BaseYueJuanBean;
import com.eldelia.shoujiyuejuan.data.bean.yuejuan.Detailed;
import com.eldelia.shoujiyuejuan.data.bean.yuejuan.HistoryListBean;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.bean.MarkingTeaListBean;
import com.eldelia.skmvp.network.utils.StringMap;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 阅卷请求参数：由 intent、小题详细和当前试卷逐步填入，各接口的参数同 RequestCenter
 */
public class YueJuanModel implements YueJuanContract.M {
    /**
     * Most of these come from setIntentData. teacherGroup and both thresholds come from
     * updateDetailParams; rowId, teapos and examcode come from updateSubmitParams; pantS comes
     * only from the history overload.
     */
    protected String guId, subId, teaCode, dbServer, dbName, teacherGroup, yueJuanMode, choiceName,
            teapos, rowId, pantS = "1.0", teaFaZhi, teaFaZhi2, filePath, examcode, picstoreflag;
    /**
     * Read once in setIntentData. baseParams dereferences it, so with no stored login every
     * builder throws NullPointerException.
     */
    protected UserInfo.ContentBean user;
    private String redisIp, storeSign, imgcut;
    // 回评筛选：起止时间、起止分数，"-1" 为不限
    private String sTime = "-1", eTime = "-1", sScore = "-1", eScore = "-1";

    @Override
    public void setIntentData(Bundle bundle) {
        // Both parcelables must be present; a missing one causes a NullPointerException just
        // below.
        MarkingTeaListBean.ContentBean m = bundle.getParcelable("MarkingTeaBean");
        HomeQueryBean2.ContentBean.DataBean d = bundle.getParcelable("HomeQueryBean2");
        user = User.getUserInfo();
        subId = String.valueOf(m.getSubId());
        teaCode = m.getTeaCode();
        choiceName = m.getChoiceName();
        // Example: "双评" gives "2", "三评" gives "3", and any other type, or null, gives "1".
        yueJuanMode = "三评".equals(m.getTeaType()) ? "3" : "双评".equals(m.getTeaType()) ? "2" : "1";
        guId = d.getGuid();
        picstoreflag = d.getPicstoreflag();
        storeSign = d.getStoreSign();
        dbServer = bundle.getString("dbServer");
        dbName = bundle.getString("dbName");
        filePath = bundle.getString("filePath");
        redisIp = bundle.getString("redisIp");
    }

    // 各接口共有的参数（即 TeachRoleTerm 的参数）
    private StringMap baseParams() {
        // A new map is made on every call, so keys added for one endpoint never leak into another.
        StringMap params = new StringMap();
        params.put("guId", guId);
        params.put("userCode", user.getUserCode());
        params.put("subId", subId);
        params.put("teaCode", teaCode);
        params.put("dbServer", dbServer);
        params.put("dbName", dbName);
        params.put("choiceName", choiceName);
        params.put("token", user.getToken());
        return params;
    }

    @Override
    public StringMap getTeacherTaskParamMap() {
        return baseParams();
    }

    @Override
    public StringMap getDetailedParamMap() {
        StringMap params = baseParams();
        params.put("picstoreflag", picstoreflag);
        params.put("redisIp", redisIp);
        return params;
    }

    @Override
    public StringMap getPaperParamMap(String teacherGroup) {
        // Built on the detail map, so a paper request also carries picstoreflag and redisIp.
        StringMap params = getDetailedParamMap();
        params.put("teacherGroup", teacherGroup);
        params.put("getMode", yueJuanMode);
        return params;
    }

    @Override
    public StringMap getPaperImgParamMap(String picName) {
        StringMap params = baseParams();
        // examcode and imgcut stay null until updateSubmitParams has run.
        params.put("examcode", examcode);
        params.put("picName", picName);
        params.put("filePath", filePath);
        params.put("imgcut", imgcut);
        params.put("picstoreflag", picstoreflag);
        params.put("storeSign", storeSign);
        return params;
    }

    @Override
    public StringMap getHistoryParamMap(int page) {
        StringMap params = baseParams();
        params.put("pageNum", String.valueOf(page));
        // Pages are fixed at 20 rows; page is sent as its decimal string.
        params.put("pageSize", "20");
        params.put("sTime", sTime);
        params.put("eTime", eTime);
        params.put("sScore", sScore);
        params.put("eScore", eScore);
        return params;
    }

    @Override
    public StringMap getRatingParamMap(String scores, String detailScore, boolean isHui) {
        // Uses the stored teacherGroup from updateDetailParams, not a caller-supplied value, so
        // the detail must be loaded before scoring.
        StringMap params = getPaperParamMap(teacherGroup);
        params.put("userName", user.getUserName());
        params.put("teapos", teapos);
        params.put("Id", rowId);
        params.put("scores", scores);
        params.put("detailScore", detailScore);
        params.put("pantS", pantS);
        params.put("teaFaZhi", teaFaZhi);
        params.put("teaFaZhi2", teaFaZhi2);
        params.put("huipFlag", isHui ? "1" : "0");
        params.put("filePath", filePath);
        params.put("examcode", examcode);
        return params;
    }

    @Override
    public Map<String, RequestBody> getRatingParamMap(String scores, String detailScore, boolean isHui, List<String> imgPaths) {
        Map<String, RequestBody> parts = new HashMap<>();
        for (Map.Entry<String, String> e : getRatingParamMap(scores, detailScore, isHui).entrySet()) {
            // Every text field becomes a text/plain part; the HashMap keeps no order among parts.
            parts.put(e.getKey(), RequestBody.create(MediaType.parse("text/plain"), e.getValue()));
        }
        // 每页批注图一个文件 file0..fileN
        for (int i = 0; i < imgPaths.size(); i++) {
            // Two paths give parts file0 and file1, each holding that file's bytes typed as
            // image/png.
            parts.put("file" + i, RequestBody.create(MediaType.parse("image/png"), new File(imgPaths.get(i))));
        }
        return parts;
    }

    @Override
    public StringMap getSafeExitParamMap(boolean isOnline) {
        StringMap params = baseParams();
        params.put("Id", rowId);
        params.put("teapos", teapos);
        params.put("teacherGroup", teacherGroup);
        params.put("getMode", yueJuanMode);
        // The reverse of the rating map's flag: isOnline true sends "0", false sends "1".
        params.put("huipFlag", isOnline ? "0" : "1");
        params.put("redisIp", redisIp);
        return params;
    }

    @Override
    public StringMap getResidueParams() {
        StringMap params = baseParams();
        params.put("teacherGroup", teacherGroup);
        return params;
    }

    @Override
    public StringMap getErrorPaperParamMap() {
        StringMap params = baseParams();
        params.put("teapos", teapos);
        params.put("Id", rowId);
        params.put("redisIp", redisIp);
        params.put("getMode", yueJuanMode);
        return params;
    }

    @Override
    public String[] getFilterParams() {
        // The order matches updateFilterParams: start time, end time, start score, end score.
        return new String[]{sTime, eTime, sScore, eScore};
    }

    // teapos 为 "0" 时本题已阅完
    @Override
    public boolean checkTeapos() {
        // A null teapos, before any paper is loaded, returns false.
        return "0".equals(teapos);
    }

    // 图片由 presenter 取得，模型不存图片地址
    @Override
    public List<String> getImgUrlList() {
        return null;
    }

    @Override
    public void updateSubmitParams(BaseYueJuanBean bean) {
        rowId = bean.getId();
        teapos = bean.getTeapos();
        examcode = bean.getExamcode();
        imgcut = bean.getImgcut();
    }

    @Override
    public void updateSubmitParams(HistoryListBean.ContentBean.DataBean bean) {
        // Sets the shared fields first. It then overwrites imgcut from the history getter and sets
        // pantS, which the other overload never touches.
        updateSubmitParams((BaseYueJuanBean) bean);
        imgcut = bean.getImgCut();
        pantS = bean.getTeaSuoFang();
    }

    @Override
    public void updateDetailParams(Detailed.ContentBean bean) {
        teacherGroup = bean.getTeacherGroup();
        teaFaZhi = bean.getTeaFaZhi();
        teaFaZhi2 = bean.getTeaFaZhi2();
    }

    @Override
    public void updateFilterParams(String sTime, String eTime, String sScore, String eScore) {
        this.sTime = sTime;
        this.eTime = eTime;
        this.sScore = sScore;
        this.eScore = eScore;
    }

    @Override
    public void resetFilter() {
        // Restores the field defaults, so the next history page is requested with all four bounds
        // at "-1".
        updateFilterParams("-1", "-1", "-1", "-1");
    }
}
