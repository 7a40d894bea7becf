/*
 * Groups server status codes as string constants, in the same string form that failure callbacks
 * receive as their code, so a caller can match a failure with equals against these values.
 */
package com.androidnetworking.http;

public class ErrorCode {

    /**
     * 密码与确认密码不一致
     */
    public static final String PASSWORD_NOT_EQUAL = "1008";

    /**
     * 用户已经存在
     */
    public static final String USER_HAD_EXISTS = "1009";

    /**
     * 验证码已过期,需要重新获取
     */
    public static final String VERIFICATION_CODE_EXPIRE = "1011";

    /**
     * 验证码错误
     */
    public static final String VERIFICATION_CODE_ERROR = "1012";

    public static final String FRIEND_CAL_OLD_VERSION = "9002";
    /**
     * 该手机号已经注册
     */
    public static final String ERROR_HAS_BEEN_REGISTER = "1101";

}
