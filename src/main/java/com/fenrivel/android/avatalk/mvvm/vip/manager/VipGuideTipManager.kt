/*
 * Keeps one process-wide holder for the latest VIP guide model and copies each of its three guide
 * sections into SPUtils as JSON, each under its own key. Each getter returns the section from the
 * model in memory if it is there. Otherwise it parses the JSON stored under that section's key. A
 * section can therefore still be read after a restart, once a model holding it has been set.
 */
package com.fenrivel.android.avatalk.mvvm.vip.manager

import com.google.gson.Gson
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.mvvm.home.model.FeedsGuideModel
import com.fenrivel.android.avatalk.mvvm.home.model.IndexGuideModel
import com.fenrivel.android.avatalk.mvvm.home.model.ProfileGuideModel
import com.fenrivel.android.avatalk.mvvm.home.model.VipGuideTipModel

/**
 * @Description 存储vip引导信息model对象引用
 */
class VipGuideTipManager private constructor(){

    private var vipGuideTipModel: VipGuideTipModel? = null

    /**
     * Sections that are null are not written, so any earlier JSON under that key stays in storage.
     */
    fun setVipGuideTioModel(vipGuideTipModel: VipGuideTipModel?) {
        LogUtils.i("guide_tip_tag","设置厅信息")
        if(vipGuideTipModel != null) {
            val index_guide = vipGuideTipModel?.index_guide
            if(index_guide != null) {
                SPUtils.getInstance().put("VIP_GUIDE_INDEX", Gson().toJson(index_guide))
            }
            val feeds_guide = vipGuideTipModel?.feeds_guide
            if(feeds_guide != null) {
                SPUtils.getInstance().put("VIP_GUIDE_FEEDS", Gson().toJson(feeds_guide))
            }
            val profile_guide = vipGuideTipModel?.profile_guide
            if(profile_guide != null) {
                SPUtils.getInstance().put("VIP_GUIDE_PROFILE", Gson().toJson(profile_guide))
            }
        }
        // This assignment happens even for null. Passing null clears only the in-memory model, and
        // the getters then read from storage.
        this.vipGuideTipModel = vipGuideTipModel
    }

    fun getIndexGuide(): IndexGuideModel? {
        LogUtils.i("guide_tip_tag","getIndexGuide()")
        if(vipGuideTipModel?.index_guide != null) {
            return vipGuideTipModel?.index_guide
        }
        // Reached when no model was set in this process, or when the set model had no index
        // section.
        return JsonUtils.fromJson(SPUtils.getInstance().getString("VIP_GUIDE_INDEX"), IndexGuideModel::class.java)
    }

    fun getFeedsGuide(): FeedsGuideModel?  {
        LogUtils.i("guide_tip_tag","getFeedsGuide()")
        if(vipGuideTipModel?.feeds_guide != null) {
            return vipGuideTipModel?.feeds_guide
        }
        return JsonUtils.fromJson(SPUtils.getInstance().getString("VIP_GUIDE_FEEDS"), FeedsGuideModel::class.java)
    }

    fun getProfileGuide(): ProfileGuideModel? {
        LogUtils.i("guide_tip_tag","getProfileGuide()")
        if(vipGuideTipModel?.profile_guide != null) {
            return vipGuideTipModel?.profile_guide
        }
        return JsonUtils.fromJson(SPUtils.getInstance().getString("VIP_GUIDE_PROFILE"), ProfileGuideModel::class.java)
    }

    companion object{
        /**
         * SYNCHRONIZED makes the lazy block build a single instance even if get is first called
         * from several threads.
         */
        private val  instance : VipGuideTipManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            VipGuideTipManager()
        }

        fun get() : VipGuideTipManager {
            return instance
        }
    }
}
