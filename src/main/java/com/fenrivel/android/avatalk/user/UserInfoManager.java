/*
 * Keeps the signed-in user's profile as a static in-memory copy, backed by JSON stored through
 * SPUtils, and gives the rest of the app read and update helpers for it. Most updaters work the
 * same way: getUserInfo loads the profile from the cache, then from the "user_info" store, then
 * from the default store; a field is changed; and putProfile writes the whole profile back and
 * posts a true update flag. The constructor's observer on that flag drops the cache and reloads it
 * from storage. logout shuts down session state across modules and then opens the login screen.
 * The class also holds the IM user sig behind synchronized accessors, plus a per-uid web2/web3
 * mode preference.
 */
package com.fenrivel.android.avatalk.user;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.TokenHelper;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.agora.AgoraRTCManager;
import com.fenrivel.android.avatalk.agora.AgoraRTMManager;
import com.fenrivel.android.avatalk.app.WecoModule;
import com.fenrivel.android.avatalk.base.ConfigManager;
import com.fenrivel.android.avatalk.base.EventMessage;
import com.fenrivel.android.avatalk.base.activity.AppManager;
import com.fenrivel.android.avatalk.base.config.BaseConstants;
import com.fenrivel.android.avatalk.base.model.BaseUserModel;
import com.fenrivel.android.avatalk.base.model.MedalModel;
import com.fenrivel.android.avatalk.base.model.NobleInfo;
import com.fenrivel.android.avatalk.base.model.RoleListInfo;
import com.fenrivel.android.avatalk.base.model.VipInfo;
import com.fenrivel.android.avatalk.base.thinkdata.AppsFlyerInitManager;
import com.fenrivel.android.avatalk.base.utils.JsonUtils;
import com.fenrivel.android.avatalk.base.utils.LogUtils;
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils;
import com.fenrivel.android.avatalk.base.utils.SPUtils;
import com.fenrivel.android.avatalk.base.utils.ToastUtil;
import com.fenrivel.android.avatalk.base.viewmodel.AppViewModel;
import com.fenrivel.android.avatalk.base.viewmodel.EventViewModel;
import com.fenrivel.android.avatalk.base.widget.dialog.ProgressDialogManager;
import com.fenrivel.android.avatalk.chat.audio.Audio1V1Manager;
import com.fenrivel.android.avatalk.common.ThirdLoginManger;
import com.fenrivel.android.avatalk.event.BaseEvent;
import com.fenrivel.android.avatalk.http.HttpUtils;
import com.fenrivel.android.avatalk.http.ResponseListener;
import com.fenrivel.android.avatalk.http.WebSocketManager;
import com.fenrivel.android.avatalk.im.model.IMModel;
import com.fenrivel.android.avatalk.launcherTask.InitThinkingDataAnalyticsTask;
import com.fenrivel.android.avatalk.listener.OnHttpPostCallback;
import com.fenrivel.android.avatalk.model.CacheUserInfo;
import com.fenrivel.android.model_library.model.login.CountryInfo;
import com.fenrivel.android.avatalk.model.PartyInfo;
import com.fenrivel.android.avatalk.model.UserInfo;
import com.fenrivel.android.avatalk.mvvm.account.AccountEventHelper;
import com.fenrivel.android.avatalk.mvvm.audio.manager.AudioBookPlayManager;
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel;
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallKeepManager;
import com.fenrivel.android.avatalk.mvvm.login.LoginManager;
import com.fenrivel.android.avatalk.mvvm.login.model.LoginResp;
import com.fenrivel.android.avatalk.mvvm.mall.model.NftSetSuccessModel;
import com.fenrivel.android.avatalk.ui.webview.WebViewActivity;
import com.fenrivel.android.avatalk.utils.BadgerUtils;
import com.fenrivel.android.avatalk.utils.ErrorUtil;
import com.fenrivel.android.avatalk.utils.StringUtils;
import com.fenrivel.android.im.uikit.IMUIKit;
import com.fenrivel.android.im.uikit.config.OtherConfig;
import com.fenrivel.android.im.uikit.model.OwnInfo;
import com.fenrivel.android.im.uikit.model.UserSigBean;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户信息管理
 */
public class UserInfoManager {

    /**
     * Process-wide cache of the profile. It is shared by every caller, so a UserInfo returned by
     * getUserInfo is the same object that later updaters change in place.
     */
    private static UserInfo userInfo;
    /**
     * Created eagerly when the class loads, so the constructor's observer is registered before the
     * first getInstance call returns.
     */
    private static UserInfoManager infoManager = new UserInfoManager();

    /**
     * IM sig fetched for this session. It is read and written only through the synchronized
     * accessors below, except in getExpireTimes.
     */
    private UserSigBean sigRes;

    /**
     * The observer is attached through a main-looper post because LiveData.observeForever must be
     * called on the main thread. The constructor may run on whatever thread first touches the
     * class.
     */
    private UserInfoManager() {
        //用户信息更新时清空内存缓存并重新读取
        new Handler(Looper.getMainLooper()).post(() ->
                EventViewModel.Companion.getInstance().getUpDateUserInfo().observeForever(updated -> {
                    if (updated) {
                        // Clearing first makes getUserInfo skip its cache check and deserialize a
                        // fresh copy of what putProfile just stored.
                        userInfo = null;
                        userInfo = getUserInfo();
                    }
                }));
    }

    //用户模块相关SP key
    interface SP_KEY {
        //用户信息
        String KEY_USER_INFO = "KEY_USER_INFO";
        /**
         * Written by putProfile together with the profile JSON. logout removes it by its literal
         * string rather than through this constant.
         */
        String KEY_USER_ID = "KEY_USER_ID";
        String KEY_USER_GOLD_COIN = "KEY_USER_GOLD_COIN";
        String KEY_USER_PRODUCTS = "KEY_USER_PRODUCTS";
        //用户房间信息-
        String KEY_USER_PARTY_INFO = "KEY_USER_PARTY_INFO";

        //刷新token
        String KEY_REFRESH_TOKEN = "refresh_token";

        //关注和粉丝
        String KEY_USER_FANS = "KEY_USER_FANS";
        /**
         * The follow and fans counts are kept as ints in the default store, separate from the
         * profile JSON. They are written by putProfile through the count updaters.
         */
        String KEY_USER_FOLLOW = "KEY_USER_FOLLOW";
    }

    public static UserInfoManager getInstance() {
        return infoManager;
    }


    //清除app所有缓存的数据
    public void userTackClearCacheInfo() {
        // Only removes the saved login cache and the refresh token. The profile itself stays
        // cached and stored.
        SPUtils.getInstance("cache_user").clear();
        TokenHelper.getInstance().cleanRefreshToken();
    }


    public boolean userIsBindWallet() {
        UserInfo userInfo = getUserInfo();
        // When no profile is stored, the empty UserInfo from getUserInfo decides the result
        // through its own isRealWalletAddress.
        if (userInfo != null && userInfo.isRealWalletAddress()) {
            return true;
        }
        return false;
    }


    public String getCurrentSwitchHomePageModel() {
        //web2_model
        //web3_model
        return SPUtils.getInstance().getString(SPUtils.formatPrivateUserKey("key_web2_web3_model", UserInfoManager.getInstance().getUid()));
    }

    public boolean isWeb3User() {
        return false;
    }

    public boolean getCurrentSwitchIsWeb2() {
        // If no mode was ever saved, both this and getCurrentSwitchIsWeb3 return false.
        return "web2_model".equals(getCurrentSwitchHomePageModel());
    }

    public boolean getCurrentSwitchIsWeb3() {
        return "web3_model".equals(getCurrentSwitchHomePageModel());
    }

    public void switchWeb2Model() {
        // Stores the mode under the current uid's key and then reports the switch. switchWeb3Model
        // does the same with the other value.
        SPUtils.getInstance().putString(
                SPUtils.formatPrivateUserKey("key_web2_web3_model", UserInfoManager.getInstance().getUid()),
                "web2_model");
        //web2/web3切换，上报
        AccountEventHelper.INSTANCE.web2web3ModelUserSetEvent("web2");
    }

    public void switchWeb3Model() {
        SPUtils.getInstance().putString(
                SPUtils.formatPrivateUserKey("key_web2_web3_model", UserInfoManager.getInstance().getUid()),
                "web3_model");

        //web2/web3切换，上报
        AccountEventHelper.INSTANCE.web2web3ModelUserSetEvent("web3");
    }

    //获取推荐页面中切换状态字段
    public String getWeb2Web3EventSourceValue() {
        // Maps the stored mode to the short label used by the reporting events, for example
        // "web3_model" becomes "web3". An unset or unknown mode yields an empty string.
        String currentSwitchHomePageModel = UserInfoManager.getInstance().getCurrentSwitchHomePageModel();
        if ("web2_model".equals(currentSwitchHomePageModel)) {
            return "web2";
        } else if ("web3_model".equals(currentSwitchHomePageModel)) {
            return "web3";
        } else {
            return "";
        }
    }


    public boolean isVipUser() {
        UserInfo userInfo = getUserInfo();
        // A profile without vip_info counts as not VIP.
        if (userInfo != null && userInfo.getVip_info() != null)
            return userInfo.getVip_info().isVip();
        return false;
    }

    public void userTakeLogout(Context context, LoginResp quitLogin) {
        // Without a refresh token from the server response, this returns before anything is saved,
        // and it does not log out at all.
        if (quitLogin == null || StringUtils.isEmpty(quitLogin.getRefresh_token())) {
            LogUtils.i("Robin", "退出登录没有返回->token");
            return;
        }
        LogUtils.i("Robin", "退出登录->token");
        // 保存用户信息到本地
        UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
        CacheUserInfo cache = new CacheUserInfo();
        // The uid, nickname, original head URL and server refresh token are saved to the
        // "cache_user" store with logOut set. This is skipped if no profile object is available.
        if (userInfo != null) {
            cache.setUid(userInfo.getUid());
            cache.setNickname(userInfo.getNickname());
            cache.setAvatar_url(userInfo.getOriginalHeadUrl());
            cache.setRefreshToken(quitLogin.getRefresh_token());
            cache.setLogOut(true);
            // The put result is only logged. logout runs whether or not the save succeeded.
            if (SPUtils.getInstance("cache_user").put("user_cache_info", cache)) {
                LogUtils.i("Robin", "保存成功");
            } else {
                LogUtils.i("Robin", "保存失败");
            }
        }

        // logout below sets the logOut flag again on this cached record.
        logout(context, "UserManager");
    }

    /**
     * Tears down the session in order: media and hall state, the saved login cache flag, 1v1
     * audio, attribution extras, third-party login, stored profile keys, tokens, IM, location and
     * language keys, logout broadcasts, socket and RTC/RTM, analytics, the in-memory profile, and
     * finally all activities.
     */
    public void logout(Context context, String tag) {
        //清理本地剩余音频数据
        AudioBookPlayManager.INSTANCE.clear();

        if (HallKeepManager.Companion.get().isInHall()) {
            //退出大厅
            HallKeepManager.Companion.get().quitHall();
        }

        // Only an existing login cache is re-marked as logged out. Nothing is created here when
        // none was saved.
        CacheUserInfo cache = SPUtils.getInstance("cache_user").get("user_cache_info", CacheUserInfo.class);
        if (cache != null) {
            cache.setLogOut(true);
            SPUtils.getInstance("cache_user").put("user_cache_info", cache);
        }
        //释放1vs1
        Audio1V1Manager.INSTANCE.destroyManager();
        //退出登录时，清空AppsFlyer附加数据
        AppsFlyerInitManager.Companion.resetAppsFlyerAdditionalData();
        //退出第三方登录
        try {
            // A failure in third-party logout is caught and printed, so the rest of the teardown
            // still runs.
            ThirdLoginManger.getInstance().logout();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The profile keys are removed from both the "user_info" store and the default store. This
        // stops getUserInfo's fallback from bringing the old profile back.
        SPUtils.getInstance("user_info").remove(SP_KEY.KEY_USER_INFO);
        SPUtils.getInstance("user_info").remove("KEY_USER_ID");
        SPUtils.getInstance("user_info").remove("KEY_USER_PARTY_INFO");
        SPUtils.getInstance().remove(SP_KEY.KEY_USER_PARTY_INFO);
        SPUtils.getInstance().remove(SP_KEY.KEY_USER_INFO);
        //清除用户缓存
        LoginManager.Companion.getInstance().clearLoginResp();
        TokenHelper.getInstance().cleanRefreshToken();
        // Clearing "sp_http" removes the refresh_token key that isLogin checks, so isLogin is
        // false from here on.
        SPUtils.getInstance("sp_http").clear();

        //真实登出
        LogUtils.i("user_login_tag", "");
        LogUtils.i("user_login_tag", "IM登出-->Tag:" + tag);
        // The IM session logs out before the kit is uninitialised.
        IMUIKit.INSTANCE.logout(null);
        //添加im登出
        IMUIKit.INSTANCE.unInit();

        //去除记录的语言信息
        SPUtils.getInstance().remove("KEY_USER_MASTER_LANG");
        //去除定位信息
        SPUtils.getInstance().remove("KEY_USER_LOCATION_COUNTRY");
        SPUtils.getInstance().remove("KEY_USER_LOCATION_COUNTRY_AR");
        SPUtils.getInstance().remove("KEY_USER_LOCATION_COUNTRY_ICON");


        // Three separate channels announce the logout: a LiveData flag, an EventBus message, and
        // the AppViewModel event. A listener may rely on any one of them.
        WecoEventViewModel.Companion.getInstance().getLogoutEvent().postValue(true);

        EventBus.getDefault().post(new EventMessage("EVENT_LOG_OUT", null));
        //发送登出事件
        AppViewModel.Companion.getInstance().sendLoginOutEvent();
        //清空角标
        BadgerUtils.clearBadger();

        WebSocketManager.Companion.getInstance().disConnectWebSocet();

        AgoraRTCManager.getInstance().onDestory();
        AgoraRTMManager.getInstance().logout();
        new InitThinkingDataAnalyticsTask().logout();
        // Until this line, modules shut down above can still read the cached profile, for example
        // its uid. After it, getUserInfo finds both stores empty and returns a blank UserInfo.
        userInfo = null;
        //关闭所有页面并跳转登录
        AppManager.Companion.get().finishAllActivity();
        // Navigation uses WecoModule.instance, which stays usable after finishAllActivity has
        // closed every activity.
        LoginManager.Companion.getInstance().navToLogin(WecoModule.instance);
    }

    /**
     * The cache is replaced even when profile is null. Passing null or a profile with an empty uid
     * clears the stored JSON and the "sp_http" store instead of saving, which also ends isLogin.
     */
    public void putProfile(UserInfo profile) {
        userInfo = profile;
        // Besides the JSON, a valid profile sets the IM avatar URL, the uid key, the intro, the
        // party info, and the follow and fans counts. Negative counts are ignored by the count
        // updaters.
        if (profile != null && !TextUtils.isEmpty(profile.getUid())) {
            OtherConfig.myFaceUrl = BaseConstants.Companion.getFullPath(profile.getAvatar_url());
            SPUtils.getInstance("user_info").put(SP_KEY.KEY_USER_INFO, JsonUtils.toJson(profile));
            SPUtils.getInstance("user_info").put(SP_KEY.KEY_USER_ID, profile.getUid());
            SPUtils.getInstance().put("KEY_USER_INTRO", profile.getIntro());
            saveUserPartyInfo(profile.getParty_info());
            updateUserInfoFollowCount(profile.getFollow_count());
            updateUserInfoFansCount(profile.getFans_count());
        } else {
            SPUtils.getInstance("user_info").remove(SP_KEY.KEY_USER_INFO);
            SPUtils.getInstance("sp_http").clear();
        }
        //通知用户信息已更新
        EventViewModel.Companion.getInstance().getUpDateUserInfo().postValue(true);
    }

    public void saveUserPartyInfo(PartyInfo partyInfo) {
        // A null party is stored as an empty string, which getUserPartInfo reads back as no party.
        SPUtils.getInstance().put(SP_KEY.KEY_USER_PARTY_INFO, partyInfo == null ? "" : JsonUtils.toJson(partyInfo));
    }

    public PartyInfo getUserPartInfo() {
        String json = SPUtils.getInstance().getString(SP_KEY.KEY_USER_PARTY_INFO);
        // A missing or empty value yields null instead of an empty PartyInfo.
        if (!TextUtils.isEmpty(json)) {
            return JsonUtils.fromJson(json, PartyInfo.class);
        }
        return null;
    }

    public void saveUserPartyId(String partyId) {
        // An empty id is ignored. Otherwise only the id is changed on the stored party, and a new
        // PartyInfo is made if none exists.
        if (TextUtils.isEmpty(partyId)) return;
        PartyInfo partyInfo = getUserPartInfo();
        if (partyInfo == null) {
            partyInfo = new PartyInfo();
        }
        partyInfo.setId(partyId);
        // This writes only the party key, not the profile. The next putProfile with a valid uid
        // replaces it with the profile's party_info, or with an empty value if that is null.
        SPUtils.getInstance().put(SP_KEY.KEY_USER_PARTY_INFO, JsonUtils.toJson(partyInfo));
    }

    public String getMyPartId() {
        PartyInfo p = getUserPartInfo();
        if (p != null) {
            return p.getId();
        }
        return null;
    }


    public static void reportMemory() {
    }


    /**
     * Reads in this order: the in-memory cache, the "user_info" store, then the default store.
     * Only a successful deserialize fills the cache.
     */
    public UserInfo getUserInfo() {
        if (userInfo != null) {
            return userInfo;
        }
        String json = SPUtils.getInstance("user_info").getString(SP_KEY.KEY_USER_INFO, "");
        if (TextUtils.isEmpty(json)) {
            //兼容
            json = SPUtils.getInstance().getString(SP_KEY.KEY_USER_INFO, "");
            // Copies the default-store value into "user_info" so later reads find it there. This
            // happens even when the copied value is empty.
            SPUtils.getInstance("user_info").put(SP_KEY.KEY_USER_INFO, json);
        }
        if (!TextUtils.isEmpty(json)) {
            userInfo = JsonUtils.fromJson(json, UserInfo.class);
            return userInfo;
        }
        // With nothing stored, a fresh empty UserInfo is returned and not cached, so updaters
        // change an object that is thrown away unless they pass it to putProfile.
        return new UserInfo();
    }

    public UserInfo getBaseUserInfo() {
        String json = SPUtils.getInstance("user_info").getString(SP_KEY.KEY_USER_INFO, "");
        if (TextUtils.isEmpty(json)) {
            //兼容
            json = SPUtils.getInstance().getString(SP_KEY.KEY_USER_INFO, "");
            SPUtils.getInstance("user_info").put(SP_KEY.KEY_USER_INFO, json);
        }
        BaseUserModel model = new BaseUserModel();
        if (!TextUtils.isEmpty(json)) {
            model = JsonUtils.fromJson(json, BaseUserModel.class);
        }
        // The stored JSON is round-tripped through BaseUserModel, so the result holds only the
        // fields that BaseUserModel maps. The cache is neither read nor written here.
        return JsonUtils.fromJson(JsonUtils.toJson(model), UserInfo.class);
    }

    public VipInfo getMySelfVipInfo() {
        return getUserInfo().getVip_info();
    }

    public RoleListInfo getUserRoleListInfo() {
        return getUserInfo().getRole_list();
    }

    public void putUserVipInfo(VipInfo vip_info) {
        UserInfo userInfo = getUserInfo();
        if (userInfo != null) {
            userInfo.setVip_info(vip_info);
            putProfile(userInfo);
        }
    }

    public BaseUserModel getOwnBaseInfo() {
        // Unlike getUserInfo, this reads only the "user_info" store, has no fallback, and returns
        // null when nothing is stored.
        String json = SPUtils.getInstance("user_info").getString(SP_KEY.KEY_USER_INFO, "");
        if (!TextUtils.isEmpty(json)) {
            return JsonUtils.fromJson(json, BaseUserModel.class);
        }
        return null;
    }

    public String getAccessToken() {
        return TokenHelper.getInstance().getRefreshToken();
    }


    public OwnInfo getOwnInfo() {
        OwnInfo ownInfo = new OwnInfo();
        UserInfo userInfo = getUserInfo();
        if (userInfo != null) {
            ownInfo.setNickname(userInfo.getNickname());
            ownInfo.setUid(userInfo.getUid());
            ownInfo.setGender(userInfo.getGender());
            ownInfo.setOriginal_head_url(userInfo.getOriginalHeadUrl());
        }
        return ownInfo;
    }

    public NobleInfo getNobleInfo() {
        // A profile without noble data yields a new empty NobleInfo, not null.
        if (getUserInfo() != null && getUserInfo().getNoble_info() != null) {
            return getUserInfo().getNoble_info();
        }
        return new NobleInfo();
    }

    public void updateNobleInfo(int noble_level, long noble_expire_time) {
        // When the user has no noble data, the fresh NobleInfo from getNobleInfo is filled in and
        // stored, so this always writes.
        NobleInfo info = getNobleInfo();
        if (info != null) {
            info.setNoble_level(noble_level);
            info.setNoble_expire_time(noble_expire_time);
            putUserNobleInfo(info);
        }
    }

    public void updateNobleInfo(NobleInfo info) {
        if (info != null) {
            putUserNobleInfo(info);
        }
    }

    public void putUserNobleInfo(NobleInfo noble_info) {
        UserInfo userInfo = getUserInfo();
        if (userInfo != null) {
            userInfo.setNoble_info(noble_info);
            putProfile(userInfo);
        }
    }

    public int getBossRank() {
        if (getUserInfo() != null) {
            return getUserInfo().getBoss_rank();
        }
        return 0;
    }

    public void updateBossRank(int boss_rank) {
        putUserBossRank(boss_rank);
    }

    /**
     * The updater path is: fetch the shared profile, set one field, then persist through
     * putProfile, which also triggers the cache reload.
     */
    public void putUserBossRank(int boss_rank) {
        UserInfo userInfo = getUserInfo();
        if (userInfo != null) {
            userInfo.setBoss_rank(boss_rank);
            putProfile(userInfo);
        }
    }

    public int getFansBoardLevel() {
        if (getUserInfo() != null) {
            return getUserInfo().getFans_board_level();
        }
        return 0;
    }

    public void updateFansBoardLevel(int fansBoardLevel) {
        putUserFansBoardLevel(fansBoardLevel);
    }

    public void putUserFansBoardLevel(int fans_board_level) {
        UserInfo userInfo = getUserInfo();
        if (userInfo != null) {
            userInfo.setFans_board_level(fans_board_level);
            putProfile(userInfo);
        }
    }


    public void updateNFTUserInfo(NftSetSuccessModel newUserInfo) {
        UserInfo userInfo;
        userInfo = getUserInfo();
        // An empty head image leaves the current original head URL as it is.
        if (!TextUtils.isEmpty(newUserInfo.getHead_img())) {
            userInfo.setOriginal_head_url(newUserInfo.getHead_img());
        }
        userInfo.setT(newUserInfo.getT());
        putProfile(userInfo);
    }

    /**
     * Merges selected fields from a server profile into the stored one and then broadcasts the
     * change.
     */
    public void updateUserInfo(UserInfo newUserInfo) {
        UserInfo currentUserInfo = getUserInfo();
        if (newUserInfo != null) {
            if (currentUserInfo != null) {
                // The avatar, original head URL and vip_info are copied only when present, so
                // partial responses keep the existing values.
                if (!TextUtils.isEmpty(newUserInfo.getAvatar_url())) {
                    currentUserInfo.setAvatar_url(newUserInfo.getAvatar_url());
                }
                if (!TextUtils.isEmpty(newUserInfo.getOriginal_head_url())) {
                    currentUserInfo.setOriginal_head_url(newUserInfo.getOriginal_head_url());
                }
                if (newUserInfo.getVip_info() != null) {
                    currentUserInfo.setVip_info(newUserInfo.getVip_info());
                }
                //用户性别
                currentUserInfo.setGender(newUserInfo.getGender());
                //关注数量
                currentUserInfo.setFollow_count(newUserInfo.getFollow_count());
                //粉丝数量
                currentUserInfo.setFans_count(newUserInfo.getFans_count());
                //用户的国籍
                updateCountry(currentUserInfo, newUserInfo.getCountry());
                //金币
                currentUserInfo.setGold_coin(newUserInfo.getGold_coin());
                currentUserInfo.setDiamond(newUserInfo.getDiamond());
                //头像框
                currentUserInfo.setAvatar_frame(newUserInfo.getAvatar_frame());
                //设置SMARTID
                currentUserInfo.setSmart_id(newUserInfo.getSmart_id());
                // From here the merged profile is the one persisted and broadcast. If there is no
                // current profile, newUserInfo is stored whole.
                newUserInfo = currentUserInfo;
            }

            putProfile(newUserInfo);
            // The change is announced twice: through EventBus, and through the AppViewModel in the
            // mvvm.event package. That AppViewModel is written fully qualified because the
            // imported AppViewModel is a different class.
            EventBus.getDefault().post(new BaseEvent("EVENT_CHANGE_USER"));

            //新增通知逻辑
            com.fenrivel.android.avatalk.mvvm.event.AppViewModel.Companion.getInstance().sendUpdateUserInfoEvent(newUserInfo);
        }
    }

    /**
     * 获取用户性别
     */
    public int getGender() {
        // Returns 0 only when no profile object exists.
        if (getUserInfo() == null) {
            return 0;
        }
        // "1" or "man" gives 1. Any other value, including empty or null, gives 2.
        if ("1".equals(UserInfoManager.getInstance().getUserInfo().getGender()) || "man".equals(getUserInfo().getGender())) {
            return 1;
        } else {
            return 2;
        }

    }

    /**
     * 获取用户uid
     */
    public String getUid() {
        return getUserInfo().getUid();
    }

    public int getIntUid() {
        return StringUtils.toInt(getUid());
    }


    /**
     * 判断用户是否登录了
     */
    public boolean isLogin() {

        UserInfo userInfo = getUserInfo();
        // Logged in means a profile with a non-empty uid and a refresh_token in the "sp_http"
        // store. Either one alone is not enough.
        return userInfo != null
                && !TextUtils.isEmpty(userInfo.getUid())
                && !TextUtils.isEmpty(SPUtils.getInstance("sp_http").getString(SP_KEY.KEY_REFRESH_TOKEN));
    }

    /**
     * 登录检查
     */
    public boolean checkIsLogin(Context mContext) {
        // When not logged in, this opens the login screen and returns false, so callers should
        // stop their action.
        if (!isLogin()) {
            gotoHomeLogin(mContext);
            return false;
        }
        return true;
    }

    /**
     * 判断用户是否是自己
     */
    public boolean isMySelf(String uid) {
        // An empty uid is never treated as self, even when the stored uid is also empty.
        return !TextUtils.isEmpty(uid) && uid.equals(getUid());
    }

    /**
     * 更新用户金币
     */
    public void updateUserInfoGold(long goldCoin) {
        UserInfo userInfo = getUserInfo();
        if (userInfo != null) {
            userInfo.setGold_coin(goldCoin);
            putProfile(userInfo);
        }
    }

    /**
     * 更新用户Gold以及diamond
     */
    public void updateGoldAndDiamond(long goldCoin, long diamond) {
        UserInfo userInfo = getUserInfo();
        if (userInfo != null) {
            // A negative argument means leave unchanged. For example, (-1, 50) sets only diamond,
            // still persists the profile, and posts no gold update.
            if (goldCoin >= 0) {
                userInfo.setGold_coin(goldCoin);
            }
            if (diamond >= 0) {
                userInfo.setDiamond(diamond);
            }
            putProfile(userInfo);
            // The gold LiveData is posted only for a real gold value, after the profile is saved.
            if (goldCoin >= 0) {
                EventViewModel.Companion.getInstance().getGoldCoinLiveData().postValue(goldCoin);
            }
        }
    }


    /**
     * 更新用户粉丝数量
     */
    public void updateUserInfoFansCount(int fans_count) {
        // Negative counts are dropped, which keeps the stored value from being overwritten by a
        // missing count.
        if (fans_count >= 0) {
            SPUtils.getInstance().put(SP_KEY.KEY_USER_FANS, fans_count);
        }
    }

    /**
     * 获取用户粉丝数量
     */
    public int getUserInfoFansCount() {
        return SPUtils.getInstance().getInt(SP_KEY.KEY_USER_FANS, 0);
    }


    /**
     * 更新用户关注数量
     */
    public void updateUserInfoFollowCount(int follow_count) {
        if (follow_count >= 0) {
            SPUtils.getInstance().put(SP_KEY.KEY_USER_FOLLOW, follow_count);
        }
    }

    /**
     * 获取用户关注数量
     */
    public int getUserInfoFollowCount() {
        return SPUtils.getInstance().getInt(SP_KEY.KEY_USER_FOLLOW, 0);
    }


    /**
     * 跳转到登录
     */
    public void gotoHomeLogin(Context mContext) {
        LoginManager.Companion.getInstance().navToLogin(mContext);
    }


    /**
     * 获取sig
     */
    public synchronized UserSigBean getSigRes() {
        // Can be null until setSigRes runs. getUserSig falls back to the IM model's local copy in
        // that case.
        return sigRes;
    }

    /**
     * 设置拉取sig
     */
    public synchronized void setSigRes(UserSigBean sigRes) {
        this.sigRes = sigRes;
    }

    /**
     * 获取sig，没有时取本地缓存
     */
    public synchronized String getUserSig() {
        // The in-memory sig is used only when it is non-empty. Otherwise the sig cached by IMModel
        // is returned.
        return null != sigRes && !TextUtils.isEmpty(sigRes.getUsersig()) ? sigRes.getUsersig() : IMModel.getLocalUserSig();
    }

    /**
     * 获取sig过期时间，没有时取本地缓存
     */
    public String getExpireTimes() {
        // Falls back the same way as getUserSig, but without the lock.
        return null != sigRes && !TextUtils.isEmpty(sigRes.getExpireTime()) ? sigRes.getExpireTime() : IMModel.getExpireTimes();
    }


    //app退出的时候调用接口
    public void callQuitApp(Context context) {
        // Sends an empty JSON body. Success is only logged, and failures go through ErrorUtil with
        // the given context.
        HttpUtils.post(context, "v2/quit", JsonUtils.getJsonParams(new HashMap<>()), new ResponseListener() {
            @Override
            public void onSuccess(String url, String data, Object... objects) {
                LogUtils.d("callQuitApp-->onSuccess");
            }

            @Override
            public void onFailure(String url, String code, String msg, String data, Object... objects) {
                LogUtils.d("callQuitApp-->onFailure");
                ErrorUtil.handleError(context, url, code, msg);
            }
        });
    }

    public void goWealthLevelPage(Context mContext, String mFrom, OnHttpPostCallback mCallback) {
        // A progress dialog is shown only when the context is an AppCompatActivity. Both callbacks
        // dismiss it.
        if (mContext == null) return;

        if (mContext instanceof AppCompatActivity) {
            ProgressDialogManager.Companion.getInstance().showProgressDialog((AppCompatActivity) mContext);
        }

        Map<String, Object> map = new HashMap<>();
        map.put("uid", UserInfoManager.getInstance().getUid());
        HttpUtils.post(mContext, "v1/user/getwealthlevel",
                JsonUtils.getJsonParams(map), new ResponseListener() {
                    @Override
                    public void onSuccess(String url, String data, Object... objects) {
                        ProgressDialogManager.Companion.getInstance().dismissProgressDialog();
                        // An empty response body dismisses the dialog but opens no page and calls
                        // neither callback method.
                        if (!TextUtils.isEmpty(data)) {
                            // The raw response is stored under "Data" in the default store, and
                            // the page opened next is built from the base H5 URL.
                            SPUtils.getInstance().put("Data", data);
                            StringBuilder builder = new StringBuilder();
                            builder.append(ConfigManager.newInstance().getBaseH5Url()).append("rules/#/level?type=level");
                            WebViewActivity.startUrl(mContext, ResourcesUtils.getStr(R.string.level), builder.toString(), "成长体系入口");
                            if (mCallback != null) {
                                mCallback.onSuccess();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String url, String code, String msg, String data, Object... objects) {
                        ProgressDialogManager.Companion.getInstance().dismissProgressDialog();
                        ToastUtil.showToast(msg);
                        if (mCallback != null) {
                            mCallback.onFailure();
                        }
                    }
                });
    }

    /**
     * 用户原始头像更新
     *
     * @param url originHeadUrl
     */
    public void updateOriginHeadUrl(String url) {
        // An empty URL or a missing profile means nothing is saved or broadcast.
        if (TextUtils.isEmpty(url)) return;
        UserInfo userInfo = getUserInfo();
        if (null == userInfo) return;
        userInfo.setOriginal_head_url(url);
        putProfile(userInfo);

        com.fenrivel.android.avatalk.mvvm.event.AppViewModel.Companion.getInstance().sendUpdateUserInfoEvent(userInfo);
    }

    /**
     * 更新用户性别
     *
     * @param gender 性别
     */
    public void updateGender(String gender) {
        // An empty gender is ignored. Otherwise it is saved and broadcast the same way as the
        // other profile field updates.
        if (TextUtils.isEmpty(gender)) return;
        UserInfo userInfo = getUserInfo();
        if (null == userInfo) return;
        userInfo.setGender(gender);
        putProfile(userInfo);

        com.fenrivel.android.avatalk.mvvm.event.AppViewModel.Companion.getInstance().sendUpdateUserInfoEvent(userInfo);
    }

    /**
     * 更新用户国籍信息
     */
    public void updateCountry(CountryInfo country) {
        // A null country is ignored. This public version persists and broadcasts, unlike the
        // private overload below.
        if (null == country) return;
        UserInfo userInfo = getUserInfo();
        if (null == userInfo) return;
        userInfo.setCountry(country);
        putProfile(userInfo);

        com.fenrivel.android.avatalk.mvvm.event.AppViewModel.Companion.getInstance().sendUpdateUserInfoEvent(userInfo);
    }


    /**
     * Only sets the field in place. updateUserInfo persists and broadcasts afterwards.
     */
    private void updateCountry(UserInfo userInfo, CountryInfo country) {
        if (null == country) return;
        if (null == userInfo) return;
        userInfo.setCountry(country);
    }

    /**
     * 更新用户生日和年龄
     */
    public void updateBirthAndAge(String birthDay, int age) {
        UserInfo userInfo = getUserInfo();
        if (null == userInfo) return;
        // An empty birthday keeps the stored one, but age is always set, including 0.
        if (!TextUtils.isEmpty(birthDay)) {
            userInfo.setBirthday(birthDay);
        }
        userInfo.setAge(age);
        putProfile(userInfo);

        com.fenrivel.android.avatalk.mvvm.event.AppViewModel.Companion.getInstance().sendUpdateUserInfoEvent(userInfo);
    }

    /**
     * 更新用户昵称
     */
    public void updateNickName(String nickName) {
        // An empty nickname is ignored.
        if (TextUtils.isEmpty(nickName)) return;
        UserInfo userInfo = getUserInfo();
        if (null == userInfo) return;
        userInfo.setNickname(nickName);
        putProfile(userInfo);

        com.fenrivel.android.avatalk.mvvm.event.AppViewModel.Companion.getInstance().sendUpdateUserInfoEvent(userInfo);
    }

    public void saveGuildID(String guild_id) {
        // An empty id is ignored. Use clearGuildID to remove the guild id.
        if (TextUtils.isEmpty(guild_id)) return;
        UserInfo userInfo = getUserInfo();
        if (null == userInfo) return;
        userInfo.setGuild_id(guild_id);
        putProfile(userInfo);
    }

    public void clearGuildID() {
        UserInfo userInfo = getUserInfo();
        if (null == userInfo) return;
        // Stores an empty string instead of null to mean no guild.
        userInfo.setGuild_id("");
        putProfile(userInfo);
    }

    public void saveMedal(MedalModel medalModel) {
        // A null medal is ignored, so this method cannot clear the medal.
        if (null == medalModel) return;
        UserInfo userInfo = getUserInfo();
        if (null == userInfo) return;
        userInfo.setMedal(medalModel);
        putProfile(userInfo);
    }

    public void updateMeetuMatchTimes(int reverseTimes) {

    }

}
