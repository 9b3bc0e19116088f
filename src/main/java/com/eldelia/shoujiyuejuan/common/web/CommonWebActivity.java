package com.eldelia.shoujiyuejuan.common.web;

/**
 * 报告页面，与RuleWebActivity相同
 */
public class CommonWebActivity extends RuleWebActivity {
}
