/*
 * A ConstraintLayout that inflates the chat-room list top layout and sets up an auto-looping
 * banner in every constructor. Each banner page is a List<OnlineUser> drawn into three avatar
 * slots by BannerViewHolder. userIcons supplies the pages. userRanking and rankUpOrDown reveal the
 * rank text and the trend arrow only when given a value. They never hide these views again, so the
 * views keep their last state once shown.
 */
package com.fenrivel.android.avatalk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.databinding.ViewChatroomListTopAvatarSetBinding
import com.fenrivel.android.avatalk.databinding.ViewChatroomListTopBinding
import com.fenrivel.android.avatalk.mvvm.home.model.OnlineUser
import com.fenrivel.android.avatalk.utils.UserViewHelper
import com.youth.banner.adapter.BannerAdapter

class GiftsBankLabelView : ConstraintLayout {
    private val viewBinding: ViewChatroomListTopBinding

    constructor(context: Context) : super(context){
        viewBinding = ViewChatroomListTopBinding.inflate(LayoutInflater.from(context), this, true)
        viewBinding.eventBanner.run {
            // The adapter starts with null data. Pages arrive later through setDatas in userIcons,
            // and each page item is one list of users.
            setAdapter(object : BannerAdapter<List<OnlineUser>, BannerViewHolder>(null) {

                override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
                    val binding = ViewChatroomListTopAvatarSetBinding.inflate(LayoutInflater.from(context), parent, false)
                    return BannerViewHolder(binding)
                }

                override fun onBindView(
                    holder: BannerViewHolder?,
                    data: List<OnlineUser>?,
                    position: Int,
                    size: Int
                ) {
                    // Null page data is bound as an empty list, which bindView then skips because
                    // it is not three users long.
                    holder?.bindView(data ?: emptyList())
                }
            })
            // In this banner library the page transition takes 250 ms and pages advance every 3000
            // ms.
            setScrollTime(250)
            setLoopTime(3000L)
        }
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        viewBinding = ViewChatroomListTopBinding.inflate(LayoutInflater.from(context), this, true)
        viewBinding.eventBanner.run {
            setAdapter(object : BannerAdapter<List<OnlineUser>, BannerViewHolder>(null) {

                override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
                    val binding = ViewChatroomListTopAvatarSetBinding.inflate(LayoutInflater.from(context), parent, false)
                    return BannerViewHolder(binding)
                }

                override fun onBindView(
                    holder: BannerViewHolder?,
                    data: List<OnlineUser>?,
                    position: Int,
                    size: Int
                ) {
                    holder?.bindView(data ?: emptyList())
                }
            })
            setScrollTime(250)
            setLoopTime(3000L)
        }
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        viewBinding = ViewChatroomListTopBinding.inflate(LayoutInflater.from(context), this, true)
        viewBinding.eventBanner.run {
            setAdapter(object : BannerAdapter<List<OnlineUser>, BannerViewHolder>(null) {

                override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
                    val binding = ViewChatroomListTopAvatarSetBinding.inflate(LayoutInflater.from(context), parent, false)
                    return BannerViewHolder(binding)
                }

                override fun onBindView(
                    holder: BannerViewHolder?,
                    data: List<OnlineUser>?,
                    position: Int,
                    size: Int
                ) {
                    holder?.bindView(data ?: emptyList())
                }
            })
            setScrollTime(250)
            setLoopTime(3000L)
        }
    }

    fun userIcons(banners: List<List<OnlineUser>>?){
        viewBinding.eventBanner.setDatas(banners)
    }

    /**
     * A null ranking changes nothing, so an earlier rank stays visible.
     */
    fun userRanking(ranking: String?){
        ranking?.let {
            viewBinding.layoutUserRank.visibility = View.VISIBLE
            viewBinding.tvRanking.visibility = View.VISIBLE
            viewBinding.tvRanking.text = it
        }
    }

    /**
     * Null leaves the arrow as it was. Zero returns early without hiding it. Any other value shows
     * it with ic_up for positive or ic_down for negative, so trend = -2 gives ic_down.
     */
    fun rankUpOrDown(trend: Int?){
        trend?.let {
            // The let lambda is inline, so this return exits rankUpOrDown itself and skips the
            // icon update below.
            if (it == 0) return else viewBinding.icTrend.visibility = View.VISIBLE
        }
        trend?.let {
            viewBinding.icTrend.setImageResource(if (it > 0) R.drawable.ic_up else R.drawable.ic_down)
        }
    }


    /**
     * Recycled by the banner, so a page that bindView skips keeps the avatars from whatever it
     * showed before.
     */
    private inner class BannerViewHolder(val itemBinding: ViewChatroomListTopAvatarSetBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bindView(users: List<OnlineUser>?) {
            val targetViews = listOf(itemBinding.userIconLarge, itemBinding.userIconMiddle, itemBinding.userIconSmall)
            // Only a list of exactly three users is drawn. With two users, or null, no slot is
            // updated. The first user goes to the large slot, then middle, then small.
            if (users?.size != targetViews.size) return
            users.forEachIndexed { index, item ->
                UserViewHelper.setUserIcon(targetViews[index], item.headImgUrl, true)
            }
        }


    }


}
