/*
 * Plain bean for one row of the marking-teacher list: a teacher name, read and total counts, and
 * for flagged rows a number and a time. tag picks which row type MarkingTeaAdapter uses. Allnum
 * and Ynum are kept as strings, and the adapter parses them as integers when it binds a row.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.bean;

public class MarkingDataBean {

    private int tag = 0;//标记是第一个还是第二个 0是第一个
    private String teaName;
    private String topicflag;
    /**
     * Text counts. The adapter requires both to parse as integers for the progress row.
     */
    private String Allnum;
    private String Ynum;

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getTeaName() {
        return teaName;
    }

    public void setTeaName(String teaName) {
        this.teaName = teaName;
    }

    public String getTopicflag() {
        return topicflag;
    }

    public void setTopicflag(String topicflag) {
        this.topicflag = topicflag;
    }

    public String getAllnum() {
        return Allnum;
    }

    public void setAllnum(String allnum) {
        Allnum = allnum;
    }

    public String getYnum() {
        return Ynum;
    }

    public void setYnum(String ynum) {
        Ynum = ynum;
    }

    private String teaTime;

    /**
     * Replaces every "T" with a space, so a date-time using a T separator displays with a space.
     * This call throws NullPointerException if teaTime was never set.
     */
    public String getTeaTime() {
        return teaTime.replace("T"," ");
    }

    public void setTeaTime(String teaTime) {
        this.teaTime = teaTime;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    /**
     * Declared after its accessors, but it is an ordinary instance field that getNum and setNum
     * read and write.
     */
    private String num;

}
