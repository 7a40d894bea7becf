/*
 * Collects app-wide events as UnPeekLiveData channels on one shared ViewModel. Any component gets
 * it through getInstance, publishes by setting or posting a value on a field, and observers of
 * that field react to it. The fields hold no logic and do not depend on each other, so each
 * channel's payload type is all the data its observers receive.
 */
package com.fenrivel.android.avatalk.mvvm.event

import androidx.lifecycle.ViewModelProvider
import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.agora.model.VideoStatusModel
import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.base.model.BannerModel
import com.fenrivel.android.avatalk.base.viewmodel.BaseViewModel
import com.fenrivel.android.avatalk.model.NetworkQualityModel
import com.fenrivel.android.avatalk.model.RtcStatsModel
import com.fenrivel.android.avatalk.model.config.AppConfigs
import com.fenrivel.android.avatalk.model.message.UnReadInfo
import com.fenrivel.android.avatalk.mvvm.dao.model.MyBagCate
import com.fenrivel.android.avatalk.mvvm.h5.model.ProgressLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.HallWecoGameTogetherModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallWecogameTogetherStatus
import com.fenrivel.android.avatalk.mvvm.medal.model.MedalGetUserinfoResponse
import com.fenrivel.android.avatalk.utils.upload.ImageUploadEventModel

class WecoEventViewModel : BaseViewModel() {

    //登出事件
    val logoutEvent = UnPeekLiveData<Boolean>()

    //未读数更改事件
    val unReadEvent = UnPeekLiveData<UnReadInfo>()

    // 游戏红点变化事件
    val unReadGameEvent = UnPeekLiveData<Boolean>()

    //解压成功事件
    val unZipEvent = UnPeekLiveData<String>()

    //下载进度事件
    val downLoadProgressEvent = UnPeekLiveData<ProgressLiveData>()

    //上传图片事件
    val imageUploadEvent = UnPeekLiveData<ImageUploadEventModel>()

    // 消除我的新粉丝按钮上提示
    val removeNewFansTip = UnPeekLiveData<Boolean>()

    // 更新勋章个人信息
    val getMedalUserInfoLiveData = UnPeekLiveData<ListModel<MedalGetUserinfoResponse>>()

    // 更新草稿箱信息
    val getDraftInfoUpdateLiveData = UnPeekLiveData<Any>()

    // 富文本发帖成功
    val richTextPostSuccessCallback = UnPeekLiveData<Boolean>()

    // 语音房间
    val daoLeaveLiveData = UnPeekLiveData<Int>()

    /**
     * Carries only a Boolean, so observers get no detail about what was removed.
     */
    val lobbyInfoRemoveLiveData= UnPeekLiveData<Boolean>()


    //标记消息已读
    val markLobbyMessageAsRead = UnPeekLiveData<String?>()

    //未读数通知
    val totalUnreadCount = UnPeekLiveData<Long>()

    // 关闭邀请dialog
    val dismissDaoInvite = UnPeekLiveData<Boolean>()

    // 远端视频状态变化回调
    val onRemoteVideoStateChangedLiveData = UnPeekLiveData<VideoStatusModel>()

    // 本地视频状态变化回调
    val onLocalVideoStateChangedLiveData = UnPeekLiveData<Int>()

    // 实时网络状态
    val onRtcNetQualityLiveData = UnPeekLiveData<NetworkQualityModel>()

    // 实时在线情况
    val onRtcStatsLiveData = UnPeekLiveData<RtcStatsModel>()

    // 控制选项
    val keepStatusChangeLiveData = UnPeekLiveData<Boolean>()

    //我的背包数据更新通知
    val myBagCateStatusLiveData = UnPeekLiveData<Map<String, MyBagCate>>()
    /**
     * Holds one MyBagCate per post, unlike the map of categories above it.
     */
    val giftBagCateStatusLiveData = UnPeekLiveData<MyBagCate>()

    // 首页 红点
    val homeHallActivityRedDotLiveData = UnPeekLiveData<MyBagCate>()

    // 世界红点
    val worldRedDotLiveData = UnPeekLiveData<MyBagCate>()

    // 消息添加好友 红点
    val messageAddFriendRedDotLiveData = UnPeekLiveData<MyBagCate>()

    // 跳转
    val appJumpLiveData = UnPeekLiveData<BannerModel>()

    // 开关
    val gameTabToggle = UnPeekLiveData<AppConfigs>()

    /**
     * Both contact channels carry only a Boolean flag, and posting to one does not notify
     * observers of the other.
     */
    val contactsPermissionLiveData = UnPeekLiveData<Boolean>()
    val contactsListRespLiveData = UnPeekLiveData<Boolean>()

    val hallWecogameTogether = UnPeekLiveData<HallWecoGameTogetherModel>()

    /**
     * Kept apart from hallWecogameTogether, so status updates reach only their own observers.
     */
    val hallWecogameTogetherStatusLiveData = UnPeekLiveData<HallWecogameTogetherStatus>()


    companion object {
        // Returns the instance kept in WecoModule.instance's ViewModelStore, so all callers share
        // the same channels. Constructing the class directly would give an isolated bus whose
        // events no other component sees.
        fun getInstance(): WecoEventViewModel {
            return ViewModelProvider(WecoModule.instance).get(WecoEventViewModel::class.java)
        }
    }

}
