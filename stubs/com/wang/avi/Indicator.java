// Stand-in for AVLoadingIndicatorView's Indicator: the drawable type an indicator view draws.
package com.wang.avi;

import android.graphics.drawable.Drawable;

public abstract class Indicator extends Drawable {
}
