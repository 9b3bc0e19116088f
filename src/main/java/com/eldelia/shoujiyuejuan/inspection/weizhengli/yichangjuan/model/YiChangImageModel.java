package com.eldelia.shoujiyuejuan.inspection.weizhengli.yichangjuan.model;

import com.eldelia.shoujiyuejuan.data.bean.yuejuan.PaperImg;

/**
 * 异常卷的图片，回复同 PaperImg。
 */
public class YiChangImageModel extends PaperImg {
}
