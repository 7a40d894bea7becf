/*
 * Backs the scan screen: back, album and my-QR-code clicks are forwarded as events carrying the
 * clicked View. A picture picked from the album is decoded off the main thread, and the outcome
 * goes to one of two LiveData, one for success and one for failure. Share-route requests are
 * handed to the repository, and their results arrive through getShareRouteLiveData rather than a
 * return value.
 */
package com.fenrivel.android.avatalk.mvvm.scan.viewmodel

import android.view.View
import androidx.lifecycle.viewModelScope
import com.androidnetworking.retrofit.ListModel
import com.google.zxing.client.android.utils.ZXingUtils
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.model.BannerModel
import com.fenrivel.android.avatalk.mvvm.share.domain.ShareRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QRScanViewModel(private val repository: ShareRepository) : AvatalkBaseViewModel() {
    val onBackPressLiveData = UnPeekLiveData<View>()
    val onBackPress = View.OnClickListener {
        onBackPressLiveData.value = it
    }

    val onAlbumPressLiveData = UnPeekLiveData<View>()
    val onAlbumPress = View.OnClickListener {
        onAlbumPressLiveData.value = it
    }

    val onMyQrCodePressLiveData = UnPeekLiveData<View>()
    val onMyQrCodePress = View.OnClickListener {
        onMyQrCodePressLiveData.value = it
    }


    val albumQRResultLiveData = UnPeekLiveData<String>()
    val albumQRResultFailedLiveData = UnPeekLiveData<Boolean>()

    val getShareRouteLiveData = UnPeekLiveData<ListModel<BannerModel>>()

    fun getQRResultFromPath(picturePath: String?) {
        // Decoding runs on Dispatchers.Default, so the results must use postValue; calling
        // setValue from a background thread throws.
        viewModelScope.launch(Dispatchers.Default) {
            val result = ZXingUtils.syncDecodeQRCode(picturePath)
            // A null or empty decode counts as failure, which sends only true and no text.
            if (result.isNullOrEmpty()) {
                albumQRResultFailedLiveData.postValue(true)
            } else {
                albumQRResultLiveData.postValue(result)
            }
        }
    }

    fun getShareRoute(token: String) {
        repository.getShareRoute(token, this, 0, "", getShareRouteLiveData)
    }
}
