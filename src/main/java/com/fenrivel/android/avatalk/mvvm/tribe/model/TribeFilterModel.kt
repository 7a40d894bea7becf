package com.fenrivel.android.avatalk.mvvm.tribe.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 部落泡泡篩選過濾項目
 */
@Parcelize
data class TribeFilterModel(
    var showValue: String = "",  //顯示的字串
    var commitValue: String = "", //送的值
    var hid: String = "" //房屬性
) : Parcelable
