/*
 * Keeps, per user, the last known wealth, active and charm growth levels, decides whether a level
 * change should play a small or a big level-up animation, and tells registered listeners to show
 * the upgrade dialog. The path runs from notifyShowUpgradeDialog(bean) through the stored bean for
 * that grow type, which gets its flags and new level, then back into preferences, then into the
 * cached user profile, and finally to each listener. After showing a dialog, the UI resets the
 * flags with clearBigLevelUpCached or clearSmallLevelUpCached. getLevelUpTab reads the modify
 * flags to choose a tab.
 */
package com.fenrivel.android.avatalk.manager

import com.fenrivel.android.avatalk.agora.model.GrowUpLevelBean
import com.fenrivel.android.avatalk.base.model.MarkInfo
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.listener.OnUpgradeTipsListener
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.Constants.LevelUpgrade

/**
 * @describe 等级弹窗弹出时机管理Manager
 */
class LevelUpgradeManager private constructor() {

    companion object {
        /**
         * Eagerly created single instance shared by all callers, so the listener list is
         * process-wide.
         */
        val INSTANCE: LevelUpgradeManager = LevelUpgradeManager()
    }

    /**
     * Base names only; getSPKey joins each with the current uid before any read or write.
     */
    private val WEALTH_KEY = "wealth_key"
    private val ACTIVE_KEY = "active_key"
    private val CHARM_KEY = "charm_key"

    /**
     * Listeners are called in the order they were added; add does not check for duplicates, so
     * adding one twice calls it twice.
     */
    private var listeners = arrayListOf<OnUpgradeTipsListener>()

    fun addListener(listener: OnUpgradeTipsListener?) {
        if (listener != null) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: OnUpgradeTipsListener?) {
        if (listener != null) {
            listeners.remove(listener)
        }
    }

    /**
     * 展示等级升级 Dialog
     */
    fun notifyShowUpgradeDialog(mGrowUpLevelBean: GrowUpLevelBean?) {
        if (mGrowUpLevelBean == null) {
            return
        }
        // A null grow_type becomes "", which matches no type: the stored-bean lookup returns a
        // fresh bean, nothing is saved and no profile field changes, but listeners are still
        // notified.
        val growKey = mGrowUpLevelBean.grow_type ?: ""
        val mBean = getGrowUpLevelBean(growKey)
        mBean.modify = true
        val cacheLevel = mBean.level
        //更新一下信息
        mBean.level = mGrowUpLevelBean.level
        // Only a real rise sets the small flag; an equal or lower level still overwrites the
        // stored level and sets modify.
        if (mGrowUpLevelBean.level > cacheLevel) {
            mBean.showSmallLevelUpAnim = true
        }
        /**
         * 策略：
         *     当前的等级大于本地缓存的等级
         *       同一个星等级：小弹窗
         *       星等级升级了：大弹窗
         */
        /**
         * 大弹窗展示的逻辑处理
         *  本地无数据情况下展示大弹窗， 有数据情况下取十位比较
         */
        if ((cacheLevel == 0 && mGrowUpLevelBean.level == 1) || cacheLevel / 10 != mGrowUpLevelBean.level / 10) {
            // The tens digit marks a star tier: cached 9 to new 10 gives 0 vs 1, so big; cached 12
            // to new 15 gives 1 vs 1, so small only; cached 0 to new 1 also has equal tens, so the
            // first clause is what makes it big. A drop across a tier also differs in tens and
            // sets the flag.
            mBean.showBigLevelUpAnim = true
        }
        // Saving before notifying means a listener that reads getGrowUpLevelBean already sees the
        // new flags.
        saveUpdateCache(growKey, mBean)
        saveUserInfoManager(growKey, mGrowUpLevelBean.level)
        notifyShowUpgradeDialog(growKey, mGrowUpLevelBean.level)
    }

    /**
     * Creates the mark object if absent, writes the level into the field matching the type, and
     * stores the profile again; an unmatched type stores the profile unchanged.
     */
    private fun saveUserInfoManager(grow_type: String, level: Int) {
        val userInfo = UserInfoManager.getInstance().getUserInfo()
        if (userInfo.mark == null) {
            userInfo.mark = MarkInfo()
        }
        if (grow_type == LevelUpgrade.TYPE_WEALTH) {
            userInfo.mark?.wealth_level = level
        } else if (grow_type == LevelUpgrade.TYPE_ACTIVE) {
            userInfo.mark?.active_level = level
        } else if (grow_type == LevelUpgrade.TYPE_CHARM) {
            userInfo.mark?.charm_level = level
        }
        UserInfoManager.getInstance().putProfile(userInfo)
    }


    /**
     * Can also be called directly to raise the dialog without touching any cached state.
     */
    fun notifyShowUpgradeDialog(type: String, level: Int) {
        for (listener in listeners) {
            listener.onShowUpgradeDialog(type, level)
        }
    }

    /**
     * 根据类型获取对应的实体
     */
    fun getGrowUpLevelBean(type: String): GrowUpLevelBean {
        // Reads the current user's entry for the type; an unmatched type or a missing entry falls
        // back to a new default bean below.
        val mBean = when (type) {
            LevelUpgrade.TYPE_WEALTH -> SPUtils.getInstance().get(getSPKey(WEALTH_KEY), GrowUpLevelBean::class.java)
            LevelUpgrade.TYPE_ACTIVE -> SPUtils.getInstance().get(getSPKey(ACTIVE_KEY), GrowUpLevelBean::class.java)
            LevelUpgrade.TYPE_CHARM -> SPUtils.getInstance().get(getSPKey(CHARM_KEY), GrowUpLevelBean::class.java)
            else -> null
        }
        return mBean ?: GrowUpLevelBean()
    }

    /**
     * 大弹窗展示完后，清除 Boolean 的状态
     */
    fun clearBigLevelUpCached(type: String) {
        // Both clear methods reset modify, so clearing one animation also drops the type from
        // getLevelUpTab even if the other flag is still set.
        val mBean = getGrowUpLevelBean(type)
        mBean.showBigLevelUpAnim = false
        mBean.modify = false
        saveUpdateCache(type, mBean)
    }

    /**
     * 小弹窗展示完后，清除 Boolean 的状态
     */
    fun clearSmallLevelUpCached(type: String) {
        val mBean = getGrowUpLevelBean(type)
        mBean.showSmallLevelUpAnim = false
        mBean.modify = false
        saveUpdateCache(type, mBean)
    }

    /**
     * 更新不同功能的缓存等级升级数据
     *
     * @param type
     * @param cache
     */
    fun saveUpdateCache(type: String, cache: GrowUpLevelBean?) {
        // A null bean or an unmatched type writes nothing.
        if (cache == null) {
            return
        }
        when (type) {
            LevelUpgrade.TYPE_WEALTH -> SPUtils.getInstance().put(getSPKey(WEALTH_KEY), cache)
            LevelUpgrade.TYPE_ACTIVE -> SPUtils.getInstance().put(getSPKey(ACTIVE_KEY), cache)
            LevelUpgrade.TYPE_CHARM -> SPUtils.getInstance().put(getSPKey(CHARM_KEY), cache)
        }
    }


    /**
     * 根据标记位获取当前需要显示的 tab
     */
    fun getLevelUpTab(): String {
        //财富的层级比较高
        if (getGrowUpLevelBean(LevelUpgrade.TYPE_WEALTH).modify) {
            // Priority is wealth, then active, then charm; when none is modified the result is
            // still wealth.
            return LevelUpgrade.TYPE_WEALTH
        }
        if (getGrowUpLevelBean(LevelUpgrade.TYPE_ACTIVE).modify) {
            return LevelUpgrade.TYPE_ACTIVE
        }
        if (getGrowUpLevelBean(LevelUpgrade.TYPE_CHARM).modify) {
            return LevelUpgrade.TYPE_CHARM
        }
        return LevelUpgrade.TYPE_WEALTH
    }


    /**
     * Because the uid comes in at call time, after a user switch every read and write goes to that
     * user's entries.
     */
    fun getSPKey(key: String): String {
        return SPUtils.formatGuideKey(
            key,
            UserInfoManager.getInstance().getUid()
        )
    }
}
