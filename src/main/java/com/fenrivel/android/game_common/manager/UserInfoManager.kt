/*
 * Holds the signed-in user's profile as one in-memory UserInfo backed by SPUtils stores, and
 * offers reads, field updates, login checks, logout and two network calls. Reads go through
 * getUserInfo, which returns the companion cache or parses JSON from the "user_info" store,
 * falling back to the default store and copying it across. Most updaters change that cached object
 * and pass it to putProfile, which writes the JSON and uid, mirrors follow and fans counts, and
 * posts upDateUserInfo. The init observer then clears the cache and reloads it from storage.
 * Logout clears the cache, stores, tokens, IM and analytics state, closes all activities and opens
 * the login route.
 */
package com.fenrivel.android.game_common.manager

import android.content.Context
import android.text.TextUtils
import com.androidnetworking.TokenHelper
import com.androidnetworking.retrofit.RetrofitClient
import com.fenrivel.android.avatalk.base.activity.AppManager
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.config.BaseConstants
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.model.PartyInfo
import com.fenrivel.android.avatalk.base.service.game.IUserInfoManagerService
import com.fenrivel.android.avatalk.base.service.game.loginManager
import com.fenrivel.android.avatalk.base.thinkdata.AppsFlyerInitManager
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.StringUtils
import com.fenrivel.android.avatalk.base.viewmodel.AppViewModel
import com.fenrivel.android.avatalk.base.viewmodel.EventViewModel
import com.fenrivel.android.avatalk.common.ThirdLoginManger
import com.fenrivel.android.game_common.router.RouterCenter
import com.fenrivel.android.im.uikit.config.OtherConfig
import com.fenrivel.android.im_library.WeIMManager
import com.fenrivel.android.model_library.model.login.AvatarFrame
import com.fenrivel.android.model_library.model.login.BaseUserModel
import com.fenrivel.android.avatalk.model.CacheUserInfo
import com.fenrivel.android.model_library.model.login.CountryInfo
import com.fenrivel.android.model_library.model.login.LoginResp
import com.fenrivel.android.model_library.model.login.MedalModel
import com.fenrivel.android.model_library.model.login.UserInfo
import com.fenrivel.android.model_library.model.tim.VipMsgModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Built only through the companion's lazy instant. The profile cache lives in the companion, so
 * every method here reads and writes the same object.
 */
class UserInfoManager private constructor() : IUserInfoManagerService {

    interface SP_KEY {
        companion object {
            const val KEY_USER_INFO = "KEY_USER_INFO"
            const val KEY_USER_ID = "KEY_USER_ID"
            /**
             * isLogin reads this key from the "sp_http" store, not the "user_info" one. Clearing
             * "sp_http" in logout, or in putProfile when the uid is empty, makes isLogin return
             * false.
             */
            const val KEY_REFRESH_TOKEN = "refresh_token"
            const val KEY_USER_GOLD_COIN = "KEY_USER_GOLD_COIN"

            /**
             * saveUserPartyInfo writes this key only to the default store. Logout removes it from
             * both "user_info" and the default store.
             */
            const val KEY_USER_PARTY_INFO = "KEY_USER_PARTY_INFO"
            const val KEY_USER_FOLLOW = "KEY_USER_FOLLOW"
            const val KEY_USER_FANS = "KEY_USER_FANS"

            const val KEY_USER_PRODUCTS = "KEY_USER_PRODUCTS"
        }
    }

    override fun reportMemory() {}

    init {
        // observeForever has to be registered on the main thread, so registration is launched on
        // MainScope.
        MainScope().launch {
            EventViewModel.getInstance().upDateUserInfo.observeForever { update ->
                if (update) {
                    // Nulling first stops getUserInfo from returning the cached object. The cache
                    // is rebuilt from the stored JSON, so the in-memory profile matches what
                    // putProfile just persisted.
                    userInfo = null
                    userInfo = getUserInfo()
                }
            }
        }
    }

    /**
     * Reads from TokenHelper and returns an empty string when it holds no token. isLogin checks
     * the "sp_http" copy instead.
     */
    override fun getRefreshToken(): String = TokenHelper.instance.refreshToken ?: ""

    /**
     * Clears only the saved snapshot store and the token helper. The profile cache and the
     * "user_info" store stay as they are.
     */
    override fun userTackClearCacheInfo() {
        SPUtils.getInstance("cache_user").clear()
        TokenHelper.instance.logout()
    }

    /**
     * Does anything only when the session is non-empty. It then saves a snapshot marked logOut
     * into "cache_user" (skipped when there is no profile) and always runs the full logout. With
     * an empty or null session it only logs and returns, with no logout.
     */
    override fun userTakeLogout(context: Context, quitLogin: LoginResp?) {
        quitLogin.let {
            if (!StringUtils.isEmpty(quitLogin?.session)) {
                LogUtils.i("Morgan", "退出登录->token:***")
                val userInfo = getUserInfo()
                userInfo?.apply {
                    val essentialInformation = CacheUserInfo().apply {
                        uid = userInfo.uid
                        nickname = userInfo.nickname
                        // The snapshot's avatar_url takes originalHeadUrl, not avatar_url, and
                        // refreshToken takes the session from quitLogin.
                        avatar_url = userInfo.originalHeadUrl
                        refreshToken = quitLogin?.session
                        logOut = true
                    }
                    SPUtils.getInstance("cache_user").put("user_cache_info", essentialInformation)
                    LogUtils.i("Morgan", "保存成功")
                }
                logout(context, "UserManager")
            } else {
                LogUtils.i("Morgan", "退出登录没有返回->token")
                return
            }
        }

    }


    override fun logout(context: Context, logTag: String) {
        //将用户信息写入缓存
        val user = SPUtils.getInstance("cache_user").get("user_cache_info",CacheUserInfo::class.java)
        if (user != null) {
            user.logOut = true
            SPUtils.getInstance("cache_user").put("user_cache_info",user)
        }
        userInfo = null
        //清除归因信息
        AppsFlyerInitManager.resetAppsFlyerAdditionalData()
        try {
            ThirdLoginManger.getInstance().logout()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The profile JSON is removed from both stores. getUserInfo falls back to the default
        // store, so leaving that copy would bring the profile back on the next read.
        SPUtils.getInstance("user_info").remove(SP_KEY.KEY_USER_INFO)
        SPUtils.getInstance("user_info").remove(SP_KEY.KEY_USER_ID)
        SPUtils.getInstance("user_info").remove(SP_KEY.KEY_USER_PARTY_INFO)
        SPUtils.getInstance().remove(SP_KEY.KEY_USER_INFO)

        loginManager()?.clearLoginResp()
        TokenHelper.instance.logout()
        // Clearing "sp_http" removes the refresh_token key, which is enough to make isLogin false.
        SPUtils.getInstance("sp_http").clear()
        LogUtils.i("user_login_tag", "")
        LogUtils.i("user_login_tag", "IM登出-->Tag:$logTag")
        // The IM logout is launched and not awaited, so the steps below run before it finishes.
        CoroutineScope(Dispatchers.Main).launch {
            WeIMManager.LoginManager.logoutIm()
        }

        SPUtils.getInstance().apply {
            remove(SP_KEY.KEY_USER_PARTY_INFO)
            remove("KEY_USER_MASTER_LANG")
            remove("KEY_USER_LOCATION_COUNTRY")
            remove("KEY_USER_LOCATION_COUNTRY_AR")
            remove("KEY_USER_LOCATION_COUNTRY_ICON")
        }

        AppViewModel.getInstance().sendLoginOutEvent()
        ThinkDataManager.getInstance().logout()
        userInfo = null

        ThinkDataManager.getInstance().onEvent("wegame_logout")

        // All activities are finished before routing to login, so the login screen opens with no
        // earlier screens behind it.
        AppManager.get().finishAllActivity()

        RouterCenter.login()
    }


    /**
     * The cache is set before any checks. A profile with an empty uid still becomes the cached
     * object while its stored copy and "sp_http" are wiped.
     */
    override fun putProfile(profile: UserInfo) {
        userInfo = profile
        if (profile == null || TextUtils.isEmpty(profile.uid)) {
            SPUtils.getInstance("user_info").remove(SP_KEY.KEY_USER_INFO)
            SPUtils.getInstance("sp_http").clear()
        } else {
            // Keeps the IM UI's own avatar in step with the profile, using the full path built
            // from avatar_url.
            OtherConfig.myFaceUrl = BaseConstants.getFullPath(profile.avatar_url)
            SPUtils.getInstance("user_info").put(SP_KEY.KEY_USER_INFO, JsonUtils.toJson(profile))
            SPUtils.getInstance("user_info").put(SP_KEY.KEY_USER_ID, profile.uid)
            SPUtils.getInstance().put("KEY_USER_INTRO", profile.intro ?: "")
            // Counts are mirrored to separate default-store keys. Negative values are dropped by
            // those setters, so the last valid count stays.
            updateUserInfoFollowCount(profile.follow_count)
            updateUserInfoFansCount(profile.fans_count)
        }
        // Posted in both branches. postValue delivers later on the main thread, so callers see the
        // object passed in until the init observer reloads the cache from storage.
        EventViewModel.getInstance().upDateUserInfo.postValue(true)
    }

    override fun saveUserPartyInfo(partyInfo: PartyInfo) {
        // A null party info is stored as an empty string instead of removing the key.
        SPUtils.getInstance().put(SP_KEY.KEY_USER_PARTY_INFO, if (partyInfo == null) "" else JsonUtils.toJson(partyInfo))
    }

    /**
     * Lookup order is the cache, then the "user_info" store, then the default store. When nothing
     * is stored it returns a fresh UserInfo that is not cached, so null checks alone do not show a
     * logged-out state. isLogin also checks uid and token.
     */
    override fun getUserInfo(): UserInfo? {
        if (userInfo != null) return userInfo
        var info = SPUtils.getInstance("user_info").getString(SP_KEY.KEY_USER_INFO, "")
        if (TextUtils.isEmpty(info)) { //user_info 中没有时从默认存储读取并写入 user_info
            info = SPUtils.getInstance().getString(SP_KEY.KEY_USER_INFO, "")
            // Whatever the default store held, even an empty string, is copied into "user_info".
            // This moves older data over on its first read.
            SPUtils.getInstance("user_info").put(SP_KEY.KEY_USER_INFO, info)
        }
        if (!TextUtils.isEmpty(info)) {
            userInfo = JsonUtils.fromJson(info, UserInfo::class.java)
            return userInfo
        }
        return UserInfo()
    }

    /**
     * Skips the in-memory cache and reads storage directly. It parses into BaseUserModel and
     * converts through JSON into UserInfo, so only fields BaseUserModel declares carry over. When
     * nothing is stored, the result comes from an empty BaseUserModel.
     */
    override fun getBaseUserInfo(): UserInfo? {
        var info = SPUtils.getInstance("user_info").getString(SP_KEY.KEY_USER_INFO, "")
        if (TextUtils.isEmpty(info)) { //user_info 中没有时从默认存储读取并写入 user_info
            info = SPUtils.getInstance().getString(SP_KEY.KEY_USER_INFO, "")
            SPUtils.getInstance("user_info").put(SP_KEY.KEY_USER_INFO, info)
        }

        var model = BaseUserModel()
        if (!TextUtils.isEmpty(info)) {
            model = JsonUtils.fromJson(info, BaseUserModel::class.java)
        }
        val modelStr = JsonUtils.toJson(model)
        val uModel: UserInfo = JsonUtils.fromJson(modelStr, UserInfo::class.java)
        return uModel
    }

    /**
     * Reads only the "user_info" store, with no default-store fallback, and returns null when
     * nothing is stored there.
     */
    override fun getOwnBaseInfo(): BaseUserModel? {
        val infoStr = SPUtils.getInstance("user_info").getString(SP_KEY.KEY_USER_INFO, "")
        return if (!TextUtils.isEmpty(infoStr)) JsonUtils.fromJson(infoStr, BaseUserModel::class.java)
        else null
    }

    /**
     * Merges into the cached profile. avatar_url and original_head_url change only when non-empty,
     * and vip_info and country only when non-null. Every other listed field is overwritten, even
     * with zero or null. Fields not listed keep their cached values.
     */
    override fun updateUserInfo(newUserInfo: UserInfo) {
        val userInfo = getUserInfo()
        newUserInfo?.apply {
            userInfo?.apply {
                if (!TextUtils.isEmpty(newUserInfo.avatar_url)) {
                    this.avatar_url = newUserInfo.avatar_url
                }
                if (!TextUtils.isEmpty(newUserInfo.original_head_url)) {
                    this.original_head_url = newUserInfo.original_head_url
                }
                if (newUserInfo.vip_info != null) {
                    this.vip_info = newUserInfo.vip_info
                }
                this.gender = newUserInfo.gender
                this.follow_count = newUserInfo.follow_count
                this.fans_count = newUserInfo.fans_count
                updateCountry(this, newUserInfo.country)
                this.gold_coin = newUserInfo.gold_coin
                this.diamond = newUserInfo.diamond
                this.avatar_frame = newUserInfo.avatar_frame
                this.smart_id = newUserInfo.smart_id
                this.vip_coupon_recommond = newUserInfo.vip_coupon_recommond
                this.user_level = newUserInfo.user_level
                this.user_level_icon = newUserInfo.user_level_icon
                this.user_score = newUserInfo.user_score
                this
            }
        }?.let { putProfile(userInfo ?: newUserInfo) }
    }

    override fun getGender(): Int {
        if (getUserInfo() == null) return 0
        // "1" or "man" gives 1, and any other value, including null or empty, gives 2. For
        // example, "woman" and "" both give 2. 0 comes back only when getUserInfo returns null.
        return if ("1" == getUserInfo()?.gender || "man" == getUserInfo()?.gender) 1 else 2
    }

    override fun getIntUid(): Int = StringUtils.toInt(getUid())

    override fun getUid(): String? {
        val info = getUserInfo()
        return info?.uid
    }

    override fun isLogin(): Boolean {
        // All three must hold: a profile exists, its uid is non-empty, and "sp_http" has a
        // non-empty refresh_token.
        return !(getUserInfo() == null || TextUtils.isEmpty(getUserInfo()?.uid) || TextUtils.isEmpty(SPUtils.getInstance("sp_http").getString(SP_KEY.KEY_REFRESH_TOKEN)))
    }

    override fun checkIsLogin(context: Context): Boolean {
        if (!isLogin()) {
            gotoHomeLogin(context)
            return false
        }
        return true
    }

    override fun isMySelf(gustUid: String?): Boolean {
        // An empty or null gustUid is never the current user, even when the current uid is also
        // empty. Otherwise it is plain string equality.
        return !(TextUtils.isEmpty(gustUid) || gustUid != getUid())
    }

    /**
     * A negative value means leave unchanged and post nothing. For example, (-1, 50) updates only
     * diamond and posts 50 to ticketLiveData. putProfile still runs when both are negative.
     */
    override fun updateGoldAndDiamond(gold: Long, diamond: Long) {
        val userInfo = getUserInfo() ?: return
        if (gold >= 0) {
            userInfo.gold_coin = gold
        }
        if (diamond >= 0) {
            userInfo.diamond = diamond
        }
        putProfile(userInfo)
        if (gold >= 0) {
            EventViewModel.getInstance().goldCoinLiveData.postValue(gold)
        }
        if (diamond >= 0) {
            EventViewModel.getInstance().ticketLiveData.postValue(diamond)
        }
    }

    override fun updateVip(vip: Int, vipExpireTime: Long) {
        LogUtils.d("VIP_LOG", "updateVip : $vip , expireTime:$vipExpireTime")
        val userInfo = getUserInfo()
        // When vip_info is null neither field is set, but the also block still runs because apply
        // returns the profile. So vipLiveData is posted whenever a profile exists.
        userInfo?.apply {
            this.vip_info?.vip = vip
            this.vip_info?.vip_expire_time = vipExpireTime
        }?.also {
            EventViewModel.getInstance().vipLiveData.postValue(VipMsgModel(vip, vipExpireTime))
        }
        userInfo?.let { putProfile(it) }
    }

    override fun updateAvatarFrame(url: String, type: String, expireTime: Long?) {
        LogUtils.d("updateAvatarFrame", "url : $url ,type : $type , expireTime:$expireTime")
        val userInfo = getUserInfo()
        userInfo?.apply {
            val frame = AvatarFrame(url, type, expireTime)
            this.avatar_frame = frame
            // The frame is posted before putProfile persists it.
            EventViewModel.getInstance().avatarFrameLiveData.postValue(frame)
        }
        userInfo?.let { putProfile(it) }
    }

    override fun updateUserInfoFansCount(fans_count: Int) {
        if (fans_count >= 0) {
            // Negative counts are ignored. Counts live in the default store, apart from the
            // profile JSON, and the getters return 0 when nothing was ever saved.
            SPUtils.getInstance().put(SP_KEY.KEY_USER_FANS, fans_count)
        }
    }

    override fun getUserInfoFansCount(): Int {
        return SPUtils.getInstance().getInt(SP_KEY.KEY_USER_FANS, 0)
    }

    override fun updateUserInfoFollowCount(follow_count: Int) {
        if (follow_count >= 0) {
            SPUtils.getInstance().put(SP_KEY.KEY_USER_FOLLOW, follow_count)
        }
    }

    override fun getUserInfoFollowCount(): Int {
        return SPUtils.getInstance().getInt(SP_KEY.KEY_USER_FOLLOW, 0)
    }

    override fun gotoHomeLogin(context: Context) {
        // Uses the same route that logout ends with.
        RouterCenter.login()
    }

    @Synchronized
    override fun getUserSig(): String {
        // A null result is turned into an empty string.
        return IMManager.getLocalUserSig() ?: ""
    }

    override fun isUser(): Boolean {
        // False when there is no profile or is_user is null.
        val isUser = getUserInfo()?.is_user ?: false
        LogUtils.d("check user is visitor : $isUser")
        return isUser
    }

    override fun getExpireTimes(): String {
        return IMManager.getExpireTimes() ?: ""
    }

    override fun updateOriginHeadUrl(url: String, t: Long?) {
        // An empty url is ignored. t is replaced only when given, so a null t keeps the old value.
        if (TextUtils.isEmpty(url)) {
            return
        }
        getUserInfo()?.let {
            it.original_head_url = url
            t?.let { v ->
                it.t = v
            }
            putProfile(it)
        }
    }

    override fun updateGender(gender: String) {
        if (TextUtils.isEmpty(gender)) return
        getUserInfo()?.let {
            it.gender = gender
            putProfile(it)
        }
    }

    /**
     * This public version saves the new country. The private overload below only assigns it and
     * leaves saving to its caller, updateUserInfo.
     */
    override fun updateCountry(newCountry: CountryInfo) {
       newCountry?.let { newCountry->
           getUserInfo()?.let {
               it.country = newCountry
               putProfile(it)
           }
       }
    }

    /**
     * Does nothing when either argument is null, which keeps the cached country during the
     * updateUserInfo merge.
     */
    private fun updateCountry(userInfo :UserInfo?,newCountry: CountryInfo?) {
        if (newCountry == null || userInfo == null) {
            return
        }
        userInfo.country = newCountry

    }

    /**
     * birthday changes only when non-empty, but age is always overwritten. For example, (null, 20)
     * keeps the old birthday and sets age to 20.
     */
    override fun updateBirthAndAge(birthDay: String?, age: Int) {
        getUserInfo()?.apply {
            birthDay?.takeIf { TextUtils.isEmpty(it).not() }?.let {
                this.birthday = it
            }
            this.age = age
            putProfile(this)
        }
    }

    override fun updateNickName(nickName: String) {
        if (TextUtils.isEmpty(nickName)) {
            return
        }
        getUserInfo()?.let {
            it.nickname = nickName
            putProfile(it)
        }
    }

    override fun saveGuildID(guildID: String) {
        // Empty IDs are ignored here, so clearGuildID is the only way to blank the guild.
        if (TextUtils.isEmpty(guildID)) { return }
        getUserInfo()?.let {
            it.guild_id = guildID
            putProfile(it)
        }
    }

    override fun clearGuildID() {
        getUserInfo()?.let {
            it.guild_id = ""
            putProfile(it)
        }
    }

    override fun saveMedal(medalModel: MedalModel) {
        medalModel?.let { model ->
            getUserInfo()?.let {
                it.medal = model
                putProfile(it)
            }
        }
    }

    override suspend fun getUserInfoByServer(): LoginResp? {
        // Bridges to a callback style. Work is launched on IO and the continuation is resumed with
        // null when the uid is missing (response stays null), the call throws, or the response is
        // unsuccessful.
        return suspendCancellableCoroutine {
            CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, e ->
                "Request failure: $e".loge()
            }) {
                val response = try {
                    val uid = getUid()
                    if (uid.isNullOrEmpty()) null
                    else {
                        val baseUrl = BaseApp.baseUrl
                        // 创建服务失败时改用 getInStance(true, ...) 再试一次
                        val service = try {
                            // If building the service throws, it is built again with the first
                            // argument set to true. An exception from that second build reaches
                            // the outer catch.
                            RetrofitClient.getInStance(false, GameCommService::class.java, baseUrl).service as GameCommService
                        } catch (ex: Throwable) {
                            LogUtils.w(ex)
                            RetrofitClient.getInStance(true, GameCommService::class.java, baseUrl).service as GameCommService
                        }
                        service.getUserProfile(mapOf("uid" to uid))
                    }
                } catch (e: Throwable) {
                    LogUtils.e("getUserProfile-->onFailure=" + e.message)
                    // return@launch stops the null result from falling through to the response
                    // check and resuming a second time.
                    it.resume(null)
                    return@launch
                }
                if (response != null && response.isSucces()) {
                    val loginResp: LoginResp? = try {
                        val resp = response.data
                        // On success the returned userInfo goes through updateUserInfo, so it is
                        // merged and saved before the response is handed back.
                        resp.userInfo?.let { updateUserInfo(it) }
                        resp
                    } catch (e: Throwable) {
                        LogUtils.e("getUserProfile-->onFailure=" + e.message)
                        null
                    }
                    it.resume(loginResp)
                } else {
                    LogUtils.e("getUserProfile-->onFailure=" + response?.error)
                    it.resume(null)
                }
            }
        }
    }

    /**
     * Fire-and-forget. room_id and uid are added only when non-null, and the outcome is only
     * logged.
     */
    override fun userHeart(roomId: String?) {
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, e ->
            "Request failure: $e".loge()
        }) {
            val response = try {
                val map = mutableMapOf<String, Any>()
                if (roomId != null) {
                    map["room_id"] = roomId
                }
                getUid()?.let { uid ->
                    map["uid"] = uid
                }
                val baseUrl = BaseApp.baseUrl
                // 创建服务失败时改用 getInStance(true, ...) 再试一次
                val service = try {
                    RetrofitClient.getInStance(false, GameCommService::class.java, baseUrl).service as GameCommService
                } catch (e: Throwable) {
                    LogUtils.w(e)
                    RetrofitClient.getInStance(true, GameCommService::class.java, baseUrl).service as GameCommService
                }
                service.userHeart(map)
            } catch (e : Throwable) {
                LogUtils.e("user heart-->onFailure=" + e.message)
                return@launch
            }
            if (response.isSucces()) {
                LogUtils.e("user heart-->onSuccess")
            } else {
                LogUtils.e("user heart-->onFailure=" + response.error)
            }
        }
    }

    /**
     * Not logged in gives true. Logged in with isUser true gives false. Logged in with isUser
     * false gives the negation of AppViewModel.hasDoLogined.
     */
    override fun needDoLogin(): Boolean {
        return if (!isLogin()) {
            true
        } else {
            if (!isUser()) {
                !AppViewModel.hasDoLogined
            } else {
                false
            }
        }
    }

    companion object{
        /**
         * This is the cache that getUserInfo fills, putProfile sets, and logout and the init
         * observer clear.
         */
        private var userInfo: UserInfo?= null
        /**
         * A single instance is built on the first read and reused. The cached profile lives in the
         * companion, so all instances share one userInfo.
         */
        val instant: UserInfoManager by lazy { UserInfoManager() }
    }
}
