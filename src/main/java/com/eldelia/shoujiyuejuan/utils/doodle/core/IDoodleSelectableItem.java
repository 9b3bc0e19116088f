/*
 * An item with its own pen, color, size and scale; DoodleSelectableItemBase implements it and
 * hit-tests by inverting its transform.
 */
package com.eldelia.shoujiyuejuan.utils.doodle.core;

/**
 * 可选中、可点中的条目。
 */
public interface IDoodleSelectableItem extends IDoodleItem {

    IDoodlePen getPen();

    IDoodleColor getColor();

    void setColor(IDoodleColor color);

    float getSize();

    void setSize(float size);

    float getScale();

    void setScale(float scale);

    /**
     * (x, y) 为图片坐标
     */
    boolean contains(float x, float y);
}
