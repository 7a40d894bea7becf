/*
 * Declares the account endpoints as Retrofit suspend POST calls. Each call sends its parameters as
 * the request body and resumes with a Response wrapping the declared result type, or Any where no
 * shape is declared. Paths come from AccountUrlConstant, except getCountryCode's literal path. Its
 * leading slash makes Retrofit resolve it against the host root, while the relative constants
 * resolve against the base URL.
 */
package com.fenrivel.android.avatalk.mvvm.account.domain

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.base.BaseRequestParam
import com.fenrivel.android.avatalk.mvvm.account.model.BindAccountInfoModel
import com.fenrivel.android.avatalk.mvvm.account.model.PhoneBaseModel
import com.fenrivel.android.avatalk.mvvm.login.CountryModel

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Without this, Kotlin would expose Map<String, Any> to Java as a wildcard type, which Retrofit
 * rejects for parameters, so every Map body here depends on it.
 */
@JvmSuppressWildcards
interface AccountService {
    /**
     * 获取国家编码列表
     */
    @POST("/utils/v1/getcountrycode")
    suspend fun getCountryCode(
        @Body params: BaseRequestParam
    ): Response<CountryModel>

    /**
     * 获取绑定信息
     */
    @POST(AccountUrlConstant.bindInfo)
    suspend fun getBindInfo(
        @Body params: Map<String, Any>
    ): Response<BindAccountInfoModel>

    /**
     * 发送验证码
     */
    @POST(AccountUrlConstant.sendVerifyCode)
    suspend fun sendVerifyCode(
        @Body params: Map<String, Any>
    ): Response<PhoneBaseModel>

    /**
     * 绑定手机号码
     */
    @POST(AccountUrlConstant.bindPhone)
    suspend fun bindPhone(
        @Body params: Map<String, Any>
    ): Response<Any>

    /**
     * 验证验证码
     */
    @POST(AccountUrlConstant.validateVerifyCode)
    suspend fun validateVerifyCode(
        @Body params: Map<String, Any>
    ): Response<Any>

    /**
     * 绑定第三方账号
     */
    @POST(AccountUrlConstant.bindAccount)
    suspend fun bindThirdAccount(
        @Body params: Map<String, Any>
    ): Response<Any>

    /**
     * 重置密码
     */
    @POST(AccountUrlConstant.setPassword)
    suspend fun setPassword(
        @Body params: Map<String, Any>
    ): Response<Any>

    /**
     * Takes the same kind of map body and returns the same untyped result as setPassword, but
     * posts to the checkPassword path.
     */
    @POST(AccountUrlConstant.checkPassword)
    suspend fun checkPassword(
        @Body params: Map<String, Any>
    ): Response<Any>

}
