package com.eldelia.shoujiyuejuan.inspection.weizhengli.fucha.model;

import com.eldelia.shoujiyuejuan.data.bean.SimpleBean;

/**
 * 提交复查分数的结果，回复同 SimpleBean。
 */
public class PutFuChaResultModel extends SimpleBean {
}
