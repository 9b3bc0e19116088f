/*
 * Builds the form parameter maps for the two teacher-task requests. Each map mixes fields of the
 * logged-in user, read through User.getUserInfo(), with fields of the selected item or the chosen
 * role. Each call creates a new StringMap and keeps no state between calls.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment.task;

import com.eldelia.shoujiyuejuan.common.User;
import com.eldelia.shoujiyuejuan.data.bean.HomeQueryBean2;
import com.eldelia.shoujiyuejuan.data.bean.UserInfo;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.bean.TeacherRoleBean;
import com.eldelia.skmvp.network.utils.StringMap;

import javax.inject.Inject;

public class TeaTaskModel implements TeaTaskContract.M {


    @Inject
    public TeaTaskModel() {
    }


    @Override
    public StringMap getTeacherInfoParams(HomeQueryBean2.ContentBean.DataBean parData) {
        UserInfo.ContentBean userInfo = User.getUserInfo();
        StringMap params = new StringMap();
        params.put("userCode", userInfo.getUserCode());
        // userType goes through String.valueOf, so a value of 2 is sent as "2".
        params.put("userType", String.valueOf(userInfo.getUserType()));
        params.put("itemTeachRoleId", userInfo.getItemTeachRoleId());
        // guId, dbServer and dbName from the selected item are sent here and again in the
        // subject-list request, so both queries target the same item.
        params.put("guId", parData.getGuid());
        params.put("dbServer", parData.getDbServer());
        params.put("dbName", parData.getDbName());
        params.put("type", parData.getType());
        params.put("token", userInfo.getToken());
        return params;
    }

    @Override
    public StringMap getSubListParams(String guId, String dbServer, String dbName, TeacherRoleBean.ContentBean tInfo) {
        UserInfo.ContentBean userInfo = User.getUserInfo();
        StringMap params = new StringMap();
        params.put("userCode", userInfo.getUserCode());
        // xkSchId is sent only with the subject list, while itemTeachRoleId and type go only with
        // the role request.
        params.put("xkSchId", userInfo.getXkSchId());
        // The role fields come from the first role that the role request returned.
        params.put("teachRole", tInfo.getTeacherRole());
        params.put("teachRoleId", tInfo.getTeacherRoleId());
        params.put("token", userInfo.getToken());
        params.put("guId", guId);
        params.put("dbServer", dbServer);
        params.put("dbName", dbName);
        return params;
    }

}
