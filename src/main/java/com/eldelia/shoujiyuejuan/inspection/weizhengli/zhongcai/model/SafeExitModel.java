package com.eldelia.shoujiyuejuan.inspection.weizhengli.zhongcai.model;

import com.eldelia.shoujiyuejuan.data.bean.SimpleBean;

/**
 * 安全退出的结果，回复同 SimpleBean。
 */
public class SafeExitModel extends SimpleBean {
}
