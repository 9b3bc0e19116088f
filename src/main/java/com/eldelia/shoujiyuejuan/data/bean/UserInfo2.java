/*
 * Plain holder for twelve user fields, of which eleven are strings and userType is an int, with
 * one getter and setter per field and a toString that prints them all. It does not extend BaseBean
 * and is not Parcelable, so it cannot be written to a Parcel as it stands.
 */
package com.eldelia.shoujiyuejuan.data.bean;

public class UserInfo2 {

    private String userCode;
    private String userName;
    private String xkSchId;
    private String lkSchId;
    private String token;
    /**
     * The only primitive field, so it reads 0 when never set, while every other field reads null.
     */
    private int userType;
    private String userRole;
    private String lkuserRole;
    private String userRoleId;
    private String lkuserRoleId;
    private String itemTeachRoleId;
    private String menuflag;

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getXkSchId() {
        return xkSchId;
    }

    public void setXkSchId(String xkSchId) {
        this.xkSchId = xkSchId;
    }

    public String getLkSchId() {
        return lkSchId;
    }

    public void setLkSchId(String lkSchId) {
        this.lkSchId = lkSchId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public String getLkuserRole() {
        return lkuserRole;
    }

    public void setLkuserRole(String lkuserRole) {
        this.lkuserRole = lkuserRole;
    }

    public String getUserRoleId() {
        return userRoleId;
    }

    public void setUserRoleId(String userRoleId) {
        this.userRoleId = userRoleId;
    }

    public String getLkuserRoleId() {
        return lkuserRoleId;
    }

    public void setLkuserRoleId(String lkuserRoleId) {
        this.lkuserRoleId = lkuserRoleId;
    }

    public String getItemTeachRoleId() {
        return itemTeachRoleId;
    }

    public void setItemTeachRoleId(String itemTeachRoleId) {
        this.itemTeachRoleId = itemTeachRoleId;
    }

    public String getMenuflag() {
        return menuflag;
    }

    public void setMenuflag(String menuflag) {
        this.menuflag = menuflag;
    }

    @Override
    public String toString() {
        return "UserInfo2{" +
                "userCode='" + userCode + '\'' +
                ", userName='" + userName + '\'' +
                ", xkSchId='" + xkSchId + '\'' +
                ", lkSchId='" + lkSchId + '\'' +
                ", token='" + token + '\'' +
                ", userType=" + userType +
                ", userRole='" + userRole + '\'' +
                ", lkuserRole='" + lkuserRole + '\'' +
                ", userRoleId='" + userRoleId + '\'' +
                ", lkuserRoleId='" + lkuserRoleId + '\'' +
                ", itemTeachRoleId='" + itemTeachRoleId + '\'' +
                ", menuflag='" + menuflag + '\'' +
                '}';
    }
}
