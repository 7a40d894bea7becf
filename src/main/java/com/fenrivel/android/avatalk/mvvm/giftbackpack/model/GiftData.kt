/*
 * Bundles a list of gift configs with the send-limit settings into one Serializable holder.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.model

import com.fenrivel.android.avatalk.model.config.GiftSendLimitModel
import java.io.Serializable

data class GiftData(
    var config: List<GiftModel>? = null,
    var send_limit_nums: GiftSendLimitModel? = null
) : Serializable
