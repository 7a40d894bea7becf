/*
 * Carries the user id and payment channel for a recharge request.
 */
package com.fenrivel.android.model_library.model.mine

data class RechargeRequestModel(
     // 用户id
    val uid: String,
    val channel: String // 支付渠道
)
