/*
 * Parcelable response carrying a single nullable expired flag.
 */
package com.fenrivel.android.model_library.model.mall

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MallGoodsWearResp(val expired: Boolean?) : Parcelable
