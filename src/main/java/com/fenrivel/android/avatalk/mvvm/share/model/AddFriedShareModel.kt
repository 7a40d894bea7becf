/*
 * Wraps an observable list of share items so that changes to the list notify any bound views.
 */
package com.fenrivel.android.avatalk.mvvm.share.model

import androidx.databinding.ObservableArrayList

data class AddFriedShareModel(val list: ObservableArrayList<ShareItemModel>)
