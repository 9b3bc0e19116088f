package com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong.model;

import com.eldelia.shoujiyuejuan.data.bean.SimpleBean;

/**
 * 提交异常卷的结果，回复同 SimpleBean。
 */
public class PutErrorPaperModel extends SimpleBean {
}
