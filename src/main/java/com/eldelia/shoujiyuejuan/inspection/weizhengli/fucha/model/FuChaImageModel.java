package com.eldelia.shoujiyuejuan.inspection.weizhengli.fucha.model;

import com.eldelia.shoujiyuejuan.data.bean.yuejuan.PaperImg;

/**
 * 复查试卷的图片，回复同 PaperImg。
 */
public class FuChaImageModel extends PaperImg {
}
