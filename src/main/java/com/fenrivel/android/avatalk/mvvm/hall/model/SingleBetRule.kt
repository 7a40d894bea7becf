/*
 * Parcelable bet type with its gold coin and diamond amounts, which default to empty and zero.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SingleBetRule(var bet_type: String = "", var gold_coin: Int = 0, var diamond: Int = 0) :
    Parcelable
