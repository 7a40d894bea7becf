/*
 * Drives the login, registration, verification-code, third-party and Metamask sign-in screens,
 * along with the avatar and profile step that follows sign-up. The UI writes form input into the
 * LiveData and observable fields. Each action reads their current values, builds a request and
 * passes it to LoginRepository together with the UnPeekLiveData that should receive the outcome;
 * screens observe the read-only getters that expose those holders. The country list is read lazily
 * from an asset JSON and cached. Because login, registration and code sending all read ccCode from
 * country, a country should be chosen first, for example through updateSelectCountry or
 * getDefaultCountry.
 */
package com.fenrivel.android.avatalk.mvvm.login.viewmodel

import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.model.NFTHeadType
import com.fenrivel.android.avatalk.base.model.NFTItem
import com.fenrivel.android.avatalk.base.model.NFTListResponse
import com.fenrivel.android.avatalk.base.model.RiskCodeEnum
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import com.fenrivel.android.avatalk.common.login.ThirdLoginType
import com.fenrivel.android.avatalk.location.bean.LocationBean
import com.fenrivel.android.avatalk.mvvm.login.CountryModel
import com.fenrivel.android.avatalk.mvvm.login.data.RequestLoginModel
import com.fenrivel.android.avatalk.mvvm.login.domain.LoginRepository
import com.fenrivel.android.avatalk.mvvm.login.model.LoginResp
import com.fenrivel.android.avatalk.mvvm.login.model.ResUserInfo
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import com.fenrivel.android.avatalk.utils.upload.OssPathManager
import com.fenrivel.android.avatalk.utils.upload.UploadImageManager

/**
 *    desc   : 登录注册页viewModel
 */
class LoginViewModel(private val repository: LoginRepository) : AvatalkBaseViewModel() {
    companion object {
        const val PHONE_1006_ERROR = "phone"
        const val EMAIL_1006_ERROR = "email"
        const val PHONE_CODE_1006_ERROR = "phonecode"
        const val EMAIL_CODE_1006_ERROR = "emailcode"
        const val ID_1006_ERROR = "id"

        const val BEHAVIOR_LOGIN = "login"
        const val BEHAVIOR_REGISTER = "register"

        /**
         * SPUtils key under which updateSelectCountry saves the chosen country's ccCode, and which
         * getDefaultCountry reads back when no code is given.
         */
        const val DEFAULT_COUNTRY_CODE_FLAG = "DEFAULT_COUNTRY_CODE_FLAG"
    }

    var mScopeBehavior = MutableLiveData<String>()
    /**
     * Starts on BEHAVIOR_LOGIN; clearBehavior sets it to an empty string rather than to either
     * constant.
     */
    val mBehavior = MutableLiveData(BEHAVIOR_LOGIN)
    var m1006Error = ""
    val mNeedBindUser = MutableLiveData<Boolean>()
    var channel = ""
    private val _route = MutableLiveData<Int>()

    val routeLiveData: LiveData<Int>
        get() = _route

    // 登录的方式
    val loginType = MutableLiveData<ThirdLoginType>()
    // 登录的用户名 包括邮箱手机号
    val username = MutableLiveData<String>()//用户名
    val metamaskAddress = MutableLiveData<String>()
    val passWord = MutableLiveData<String>()//密码
    val code = MutableLiveData<String>()//验证码
    val helperText = MutableLiveData<String>()
    val verifyCode = MutableLiveData<String>()//验证码
    /**
     * Recomputed by textChangeListener on every edit; true only when username, passWord and
     * verifyCode are all non-blank.
     */
    val isResetPasswordButtonValidate = ObservableField(false)
    // 第三方登录认证需要的token
    val thirdIDToken = MutableLiveData<String>()
    val userAccountHintTip = MutableLiveData<String>()
    // 登录回来的方式，用于发送验证码
    val loginMethod = MutableLiveData<String>("phone")

    val country = MutableLiveData<LocationBean>()
    var isHuaweiChannel = ObservableField(false)
    val logoutLiveData: UnPeekLiveData<ListModel<LoginResp>> = UnPeekLiveData()
    val userInfoUpdated = MutableLiveData<ListModel<ResUserInfo>>()
    var currentLanguage = ObservableField<String>("")

    val myEditAvatar = ObservableField<NFTItem>()
    val nftAvatarList: ObservableArrayList<NFTItem> = ObservableArrayList()
    val defaultAvatarList: ObservableArrayList<NFTItem> = ObservableArrayList()

    val getNftListLiveData: UnPeekLiveData<ListModel<NFTListResponse>> =
        UnPeekLiveData()
    val updateNTFInfoLiveData = UnPeekLiveData<ListModel<Any>>()
    val loginIsNewUser: UnPeekLiveData<Boolean> = UnPeekLiveData()
    val loginByMetamaskLiveData = UnPeekLiveData<ListModel<Any>>()

    private val _requestStatus = UnPeekLiveData<ListModel<Int>>()
    private val _reSendTime = UnPeekLiveData<Int>()
    private val _resetPasswordLiveData = UnPeekLiveData<Boolean>()
    private val _resetPasswordStatusLiveData = UnPeekLiveData<ListModel<Int>>()
    private val _loginSuccess = UnPeekLiveData<Boolean>()
    private val _thirdLoginSuccess = UnPeekLiveData<Boolean>()
    private val _verifyCodeSuccess = UnPeekLiveData<Boolean>()
    private val _registerSuccess = UnPeekLiveData<Boolean>()
    private val _countryCode = UnPeekLiveData<Int>()
    private val _login1006Failure = UnPeekLiveData<Boolean>()
    private val _bindInfoSuccess = UnPeekLiveData<Boolean>()

    private val _thirdLogin1006Failure = UnPeekLiveData<Boolean>()
    private val _thirdBind1009Failure = UnPeekLiveData<Boolean>()

    private val _code1006Failure = UnPeekLiveData<Boolean>()
    /**
     * Cache filled once by getCountryList; later calls return this same list object.
     */
    private var locationBean: ArrayList<LocationBean> = arrayListOf()
    val requestStatus: UnPeekLiveData<ListModel<Int>>
        get() = _requestStatus

    val resetPasswordLiveData: UnPeekLiveData<Boolean>
        get() = _resetPasswordLiveData

    val resetPasswordStatusLiveData: UnPeekLiveData<ListModel<Int>>
        get() = _resetPasswordStatusLiveData

    val loginSuccess: UnPeekLiveData<Boolean>
        get() = _loginSuccess

    val thirdLoginSuccess: UnPeekLiveData<Boolean>
        get() = _thirdLoginSuccess

    val verifyCodeLoginSuccess: UnPeekLiveData<Boolean>
        get() = _verifyCodeSuccess

    val registerSuccess: UnPeekLiveData<Boolean>
        get() = _registerSuccess

    val countryCode: UnPeekLiveData<Int>
        get() = _countryCode

    val login1006Failure: UnPeekLiveData<Boolean>
        get() = _login1006Failure

    val thirdLogin1006Failure: UnPeekLiveData<Boolean>
        get() = _thirdLogin1006Failure

    val bindInfoSuccess: UnPeekLiveData<Boolean>
        get() = _bindInfoSuccess

    val thirdBind1009Failure: UnPeekLiveData<Boolean>
        get() = _thirdBind1009Failure

    val code1006Failure: UnPeekLiveData<Boolean>
        get() = _code1006Failure

    val reSendTime: UnPeekLiveData<Int>
        get() = _reSendTime

    init {
        // 要本地化的表示语言（1: 英语, 4: 阿拉伯语）
        val languageType = LanguageUtil.getInstance().languageType
        // Any language type other than 1 or 4 leaves currentLanguage at its initial empty string.
        when (languageType) {
            1 -> {
                currentLanguage.set(ResourcesUtils.getString(R.string.language_en))
            }

            4 -> {
                currentLanguage.set(ResourcesUtils.getString(R.string.language_ar))
            }
        }
    }

    /**
     * Deselects every item in both avatar lists but leaves myEditAvatar's selection as it is.
     */
    fun restNftSelect() {
        nftAvatarList.forEach {
            it.selected.set(false)
        }
        defaultAvatarList.forEach {
            it.selected.set(false)
        }


    }

    /**
     * Reads the form fields at call time, so a null country gives a null countryCode in the
     * request rather than an error here.
     */
    fun doLoginIn() {
        val requestLoginModel = RequestLoginModel(
            countryCode = country.value?.ccCode,
            account = username.value,
            password = passWord.value,
            loginMethod = loginMethod.value,
        )
        login(requestLoginModel)
    }

    /**
     * The repository posts to loginIsNewUser, _loginSuccess and _requestStatus; callers observe
     * the public getters of the last two.
     */
    fun login(requestLoginModel: RequestLoginModel) {
        repository.newLogin(
            this,
            requestLoginModel,
            loginIsNewUser,
            _loginSuccess,
            _requestStatus
        )
    }

    /**
     * The positional order here puts code.value before passWord.value, unlike doLoginIn's named
     * arguments. Null profile values are sent as empty strings.
     */
    fun register(nickName: String?, avatar_url: String?, gender: String?) {
        val requestLoginModel = RequestLoginModel(
            country.value?.ccCode,
            username.value,
            code.value,
            passWord.value
        )
        repository.register(
            this,
            requestLoginModel,
            nickName ?: "",
            avatar_url ?: "",
            gender ?: "",
            _registerSuccess,
            _thirdBind1009Failure,
            _requestStatus
        )
    }

    /**
     * Persisting ccCode makes the next getDefaultCountry(null) call resolve to this country.
     */
    fun updateSelectCountry(countryModel: LocationBean) {
        country.value = countryModel
        SPUtils.getInstance().put(DEFAULT_COUNTRY_CODE_FLAG, countryModel.ccCode)
    }

    /**
     * Unlike register, null arguments are passed on unchanged; success goes to _bindInfoSuccess
     * and a 1009 failure to _thirdBind1009Failure.
     */
    fun registerThird(type: ThirdLoginType?, nickName: String?, id_token: String?, avatar_url: String?, gender: String?) {
        repository.bindThirdInfo(
            this,
            type,
            id_token,
            nickName,
            gender,
            avatar_url,
            _bindInfoSuccess,
            _thirdBind1009Failure,
            _requestStatus
        )
    }

    /**
     * The language-specific file is chosen only on the first successful load. If the language
     * changes later, the cached list keeps the earlier language's names. If the JSON parse returns
     * null, the list stays empty and the next call tries again.
     */
    fun getCountryList(): List<LocationBean> {
        if (locationBean.isNotEmpty()) {
            return locationBean
        }
        locationBean.clear()
        getJsonList()?.forEach {
            locationBean.add(
                LocationBean(
                    code = it.code,
                    country = it.name,
                    firstLetter = it.letter,
                    icon = it.icon,
                    ccCode = it.cc
                )
            )
        }
        return locationBean
    }

    /**
     * Returns whatever JsonUtils.getList yields, which may be null; getCountryList treats null
     * like an empty list.
     */
    private fun getJsonList(): List<CountryModel>? {
        val jsonName = getCountryJsonName()
        val content = JsonUtils.getAssetJsonFile(jsonName)
        return JsonUtils.getList(content, CountryModel::class.java)
    }

    /**
     * Every non-English language, not only Arabic, falls back to country_ar.json.
     */
    private fun getCountryJsonName(): String {
        return if (LanguageUtil.getInstance().isEnglish) {
            "country_en.json"
        } else {
            "country_ar.json"
        }
    }

    /**
     * Precedence: an explicit code, then the saved ccCode, then 966. For example,
     * getDefaultCountry(null) with nothing saved searches for ccCode 966. The result is null when
     * no country in the list carries that ccCode.
     */
    fun getDefaultCountry(code: Int?): LocationBean? {
        val defaultCCode = code ?: SPUtils.getInstance().getInt(DEFAULT_COUNTRY_CODE_FLAG, 966)
        return getCountryList().find {
            it.ccCode == defaultCCode
        }
    }

    /**
     * loginMethod falls back to "phone" only when it is null; after clearCacheModelData it is an
     * empty string, and that empty string is what gets sent.
     */
    fun resetPassword(username: String? = "", password: String? = "", verifyCode: String? = "") {
        LogUtils.d("LoginViewModel username:" + username)
        repository.resetPassword(
            this,
            verifyCode ?: "",
            username ?: "",
            password ?: "",
            loginMethod.value ?: "phone",
            _resetPasswordLiveData,
            _resetPasswordStatusLiveData
        )

    }

    /**
     * 发送验证码
     */
    fun sendVerificationCode(action: String = "login") {
        // Does nothing, and posts nothing, if either username or the country's ccCode is null.
        // _reSendTime receives the resend countdown value from the repository.
        username?.value?.let { account ->
            country?.value?.ccCode?.let { ccCode ->
                repository.sendVerificationCode(
                    this@LoginViewModel,
                    loginMethod?.value ?: "",
                    ccCode,
                    account,
                    _reSendTime,
                    action,
                    _requestStatus
                )
            }
        }

    }

    /**
     * 发送使用找回密码之外的验证码登录
     */
    fun sendVerificationCodeLogin(action: String = "reg_login") {
        // Identical to sendVerificationCode except for the default action "reg_login", which the
        // server receives as the purpose of the code.
        username?.value?.let { account ->
            country?.value?.ccCode?.let { ccCode ->
                repository.sendVerificationCode(
                    this@LoginViewModel,
                    loginMethod?.value ?: "",
                    ccCode,
                    account,
                    _reSendTime,
                    action,
                    _requestStatus
                )
            }
        }

    }


    /**
     *  验证码登录
     */

    fun loginByVerificationCode() {
        // Uses the same positional order as register: ccCode, account, then the entered code. No
        // password is supplied.
        val requestLoginModel = RequestLoginModel(
            country?.value?.ccCode,
            username.value,
            code.value,
            loginMethod = loginMethod?.value
        )
        repository.newLoginByVerificationCode(
            this,
            requestLoginModel,
            _verifyCodeSuccess,
            loginIsNewUser,
            _requestStatus
        )
    }

    /**
     * A null address is sent as an empty string; the result goes to loginByMetamaskLiveData, not
     * _requestStatus.
     */
    fun loginByMetamask() {
        repository.loginByMetamask(
            this,
            metamaskAddress.value ?: "",
            loginIsNewUser,
            loginByMetamaskLiveData
        )
    }

    fun getCountryCode_2() {
        repository.getCountryCode(this, _countryCode, _requestStatus)
    }

    fun doThirdLogin(type: ThirdLoginType, token: String) {
        // Note the argument order: _requestStatus comes before the new-user and success holders,
        // unlike login.
        repository.newLoginThird(
            this,
            type,
            token,
            _requestStatus,
            loginIsNewUser,
            _thirdLoginSuccess
        )
    }

    /**
     * Sets fields to empty strings rather than null. The isNullOrBlank checks therefore still see
     * them as empty, and textChangeListener will report the button as invalid.
     */
    fun clearModelData() {
        username.value = ""
        passWord.value = ""
        code.value = ""
        verifyCode.value = ""
        helperText.value = ""
    }


    /**
     * Clearing loginMethod to "" removes the "phone" default it started with; sendVerificationCode
     * would then send an empty method.
     */
    fun clearCacheModelData(needClearLoginType: Boolean) {
        loginMethod.value = ""
        clearModelData()
        if (needClearLoginType) {
            loginType.value = ThirdLoginType.NONE
        }

    }

    /**
     * All keys are formatted with the current uid, so this must run after UserInfoManager holds
     * the signed-in user's uid; otherwise the flags land under another key. The register flag and
     * the blanked guide keys go to the guide store, while the daily-task and new_register flags go
     * to the default SPUtils store.
     */
    fun resetNewGuide() {
        SPUtils.getGuideSP().put(
            SPUtils.formatGuideKey(BEHAVIOR_REGISTER, UserInfoManager.getInstance().uid),
            true
        )
        val arrayListOf = arrayListOf(
            ResourcesUtils.getString(R.string.guide_tip_create_room_key),
            ResourcesUtils.getString(R.string.guide_tip_feed_key),
            ResourcesUtils.getString(R.string.guide_tip_new_friend_key),
            ResourcesUtils.getString(R.string.guide_tip_mine_service_key),
            ResourcesUtils.getString(R.string.guide_tip_mine_profile_key),
            ResourcesUtils.getString(R.string.guide_tip_meetu_key),
            ResourcesUtils.getString(R.string.guide_tip_on_set_key),
            ResourcesUtils.getString(R.string.guide_tip_meetu_switch_key),
            ResourcesUtils.getString(R.string.guide_tip_add_friend_key),
            ResourcesUtils.getString(R.string.guide_tip_change_voice_key),
            ResourcesUtils.getString(R.string.guide_tip_make_friend_key),
            ResourcesUtils.getString(R.string.guide_tip_you_room_key),
            "GUIDE_KEY"
        )
        // Writing an empty string resets each guide tip for this uid, so the tip can show again.
        arrayListOf.forEach {
            SPUtils.getGuideSP().put(
                SPUtils.formatGuideKey(
                    it,
                    UserInfoManager.getInstance().uid
                ), ""
            )
        }
        SPUtils.getInstance().put(
            SPUtils.formatGuideKey(
                "key_daily_task_hide_show_key",
                UserInfoManager.getInstance().uid
            ), true
        )
        SPUtils.getInstance().put(
            SPUtils.formatGuideKey(
                "new_register",
                UserInfoManager.getInstance().uid
            ), true
        )

    }

    fun clearBehavior() {
        mBehavior.value = ""
    }

    /**
     * The list response is posted to getNftListLiveData; filling nftAvatarList from it is left to
     * the observer.
     */
    fun getNftList(look_uid: String) {
        repository.getNftList(look_uid, viewModel = this, listModel = getNftListLiveData)


    }

    fun updateNTFInfo(
        avatar_type: NFTHeadType = NFTHeadType.DEFAULT,
        original_head_url: String? = null,
        avatar_img: String? = null,
        gender: String? = null,
        nickname: String? = null,
    ) {
        // Only avatar_type and original_head_url are set by doUpdateNFTInfo; avatar_img, gender
        // and nickname stay null in that path.
        repository.updateRegisterUserProfile(
            this,
            avatar_type,
            original_head_url,
            avatar_img,
            gender,
            nickname,
            updateNTFInfoLiveData
        )
    }


    fun updateUserRegInfoV6(headUrl: String?, gender: String?, nickName: String, inviteCode: String?) {
        repository.updateUserRegInfoV6(headUrl, gender, nickName, inviteCode, this, userInfoUpdated)
    }

    val textChangeListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        // Ignores the Editable and reads the LiveData instead. The bound username, passWord and
        // verifyCode must already hold the new text when this runs, or the result lags one edit
        // behind.
        override fun afterTextChanged(s: Editable?) {
            isResetPasswordButtonValidate.set(
                (!username.value.isNullOrBlank() && !passWord.value.isNullOrBlank()) && !verifyCode.value.isNullOrBlank()
            )
        }

    }


    /**
     * Picks one avatar by priority: a selected custom upload, then a selected NFT, then a selected
     * default image. For example, a custom avatar that is selected but has a blank oss_path falls
     * through to the NFT list. If nothing is selected anywhere, it sends DEFAULT with an empty
     * path.
     */
    fun doUpdateNFTInfo() {
        var head_type = NFTHeadType.DEFAULT
        var oss_path = ""
        if (myEditAvatar.get()?.selected?.get() == true) {
            oss_path = myEditAvatar.get()?.oss_path.orEmpty()
            head_type = NFTHeadType.CUSTOM
        }
        if (oss_path.isBlank()) {
            nftAvatarList.find { it.selected.get() == true }?.also {
                oss_path = it.image
                head_type = NFTHeadType.NFT
            }
        }
        if (oss_path.isBlank()) {
            defaultAvatarList.find { it.selected.get() == true }?.also {
                oss_path = it.image
                head_type = NFTHeadType.WECOLAND
            }
        }
        updateNTFInfo(head_type, oss_path)

    }

    fun uploadImageToOss(localPath: String) {
        // The upload result is not returned here; UploadImageManager reports it on its own.
        UploadImageManager.getInstance().uploadImage(localPath, OssPathManager.OSS_USER_PROFILE)
    }

    /**
     * Sends the current user's gender from UserInfoManager with the logout request; save_token is
     * passed through to the repository unchanged.
     */
    fun logout(save_token: Boolean) {
        repository.newLogout(
            save_token,
            UserInfoManager.getInstance().userInfo.gender,
            this,
            logoutLiveData
        )
    }


    /**
     * Ignores modelClass and always builds a LoginViewModel. The unchecked cast fails at runtime
     * if the factory is asked for another ViewModel type.
     */
    class ViewModelFactory(private val repository: LoginRepository) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return LoginViewModel(repository) as T
        }
    }

    /**
     * Set to true when the user taps an avatar whose risk_code is not Pass; that avatar's
     * selection is left unchanged.
     */
    val riskNftNotify = UnPeekLiveData<Boolean>()


    // 定义一个 Function2，接收 Int 和 NFTItem，返回 Unit
    val onAvatarItemClick: (Int, NFTItem) -> Unit =
        { position: Int, model: NFTItem ->
            if (model.risk_code != RiskCodeEnum.Pass.value) {
                riskNftNotify.value = true
            }else{
                // On a passing item, the custom avatar is deselected first. Then every item in
                // both lists is set by equality with the tapped model, so at most the matching
                // items end up selected. This keeps doUpdateNFTInfo's priority order from picking
                // a stale custom or NFT choice.
                myEditAvatar.get()?.selected?.set(false)
                nftAvatarList.forEach {
                    if(it == model){
                        it.selected.set(true)
                    }else{
                        it.selected.set(false)
                    }
                }
                defaultAvatarList.forEach {
                    if(it == model){
                        it.selected.set(true)
                    }else{
                        it.selected.set(false)
                    }
                }
            }


        }

}
