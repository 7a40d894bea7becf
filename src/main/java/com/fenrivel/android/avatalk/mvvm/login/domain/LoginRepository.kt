package com.fenrivel.android.avatalk.mvvm.login.domain

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.BaseResponse
import com.androidnetworking.retrofit.response.Response
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.BaseVMRepository
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.model.NFTHeadType
import com.fenrivel.android.avatalk.base.model.NFTListResponse
import com.fenrivel.android.avatalk.base.utils.Cache
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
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

class LoginRepository : BaseVMRepository() {

    companion object {
        const val TAG = "LoginRepository="
    }

    fun login(
        viewModel: AvatalkBaseViewModel,
        requestModel: RequestLoginModel,
        login1006Failure: UnPeekLiveData<Boolean>,
        loginSuccess: UnPeekLiveData<Boolean>,
        listModel: UnPeekLiveData<ListModel<Int>>?
    ) {
        val params = LoginService.LoginRequestParam(
            requestModel.account,
            MD5Utils.getMD5Password(requestModel.account, requestModel.password),
            BaseApp.deviceInfo
        )
        request(viewModel, {
            val response = service.login(params)
            response
        }, {
            it.data?.let { baseResponse ->
                if (baseResponse.user?.is_bind_phone == "0") { // 必须绑定手机号
                    it.data?.let { baseResponse ->
                        loginSuccess.postValue(false)
                        listModel?.postValue(ListModel(baseResponse1006 = baseResponse))
                    }
                } else {
                    baseResponse.user?.also {
                        it.device_token = requestModel.deviceToken
                        it.notify_type = requestModel.notify_type
                        BaseApp.instance.gotoMain(true, false, it)
                    }
                    LogUtils.d("$TAG, login, is_bind_phone=1")
                    loginSuccess.postValue(true)
                }
            }
        }, { error ->
            loginSuccess.postValue(false)
            if (error.code() == 1006) {
                LogUtils.d("$TAG, login, ResponseThrowable= ${error.toJson()}")
                login1006Failure.postValue(true)
                listModel?.postValue(ListModel(postToast = true, baseApiError = error))
            }
        })
    }

    fun checkNickName(
        viewModel: AvatalkBaseViewModel,
        nickName: String,
        listModel: UnPeekLiveData<ListModel<Any>>?
    ) {
        val params: MutableMap<String, Any?> = HashMap()
        params["nickname"] = nickName
        request(viewModel, { service.checkNickName(params) }, {
            listModel?.postValue(ListModel())
        }, {
            listModel?.postValue(ListModel(postToast = true, baseApiError = it))
        })
    }

    fun cacheUserLogin(
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<LoginModel>>?
    ) {
        val params: MutableMap<String, Any?> = HashMap()
        val device_token = SPUtils.getInstance().getString("device_token")
        params["device_token"] = device_token
        val notify_type = SPUtils.getInstance().getString("push_channel_type")
        params["notify_type"] = notify_type
        params["deviceInfo"] = BaseApp.deviceInfo
        request(viewModel, { service.cacheUserLogin(params) }, { baseResponse ->
            baseResponse.user?.let { _ ->
                BaseApp.instance.gotoMain(true, false, baseResponse.user)
            }
            listModel?.postValue(ListModel(baseResponse1006 = baseResponse))
        }, {
            listModel?.postValue(ListModel(postToast = true, baseApiError = it))
        })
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
        val params: MutableMap<String, Any?> = HashMap()
        // 校验码
        if (!requestModel.code.isNullOrEmpty())
            params["code"] = requestModel.code
        if (!requestModel.account.isNullOrEmpty()) {
            params["type_value"] = "${requestModel.countryCode}-${requestModel.account}"
            if (!TextUtils.isEmpty(requestModel.password)) {
                params["password"] = MD5Utils.getMD5Password(
                    requestModel.account, requestModel.password
                )
            }
        }
        params["type"] = "phone"
        params["action"] = "reg"
        if (!nickName.isNullOrEmpty()) params["nickname"] = nickName
        if (!gender.isNullOrEmpty()) params["gender"] = gender
        if (!avatar_url.isNullOrEmpty()) params["avatar_url"] = avatar_url
        val device_token = SPUtils.getInstance().getString("device_token")
        params["device_token"] = device_token
        val notify_type = SPUtils.getInstance().getString("push_channel_type")
        params["notify_type"] = notify_type
        params["deviceInfo"] = BaseApp.deviceInfo
        request(viewModel, {
            val response = service.register(params)
            response
        }, {
            if (!it.data?.user?.account.isNullOrEmpty()) {
                val _model = RequestLoginModel(
                    requestModel.countryCode,
                    requestModel.account,
                    requestModel.password,
                    requestModel.pwdInputMode,
                    it.data?.user?.session_token,
                    requestModel.notify_type,
                    requestModel.deviceToken,
                    requestModel.action,
                    null,
                    requestModel.firstTime
                )
                it.data?.user?.also {
                    it.device_token = _model.deviceToken
                    it.notify_type = _model.notify_type
                    it.password = _model.password
                    it.account = _model.getPhone()
                    it.next_log_type = _model.loginMethod
                    BaseApp.instance.gotoMain(true, false, it)
                }
                registerSuccess.postValue(true)
            }
        },
            { error ->
                registerSuccess.postValue(false)
                if (error.code() == 1009) {
                    bind1009Failure.postValue(true)
                    listModel?.postValue(ListModel(postToast = true, baseApiError = error))
                }

            })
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
        val params: MutableMap<String, Any?> = HashMap()
        params["id_token"] = token
        val device_token = SPUtils.getInstance().getString("device_token")
        params["device_token"] = device_token
        val notify_type = SPUtils.getInstance().getString("push_channel_type")
        params["notify_type"] = notify_type
        params["type"] = type.channel
        params["deviceInfo"] = BaseApp.deviceInfo
        request(viewModel, {
            val response = service.loginThird(params)
            response
        }, { response ->
            if (response.data?.show_phone == "0") { // 首次第三方登录
                loginSuccess.postValue(false)
                listModel?.postValue(ListModel(last_login_type = type.channel))
            } else {
                if (response.data?.user?.is_bind_phone == "0") { // 必须绑定手机号
                    loginSuccess.postValue(false)
                    listModel?.postValue(ListModel(baseResponse1006 = response.data))
                } else {
                    loginSuccess.postValue(true)
                    if (!response.data?.user?.account.isNullOrEmpty()) {
                        response.data?.user?.also {
                            it.account = it.email
                            it.next_log_type = type.channel
                            BaseApp.instance.gotoMain(true, false, it)
                        }
                    }
                }
            }
        }, {
            loginSuccess.postValue(false)
            if (it.code() == 1006) {
                login1006Failure.postValue(true)
                listModel?.postValue(ListModel(postToast = true, baseApiError = it))
            }
        })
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
        request(viewModel, {
            val response = service.bindThirdInfo(params)
            response
        }, { response ->
            response.data?.user?.let {
                if (response.data?.show_phone == "1") {
                    type?.also {
                        when (it) {
                            ThirdLoginType.GOOGLE -> {
                                it.driver = "google"
                            }

                        }
                        response.data?.user?.also {
                            it.now_login_type = type.driver
                            BaseApp.instance.gotoMain(true, false, it)
                        }
                    }
                    bindinfoSuccess.postValue(true)
                } else {
                    bindinfoSuccess.postValue(false)
                    listModel?.postValue(ListModel(baseResponse1006 = response.data))
                }
            }
        }, {
            bindinfoSuccess.postValue(false)
            if (it.code() == 1009) {
                bind1009Failure.postValue(true)
                listModel?.postValue(ListModel(postToast = true, baseApiError = it))
            }
        })
    }

    fun sendVerificationCode(
        viewModel: AvatalkBaseViewModel,
        type: String,
        countryCode: Int,
        account: String,
        resendTime: UnPeekLiveData<Int>,
        action: String = "login",
        listModel: UnPeekLiveData<ListModel<Int>>?
    ) {
        val params: MutableMap<String, Any?> = HashMap()
        params["type"] = type
        params["action"] = action
        params["phone"] = "$countryCode-$account"
        request(viewModel, {
            val response = service.sendVerificationCode(params)
            response
        }, {
            listModel?.postValue(ListModel())
            resendTime.postValue(it.data?.resend_interval ?: 60)
        }, {
            resendTime.postValue(60)
            listModel?.postValue(ListModel(postToast = true, baseApiError = it))
        })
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
        val params: MutableMap<String, Any?> = HashMap()
        params["type"] = type
        params["code"] = code
        params["type_value"] = phone
        params["password"] = MD5Utils.getMD5Password(
            phone,
            password
        )
        request(viewModel, {
            val response = service.resetPassword(params)
            response
        }, {
            returnResult.postValue(true)
        }, {
            listModel?.postValue(ListModel(postToast = true, baseApiError = it))
        })
    }

    fun loginByVerificationCode(
        viewModel: AvatalkBaseViewModel,
        requestModel: RequestLoginModel,
        loginSuccess: UnPeekLiveData<Boolean>,
        code1006Failure: UnPeekLiveData<Boolean>,
        listModel: UnPeekLiveData<ListModel<Int>>?
    ) {
        val params: MutableMap<String, Any?> = HashMap()
        if (!requestModel.loginMethod.isNullOrEmpty()) params["type"] = requestModel.loginMethod
        if (requestModel.loginMethod == "phone") {
            params["type_value"] = "${requestModel.countryCode}-${requestModel.account}"
        } else {
            params["type_value"] = requestModel.account.toString()
        }
        if (!requestModel.code.isNullOrEmpty()) params["code"] = requestModel.code
        params["deviceInfo"] = BaseApp.deviceInfo
        request(viewModel, {
            val response = service.loginByVerificationCode(params)
            response
        }, {
            it.data?.let { baseResponse ->
                if (baseResponse.user?.is_bind_phone == "0") { // 必须绑定手机号
                    loginSuccess.postValue(false)
                } else {
                    baseResponse.user?.also {
                        it.device_token = requestModel.deviceToken
                        it.notify_type = requestModel.notify_type
                        it.account = requestModel.account // 必须
                        it.next_log_type = requestModel.loginMethod //必须
                        BaseApp.instance.gotoMain(true, false, it)
                    }
                    loginSuccess.postValue(true)
                }
            }
        }, {
            loginSuccess.postValue(false)
            if (it.code() == 1006) {
                code1006Failure.postValue(true)
                listModel?.postValue(ListModel(postToast = true, baseApiError = it))
            }
        })
    }

    // 获取国家代号
    fun getCountryCode(
        viewModel: AvatalkBaseViewModel,
        _countryCode: UnPeekLiveData<Int>,
        listModel: UnPeekLiveData<ListModel<Int>>?
    ) {
        request(viewModel, {
            val response = service.getCountryCode()
            response
        },
            {
                _countryCode.postValue(it.data)
                listModel?.postValue(ListModel())
            },
            {
                listModel?.postValue(ListModel(postToast = true, baseApiError = it))
            }, false)
    }

    //获取昵称列表
    fun getNickName(
        viewModel: AvatalkBaseViewModel,
        listModel: MutableLiveData<ListModel<List<String>>>?
    ) {
        request(viewModel, { service.getNickName() },
            {
                listModel?.postValue(ListModel(it.data))
            },
            {
                listModel?.postValue(ListModel(postToast = true, baseApiError = it))
            }
        )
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
        val fromUid = look_uid ?: UserInfoManager.getInstance().uid
        val cacheKey =
            "user/nft/list?look_uid=${look_uid}&page=${page}&page_size=${page_size}&uid=${UserInfoManager.getInstance().uid}"

        if (readCacheData) {
            val cache = Cache.getString(cacheKey, "")
            try {
                val list = JsonUtils.fromJson(cache, NFTListResponse::class.java)
                listModelCached?.postValue(
                    ListModel(
                        data = list,
                        isReloadFromCache = true,
                    )
                )
            } catch (throwable: Throwable) {
                throwable.message?.let {
                    LogUtils.e(it)
                }
            }
        }
        val params: MutableMap<String, Any?> = HashMap()
        params["look_uid"] = fromUid
        params["page"] = page
        params["page_size"] = page_size
        params["refresh"] = false
        params["thumb"] = false
        params["is_default"] = true

        request(viewModel, { service.getNftList(params) },
            onSuccess = {
                listModel?.postValue(ListModel(it.data, cache = readCacheData, cacheKey = cacheKey))
            },
            onError = {
                listModel?.postValue(ListModel(postToast = true))
            }
        )
    }

    private fun newLoginByMetamaskFlow(
        mask_address: String,
    ): Flow<Response<LoginResp>> {
        return flow {
            emit(
                service.newLoginByMetamaskFlow(
                    address = mask_address,
                )
            )
        }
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
        return flow {
            emit(
                service.updateRegisterUserProfile(
                    avatar_type,
                    original_head_url,
                    avatar_img,
                    gender,
                    nickname
                )
            )
        }
    }

    private fun newLoginFlow(
        params: LoginService.LoginRequestParam
    ): Flow<Response<LoginResp>> {
        return flow {
            emit(
                service.newLoginFlow(
                    loginRequestParam = params
                )
            )
        }
    }

    private fun newLoginByVerificationCodeFlow(
        params: Map<String, Any?>
    ): Flow<Response<LoginResp>> {
        return flow {
            emit(
                service.newLoginByVerificationCodeFlow(
                    params = params
                )
            )
        }
    }

    private fun newLoginThirdFlow(
        params: Map<String, Any?>
    ): Flow<Response<LoginResp>> {
        return flow {
            emit(
                service.newLoginThirdFlow(
                    params = params
                )
            )
        }
    }

    private fun newRegisterFlow(
        params: Map<String, Any?>
    ): Flow<Response<LoginResp>> {
        return flow {
            emit(
                service.newRegisterFlow(
                    params = params
                )
            )
        }
    }

    private fun newBindThirdInfoFlow(
        params: LoginService.BindThirdInfoRequestParam
    ): Flow<Response<LoginResp>> {
        return flow {
            emit(
                service.newBindThirdInfoFlow(
                    params = params
                )
            )
        }
    }

    // 获取用户个人资料
    private fun <T> getProfileFlow(
        params: Response<T>? = null
    ): Flow<Response<out Any>> {
        return flow {
            emit(
                service.getProfileFlow(
                    params = params
                )
            )
        }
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
        val mBaseVMRepository: BaseVMRepository = BaseVMRepository()
        viewModel.viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            updateRegisterUserProfileFlow(
                avatar_type = avatar_type,
                original_head_url = original_head_url,
                avatar_img = avatar_img,
                gender = gender,
                nickname = nickname
            )
                .catch {
                    // 请求异常在此忽略
                }
                .flatMapConcat {
                    return@flatMapConcat getProfileFlow<Any>()
                }
                .flowOn(Dispatchers.IO)
                .onStart {
                    viewModel.showDialogState.value = true
                }
                .onCompletion { cause ->
                    LogUtils.d("$TAG, cause= $cause")
                    viewModel.dismissDialogState.value = true
                }.collect { response: Response<out Any> ->
                        mBaseVMRepository.executeResponse(response, viewModel, {
                            listModel?.postValue(
                                ListModel(
                                    _data = it.data
                                )
                            )
                        })
                }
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
        val params = LinkedHashMap<String, Any?>()
        headUrl?.let { params["original_head_url"] = it }
        inviteCode?.let { params["invite_code"] = it }
        gender?.let { params["gender"] = it }
        params["nickname"] = nickName
        request(viewModel, {
            val response = service.updateUserRegInfoV6(params)
            response
        },
            onSuccess = {
                LogUtils.d("$TAG, updateUserRegInfoV6, onSuccess= ${it.toJson()}")
                userInfoUpdated.postValue(ListModel(it.data, false))
            },
            onError = {
                LogUtils.d("$TAG, updateUserRegInfoV6, onError= $it")
                userInfoUpdated.postValue(ListModel(false, postToast = true, baseApiError = it))
            })
    }

    fun newLogin(
        viewModel: AvatalkBaseViewModel,
        requestModel: RequestLoginModel,
        loginIsNewUser: UnPeekLiveData<Boolean>,
        loginSuccess: UnPeekLiveData<Boolean>,
        listModel: UnPeekLiveData<ListModel<Int>>?
    ) {
        val params = LoginService.LoginRequestParam(
            requestModel.account,
            MD5Utils.getMD5Password(requestModel.account, requestModel.password),
            BaseApp.deviceInfo
        )
        val mBaseVMRepository: BaseVMRepository = BaseVMRepository()
        viewModel.viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            newLoginFlow(
                params = params
            )
                .flatMapConcat { response: Response<LoginResp> ->
                    // TODO 返回的是字符串 但是这里是bool值
                    val _loginIsNewUser =
                        response.data?.user?.params?.is_new == "true"
                    loginIsNewUser.postValue(_loginIsNewUser)
                    return@flatMapConcat getProfileFlow<Any>()
                }
                .catch {
                    LogUtils.e(it)
                }
                .flowOn(Dispatchers.IO) // 切换上面的所有的线程 包括  getProfileFlow
                .onStart {
                    viewModel.showDialogState.value = true
                }
                .onCompletion {
                    viewModel.dismissDialogState.value = true
                }.collect {
                    mBaseVMRepository.executeResponse(
                        it,
                        viewModel,
                        {
                            if (it.data?.user?.is_bind_phone == "0") { // 必须绑定手机号
                                loginSuccess.postValue(false)
                                listModel?.postValue(ListModel(baseResponse1006 = it.data))
                            } else {
                                loginSuccess.postValue(true)
                                it.data?.user?.also { userInfo ->
                                    userInfo.device_token = requestModel.deviceToken
                                    userInfo.notify_type = requestModel.notify_type
                                    BaseApp.instance.gotoMain(true, false, userInfo)
                                }
                            }
                        },
                        { error ->
                            listModel?.postValue(
                                ListModel(
                                    postToast = true,
                                    baseApiError = error
                                )
                            )
                        })
                }
        }
    }

    fun loginByMetamask(
        viewModel: AvatalkBaseViewModel,
        mask_address: String,
        loginIsNewUser: UnPeekLiveData<Boolean>,
        listModel: UnPeekLiveData<ListModel<Any>>?
    ) {
        val mBaseVMRepository: BaseVMRepository = BaseVMRepository()
        viewModel.viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            newLoginByMetamaskFlow(
                mask_address = mask_address
            )
                .flatMapConcat {
                    // TODO 返回的是字符串 但是这里是bool值
                    loginIsNewUser.postValue(it.data?.user?.params?.is_new == "true")
                    return@flatMapConcat getProfileFlow<Any>()
                }
                .catch {
                    listModel?.postValue(ListModel(postToast = true))
                }
                .flowOn(Dispatchers.IO)
                .onStart {
                    viewModel.showDialogState.value = true
                }
                .onCompletion {
                    viewModel.dismissDialogState.value = true
                }.collect {
                    mBaseVMRepository.executeResponse(
                        it,
                        viewModel,
                        {
                            listModel?.postValue(ListModel())
                        },
                        { error ->
                            listModel?.postValue(
                                ListModel(
                                    postToast = true,
                                    baseApiError = error
                                )
                            )
                        }
                    )
                }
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
        val params: MutableMap<String, Any?> = HashMap()
        if (requestModel.countryCode != 0 && !requestModel.account.isNullOrEmpty())
            params["phone"] = "${requestModel.countryCode}-${requestModel.account}"
        if (!requestModel.code.isNullOrEmpty()) params["sms_code"] = requestModel.code
        BaseApp.deviceInfo.deviceToken?.let { params["push_token"] = it }
        val mBaseVMRepository: BaseVMRepository = BaseVMRepository()
        viewModel.viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            newLoginByVerificationCodeFlow(
                params = params
            )
                .flatMapConcat {
                    loginIsNewUser.postValue(it.data?.user?.params?.is_new == "true")
                    return@flatMapConcat getProfileFlow<Any>()
                }
                .catch {
                    listModel?.postValue(ListModel(postToast = true))
                }
                .flowOn(Dispatchers.IO)
                .onStart {
                    viewModel.showDialogState.value = true
                }
                .onCompletion {
                    viewModel.dismissDialogState.value = true
                }.collect { it ->
                    mBaseVMRepository.executeResponse(
                        it,
                        viewModel,
                        {
                            if (it.data?.user?.is_bind_phone == "0") { // 必须绑定手机号
                                loginSuccess.postValue(false)
                                listModel?.postValue(
                                    ListModel(
                                        baseResponse1006 = it.data
                                    )
                                )
                            } else {
                                it.data?.user?.also {
                                    it.device_token = requestModel.deviceToken
                                    it.notify_type = requestModel.notify_type
                                    it.account = requestModel.account // 必须
                                    it.next_log_type = requestModel.loginMethod //必须
                                    BaseApp.instance.gotoMain(true, false, it)
                                }
                                loginSuccess.postValue(true)
                            }
                        },
                        { error ->
                            if (error.code() == 1006) {
                                listModel?.postValue(
                                    ListModel(
                                        postToast = true,
                                        baseApiError = error
                                    )
                                )
                            }

                        }
                    )
                }
        }
    }

    fun newCacheUserLogin(
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<LoginModel>>?
    ) {
        val mBaseVMRepository: BaseVMRepository = BaseVMRepository()
        viewModel.viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            getProfileFlow<Any>()
                .flowOn(Dispatchers.IO)
                .onStart {
                    viewModel.showDialogState.value = true
                }
                .onCompletion {
                    viewModel.dismissDialogState.value = true
                }.collect {
                    mBaseVMRepository.executeResponse(
                        it,
                        viewModel,
                        {
                            BaseApp.instance.gotoMain(true, false, it.data?.user)
                            listModel?.postValue(
                                ListModel(
                                    baseResponse1006 = it.data
                                )
                            )
                        },
                        {
                            listModel?.postValue(
                                ListModel(
                                    postToast = true,
                                    baseApiError = it
                                )
                            )
                        }
                    )
                }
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
        val params: MutableMap<String, Any?> = HashMap()
        params["id_token"] = token
        params["push_token"] =
            SPUtils.getInstance().getString("device_token")
        params["third_type"] = type.channel
        val mBaseVMRepository: BaseVMRepository = BaseVMRepository()
        viewModel.viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            newLoginThirdFlow(
                params = params
            )
                .flatMapConcat {
                    loginIsNewUser.postValue(it.data?.user?.params?.is_new == "true")
                    return@flatMapConcat getProfileFlow<Any>()
                }
                .catch {
                    // 请求异常在此忽略
                }
                .flowOn(Dispatchers.IO)
                .onStart {
                    viewModel.showDialogState.value = true
                }
                .onCompletion {
                    viewModel.dismissDialogState.value = true
                }.collect { it ->
                    mBaseVMRepository.executeResponse(
                        it,
                        viewModel,
                        {
                            if (it.data?.show_phone == "0") { // 首次第三方登录
                                loginSuccess.postValue(false)
                                listModel?.postValue(
                                    ListModel(
                                        last_login_type = type.channel
                                    )
                                )
                            } else {
                                if (it.data?.user?.is_bind_phone == "0") { // 必须绑定手机号
                                    loginSuccess.postValue(false)
                                    listModel?.postValue(
                                        ListModel(
                                            baseResponse1006 = it.data
                                        )
                                    )
                                } else {
                                    loginSuccess.postValue(true)
                                    if (!it.data?.user?.account.isNullOrEmpty()) {
                                        it.data?.user?.also {
                                            it.account = it.email
                                            it.next_log_type = type.channel
                                            BaseApp.instance.gotoMain(true, false, it)
                                        }
                                    }
                                }
                            }
                        },
                        {
                            if (it.code() == 1006) {
                                listModel?.postValue(
                                    ListModel(
                                        postToast = true,
                                        baseApiError = it
                                    )
                                )
                            }
                        }
                    )
                }
        }
    }

    private suspend fun <T : Any> exceptionHandle(
        mBaseVMRepository: BaseVMRepository,
        response: Response<out T>,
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

    fun newLogout(
        save_token: Boolean,
        gender: String?,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<LoginResp>>?
    ) {
        val params: MutableMap<String, Any?> = HashMap()
        params["save_token"] = save_token
        params["gender"] = gender ?: "secret"
        request(viewModel, {
            val response = service.newLogout(params)
            response
        },
            onSuccess = {
                LogUtils.d("$TAG, newLogout, onSuccess= ${it.toJson()}")
                listModel?.postValue(ListModel())
            },
            onError = {
                listModel?.postValue(ListModel(postToast = true, baseApiError = it))
            })
    }
}
