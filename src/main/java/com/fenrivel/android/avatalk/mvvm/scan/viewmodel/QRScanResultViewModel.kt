/*
 * Holds the scanned text for the result screen and forwards back, copy and go-link clicks to the
 * view as events carrying the clicked View. updateButton works out from the current text whether
 * the copy button is shown, so it has to be called after result is set.
 */
package com.fenrivel.android.avatalk.mvvm.scan.viewmodel

import android.view.View
import androidx.databinding.ObservableField
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.utils.UrlUtils

class QRScanResultViewModel : AvatalkBaseViewModel() {
    val result = ObservableField<String>("")
    val showCopy = ObservableField(true)

    val onBackPressLiveData = UnPeekLiveData<View>()
    val onBackPress = View.OnClickListener {
        onBackPressLiveData.value = it
    }

    val onCopyPressLiveData = UnPeekLiveData<View>()
    val onCopyPress = View.OnClickListener {
        onCopyPressLiveData.value = it
    }

    val onGoLinkPressLiveData = UnPeekLiveData<View>()
    val onGoLinkPress = View.OnClickListener {
        onGoLinkPressLiveData.value = it
    }

    fun updateButton() {

        // Copy is offered only when the result contains no link
        val showCopy = result.get()?.let {
            // A blank extracted link sets showCopy to true. A null result returns early and keeps
            // the previous value, which starts as true.
            UrlUtils.getUrlLink(it).isBlank()
        } ?: return

        this.showCopy.set(showCopy)
    }
}
