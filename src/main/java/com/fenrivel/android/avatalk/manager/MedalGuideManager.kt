/*
 * Records, per user, whether each medal guide (the Me tab, the mine page, the homepage and the
 * medal wall) has been shown. Flags live in the "medal" preference store under keys suffixed with
 * the uid. Each read defaults to false until the matching put is called. isNewRegister reads a
 * different store with a different key format.
 */
package com.fenrivel.android.avatalk.manager

import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.user.UserInfoManager

class MedalGuideManager private constructor() {
    companion object {
        const val MEDAL = "medal"
        /**
         * Created once, on first access, under a lock.
         */
        val INSTANCE: MedalGuideManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MedalGuideManager()
        }

        const val tabMeGuide = "tabMeGuide"
        const val mineGuide = "mineGuide"
        const val homepageGuide = "homepageGuide"
        const val medalWallGuide = "medalWallGuide"
    }

    /**
     * 是否显示过我的 tab 的引导
     */
    fun hasShowTabMeGuide(): Boolean {
        return SPUtils.getInstance(MEDAL).getBoolean(getKey(tabMeGuide), false)
    }

    /**
     * 是否在“我的”页面中显示过勋章墙的引导
     */
    fun hasShowMineGuide(): Boolean {
        return SPUtils.getInstance(MEDAL).getBoolean(getKey(mineGuide), false)
    }

    /**
     * 是否在个人主页页面中显示过勋章的引导
     */
    fun hasShowHomePageGuide(): Boolean {
        return SPUtils.getInstance(MEDAL).getBoolean(getKey(homepageGuide), false)
    }

    /**
     * 是否在勋章墙页面中显示过装备的引导
     */
    fun hasShowMedalWallGuide(): Boolean {
        return SPUtils.getInstance(MEDAL).getBoolean(getKey(medalWallGuide), false)
    }

    fun putShowTabMeGuide(show: Boolean) {
        SPUtils.getInstance(MEDAL).put(getKey(tabMeGuide), show)
    }

    fun putShowMineGuide(show: Boolean) {
        SPUtils.getInstance(MEDAL).put(getKey(mineGuide), show)
    }

    fun putShowHomePageGuide(show: Boolean) {
        SPUtils.getInstance(MEDAL).put(getKey(homepageGuide), show)
    }

    fun putShowMedalWallGuide(show: Boolean) {
        SPUtils.getInstance(MEDAL).put(getKey(medalWallGuide), show)
    }

    fun isNewRegister(): Boolean {
        // Uses the guide store and formatGuideKey rather than getKey, so its key is not in the
        // "medal" store's form.
        return SPUtils.getGuideSP().getBoolean(SPUtils.formatGuideKey("register", UserInfoManager.getInstance().getUid()))
    }

    /**
     * For example, tabMeGuide for uid 42 becomes "tabMeGuide_42", so each account keeps its own
     * flags.
     */
    private fun getKey(key: String): String {
        return "${key}_${UserInfoManager.getInstance().getUid()}"
    }
}
