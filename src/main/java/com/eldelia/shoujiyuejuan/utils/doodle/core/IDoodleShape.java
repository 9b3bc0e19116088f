/*
 * Empty marker type; DoodleView.setShape accepts one and ignores it.
 */
package com.eldelia.shoujiyuejuan.utils.doodle.core;

public interface IDoodleShape {
}
