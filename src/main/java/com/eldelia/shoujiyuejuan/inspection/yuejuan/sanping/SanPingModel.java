/*
 * Assembles the form parameters for a san ping score submission. It combines session fields
 * inherited from BaseYuJuanModel with the scores the caller passes in.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.sanping;

import com.eldelia.shoujiyuejuan.inspection.yuejuan.base.BaseYuJuanModel;
import com.eldelia.skmvp.network.utils.StringMap;

import javax.inject.Inject;

public class SanPingModel extends BaseYuJuanModel implements SanPingContract.M {
    /**
     * The no-argument injectable constructor lets SanPingModel_Factory create the model with
     * nothing to supply.
     */
    @Inject
    public SanPingModel() {
    }

    @Override
    public StringMap getSanPingParamMap(String scores, String detailScore, boolean isHui) {
        StringMap params = new StringMap();
        params.put("guId", guId);
        params.put("userCode", user.getUserCode());
        params.put("subId", subId);
        params.put("teaCode", teaCode);
        params.put("dbServer", dbServer);
        params.put("dbName", dbName);
        params.put("teacherGroup", teacherGroup);
        params.put("getMode", yueJuanMode);
        params.put("choiceName", choiceName);
        params.put("token", user.getToken());
        params.put("userName", user.getUserName());
        params.put("teapos", teapos);
        params.put("Id", rowId);
        params.put("scores", scores);
        params.put("detailScore", detailScore);
        params.put("pantS", pantS);
        params.put("teaFaZhi", teaFaZhi);
        params.put("teaFaZhi2", teaFaZhi2);
        // For example, isHui true sends huipFlag "1" and false sends "0".
        params.put("huipFlag", isHui ? "1" : "0");
        params.put("filePath", filePath);
        params.put("examcode", examcode);
        params.put("picstoreflag", picstoreflag);
        return params;
    }
}
