// Stand-in for MPAndroidChart's Description: only the members this app calls.
package com.github.mikephil.charting.components;

/** The chart's description text; this app only switches it off, and with no text it draws nothing. */
public class Description {
    public void setEnabled(boolean enabled) {
    }
}
