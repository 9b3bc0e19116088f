/*
 * Builds the form-field maps for the two marking-teacher requests from the stored user plus the
 * given subject, database and role values. Both maps carry the user code, ids, database fields,
 * role and token. The list map adds the teacher flag, the user's school id and the task type.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment;

import com.eldelia.shoujiyuejuan.common.User;
import com.eldelia.shoujiyuejuan.data.bean.UserInfo;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.bean.TeacherRoleBean;
import com.eldelia.skmvp.network.utils.StringMap;

import javax.inject.Inject;

public class SubTeaTaskModel implements SubTeaTaskContract.M {

    @Inject
    public SubTeaTaskModel() {
    }

    @Override
    public StringMap getMarkingTeaTypeListParams(String subId, String guId, String dbServer, String dbName, TeacherRoleBean.ContentBean role) {
        // Only the user code and token come from the stored user; every other field comes from the
        // arguments.
        UserInfo.ContentBean userInfo = User.getUserInfo();
        StringMap map = new StringMap();
        map.put("userCode", userInfo.getUserCode());
        map.put("guId", guId);
        map.put("subId", subId);
        map.put("dbServer", dbServer);
        map.put("dbName", dbName);
        // role is dereferenced here, so it must not be null, and both its role name and role id
        // are sent.
        map.put("teachRole", role.getTeacherRole());
        map.put("teachRoleId", role.getTeacherRoleId());
        map.put("token", userInfo.getToken());
        return map;
    }

    @Override
    public StringMap getMarkingTeaListParams(String type, String teaFlag, String subId, String guId, String dbServer, String dbName, TeacherRoleBean.ContentBean role) {
        UserInfo.ContentBean userInfo = User.getUserInfo();
        // With no stored user this returns null rather than a map, so a caller has to check the
        // result before posting it.
        if (userInfo == null) {
            return null;
        }
        StringMap map = new StringMap();
        map.put("userCode", userInfo.getUserCode());
        map.put("guId", guId);
        map.put("subId", subId);
        map.put("dbServer", dbServer);
        map.put("dbName", dbName);
        map.put("teachRole", role.getTeacherRole());
        map.put("teachRoleId", role.getTeacherRoleId());
        map.put("token", userInfo.getToken());
        map.put("teaflag", teaFlag);
        map.put("xkSchId", userInfo.getXkSchId());
        map.put("type", type);
        return map;
    }

}
