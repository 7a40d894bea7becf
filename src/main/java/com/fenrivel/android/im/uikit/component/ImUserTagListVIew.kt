/*
 * Builds a wrapping row of badge views for one user inside a FlexboxLayout, capped at three or
 * five badges. The public bindDataToViewLength3/5 overloads choose the model type and the cap,
 * then all go through the private bindDataToView. That method clears the row and tries badges in a
 * fixed priority order: noble, VIP, boss, fans, new user, wealth, activity, charm, medals, role.
 * Most steps compare childCount with the cap, so earlier badges crowd out later ones. Tap handlers
 * forward to the replaceable event object only when the row shows the current user, and the row
 * hides itself when nothing was added.
 */
package com.fenrivel.android.im.uikit.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.model.BaseUserModel
import com.fenrivel.android.avatalk.base.model.WealthActiveCharm
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.widget.NewPersonViewMark
import com.fenrivel.android.avatalk.base.widget.nameplate.BossNameplateView
import com.fenrivel.android.avatalk.base.widget.nameplate.FansNameplateView
import com.fenrivel.android.avatalk.base.widget.nameplate.MedalNameplateView
import com.fenrivel.android.avatalk.base.widget.nameplate.UserRoleNameplateView
import com.fenrivel.android.avatalk.base.widget.nameplate.UserRoleType
import com.fenrivel.android.avatalk.base.widget.noble.NobleFlagView
import com.fenrivel.android.avatalk.base.widget.viewmark.ActivationViewMark
import com.fenrivel.android.avatalk.base.widget.viewmark.CharmViewMark
import com.fenrivel.android.avatalk.base.widget.viewmark.WealthViewMark
import com.fenrivel.android.avatalk.base.widget.vip.VipView
import com.fenrivel.android.im.uikit.util.ScreenUtil

/**
 * Open so subclasses can override event or bindUserTagsClickEvent; the JvmOverloads constructor
 * lets it be inflated from XML with the usual view constructor signatures.
 */
open class ImUserTagListVIew @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FlexboxLayout(context, attributeSet, defStyleAttr) {
    /**
     * Records the cap passed to the latest bind; inside bindDataToView the parameter of the same
     * name shadows it, so the checks there read the parameter.
     */
    private var showLength: Int = 0
    /**
     * Defaults to a no-op subclass so the tap handlers can call it without null checks.
     */
    open var event: UserTagsClickEvent = object : UserTagsClickEvent() {}
    private var hideNoble: Boolean = false

    /**
     * Whatever is passed here is stored in hideNoble, so passing true suppresses the noble badge;
     * it is read only during a bind, so call it before binding, and it returns this for chaining.
     */
    fun setHideNoble(showNoble: Boolean) = apply {
        this.hideNoble = showNoble
    }

    fun bindDataToViewLength3(
        hallUserInfo: com.fenrivel.android.im.uikit.model.UserInfo?,
        selfVipInfo: com.fenrivel.android.avatalk.base.model.VipInfo?,
        isSelf: Boolean = false,
        source: String
    ): ImUserTagListVIew {
        // The hall model goes in the second slot because bindDataToView prefers it over the base
        // model when both are given.
        return bindDataToView(null, hallUserInfo, selfVipInfo, isSelf, 3, source)
    }

    fun bindDataToViewLength3(
        userInfo: BaseUserModel?,
        selfVipInfo: com.fenrivel.android.avatalk.base.model.VipInfo?,
        isSelf: Boolean = false,
        source: String
    ): ImUserTagListVIew {
        // Same cap of three, but for a BaseUserModel; the hall slot is left null.
        return bindDataToView(userInfo, null, selfVipInfo, isSelf, 3, source)
    }

    fun bindDataToViewLength5(
        hallUserInfo: com.fenrivel.android.im.uikit.model.UserInfo?,
        selfVipInfo: com.fenrivel.android.avatalk.base.model.VipInfo?,
        isSelf: Boolean = false,
        source: String
    ): ImUserTagListVIew {
        return bindDataToView(null, hallUserInfo, selfVipInfo, isSelf, 5, source)
    }

    fun bindDataToViewLength5(
        userInfo: BaseUserModel?,
        selfVipInfo: com.fenrivel.android.avatalk.base.model.VipInfo?,
        isSelf: Boolean = false,
        source: String
    ): ImUserTagListVIew {
        return bindDataToView(userInfo, null, selfVipInfo, isSelf, 5, source)
    }

    fun onViewRecycled() {

    }

    /**
     * Recomputed on every access as 4dp in pixels; it is used as right padding on each badge,
     * spacing the badges apart within the flex row.
     */
    val gap: Int
        get() = DisplayUtils.dp2px(4f)

    /**
     * Rebuilds the row from scratch on each call and returns this, so calls can be chained after
     * bindUserTagsClickEvent or setHideNoble.
     */
    private fun bindDataToView(
        userInfo: BaseUserModel?,
        hallUserInfo: com.fenrivel.android.im.uikit.model.UserInfo?,
        selfVipInfo: com.fenrivel.android.avatalk.base.model.VipInfo?,
        isSelf: Boolean = false,
        showLength: Int,
        source: String
    ): ImUserTagListVIew {
        this.showLength = showLength
        // If both models are non-null, the hall model wins and the base model is ignored.
        val targetUserInfo = hallUserInfo ?: userInfo
        // Clearing first makes rebinding a reused view start at childCount 0, so the cap counts
        // only this bind's badges and old badges don't accumulate.
        removeAllViews()
        alignItems = AlignItems.CENTER
        flexWrap = FlexWrap.WRAP
        // 贵族标识
        if (childCount < showLength && !hideNoble && targetUserInfo != null) {
            val nobleInfo = targetUserInfo.noble_info
            // An expired noble still shows on the user's own row; the expired flag is passed to
            // setNobleStyle below so the view can style it accordingly.
            if (nobleInfo != null && (!nobleInfo.isExpired() || isSelf)) {
                if (nobleInfo.isSubscribed()) {
                    val tagView = NobleFlagView(context)
                    tagView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    tagView.setPadding(0, 0, gap, 0)
                    // The tap handler is attached to every noble badge, but it forwards only on
                    // the user's own row.
                    tagView.bindNobleClick {
                        if (isSelf) {
                            event.nobleClickEvent(context, source)
                        }
                    }
                    tagView.setNobleStyle(nobleInfo.noble_level, nobleInfo.isExpired())
                    addView(tagView)
                }
            }
        }
        // Vip
        if (childCount < showLength) {
            // On the user's own row the VIP data comes from selfVipInfo, not the model, so a null
            // selfVipInfo shows no VIP badge even if the model has one.
            val vip =
                if (isSelf) selfVipInfo else targetUserInfo?.vip_info
            if (vip != null) {
                val vipView = VipView(context)
                vipView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                vipView.setPadding(0, 0, gap, 0)
                // The view is built before this check, but it is added only for an active VIP, so
                // a non-VIP uses no slot.
                if (vip.isVip()) {
                    if (isSelf) {
                        vipView.showMySelfVipStatus(vip)
                    } else {
                        vipView.setUserVipStatus(vip)
                    }
                    addView(vipView)
                }
            }
        }
        // Boss
        if (childCount < showLength && targetUserInfo != null && targetUserInfo.isBoss()) {
            val bossView = BossNameplateView(context)
            // Unlike the wrap-content badges, the boss nameplate gets a fixed 54x24dp size.
            val width = ScreenUtil.dip2px(54f)
            val height = ScreenUtil.dip2px(24f)
            bossView.layoutParams = ViewGroup.LayoutParams(width, height)
            bossView.setPadding(0, 0, gap, 0)
            bossView.bindDataToView()
            addView(bossView)
        }
        // fans
        if (childCount < showLength && targetUserInfo != null && targetUserInfo.isFans()) {
            // A fans user with a null nameplate adds nothing and leaves the slot free.
            targetUserInfo.fansNameplate?.let { nameplate ->
                val view = FansNameplateView(context)
                view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                view.setPadding(0, 0, gap, 0)
                view.bindDataToView(nameplate, 60f)
                view.bindFansNameClick {
                    if (isSelf) {
                        event.fansTagEvent(context, source)
                    }
                }
                addView(view)
            }
        }
        // 新用户标识
        if (childCount < showLength && targetUserInfo != null) {
            (targetUserInfo.new_reg)?.let { isNewReg ->
                if (isNewReg) {
                    val newPersonViewMark = NewPersonViewMark(context)
                    newPersonViewMark.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    newPersonViewMark.setPadding(0, 0, gap, 0)
                    newPersonViewMark.setValue(isNewReg)
                    addView(newPersonViewMark)
                }
            }
        }
        // 财富等级
        if (childCount < showLength && targetUserInfo != null) {
            // A level of 0 counts as no level, so no badge is added; the same rule holds for
            // active and charm levels below.
            targetUserInfo.mark?.wealth_level?.let { wealthLevel ->
                if (wealthLevel != 0) {
                    val wealthViewMark = WealthViewMark(context)
                    wealthViewMark.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    wealthViewMark.setPadding(0, 0, gap, 0)
                    wealthViewMark.setValue(wealthLevel, isSelf)
                    wealthViewMark.clickWithTrigger {
                        if (isSelf) {
                            // The wealth, activity and charm taps log the same analytics event
                            // with the same source; only the callback below tells them apart.
                            ThinkDataManager.getInstance()
                                .onEvent(
                                    "me_click_level_event",
                                    mapOf(
                                        "source" to "headerlevel"
                                    )
                                )
                            // The enum value is passed as the callback's source, not the source
                            // parameter of this bind.
                            event.wealthClickEvent(context, WealthActiveCharm.WEALTH.value)
                        }
                    }
                    addView(wealthViewMark)
                }
            }
        }
        // 活跃等级
        if (childCount < showLength && targetUserInfo != null) {
            targetUserInfo.mark?.active_level?.let { activeLevel ->
                if (activeLevel != 0) {
                    val activationViewMark = ActivationViewMark(context)
                    activationViewMark.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    activationViewMark.setPadding(0, 0, gap, 0)
                    activationViewMark.setValue(activeLevel, isSelf)
                    activationViewMark.clickWithTrigger {
                        if (isSelf) {
                            ThinkDataManager.getInstance()
                                .onEvent(
                                    "me_click_level_event",
                                    mapOf(
                                        "source" to "headerlevel"
                                    )
                                )
                            event.activeClickEvent(context, WealthActiveCharm.ACTIVE.value)
                        }
                    }
                    addView(activationViewMark)
                }
            }
        }
        // 魅力值
        if (childCount < showLength && targetUserInfo != null) {
            targetUserInfo.mark?.charm_level?.let { charmLevel ->
                if (charmLevel != 0) {
                    val charmViewMark = CharmViewMark(context)
                    charmViewMark.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    charmViewMark.setPadding(0, 0, gap, 0)
                    charmViewMark.setValue(charmLevel, isSelf)
                    charmViewMark.clickWithTrigger {
                        if (isSelf) {
                            ThinkDataManager.getInstance()
                                .onEvent(
                                    "me_click_level_event",
                                    mapOf(
                                        "source" to "headerlevel"
                                    )
                                )
                            event.charmClickEvent(context, WealthActiveCharm.CHARM.value)
                        }
                    }
                    addView(charmViewMark)
                }
            }
        }
        // 勋章
        targetUserInfo?.medal?.wear_icons?.forEach {
            it?.let { medalIcon ->
                if (childCount < showLength) {
                    val medalView = MedalNameplateView(context)
                    val width = DisplayUtils.dp2px(22f)
                    val height = DisplayUtils.dp2px(22f)
                    medalView.layoutParams = ViewGroup.LayoutParams(width, height)
                    medalView.setPadding(0, 0, gap, 0)
                    medalView.bindDataToView(medalIcon)
                    medalView.bindMedalNameClick {
                        if (isSelf) {
                            // A null uid is reported as an empty string.
                            event.medalClickEvent(context, targetUserInfo?.uid ?: "", source)
                        }
                    }
                    addView(medalView)
                }
            }
        }
        // 运营角色
        targetUserInfo?.role?.let { input ->
            val thisRole = UserRoleType.values().find { it.roleName == input }
            if (thisRole != null) {
                val nameplateView = UserRoleNameplateView(context)
                nameplateView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                nameplateView.setPadding(0, 0, gap, 0)
                nameplateView.bindDataToView(input)
                addView(nameplateView)
            }
        }

        // GONE rather than INVISIBLE, so an empty row takes no layout space.
        visibility = if (childCount <= 0) View.GONE else View.VISIBLE
        return this
    }

    /**
     * Every callback defaults to an empty body, so an implementation overrides only the taps it
     * handles.
     */
    abstract class UserTagsClickEvent {

        open fun wealthClickEvent(
            context: Context,
            source: String
        ) {

        }

        open fun charmClickEvent(
            context: Context,
            source: String
        ) {

        }

        open fun activeClickEvent(
            context: Context,
            source: String
        ) {

        }

        open fun medalClickEvent(
            context: Context,
            uid: String,
            source: String
        ) {

        }

        open fun fansTagEvent(
            context: Context,
            source: String
        ) {

        }

        open fun nobleClickEvent(
            context: Context,
            source: String
        ){

        }
    }

    /**
     * The tap lambdas read event when tapped, not when bound, so replacing it also changes
     * handling for badges that are already shown.
     */
    open fun bindUserTagsClickEvent(clickEvent: UserTagsClickEvent) {
        this.event = clickEvent
    }
}
