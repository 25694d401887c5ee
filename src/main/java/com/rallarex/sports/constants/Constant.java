/*
 * Central string constants shared across the app: the server endpoint and a share address, local
 * broadcast action names, Intent extra keys, WeChat app values, document page addresses, asset
 * path prefixes and keys for settings values. Code on both ends of a broadcast or Intent refers to
 * these fields, so sender and receiver agree on the same string. Nothing here is computed; every
 * field is a fixed String.
 */
package com.rallarex.sports.constants;

/**
 * 常量
 */
public class Constant {

    /**
     * 网络接口地址
     */
    public static final String BASE_URL = "https://sport.vendor.example/index.php/"; //正式接口
    public static final String QR_SHARE_URL = "http://todo.vendor-cn.example/web/sport/#/agent"; //分享链接

    /**
     * 系统本地广播
     */
    public static final String ACTION_START_TODO_EVENT = "action_start_todo_event"; //开始任务广播

    /**
     * Action strings must differ from one another, or a receiver filtering on one action would
     * also catch the other.
     */
    public static final String ACTION_CHANGEATTENTIONSTATE = "action_changeattentionstate"; //更改关注状态

    public static final String ACTION_PAYSUCCESS = "action_paysuccess"; //支付成功

    /**
     * 新的意图参数key值
     */
    public static final String INTENT_LOGIN_SHOW_TYPE = "intent_login_show_type";  //意图登录方式
    /**
     * The stored values differ from the field names (webviewloadTille, phonearea, code), and only
     * the value travels in the Intent, so sender and reader must use the same field.
     */
    public static final String INTENT_WEBVIEW_TITLE = "webviewloadTille";    //意图打开webview标题
    public static final String INTENT_WEBVIEW_URL = "webviewloadUrl"; //意图打开载入的url链接
    public static final String INTENT_VERIFY_TYPE = "verify_type"; //验证类型
    public static final String INTENT_FORGETP_MOBIlE_AREA = "phonearea"; //意图忘记密码手机地区
    public static final String INTENT_FORGETP_MOBIlE_NUM = "phonenum"; //意图忘记密码手机号码
    public static final String INTENT_FORGETP_VERIFY_CODE = "code"; //意图忘记密码验证码
    public static final String INTENT_FORGETP_WXINFO = "wxinfo"; //意图微信绑定信息

    public static final String WX_APP_ID = "YOUR_WX_APP_ID"; //官方微信apiId
    public static final String WX_APP_SECRET = "";//官方微信回调secret

    public static final String USER_AGREEMENT = "https://www.vendor.example/1Sport-protocol.html"; //用户协议
    public static final String EXEMPTIONSTATEMENT = "https://www.vendor.example/easyrun-promise.html"; //免责声明、防作弊承诺
    public static final String PRIVACYSTATEMENT = "https://www.vendor.example/1Sport-privacy.html"; //隐私声明


    /**
     * 路径参数key值
     */
    public static final String PATH_HEAD = "file:///android_asset/emoji/"; //本地头像地址
    /**
     * Each asset prefix ends with a slash, so appending a file name directly gives a complete file
     * URI under the app's assets.
     */
    public static final String PATH_BG = "file:///android_asset/bg/";   //本地背景地址


    /****************************************************** 设置键值start ***************************************************************/

    /* 设置键值*/
    public static final String tomato_minute = "tomatoMinute";
    /**
     * Each key string here is distinct, so a value saved under one key never overwrites another.
     */
    public static final String tomato_forever = "tomatoForever";
    public static final String rest_minute = "restMinute";
    public static final String long_rest_interval = "longRestInterval";
    public static final String long_rest_minute = "longRestMinute";
    public static final String attention_minute = "attentionMinute";
    public static final String leavePhone_minute = "leavePhoneMinute";
    public static final String sleep_minute = "sleepMinute";
    /****************************************************** 设置键值end ***************************************************************/
}
