/*
 * Holds endpoint addresses as public static, non-final String fields. Java evaluates them once, in
 * textual order, when the class is initialized. Most are ROOT_URL joined with a path, the
 * app-update entry uses ROOT_URL1, and GetFuChaImgList and GetImageFlueAll hold only a path with
 * no base prepended. PutYiChangRating resolves to the same path as PutRating, so both fields name
 * one endpoint. Because the fields are not final, any code can reassign them at runtime.
 */
package com.eldelia.shoujiyuejuan.inspection.weizhengli.network;

/**
 * @Description: 请求的地址
 */
public class HttpConstants {
    /**
     * Read only while the derived fields are initialized, so each one captures whatever ROOT_URL
     * holds at that moment. Assigning a new ROOT_URL later leaves LOGIN and the other derived
     * fields unchanged unless they are reassigned too.
     */
    public static String  ROOT_URL ="";
    /**
     * Only GetAppEdition uses this base, so the update check can point at a different host from
     * every other endpoint.
     */
    public static String  ROOT_URL1 ="http://service.example";
    /**
     * 登录接口
     */
    public static String LOGIN = ROOT_URL+"/PhoneBasic/UserLogin";

    /**
     * 获取用户消息
     */
    public static String GetUserNewsUrl = ROOT_URL+"/PhoneReport/GetUserNews";


    /**
     * 修改密码接口
     */
    public static String changeUserPassUrl = ROOT_URL+"/PhoneReport/PostUserPass";

    /**
     *   用户反馈接口
     */
    public static String userSuggUrl = ROOT_URL+"/PhoneReport/PostUserSugg";

    /**
     * 获取项目列表
     */
    public static String QueryItemList = ROOT_URL+"/PhoneBasic/QueryItemList";

    /**
     * 获取这个科目的老师列表
     */
    public static String GetTeacherRoleN = ROOT_URL+"/PhoneBasic/GetTeacherRoleN";

    /**
     * 获取学科
     */
    public static String SubList = ROOT_URL+"/PhoneBasic/SubList";

    /**
     * 获取老师
     */
    public static String MarkingTeaList = ROOT_URL+"/PhoneBasic/MarkingTeaList";

    /**
     * 网间修改
     */
    public static String TeachRoleTerm = ROOT_URL+"PhoneBasic/TeachRoleTerm";

    /**
     * 查询改答案的老师
     */
    public static String  TeaDetailedList= ROOT_URL+"PhoneBasic/TeaDetailedList";

    /**
     * 抽查数
     */
    public static String  GetTeacherlist= ROOT_URL+"PhoneBasic/GetTeacherlist";

    /**
     * 抽查列表
     */
    public static String  GetFuChaSList= ROOT_URL+"PhoneBasic/GetFuChaSList";

    /**
     * 根据ID查询回评试卷信息
     */
    public static String  GetFuChaImgList= "/PhoneBasic/GetFuChaImgList";

    /**
     * 回评打分
     */
    public static String PutFuChaRating = ROOT_URL+"PhoneBasic/PutFuChaRating";

    /**
     * 加载试卷result
     */
    public static String GetTestPaper = ROOT_URL+"/PhoneBasic/GetTestPaper";

    /**
     * 加载试卷three
     */
    public static String GetTestSanPaper = ROOT_URL+"PhoneBasic/GetTestSanPaper";

    /**
     * 获取图片集合
     */
    public static String  GetImageFlueAll="/PhoneBasic/GetImageFlueAll";

    /**
     *获取要阅卷的试卷
     */
    public static String ReviewList = ROOT_URL +"/PhoneItem/ReviewList";
    /**
     *获取待仲裁的试卷
     */
    public static String ThreeReviewList = ROOT_URL +"/PhoneItem/ThreeReviewList";
    /**
     * 老师开始评分
     */
    public static String PutRating = ROOT_URL+"/PhoneBasic/PutRating";

    /**
     * 第三个老师  老师开始评分
     */
    public static String PutSanRating = ROOT_URL+"/PhoneBasic/PutSanRating";

    /**
     * 异常评分
     */
    public static String PutYiChangRating = ROOT_URL+"/PhoneBasic/PutRating";

    /**
     * 提交异常试卷
     */
    public static String PutErrorPaper = ROOT_URL+"PhoneBasic/PutErrorPaper";

    /**
     * 获取仲裁试卷列表
     */
    public static String ArbitrationReviewList = ROOT_URL+"/PhoneItem/ArbitrationReviewList";

    // 仲裁
    /**
     * 获取仲裁列表数据
     */
    public static String GetArbitrationList = ROOT_URL+"/PhoneReport/GetArbitrationList";

    /**
     * 获取已绘制数目
     */
    public static String GetTreeList = ROOT_URL+"/PhoneReport/GetTreeList";

    /**
     * 安全退出
     */
    public static String SafeExit = ROOT_URL+"/PhoneBasic/SafeExit";

    /**
     * 获取用户信息
     */
    public static String GetUserItemList = ROOT_URL+"/PhoneReport/GetUserItemList";

    /**
     * 获取APP更新
     */
    public static String GetAppEdition = ROOT_URL1+"/PhoneReport/GetAppEdition";
    /**
     * 详细
     */
    public static String checkResults = ROOT_URL+"/Appreport/checkResults.html";
    /**
     * 我的学生
     */
    public static String myStudent = ROOT_URL+"/Appreport/myStudent.html";

    /**
     * 隐私政策
     */
    public static String COMMON_YINSIZHENGCE = ROOT_URL+"/Appreport/PrivacyPolicy.html";
}
