/*
 * Collects request parameters in two concurrent maps: strings for forms, queries and headers, and
 * files for multipart uploads. A repeated key replaces the earlier value.
 */
package com.eldelia.basemodellibrary.okhttp.request;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.concurrent.ConcurrentHashMap;

/** 请求参数：字符串放urlParams，文件放fileParams */
public class RequestParams {

    public ConcurrentHashMap<String, String> urlParams = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, File> fileParams = new ConcurrentHashMap<>();

    /** 值为null的参数不放入 */
    public void put(String key, String value) {
        if (key != null && value != null) {
            urlParams.put(key, value);
        }
    }

    /**
     * The object is cast to File. A file that does not exist throws FileNotFoundException naming
     * its path, and nothing is stored.
     */
    public void put(String key, Object object) throws FileNotFoundException {
        File file = (File) object;
        if (!file.exists()) {
            throw new FileNotFoundException(file.getPath());
        }
        fileParams.put(key, file);
    }
}
