/*
 * Parcelable list of reward activities, with helpers for the recharge screen that gather banners
 * tagged with their activity, pick a tips string by activity type, and check for a first-recharge
 * activity. A null activity list yields an empty banner list, null tips and false.
 */
package com.fenrivel.android.avatalk.mvvm.recharge.model

import android.os.Parcelable
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.model.BannerDataModel
import com.fenrivel.android.avatalk.base.model.BannerModel
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import kotlinx.parcelize.Parcelize

@Parcelize
data class RewardsActivityModel(
    var activities:List<RewardsActivityModelItem>? = null
):Parcelable{

    fun getAllBanners():List<BannerModel>{
        val banners = mutableListOf<BannerModel>()
        activities?.forEach {
            it.banner?.forEach { banner->
                banner.data = BannerDataModel().apply {
                    activity_pid = it.activity_pid
                }
                banners.add(banner)
            }
        }
        return banners
    }

    fun getMineRechargeTips():String?{
        var tips:String?=null
        val activity = activities?.find { it.type == "RECHARGE" }
        val firstActivity: RewardsActivityModelItem? =
            activities?.find { it.type == "FIRST_RECHARGE" }
        // FIRST_RECHARGE wins over RECHARGE when both exist; with neither, tips stays null.
        if (firstActivity != null) {
            tips = ResourcesUtils.getString(R.string.first_recharge_awards_tips)
        }else if (activity != null){
            tips = ResourcesUtils.getString(R.string.recharge_awards)
        }
        return tips
    }

    fun getHasFirstRecharge():Boolean{
        activities?.forEach {
            if (it.type == "FIRST_RECHARGE"){
                return true
            }
        }
        return false
    }
}
