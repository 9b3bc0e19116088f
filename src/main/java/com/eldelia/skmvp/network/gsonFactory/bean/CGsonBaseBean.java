/*
 * Common reply fields; isOk is true only when success is exactly the string "1", and false for
 * null or any other value.
 */
package com.eldelia.skmvp.network.gsonFactory.bean;

/** 接口返回的公共部分，content由各子类自己声明 */
public class CGsonBaseBean {

    private String success;
    private String msg;

    public boolean isOk() {
        return "1".equals(success);
    }

    public String getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
