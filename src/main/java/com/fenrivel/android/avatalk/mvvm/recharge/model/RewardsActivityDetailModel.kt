/*
 * Parcelable details of a recharge reward activity: the activity itself plus its recharge tiers.
 * Each tier carries a price, a currency, bonus gold coins and its own list of rewards.
 * getGiftModels merges the rewards of all tiers into a single list.
 */
package com.fenrivel.android.avatalk.mvvm.recharge.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RewardsActivityDetailModel(
    var activity:RewardsActivityModelItem?=null,//活动信息
    var tiers:MutableList<RewardsActivityDetailModelTier>?=null//充值档位列表
):Parcelable{

    /**
     * Builds a new list in tier order and skips null tiers or null reward lists, so it returns an
     * empty list rather than null when there are no rewards.
     */
    fun getGiftModels():MutableList<RewardsActivityDetailModelTierReward>{
        val list:MutableList<RewardsActivityDetailModelTierReward> = ArrayList()
        tiers?.forEach { tier:RewardsActivityDetailModelTier ->
            tier.reward?.forEach { reward:RewardsActivityDetailModelTierReward ->
                list.add(reward)
            }
        }
        return list
    }

    @Parcelize
    data class RewardsActivityDetailModelTier(
        var activity_pid:Long?=0,//活动id
        var tier_pid:Long?=0,//档位id
        var price:String?="",
        var origin_price:String?="",
        var currency:String?="",
        var value:Int?=0,
        var channel:String?="",//渠道
        var desc:String? = "",
        var gold_product_coin:Int?=0,//充值档位赠送金币
        var gold_product_id:String? = "",//产品id
        var reward:MutableList<RewardsActivityDetailModelTierReward>? = null//充值奖励列表
    ):Parcelable
}
