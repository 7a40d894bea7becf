/*
 * Parcelable reward item of a tier, whose spec list can carry a validity length in seconds under
 * attr_type 1; hasDays and getDays both read only the first such spec.
 */
package com.fenrivel.android.avatalk.mvvm.recharge.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RewardsActivityDetailModelTierReward(
    var animation: String? = "",
    var detail_imgs: String? = "",
    var goods_cate_id: String? = "",
    var goods_cate_name: String? = "",
    var goods_desc: String? = "",
    var goods_name: String? = "",
    var goods_pid: Int? = 0,
    var num: Int? = 0,
    var price: String? = "",
    var sku_pid: String? = "",
    var thumb: String? = "",
    var zip_package: String? = "",
    var spec: List<SpecModel>? = null
) : Parcelable {

    /**判断SKU是否有有效天数*/
    fun hasDays():Boolean{
        // A missing spec or null value gives false, and the value "0" means the SKU has no days.
        spec?.firstOrNull { it.attr_type == 1 }?.attr_value?.let {
            return it != "0"
        }?:return false
    }

    /**获得SKU的天数*/
    fun getDays():String?{
        spec?.firstOrNull { it.attr_type == 1 }?.attr_value?.let {
            // Seconds are truncated to whole days, e.g. "129600" gives "1"; a non-numeric value
            // throws NumberFormatException.
            return "${it.toLong()/3600/24}"
        }?:return null
    }
}
