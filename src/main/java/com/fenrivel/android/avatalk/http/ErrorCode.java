/*
 * String constants for server status codes, in the same String form as the errCode that
 * HttpResponseHandler hands to onFailure, so callers can compare them with equals.
 */
package com.fenrivel.android.avatalk.http;

public class ErrorCode {

    /*验证码错误*/
    public static final String VERIFICATION_CODE_ERROR = "1012";

    /*验证码过期*/
    public static final String VERIFICATION_CODE_EXPIRE = "1011";

    /*手机号已经注册掉*/
    public static final String ERROR_HAS_BEEN_REGISTER = "1101";

    /*两次密码不一致*/
    public static final String PASSWORD_NOT_EQUAL = "1008";

    /*用户已存在*/
    public static final String USER_HAD_EXISTS = "1009";

    /**
     * 9002 添加好友/群时，好友/群版本过旧
     */
    public static final String FRIEND_CAL_OLD_VERSION = "9002";
}
