/*
 * A color that styles a Paint; copy gives each item its own instance.
 */
package com.eldelia.shoujiyuejuan.utils.doodle.core;

import android.graphics.Paint;

public interface IDoodleColor {

    void config(Paint paint);

    IDoodleColor copy();
}
