/*
 * Carries one purchase's verification fields, all mutable and defaulting to zero or null, so a
 * request can be filled in field by field and passed on as a Parcelable.
 */
package com.fenrivel.android.avatalk.push.pay

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VerifyTapRequest(
    var report_type: Int = 0, //验证类型
    var receipt_data: String? = null, //收据数据
    var order_id: String? = null, //订单号
    var product_id: String? = null, //产品id
    var base_plan_id: String? = null,
    var offer_id: String? = null,
    var purchase_time: Long = 0L, //购买时间
    var sandbox: Int = 0, //是否沙盒模式
    var type: String? = null, //订单类型
    var data_signature: String? = null
) : Parcelable
