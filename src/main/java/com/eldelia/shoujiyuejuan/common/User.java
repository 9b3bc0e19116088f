/*
 * Keeps one process-wide current user in a holder class that starts as an empty ContentBean on
 * first use; setUserInfo replaces it and getUserInfo returns it.
 */
package com.eldelia.shoujiyuejuan.common;

import com.eldelia.shoujiyuejuan.data.bean.UserInfo;

public class User {

    private static final class UserHolder {
        private static UserInfo.ContentBean userInfo = new UserInfo.ContentBean();
    }

    public static void setUserInfo(UserInfo.ContentBean userInfo){
        UserHolder.userInfo = userInfo;
    }

    public static UserInfo.ContentBean getUserInfo(){
        return UserHolder.userInfo;
    }
}
