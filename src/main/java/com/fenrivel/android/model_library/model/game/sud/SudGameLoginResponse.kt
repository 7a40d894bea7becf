/*
 * Parcelable pair of a non-null login code and expiry value.
 */
package com.fenrivel.android.model_library.model.game.sud

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SudGameLoginResponse(
    val code: String,
    val expire_date: Long
) : Parcelable
