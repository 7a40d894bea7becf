/*
 * Binds each team entry of a multi-type grid to one of four card views, filling the card from the
 * team's first user. View type 2 uses the small top or bottom cards, and any other type uses the
 * full-size cards, which also get a doll icon. The avatar comes from getAvatar. Border and
 * background colours come from helpers keyed by adapter position, which cycle through the resource
 * lists in PkResourceManager.
 */
package com.fenrivel.android.game_pk.widget.gridview.adapter

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.base.utils.UrlUtils
import com.fenrivel.android.game_common.pk.PkResourceManager
import com.fenrivel.android.game_pk.widget.BottomMatchingCardItemView
import com.fenrivel.android.game_pk.widget.TopMatchingCardItemView
import com.fenrivel.android.game_pk.widget.small.BottomMatchingCardSmallItemView
import com.fenrivel.android.game_pk.widget.small.TopMatchingCardSmallItemView
import com.fenrivel.android.model_library.model.pk.GameMatchingInfo

/**
 * 开黑组队-游戏中 以组队的方式展开匹配中用户列表的Adapter
 **/
internal class DisplayAsTeamGridAdapter :
    BaseDelegateMultiAdapter<GameMatchingInfo.Teams, BaseViewHolder>() {

    //分组用户匹配数最多的人数
    var maxItemLength = 0

    override fun convert(
        holder: BaseViewHolder,
        item: GameMatchingInfo.Teams,
    ) {
        val view = holder.itemView
        // Only the first team user is shown; a null or empty list gives a null user and level.
        val user = item?.team_users?.takeIf { it.isNotEmpty() }?.first()?.user
        val userLevel = item?.team_users?.takeIf { it.isNotEmpty() }?.first()?.game_level
        // Type 2 selects the small cards and returns early, so the full-size branch below is
        // skipped.
        if (holder.itemViewType==2) {
            /*小尺寸*/
            if (view is TopMatchingCardSmallItemView) {
                val team = item?.team_users
                // A team with no users leaves the card untouched, including its showEmptyView
                // flag.
                if (team.isNullOrEmpty().not()) {
                    with(view) {
                        showEmptyView = false
                        nickName = user?.nickname
                        setAvatarFrame(getAvatar(user), user?.avatar_frame?.url,user?.avatar_frame?.type)
                        avatarBorderColor = bgColor(holder.layoutPosition)
                        bgColor = bgColor(holder.layoutPosition)
                        // Only the small card at the last position gets a size, taken from
                        // maxItemLength rather than the item count, so maxItemLength must be set
                        // before binding.
                        if (holder.layoutPosition == data.size - 1) {
                            size = maxItemLength
                        }
                        gameLevel = userLevel
                    }
                }
            } else if (view is BottomMatchingCardSmallItemView) {
                val team = item?.team_users
                if (team.isNullOrEmpty().not()) {
                    with(view) {
                        showEmptyView = false
                        nickName = user?.nickname
                        setAvatarFrame(getAvatar(user), user?.avatar_frame?.url,user?.avatar_frame?.type)
                        avatarBorderColor = bgColor(holder.layoutPosition)
                        bgColor = bgColor(holder.layoutPosition)
                        if (holder.layoutPosition == data.size - 1) {
                            size = maxItemLength
                        }
                        gameLevel = userLevel
                    }
                }
            }
            return
        }
        if (view is TopMatchingCardItemView) {
            val team = item?.team_users
            if (team.isNullOrEmpty().not()) {
                with(view) {
                    showEmptyView = false
                    nickName = user?.nickname
                    setAvatarFrame(getAvatar(user), user?.avatar_frame?.url,user?.avatar_frame?.type)
                    avatarBorderColor = bgColor(holder.layoutPosition)
                    bgColor = bgColor(holder.layoutPosition)
                    doll = dollIcon(holder.layoutPosition)
                    // Full-size cards receive the total number of teams, for example 3 when the
                    // adapter holds three entries.
                    size = data.size
                    gameLevel = userLevel
                }
            }
        } else if (view is BottomMatchingCardItemView) {
            val team = item?.team_users
            if (team.isNullOrEmpty().not()) {
                with(view) {
                    showEmptyView = false
                    nickName = user?.nickname
                    setAvatarFrame(getAvatar(user), user?.avatar_frame?.url,user?.avatar_frame?.type)
                    avatarBorderColor = bgColor(holder.layoutPosition)
                    bgColor = bgColor(holder.layoutPosition)
                    doll = dollIcon(holder.layoutPosition)
                    size = data.size
                    gameLevel = userLevel
                }
            }
        }
    }

    private fun getAvatar(user: GameMatchingInfo.Teams.TeamUser.User?): String? {
        // Falls back to a path built from uid and t when original_head_url is null or empty.
        return if (user?.original_head_url.isNullOrEmpty()) {
            UrlUtils.formatOssImgPath(
                user?.uid,
                user?.t
            )
        } else {
            user?.original_head_url
        }
    }

    // Positions cycle through the first 4 icons
    private fun dollIcon(position: Int): Int {
        // Position 5 gives 5 % 4 = 1, and positions 0 to 3 are used directly, so only the first
        // four icons are ever used.
        val index = if (position > 3) position % 4 else position
        // The !! throws if the list holds null at that index.
        return PkResourceManager.iconList[index]!!
    }

    // Positions cycle through the first 6 colors
    private fun bgColor(position: Int): Int {
        // Position 7 gives 7 % 6 = 1, so cards 1 and 7 share a colour, and the same value is used
        // for both border and background.
        val index = if (position > 5) position % 6 else position
        return PkResourceManager.colorResList[index]!!
    }
}
