/*
 * Contract for the current user's profile and session state. It covers login checks, reading the
 * cached UserInfo and uid, and updating stored fields such as gender, VIP, balances, follow
 * counts, avatar, guild and medals. getUserInfoByServer is the only suspend member and must be
 * called from a coroutine. All other members are plain synchronous calls.
 */
package com.fenrivel.android.avatalk.base.service.game

import android.content.Context
import com.fenrivel.android.avatalk.base.model.PartyInfo
import com.fenrivel.android.model_library.model.login.BaseUserModel
import com.fenrivel.android.model_library.model.login.CountryInfo
import com.fenrivel.android.model_library.model.login.LoginResp
import com.fenrivel.android.model_library.model.login.MedalModel
import com.fenrivel.android.model_library.model.login.UserInfo

interface IUserInfoManagerService {
    /**
     * 检查用户登录状态
     */
    fun checkIsLogin(context: Context): Boolean

    /**
     * 获取当前登录用户的所需信息
     */
    fun getOwnBaseInfo(): BaseUserModel?

    /**
     * 更新并储存配置 根据性别 type
     */
    fun updateGender(gender: String)

    /**
     * 获取当前用户信息
     */
    fun getBaseUserInfo(): UserInfo?

    /**
     * 更新并储存配置
     */
    fun updateUserInfo(newUserInfo: UserInfo)

    /**
     * Stores the VIP level and its expiry in one call so the two are set together.
     */
    fun updateVip(
        vip: Int,
        vipExpireTime: Long,
    )

    /**
     * Sets gold and diamond together; both are Long, so large balances fit without Int overflow.
     */
    fun updateGoldAndDiamond(
        gold: Long,
        diamond: Long,
    )

    /**
     * 保存国家信息
     */
    fun updateCountry(newCountry: CountryInfo)

    /**
     * 获取用户信息
     */
    fun getUserInfo(): UserInfo?

    /**
     * 获取关注数
     */
    fun getUserInfoFollowCount(): Int

    /**
     * 获取粉丝数量
     */
    fun getUserInfoFansCount(): Int

    /**
     * 用户当前状态 true， 已登录，false 未登录
     */
    fun isLogin(): Boolean

    /**
     * 更新并储存 关注人数
     */
    fun updateUserInfoFollowCount(follow_count: Int)

    /**
     * 更新并储存 粉丝人数
     */
    fun updateUserInfoFansCount(fans_count: Int)

    /**
     * 获取当前 登录的用户 uid 有可能为空
     */
    fun getUid(): String?

    fun updateNickName(nickName: String)

    /**
     * 是否是当前登录用户
     */
    fun isMySelf(gustUid: String?): Boolean

    /**
     * 更换头像
     */
    fun updateOriginHeadUrl(
        url: String,
        t: Long?,
    )

    /**
     * 获取当前用户 Sig
     */
    fun getUserSig(): String

    /**
     * 增加用户生日与年龄
     */
    fun updateBirthAndAge(
        birthDay: String?,
        age: Int,
    )

    /**
     * Returns gender as an Int, while updateGender takes a String, so callers must convert between
     * the two forms.
     */
    fun getGender(): Int
    /**
     * roomId is nullable, so implementations must accept a call with no room.
     */
    fun userHeart(roomId: String?)
    fun clearGuildID()
    /**
     * Counterpart of clearGuildID above.
     */
    fun saveGuildID(guildID: String)
    fun saveUserPartyInfo(partyInfo: PartyInfo)
    fun saveMedal(medalModel: MedalModel)
    /**
     * Suspends while fetching from the server and returns null when no LoginResp is obtained, so
     * callers must handle that case.
     */
    suspend fun getUserInfoByServer(): LoginResp?

    /**
     * 跳转登录
     */
    fun gotoHomeLogin(context: Context)

    /**
     * 是否需要登录
     */
    fun needDoLogin(): Boolean

    /*返回当前用户 int 类型 uid
    * */
    fun getIntUid(): Int

    /**
     * 获取到期时间
     */
    fun getExpireTimes(): String

    /*非游客*/
    fun isUser(): Boolean

    /**
     * expireTime is nullable, so a frame can be set without an expiry value.
     */
    fun updateAvatarFrame(
        url: String,
        type: String,
        expireTime: Long?,
    )

    /**
     * 获取刷新令牌
     */
    fun getRefreshToken(): String

    /**
     * 清除所有信息
     */
    fun userTackClearCacheInfo()

    /**
     * 保存用户信息
     */
    fun putProfile(profile: UserInfo)

    /**
     * quitLogin carries the session being left and may be null, so implementations must cope
     * without it.
     */
    fun userTakeLogout(
        context: Context,
        quitLogin: LoginResp?,
    )

    fun logout(
        context: Context,
        logTag: String,
    )

    /**
     * 上报内存
     */
    fun reportMemory()
}
