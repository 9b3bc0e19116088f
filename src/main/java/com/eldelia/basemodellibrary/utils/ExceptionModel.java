/*
 * Immutable failure value. DisposeDataHandle fills it with the reply's success and content, or
 * with code -1 and a local message.
 */
package com.eldelia.basemodellibrary.utils;

/** 请求失败：服务器返回的success和content，网络出错时为本地的代码和提示 */
public class ExceptionModel {

    private final String success;
    private final String content;

    public ExceptionModel(String success, String content) {
        this.success = success;
        this.content = content;
    }

    public String getSuccess() {
        return success;
    }

    public String getContent() {
        return content;
    }
}
