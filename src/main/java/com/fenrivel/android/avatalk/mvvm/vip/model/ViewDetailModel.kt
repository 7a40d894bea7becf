/*
 * Parcelable VIP detail data: price list, privilege list, current subscription and an expiry
 * timestamp in seconds. Its helpers format the expiry tip and check whether incoming lists match
 * the held ones.
 */
package com.fenrivel.android.avatalk.mvvm.vip.model

import android.os.Parcelable
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.mvvm.activityevent.utils.ActivityDateUtils
import kotlinx.parcelize.Parcelize
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

//vip详情数据model，以Parcelable传递
@Parcelize
data class ViewDetailModel(
    var vip_list: ArrayList<VipSubscribeItem>? = null,// vip列表
    var vip_privilege: ArrayList<VipPrivilegeItem>? = null, // vip权益列表
    var subscription: VipSubscription? = null, // 当前订阅信息
    var expire_timestamp: Long = 0// vip失效时间戳

) : Parcelable {

    fun getExpireDate(): String {
        try {
            val regx = SimpleDateFormat(ActivityDateUtils.yyyymmdd, Locale.US)
            // The timestamp is in seconds and is multiplied by 1000 for Date, so 1700000000
            // becomes 1700000000000 ms.
            val desc = regx.format(Date(expire_timestamp * 1000))// 失效时间格式化

            return ResourcesUtils.getString(R.string.vip_expire_tip, desc)
        } catch (e: Throwable) {

        }
        // Any failure in formatting or in the resource lookup gives an empty string.
        return ""
    }

    // 比较价格列表是否相同
    fun equalsVipPriceList(other : ArrayList<VipSubscribeItem>?) : Boolean {
        // When the held list is non-empty and both lists are the same size, items are matched by
        // product_id in any order, so [A,B] against [B,A] is true. Otherwise null counts as empty,
        // so null against an empty list is true.
        return if(vip_list?.size?:0 > 0 && vip_list?.size == other?.size) {
            var flag = true
            vip_list?.forEach {
                flag = flag && other?.find { i -> i.product_id == it.product_id }?.let {  i ->
                    i == it
                } ?: false
            }
            flag

        } else {
            vip_list.orEmpty() == other.orEmpty()
        }
    }

    // 比较权益列表是否相同
    fun equalsVipPrivilegeList(other : ArrayList<VipPrivilegeItem>?) : Boolean {
        return if(vip_privilege?.size?:0 > 0 && vip_privilege?.size == other?.size) {
            var flag = true
            vip_privilege?.forEach {
                // Items are matched by title and then compared with VipPrivilegeItem.equals, which
                // ignores index and isSelected.
                flag = flag && other?.find { i -> i.title == it.title }?.let {  i ->
                    i == it
                } ?: false
            }
            flag

        } else {
            vip_privilege.orEmpty() == other.orEmpty()
        }
    }


}
