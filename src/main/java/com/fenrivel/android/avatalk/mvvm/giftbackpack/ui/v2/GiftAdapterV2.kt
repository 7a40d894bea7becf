/*
 * Binds gift list items for three view types: backpack items, prop items and ordinary gifts. Each
 * type has its own view binding class, bound onto the recycled item view. Every bind first lets
 * the base adapter size the view, then fills text, images and badges, and paints the selection
 * background through setSelectStatus. It then installs a click handler that passes the clicked
 * model and its position to onItemClick. Ordinary gifts can also be flagged locked by comparing
 * the gift's required level with the signed-in user's level marks.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.v2

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.avatalk.databinding.AdapterGiftBackpackItemLayoutBinding
import com.fenrivel.android.avatalk.databinding.DialogPartyGiftsItemBinding
import com.fenrivel.android.avatalk.databinding.DialogPartyGiftsMallItemBinding
import com.fenrivel.android.avatalk.model.gift.GiftConfig
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.Constants
import com.fenrivel.android.avatalk.utils.GifUtils
import com.fenrivel.android.avatalk.utils.ResourcesUtils

class GiftAdapterV2 : GiftBaseAdapterV2<GiftConfig, BaseViewHolder>() {

    /**
     * Fetched on first access and reused by every later bind; it is only read for the level
     * comparisons in the ordinary-gift branch.
     */
    private val userInfo by lazy { UserInfoManager.getInstance().userInfo }
    /**
     * Only the value 2 matters in this adapter: it turns on level-based locking of ordinary gifts.
     */
    var currentTabId: Int? = 0

    /**
     * Returning false makes the base convert apply the shared fixed item width and height to every
     * row.
     */
    override fun userCustomerWH(): Boolean = false

    /**
     * Dispatches on itemViewType, compared against the GiftConfType codes; any type other than BAG
     * or PROPS falls through to the ordinary-gift layout.
     */
    override fun convert(holder: BaseViewHolder, giftModel: GiftConfig) {
        super.convert(holder, giftModel)
        when (holder.itemViewType) {
            GiftConfType.BAG -> {
                val mBean = AdapterGiftBackpackItemLayoutBinding.bind(holder.itemView)
                giftModel.bag_conf?.also {
                    setSelectStatus(it.isCheck, holder)
                    mBean.giftName.text = it.gift_name
                    mBean.giftExpireTime.text = it.expire_time_text
                    // Counts above 99 are capped for display: 150 shows "99+", while 42 shows
                    // "42".
                    it.getGiftNum().also { sum ->
                        if (sum > 99) {
                            mBean.giftNum.text = "99+"
                        } else {
                            mBean.giftNum.text = sum.toString()
                        }
                    }
                    // An empty icon skips loading, so the view keeps whatever image it already
                    // had.
                    if (it.getGiftIcon().isNotEmpty()) {
                        GifUtils.loadGifImage(context, it.getGiftIcon(), mBean.giftIcon)
                    }
                    mBean.lock.visibility = if (it.getIsLock()) View.VISIBLE else View.GONE
                    mBean.lockCover.visibility = if (it.getIsLock()) View.VISIBLE else View.GONE
                    // A locked item is always painted unselected, overriding the isCheck
                    // background set at the start of this block.
                    if (it.getIsLock())
                        setSelectStatus(false, holder)
                }

                holder.itemView.clickWithTrigger {
                    // A locked item never reaches onItemClick; it shows a non-cancelable dialog
                    // with a confirm button, and only when the lock tip is non-empty.
                    if (giftModel.getIsLock()) {
                        if (giftModel.getLockTip().isNotEmpty()) {
                            DialogUtil.showCommonDialogNotCancel(
                                context,
                                giftModel.getLockTip(),
                                ResourcesUtils.getString(R.string.confirm),
                            ) { }
                        }
                    } else {
                        // The nested bag_conf, not the wrapper, is handed to the listener; a null
                        // bag_conf makes the click do nothing.
                        giftModel.bag_conf?.let { onItemClick?.invoke(it, holder.layoutPosition) }
                    }
                }
            }
            GiftConfType.PROPS -> {
                val mBean = DialogPartyGiftsMallItemBinding.bind(holder.itemView)
                giftModel.props_conf?.also {
                    setSelectStatus(it.isCheck, holder)
                    // An empty name, or a null or "0" price, leaves that label as it was
                    // previously set on this view.
                    if (!it.getGiftName().isNullOrEmpty()) {
                        mBean.itemGiftName.text = it.getGiftName()
                    }
                    if ((it.getGiftPrice() ?: "0") != "0") {
                        mBean.itemGiftPrice.text = it.getGiftPrice()
                    }
                    // setData2 runs only for an empty animation or one that differs from the URL
                    // already held in mFrameUrl, so rebinding the same animation does not reload
                    // it.
                    if (it.getGiftAnimation().isEmpty()
                        || it.getGiftAnimation() != mBean.itemGiftView.mFrameUrl
                    ) {
                        mBean.itemGiftView.setData2(it)
                    }
                    // Both corner badges are hidden first so a recycled view does not show a stale
                    // one; corner_info then shows at most one, with the icon taking precedence
                    // over the evnet text.
                    mBean.tvEvent.visibility = View.GONE
                    mBean.itemWeekStar.visibility = View.GONE
                    it.corner_info?.also { mInfo ->
                        if (!mInfo.icon.isNullOrEmpty()) {
                            mBean.tvEvent.visibility = View.GONE
                            mBean.itemWeekStar.visibility = View.VISIBLE
                            GlideUtil.loadSmallImage(
                                context, mInfo.icon, corner = 0, imageView = mBean.itemWeekStar
                            )
                        } else if (!mInfo.evnet.isNullOrEmpty()) {
                            mBean.tvEvent.visibility = View.VISIBLE
                            mBean.tvEvent.text = mInfo.evnet
                        } else {
                            mBean.itemWeekStar.visibility = View.GONE
                        }

                        // This click handler is installed only when corner_info is non-null.
                        holder.itemView.clickWithTrigger {
                            giftModel.props_conf?.let { onItemClick?.invoke(it, holder.layoutPosition) }
                        }
                    }
                }
            }
            else -> {
                // Ordinary gifts bind straight from giftModel rather than from a nested config.
                val mBean = DialogPartyGiftsItemBinding.bind(holder.itemView)
                setSelectStatus(giftModel.isCheck, holder)
                if (!giftModel.getGiftName().isNullOrEmpty()) {
                    mBean.itemGiftName.text = giftModel.getGiftName()
                }
                if (!giftModel.getGiftPrice().isNullOrEmpty()) {
                    mBean.itemGiftPrice.text = giftModel.getGiftPrice()
                }
                if (giftModel.getGiftIcon().isNotEmpty()) {
                    GlideUtil.loadSmallImage(
                        context, giftModel.getGiftIcon(), corner = 0, imageView = mBean.itemGiftView
                    )
                }
                // Event text takes precedence over event_icon; with neither, both the label and
                // the boss image are hidden.
                if (!giftModel.event.isNullOrEmpty()) {
                    mBean.tvEvent.visibility = View.VISIBLE
                    mBean.ivBoss.visibility = View.GONE
                    mBean.tvEvent.text = giftModel.event
                } else if (!TextUtils.isEmpty(giftModel.event_icon)) {
                    mBean.tvEvent.visibility = View.GONE
                    mBean.ivBoss.visibility = View.VISIBLE
                    GlideUtil.loadSmallImage(
                        context, giftModel.event_icon, corner = 0, imageView = mBean.ivBoss
                    )
                } else {
                    mBean.tvEvent.visibility = View.GONE
                    mBean.ivBoss.visibility = View.GONE
                }

                //富豪，活跃度，魅力
                mBean.wealthLevel.visibility = View.GONE
                mBean.activeLevel.visibility = View.GONE
                mBean.charmLevel.visibility = View.GONE

                // Grow types other than these three leave mLock untouched. On tab 2, mLock becomes
                // true when the user's level is below grow_up_level, with nulls read as 0. For
                // example, active_level 5 against grow_up_level 8 gives 5 < 8, so the gift is
                // locked, while level 8 against 8 is not.
                when (giftModel.getGrowType()) {
                    Constants.LevelUpgrade.TYPE_ACTIVE -> {
                        mBean.activeLevel.setValue(giftModel.grow_up_level ?: 0, false)
                        if (currentTabId == 2) {
                            val active = (userInfo.mark?.active_level ?: 0) < (giftModel.grow_up_level ?: 0)
                            giftModel.mLock = active
                        }
                    }
                    Constants.LevelUpgrade.TYPE_WEALTH -> {
                        mBean.wealthLevel.setValue(giftModel.grow_up_level ?: 0, false)
                        if (currentTabId == 2) {
                            val wealth = (userInfo.mark?.wealth_level ?: 0) < (giftModel.grow_up_level ?: 0)
                            giftModel.mLock = wealth
                        }
                    }
                    Constants.LevelUpgrade.TYPE_CHARM -> {
                        mBean.charmLevel.setValue(giftModel.grow_up_level ?: 0, false)
                        if (currentTabId == 2) {
                            val charm = (userInfo.mark?.charm_level ?: 0) < (giftModel.grow_up_level ?: 0)
                            giftModel.mLock = charm
                        }
                    }
                }

                // The wrapper itself is passed, whatever mLock holds; layoutPosition is read when
                // the click happens, not at bind time.
                holder.itemView.clickWithTrigger {
                    onItemClick?.invoke(giftModel, holder.layoutPosition)
                }
            }
        }
    }
}
