/*
 * Builds the request form for the tea user list from nine caller-supplied values plus userCode,
 * xkSchId, teachRoleId and token taken from the stored user info. It keeps no state, and its empty
 * @Inject constructor lets Dagger create it.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.quality;

import com.eldelia.shoujiyuejuan.common.User;
import com.eldelia.shoujiyuejuan.data.bean.UserInfo;
import com.eldelia.skmvp.network.utils.StringMap;

import javax.inject.Inject;

public class QualityMonitorModel implements QualityMonitorContract.M {
    @Inject
    public QualityMonitorModel() {
    }

    @Override
    public StringMap getGetTeaUserListParams(String teaType, String type, String teaCode, String teaName, String subName, String subId, String guId, String dbServer, String dbName) {
        // User info is read on every call, so the form carries the token stored at request time;
        // if getUserInfo returns null, the getter calls below throw NullPointerException.
        UserInfo.ContentBean userBean = User.getUserInfo();
        StringMap stringMap = new StringMap();
        stringMap.put("userCode", userBean.getUserCode());
        stringMap.put("guId", guId);
        stringMap.put("teaCode", teaCode);
        stringMap.put("teaName", teaName);
        stringMap.put("subId", subId);
        stringMap.put("subName", subName);
        stringMap.put("dbServer", dbServer);
        stringMap.put("dbName", dbName);
        stringMap.put("type", type);
        stringMap.put("teaType", teaType);
        // These three entries come from the user record, not from the arguments, so callers cannot
        // override them.
        stringMap.put("xkSchId", userBean.getXkSchId());
        stringMap.put("teachRoleId", userBean.getItemTeachRoleId());
        stringMap.put("token", userBean.getToken());
        return stringMap;
    }
}
