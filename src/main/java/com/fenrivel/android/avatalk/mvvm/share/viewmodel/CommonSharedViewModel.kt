/*
 * Backs the share screen: it loads IM conversations as share targets, forwards share-content,
 * share-route and upload requests to ShareRepository, turns item taps into one-shot boolean events
 * and renders a QR code bitmap. Results reach the view only through the LiveData fields, and the
 * repository calls receive this view model along with the LiveData they target. Instances come
 * from ViewModeFactory because the constructor needs a ShareRepository.
 */
package com.fenrivel.android.avatalk.mvvm.share.viewmodel

import android.graphics.Bitmap
import android.graphics.Color
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.model.BannerModel
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.QRCodeUtils
import com.fenrivel.android.avatalk.im.model.IMModel
import com.fenrivel.android.avatalk.mvvm.share.domain.ShareRepository
import com.fenrivel.android.avatalk.mvvm.share.model.ShareGetContent
import com.fenrivel.android.avatalk.mvvm.share.model.ShareItemModel
import com.fenrivel.android.im.uikit.base.ConversationProvider
import com.fenrivel.android.im.uikit.interfaces.ILoadConversationCallback
import com.fenrivel.android.im.uikit.manager.ConversationManagerKit
import com.fenrivel.android.im.uikit.model.ConversationInfo
import com.fenrivel.android.im.uikit.util.ChatUtil
import kotlinx.coroutines.launch

class CommonSharedViewModel(val repository: ShareRepository) : AvatalkBaseViewModel() {
    /**
     * Gets one post per loadConversationList result, either the filtered list or isSuccess false
     * with the error message.
     */
    val conversationList = UnPeekLiveData<ListModel<List<ConversationInfo>>>()
    val getShareContentLiveData = UnPeekLiveData<ListModel<ShareGetContent>>()
    val getShareRouteLiveData = UnPeekLiveData<ListModel<BannerModel>>()
    val showLoadingLiveData = UnPeekLiveData<Boolean>()
    val shareItemList = ObservableArrayList<ShareItemModel>()
    /**
     * Each on*ClickLiveData field is set to true by onItemClick for its item type, and none of
     * them is set to false here.
     */
    val onRecentClickLiveData = UnPeekLiveData<Boolean>()
    val onSnapchatClickLiveData = UnPeekLiveData<Boolean>()
    val onFacebookClickLiveData = UnPeekLiveData<Boolean>()
    val onCopyLinkClickLiveData = UnPeekLiveData<Boolean>()
    val onTwitterClickLiveData = UnPeekLiveData<Boolean>()
    val onSmsClickLiveData = UnPeekLiveData<Boolean>()
    val onWhatsAppClickLiveData = UnPeekLiveData<Boolean>()
    val onMoreClickLiveData = UnPeekLiveData<Boolean>()
    val onSaveAndDownClickLiveData = UnPeekLiveData<Boolean>()

    /**
     * Asks ConversationManagerKit for the page starting at nextSeq and gets the answer in a
     * callback. postValue is used so the result can be delivered from whatever thread the callback
     * runs on.
     */
    fun loadConversationList(nextSeq: Long) {
        ConversationManagerKit.getInstance()
            .loadConversation(nextSeq, object : ILoadConversationCallback{
                override fun onSuccess(
                    dataSource: ConversationProvider?,
                    isFinished: Boolean,
                    currentPageNextSeq: Long
                ) {
                    if (dataSource?.dataSource != null) {
                        // Service and customer-service conversations are not share targets
                        conversationList.postValue(
                            ListModel(
                                isSuccess = true,
                                response = dataSource.dataSource.filter {  item->
                                        !ChatUtil.isServiceID(item.id) && !ChatUtil.isCustomerServiceID(
                                            item.id)
                                }
                            )
                        )
                    } else {
                        // A missing provider or list is reported as success with an empty list,
                        // not as an error.
                        conversationList.postValue(
                            ListModel(
                                isSuccess = true,
                                response = arrayListOf()
                            )
                        )
                    }
                }

                // The error code goes to IMModel.checkErrorCode before logging. Observers then get
                // isSuccess false, with errMsg as showError and no response.
                override fun onError(module: String?, errCode: Int, errMsg: String?) {
                    IMModel.checkErrorCode(errCode,errMsg)
                    LogUtils.e("loadConversations error-->errCode:$errCode, errMsg:$errMsg")
                    conversationList.postValue(
                        ListModel(
                            showError = errMsg,
                            isSuccess = false
                        )
                    )
                }
            })
    }

    /**
     * With the defaults it sends empty strings and a null effective_time. It passes itself and
     * getShareContentLiveData to the repository and returns nothing.
     */
    fun getShareContent(
        id: String? = "",
        type: String? = "",
        action: String? = "",
        effective_time: Int? = null
    ) {
        repository.getShareContent(
            id,
            type,
            action,
            effective_time,
            this,
            getShareContentLiveData
        )
    }

    fun getShareRoute(
        share_token: String = "",
        requestCode: Int = 0,
        requestData: String? = null
    ) {
        // Unlike getShareContent, this call also hands showLoadingLiveData to the repository,
        // along with requestCode (default 0) and requestData (default null).
        repository.getShareRoute(
            share_token,
            this,
            requestCode,
            requestData,
            getShareRouteLiveData,
            showLoadingLiveData,
        )
    }

    fun uploadData(
        scene_id: String = "",
        num: Int? = 1,
        id: String = ""
    ) {
        // num defaults to 1. No LiveData is passed, so this view model exposes no result for the
        // upload.
        repository.uploadData(
            scene_id,
            num,
            id,
            this,
            null
        )
    }

    /**
     * This is a var so the view can swap the handler. Assigning value must happen on the main
     * thread. "contact" raises the same event as "recent", and an unmatched type does nothing.
     * onSaveClickLiveData is declared further down, which works because the lambda reads it only
     * when called, after construction.
     */
    var onItemClick: (position: Int, bean: ShareItemModel) -> Unit = { position: Int, bean: ShareItemModel ->
        when (bean.type) {
            "saveAndShare" -> {
                onSaveAndDownClickLiveData.value = true
            }
            "recent" -> {
                onRecentClickLiveData.value = true
            }
            "snapchat" -> {
                onSnapchatClickLiveData.value = true
            }
            "facebook" -> {
                onFacebookClickLiveData.value = true
            }
            "copylink" -> {
                onCopyLinkClickLiveData.value = true
            }
            "twitter" -> {
                onTwitterClickLiveData.value = true
            }
            "sms" -> {
                onSmsClickLiveData.value = true
            }
            "whatsapp" -> {
                onWhatsAppClickLiveData.value = true
            }
            "more" -> {
                onMoreClickLiveData.value = true
            }
            "contact" -> {
                onRecentClickLiveData.value = true
            }
            "save" -> {
                onSaveClickLiveData.value = true
            }
        }
    }


    /**
     * Holds the latest bitmap posted by createColorQRCodeBitmap.
     */
    val mQrCodeLiveData = UnPeekLiveData<Bitmap>()
    val onSaveClickLiveData = UnPeekLiveData<Boolean>()

    fun createColorQRCodeBitmap(url: String) {
        // Runs in viewModelScope, so the work is cancelled when the view model is cleared.
        viewModelScope.launch {
            // 90 x 90 px, white modules.
            val bitmap = QRCodeUtils.createColorQRCodeBitmap(
                url,
                foregColor = Color.WHITE,
                widthPix = 90,
                heightPix = 90,
            )
            // A null result from QRCodeUtils leaves mQrCodeLiveData unchanged.
            bitmap?.let {
                mQrCodeLiveData.postValue(it)
            }
        }

    }

    /**
     * Ignores modelClass and always builds a CommonSharedViewModel, so the unchecked cast holds
     * only when that class is requested.
     */
    class ViewModeFactory(private val shareRepository: ShareRepository) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CommonSharedViewModel(shareRepository) as T
        }
    }

}
