/*
 * Exposes share-screen data to the UI as UnPeekLiveData fields, all filled through postValue.
 * Conversations come straight from the IM conversation manager and are filtered before posting.
 * Share content, share routes and uploads are delegated to ShareRepository, which receives this
 * view model plus the target live data and posts results itself. QR bitmaps are generated in
 * viewModelScope. The nested factory is how this view model gets its repository.
 */
package com.fenrivel.android.share_library.viewmodel

import android.graphics.Bitmap
import android.graphics.Color

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.QRCodeUtils
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.im.uikit.base.ConversationProvider
import com.fenrivel.android.im.uikit.interfaces.ILoadConversationCallback
import com.fenrivel.android.im.uikit.manager.ConversationManagerKit
import com.fenrivel.android.im.uikit.model.ConversationInfo
import com.fenrivel.android.im.uikit.util.ChatUtil
import com.fenrivel.android.im.uikit.util.IMModel
import com.fenrivel.android.model_library.model.ShareInfoResp
import com.fenrivel.android.model_library.model.share.GameShareResp
import com.fenrivel.android.share_library.domain.ShareRepository

import kotlinx.coroutines.launch

class CommonSharedViewModel(val repository: ShareRepository) : AvatalkBaseViewModel() {

    /**
     * Each post carries either the filtered conversations with isSuccess true, or the error
     * message with isSuccess false.
     */
    val conversationList: UnPeekLiveData<ListModel<List<ConversationInfo>>> = UnPeekLiveData()

    //通用分享内容获取
    val getShareContentLiveData = UnPeekLiveData<ListModel<GameShareResp>>()

    //通用分享路线获取
    val getShareRouteLiveData = UnPeekLiveData<ListModel<ShareInfoResp>>()

    //加载状态
    val showLoadingLiveData = UnPeekLiveData<Boolean>()
    val mQrCodeLiveData: UnPeekLiveData<Bitmap> = UnPeekLiveData()
    /**
     * 加载会话
     */
    fun loadConversationList(nextSeq: Long) {
        // Only the filtered list reaches observers; the isFinished flag and the next sequence the
        // callback returns are not passed on, so a caller wanting further pages must track nextSeq
        // itself.
        ConversationManagerKit.getInstance().loadConversation(nextSeq, object : ILoadConversationCallback {
            override fun onSuccess(provider: ConversationProvider?, isFinished: Boolean, nextSeq: Long) {
                if (provider != null && provider.dataSource != null) {
                    val dataSource = provider.dataSource
                    // filterTo copies into a new ArrayList, so the provider's data source is left
                    // unchanged; e.g. three conversations, one a service ID, post a list of two.
                    val filterList = dataSource.filterTo(ArrayList()) {
                        !ChatUtil.isServiceID(it.id) && !ChatUtil.isCustomerServiceID(it.id)
                    }
                    conversationList.postValue(ListModel(isSuccess = true, response = filterList))
                } else {
                    // A missing provider or data source is still reported as success with an empty
                    // list, so observers see no conversations rather than an error.
                    conversationList.postValue(ListModel(isSuccess = true, response = ArrayList()))
                }
            }
            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                // The error code goes to IMModel's check before the failure is logged and posted.
                IMModel.checkErrorCode(errCode, errMsg ?: "")
                LogUtils.e("loadConversations error-->errCode:$errCode, errMsg:$errMsg")
                // errMsg may be null here, so showError can be null. checkErrorCode gets "" in that
                // case.
                conversationList.postValue(ListModel(showError = errMsg, isSuccess = false))
            }
        })
    }


    /**
     * 获取内容
     * @param id 内容id
     * @param type 内容类型
     * @param action 内容动作
     * @param effective_time 内容时效
     */
    fun getShareContent(
        id: String = "",
        type: String = "",
        action: String = "",
        effective_time: Int? = null
    ) {
        // The repository writes the result into getShareContentLiveData; a null effective_time is
        // passed through unchanged.
        repository.getShareContent(id, type, action, effective_time, this, getShareContentLiveData)
    }

    /**
     * 获取分享路线
     * @param share_token 分享token
     * @param requestCode 附加请求码
     * @param requestData 附加请求数据
     */
    fun getShareRoute(share_token: String = "", requestCode: Int = 0, requestData: String? = null) {
        // Unlike getShareContent, the repository also gets showLoadingLiveData here, so it can
        // drive the loading indicator around the route request.
        repository.getShareRoute(
            share_token,
            this,
            requestCode,
            requestData,
            getShareRouteLiveData,
            showLoadingLiveData
        )
    }

    /**
     * 上传数据
     */
    fun uploadData(scene_id: String = "", num: Int? = 1, id: String = "") {
        // Null is passed as the result target, so no live data here reports the upload outcome.
        repository.uploadData(scene_id, num, id, this, null)
    }

    /**
     * 生成二维码
     */
    fun createColorQRCodeBitmap(url: String) {
        // Runs in viewModelScope, so generation is cancelled when the view model is cleared.
        viewModelScope.launch {
            //生成彩色二维码
            val bitmap = QRCodeUtils.createColorQRCodeBitmap(
                url,
                foregColor = Color.WHITE,
                widthPix = 90,
                heightPix = 90
            )
            // A null bitmap posts nothing, so observers keep whatever QR code they had before.
            if (bitmap != null) {
                mQrCodeLiveData.postValue(bitmap)
            }
        }
    }


    class ViewModeFactory(private val shareRepository: ShareRepository) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns a CommonSharedViewModel whatever modelClass asks for, so this factory must
            // only be used for this class.
            return CommonSharedViewModel(shareRepository) as T
        }
    }
}
