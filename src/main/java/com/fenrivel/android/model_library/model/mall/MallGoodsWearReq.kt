/*
 * Parcelable request pairing a sku_id with a uid, both nullable.
 */
package com.fenrivel.android.model_library.model.mall

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MallGoodsWearReq(val sku_id: String?, val uid: String?) : Parcelable
