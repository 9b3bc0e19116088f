/*
 * Gson reply model holding a list of role entries, each a role name and a role id.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.bean;

import com.eldelia.shoujiyuejuan.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply with the teacher's roles in an exam; the first one is used.
 */
public class TeacherRoleBean extends BaseBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * Serializable so a row can be put in an Intent or a Bundle as a serializable extra.
     */
    public static class ContentBean implements Serializable {
        private String teacherRole;
        private String teacherRoleId;

        public String getTeacherRole() {
            return teacherRole;
        }

        public String getTeacherRoleId() {
            return teacherRoleId;
        }
    }
}
