package com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong.model;

import com.eldelia.shoujiyuejuan.data.bean.yuejuan.TeacherTask;

/**
 * 老师的任务量，回复同 TeacherTask。
 */
public class GetTeacherRenWuModel extends TeacherTask {
}
