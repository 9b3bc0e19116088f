package com.eldelia.shoujiyuejuan.utils.doodle;

import com.eldelia.shoujiyuejuan.utils.doodle.core.IDoodlePen;

/**
 * 画笔：BRUSH 手绘，ERASER 擦掉已画的线，MOSAIC 本应用不生成马赛克颜色，画法同 BRUSH。
 */
public enum DoodlePen implements IDoodlePen {
    BRUSH, ERASER, MOSAIC
}
