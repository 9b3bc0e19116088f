/*
 * Builds the form fields for a feedback request from the signed-in user's code, name and token,
 * plus the typed text as remarks.
 */
package com.eldelia.shoujiyuejuan.inspection.mine.feedback;

import com.eldelia.shoujiyuejuan.common.User;
import com.eldelia.shoujiyuejuan.data.bean.UserInfo;
import com.eldelia.skmvp.network.utils.StringMap;

import javax.inject.Inject;

public class FeedbackModel implements FeedbackContract.M{

    @Inject
    public FeedbackModel() {

    }

    @Override
    public StringMap getData(String content) {
        // If User.getUserInfo returns null, the next line throws before any request is made.
        UserInfo.ContentBean userInfo = User.getUserInfo();
        StringMap map = new StringMap();
        map.put("userCode",userInfo.getUserCode());
        map.put("userName",userInfo.getUserName());
        map.put("remarks",content);
        map.put("token",userInfo.getToken());
        return map;
    }
}
