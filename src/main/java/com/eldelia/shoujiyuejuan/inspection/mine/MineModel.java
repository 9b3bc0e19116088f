/*
 * Model for the profile screen. It reads the logged-in user from User.getUserInfo on every call
 * and caches nothing. getUserName gives null when no user is stored.
 */
package com.eldelia.shoujiyuejuan.inspection.mine;

import android.text.TextUtils;

import com.eldelia.shoujiyuejuan.common.User;
import com.eldelia.shoujiyuejuan.data.bean.UserInfo;
import com.eldelia.skmvp.network.utils.StringMap;

import javax.inject.Inject;

/**
 * @packgename: com.eldelia.shoujiyuejuan.inspection.mine
 * @describe: 我的的Model实现类
 */
public class MineModel implements MineContract.M {

    @Inject
    public MineModel() {
    }

    @Override
    public StringMap getMineMap() {
        UserInfo.ContentBean user = User.getUserInfo();
        // A missing user, user code or token gives null. The user name may still be empty or null
        // and is sent as it is.
        if (user == null || TextUtils.isEmpty(user.getUserCode()) || TextUtils.isEmpty(user.getToken())) {
            return null;
        }
        StringMap map = new StringMap();
        map.put("userCode", user.getUserCode());
        map.put("userName", user.getUserName());
        map.put("token", user.getToken());
        return map;
    }

    /**
     * 逗号分隔的班级、学科列表改为顿号分隔，null显示为空
     */
    @Override
    public String parseMineStr(String str) {
        return str == null ? "" : str.replace(",", "、");
    }

    @Override
    public String getUserName() {
        UserInfo.ContentBean user = User.getUserInfo();
        return user == null ? null : user.getUserName();
    }
}
