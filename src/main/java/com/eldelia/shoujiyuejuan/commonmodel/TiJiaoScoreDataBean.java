/*
 * Plain data holder for one score submission, in which every value is a String except paths, which
 * is a list of strings. There are two ways to build it: the full constructor, which fills every
 * field but paths, or the empty constructor followed by setters. No getter or setter checks its
 * input, so null, empty or malformed text is stored and returned unchanged.
 */
package com.eldelia.shoujiyuejuan.commonmodel;

import java.util.List;

public class TiJiaoScoreDataBean {

    private String guId;
    private String userCode;
    private String subId;
    private String teaCode;
    private String dbServer;
    private String dbName;
    private String teacherGroup;
    private String getMode;
    private String choiceName;
    private String token;
    private String userName;
    private String teapos1;
    /**
     * Capitalized, unlike the other fields. The constructor parameter and setId use lower-case id,
     * so they assign it without this.
     */
    private String Id;
    //提交的大题分数
    private String scores;
    //提交的小题分数
    private String detailScore;
    //发送时间
    private String pantS;
    private String teaFaZhi;
    private String teaFaZhi2;
    //	默认为空，1为主任学习
    private String huipFlag;
    private String path;
    private String examcode;
    /**
     * The full constructor does not take this list, so it stays null unless setPaths is called.
     */
    private List<String> paths;

    /**
     * Leaves every field null; callers then fill only the values they need through the setters.
     */
    public TiJiaoScoreDataBean(){}

    /**
     * Assigns every field except paths, in declaration order. All 21 parameters are Strings, so
     * passing two arguments in swapped order still compiles and silently stores them in the wrong
     * fields.
     */
    public TiJiaoScoreDataBean(String guId, String userCode, String subId, String teaCode, String dbServer, String dbName, String teacherGroup, String getMode, String choiceName, String token, String userName, String teapos1, String id, String scores, String detailScore, String pantS, String teaFaZhi, String teaFaZhi2, String huipFlag, String path, String examcode) {
        this.guId = guId;
        this.userCode = userCode;
        this.subId = subId;
        this.teaCode = teaCode;
        this.dbServer = dbServer;
        this.dbName = dbName;
        this.teacherGroup = teacherGroup;
        this.getMode = getMode;
        this.choiceName = choiceName;
        this.token = token;
        this.userName = userName;
        this.teapos1 = teapos1;
        // The names differ only by case (Id versus id), so this plain assignment writes the field,
        // not the parameter.
        Id = id;
        this.scores = scores;
        this.detailScore = detailScore;
        this.pantS = pantS;
        this.teaFaZhi = teaFaZhi;
        this.teaFaZhi2 = teaFaZhi2;
        this.huipFlag = huipFlag;
        this.path = path;
        this.examcode = examcode;
    }

    public String getGuId() {
        return guId;
    }

    public void setGuId(String guId) {
        this.guId = guId;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getSubId() {
        return subId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public String getTeaCode() {
        return teaCode;
    }

    public void setTeaCode(String teaCode) {
        this.teaCode = teaCode;
    }

    public String getDbServer() {
        return dbServer;
    }

    public void setDbServer(String dbServer) {
        this.dbServer = dbServer;
    }

    public String getDbName() {
        return dbName;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public String getTeacherGroup() {
        return teacherGroup;
    }

    public void setTeacherGroup(String teacherGroup) {
        this.teacherGroup = teacherGroup;
    }

    public String getGetMode() {
        return getMode;
    }

    public void setGetMode(String getMode) {
        this.getMode = getMode;
    }

    public String getChoiceName() {
        return choiceName;
    }

    public void setChoiceName(String choiceName) {
        this.choiceName = choiceName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTeapos1() {
        return teapos1;
    }

    public void setTeapos1(String teapos1) {
        this.teapos1 = teapos1;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getScores() {
        return scores;
    }

    public void setScores(String scores) {
        this.scores = scores;
    }

    public String getDetailScore() {
        return detailScore;
    }

    public void setDetailScore(String detailScore) {
        this.detailScore = detailScore;
    }

    public String getPantS() {
        return pantS;
    }

    public void setPantS(String pantS) {
        this.pantS = pantS;
    }

    public String getTeaFaZhi() {
        return teaFaZhi;
    }

    public void setTeaFaZhi(String teaFaZhi) {
        this.teaFaZhi = teaFaZhi;
    }

    public String getTeaFaZhi2() {
        return teaFaZhi2;
    }

    public void setTeaFaZhi2(String teaFaZhi2) {
        this.teaFaZhi2 = teaFaZhi2;
    }

    public String getHuipFlag() {
        return huipFlag;
    }

    public void setHuipFlag(String huipFlag) {
        this.huipFlag = huipFlag;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getExamcode() {
        return examcode;
    }

    public void setExamcode(String examcode) {
        this.examcode = examcode;
    }

    public List<String> getPaths() {
        return paths;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list are visible through
     * getPaths.
     */
    public void setPaths(List<String> paths) {
        this.paths = paths;
    }

}
