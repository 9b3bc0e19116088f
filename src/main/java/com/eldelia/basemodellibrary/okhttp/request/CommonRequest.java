/*
 * Builds OkHttp requests from RequestParams: a url-encoded form POST, a GET with the string
 * parameters added to the query, and a multipart POST with string fields, files and extra headers.
 * Forms, queries and headers read only the string map; only the multipart builder reads files.
 */
package com.eldelia.basemodellibrary.okhttp.request;

import java.io.File;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class CommonRequest {

    /**
     * Every uploaded file is sent with this generic binary content type, whatever its extension.
     */
    private static final MediaType FILE_TYPE = MediaType.parse("application/octet-stream");

    /** 表单post */
    public static Request createPostRequest(String url, RequestParams params) {
        FormBody.Builder body = new FormBody.Builder();
        // A null params gives an empty form body.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
                body.add(entry.getKey(), entry.getValue());
            }
        }
        return new Request.Builder().url(url).post(body.build()).build();
    }

    /** get，参数拼在地址后 */
    public static Request createGetRequest(String url, RequestParams params) {
        HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
                httpUrl.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return new Request.Builder().url(httpUrl.build()).get().build();
    }

    /** multipart post：字符串参数为表单项，文件参数为文件项 */
    public static Request createMultiFilePostRequest(String url, RequestParams params, RequestParams headers) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // params must be non-null here.
        for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
            body.addFormDataPart(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, File> entry : params.fileParams.entrySet()) {
            File file = entry.getValue();
            // The part's filename is the file's own name. The file's bytes are read when OkHttp
            // writes the request body.
            body.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(FILE_TYPE, file));
        }
        Request.Builder request = new Request.Builder().url(url).post(body.build());
        // Header names and values come from the string map of a second RequestParams; its file map
        // is ignored.
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.urlParams.entrySet()) {
                request.addHeader(entry.getKey(), entry.getValue());
            }
        }
        return request.build();
    }
}
