/*
 * Collects endpoint path strings for account flows: password, visitor, phone, email and
 * third-party sign-in; registration with nickname checks and verification codes; session refresh;
 * device token, profile, heartbeat and logout; and binding or unbinding third-party accounts.
 */
package com.fenrivel.android.model_library.apis

/**
 * Every member is a const val, so its value is copied into calling code at compile time, and
 * editing a path here reaches callers only after they are rebuilt. Paths are kept exactly as
 * written, some with a leading slash and some without.
 */
object LoginApis {
    //登录
    const val LOGIN_URL = "user/v4/login"
    //游客登录
    const val VISITOR_LOGIN = "api/v1/login/visitor"

    //校验注册昵称
    const val JOIN_VERIFY_NICKNAME = "join/v3/verifynickname"
    //注册
    const val USER_JOIN = "user/v4/join"
    //获取国家码
    const val GET_COUNTRY_CODE = "api/v1/util/country"
    //获取注册昵称
    const val GET_NICK_NAME = "/join/v1/getnickname"
    //获取验证码
    const val USER_JOIN_SEND_CODE = "api/v1/login/sendCode"
    //设置密码
    const val USER_JOIN_SETPASSWORD = "api/v1/login/setPassword"

    //手机号登录
    const val LOGIN_PHONE = "api/v1/login/phone"
    //邮箱登录
    const val LOGIN_EMAIL = "api/v1/login/emailLogin"
    //刷新session
    const val REFRESH_SESSION = "api/v1/login/code"
    //刷新token
    const val REFRESH_TOKEN = "api/v1/login/code"
    //邮箱注册
    const val REGIST_EMAIL = "api/v1/login/emailReg"
    //第三方登录
    const val THIRD_LOGIN = "api/v1/login/third"
    //绑定手机或者邮箱
    const val BIND_PHONE_OR_EMAIL = "api/v1/bind/phone"
    //校验验证码
    const val validateCode = "api/v1/login/validate"
    //获取cache账号登录信息
    const val CACHE_USER_LOGIN = "v1/getlogintoken"
    //设备token
    const val DEVICE_TOKEN = "api/v1/user/devicetoken"
    //获取用户画像
    const val USER_PROFILE = "api/v1/user/profile"
    //退出登录
    const val LOGOUT_URL = "api/v1/user/logout"
    //心跳
    const val USER_HEART = "api/v1/user/heart"
    //绑定列表
    const val BINDED_THIRD_LIST = "api/v1/bind/list"
    //取消绑定
    const val UNBIND_THIRD = "api/v1/unbind/third"
    //三方绑定
    const val BIND_THIRD = "api/v1/bind/third"
}
