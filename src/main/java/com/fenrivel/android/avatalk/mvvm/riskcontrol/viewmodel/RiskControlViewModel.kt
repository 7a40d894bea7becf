package com.fenrivel.android.avatalk.mvvm.riskcontrol.viewmodel

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.mvvm.riskcontrol.domain.RiskControlRepository
import com.fenrivel.android.avatalk.mvvm.riskcontrol.model.ComplaintReponse
import com.fenrivel.android.avatalk.mvvm.riskcontrol.model.PhotoUploadItemData
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.upload.OssPathManager
import com.fenrivel.android.avatalk.utils.upload.UploadImageManager

class RiskControlViewModel(val repository: RiskControlRepository) : AvatalkBaseViewModel() {

    /**
     * UnPeekLiveData does not redeliver a stale value to observers that attach after it was set.
     */
    val getCompaintChoiceLiveData = UnPeekLiveData<ListModel<ComplaintReponse>>()

    val submitCompaintLiveData = UnPeekLiveData<ListModel<Any>>()


    val submitAppealLiveData = UnPeekLiveData<ListModel<Any>>()

    fun getCompaintChoice() {
        repository.getCompaintChoice(this, getCompaintChoiceLiveData)
    }

    /**
     *
     * @param source	来源：2 群聊 ;3 私聊  ;4 个人主页 ;5 动态详情
     * @param accused_uid	被举报人
     * @param type	类型：2 直播举报 ;3 直播间管理员投诉用户  ;4 个人主页 ;5 群聊举报 ;6 私聊举报 ;7 直播封面举报 ;8 个人主页举报 ;9 多人视屏举报 ;10 动态举报 ;11 动态评论举报
     * @param feed_id	动态id
     * @param room_id	房间id
     * @param text	文本
     * @param message_text	历史聊天内容,json格式：[{“nick_name”:””,”msg”:”聊天文本”,”created_at”:”时间”}]
     * @param message_time	行为时间戳
     * @param cid	聊天id(群聊或私聊id)
     * @param images	截图demo：1.jpg，2.jpg
     */
    fun submitCompaint(
        source: Int = 0,
        accused_uid: String? = "",
        type: Int = 0,
        feed_id: String? = "",
        room_id: String? = "",
        text: String = "",
        message_text: String? = "",
        message_time: String = "",
        cid: String? = "",
        images: List<String>? = null
    ) {
        // The reporter's uid is read from UserInfoManager at call time rather than passed in, so
        // the complaint is always filed as the currently signed-in user.
        repository.submitCompaint(
            source,
            UserInfoManager.getInstance().uid,
            accused_uid,
            type,
            feed_id,
            room_id,
            text,
            message_text,
            message_time,
            cid,
            images,
            this,
            submitCompaintLiveData
        )
    }

    fun uploadImageToOss(model: PhotoUploadItemData?) {
        // A null model is ignored: nothing is uploaded and no result is posted.
        model?.apply {
            // The upload result does not reach any LiveData in this class; callers must follow it
            // through UploadImageManager.
            UploadImageManager.getInstance().uploadImage(imagePath, OssPathManager.OSS_SHIELD)
        }
    }

    /**
     *
     * @param source	来源3 私聊、4 个人主页、5 动态详情、6直播、7多人视屏
     * @param text	申诉文本
     * @param userId	KOl或者主播的uid
     */
    fun submitAppeal(
        source: Int = 0, text: String = "", userId: String? = null
    ) {
        // A null userId is passed through unchanged, so the repository has to accept an appeal
        // with no target uid.
        repository.submitAppeal(
            source,
            userId,
            text,
            this,
            submitAppealLiveData
        )
    }
}
