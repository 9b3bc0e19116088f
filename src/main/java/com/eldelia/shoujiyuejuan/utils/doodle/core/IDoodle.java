/*
 * Contract of the doodle board, implemented by DoodleView; pen, color and size set here apply to
 * items created afterwards, since items capture them on construction.
 */
package com.eldelia.shoujiyuejuan.utils.doodle.core;

/**
 * 涂鸦板：画笔、颜色、大小，清空、保存和重绘。
 */
public interface IDoodle {

    void setPen(IDoodlePen pen);

    IDoodlePen getPen();

    void setColor(IDoodleColor color);

    IDoodleColor getColor();

    void setSize(float size);

    float getSize();

    void setIsDrawableOutside(boolean isDrawableOutside);

    void setDoodleMaxScale(float maxScale);

    void clear();

    /**
     * 把画的内容交给 IDoodleListener.onSaved
     */
    void save();

    void refresh();
}
