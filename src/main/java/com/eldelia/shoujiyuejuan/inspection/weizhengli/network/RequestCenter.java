/*
 * Static entry points that turn each marking-workflow call into an HTTP request and report the
 * outcome only through the caller's DisposeDataListener. Each public method copies its arguments
 * into a RequestParams under fixed key names, appends an endpoint path to a base URL, and hands
 * the result to one of three helpers. postRequest and getRequest build a POST or GET through
 * CommonRequest, and postFileRequest builds a multipart POST. All three send through
 * CommonOkHttpClient with a DisposeDataHandle that pairs the listener with the expected model
 * class. The class holds no fields, so nothing is shared between calls, and every method returns
 * void.
 */
package com.eldelia.shoujiyuejuan.inspection.weizhengli.network;

import com.orhanobut.logger.Logger;
import com.eldelia.basemodellibrary.okhttp.CommonOkHttpClient;
import com.eldelia.basemodellibrary.okhttp.listener.DisposeDataHandle;
import com.eldelia.basemodellibrary.okhttp.listener.DisposeDataListener;
import com.eldelia.basemodellibrary.okhttp.request.CommonRequest;
import com.eldelia.basemodellibrary.okhttp.request.RequestParams;
import com.eldelia.shoujiyuejuan.inspection.login.LoginModel;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.fucha.model.FuChaImageModel;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.fucha.model.GetFuChaShiJuan;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.fucha.model.GetTeacherListModel;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.fucha.model.PutFuChaResultModel;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.yichangjuan.model.YiChangImageModel;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong.model.GetAllPicModel;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong.model.GetTeacherRenWuModel;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong.model.GetTestPaperModel;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong.model.GetXiaoTiXiFenModel;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong.model.HuiPingListModel;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong.model.PutErrorPaperModel;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong.model.TiJiaoScoreModel;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.zhongcai.model.SafeExitModel;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.zhongcai.model.ShengYuLiangModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

//网络请求入口
public class RequestCenter {

    /**
     * post请求
     *
     * @param url
     * @param params
     * @param listener
     */
    public static void postRequest(final String url, final RequestParams params, DisposeDataListener listener, Class<?> clazz) {

        // The block runs only when params is non-null. A null params skips it but is still passed
        // to createPostRequest below, so what happens then depends on that builder.
        if (params != null) {
            // The buffer starts as a lone "?" and collects key=value pairs from the string map of
            // params.
            StringBuffer sb = new StringBuffer();
            sb.append("?");
            // Only the String-to-String urlParams map is walked here, read straight from the field
            // of RequestParams.
            ConcurrentHashMap<String, String> urlParams = params.urlParams;
            // Keys come out in ConcurrentHashMap iteration order, which need not match the order
            // in which the callers called put.
            Iterator<String> iterator = urlParams.keySet().iterator();
            while (iterator.hasNext()) {
                // The whole buffer is compared to "?" to decide whether a separator is needed. For
                // the pairs a=1 and b=2 it grows to ?a=1 and then to ?a=1&b=2, so the first pair
                // never gets a leading &.
                if (!sb.toString().equals("?")) {
                    sb.append("&");
                }
                String key = iterator.next();
                sb.append(key);
                sb.append("=");
                // Values are appended as they are, with no URL encoding. A value that contains &
                // or = would therefore read as extra pairs in this string.
                sb.append(urlParams.get(key));
            }

        }

        // The request is built from url and params. The DisposeDataHandle carries the listener
        // together with clazz, and it is the only route by which success or failure reaches the
        // caller.
        CommonOkHttpClient.post(CommonRequest.
                createPostRequest(url, params), new DisposeDataHandle(listener, clazz));
    }

    /**
     * get请求
     *
     * @param url
     * @param params
     * @param listener
     */
    public static void getRequest(String url, RequestParams params, DisposeDataListener listener, Class<?> clazz) {
        // GET counterpart of postRequest. The params go to createGetRequest unchanged, with no
        // local preprocessing; the picture-server lookups use this helper.
        CommonOkHttpClient.get(CommonRequest.
                createGetRequest(url, params), new DisposeDataHandle(listener, clazz));
    }

    /**
     * Multipart POST helper. Only PutRating and PutSanRating call it, and only when at least one
     * image path is given.
     */
    public static void postFileRequest(String url, RequestParams params, DisposeDataListener listener, Class<?> clazz) {
        // The third argument of createMultiFilePostRequest is always null here. Everything to
        // send, including File entries, travels inside params.
        CommonOkHttpClient.post(CommonRequest.
                createMultiFilePostRequest(url, params, null), new DisposeDataHandle(listener, clazz));
    }

    /**
     * 登录
     * <p>
     * 用户登录接口
     */
    public static void login(String serverUrl, String user, String pass, String phonetype, DisposeDataListener listener) {
        // The credentials are sent under the keys user, pass and phonetype, and the reply is
        // paired with LoginModel.
        RequestParams params = new RequestParams();
        params.put("user", user);
        params.put("pass", pass);
        params.put("phonetype", phonetype);
        // The endpoint path is appended to serverUrl as it is. Only GetTestPaper trims the base
        // URL first, so the same serverUrl joins differently there.
        postRequest(serverUrl + HttpConstants.LOGIN, params, listener, LoginModel.class);
    }

    /**
     * 获取教师 阅卷任务
     */
    public static void TeachRoleTerm(String serverUrl,
                                     String guId,
                                     String userCode,
                                     String subId,
                                     String teaCode,
                                     String dbServer,
                                     String dbName,
                                     String choiceName,
                                     String token,
                                     DisposeDataListener listener) {
        // These eight keys (guId, userCode, subId, teaCode, dbServer, dbName, choiceName, token)
        // form the base set that most requests below repeat. Further keys are added per endpoint.
        RequestParams params = new RequestParams();
        params.put("guId", guId);
        params.put("userCode", userCode);
        params.put("subId", subId);
        params.put("teaCode", teaCode);
        params.put("dbServer", dbServer);
        params.put("dbName", dbName);
        params.put("choiceName", choiceName);
        params.put("token", token);
        // The teacher task reply is paired with GetTeacherRenWuModel.
        postRequest(serverUrl + HttpConstants.TeachRoleTerm, params, listener, GetTeacherRenWuModel.class);
    }

    /**
     * 查询小题详细
     * 教师无限阅卷明细队列
     */
    public static void TeaDetailedList(String serverUrl,
                                       String guId,
                                       String userCode,
                                       String subId,
                                       String teaCode,
                                       String dbServer,
                                       String dbName,
                                       String choiceName,
                                       String token,
                                       String picstoreflag,
                                       String redisIp,
                                       DisposeDataListener listener) {
        // This method sends the same eight base keys as TeachRoleTerm plus picstoreflag and
        // redisIp. All values are forwarded as strings without checks.
        RequestParams params = new RequestParams();
        params.put("guId", guId);
        params.put("userCode", userCode);
        params.put("subId", subId);
        params.put("teaCode", teaCode);
        params.put("dbServer", dbServer);
        params.put("dbName", dbName);
        params.put("choiceName", choiceName);
        params.put("token", token);
        //是否获取图片
        params.put("picstoreflag", picstoreflag);
        // redisIp is passed through from the caller, as it is in most of the scoring and list
        // requests here.
        params.put("redisIp", redisIp);
        // The detail-queue reply is paired with GetXiaoTiXiFenModel.
        postRequest(serverUrl + HttpConstants.TeaDetailedList, params, listener, GetXiaoTiXiFenModel.class);
    }

    /**
     * 双评 获取一道阅卷试题
     */
    public static void GetTestPaper(String serverUrl,
                                    String guId,
                                    String userCode,
                                    String subId,
                                    String teaCode,
                                    String dbServer,
                                    String dbName,
                                    String teacherGroup,
                                    String getMode,
                                    String choiceName,
                                    String token,
                                    String picstoreflag,
                                    String redisIp,
                                    String roleflag,
                                    String teadoubleflag,
                                    DisposeDataListener listener) {
        // This method sends the base keys plus teacherGroup, getMode, picstoreflag, redisIp,
        // roleflag and teadoubleflag.
        RequestParams params = new RequestParams();
        params.put("guId", guId);
        params.put("userCode", userCode);
        params.put("subId", subId);
        params.put("teaCode", teaCode);
        params.put("dbServer", dbServer);
        params.put("dbName", dbName);
        params.put("teacherGroup", teacherGroup);
        params.put("getMode", getMode);
        params.put("choiceName", choiceName);
        params.put("token", token);
        //是否获取图片
        params.put("picstoreflag", picstoreflag);
        params.put("redisIp", redisIp);
        params.put("roleflag", roleflag);
        params.put("teadoubleflag", teadoubleflag);

        // 去掉服务器地址的最后一个字符再拼接接口路径
        String path = "";
        String url = serverUrl.substring(0, serverUrl.length() - 1);
        path = url + HttpConstants.GetTestPaper;

        // Double-review fetches are paired with GetTestPaperModel, and the triple-review fetch
        // below uses the same model.
        postRequest(path, params, listener, GetTestPaperModel.class);
    }

    /**
     * 三评 获取一道阅卷试题
     */
    public static void GetTestSanPaper(String serverUrl,
                                       String guId,
                                       String userCode,
                                       String subId,
                                       String teaCode,
                                       String dbServer,
                                       String dbName,
                                       String teacherGroup,
                                       String getMode,
                                       String choiceName,
                                       String token,
                                       String picstoreflag,
                                       String redisIp,
                                       DisposeDataListener listener) {
        // This method sends the same keys as GetTestPaper except roleflag and teadoubleflag. It
        // also joins the path to serverUrl without trimming, so both methods need a serverUrl in
        // the right form for their own join.
        RequestParams params = new RequestParams();
        params.put("guId", guId);
        params.put("userCode", userCode);
        params.put("subId", subId);
        params.put("teaCode", teaCode);
        params.put("dbServer", dbServer);
        params.put("dbName", dbName);
        params.put("teacherGroup", teacherGroup);
        params.put("getMode", getMode);
        params.put("choiceName", choiceName);
        params.put("token", token);
        //是否获取图片
        params.put("picstoreflag", picstoreflag);
        params.put("redisIp", redisIp);
        postRequest(serverUrl + HttpConstants.GetTestSanPaper, params, listener, GetTestPaperModel.class);
    }

    /**
     * 获取督导列表
     */
    public static void GetTeacherlist(String serverUrl,
                                      String guId,
                                      String subId,
                                      String teaCode,
                                      String dbServer,
                                      String dbName,
                                      String token,
                                      DisposeDataListener listener) {

        // The supervisor list sends only six keys. Unlike most requests here, it sends no userCode
        // or choiceName.
        RequestParams params = new RequestParams();
        params.put("guId", guId);
        params.put("subId", subId);
        params.put("teaCode", teaCode);
        params.put("dbServer", dbServer);
        params.put("dbName", dbName);
        params.put("token", token);
        postRequest(serverUrl + HttpConstants.GetTeacherlist, params, listener, GetTeacherListModel.class);
    }


    /**
     * 获取复查试卷列表
     */
    public static void GetFuChaSList(String serverUrl,
                                     String userCode,
                                     String guId,
                                     String subId,
                                     String teaCode,
                                     String dbServer,
                                     String dbName,
                                     String fscores,
                                     String Sscores,
                                     String bfb,
                                     String teachCode,
                                     String choiceName,
                                     String page,
                                     String token,
                                     String redisIp,
                                     DisposeDataListener listener) {

        // This request sends both teaCode and teachCode as separate keys. The score range goes
        // under fscores and the capitalised Sscores, next to bfb and the page number, all as
        // strings.
        RequestParams params = new RequestParams();
        params.put("userCode", userCode);
        params.put("guId", guId);
        params.put("subId", subId);
        params.put("teaCode", teaCode);
        params.put("dbServer", dbServer);
        params.put("dbName", dbName);
        params.put("fscores", fscores);
        params.put("Sscores", Sscores);
        params.put("bfb", bfb);
        params.put("teachCode", teachCode);
        params.put("choiceName", choiceName);
        params.put("page", page);
        params.put("token", token);
        params.put("redisIp", redisIp);
        postRequest(serverUrl + HttpConstants.GetFuChaSList, params, listener, GetFuChaShiJuan.class);
    }

    /**
     * 复查获取图片
     */
    public static void GetFuChaImgList(String serverUrl,
                                       String picServerUrl,
                                       String userCode,
                                       String subId,
                                       String examcode,
                                       String picName,
                                       String path,
                                       String token,
                                       String guId,
                                       String imgcut,
                                       String picstoreflag,
                                       String storeSign,
                                       DisposeDataListener listener) {
        // The image lookup for review sends the image location under the key "path". The request
        // is built from picServerUrl rather than serverUrl.
        RequestParams params = new RequestParams();
        params.put("userCode", userCode);
        params.put("subId", subId);
        params.put("examcode", examcode);
        params.put("picName", picName);
        params.put("path", path);
        params.put("token", token);
        params.put("guId", guId);
        params.put("imgcut", imgcut);
        params.put("picstoreflag", picstoreflag);
        params.put("storeSign", storeSign);
        // This is a GET against the picture server, and the reply is paired with FuChaImageModel.
        getRequest(picServerUrl + HttpConstants.GetFuChaImgList, params, listener, FuChaImageModel.class);
    }

    /**
     * 复查-提交评分
     */

    public static void PutFuChaRating(String serverUrl,
                                      String userCode,
                                      String userName,
                                      String subId,
                                      String examcode,
                                      String picName,
                                      String imagePath,
                                      String guId,
                                      String teaCode,
                                      String dbServer,
                                      String dbName,
                                      String details,
                                      String scores,
                                      String Id,
                                      String token,
                                      String redisIp,
                                      DisposeDataListener listener) {
        // The argument names differ from the wire keys here: imagePath is sent as "path" and
        // details as "detailScore". Callers must pass the arguments in the declared order, since
        // every argument is a String and a swap would not fail to compile.
        RequestParams params = new RequestParams();
        params.put("userCode", userCode);
        params.put("userName", userName);
        params.put("subId", subId);
        params.put("examcode", examcode);
        params.put("picName", picName);
        params.put("path", imagePath);
        params.put("guId", guId);
        params.put("teaCode", teaCode);
        params.put("dbServer", dbServer);
        params.put("dbName", dbName);
        params.put("detailScore", details);
        params.put("scores", scores);
        params.put("Id", Id);
        params.put("token", token);
        params.put("redisIp", redisIp);
        // The review-score submission is paired with PutFuChaResultModel.
        postRequest(serverUrl + HttpConstants.PutFuChaRating, params, listener, PutFuChaResultModel.class);
    }


    /**
     * 获取图片接口
     */
    public static void GetImageFlueAll(String serverUrl,
                                       String picServerUrl,
                                       String subId,
                                       String examcode,
                                       String picName,
                                       String filePath,
                                       String token,
                                       String guId,
                                       String imgcut,
                                       String picstoreflag,
                                       String storeSign,
                                       DisposeDataListener listener) {
        // This image fetch sends the location under "filePath" and carries no userCode. It goes to
        // picServerUrl by GET, as GetFuChaImgList does.
        RequestParams params = new RequestParams();
        params.put("subId", subId);
        params.put("examcode", examcode);
        params.put("picName", picName);
        params.put("filePath", filePath);
        params.put("token", token);
        params.put("guId", guId);
        params.put("imgcut", imgcut);
        params.put("picstoreflag", picstoreflag);
        params.put("storeSign", storeSign);
        // The full picture-server URL is logged before the request is sent.
        Logger.i("请求地址" + picServerUrl + HttpConstants.GetImageFlueAll);
        // The reply is paired with GetAllPicModel.
        getRequest(picServerUrl + HttpConstants.GetImageFlueAll, params, listener, GetAllPicModel.class);
    }


    /**
     * 获取回评试卷列表
     */

    public static void ReviewList(String serverUrl,
                                  String subId,
                                  String teaCode,
                                  String guId,
                                  String userCode,
                                  String dbServer,
                                  String dbName,
                                  String choiceName,
                                  String pageNum,
                                  String pageSize,
                                  String token,
                                  String sTime,
                                  String eTime,
                                  String sScore,
                                  String eScore,
                                  DisposeDataListener listener) {
        // This request sends fourteen keys. pageNum and pageSize select the page, while
        // sTime/eTime and sScore/eScore bound the time and score range as strings, with no check
        // that start precedes end.
        RequestParams params = new RequestParams();
        params.put("subId", subId);
        params.put("teaCode", teaCode);
        params.put("guId", guId);
        params.put("userCode", userCode);
        params.put("dbServer", dbServer);
        params.put("dbName", dbName);
        params.put("choiceName", choiceName);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("token", token);
        params.put("sTime", sTime);
        params.put("eTime", eTime);
        params.put("sScore", sScore);
        params.put("eScore", eScore);
        // The list reply is paired with HuiPingListModel, the same model that ThreeReviewList and
        // ArbitrationReviewList use.
        postRequest(serverUrl + HttpConstants.ReviewList, params, listener, HuiPingListModel.class);
    }

    /**
     * 获取回评试卷列表
     */

    public static void ThreeReviewList(String serverUrl,
                                       String subId,
                                       String teaCode,
                                       String guId,
                                       String userCode,
                                       String dbServer,
                                       String dbName,
                                       String choiceName,
                                       String pageNum,
                                       String pageSize,
                                       String token,
                                       String sTime,
                                       String eTime,
                                       String sScore,
                                       String eScore,
                                       DisposeDataListener listener) {

        // The key set and the response model match ReviewList exactly; only the endpoint
        // HttpConstants.ThreeReviewList differs.
        RequestParams params = new RequestParams();
        params.put("subId", subId);
        params.put("teaCode", teaCode);
        params.put("guId", guId);
        params.put("userCode", userCode);
        params.put("dbServer", dbServer);
        params.put("dbName", dbName);
        params.put("choiceName", choiceName);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("token", token);
        params.put("sTime", sTime);
        params.put("eTime", eTime);
        params.put("sScore", sScore);
        params.put("eScore", eScore);
        postRequest(serverUrl + HttpConstants.ThreeReviewList, params, listener, HuiPingListModel.class);
    }


    /**
     * 提交分数
     */
    public static void PutRating(String serverUrl,
                                 String guId,
                                 String userCode,
                                 String subId,
                                 String teaCode,
                                 String dbServer,
                                 String dbName,
                                 String teacherGroup,
                                 String getMode,
                                 String choiceName,
                                 String token,
                                 String userName,
                                 String teapos,
                                 String Id,
                                 String scores,
                                 String detailScore,
                                 String pantS,
                                 String teaFaZhi,
                                 String teaFaZhi2,
                                 String huipFlag,
                                 String filePath,
                                 String examcode,
                                 String picstoreflag,
                                 List<String> pathImg,
                                 String redisIp,
                                 String roleflag,
                                 String teadoubleflag,
                                 String doubleflag,
                                 DisposeDataListener listener) {
        // This method sends the base keys plus the submission fields: score, detail score,
        // threshold values teaFaZhi/teaFaZhi2, huipFlag, the paper location, roleflag and the
        // double-review flags. The same keys go out whether or not images are attached.
        RequestParams params = new RequestParams();
        params.put("guId", guId);
        params.put("userCode", userCode);
        params.put("subId", subId);
        params.put("teaCode", teaCode);
        params.put("dbServer", dbServer);
        params.put("dbName", dbName);
        params.put("teacherGroup", teacherGroup);
        params.put("getMode", getMode);
        params.put("choiceName", choiceName);
        params.put("token", token);
        params.put("userName", userName);
        params.put("teapos", teapos);
        params.put("Id", Id);
        params.put("scores", scores);
        params.put("detailScore", detailScore);
        params.put("pantS", pantS);
        params.put("teaFaZhi", teaFaZhi);
        params.put("teaFaZhi2", teaFaZhi2);
        params.put("huipFlag", huipFlag);
        params.put("filePath", filePath);
        params.put("examcode", examcode);
        params.put("picstoreflag", picstoreflag);
        params.put("redisIp", redisIp);
        params.put("roleflag", roleflag);
        params.put("teadoubleflag", teadoubleflag);//双评老师标识
        params.put("doubleflag", doubleflag);//双评老师标识

        //有图片时以文件方式上传
        if (pathImg != null && pathImg.size() > 0) {
            for (int i = 0; i < pathImg.size(); i++) {
                File file = null;
                try {
                    // Constructing a File does not touch the disk. The FileNotFoundException comes
                    // from the File overload of RequestParams.put, because the try block can only
                    // raise that checked exception through put.
                    file = new File(pathImg.get(i));
                    // Files are keyed by list position. Three paths give file0, file1 and file2.
                    params.put("file" + i, file);
                } catch (FileNotFoundException e) {
                    // A path that put rejects is only printed and skipped, while the index keeps
                    // counting. If the second of three fails, the keys sent are file0 and file2,
                    // and the request still goes out.
                    e.printStackTrace();
                }
            }
            Logger.i("请求地址1-" + serverUrl + HttpConstants.PutRating);
            // The multipart branch logs with the prefix 1-, and the plain branch below logs with
            // 2-. The log shows which route was taken.
            postFileRequest(serverUrl + HttpConstants.PutRating, params, listener, TiJiaoScoreModel.class);
        } else {
            Logger.i("请求地址2-" + serverUrl + HttpConstants.PutRating);
            // Both branches target the same endpoint and pair the reply with TiJiaoScoreModel.
            postRequest(serverUrl + HttpConstants.PutRating, params, listener, TiJiaoScoreModel.class);
        }


    }

    /**
     * 提交分数
     */
    public static void PutSanRating(String serverUrl,
                                    String guId,
                                    String userCode,
                                    String subId,
                                    String teaCode,
                                    String dbServer,
                                    String dbName,
                                    String teacherGroup,
                                    String getMode,
                                    String choiceName,
                                    String token,
                                    String userName,
                                    String teapos,
                                    String Id,
                                    String scores,
                                    String detailScore,
                                    String pantS,
                                    String teaFaZhi,
                                    String teaFaZhi2,
                                    String huipFlag,
                                    String filePath,
                                    String examcode,
                                    String picstoreflag,
                                    List<String> pathImg,
                                    String redisIp,
                                    String teadoubleflag,
                                    String doubleflag,
                                    DisposeDataListener listener) {
        // This method builds the same keys as PutRating except roleflag, and it posts to
        // HttpConstants.PutSanRating without logging.
        RequestParams params = new RequestParams();
        params.put("guId", guId);
        params.put("userCode", userCode);
        params.put("subId", subId);
        params.put("teaCode", teaCode);
        params.put("dbServer", dbServer);
        params.put("dbName", dbName);
        params.put("teacherGroup", teacherGroup);
        params.put("getMode", getMode);
        params.put("choiceName", choiceName);
        params.put("token", token);
        params.put("userName", userName);
        params.put("teapos", teapos);
        params.put("Id", Id);
        params.put("scores", scores);
        params.put("detailScore", detailScore);
        params.put("pantS", pantS);
        params.put("teaFaZhi", teaFaZhi);
        params.put("teaFaZhi2", teaFaZhi2);
        params.put("huipFlag", huipFlag);
        params.put("filePath", filePath);
        params.put("examcode", examcode);
        params.put("picstoreflag", picstoreflag);
        params.put("redisIp", redisIp);
        params.put("teadoubleflag", teadoubleflag);//双评老师标识
        params.put("doubleflag", doubleflag);//双评老师标识
        //有图片时以文件方式上传
        if (pathImg != null && pathImg.size() > 0) {
            for (int i = 0; i < pathImg.size(); i++) {
                File file = null;
                try {
                    file = new File(pathImg.get(i));
                    params.put("file" + i, file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
            // The triple-review submission is paired with TiJiaoScoreModel, like the double-review
            // one.
            postFileRequest(serverUrl + HttpConstants.PutSanRating, params, listener, TiJiaoScoreModel.class);
        } else {
            postRequest(serverUrl + HttpConstants.PutSanRating, params, listener, TiJiaoScoreModel.class);
        }

    }


    /**
     * 异常试卷获取图片接口
     * 调用接口名称：
     * GetImageAllFlue
     * 功能：
     * 获取图片接口。
     * 使用范围：
     * 异常试卷等。
     */

    public static void GetYiChangImgList(String serverUrl,
                                         String picServerUrl,
                                         String subId,
                                         String examcode,
                                         String filePath,
                                         String num,
                                         String imagePath,
                                         String dbServer,
                                         String dbName,
                                         String guId,
                                         String picName,
                                         String picstoreflag,
                                         String teaCode,
                                         String token,
                                         String storeSign,
                                         DisposeDataListener listener) {
        // This exception-paper image lookup sends num and imagePath as well as filePath and
        // picName. It includes dbServer/dbName and teaCode but no userCode.
        RequestParams params = new RequestParams();
        params.put("subId", subId);
        // The key here is spelled examCode with a capital C, while the other requests use
        // examcode. Keep the exact spelling when changing either side.
        params.put("examCode", examcode);
        params.put("filePath", filePath);
        params.put("num", num);
        params.put("imagePath", imagePath);
        params.put("dbServer", dbServer);
        params.put("dbName", dbName);
        params.put("guId", guId);
        params.put("picName", picName);
        params.put("teaCode", teaCode);
        params.put("picstoreflag", picstoreflag);
        params.put("token", token);
        params.put("storeSign", storeSign);
        // The endpoint path is written inline rather than taken from HttpConstants, and it is
        // joined to picServerUrl for a GET. The reply is paired with YiChangImageModel.
        getRequest(picServerUrl + "/PhoneBasic/GetImageAllFlue", params, listener, YiChangImageModel.class);
    }

    /**
     * 提交异常试卷接口
     */
    public static void PutYiChangRating(String serverUrl,
                                        String guId,
                                        String userCode,
                                        String subId,
                                        String teaCode,
                                        String dbServer,
                                        String dbName,
                                        String teacherGroup,
                                        String getMode,
                                        String choiceName,
                                        String token,
                                        String userName,
                                        String teapos,
                                        String Id,
                                        String scores,
                                        String detailScore,
                                        String pantS,
                                        String teaFaZhi,
                                        String teaFaZhi2,
                                        String huipFlag,
                                        String filePath,
                                        String examcode,
                                        String picstoreflag,
                                        String redisIp,
                                        String roleflag,
                                        String teadoubleflag,
                                        String doubleflag,
                                        DisposeDataListener listener) {
        // This method sends the same keys as PutRating but takes no image list, so it always goes
        // out as a plain POST.
        RequestParams params = new RequestParams();
        params.put("guId", guId);
        params.put("userCode", userCode);
        params.put("subId", subId);
        params.put("teaCode", teaCode);
        params.put("dbServer", dbServer);
        params.put("dbName", dbName);
        // teacherGroup identifies the paper group, so it must match the group the paper was
        // fetched under.
        params.put("teacherGroup", teacherGroup);//试卷组
        params.put("getMode", getMode);
        params.put("choiceName", choiceName);
        params.put("token", token);
        params.put("userName", userName);
        params.put("teapos", teapos);
        params.put("Id", Id);
        params.put("scores", scores);
        params.put("detailScore", detailScore);
        params.put("pantS", pantS);
        params.put("teaFaZhi", teaFaZhi);
        params.put("teaFaZhi2", teaFaZhi2);
        params.put("huipFlag", huipFlag);
        params.put("filePath", filePath);
        params.put("examcode", examcode);
        params.put("picstoreflag", picstoreflag);
        params.put("redisIp", redisIp);
        params.put("roleflag", roleflag);

        params.put("teadoubleflag", teadoubleflag);//双评老师标识
        params.put("doubleflag", doubleflag);
        // The logged string has an extra image path appended. The actual request URL on the next
        // line is only serverUrl plus HttpConstants.PutYiChangRating.
        Logger.i("请求地址-" + serverUrl + HttpConstants.PutYiChangRating + "/PhoneBasic/GetImageAllFlue");
        // The reply is paired with GetTestPaperModel, the same model as a paper fetch, rather than
        // a dedicated submit model.
        postRequest(serverUrl + HttpConstants.PutYiChangRating, params, listener, GetTestPaperModel.class);
    }

    /**
     * 异常试卷-退回原题位
     */
    public static void PutErrorPaper(String serverUrl,
                                     String subId,
                                     String teaCode,
                                     String teapos,
                                     String Id,
                                     String guId,
                                     String userCode,
                                     String dbServer,
                                     String dbName,
                                     String token,
                                     String redisIp,
                                     String getMode,
                                     String choiceName,
                                     DisposeDataListener listener) {
        // Returning a paper sends its Id and teapos together with getMode and choiceName, plus the
        // base identifiers. The reply is paired with PutErrorPaperModel.
        RequestParams params = new RequestParams();
        params.put("subId", subId);
        params.put("teaCode", teaCode);
        params.put("teapos", teapos);
        params.put("Id", Id);
        params.put("guId", guId);
        params.put("userCode", userCode);
        params.put("dbServer", dbServer);
        params.put("dbName", dbName);
        params.put("token", token);
        params.put("redisIp", redisIp);
        params.put("getMode", getMode);
        params.put("choiceName", choiceName);
        postRequest(serverUrl + HttpConstants.PutErrorPaper, params, listener, PutErrorPaperModel.class);
    }


    /**
     * 获取仲裁评分试卷列表
     */

    public static void ArbitrationReviewList(String serverUrl,
                                             String subId,
                                             String teaCode,
                                             String guId,
                                             String userCode,
                                             String dbServer,
                                             String dbName,
                                             String choiceName,
                                             String pageNum,
                                             String pageSize,
                                             String token,
                                             String sTime,
                                             String eTime,
                                             String sScore,
                                             String eScore,
                                             DisposeDataListener listener) {

        // The key set matches ReviewList and ThreeReviewList, with the same paging and range
        // strings. Only the endpoint differs, and the reply also uses HuiPingListModel.
        RequestParams params = new RequestParams();
        params.put("subId", subId);
        params.put("teaCode", teaCode);
        params.put("guId", guId);
        params.put("userCode", userCode);
        params.put("dbServer", dbServer);
        params.put("dbName", dbName);
        params.put("choiceName", choiceName);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("token", token);
        params.put("sTime", sTime);
        params.put("eTime", eTime);
        params.put("sScore", sScore);
        params.put("eScore", eScore);
        postRequest(serverUrl + HttpConstants.ArbitrationReviewList, params, listener, HuiPingListModel.class);
    }


    /**
     * 获取仲裁队列
     */

    public static void GetArbitrationList(String serverUrl,
                                          String subId,
                                          String teaCode,
                                          String guId,
                                          String userCode,
                                          String dbServer,
                                          String dbName,
                                          String choiceName,
                                          String teacherGroup,
                                          String token,
                                          DisposeDataListener listener) {

        // This request sends the base identifiers plus teacherGroup, with no paging. The reply is
        // paired with ShengYuLiangModel.
        RequestParams params = new RequestParams();
        params.put("subId", subId);
        params.put("teaCode", teaCode);
        params.put("guId", guId);
        params.put("userCode", userCode);
        params.put("dbServer", dbServer);
        params.put("dbName", dbName);
        params.put("choiceName", choiceName);
        params.put("teacherGroup", teacherGroup);
        params.put("token", token);
        postRequest(serverUrl + HttpConstants.GetArbitrationList, params, listener, ShengYuLiangModel.class);
    }


    /**
     * 获取树形队列
     */

    public static void GetTreeList(String serverUrl,
                                   String subId,
                                   String teaCode,
                                   String guId,
                                   String userCode,
                                   String dbServer,
                                   String dbName,
                                   String choiceName,
                                   String teacherGroup,
                                   String token,
                                   DisposeDataListener listener) {
        // The keys and the response model are identical to GetArbitrationList; only the endpoint
        // HttpConstants.GetTreeList differs.
        RequestParams params = new RequestParams();
        params.put("subId", subId);
        params.put("teaCode", teaCode);
        params.put("guId", guId);
        params.put("userCode", userCode);
        params.put("dbServer", dbServer);
        params.put("dbName", dbName);
        params.put("choiceName", choiceName);
        params.put("teacherGroup", teacherGroup);
        params.put("token", token);
        postRequest(serverUrl + HttpConstants.GetTreeList, params, listener, ShengYuLiangModel.class);
    }


    /**
     * 安全退出
     *
     * SafeExit：安全退出；
     *
     * 用于教师第三方软件关闭点评 ，释放当前题信息，并改变阅卷状态、
     */

    public static void SafeExit(String serverUrl,
                                   String Id,
                                   String guId,
                                   String userCode,
                                   String subId,
                                   String teaCode,
                                   String teapos,
                                   String dbServer,
                                   String dbName,
                                   String teacherGroup,
                                   String getMode,
                                   String huipFlag,
                                   String redisIp,
                                   DisposeDataListener listener) {
        // The release request identifies the current paper by Id and teapos within teacherGroup,
        // together with getMode and huipFlag. Its key set has no token and no choiceName.
        RequestParams params = new RequestParams();
        params.put("Id", Id);
        params.put("guId", guId);
        params.put("userCode", userCode);
        params.put("subId", subId);
        params.put("teaCode", teaCode);
        params.put("teapos", teapos);
        params.put("dbServer", dbServer);
        params.put("dbName", dbName);
        params.put("teacherGroup", teacherGroup);
        params.put("getMode", getMode);
        params.put("huipFlag", huipFlag);
        params.put("redisIp", redisIp);
        // The reply is paired with SafeExitModel. Like every method here, the outcome is delivered
        // only through the listener, so a caller cannot block on the release finishing.
        postRequest(serverUrl + HttpConstants.SafeExit, params, listener, SafeExitModel.class);
    }



}
