package com.eldelia.shoujiyuejuan.data.bean.user;

import com.eldelia.shoujiyuejuan.data.bean.SimpleBean;

/**
 * content "1" turns the AI customer-service link on.
 */
public class AicustomerFlag extends SimpleBean {
}
