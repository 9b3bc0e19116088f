package com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong.model;

import com.eldelia.shoujiyuejuan.data.bean.yuejuan.PaperImg;

/**
 * 试卷的图片，回复同 PaperImg。
 */
public class GetAllPicModel extends PaperImg {
}
