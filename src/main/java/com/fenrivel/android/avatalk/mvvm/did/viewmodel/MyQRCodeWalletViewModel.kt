/*
 * Shows a user's UID and a colour QR code of their NFT wallet address, either for the signed-in
 * user from UserInfoManager or for another uid fetched through TmpUserInfoUtils. Both paths render
 * the address with QRCodeUtils into ObservableFields meant for data binding.
 */
package com.fenrivel.android.avatalk.mvvm.did.viewmodel

import android.graphics.Bitmap
import android.view.View
import androidx.databinding.ObservableField
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.utils.QRCodeUtils
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.mvvm.mall.tmpuserinfo.TmpUserInfoUtils
import com.fenrivel.android.avatalk.user.UserInfoManager

class MyQRCodeWalletViewModel : AvatalkBaseViewModel() {
    val userInfo = ObservableField<UserInfo>()
    val uidTips = ObservableField<String>()
    /**
     * Starts false and is only set to true after a QR bitmap was actually produced; nothing here
     * resets it.
     */
    val hidePlaceHolder = ObservableField<Boolean>(false)
    val qrcodeBitmap = ObservableField<Bitmap>()

    /**
     * A null uid means the current user; otherwise the uid label is set at once while the profile
     * and QR code arrive later through the callback.
     */
    fun loadData(uid: String? = null) {
        if (uid == null) {
            userInfo.set(UserInfoManager.getInstance().userInfo)
            uidTips.set("UID:${UserInfoManager.getInstance().userInfo.uid}")
            QRCodeUtils.createColorQRCodeBitmap(userInfo.get()?.nft_wallet_address)?.also {
                qrcodeBitmap.set(it)
                hidePlaceHolder.set(true)
            }
        } else {
            loadUserInfo(uid)
            uidTips.set("UID:${uid}")
        }
    }

    private fun loadUserInfo(uid: String) {
        TmpUserInfoUtils.getUserInfo(this, uid, {
            userInfo.set(it.response)
            QRCodeUtils.createColorQRCodeBitmap(userInfo.get()?.nft_wallet_address)?.also {
                qrcodeBitmap.set(it)
                hidePlaceHolder.set(true)
            }
        })
    }


    //复制点击
    val onCopyPressLiveData = UnPeekLiveData<View>()
    /**
     * Forwards the clicked View to onCopyPressLiveData so the observing screen performs the copy.
     */
    val onCopyPress = View.OnClickListener {
        onCopyPressLiveData.value = it
    }
}
