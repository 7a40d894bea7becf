/*
 * Parcelable data class pairing phone with code, here a String instead of Int.
 */
package com.fenrivel.android.avatalk.mvvm.account.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhoneModel(
    var code: String = "",
    var phone: String = ""
) : Parcelable
