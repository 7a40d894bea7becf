/*
 * Parcelable response holding a nullable list whose Reward entries may themselves be null.
 */
package com.fenrivel.android.model_library.model.level

import android.os.Parcelable

import com.fenrivel.android.model_library.model.login.Reward

import kotlinx.parcelize.Parcelize

@Parcelize
data class GrowExpBuyResp(val rewards: List<Reward?>?) : Parcelable {//奖励
}
