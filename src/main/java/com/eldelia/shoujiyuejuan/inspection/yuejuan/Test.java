/*
 * Plain data holder with no logic. It holds a message, a state string and a list of DataBean
 * records, each made of string fields plus an int schedule, read and written only through getters
 * and setters. Field names are kept exactly as written, such as teahcer_name, and each getter
 * returns its field as stored.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan;

import java.util.List;

public class Test {

    private String msg;
    private String state;
    /**
     * Null until setData runs. getData returns that same list, so changes made to it are seen by
     * every holder of this object.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so records can be built without an enclosing Test instance.
     */
    public static class DataBean {

        private String create_ts;
        private String id;
        private String rat;
        private String school_id;
        private String subject;
        private String teahcer_name;
        private String week;
        /**
         * The only numeric field, so it reads 0 when never set, while every string field reads
         * null.
         */
        private int schedule;

        public int getSchedule() {
            return schedule;
        }

        public void setSchedule(int schedule) {
            this.schedule = schedule;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getSchool_id() {
            return school_id;
        }

        public void setSchool_id(String school_id) {
            this.school_id = school_id;
        }

        public String getRat() {
            return rat;
        }

        public void setRat(String rat) {
            this.rat = rat;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getTeahcer_name() {
            return teahcer_name;
        }

        public void setTeahcer_name(String teahcer_name) {
            this.teahcer_name = teahcer_name;
        }

        public String getCreate_ts() {
            return create_ts;
        }

        public void setCreate_ts(String create_ts) {
            this.create_ts = create_ts;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
