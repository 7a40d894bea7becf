/*
 * Binds team-member entries to matching card views, using small card views when the holder's view
 * type is 2 and full-size cards otherwise. Every branch fills the same user fields: empty
 * placeholder, nickname, avatar with frame, colors and game level. Only full-size cards get a doll
 * icon. The shared topCountMarker couples the branches: top cards raise it as they bind, and
 * bottom cards offset their doll index by it. So the doll a bottom card shows depends on which top
 * cards were bound before it.
 */
package com.fenrivel.android.game_pk.widget.gridview.adapter

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.base.utils.UrlUtils
import com.fenrivel.android.game_common.pk.PkResourceManager
import com.fenrivel.android.game_pk.R
import com.fenrivel.android.game_pk.widget.BottomMatchingCardItemView
import com.fenrivel.android.game_pk.widget.TopMatchingCardItemView
import com.fenrivel.android.game_pk.widget.small.BottomMatchingCardSmallItemView
import com.fenrivel.android.game_pk.widget.small.TopMatchingCardSmallItemView
import com.fenrivel.android.model_library.model.pk.GameMatchingInfo

class DisplayAsUserGridAdapter :
    BaseDelegateMultiAdapter<GameMatchingInfo.Teams.TeamUser, BaseViewHolder>() {

    /**
     * Applied only to the last small card in the list, and it stays 0 until assigned from outside.
     */
    var maxItemLength: Int = 0
    /**
     * Holds one past the highest top card position bound so far. Nothing in this adapter resets
     * it, so it carries over across later list replacements.
     */
    var topCountMarker = 0

    override fun convert(holder: BaseViewHolder, item: GameMatchingInfo.Teams.TeamUser) {
        // Inside each view-type branch, the item view's class picks the card kind, and an item
        // view matching neither class is left unbound.
        if (holder.itemViewType == 2) {
            when (val itemView = holder.itemView) {
                is BottomMatchingCardSmallItemView -> {
                    // A null or empty uid marks an unfilled slot, so the card shows its
                    // placeholder instead of a member.
                    itemView.showEmptyView = item?.user?.uid.isNullOrEmpty()
                    itemView.nickName = item?.user?.nickname
                    itemView.setAvatarFrame(
                        avatarUrl(item?.user),
                        item?.user?.avatar_frame?.url,
                        item?.user?.avatar_frame?.type
                    )

                    itemView.avatarBorderColor = bottomBackGroundColor(holder.layoutPosition)
                    itemView.bgColor = bottomBackGroundColor(holder.layoutPosition)

                    // Only the final small card receives maxItemLength, and earlier small cards
                    // keep whatever size they already had.
                    if (holder.layoutPosition == data.size - 1) {
                        itemView.size = maxItemLength
                    }
                    itemView.gameLevel = item?.game_level
                }

                is TopMatchingCardSmallItemView -> {
                    itemView.showEmptyView = item?.user?.uid.isNullOrEmpty()
                    itemView.nickName = item?.user?.nickname
                    itemView.setAvatarFrame(
                        avatarUrl(item?.user),
                        item?.user?.avatar_frame?.url,
                        item?.user?.avatar_frame?.type
                    )

                    itemView.avatarBorderColor = topBackGroundColor(holder.layoutPosition)
                    itemView.bgColor = topBackGroundColor(holder.layoutPosition)

                    if (holder.layoutPosition == data.size - 1) {
                        itemView.size = maxItemLength
                    }
                    itemView.gameLevel = item?.game_level
                }
            }
        } else {
            when (val itemView = holder.itemView) {
                is BottomMatchingCardItemView -> {
                    itemView.showEmptyView = item?.user?.uid.isNullOrEmpty()
                    itemView.nickName = item?.user?.nickname
                    itemView.setAvatarFrame(
                        avatarUrl(item?.user),
                        item?.user?.avatar_frame?.url,
                        item?.user?.avatar_frame?.type
                    )

                    itemView.avatarBorderColor = bottomBackGroundColor(holder.layoutPosition)
                    itemView.bgColor = bottomBackGroundColor(holder.layoutPosition)
                    // Bottom dolls continue after the ones already handed to top cards
                    itemView.doll = dollIcon(holder.layoutPosition + topCountMarker + 1)
                    // Full-size cards get the total entry count rather than maxItemLength.
                    itemView.size = data.size
                    itemView.gameLevel = item?.game_level
                }

                is TopMatchingCardItemView -> {
                    // This tracks the highest top card position bound so far, so rebinds do not
                    // grow it. The bottom doll index above is offset by it.
                    topCountMarker = maxOf(topCountMarker, holder.layoutPosition + 1)

                    itemView.showEmptyView = item?.user?.uid.isNullOrEmpty()
                    itemView.nickName = item?.user?.nickname
                    itemView.setAvatarFrame(
                        avatarUrl(item?.user),
                        item?.user?.avatar_frame?.url,
                        item?.user?.avatar_frame?.type
                    )

                    itemView.avatarBorderColor = topBackGroundColor(holder.layoutPosition)
                    itemView.bgColor = topBackGroundColor(holder.layoutPosition)
                    // Top dolls use the position directly, so position 0 shows iconList[0] and
                    // position 5 shows iconList[1].
                    itemView.doll = dollIcon(holder.layoutPosition)
                    itemView.size = data.size
                    itemView.gameLevel = item?.game_level
                }
            }
        }
    }

    /**
     * Prefers original_head_url when it is non-empty. Otherwise it builds a path from uid and t,
     * which also happens when the user itself is null.
     */
    private fun avatarUrl(user: GameMatchingInfo.Teams.TeamUser.User?): String? {
        return if (user?.original_head_url.isNullOrEmpty()) {
            UrlUtils.formatOssImgPath(user?.uid, user?.t)
        } else {
            user?.original_head_url
        }
    }

    /**
     * Positions 0 to 3 map to themselves and larger ones wrap modulo 4, so iconList needs at least
     * four entries. For example, with top cards bound at positions 0 and 1, topCountMarker is 2,
     * and a bottom card at position 3 asks for 3+2+1=6, which becomes index 2.
     */
    private fun dollIcon(position: Int): Int {
        val index =
            if (position > 3) {
                position % 4
            } else {
                position
            }
        return PkResourceManager.iconList[index]
    }

    /**
     * Top cards share one color resource for border and background at every position.
     */
    private fun topBackGroundColor(position: Int): Int = R.color.game_match_color1

    private fun bottomBackGroundColor(position: Int): Int = R.color.game_match_color2

}
