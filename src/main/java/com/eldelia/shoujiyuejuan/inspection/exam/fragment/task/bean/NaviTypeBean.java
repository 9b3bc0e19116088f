/*
 * Empty class with no fields or methods; it holds no data.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.bean;

public class NaviTypeBean {
}
