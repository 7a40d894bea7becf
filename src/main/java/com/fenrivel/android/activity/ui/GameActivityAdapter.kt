/*
 * Binds a mixed list of activity items to row layouts, choosing the layout and model from the
 * holder's view type. `convert` binds the matching ViewBinding to the existing item view. It fills
 * the widgets only when the item is the model class that type expects; any other item leaves the
 * row as it was. Every row sends whole-row taps to `onItemClick` with its view type and item.
 * Sign-in rows hand `onSignClick` on to their card view, and reward-pack rows send their inner
 * clicks to `onItemClick` as well.
 */
package com.fenrivel.android.activity.ui

import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.activity.R
import com.fenrivel.android.activity.databinding.ViewtypeBannerBinding
import com.fenrivel.android.activity.databinding.ViewtypeLuckywheelBinding
import com.fenrivel.android.activity.databinding.ViewtypePasscardBinding
import com.fenrivel.android.activity.databinding.ViewtypeRecyclerviewBinding
import com.fenrivel.android.activity.databinding.ViewtypeRewardpackBinding
import com.fenrivel.android.activity.databinding.ViewtypeSigninBinding
import com.fenrivel.android.activity.databinding.ViewtypeTitleBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.im.uikit.util.ScreenUtil
import com.fenrivel.android.model_library.model.activity.WelfareListModel
import com.fenrivel.android.model_library.model.activity.WelfareListModel.Lottery
import com.fenrivel.android.model_library.model.activity.WelfareListModel.Passport
import com.fenrivel.android.model_library.model.activity.WelfareListModel.Recharge
import com.fenrivel.android.model_library.model.activity.WelfareListModel.Sign
import com.fenrivel.android.model_library.model.banner.BannerListModel
import com.fenrivel.android.model_library.model.login.Tier
import com.youth.banner.indicator.RectangleIndicator

/**
 * Both callbacks are optional; when one is null, the taps it would receive are dropped by the safe
 * calls.
 */
class GameActivityAdapter(
    private val onItemClick: ((viewType: Int, obj: Any) -> Unit)? = null,
    private val onSignClick: ((rewardGains: String, signInData: MutableList<Tier>, continuous_sign_in:Int,  binding: ViewBinding) -> Unit)? = null
):BaseDelegateMultiAdapter<Any, BaseViewHolder>(){

    /**
     * `VIEW_TYPE_UNKNOWN` has no branch in `convert`, so such a row gets only the whole-row click
     * handler.
     */
    companion object {
        const val VIEW_TYPE_UNKNOWN = -1
        const val VIEW_TYPE_BANNER= 1
        const val VIEW_TYPE_SIGNIN = 2
        const val VIEW_TYPE_PASSCARD = 3
        const val VIEW_TYPE_LUCKYWHEEL = 4
        const val VIEW_TYPE_REWARDPACK = 5
        const val VIEW_TYPE_TITLE = 6
        const val VIEW_TYPE_COVER = 7
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        // The listener is set again on every bind, so a recycled holder reports its current item
        // rather than the one it showed before.
        holder.itemView.clickWithTrigger {
            onItemClick?.invoke(holder.itemViewType, item)
        }
        when (holder.itemViewType) {
            VIEW_TYPE_BANNER -> {
                val binding = ViewtypeBannerBinding.bind(holder.itemView)
                // If the item is not a `BannerListModel`, the banner widgets keep whatever the
                // recycled view last showed.
                if(item is BannerListModel){
                    binding.activeBannerView.bannerIndicator = RectangleIndicator(context)
                    binding.activeBannerView.getActiveBannerBinding()?.activeBanner?.setIndicatorWidth(
                            ScreenUtil.dip2px(6F),
                            ScreenUtil.dip2px(9F)
                    )
                    binding.activeBannerView.getActiveBannerBinding()?.activeBanner?.setIndicatorSelectedColorRes(R.color.btn_color_default)
                    binding.activeBannerView.showShadow = true
                    binding.activeBannerView.showPlaceIcon = true
                    // The `!!` throws a NullPointerException when the model's list is null, so
                    // banner items must carry a list.
                    binding.activeBannerView.dataList = item.list!!
                }
            }
            VIEW_TYPE_SIGNIN -> {
                val binding = ViewtypeSigninBinding.bind(holder.itemView)
                if(item is Sign)
                {
                    binding.signinCardView.setData(item.detail)
                    binding.signinCardView.setTitle(item.title)
                    // A null `onSignClick` is passed through unchanged, leaving the card view to
                    // handle the missing callback.
                    binding.signinCardView.setItemClick(onSignClick)
                }
            }
            VIEW_TYPE_PASSCARD -> {
                val binding = ViewtypePasscardBinding.bind(holder.itemView)
                if(item is Passport)
                {
                    binding.passCardView.dataObj = item
                }
            }
            VIEW_TYPE_LUCKYWHEEL -> {
                val binding = ViewtypeLuckywheelBinding.bind(holder.itemView)
                if(item is Lottery)
                {
                    binding.luckyWheelView.dataObj = item
                }
            }
            VIEW_TYPE_REWARDPACK -> {
                val binding = ViewtypeRewardpackBinding.bind(holder.itemView)
                if(item is Recharge){
                    // The inner click reports the same view type and item as a tap on the whole
                    // row, so one handler serves both.
                    binding.rewardPackView.itemClick = {
                        onItemClick?.invoke(holder.itemViewType, item)
                    }
                    binding.rewardPackView.titleName = item.title
                    binding.rewardPackView.dataList = item.detail
                    binding.rewardPackView.moreText = item.action_msg
                }
            }
            VIEW_TYPE_TITLE -> {
                val binding = ViewtypeTitleBinding.bind(holder.itemView)
                // Title rows carry a plain String as their item instead of a model object.
                if(item is String){
                    binding.title.text = item
                }
            }
            VIEW_TYPE_COVER -> {
                val binding = ViewtypeRecyclerviewBinding.bind(holder.itemView)
                if(item is WelfareListModel.RewardObj)
                {
                    // A null or empty list is still handed to setDataList before returning, so a
                    // recycled row does not keep the previous item's list.
                    if(item.detail?.list.isNullOrEmpty()){
                        binding.coverRecyclerView.setDataList(item.detail?.list)
                        return
                    }
                    binding.coverRecyclerView.setDataList(item.detail?.list)
                }
            }
        }
    }
}
