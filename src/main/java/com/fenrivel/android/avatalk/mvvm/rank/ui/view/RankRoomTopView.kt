/*
 * Shows one of the top three rooms of a room ranking board: a cover, a name and a diamond total,
 * with a rank badge and a cover size chosen by rank. Construction inflates the layout, reads
 * rankNum from XML attributes and runs initRankView to set the badge and size the cover.
 * setRankingUserInfo binds a RankRoomBoardModel, or a placeholder for null, and keeps the model.
 * onClick uses the stored model to enter a hall through HallJoinManager, but only when the entry's
 * data_type is "hall".
 */
package com.fenrivel.android.avatalk.mvvm.rank.ui.view

import android.annotation.SuppressLint
import android.content.Context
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

class RankRoomTopView : RelativeLayout, View.OnClickListener {
    private var coverImageView: ShapeableImageView? = null
    private var tvUserName: TextView? = null
    private var priceTotalLayout: View? = null
    private var tvPriceTotal: TextView? = null
    private var ivRankView: ImageView? = null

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
            inflate(context, R.layout.view_rank_top_item_room, this)
            coverImageView = findViewById(R.id.hall_conver_image)
            tvUserName = findViewById(R.id.tv_user_name)
            priceTotalLayout = findViewById(R.id.price_total_layout)
            tvPriceTotal = findViewById(R.id.tv_price_total)
            ivRankView = findViewById(R.id.iv_rank_view)

            // Rank styling runs only when attributes are given, so a view built without attributes
            // keeps the layout's own badge and cover size.
            attrs?.apply {
                val ta = context.obtainStyledAttributes(attrs, R.styleable.RankingUserView, defStyleAttr, 0)
                rankNum = ta.getInteger(R.styleable.RankingUserView_rankNum, 1)
                ta.recycle()
                initRankView()
            }
        }
    }

    /**
     * 设置排行名次的样式
     */
    private fun initRankView() {
        // A rank outside 1 to 3 sets no badge image.
        when (rankNum) {
            1 -> {
                ivRankView?.setImageResource(R.drawable.icon_rank_1)
            }

            2 -> {
                ivRankView?.setImageResource(R.drawable.icon_rank_2)
            }

            3 -> {
                ivRankView?.setImageResource(R.drawable.icon_rank_3)
            }
        }
        coverImageView?.apply {
            // This return leaves initRankView when the cover has no layout params, so the cover
            // keeps its layout size.
            val layoutParams = layoutParams ?: return
            layoutParams.width =
                getCoverWidth(rankNum)
            layoutParams.height =
                getCoverWidth(rankNum)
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
            1 -> DisplayUtils.dp2px(60F)
            2 -> DisplayUtils.dp2px(43F)
            3 -> DisplayUtils.dp2px(43F)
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
            // The cover is loaded even when the URL is empty, with the same default room icon used
            // for null entries passed as the placeholder.
            GlideUtil.loadSmallImage(context, rankingUserInfo.cover, placeIcon = R.drawable.rank_room_default_icon, imageView = coverImageView)
            tvUserName?.text = rankingUserInfo.name
            tvPriceTotal?.text = rankingUserInfo.received_diamond
            // The price row is made visible again because a null update hides it.
            priceTotalLayout?.visibility = VISIBLE
            // Only first place gets a bold name.
            tvUserName?.paint?.isFakeBoldText =
                rankNum == 1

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
        // "hall" navigate and all other taps are ignored.
        if (rankingUserInfo?.data_type.equals("hall")) {
            HallJoinManager.instance.intoHall(
                ActivityManage.getInstance().currentActivity,
                uid,
                "厅排行榜"
            )
        }
    }
}
