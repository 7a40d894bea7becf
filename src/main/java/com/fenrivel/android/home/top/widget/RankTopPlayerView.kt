/*
 * Shows a three-slot podium of top players and a row with the current user's own rank, score or
 * level. setData fills the slots from viewList by index and puts placeholders in slots that have
 * no player. In each slot, and in the user's own row, it shows either a score or a game-level tag.
 * The view hides itself when the top list is null or empty. Every visibility is set on each call,
 * so repeated calls with different data leave no stale state.
 */
package com.fenrivel.android.home.top.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.compatColor
import com.fenrivel.android.avatalk.base.ext.isRtl
import com.fenrivel.android.avatalk.base.ext.toThousandDivide
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.game_common.router.RouterCenter
import com.fenrivel.android.home.R
import com.fenrivel.android.home.databinding.TopPlayersTypeRankTopthreeBinding
import com.fenrivel.android.model_library.model.rank.RankUserModel
import com.fenrivel.android.widget_library.AvatarFrameView
import com.fenrivel.android.widget_library.GameLevelTagView
import com.fenrivel.android.widget_library.drawable.ColorClipDrawable

class RankTopPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing true for attach makes the inflated layout a child of this FrameLayout.
     */
    private val viewBinding: TopPlayersTypeRankTopthreeBinding =
        TopPlayersTypeRankTopthreeBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true
        )

    /**
     * Slot order is gold, silver, bronze; setData relies on it to match list indexes and the frame
     * drawables.
     */
    private var viewList = arrayOf<ViewObj>(
        ViewObj(
            viewBinding.goldPlayerNameTv,
            viewBinding.scoreFrontIcon1,
            viewBinding.goldPlayerScoreTv,
            viewBinding.goldPlayerHeaderIv,
            viewBinding.gameLevelTag1
        ),
        ViewObj(
            viewBinding.sliverPlayerNameTv,
            viewBinding.scoreFrontIcon2,
            viewBinding.sliverPlayerScoreTv,
            viewBinding.sliverPlayerHeaderIv,
            viewBinding.gameLevelTag2
        ),
        ViewObj(
            viewBinding.bronzePlayerNameTv,
            viewBinding.scoreFrontIcon3,
            viewBinding.bronzePlayerScoreTv,
            viewBinding.bronzePlayerHeaderIv,
            viewBinding.gameLevelTag3
        )
    )

    fun setData(rankUserTop3: List<RankUserModel>?, myRankUserInfo: RankUserModel?) {
        if (rankUserTop3.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // With two players, the flags end as false, false, true, so the third slot shows "--",
        // score "0" and no avatar.
        val empty = arrayOf(true, true, true)
        rankUserTop3.forEachIndexed { index, rankUserModel ->
            empty[index] = false
        }
        var index = 0;
        viewList.forEach {
            val isEmpty = empty[index]
            it.nameTv.text = if (isEmpty) {
                "--"
            } else rankUserTop3[index].user?.nickname ?: ""
            it.scoreTv.text = if (isEmpty) {
                "0"
            } else rankUserTop3[index].score?.toThousandDivide()
            // The placeholder frame is picked by slot index: 0 first, 1 second, 2 third.
            it.headIv.setFrameLoadErrorPlaceIcon(arrayOf(R.drawable.rank_head_frame_first,R.drawable.rank_head_frame_second,R.drawable.rank_head_frame_third)[index])
            it.headIv.setUserInfo(rankUserTop3.getOrNull(index)?.user)
            // setUserInfo keeps the shown avatar for a null user, so an empty slot resets it.
            if (rankUserTop3.getOrNull(index)?.user == null) it.headIv.avatarUrl = ""
            // Copies index, because the lambda would otherwise capture the changing var and see 3
            // after the loop, so getOrNull would return null for every click.
            val cIndex = index
            it.headIv.clickWithTrigger {
                // A profile opens only when the slot's user has a non-null uid.
                rankUserTop3.getOrNull(cIndex)?.user?.uid?.let { it1 ->
                    RouterCenter.userInfoPage(context, it1)
                }
            }
            // When a level exists, the level tag replaces the score and its icon; otherwise the
            // score shows. Both branches set all three views because the slots are reused across
            // calls.
            rankUserTop3.getOrNull(index)?.game_level?.let { itLevel ->
                it.levelTag.visibility=View.VISIBLE
                it.scoreTv.visibility=View.GONE
                it.scoreTvIcon.visibility=View.GONE
                it.levelTag.setLevel(itLevel)
                // A tap on the level tag opens the game-level rules.
                it.levelTag.clickWithTrigger { RouterCenter.openGameLevelRules()}
            } ?: run {
                it.levelTag.visibility=View.GONE
                it.scoreTv.visibility=View.VISIBLE
                it.scoreTvIcon.visibility=View.VISIBLE
            }
            index++
        }

        if (myRankUserInfo != null) {
            viewBinding.mySelfHeaderIv.setUserInfo(myRankUserInfo.user)
            // A rank above 99 shows as "99+" (rank 150 gives "99+") and a null rank shows as 0.
            viewBinding.mySelfRankTv.text = ResourcesUtils.getStr(
                R.string.nummber_short,
                if ((myRankUserInfo.rank ?: 0) > 99) "99+" else (myRankUserInfo.rank ?: 0)
            )
            // Unlike the top three, this score is shown with plain toString and no thousands
            // formatting.
            viewBinding.mySelfScoreTv.text = (myRankUserInfo.score?.toString() ?: "0")
            // dp to px, rounded by adding 0.5
            val density = BaseApp.context.resources.displayMetrics.density
            // With density 2, the two radii work out to 12.5f (6 dp) and 8.5f (4 dp); toFloat
            // keeps the added 0.5.
            viewBinding.mySelfDataCl.background = ColorClipDrawable(
                context.compatColor(R.color.font_color_white_alpha_10),
                (6.0 * density + 0.5).toFloat(),
                (4.0 * density + 0.5).toFloat(),
                1f,
                intArrayOf(context.compatColor(R.color.font_color_white_alpha_20))
            )
            // The group moves 8 dp toward the end side: with density 2 that is 16.5f in LTR and
            // -15.5f in RTL.
            viewBinding.mySelfInfoGroup.translationX =
                ((if (context.isRtl()) -8.0 else 8.0) * density + 0.5).toFloat()

            myRankUserInfo.game_level?.let { itLevel ->
                viewBinding.mySelfRankTv.setTextSize(10f)
                viewBinding.mySelfScoreTv.visibility=View.GONE
                viewBinding.mineScoreFrontIcon.visibility=View.GONE
                viewBinding.mySelfLevelTag.visibility=View.VISIBLE
                viewBinding.mySelfLevelTag.setLevel(itLevel)
            } ?: run {
                viewBinding.mySelfRankTv.setTextSize(12f)
                viewBinding.mySelfScoreTv.visibility=View.VISIBLE
                viewBinding.mineScoreFrontIcon.visibility=View.VISIBLE
                viewBinding.mySelfLevelTag.visibility=View.GONE
            }
            // The listener is set either way; without a level the tag is hidden and can't be
            // tapped.
            viewBinding.mySelfLevelTag.clickWithTrigger { RouterCenter.openGameLevelRules()}


            viewBinding.mySelfInfoGroup.visibility = VISIBLE
        } else {
            // Without the user's own info, the whole self row is hidden.
            viewBinding.mySelfInfoGroup.visibility = GONE
        }
    }

    /**
     * Groups the views of one podium slot so that setData can fill each slot the same way.
     */
    private class ViewObj(
        val nameTv: TextView,
        val scoreTvIcon: ImageView,
        val scoreTv: TextView,
        val headIv: AvatarFrameView,
        val levelTag:GameLevelTagView
    )
}
