/*
 * Shows a user's badges in one row: noble, VIP, new-user mark, wealth/active/charm levels and worn
 * medals, capped at five, or at three in the list style. Both bind methods first run noble,
 * vipFlag and newPerson, then count how many of those views ended up visible. The free slots go to
 * levels and then to medals. Each display method sets its view's visibility from scratch, so a
 * reused view does not keep the previous user's badges.
 */
package com.fenrivel.android.avatalk.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.fenrivel.android.avatalk.base.model.BaseUserModel
import com.fenrivel.android.avatalk.base.model.MarkInfo
import com.fenrivel.android.avatalk.base.model.NobleInfo
import com.fenrivel.android.avatalk.base.model.VipInfo
import com.fenrivel.android.avatalk.widget.databinding.ItemUserFlagsViewBinding

/**
 * 用户等级徽章、勋章展示类
 */
class UserFlagsVIew : LinearLayout {
    /**
     * Every constructor inflates this layout attached to the view, so the child views exist before
     * any bind call.
     */
    private var viewBinding: ItemUserFlagsViewBinding

    constructor(context: Context) : super(context) {
        viewBinding = ItemUserFlagsViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = ItemUserFlagsViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        viewBinding = ItemUserFlagsViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * 展示用户标识，最多展示5个
     *
     * @param userInfo 用户信息
     * @param selfVipInfo 自己的vip信息，isSelf为true时使用
     * @param isSelf 是否是自己
     */
    fun bindUserFlagsView(
        userInfo: BaseUserModel?,
        selfVipInfo: VipInfo?,
        isSelf: Boolean? = false
    ) {
        // A null isSelf counts as false through the == true checks. For the user's own profile,
        // the VIP info passed in separately replaces the model's.
        var vipInfo: VipInfo? =
            if (isSelf == true) selfVipInfo else userInfo?.vip_info
        val nobel = userInfo?.noble_info
        var realViewCount = 0
        // These three calls must run before the counting below, since the count is read back from
        // their views' visibility.
        noble(nobel, isSelf == true)
        vipFlag(vipInfo, isSelf == true)
        newPerson(userInfo?.new_reg)
        // At most three badges can be visible at this point, so at least two of five slots remain
        // and the level row depends only on mark being present.
        if (viewBinding.noble.visibility == View.VISIBLE)  realViewCount++
        if (viewBinding.vipView.visibility == View.VISIBLE)  realViewCount++
        if (viewBinding.newPersonViewMark.visibility == View.VISIBLE)  realViewCount++


        if (5 - realViewCount >= 2 && userInfo?.mark != null) {
            val checkValidLevelFlags = checkValidLevelFlags(isSelf == true, userInfo.mark)
            // endIndex is the smaller of the valid level count and the free slots; three visible
            // badges and three valid levels give min(3, 2) = 2.
            var endIndex = if (5 - realViewCount > checkValidLevelFlags.size) checkValidLevelFlags.size else checkValidLevelFlags.take(5 - realViewCount).size
            realViewCount+= endIndex
            // Arguments follow levelFlags' order of wealth, charm, active, so index 2 (charm) is
            // passed before index 1 (active).
            when (endIndex) {
                0->{
                    levelFlags(isSelf == true, null, null, null)
                }
                1->{
                    // keptLevelFlags keeps each level in its own slot, so a dropped level leaves a
                    // gap instead of shifting the others; wealth 0 (not self), active 4, charm 2
                    // with count 2 gives [null, 4, 2].
                    keptLevelFlags(isSelf == true, userInfo.mark, endIndex).let { levelFlags(isSelf == true, it[0], it[2], it[1]) }
                }
                2->{
                    keptLevelFlags(isSelf == true, userInfo.mark, endIndex).let { levelFlags(isSelf == true, it[0], it[2], it[1]) }
                }
                3->{
                    // With three kept levels all of wealth, active and charm passed the check, so
                    // the valid list already lines up with those slots.
                    levelFlags(isSelf == true, checkValidLevelFlags[0], checkValidLevelFlags[2],checkValidLevelFlags[1])
                }
            }
        }else{
            // No mark info or no slot left hides the level view, so a reused view doesn't keep
            // the previous user's levels.
            levelFlags(isSelf == true, null, null, null)
        }

        // Medals get whatever slots remain; noble, VIP and two levels leave 5 - 4 = 1 icon. With
        // no slot left or no medal info, an empty list is passed.
        if (5 - realViewCount >= 1 && userInfo?.medal != null){
            val wearsIcon = userInfo.medal?.wear_icons
            if (wearsIcon!=null){
                val endIndex = if (5 - realViewCount > wearsIcon.size) wearsIcon.size else wearsIcon.take(5 - realViewCount).size
                medals(wearsIcon.take(endIndex))
            }
        }else{
            medals(emptyList<String>())
        }
    }

    /**
     * 列表样式的用户标识，最多展示3个
     *
     * @param userInfo 用户信息
     * @param selfVipInfo 自己的vip信息，isSelf为true时使用
     * @param isSelf 是否是自己
     */
    fun bindUserFlagsViewForListType(
        userInfo: BaseUserModel?,
        selfVipInfo: VipInfo?,
        isSelf: Boolean? = false
    ) {
        // Same flow as bindUserFlagsView, but with a cap of three, and levels need only one free
        // slot.
        var vipInfo: VipInfo? =
            if (isSelf == true) selfVipInfo else userInfo?.vip_info
        val nobel = userInfo?.noble_info
        var realViewCount = 0
        noble(nobel, isSelf == true)
        vipFlag(vipInfo, isSelf == true)
        newPerson(userInfo?.new_reg)
        if (viewBinding.noble.visibility == View.VISIBLE)  realViewCount++
        if (viewBinding.vipView.visibility == View.VISIBLE)  realViewCount++
        if (viewBinding.newPersonViewMark.visibility == View.VISIBLE)  realViewCount++

        if (3 - realViewCount >= 1 && userInfo?.mark != null) {
            val checkValidLevelFlags = checkValidLevelFlags(isSelf == true, userInfo.mark)
            // Noble and VIP visible leave one slot; wealth 5, active 0, charm 3 for another user
            // give the valid list [5, 3], endIndex 1 and kept slots [5, null, null], so only
            // wealth shows.
            val endIndex = if (3 - realViewCount > checkValidLevelFlags.size) checkValidLevelFlags.size else checkValidLevelFlags.take(3 - realViewCount).size
            realViewCount+= endIndex
            when (endIndex) {
                0->{
                   levelFlags(isSelf == true, null, null, null)
                }
                1->{
                    keptLevelFlags(isSelf == true, userInfo.mark, endIndex).let { levelFlags(isSelf == true, it[0], it[2], it[1]) }
                }
                2->{
                    keptLevelFlags(isSelf == true, userInfo.mark, endIndex).let { levelFlags(isSelf == true, it[0], it[2], it[1]) }
                }
                3->{
                    levelFlags(isSelf == true, checkValidLevelFlags[0], checkValidLevelFlags[2],checkValidLevelFlags[1])
                }
            }
        }else{
            levelFlags(isSelf == true, null, null, null)
        }
        if (3 - realViewCount >= 1 && userInfo?.medal != null){
            val wearsIcon = userInfo.medal?.wear_icons
            if (wearsIcon!=null){
                val endIndex = if (3 - realViewCount > wearsIcon.size) wearsIcon.size else wearsIcon.take(3 - realViewCount).size
                medals(wearsIcon.take(endIndex))
            }
        }else{
            medals(emptyList<String>())
        }
    }

    /**
     * 检查等级徽章是否有效  按财富、活跃、魅力的顺序添加
     *
     * @param isSelf 是否是自己
     * @param mark 标记
     */
    private fun checkValidLevelFlags(
        isSelf: Boolean,
        mark: MarkInfo?
    ): MutableList<Int> {
        // Levels are collected in wealth, active, charm order. A null level is always skipped, and
        // a zero or negative one is kept only for the user's own profile; wealth 0, active 4,
        // charm 2 for another user give [4, 2].
        val list = mutableListOf<Int>()
        if (mark?.wealth_level != null && (mark.wealth_level!! > 0 || isSelf == true)) {
            list.add(mark.wealth_level!!)
        }
        if (mark?.active_level != null && (mark.active_level!! > 0 || isSelf == true)) {
            list.add(mark.active_level!!)
        }
        if (mark?.charm_level != null && (mark.charm_level!! > 0 || isSelf == true)) {
            list.add(mark.charm_level!!)
        }
        return list
    }

    /**
     * The flags of checkValidLevelFlags, the first count of them, each in its own slot: wealth,
     * active, charm, with null for a level that was dropped or is past count.
     */
    private fun keptLevelFlags(isSelf: Boolean, mark: MarkInfo?, count: Int): List<Int?> {
        var left = count
        // left-- runs only after a level passes the validity check, because && short-circuits, so
        // only valid levels use up count. With count 1, wealth 0, active 4, charm 2 and not self,
        // wealth fails, active takes left from 1 to 0, and charm sees 0 > 0, giving [null, 4,
        // null].
        return listOf(mark?.wealth_level, mark?.active_level, mark?.charm_level)
            .map { level -> level?.takeIf { (it > 0 || isSelf) && left-- > 0 } }
    }

    /**
     * 贵族标识展示
     *
     * @param noble_info 贵族信息
     * @param isSelf 是否是自己 同charm_level、wealth_level、active_level一样区别展示或隐藏
     */
    @JvmOverloads
    fun noble(noble_info: NobleInfo?, isSelf: Boolean = false) {
        // Hidden first, so null, negative-level or unsubscribed info leaves the view hidden.
        viewBinding.noble.visibility = View.GONE
        if (noble_info != null) {
            //等级小于0且不是自己时不展示
            if (noble_info.noble_level < 0 && isSelf != true) return
            // Only subscribed noble info is shown, styled from both its level and its expiry.
            if (noble_info.isSubscribed()) {
                viewBinding.noble.visibility = View.VISIBLE
                viewBinding.noble.setNobleStyle(noble_info.noble_level,noble_info.isExpired())
            }
        }
    }

    fun bindNobleClick(click:()->Unit){
        viewBinding.noble.bindNobleClick {
            click()
        }
    }

    /**
     * vip标识展示
     *
     * @param vip_info vip信息
     * @param isSelf 是否是自己 在我的vip中也要展示
     */
    fun vipFlag(vip_info: VipInfo?, isSelf: Boolean = false) {
        // Hidden first and shown only when isVip is true, using the own-profile style for self and
        // the other-user style otherwise.
        viewBinding.vipView.visibility = View.GONE
        if (vip_info != null) {
            if (vip_info.isVip()) {
                viewBinding.vipView.visibility = View.VISIBLE
                if (isSelf == true) {
                    // 展示自己的vip style
                    viewBinding.vipView.showMySelfVipStatus(vip_info)
                } else {
                    // 展示聊天用户的vip style
                    viewBinding.vipView.setUserVipStatus(vip_info)
                }
            }
        }
    }

    /**
     * 展示新人标识
     *
     * @param isNewPerson 是否是新人
     */
    fun newPerson(isNewPerson: Boolean?) {
        // Any non-null value shows the mark, false included; setValue receives the flag itself.
        viewBinding.newPersonViewMark.visibility = View.GONE
        if (isNewPerson != null) {
            viewBinding.newPersonViewMark.visibility = View.VISIBLE
            viewBinding.newPersonViewMark.setValue(isNewPerson)
        }
    }

    /**
     * 展示等级体系
     *
     * @param isSelf 是否是自己
     * @param mark 等级信息
     */
    fun levelFlags(isSelf: Boolean, mark: MarkInfo?) {
        // Hides the level row when mark is null, otherwise hands the whole MarkInfo to it.
        viewBinding.allLevelsView.visibility = View.GONE
        viewBinding.allLevelsView.is_mine_tab = isSelf
        if (mark != null) {
            viewBinding.allLevelsView.visibility = View.VISIBLE
            viewBinding.allLevelsView.setMarkInfo(mark)
        }
    }

    /**
     * 展示等级体系，值为空时传-1
     *
     * @param isSelf 是否是自己
     * @param wealthValue 财富等级
     * @param charmValue 魅力等级
     * @param activationValue 活跃等级
     */
    fun levelFlags(
        isSelf: Boolean,
        wealthValue: Int? = null,
        charmValue: Int? = null,
        activationValue: Int? = null
    ) {
        // Starts visible and hides only when all three values are null; each null value is still
        // passed on as -1.
        viewBinding.allLevelsView.visibility = View.VISIBLE
        viewBinding.allLevelsView.is_mine_tab = isSelf
        if (wealthValue == null && charmValue == null && activationValue == null) {
            viewBinding.allLevelsView.visibility = View.GONE
        }
        if (wealthValue != null) {
            viewBinding.allLevelsView.setWealthValue(wealthValue)
        }else{
            viewBinding.allLevelsView.setWealthValue(-1)
        }
        if (charmValue != null) {
            viewBinding.allLevelsView.setCharmValue(charmValue)
        }else{
            viewBinding.allLevelsView.setCharmValue(-1)
        }
        if (activationValue != null) {
            viewBinding.allLevelsView.setActivationValue(activationValue)
        }else{
            viewBinding.allLevelsView.setActivationValue(-1)
        }
    }

    /**
     * bind level click
     */
    fun bindLevelFlagsClick(
        onWealthViewMarkClickListener:(()->Unit)?,
        onCharmViewMarkClickListener:(()->Unit)?,
        onActiveViewMarkClickListener:(()->Unit)?
    ){
        // A null argument replaces any listener set earlier.
        viewBinding.allLevelsView.onWealthViewMarkClickListener = onWealthViewMarkClickListener
        viewBinding.allLevelsView.onCharmViewMarkClickListener = onCharmViewMarkClickListener
        viewBinding.allLevelsView.onActiveViewMarkClickListener = onActiveViewMarkClickListener
    }

    /**
     * 展示勋章
     *
     * @param wear_icons 佩戴的icon列表
     */
    fun medals(wear_icons: List<String>?) {
        // Null hides the list, while any non-null list, even an empty one, makes it visible and
        // replaces its icons.
        viewBinding.medalIconList.visibility = View.GONE
        if (wear_icons != null) {
            viewBinding.medalIconList.visibility = View.VISIBLE
            viewBinding.medalIconList.wearsIcon = wear_icons
        }
    }

    /**
     * 展示勋章中的点击事件
     */
    fun bindMedalsClick(click: (() -> Unit)?) {
        viewBinding.medalIconList.onMedalIconClick = click
    }

}
