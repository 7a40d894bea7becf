/*
 * Caches week-star gift data in memory and as JSON in a preference store, and uses it to set the
 * week-star icon URL on gift models. putCached writes both copies, and getIconUrl fills the
 * in-memory list from the stored JSON on first use while it is still null. The list lives in the
 * companion, so every caller shares it.
 */
package com.fenrivel.android.avatalk.manager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.mvvm.giftbackpack.model.GiftModel
import com.fenrivel.android.avatalk.mvvm.giftbackpack.model.WeekStarListData

class WeekStarCachedManager private constructor() {

    companion object {
        val INSTANCE:WeekStarCachedManager by lazy { WeekStarCachedManager() }
        const val WEEK_STAR_KEY = "WEEK_STAR_KEY"
        var mWeekStarData:List<WeekStarListData>? =null
    }
    fun putCached(weekStarData: List<WeekStarListData>?){
        // A null list is ignored, and the previous cache stays.
        if(weekStarData == null) return
        mWeekStarData = weekStarData
        val json = Gson().toJson(mWeekStarData)
        putCached(json);
    }

    fun putCached(json:String){
        SPUtils.getInstance("week_star_ranking").put(WEEK_STAR_KEY,json)
    }
    fun getCached():String{
        return SPUtils.getInstance("week_star_ranking").getString(WEEK_STAR_KEY, "")
    }

    fun getIconUrl(giftId:String?): String {
        if(mWeekStarData == null){
              try{
                  val gson = Gson()
                  val type = object :TypeToken<List<WeekStarListData>>() {
                  }.type
                  // A parse failure is logged and leaves the list null, so the next call tries
                  // again.
                  mWeekStarData = gson.fromJson(getCached(), type)
              }catch (t:Throwable) {
                  LogUtils.printStackTrace(t)
              }

        }

        // Gives the mark_url of the first entry whose gift_id equals giftId, or an empty string
        // when nothing matches or no data loaded.
        return mWeekStarData?.firstOrNull { t->t.gift_id==giftId}?.mark_url?:""


    }

    /**
     * 对礼物列表进行最后一次核查
     */
    fun checkGiftModels(giftModels: List<GiftModel>?) {
        if (giftModels != null) {
            for (giftModel in giftModels) {
                checkGiftModel(giftModel)
            }
        }
    }

    /**
     * 对单个礼物进行处理
     */
    fun checkGiftModel(giftModel: GiftModel?) {
        if (giftModel == null) return
        //周星处理
        giftModel.week_star_icon = getIconUrl(giftModel.giftId)

    }

}
