/*
 * Builds the string parameters for one page of the exam list from the signed-in user's info, the
 * page number and typeflag.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment;

import com.eldelia.shoujiyuejuan.common.User;
import com.eldelia.shoujiyuejuan.data.bean.UserInfo;
import com.eldelia.skmvp.network.utils.StringMap;

import javax.inject.Inject;

public class ExamListModel implements ExamListContract.M{

    @Inject
    public ExamListModel() {
    }


    @Override
    public StringMap getMap(int page,int typeflag) {

        // Needs a signed-in user; if getUserInfo returned null, the first getter below would
        // throw.
        UserInfo.ContentBean userInfo = User.getUserInfo();
        StringMap stringMap = new StringMap();
        stringMap.put("userCode", userInfo.getUserCode());
        stringMap.put("userName", userInfo.getUserName());
        stringMap.put("itemTeachRoleId", userInfo.getItemTeachRoleId());
        // page is the 1-based number the presenter keeps, for example "2" after one load-more
        // following a refresh.
        stringMap.put("pageNum", String.valueOf(page));
        stringMap.put("pageSize", "10");
        stringMap.put("xkSchId",userInfo.getXkSchId());
        stringMap.put("typeflag", String.valueOf(typeflag));
        stringMap.put("token", userInfo.getToken());
        return stringMap;
    }
}
