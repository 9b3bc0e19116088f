package com.eldelia.shoujiyuejuan.data.bean.yuejuan;

/**
 * A teacher name in the review filter grid and whether it is checked.
 */
public class Classify {
    private final String name;
    private boolean checked;

    public Classify(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
