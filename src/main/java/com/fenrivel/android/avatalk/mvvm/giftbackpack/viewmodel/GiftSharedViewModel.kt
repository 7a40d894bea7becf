/*
 * Holds a LiveData gold coin count for observers sharing this view model.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel

class GiftSharedViewModel : AvatalkBaseViewModel() {
    val updateGoldCoin = MutableLiveData<Long>()
}
