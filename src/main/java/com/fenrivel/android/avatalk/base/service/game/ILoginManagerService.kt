/*
 * Contract for the login service. It covers navigation to the login screen, storing and reading
 * the LoginResp session, token refresh, logout and new-user registration flags. It is reached
 * through GameServiceManager.loginManager, which is nullable, so callers must handle a missing
 * login service.
 */
package com.fenrivel.android.avatalk.base.service.game

import android.content.Context
import com.fenrivel.android.model_library.model.login.LoginResp
import com.fenrivel.android.model_library.model.login.RequestLoginModel
import com.fenrivel.android.model_library.model.login.UserInfo

interface ILoginManagerService {
    /**
     * 跳转登录
     */
    fun navToLogin(context: Context)

    /**
     * 保存登录信息
     */
    fun saveLogin(
        requestModel: RequestLoginModel,
        loginModel: LoginResp,
        isCacheLogin: Boolean,
    )

    /**
     * Overload without isCacheLogin; which caching behaviour it uses is left to the
     * implementation.
     */
    fun saveLogin(
        requestModel: RequestLoginModel,
        loginModel: LoginResp,
    )

    /**
     * 刷新登录 Token
     */
    fun requestRefreshToken()

    /**
     * 保存用户信息
     */
    fun putProfile(profile: UserInfo)

    /**
     * 缓存当前登录信息
     */
    fun cacheSaveLogin(loginModel: LoginResp)

    /**
     * 保存登录信息
     */
    fun putLoginResp(loginResp: LoginResp)

    /**
     * 获取登录信息
     */
    fun getLoginResp(): LoginResp

    /**
     * 执行退出登录操作
     */
    fun clearLoginResp()

    /**
     * 标记为上一步登录
     */
    fun markLoginResp()

    /**
     * 获取登录方式
     */
    fun getLoginMethod(): String

    /**
     * 新用户注册标记
     */
    fun saveNewUserRegisterFlag(tag: String)

    /**
     * 判断是否新用户打开首页
     */
    fun checkIsNewRegisterCenterHome(): Boolean

    /**
     * 新用户注册逻辑判断
     */
    fun checkNewRegisterUserSp()

    /**
     * 清除用户
     */
    fun clearNewUserRegisterFlag(userId: String)
}
