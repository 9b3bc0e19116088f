/*
 * Holds the server's success code; isOk treats only the exact string "1" as success.
 */
package com.eldelia.shoujiyuejuan.base.bean;

/**
 * 类描述：服务器返回基类
 */
public class YyBaseBean {
    private String success;

    public boolean isOk() {
        return success.equals("1");
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
