/*
 * Shows one of the top three users of a gift ranking board: an avatar with an optional frame, a
 * name, user tags and a diamond total, all sized by rank. Construction inflates the layout, reads
 * rankNum from XML attributes and runs initRankView, which sets the badge, the size of the frame
 * container and the size of the inner avatar. setRankingUserInfo then binds a RankBoardModel, or a
 * placeholder for null, and stores it. onClick reads the stored model to open that user's profile
 * page through UserInfoNav.
 */
package com.fenrivel.android.avatalk.mvvm.rank.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.ButtonUtils
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.mvvm.mine.UserInfoNav
import com.fenrivel.android.avatalk.mvvm.rank.model.RankBoardModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import com.fenrivel.android.avatalk.view.AvatarFrameView
import com.fenrivel.android.avatalk.view.UserTagsVIew

class RankGiftTopView : RelativeLayout, View.OnClickListener {
    private var rlUserHead: View? = null
    private var avatarFrameView: AvatarFrameView? = null
    private var tvUserName: TextView? = null
    private var priceTotalLayout: View? = null
    private var tvPriceTotal: TextView? = null
    private var ivRankView: ImageView? = null
    private var userTagsVIew: UserTagsVIew? = null

    private var rankingUserInfo: RankBoardModel? = null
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
            inflate(context, R.layout.view_rank_top_item_gift, this)
            avatarFrameView = findViewById(R.id.iv_user_head)
            rlUserHead = findViewById(R.id.rl_user_head)
            tvUserName = findViewById(R.id.tv_user_name)
            priceTotalLayout = findViewById(R.id.price_total_layout)
            tvPriceTotal = findViewById(R.id.tv_price_total)
            ivRankView = findViewById(R.id.iv_rank_view)
            userTagsVIew = findViewById<UserTagsVIew>(R.id.userTagsVIew)
            // Rank styling runs only when attributes are given, so a view built in code without
            // attributes keeps the layout's own sizes and badge.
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

        // rlUserHead wraps the avatar and its frame and is sized to the frame side, which is
        // larger than the avatar side, so the frame surrounds the head image.
        rlUserHead?.apply {
            // This return exits initRankView, so with no layout params the avatar size set below
            // is also skipped.
            val layoutParams = layoutParams ?: return
            layoutParams.width =
                getHearFrameIconWidth(rankNum)
            layoutParams.height =
                getHearFrameIconWidth(rankNum)
            this.layoutParams = layoutParams
        }

        // Width and height get the same value, giving a square head image inside the larger frame
        // container.
        avatarFrameView?.setHeadImage(getHearIconWidth(rankNum), getHearIconWidth(rankNum))
    }

    /**
     *
     * 设置用户的头像大小
     * @param rankNum Int
     * @return Int
     */
    fun getHearIconWidth(rankNum: Int): Int {
        return when (rankNum) {
            1 -> DisplayUtils.dp2px(60F)
            2 -> DisplayUtils.dp2px(42F)
            3 -> DisplayUtils.dp2px(42F)
            else -> {
                0
            }
        }
    }

    /**
     * 设置头像框的大小
     * @param rankNum Int
     * @return Int
     */
    fun getHearFrameIconWidth(rankNum: Int): Int {
        return when (rankNum) {
            1 -> DisplayUtils.dp2px(85F)
            2 -> DisplayUtils.dp2px(67F)
            3 -> DisplayUtils.dp2px(67F)
            else -> {
                0
            }
        }
    }

    /**
     * 设置主播的信息
     * @param rankingUserInfo RankBoardModel?
     */
    fun setRankingUserInfo(rankingUserInfo: RankBoardModel?) {
        if (rankingUserInfo != null) {
            this.rankingUserInfo = rankingUserInfo
            avatarFrameView?.setHeadImage(
                rankingUserInfo.originalHeadUrl, rankingUserInfo.thumbnailHeadUrl
            )
            // When a frame is present it is shown and also stored as the view's tag; otherwise any
            // frame left from an earlier call is cleared.
            if (rankingUserInfo.avatar_frame != null) {
                avatarFrameView?.setHeadFrame(rankingUserInfo.avatar_frame)
                avatarFrameView?.tag = rankingUserInfo.avatar_frame
            } else {
                avatarFrameView?.clearFrame()
            }

            tvUserName?.text = rankingUserInfo.name

            // Tags are bound with the model, its VIP info, whether UserInfoManager reports the uid
            // as the current user, and a fixed source label.
            userTagsVIew?.bindDataToViewLength3(rankingUserInfo,rankingUserInfo.vip_info,
                UserInfoManager.getInstance()!!.isMySelf(rankingUserInfo.uid),"排行榜")

            rankingUserInfo.setNickNameColor(tvUserName)

            tvPriceTotal?.text = rankingUserInfo.received_diamond
            priceTotalLayout?.visibility = VISIBLE
            tvUserName?.paint?.isFakeBoldText =
                rankNum == 1

        } else {
            // A null entry shows a placeholder slot: the frame is cleared, the default avatar is
            // shown, the name becomes a dash in the no-VIP colour, and the price row and tags are
            // hidden.
            this.rankingUserInfo = null
            avatarFrameView?.clearFrame()
            avatarFrameView?.setDefaultHead(R.mipmap.ic_default_avatar)
            tvUserName?.text = "-"
            tvUserName?.setTextColor(ResourcesUtils.getColor(R.color.no_vip_color))
            priceTotalLayout?.visibility = GONE
            userTagsVIew?.visibility = GONE
        }
    }


    override fun onClick(view: View) {
        // Does nothing for an empty slot or for a rapid repeat tap.
        if (rankingUserInfo == null || ButtonUtils.isFastDoubleClick()) return
        // The profile is opened by the model's id, not its uid, with the same source label that
        // the tags use.
        UserInfoNav.navToUserInfoPage(mContext,rankingUserInfo?.id ,"排行榜")
    }
}
