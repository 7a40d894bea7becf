/*
 * Shows one of the top three hall leaderboard entries. The constructors inflate the layout and
 * look up the child views. When XML attributes are present, the rankNum attribute (default 1)
 * picks the medal drawable, the crown visibility and the avatar sizes. setRankingUserInfo then
 * fills in the avatar, frame, name, tags and diamond total, or shows a placeholder when given
 * null. Avatar taps open the user's profile only while an entry is set. Sizing runs only when
 * attrs is non-null, so a view built purely in code keeps rankNum 1 and the layout's own sizes.
 */
package com.fenrivel.android.avatalk.mvvm.rank.ui.view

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

/**
 * @property mContext Context?
 * @property avatarFrameView AvatarFrameView?
 * @property rlUserHead View?
 * @property topVipImage ImageView?
 * @property rankNum Int
 * @property ivRankView ImageView?
 * @property tvUserName TextView?
 * @property tvPriceTotal TextView?
 * @property userTagsVIew UserTagsVIew?
 * @property priceTotalLayout View?
 * @property rankingUserInfo RankBoardModel?
 * @method initViews
 * @method initRankView
 * @method setRankingUserInfo
 * @method onClick
 */
class HallRankPersonalTopView : RelativeLayout, View.OnClickListener {

    /**
     * Kept so onClick can use it for navigation.
     */
    private var mContext: Context? = null
    private var avatarFrameView: AvatarFrameView? = null
    private var topVipImage: ImageView? = null
    private var rlUserHead: View? = null
    private var tvUserName: TextView? = null
    private var userTagsVIew: UserTagsVIew? = null
    private var priceTotalLayout: View? = null
    private var tvPriceTotal: TextView? = null
    private var rankingUserInfo: RankBoardModel? = null
    private var ivRankView: ImageView? = null
    /**
     * Only the rankNum XML attribute changes this, so the rank is fixed once the view is inflated.
     */
    private var rankNum = 1

    constructor(context: Context) : super(context) {
        initViews(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initViews(context, attrs, defStyle)
    }

    /**
     * Every constructor passes a non-null Context, so the let block always runs.
     */
    private fun initViews(context: Context?, attrs: AttributeSet?, defStyle: Int) {
        context?.let {
            mContext = context
            inflate(mContext, R.layout.view_hall_rank_personal_top_item, this)

            avatarFrameView = findViewById(R.id.iv_user_head)
            avatarFrameView?.setOnClickListener(this)
            topVipImage = findViewById(R.id.top_vip_icon)
            rlUserHead = findViewById(R.id.rl_user_head)
            tvUserName = findViewById(R.id.tv_user_name)

            userTagsVIew = findViewById(R.id.userTagsVIew)
            priceTotalLayout = findViewById(R.id.price_total_layout)
            tvPriceTotal = findViewById(R.id.tv_price_total)

            ivRankView = findViewById(R.id.iv_rank_view)

            attrs?.let {
                val ta = context.obtainStyledAttributes(
                    it,
                    R.styleable.RankingUserView, defStyle, 0
                )
                // Values other than 1, 2 or 3 are accepted; they leave the drawable and crown
                // unchanged and size the head container to 0.
                rankNum = ta.getInteger(R.styleable.RankingUserView_rankNum, 1)
                ta.recycle()
                initRankView()
            }
        }
    }

    /**
     * The when yields Unit for ranks 1 to 3 and null otherwise, and the also block runs either
     * way, so sizing is applied for every rank.
     */
    private fun initRankView(): Unit? {
        return when (rankNum) {
            1 -> {
                topVipImage?.visibility = View.VISIBLE
                ivRankView?.setImageResource(R.drawable.hall_rank_top_01)
            }
            2 -> {
                topVipImage?.visibility = View.GONE
                ivRankView?.setImageResource(R.drawable.hall_rank_top_02)
            }
            3 -> {
                topVipImage?.visibility = View.GONE
                ivRankView?.setImageResource(R.drawable.hall_rank_top_03)
            }
            else -> null
        }.also {
            // Rank 1 gets an 85dp container with a 60dp head; ranks 2 and 3 get a 67dp container
            // with a 42dp head.
            rlUserHead?.layoutParams?.let { layoutParams ->
                layoutParams.width = getHearFrameIconWidth(rankNum)
                layoutParams.height = getHearFrameIconWidth(rankNum)
                // Assigning layoutParams again requests a new layout, so the changed size takes
                // effect.
                rlUserHead?.layoutParams = layoutParams
            }
            avatarFrameView?.setHeadImage(getHearIconWidth(rankNum), getHearIconWidth(rankNum))
        }

    }

    /**
     * Converts dp to pixels through DisplayUtils and returns 0 for any rank outside 1 to 3.
     */
    fun getHearIconWidth(rankNum: Int): Int {
        return when (rankNum) {
            1 -> DisplayUtils.dp2px(60f)
            2 -> DisplayUtils.dp2px(42f)
            3 -> DisplayUtils.dp2px(42f)
            else -> 0
        }
    }

    /**
     * For each rank from 1 to 3, the frame container is 25dp larger than the head returned by
     * getHearIconWidth.
     */
    fun getHearFrameIconWidth(rankNum: Int): Int {
        return when (rankNum) {
            1 -> DisplayUtils.dp2px(85f)
            2 -> DisplayUtils.dp2px(67f)
            3 -> DisplayUtils.dp2px(67f)
            else -> 0
        }
    }


    /**
     * Null shows a placeholder: default avatar, "-" as the name, and hidden tags and total. It
     * also clears rankingUserInfo, which turns onClick into a no-op.
     */
    fun setRankingUserInfo(rankingUserInfo: RankBoardModel?) {
        if (rankingUserInfo != null) {
            this.rankingUserInfo = rankingUserInfo
            avatarFrameView?.let {
                it.setHeadImage(
                    rankingUserInfo.originalHeadUrl,
                    rankingUserInfo.thumbnailHeadUrl
                )
                // Without a frame, any previous frame is cleared, so a view that is reused does
                // not keep an old frame.
                if (rankingUserInfo.avatar_frame != null) {
                    it.setHeadFrame(rankingUserInfo.avatar_frame)
                    it.tag = rankingUserInfo.avatar_frame
                } else {
                    it.clearFrame()
                }
            }
            tvUserName?.text = rankingUserInfo.name

            // The isMySelf flag is worked out from the entry's uid rather than its id.
            userTagsVIew?.bindDataToViewLength3(
                rankingUserInfo,
                rankingUserInfo.vip_info,
                UserInfoManager.getInstance().isMySelf(rankingUserInfo.uid),
                "排行榜"
            )

            // Runs on every non-null bind after the name text is set, replacing the gray the null
            // branch may have applied.
            rankingUserInfo.setNickNameColor(tvUserName)

            tvPriceTotal?.text = rankingUserInfo.received_diamond
            // Must be made visible here because the null branch hides it.
            priceTotalLayout?.visibility = View.VISIBLE
            // Only rank 1 shows the name in fake bold; other ranks reset it to normal.
            tvUserName?.paint?.isFakeBoldText = rankNum == 1
        } else {
            this.rankingUserInfo = null
            avatarFrameView?.clearFrame()
            avatarFrameView?.setDefaultHead(R.mipmap.ic_default_avatar)
            tvUserName?.text = "-"
            tvUserName?.setTextColor(ResourcesUtils.getColor(R.color.no_vip_color))
            userTagsVIew?.visibility = View.GONE
            priceTotalLayout?.visibility = View.GONE
        }
    }

    override fun onClick(view: View) {
        // isFastDoubleClick drops rapid repeat taps, and the profile is opened with the entry's id
        // and the "排行榜" source label.
        if (rankingUserInfo != null && !ButtonUtils.isFastDoubleClick()) {
            UserInfoNav.navToUserInfoPage(mContext, rankingUserInfo?.id, "排行榜")
        }
    }
}
