/*
 * Supplies the logged-in user's data to the report presenter: the form map for the list request,
 * the page title and the query string for one item. getTitle both reads and rewrites the user's
 * menu flag to "1" or "2", and getUrl sends that flag as typeflag. getUrl turns every "=" inside a
 * value into "@" before appending it.
 */
package com.eldelia.shoujiyuejuan.inspection.condition;

import com.orhanobut.logger.Logger;
import com.eldelia.shoujiyuejuan.common.Config;
import com.eldelia.shoujiyuejuan.common.Constant;
import com.eldelia.shoujiyuejuan.common.User;
import com.eldelia.shoujiyuejuan.data.bean.ConditionReport;
import com.eldelia.shoujiyuejuan.data.bean.UserInfo;
import com.eldelia.skmvp.network.utils.StringMap;

import javax.inject.Inject;

public class ConditionModel implements ConditionContract.M {
    @Inject
    public ConditionModel() {
    }

    @Override
    public StringMap getMap() {
        // The user info is used with no null check, so this needs a logged-in user.
        UserInfo.ContentBean user = User.getUserInfo();
        StringMap params = new StringMap();
        // These values go in as they are, without the "=" to "@" change that getUrl applies.
        params.put("userCode", user.getUserCode());
        params.put("userName", user.getUserName());
        params.put("itemTeachRoleId", user.getItemTeachRoleId());
        params.put("xkSchId", user.getXkSchId());
        params.put("token", user.getToken());
        return params;
    }

    @Override
    public String getUrl(ConditionReport.ContentBean bean) {
        UserInfo.ContentBean user = User.getUserInfo();
        StringBuilder param = new StringBuilder();
        //是讲评还是学情分析
        if ("1".equals(user.getMenuflag())) {
            param.append(Constant.H5_XQFX_JCFX);
        }else {
            param.append(Constant.H5_JP_CJD);
        }
        String url = Config.BASE_URL;
        String suffix = "/";
        // Drops one trailing slash from the base URL, e.g. "x/" becomes "x"; a base ending in "//"
        // keeps one slash.
        if (Config.BASE_URL.endsWith(suffix)) {
            url = Config.BASE_URL.substring(0, Config.BASE_URL.length() - 1);
        }
        // No separator is added between the prefix and "url=", and each value's "=" becomes "@",
        // so a value "ab==" is sent as "ab@@".
        param.append("url=").append(url.replace("=", "@"));

        param.append("&guId=").append(bean.getGuId().replace("=", "@"));
        param.append("&userCode=").append(user.getUserCode().replace("=", "@"));
        param.append("&dbName=").append(bean.getDbName().replace("=", "@"));
        Logger.e("参数dbName："+bean.getDbName().replace("=", "@"));
        param.append("&reportDbServer=").append(bean.getReportDbServer().replace("=", "@"));
        param.append("&reportDbName=").append(bean.getReportDbName().replace("=", "@"));
        param.append("&dbServer=").append(bean.getDbServer().replace("=", "@"));
        param.append("&token=").append(user.getToken().replace("=", "@"));
        param.append("&itemTeachRoleId=").append(user.getItemTeachRoleId().replace("=", "@"));
        param.append("&type=").append(bean.getType().replace("=", "@"));
        Logger.e("角色："+ user.getMenuflag());
        //menuflag 类型 1：学情分析 2：讲评
        param.append("&typeflag=").append(user.getMenuflag().replace("=", "@"));
        Logger.e("类型："+ user.getMenuflag());
        param.append("&storage=").append(bean.getPicstoreflag().replace("=", "@"));
        param.append("&xkSchId=").append(user.getXkSchId().replace("=", "@"));
        param.append("&itemName=").append(bean.getItemName().replace("=", "@"));
        param.append("&rankingflag=").append(bean.getRankingflag().replace("=", "@"));
        // A null rankroleIdList falls back to the user's itemTeachRoleId, which is appended
        // without the "=" to "@" change.
        param.append("&rankroleIdList=").append(bean.getRankroleIdList() == null ? User.getUserInfo().getItemTeachRoleId() : bean.getRankroleIdList().replace("=", "@"));
        param.append("&SummarySign=").append(bean.getSummarySign().replace("=", "@"));
        param.append("&itemFlag=").append(bean.getItemflag().replace("=", "@"));
        param.append("&storeSign=").append(bean.getStoreSign().replace("=", "@"));
        return param.toString();
    }

    @Override
    public String getTitle() {
        UserInfo.ContentBean user = User.getUserInfo();
        //是讲评还是学情分析
        if ("1".equals(user.getMenuflag())) {
            user.setMenuflag("1");
            return "学情分析";
        }else {
            user.setMenuflag("2");
            return "讲评";
        }
    }


}
