package com.eldelia.shoujiyuejuan.inspection.weizhengli.zhongcai.model;

import com.eldelia.shoujiyuejuan.data.bean.SimpleBean;

/**
 * 剩余待评卷数量，回复同 SimpleBean。
 */
public class ShengYuLiangModel extends SimpleBean {
}
