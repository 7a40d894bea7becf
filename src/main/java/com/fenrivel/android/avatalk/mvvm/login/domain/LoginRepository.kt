/*
 * Sends the app's login, sign-up, verification-code, profile, NFT-list and logout requests and
 * reports each outcome through LiveData objects the caller passes in. The older methods build a
 * parameter map or request object and hand the inherited request() a call lambda plus a success
 * handler and a failure handler. The newer methods launch in the view model's scope a chain of
 * flows: a login call, a follow-up flow picked from its response, error handling, a switch to
 * Dispatchers.IO, loading-dialog hooks and a collector. Several methods read the same stored
 * device_token and push_channel_type values, BaseApp.deviceInfo and the current uid from
 * UserInfoManager.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.BaseResponse
import com.androidnetworking.retrofit.response.Response
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.BaseVMRepository
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.model.NFTHeadType
import com.fenrivel.android.avatalk.base.model.NFTListResponse
import com.fenrivel.android.avatalk.base.utils.Cache
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.common.login.ThirdLoginType
import com.fenrivel.android.avatalk.model.LoginModel
import com.fenrivel.android.avatalk.mvvm.login.data.LoginService
import com.fenrivel.android.avatalk.mvvm.login.data.RequestLoginModel
import com.fenrivel.android.avatalk.mvvm.login.model.LoginResp
import com.fenrivel.android.avatalk.mvvm.login.model.ResUserInfo
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.MD5Utils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * The login and sign-up requests. Each call is put together from the request, callback and flow
 * pieces beside this file (loginCall + LoginSuccessCallback/LoginFailureCallback, NewLoginFlowBody +
 * NewLoginResponseHandler + NewLoginCollector, ...).
 */
class LoginRepository : BaseVMRepository() {

    companion object {
        /**
         * Prefix for log lines; the onCompletion log in updateRegisterUserProfile uses it.
         */
        const val TAG = "LoginRepository="
    }

    /**
     * Password login in the callback style. The outcome reaches loginSuccess, login1006Failure and
     * listModel only through the two handlers passed to request().
     */
    fun login(
        viewModel: AvatalkBaseViewModel,
        requestModel: RequestLoginModel,
        login1006Failure: UnPeekLiveData<Boolean>,
        loginSuccess: UnPeekLiveData<Boolean>,
        listModel: UnPeekLiveData<ListModel<Int>>?
    ) {
        // The password field holds what MD5Utils.getMD5Password derives from the account and the
        // raw password, not the raw password itself.
        val params = LoginService.LoginRequestParam(
            requestModel.account,
            MD5Utils.getMD5Password(requestModel.account, requestModel.password),
            BaseApp.deviceInfo
        )
        // The failure handler is the only one given login1006Failure, and both handlers get
        // loginSuccess.
        request(
            viewModel,
            { loginCall(params) },
            LoginSuccessCallback(requestModel, listModel, loginSuccess),
            LoginFailureCallback(login1006Failure, loginSuccess, listModel)
        )
    }

    fun checkNickName(
        viewModel: AvatalkBaseViewModel,
        nickName: String,
        listModel: UnPeekLiveData<ListModel<Any>>?
    ) {
        // The map's only key is nickname, so the request carries the name alone.
        val params: HashMap<String, Any> = HashMap()
        params["nickname"] = nickName
        request(viewModel, { checkNickNameCall(params) }, CheckNickNameSuccess(listModel), CheckNickNameFailure(listModel))
    }

    fun cacheUserLogin(
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<LoginModel>>?
    ) {
        // Unlike the other login calls, this sends no account, password or code. It sends only the
        // stored device token, the push channel type and the device info.
        val params: HashMap<String, Any> = HashMap()
        params["device_token"] = SPUtils.getInstance().getString("device_token")
        params["notify_type"] = SPUtils.getInstance().getString("push_channel_type")
        params["deviceInfo"] = BaseApp.deviceInfo
        request(viewModel, { cacheUserLoginCall(params) }, CacheUserLoginSuccess(listModel), CacheUserLoginFailure(listModel))
    }

    // 注册接口
    fun register(
        viewModel: AvatalkBaseViewModel,
        requestModel: RequestLoginModel,
        nickName: String?,
        avatar_url: String?,
        gender: String?,
        registerSuccess: UnPeekLiveData<Boolean>,
        bind1009Failure: UnPeekLiveData<Boolean>,
        listModel: UnPeekLiveData<ListModel<Int>>?
    ) {
        // Every optional field is added only when it has content, so the server sees a missing key
        // rather than an empty string.
        val params: HashMap<String, Any> = HashMap()
        // 校验码
        if (!requestModel.code.isNullOrEmpty())
            // A null or empty code leaves the code key out.
            params["code"] = requestModel.code
        if (!requestModel.account.isNullOrEmpty()) {
            // Country code and account are joined with a dash. For example, countryCode 44 and
            // account "7000000" give "44-7000000".
            params["type_value"] = "${requestModel.countryCode}-${requestModel.account}"
            // A password is only sent when there is also an account, because this check sits
            // inside the account branch. It is hashed with the bare account, not the joined value.
            if (!TextUtils.isEmpty(requestModel.password)) {
                params["password"] = MD5Utils.getMD5Password(
                    requestModel.account, requestModel.password
                )
            }
        }
        // Sign-up through this method is always of type phone with action reg, whatever the
        // request model holds.
        params["type"] = "phone"
        params["action"] = "reg"
        if (!nickName.isNullOrEmpty()) params["nickname"] = nickName
        if (!gender.isNullOrEmpty()) params["gender"] = gender
        if (!avatar_url.isNullOrEmpty()) params["avatar_url"] = avatar_url
        params["device_token"] = SPUtils.getInstance().getString("device_token")
        params["notify_type"] = SPUtils.getInstance().getString("push_channel_type")
        params["deviceInfo"] = BaseApp.deviceInfo
        // registerSuccess goes to both the success handler and the failure handler, so either path
        // can set it.
        request(
            viewModel,
            { registerRequest(params) },
            registerSuccessHandler(requestModel, listModel, registerSuccess),
            registerErrorHandler(bind1009Failure, listModel, registerSuccess)
        )
    }

    // 第三方登录
    fun loginThird(
        viewModel: AvatalkBaseViewModel,
        type: ThirdLoginType,
        token: String,
        listModel: UnPeekLiveData<ListModel<Int>>?,
        login1006Failure: UnPeekLiveData<Boolean>,
        loginSuccess: UnPeekLiveData<Boolean>
    ) {
        // The third-party token is sent as id_token. The type key holds the channel string of the
        // chosen ThirdLoginType.
        val params: HashMap<String, Any> = HashMap()
        params["id_token"] = token
        params["device_token"] = SPUtils.getInstance().getString("device_token")
        params["notify_type"] = SPUtils.getInstance().getString("push_channel_type")
        params["type"] = type.channel
        params["deviceInfo"] = BaseApp.deviceInfo
        // The call lambda builds a LoginThirdRequest from the map and invokes it. This happens
        // each time request() runs the lambda.
        request(
            viewModel,
            { LoginThirdRequest(params)() },
            LoginThirdSuccess(listModel, type, loginSuccess),
            LoginThirdFailure(login1006Failure, loginSuccess, listModel)
        )
    }

    // 第三方账号绑定信息
    fun bindThirdInfo(
        viewModel: AvatalkBaseViewModel,
        type: ThirdLoginType?,
        id_token: String?,
        nickName: String?,
        gender: String?,
        avatar_url: String?,
        bindinfoSuccess: UnPeekLiveData<Boolean>,
        bind1009Failure: UnPeekLiveData<Boolean>,
        listModel: UnPeekLiveData<ListModel<Int>>?
    ) {
        // Arguments are positional, so their order must match the constructor of
        // BindThirdInfoRequestParam. A null type gives a null channel.
        val params = LoginService.BindThirdInfoRequestParam(
            type?.channel,
            id_token,
            SPUtils.getInstance().getString("device_token"),
            SPUtils.getInstance().getString("push_channel_type"),
            nickName,
            gender,
            avatar_url,
            BaseApp.deviceInfo
        )
        request(
            viewModel,
            { bindThirdInfoCall(params) },
            BindThirdInfoSuccess(listModel, type, bindinfoSuccess),
            BindThirdInfoFailure(bind1009Failure, listModel, bindinfoSuccess)
        )
    }

    /**
     * action has a default but listModel after it has none. A caller that leaves action out must
     * pass listModel by name.
     */
    fun sendVerificationCode(
        viewModel: AvatalkBaseViewModel,
        type: String,
        countryCode: Int,
        account: String,
        resendTime: UnPeekLiveData<Int>,
        action: String = "login",
        listModel: UnPeekLiveData<ListModel<Int>>?
    ) {
        val params: HashMap<String, Any> = HashMap()
        params["type"] = type
        params["action"] = action
        // The phone value joins the country code and account with a dash, the same form register
        // uses for type_value.
        params["phone"] = "$countryCode-$account"
        // resendTime goes to both handlers, so a failed send can update the countdown too.
        request(
            viewModel,
            { sendVerificationCodeRequest(params) },
            sendVerificationCodeHandler(listModel, resendTime),
            SendVerificationCodeErrorHandler(listModel, resendTime)
        )
    }

    fun resetPassword(
        viewModel: AvatalkBaseViewModel,
        code: String,
        phone: String,
        password: String,
        type: String = "phone",
        returnResult: UnPeekLiveData<Boolean>,
        listModel: UnPeekLiveData<ListModel<Int>>?
    ) {
        // phone is sent unchanged as type_value, and the same string is the first argument to the
        // password hash.
        val params: HashMap<String, Any> = HashMap()
        params["type"] = type
        params["code"] = code
        params["type_value"] = phone
        params["password"] = MD5Utils.getMD5Password(
            phone,
            password
        )
        // Only the success handler receives returnResult; the failure handler gets listModel
        // alone.
        request(
            viewModel,
            { resetPasswordRequest(params) },
            resetPasswordSuccessHandler(listModel, returnResult),
            resetPasswordErrorHandler(listModel)
        )
    }

    fun loginByVerificationCode(
        viewModel: AvatalkBaseViewModel,
        requestModel: RequestLoginModel,
        loginSuccess: UnPeekLiveData<Boolean>,
        code1006Failure: UnPeekLiveData<Boolean>,
        listModel: UnPeekLiveData<ListModel<Int>>?
    ) {
        val params: HashMap<String, Any> = HashMap()
        // The type key is left out when no login method is set.
        if (!requestModel.loginMethod.isNullOrEmpty()) params["type"] = requestModel.loginMethod
        // Only the literal method "phone" gets the country-code prefix. Any other method sends the
        // account as it stands.
        if (requestModel.loginMethod == "phone") {
            params["type_value"] = "${requestModel.countryCode}-${requestModel.account}"
        } else {
            params["type_value"] = requestModel.account.toString()
        }
        if (!requestModel.code.isNullOrEmpty()) params["code"] = requestModel.code
        // No device token or push channel is sent here, only the device info.
        params["deviceInfo"] = BaseApp.deviceInfo
        request(
            viewModel,
            { verificationCodeLoginCall(params) },
            LoginByVerificationCodeSuccess(requestModel, loginSuccess),
            LoginByVerificationCodeFailure(code1006Failure, loginSuccess, listModel)
        )
    }

    // 获取国家代号
    fun getCountryCode(
        viewModel: AvatalkBaseViewModel,
        _countryCode: UnPeekLiveData<Int>,
        listModel: UnPeekLiveData<ListModel<Int>>?
    ) {
        // This is the only call here that passes a fifth argument to request(). Both handlers
        // receive _countryCode.
        request(
            viewModel,
            { getCountryCodeRequest() },
            GetCountryCodeSuccess(listModel, _countryCode),
            GetCountryCodeFailure(listModel, _countryCode),
            false
        )
    }

    //获取昵称列表
    fun getNickName(
        viewModel: AvatalkBaseViewModel,
        listModel: MutableLiveData<ListModel<List<String>>>?
    ) {
        // Unlike the other methods, this one takes a plain MutableLiveData for its results.
        request(viewModel, { getNickNameRequest() }, GetNickNameSuccess(listModel), GetNickNameFailure(listModel))
    }

    // 获取我的的NFT列表
    fun getNftList(
        look_uid: String?,
        page: Int = 1,
        page_size: Int = 999,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<NFTListResponse>>?,
        readCacheData: Boolean = false, // 是否读取缓存的数据
        listModelCached: UnPeekLiveData<ListModel<NFTListResponse>>? = null // 缓存的数据，仅用来显示立马有的数据来
    ) {
        // With no look_uid, the list is requested for the logged-in user.
        val fromUid = look_uid ?: UserInfoManager.getInstance().uid
        // The raw look_uid goes into the key, so a null one appears as the text null. For example,
        // null, page 1, size 999 and uid 42 give
        // "user/nft/list?look_uid=null&page=1&page_size=999&uid=42". Including the current uid
        // keeps one user's entries apart from another's.
        val cacheKey =
            "user/nft/list?look_uid=${look_uid}&page=${page}&page_size=${page_size}&uid=${UserInfoManager.getInstance().uid}"

        // Cached data goes to listModelCached before the network call starts, so there is
        // something to show at once. The live result still arrives later on listModel.
        if (readCacheData) {
            val cache = Cache.getString(cacheKey, "")
            // Any throwable from parsing or posting the cached value is logged by its message and
            // then dropped. The network request below runs either way.
            try {
                val list = JsonUtils.fromJson(cache, NFTListResponse::class.java)
                listModelCached?.postValue(ListModel(isSuccess = true, response = list))
            } catch (throwable: Throwable) {
                throwable.message?.let {
                    LogUtils.e(it)
                }
            }
        }
        // refresh, thumb and is_default are fixed and do not depend on the arguments.
        val params: HashMap<String, Any> = HashMap()
        params["look_uid"] = fromUid
        params["page"] = page
        params["page_size"] = page_size
        params["refresh"] = false
        params["thumb"] = false
        params["is_default"] = true

        // The success handler is given readCacheData and cacheKey as well as listModel.
        request(
            viewModel,
            { getNftListRequest(params) },
            GetNftListSuccess(readCacheData, cacheKey, listModel),
            GetNftListFailure(listModel)
        )
    }

    private fun newLoginByMetamaskFlow(
        mask_address: String,
    ): Flow<Response<LoginResp>> {
        // The flow is cold. MetamaskLoginFlow runs with the collector each time the flow is
        // collected, not when this method returns.
        return flow { MetamaskLoginFlow(mask_address)(this) }
    }

    /**
     * 用户注册 请求
     */
    private fun updateRegisterUserProfileFlow(
        avatar_type: NFTHeadType = NFTHeadType.DEFAULT,
        original_head_url: String? = null,
        avatar_img: String? = null,
        gender: String? = null,
        nickname: String? = null,
    ): Flow<Response<Any>> {
        // Every argument, including the DEFAULT avatar type and the null defaults, goes unchanged
        // to the collector-side emitter.
        return flow {
            emitUpdateRegisterUserProfileFlow(avatar_type, original_head_url, avatar_img, gender, nickname)
        }
    }

    private fun newLoginFlow(
        params: LoginService.LoginRequestParam
    ): Flow<Response<LoginResp>> {
        // As with the other private builders, nothing is requested until a collector subscribes.
        return flow { NewLoginFlowBody(params)(this) }
    }

    private fun newLoginByVerificationCodeFlow(
        params: MutableMap<String, Any>
    ): Flow<Response<LoginResp>> {
        // Receives the map built in newLoginByVerificationCode, with its phone, sms_code and
        // push_token keys.
        return flow { NewLoginByVerificationCodeFlowBody(params)(this) }
    }

    private fun newLoginThirdFlow(
        params: MutableMap<String, Any>
    ): Flow<Response<LoginResp>> {
        // Inside flow the explicit this is the FlowCollector. The call therefore resolves to a
        // newLoginThirdFlow taking the collector as receiver, not to this method, so it does not
        // recurse.
        return flow { this.newLoginThirdFlow(params) }
    }

    private fun newRegisterFlow(
        params: MutableMap<String, Any>
    ): Flow<Response<LoginResp>> {
        // emitNewRegister is called on the flow's collector with the same map.
        return flow { emitNewRegister(params) }
    }

    private fun newBindThirdInfoFlow(
        params: LoginService.BindThirdInfoRequestParam
    ): Flow<Response<LoginResp>> {
        // BindThirdInfoFlow writes its values into this flow's collector through collectTo.
        return flow { BindThirdInfoFlow(params).collectTo(this) }
    }

    // 获取用户个人资料: a failed login response is passed on as it is, else the profile is asked for
    internal fun <T> getProfileFlow(
        params: Response<T>? = null
    ): Flow<Response<*>> {
        // params defaults to null. updateRegisterUserProfile and newCacheUserLogin both call it
        // that way, with no earlier response.
        return flow { emitProfile(params) }
    }

    /**
     * 用户注册 后续的请求
     */
    fun updateRegisterUserProfile(
        viewModel: AvatalkBaseViewModel,
        avatar_type: NFTHeadType = NFTHeadType.DEFAULT,
        original_head_url: String? = null,
        avatar_img: String? = null,
        gender: String? = null,
        nickname: String? = null,
        listModel: UnPeekLiveData<ListModel<Any>>? = null
    ) {
        // A new BaseVMRepository is handed to the collector instead of this one.
        val mBaseVMRepository = BaseVMRepository()
        // viewModelScope cancels the work along with the view model. The handler gets whatever
        // reaches the launch uncaught.
        viewModel.viewModelScope.launch(UpdateRegisterUserProfileExceptionHandler(CoroutineExceptionHandler.Key)) {
            // catch sits before flatMapConcat. A failed profile update is logged and the flow ends
            // without an item, so no profile fetch follows. Errors from the profile fetch are not
            // caught here.
            updateRegisterUserProfileFlow(
                avatar_type = avatar_type,
                original_head_url = original_head_url,
                avatar_img = avatar_img,
                gender = gender,
                nickname = nickname
            )
                .catch {
                    // 请求异常在此忽略
                    logUpdateRegisterUserProfileError(it)
                }
                .flatMapConcat {
                    // The update's result is ignored. Each item it emits starts one profile fetch
                    // with no earlier response, and flatMapConcat runs those fetches one after
                    // another.
                    return@flatMapConcat getProfileFlow<Any>()
                }
                .flowOn(Dispatchers.IO)
                .onStart {
                    // onStart and onCompletion sit after flowOn, so they run in the launch context
                    // rather than on IO.
                    viewModel.loadingChange.showDialog.postValue(ResourcesUtils.getStr(R.string.loading))
                }
                .onCompletion { cause ->
                    LogUtils.d("$TAG, cause= $cause")
                    // onCompletion runs on success, error or cancellation, so the dialog is
                    // dismissed in every case.
                    viewModel.loadingChange.dismissDialog.postValue(false)
                }
                .collect(UpdateRegisterUserProfileCollector<Any>(listModel, this@LoginRepository, mBaseVMRepository, viewModel))
        }
    }

    fun updateUserRegInfoV6(
        headUrl: String?,
        gender: String?,
        nickName: String,
        inviteCode: String?,
        viewModel: AvatalkBaseViewModel,
        userInfoUpdated: MutableLiveData<ListModel<ResUserInfo>>
    ) {
        // LinkedHashMap sends the keys in insertion order.
        val params = LinkedHashMap<String, Any>()
        // A null optional value leaves its key out, but an empty string is still sent. nickname is
        // always present.
        headUrl?.let { params["original_head_url"] = it }
        inviteCode?.let { params["invite_code"] = it }
        gender?.let { params["gender"] = it }
        params["nickname"] = nickName
        // Both handlers write to userInfoUpdated.
        request(
            viewModel,
            { requestUpdateUserRegInfoV6(params) },
            UpdateUserRegInfoV6Observer(userInfoUpdated),
            UpdateUserRegInfoV6Callback(userInfoUpdated)
        )
    }

    fun newLogin(
        viewModel: AvatalkBaseViewModel,
        requestModel: RequestLoginModel,
        loginIsNewUser: UnPeekLiveData<Boolean>,
        loginSuccess: UnPeekLiveData<Boolean>,
        listModel: UnPeekLiveData<ListModel<Int>>?
    ) {
        // Same request object as login; only the way the response is handled differs.
        val params = LoginService.LoginRequestParam(
            requestModel.account,
            MD5Utils.getMD5Password(requestModel.account, requestModel.password),
            BaseApp.deviceInfo
        )
        val mBaseVMRepository = BaseVMRepository()
        // Here catch comes after flatMapConcat, so it covers the login call and also the follow-up
        // flow chosen from its response.
        viewModel.viewModelScope.launch(NewLoginExceptionHandler(CoroutineExceptionHandler.Key)) {
            // Each login response is mapped to a follow-up flow by NewLoginResponseHandler, which
            // also holds loginIsNewUser. The collector then gets what that flow emits.
            newLoginFlow(params)
                .flatMapConcat { NewLoginResponseHandler(loginIsNewUser, this@LoginRepository)(it) }
                .catch { NewLoginErrorHandler(loginSuccess, listModel)(this, it) }
                .flowOn(Dispatchers.IO) // 切换上面的所有的线程 包括  getProfileFlow
                .onStart { NewLoginStartHandler(viewModel)(this) }
                .onCompletion { NewLoginCompletionHandler(viewModel)(this, it) }
                .collect(
                    NewLoginCollector<Any>(
                        requestModel, listModel, loginSuccess, loginIsNewUser,
                        this@LoginRepository, mBaseVMRepository, viewModel
                    )
                )
        }
    }

    fun loginByMetamask(
        viewModel: AvatalkBaseViewModel,
        mask_address: String,
        loginIsNewUser: UnPeekLiveData<Boolean>,
        listModel: UnPeekLiveData<ListModel<Any>>?
    ) {
        // Same chain shape as newLogin, with exception handling via NewLoginExceptionHandler. It
        // reports through listModel and loginIsNewUser only, with no loginSuccess.
        val mBaseVMRepository = BaseVMRepository()
        viewModel.viewModelScope.launch(NewLoginExceptionHandler(CoroutineExceptionHandler.Key)) {
            // The address is the only input; no device info or push token is sent.
            newLoginByMetamaskFlow(mask_address)
                .flatMapConcat { MetamaskLoginResponseHandler(loginIsNewUser, this@LoginRepository).handle(it) }
                .catch { MetamaskLoginErrorHandler(listModel).handle(it) }
                .flowOn(Dispatchers.IO)
                .onStart { MetamaskShowLoadingAction(viewModel).run() }
                .onCompletion { MetamaskDismissLoadingAction(viewModel).run() }
                .collect(MetamaskResponseCollector<Any>(listModel, this@LoginRepository, mBaseVMRepository, viewModel))
        }
    }

    // 通过验证码登陆
    fun newLoginByVerificationCode(
        viewModel: AvatalkBaseViewModel,
        requestModel: RequestLoginModel,
        loginSuccess: UnPeekLiveData<Boolean>,
        loginIsNewUser: UnPeekLiveData<Boolean>,
        listModel: UnPeekLiveData<ListModel<Int>>?
    ) {
        // The keys differ from loginByVerificationCode: phone, sms_code and push_token in place of
        // type, type_value and code.
        val params: MutableMap<String, Any> = HashMap()
        // phone is only sent when the country code is not zero and there is an account. For
        // example, 44 with "7000000" gives "44-7000000".
        if (requestModel.countryCode != 0 && !requestModel.account.isNullOrEmpty())
            params["phone"] = "${requestModel.countryCode}-${requestModel.account}"
        if (!requestModel.code.isNullOrEmpty()) params["sms_code"] = requestModel.code
        // The push token comes from BaseApp.deviceInfo here, not from the stored device_token that
        // newLoginThird reads.
        BaseApp.deviceInfo.deviceToken?.let { params["push_token"] = it }
        val mBaseVMRepository = BaseVMRepository()
        viewModel.viewModelScope.launch(VerificationCodeExceptionHandler(CoroutineExceptionHandler.Key)) {
            newLoginByVerificationCodeFlow(params)
                .flatMapConcat { VerificationCodeResponseHandler(loginIsNewUser, this@LoginRepository)(it) }
                .catch { NewLoginByVerificationCodeErrorHandler(listModel)(this, it) }
                .flowOn(Dispatchers.IO)
                .onStart { NewLoginByVerificationCodeShowLoading(viewModel)(this) }
                .onCompletion { NewLoginByVerificationCodeDismissLoading(viewModel)(this, it) }
                .collect(
                    NewLoginByVerificationCodeCollector(
                        requestModel, listModel, loginSuccess,
                        this@LoginRepository, mBaseVMRepository, viewModel
                    )
                )
        }
    }

    /**
     * There is no login step; the chain starts straight from the profile flow.
     */
    fun newCacheUserLogin(
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<LoginModel>>?
    ) {
        val mBaseVMRepository = BaseVMRepository()
        viewModel.viewModelScope.launch(NewCacheUserLoginExceptionHandler(CoroutineExceptionHandler.Key)) {
            // There is no catch operator. A failure reaches onCompletion as its cause and then
            // goes to the exception handler passed to launch.
            getProfileFlow<Any>()
                .flowOn(Dispatchers.IO)
                .onStart { NewCacheUserLoginOnStart(viewModel)() }
                .onCompletion { NewCacheUserLoginOnError(viewModel)(it) }
                .collect(NewCacheUserLoginCollector(listModel, this@LoginRepository, mBaseVMRepository, viewModel))
        }
    }

    // 三方登录
    fun newLoginThird(
        viewModel: AvatalkBaseViewModel,
        type: ThirdLoginType,
        token: String,
        listModel: UnPeekLiveData<ListModel<Int>>?,
        loginIsNewUser: UnPeekLiveData<Boolean>,
        loginSuccess: UnPeekLiveData<Boolean>
    ) {
        // Map keys are id_token, push_token and third_type, unlike the id_token, type and
        // notify_type keys of loginThird.
        val params: MutableMap<String, Any> = HashMap()
        params["id_token"] = token
        params["push_token"] =
            SPUtils.getInstance().getString("device_token")
        params["third_type"] = type.channel
        val mBaseVMRepository = BaseVMRepository()
        viewModel.viewModelScope.launch(NewLoginThirdExceptionHandler(CoroutineExceptionHandler.Key)) {
            // The login response is turned into a profile flow. catch comes after it, so
            // newLoginThirdCatch sees errors from both steps.
            newLoginThirdFlow(params)
                .flatMapConcat { NewLoginThirdProfileFlow(loginIsNewUser, this@LoginRepository)(it) }
                .catch { newLoginThirdCatch(it, listModel, loginSuccess) }
                .flowOn(Dispatchers.IO)
                .onStart { newLoginThirdLoading(viewModel) }
                .onCompletion { newLoginThirdDismiss(it, viewModel) }
                .collect(
                    LoginRepositoryNewLoginThirdEmitter(
                        type, listModel, loginSuccess,
                        this@LoginRepository, mBaseVMRepository, viewModel
                    )
                )
        }
    }

    /**
     * Passes a response through executeResponse with an empty success lambda and drops anything it
     * throws. The cast to BaseResponse is unchecked, so a different Response type fails inside the
     * try and is dropped too.
     */
    internal suspend fun <T> exceptionHandle(
        mBaseVMRepository: BaseVMRepository,
        response: Response<T>,
        viewModel: AvatalkBaseViewModel
    ) {
        try {
            mBaseVMRepository.executeResponse(
                response as BaseResponse<T>,
                viewModel,
                {
                })
        } catch (e: Throwable) {
            // 异常在此忽略
        }
    }

    /**
     * Logout in the callback style; save_token is passed to the server as given.
     */
    fun newLogout(
        save_token: Boolean,
        gender: String?,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<LoginResp>>?
    ) {
        val params: HashMap<String, Any> = HashMap()
        params["save_token"] = save_token
        // A null gender is sent as "secret".
        params["gender"] = gender ?: "secret"
        // Called with the map alone, newLogout resolves to a one-argument overload, not back to
        // this four-argument method.
        request(
            viewModel,
            { newLogout(params) },
            LoginRepositoryNewLogoutSuccess(listModel),
            LoginRepositoryNewLogoutError(listModel)
        )
    }
}
