/*
 * Wraps the account server calls in one repository built on BaseVMRepository.request:
 * bound-account lookup, third-party and phone binding, verification codes, password checks,
 * setting and resetting, and country lookup. Most methods fill a parameter map on the calling
 * thread. Each then hands request a block that gets a Retrofit service and makes one call, plus
 * two callbacks that turn the outcome into a ListModel posted to the caller's UnPeekLiveData. Most
 * calls go through AccountService, while the forgotten-password and reset calls use ApiService. No
 * state is kept between calls; the uid comes from UserInfoManager and the base URL from BaseApp on
 * each call.
 */
package com.fenrivel.android.avatalk.mvvm.account.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.RetrofitClient
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.BaseRequestParam
import com.fenrivel.android.avatalk.base.BaseVMRepository
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.location.bean.LocationBean
import com.fenrivel.android.avatalk.mvvm.account.helper.CountryHelper
import com.fenrivel.android.avatalk.mvvm.account.model.BindAccountInfoModel
import com.fenrivel.android.avatalk.mvvm.account.model.BindSuccessModel
import com.fenrivel.android.avatalk.mvvm.account.model.PhoneBaseModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.MD5Utils

/**
 * Every method is independent and returns nothing; results reach the caller only through the
 * LiveData it passes in.
 */
class AccountRepository : BaseVMRepository() {
    //获取到绑定的账号信息
    fun getBindInfo(
        viewModel: AvatalkBaseViewModel,
        listMode: UnPeekLiveData<ListModel<BindAccountInfoModel>>
    ) {
        // The uid is read when getBindInfo is called, not when the request block runs, so a user
        // change in between still sends the earlier uid.
        val params: HashMap<String, Any> = HashMap()
        val uid = UserInfoManager.getInstance().uid
        params["uid"] = uid
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            // The service lookup first tries getInStance with false; any Throwable is logged and
            // the lookup is repeated with true. A failure on the second attempt is not caught here
            // and leaves the block. Every method below repeats this pattern.
            val apiService: AccountService = try {
                RetrofitClient.getInStance(
                    false,
                    AccountService::class.java,
                    baseUrl
                ).service as AccountService
            } catch (ex: Throwable) {
                LogUtils.w(ex)
                RetrofitClient.getInStance(
                    true,
                    AccountService::class.java,
                    baseUrl
                ).service as AccountService
            }
            // Whatever this call returns is what request hands to the success callback as it.
            apiService.getBindInfo(params)
        }, {
            // Success posts the server payload, possibly null, as the ninth argument with the
            // eighth set true. Every failure callback in this class posts the error message second
            // and false eighth, with no payload.
            listMode.postValue(ListModel(false, null, 0, false, false, false, null, true, it))
        }, {
            listMode.postValue(ListModel(false, it.errorMsg, 0, false, false, false, null, false))
        })
    }

    //绑定第三方账号
    fun bindThirdAccount(
        viewModel: AvatalkBaseViewModel,
        id_token: String,
        platform: String,
        listMode: UnPeekLiveData<ListModel<BindSuccessModel>>
    ) {
        val params: HashMap<String, Any> = HashMap()
        val uid = UserInfoManager.getInstance().uid
        params["uid"] = uid
        // id_token is sent unchanged, and platform goes under the key type.
        params["id_token"] = id_token
        params["type"] = platform
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            val apiService: AccountService = try {
                RetrofitClient.getInStance(
                    false,
                    AccountService::class.java,
                    baseUrl
                ).service as AccountService
            } catch (ex: Throwable) {
                LogUtils.w(ex)
                RetrofitClient.getInStance(
                    true,
                    AccountService::class.java,
                    baseUrl
                ).service as AccountService
            }
            apiService.bindThirdAccount(params)
        }, {
            // The response body is ignored; observers learn only which platform was bound, taken
            // from the argument rather than from the server.
            val bindSuccessModel = BindSuccessModel()
            bindSuccessModel.platform = platform
            listMode.postValue(ListModel(false, null, 0, false, false, false, null, true, bindSuccessModel))
        }, {
            listMode.postValue(ListModel(false, it.errorMsg, 0, false, false, false, null, false))
        })
    }

    //获取国家和地区信息
    fun getCountryCode(
        viewModel: AvatalkBaseViewModel,
        listMode: UnPeekLiveData<ListModel<LocationBean>>
    ) {
        // No uid or map is sent here; the body is a fresh BaseRequestParam built inside the block.
        // request also gets a trailing false that no other method in this class passes.
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            val apiService: AccountService = try {
                RetrofitClient.getInStance(
                    false,
                    AccountService::class.java,
                    baseUrl
                ).service as AccountService
            } catch (ex: Throwable) {
                LogUtils.w(ex)
                RetrofitClient.getInStance(
                    true,
                    AccountService::class.java,
                    baseUrl
                ).service as AccountService
            }
            val param = BaseRequestParam()
            apiService.getCountryCode(param)
        }, {
            // The response's cc field is mapped to a LocationBean by CountryHelper; a null
            // response means getDefaultCountry receives null.
            val defaultCountry = CountryHelper.instance.getDefaultCountry(it?.cc)
            listMode.postValue(ListModel(false, null, 0, false, false, false, null, true, defaultCountry))
        }, {
            listMode.postValue(ListModel(false, it.errorMsg, 0, false, false, false, null, false))
        }, false)
    }

    //绑定手机号码
    fun bindPhone(
        viewModel: AvatalkBaseViewModel,
        phone: String,
        verifyCode: String,
        listMode: UnPeekLiveData<ListModel<PhoneBaseModel>>
    ) {
        val params: HashMap<String, Any> = HashMap()
        params["phone"] = phone
        // The code goes under confirm_code here, while validateVerifyCode sends it under code.
        params["confirm_code"] = verifyCode
        val uid = UserInfoManager.getInstance().uid
        params["uid"] = uid
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            val apiService: AccountService = try {
                RetrofitClient.getInStance(
                    false,
                    AccountService::class.java,
                    baseUrl
                ).service as AccountService
            } catch (ex: Throwable) {
                LogUtils.w(ex)
                RetrofitClient.getInStance(
                    true,
                    AccountService::class.java,
                    baseUrl
                ).service as AccountService
            }
            apiService.bindPhone(params)
        }, {
            // As with third-party binding, the server reply is dropped and a PhoneBaseModel
            // carrying the submitted phone is posted.
            val phoneBaseModel = PhoneBaseModel(phone = phone)
            listMode.postValue(ListModel(false, null, 0, false, false, false, null, true, phoneBaseModel))
        }, {
            listMode.postValue(ListModel(false, it.errorMsg, 0, false, false, false, null, false))
        })
    }

    //发送验证码
    fun sendVerifyCode(
        viewModel: AvatalkBaseViewModel,
        phone: String,
        action: String,
        listMode: UnPeekLiveData<ListModel<PhoneBaseModel>>
    ) {
        val params: HashMap<String, Any> = HashMap()
        params["phone"] = phone
        params["action"] = action
        // uid is attached only for the exact, case-sensitive action "bind"; for any other action
        // the request carries just phone and action.
        if ("bind" == action) {
            val uid = UserInfoManager.getInstance().uid
            params["uid"] = uid
        }
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            val apiService: AccountService = try {
                RetrofitClient.getInStance(
                    false,
                    AccountService::class.java,
                    baseUrl
                ).service as AccountService
            } catch (ex: Throwable) {
                LogUtils.w(ex)
                RetrofitClient.getInStance(
                    true,
                    AccountService::class.java,
                    baseUrl
                ).service as AccountService
            }
            apiService.sendVerifyCode(params)
        }, {
            // The submitted phone is copied onto the response model so observers get it back; if
            // the response is null, nothing is set and null is posted.
            it?.phone = phone
            listMode.postValue(ListModel(false, null, 0, false, false, false, null, true, it))
        }, {
            listMode.postValue(ListModel(false, it.errorMsg, 0, false, false, false, null, false))
        })
    }

    //检验密码
    fun checkPassword(
        viewModel: AvatalkBaseViewModel,
        password: String,
        phone: String,
        listMode: UnPeekLiveData<ListModel<Any>>
    ) {
        val params: HashMap<String, Any> = HashMap()
        val uid = UserInfoManager.getInstance().uid
        params["uid"] = uid
        // Only the result of getMD5Password is sent. The phone is an input to that hash but is not
        // itself placed in params.
        val md5Password = MD5Utils.getMD5Password(phone, password)
        params["password"] = md5Password
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            val apiService: AccountService = try {
                RetrofitClient.getInStance(
                    false,
                    AccountService::class.java,
                    baseUrl
                ).service as AccountService
            } catch (ex: Throwable) {
                LogUtils.w(ex)
                RetrofitClient.getInStance(
                    true,
                    AccountService::class.java,
                    baseUrl
                ).service as AccountService
            }
            apiService.checkPassword(params)
        }, {
            // The response is posted as-is under the type Any, so observers must cast it to use
            // it.
            listMode.postValue(ListModel(false, null, 0, false, false, false, null, true, it))
        }, {
            listMode.postValue(ListModel(false, it.errorMsg, 0, false, false, false, null, false))
        })
    }

    //设置密码
    fun setPassword(
        viewModel: AvatalkBaseViewModel,
        phone: String,
        password: String,
        re_password: String,
        oldPassword: String?,
        listMode: UnPeekLiveData<ListModel<Any>>
    ) {
        val params: HashMap<String, Any> = HashMap()
        val uid = UserInfoManager.getInstance().uid
        params["uid"] = uid
        val md5Password = MD5Utils.getMD5Password(phone, password)
        params["password"] = md5Password
        // password and re_password are hashed separately with the same phone. Nothing here checks
        // that they match; both hashes are sent.
        val md5Password1 = MD5Utils.getMD5Password(phone, re_password)
        params["repassword"] = md5Password1
        // old_password is added only when oldPassword is non-null; a null leaves the key out
        // entirely rather than sending an empty value.
        oldPassword?.let {
            val md5Password2 = MD5Utils.getMD5Password(phone, it)
            params["old_password"] = md5Password2
        }
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            val apiService: AccountService = try {
                RetrofitClient.getInStance(
                    false,
                    AccountService::class.java,
                    baseUrl
                ).service as AccountService
            } catch (ex: Throwable) {
                LogUtils.w(ex)
                RetrofitClient.getInStance(
                    true,
                    AccountService::class.java,
                    baseUrl
                ).service as AccountService
            }
            apiService.setPassword(params)
        }, {
            listMode.postValue(ListModel(false, null, 0, false, false, false, null, true, it))
        }, {
            listMode.postValue(ListModel(false, it.errorMsg, 0, false, false, false, null, false))
        })
    }

    //校验验证码
    fun validateVerifyCode(
        viewModel: AvatalkBaseViewModel,
        phone: String,
        action: String,
        verifyCode: String,
        listMode: UnPeekLiveData<ListModel<Any>>
    ) {
        val params: HashMap<String, Any> = HashMap()
        params["phone"] = phone
        params["action"] = action
        // The code is sent raw under key code, and no uid is attached, unlike bindPhone.
        params["code"] = verifyCode
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            val apiService: AccountService = try {
                RetrofitClient.getInStance(
                    false,
                    AccountService::class.java,
                    baseUrl
                ).service as AccountService
            } catch (ex: Throwable) {
                LogUtils.w(ex)
                RetrofitClient.getInStance(
                    true,
                    AccountService::class.java,
                    baseUrl
                ).service as AccountService
            }
            apiService.validateVerifyCode(params)
        }, {
            listMode.postValue(ListModel(false, null, 0, false, false, false, null, true, it))
        }, {
            listMode.postValue(ListModel(false, it.errorMsg, 0, false, false, false, null, false))
        })
    }

    //发送忘记密码的验证码的后台接口
    fun sendForgetPasswordCode(
        viewModel: AvatalkBaseViewModel,
        countryCode: Int,
        account: String,
        listModel: UnPeekLiveData<ListModel<Int>>?
    ) {
        val params: MutableMap<String, Any> = HashMap()
        params["type"] = "phone"
        params["action"] = "forgot"
        // type_value joins the country code and the account with a hyphen, for example countryCode
        // 44 and account "7700900123" give "44-7700900123".
        params["type_value"] = "$countryCode-$account"
        // deviceInfo is included only when BaseApp.deviceInfo is non-null.
        val deviceInfo = BaseApp.deviceInfo
        deviceInfo?.let {
            params["deviceInfo"] = it
        }
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            // This method and resetPassword build ApiService instead of AccountService, with the
            // same two-step fallback.
            val apiService: ApiService = try {
                RetrofitClient.getInStance(
                    false,
                    ApiService::class.java,
                    baseUrl
                ).service as ApiService
            } catch (ex: Throwable) {
                LogUtils.w(ex)
                RetrofitClient.getInStance(
                    true,
                    ApiService::class.java,
                    baseUrl
                ).service as ApiService
            }
            apiService.sendVerificationCode(params)
        }, {
            // A null listModel means outcomes are discarded. Success posts no payload but sets the
            // fourth argument true, unlike the AccountService methods.
            listModel?.postValue(ListModel(false, null, 0, true, false, false, null, true))
        }, {
            listModel?.postValue(ListModel(false, it.errorMsg, 0, false, false, false, null, false))
        })
    }

    //重置密码的后台接口
    fun resetPassword(
        viewModel: AvatalkBaseViewModel,
        code: String,
        phone: String,
        password: String,
        listModel: UnPeekLiveData<ListModel<Int>>?
    ) {
        val params: MutableMap<String, Any> = HashMap()
        params["type"] = "phone"
        params["code"] = code
        // Unlike sendForgetPasswordCode, phone is used as type_value with no country-code prefix,
        // and the same phone value feeds the password hash below.
        params["type_value"] = phone
        val md5Password = MD5Utils.getMD5Password(phone, password)
        params["password"] = md5Password

        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            val apiService: ApiService = try {
                RetrofitClient.getInStance(
                    false,
                    ApiService::class.java,
                    baseUrl
                ).service as ApiService
            } catch (ex: Throwable) {
                LogUtils.w(ex)
                RetrofitClient.getInStance(
                    true,
                    ApiService::class.java,
                    baseUrl
                ).service as ApiService
            }
            apiService.resetPassword(params)
        }, {
            // Same result shape as sendForgetPasswordCode: no payload, and the fourth argument is
            // true on success.
            listModel?.postValue(ListModel(false, null, 0, true, false, false, null, true))
        }, {
            listModel?.postValue(ListModel(false, it.errorMsg, 0, false, false, false, null, false))
        })
    }
}
