package com.eldelia.shoujiyuejuan;

import com.bumptech.glide.request.RequestOptions;

/**
 * GlideRequests 保存的选项类型（Glide 注解处理器通常生成它，这里不运行）
 */
public final class GlideOptions extends RequestOptions {
}
