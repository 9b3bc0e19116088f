/*
 * Gson reply model for one question's marking progress, split into three lists: overall totals,
 * paper counts per state, and figures for each teacher.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.quality.bean;

import com.eldelia.shoujiyuejuan.base.BaseBean;

import java.util.List;

/**
 * Reply with a question's marking progress: totals, papers by state and per-teacher progress.
 */
public class GetTeaUserListBean extends BaseBean {

    /**
     * Null when the reply has no content object.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        /**
         * A list even though it carries totals; each entry holds a single tnum.
         */
        private List<AllBean> all;
        private List<ZtBean> zt;
        private List<TeachBean> teach;

        public List<AllBean> getAll() {
            return all;
        }

        public List<ZtBean> getZt() {
            return zt;
        }

        public List<TeachBean> getTeach() {
            return teach;
        }

        /** tnum: total papers */
        public static class AllBean {
            /**
             * A string, unlike the int counts below, so it must be parsed before any arithmetic.
             */
            private String tnum;

            public String getTnum() {
                return tnum;
            }
        }

        /** anum papers in state tname (已完成, 等待双评, ...) */
        public static class ZtBean {
            private String tname;
            /**
             * Declared int, so Gson needs a JSON number here, or a string it can read as one.
             */
            private int anum;

            public String getTname() {
                return tname;
            }

            public int getAnum() {
                return anum;
            }
        }

        /** One teacher: anum marked, sy left, yw the whole quota. */
        public static class TeachBean {
            private String tname;
            private String code;
            private int anum;
            private int sy;
            private int yw;

            public String getTname() {
                return tname;
            }

            public String getCode() {
                return code;
            }

            public int getAnum() {
                return anum;
            }

            public int getSy() {
                return sy;
            }

            public int getYw() {
                return yw;
            }
        }
    }
}
