/*
 * Acts as an app-wide event bus and shared state holder. getInstance returns one instance kept in
 * the application's view model store, so every screen that calls it reads and posts to the same
 * objects. Most fields are UnPeekLiveData streams for one-off signals such as game loading, unread
 * counts, call status and payments; one component posts them and others observe them. A few fields
 * use plain MutableLiveData, and several plain vars hold the current game, room and click data,
 * which change without notifying anyone.
 */
package com.fenrivel.android.avatalk.base.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.dialog.IActDialog
import com.fenrivel.android.avatalk.base.model.BannerModel
import com.fenrivel.android.model_library.model.UnReadInfo
import com.fenrivel.android.model_library.model.agora.NetworkQualityModel
import com.fenrivel.android.model_library.model.agora.RtcStatsModel
import com.fenrivel.android.model_library.model.agora.VideoStatusModel
import com.fenrivel.android.model_library.model.file.ImageUploadEventModel
import com.fenrivel.android.model_library.model.file.ProgressLiveData
import com.fenrivel.android.model_library.model.home.Game
import com.fenrivel.android.model_library.model.home.MatchRule
import com.fenrivel.android.model_library.model.home.RecentlyGameModel
import com.fenrivel.android.model_library.model.login.AvatarFrame
import com.fenrivel.android.model_library.model.tim.VipMsgModel

class EventViewModel : BaseViewModel() {

    val logoutEvent = UnPeekLiveData<Boolean>()//当前账号强制退出

    val unReadEvent = UnPeekLiveData<UnReadInfo>()

    val unReadGameEvent = UnPeekLiveData<Boolean>()//游戏设置未读红点

    val gameLoadCompleteEvent = UnPeekLiveData<String>()//游戏启动完成

    val gameLoadCompleteForRecentlyGameEvent = UnPeekLiveData<Game>()//游戏启动完成

    val deleteForRecentlyGameEvent = UnPeekLiveData<Game>()//删除最近玩过的游戏

    val deleteAllForRecentlyGameEvent = UnPeekLiveData<String>()//删除全部最近玩过列表


    val unZipEvent = UnPeekLiveData<String>()//游戏解压完成

    val downLoadProgressEvent = UnPeekLiveData<ProgressLiveData>()//游戏下载进度

    val webLoadProgressEvent = UnPeekLiveData<ProgressLiveData>()//游戏资源加载进度

    val pageLoadProgressEvent = UnPeekLiveData<ProgressLiveData>()//加载游戏页面进度

    val imageUploadEvent = UnPeekLiveData<ImageUploadEventModel>()//图片上传结果

    val removeNewFansTip = UnPeekLiveData<Boolean>()

    val getDraftInfoUpdateLiveData = UnPeekLiveData<Any>()

    val richTextPostSuccessCallback = UnPeekLiveData<Boolean>() //发帖成功的回调


    val daoLeaveLiveData = UnPeekLiveData<Int>() //组队房间用户离开

    val lobbyInfoRemoveLiveData = UnPeekLiveData<Boolean>() //房间删除了

    val markLobbyMessageAsRead = UnPeekLiveData<String>()  //系统消息列表标记已读

    val totalUnreadCount = UnPeekLiveData<Long>()  //未读消息总数

    val dismissDaoInvite = UnPeekLiveData<Boolean>()  //dao房间邀请解散

    //视频通话状态
    val onRemoteVideoStateChangedLiveData = UnPeekLiveData<VideoStatusModel>()  //远端视频状态
    val onLocalVideoStateChangedLiveData = UnPeekLiveData<Int>()  //本地视频状态
    val onRtcNetQualityLiveData = UnPeekLiveData<NetworkQualityModel>()  //网络状态
    val onRtcStatsLiveData = UnPeekLiveData<RtcStatsModel>()  //整个通话状态
    val keepStatusChangeLiveData = UnPeekLiveData<Boolean>()


    val appJumpLiveData = UnPeekLiveData<BannerModel>()//app间跳转

    var snapshotBitmap: Bitmap? = null // 游戏截图

    /**
     * Plain MutableLiveData, unlike most fields here, so a newly started observer receives the
     * last value set.
     */
    var loginSuccess = MutableLiveData<Boolean>()

    val gameRecentlyLiveData = UnPeekLiveData<List<RecentlyGameModel>>()

    val gameMineSettingItemRedDotLiveData: UnPeekLiveData<Boolean> = UnPeekLiveData()

    val gameMineMessageCountRedDotLiveData: UnPeekLiveData<Int> = UnPeekLiveData()

    val goldCoinLiveData: UnPeekLiveData<Long> = UnPeekLiveData()

    val ticketLiveData: UnPeekLiveData<Long> = UnPeekLiveData()

    val vipLiveData: UnPeekLiveData<VipMsgModel> = UnPeekLiveData()

    val avatarFrameLiveData: UnPeekLiveData<AvatarFrame> = UnPeekLiveData()

    /**
     * Plain fields from here through currentRoomId are shared mutable state with no notification:
     * readers see whatever was last written, and get null or false until then.
     */
    var currentGame: Game? = null

    var currentGameMatchRule: MatchRule? = null

    var isLoadHomeData = false

    var currentRoomId: String? = null

    val skipPKPageGameTabEvent = UnPeekLiveData<String>()

    /**
     * Public var backing field. The getter below re-reads it on every access, so assigning a new
     * instance redirects later readers, while observers already attached stay on the old one.
     */
    var _gameCoinNotEnoughError: UnPeekLiveData<Pair<Boolean, String>> = UnPeekLiveData()
    /**
     * Exposed as read-only LiveData, so outside code can observe it but must post through
     * _gameCoinNotEnoughError.
     */
    val gameCoinNotEnoughError: LiveData<Pair<Boolean, String>>
        get() = _gameCoinNotEnoughError

    val quitMatchingGameEvent = UnPeekLiveData<String>()//退出正在匹配的游戏
    val quitGameRoomEvent = UnPeekLiveData<Pair<String, String>>()//退出游戏房间

    val cleanWebviewCacheEvent = UnPeekLiveData<String>()//清除Webview缓存

    /**
     * This and the other MutableLiveData fields below keep their last value and hand it to each
     * new observer.
     */
    val updateGameList = MutableLiveData<Int>()//更新游戏列表
    val upDateUserInfo = UnPeekLiveData<Boolean>()//更新用户信息

    val gameHotVideoLiveData = UnPeekLiveData<Boolean>()//点击热门游戏视频

    var lastClickTime: Long = 0 //上次点击时间

    val showFirstRechargeDialogEvent = UnPeekLiveData<String>()//显示首充弹窗

    val firstRechargeSuccessEvent = UnPeekLiveData<Boolean>()//首充成功

    val uploadGameStatus: UnPeekLiveData<Int> = UnPeekLiveData()//开始上传游戏信息

    val openGame: UnPeekLiveData<Game> = UnPeekLiveData()//当前game 游戏

    val gameGroupIdLiveData: MutableLiveData<String> = MutableLiveData()//用户的game圈子id

    val gameLoadingLiveData: MutableLiveData<Any> = MutableLiveData()//游戏加载页面

    val showActDialogEvent = UnPeekLiveData<IActDialog>()//展示活动弹窗

    val switchMainTab = MutableLiveData<Int>()//切换主tab

    /**
     * Typed Any so that null as well as true or false can be posted; observers must check the
     * value they receive.
     */
    val followHallEvent = UnPeekLiveData<Any>()//是否关注大厅,null谁都不是，true 关注，false取消关注

    val sendMsgForHall = UnPeekLiveData<String>()//指定id发消息

    val userClaimRedBoxStatusEvent = UnPeekLiveData<String>()//用户领取组队模块红包事件

    companion object {
        // Requires BaseApp.self to be a ViewModelStoreOwner, otherwise the cast throws. The
        // provider creates the instance on the first call and returns the same one afterwards
        // while that store lives.
        fun getInstance(): EventViewModel {
            return ViewModelProvider(BaseApp.self as ViewModelStoreOwner).get(EventViewModel::class.java)
        }
    }

}
