/*
 * Shows one of the top three entries of a hall ranking board: a cover image, a name and a diamond
 * total, with a rank badge, a VIP icon for first place only, and a cover size chosen by rank.
 * Construction inflates the layout, reads rankNum from XML attributes and runs initRankView to set
 * the badge and size the cover. setRankingUserInfo later fills or blanks the fields and keeps the
 * model, which onClick reads to open the hall through HallJoinManager. The rank is fixed when the
 * view is built, so every later data update keeps the same badge and size.
 */
package com.fenrivel.android.avatalk.mvvm.rank.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.activity.ActivityManage
import com.fenrivel.android.avatalk.base.utils.ButtonUtils
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallJoinManager
import com.fenrivel.android.avatalk.mvvm.rank.model.RankRoomBoardModel

/**
 * Acts as its own click listener and registers only on the cover image, so only taps on the cover
 * reach onClick.
 */
class HallRankRoomTopView : RelativeLayout, View.OnClickListener {
    private var topVipImage: ImageView? = null
    private var coverImageView: ShapeableImageView? = null
    private var tvUserName: TextView? = null
    private var priceTotalLayout: View? = null
    private var tvPriceTotal: TextView? = null
    private var ivRankView: ImageView? = null

    /**
     * Holds the last model passed to setRankingUserInfo; a null update resets it to null, which
     * makes onClick do nothing.
     */
    private var rankingUserInfo: RankRoomBoardModel? = null
    private var mContext: Context? = null
    /**
     * Rank position read from the rankNum XML attribute, defaulting to 1 when the attribute is
     * absent.
     */
    private var rankNum = 1

    constructor(context: Context) : super(context) {
        initViews(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews(context, attrs, defStyleAttr)
    }

    @SuppressLint("CustomViewStyleable")
    private fun initViews(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) {
        context?.let {
            mContext = context
            inflate(context, R.layout.view_hall_rank_room_top_item, this)
            topVipImage = findViewById<ImageView>(R.id.top_vip_icon)
            coverImageView = findViewById(R.id.hall_conver_image)
            coverImageView?.setOnClickListener(this@HallRankRoomTopView)
            tvUserName = findViewById(R.id.tv_user_name)
            priceTotalLayout = findViewById(R.id.price_total_layout)
            tvPriceTotal = findViewById(R.id.tv_price_total)
            ivRankView = findViewById(R.id.iv_rank_view)

            // Rank styling runs only when attributes are given, so a view built with the
            // one-argument constructor keeps the layout's own badge and cover size.
            attrs?.apply {
                val ta = context.obtainStyledAttributes(
                    attrs,
                    R.styleable.RankingUserView, defStyleAttr, 0
                )
                rankNum = ta.getInteger(R.styleable.RankingUserView_rankNum, 1)
                // The TypedArray is recycled right after its single read, before any view work
                // starts.
                ta.recycle()
                initRankView()
            }
        }
    }

    /**
     * 设置排行名次的样式
     */
    private fun initRankView() {
        // A rank outside 1 to 3 matches no branch and leaves the badge and VIP icon as inflated.
        when (rankNum) {
            1 -> {
                topVipImage?.visibility = VISIBLE
                ivRankView?.setImageResource(R.drawable.hall_rank_top_01)
            }

            2 -> {
                topVipImage?.visibility = GONE
                ivRankView?.setImageResource(R.drawable.hall_rank_top_02)
            }

            3 -> {
                topVipImage?.visibility = GONE
                ivRankView?.setImageResource(R.drawable.hall_rank_top_03)
            }
        }

        coverImageView?.apply {
            // This return leaves initRankView entirely when the cover has no layout params, so the
            // cover keeps its layout size.
            val layoutParams = layoutParams ?: return
            layoutParams.width =
                getCoverWidth(rankNum)
            layoutParams.height =
                getCoverWidth(rankNum)
            // Reassigning the params is what makes the cover request a new layout with the changed
            // size.
            coverImageView?.layoutParams = layoutParams
        }
    }

    /**
     * 获取封面的大小
     * @param rankNum Int
     * @return Int
     */
    fun getCoverWidth(rankNum: Int): Int {
        return when (rankNum) {
            1 -> DisplayUtils.dp2px(75F)
            2 -> DisplayUtils.dp2px(60F)
            3 -> DisplayUtils.dp2px(60F)
            else -> {
                0
            }
        }
    }

    /**
     * 设置主播的信息
     * @param rankingUserInfo RankRoomBoardModel?
     */
    fun setRankingUserInfo(rankingUserInfo: RankRoomBoardModel?) {
        if (rankingUserInfo != null) {
            this.rankingUserInfo = rankingUserInfo
            // With an empty cover URL nothing is loaded here, so the cover keeps whatever image it
            // showed before.
            if (!TextUtils.isEmpty(rankingUserInfo.cover)) {
                GlideUtil.loadSmallImage(
                    context,
                    rankingUserInfo.cover,
                    imageView = coverImageView
                )
            }
            tvUserName?.text = rankingUserInfo.name
            tvPriceTotal?.text = rankingUserInfo.received_diamond
            // The price row is made visible again because a null update hides it.
            priceTotalLayout?.visibility = VISIBLE
            // Only first place gets a bold name.
            tvUserName?.paint?.isFakeBoldText =
                rankNum == 1
            tvUserName?.let { rankingUserInfo.setNickNameColor(it) }

        } else {
            // A null entry shows a placeholder slot: the default room cover, a dash for the name,
            // and no price row.
            this.rankingUserInfo = null
            coverImageView?.setImageResource(R.drawable.rank_room_default_icon)
            tvUserName?.text = "-"
            priceTotalLayout?.visibility = GONE
        }
    }


    override fun onClick(view: View) {
        // Rapid repeat taps are dropped before anything else is checked.
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        // A tap on an empty slot stops here because there is no id.
        val uid = rankingUserInfo?.id ?: return
        // Kotlin's nullable equals gives false for a null data_type, so only entries whose type is
        // "hall" navigate.
        if (rankingUserInfo?.data_type.equals("hall")) {
            // Entering the hall needs the current activity from ActivityManage; without one the
            // tap is ignored.
            if (ActivityManage.getInstance().currentActivity == null) {
                return
            }
            HallJoinManager.instance.intoHall(
                ActivityManage.getInstance().currentActivity,
                uid,
                "厅排行榜"
            )
        }
    }
}
