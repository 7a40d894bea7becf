/*
 * Binds each section of the home hot feed into one of four row layouts, chosen by item view type:
 * list, cover, grid and recently played. A full bind fills titles, counts, game lists, click
 * handlers and the optional background. A bind with payloads only updates the mute state of video
 * cover rows. The adapter keeps two shared fields: a background URL used by every row that shows
 * the background, and a mute flag. The player callback on video cover rows writes that flag and
 * pushes it back to all rows as a payload.
 */
package com.fenrivel.android.home.hot.ui.adapter

import android.widget.ImageView

import androidx.constraintlayout.widget.Group

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.game_common.matching.GamePkViewModel
import com.fenrivel.android.game_common.router.RouterCenter
import com.fenrivel.android.home.R
import com.fenrivel.android.home.databinding.AdapterItemHotRecentlyStyleBinding
import com.fenrivel.android.home.databinding.ViewHotItemStyle1Binding
import com.fenrivel.android.home.databinding.ViewHotItemStyle2Binding
import com.fenrivel.android.home.databinding.ViewHotItemStyle3Binding
import com.fenrivel.android.model_library.model.home.Content
import com.fenrivel.android.model_library.model.thinkdata.GameEnterEventTd
import com.fenrivel.android.widget_library.setMIsVisible
import com.fenrivel.android.widget_library.player.IGamePlayerListener

class HomeHotAdapter(private val gamePkViewModel: GamePkViewModel) :
    BaseDelegateMultiAdapter<Content, BaseViewHolder>(null) {

    /**
     * Read only when a background row is bound, so rows already on screen keep their old image
     * until they are rebound; null or empty falls back to the placeholder drawable.
     */
    var bgUrlForListStyle: String? = null
    /**
     * Starts muted and is rewritten by the player callback; full binds pass it to setVideo so a
     * newly bound cover row starts in the current mute state.
     */
    var isMute = true

    /**
     * Routes plain binds through the payload overload with an empty list, which takes the
     * full-bind path of every view type.
     */
    override fun convert(holder: BaseViewHolder, item: Content) {
        convert(holder, item, emptyList())
    }

    override fun convert(holder: BaseViewHolder, item: Content, payloads: List<Any>) {
        // Layout position feeds showBg, which also looks at the view type of the previous row.
        val pos = holder.layoutPosition
        when (holder.itemViewType) {
            // list style
            3565950 -> {
                // The only payload this adapter sends is the mute flag, so list rows ignore every
                // partial bind and keep their content.
                if (payloads.isNotEmpty()) return
                val hotISListBinding = ViewHotItemStyle1Binding.bind(holder.itemView)
                val hotCoverStyleItemVIew = hotISListBinding.content
                bindBgUrl(pos, hotISListBinding.listStyleBg, hotISListBinding.groupBg)
                hotCoverStyleItemVIew.titleName = item.title
                hotCoverStyleItemVIew.moreText =
                    ResourcesUtils.getStr(R.string.all_games, item.total ?: 0)
                hotCoverStyleItemVIew.dataList = item.games?.toList()
                hotCoverStyleItemVIew.onItemCLickListener = {
                    gamePkViewModel.playGame(
                        it,
                        GameEnterEventTd("", "首页", it?.id, "畅玩游戏")
                    )
                }
                hotCoverStyleItemVIew.onClickMoreGame = {
                    RouterCenter.moreGame(item.pid, item.title)
                }
            }
            // cover style
            3565948 -> {
                // Cover rows show only the first game, so rows without games are skipped for both
                // full and payload binds.
                if (item.games.isNullOrEmpty()) {
                    return
                }
                val hotISCoverBinding = ViewHotItemStyle2Binding.bind(holder.itemView)
                val hotCoverStyleItemVIew = hotISCoverBinding.content
                val firstBG = item.games?.first()?.background?.first()
                // A Boolean payload is the mute flag from onMuteChange; it is applied only when
                // the first background is a video, then returns without rebinding anything else.
                if (payloads.isNotEmpty() && payloads[0] is Boolean) {
                    val type = firstBG?.type
                    if (type == "video") {
                        hotCoverStyleItemVIew.setMute(payloads[0] as Boolean)
                    }
                    return
                }
                bindBgUrl(pos, hotISCoverBinding.listStyleBg, hotISCoverBinding.groupBg)
                hotCoverStyleItemVIew.titleName = item.games?.first()?.name
                hotCoverStyleItemVIew.detail = item.games?.first()?.intro
                hotCoverStyleItemVIew.hot = item.games?.first()?.players_online
                hotCoverStyleItemVIew.icon = item.games?.first()?.icon
                hotCoverStyleItemVIew.onPlayClickListener(item.games?.first()?.id) {
                    gamePkViewModel.playGame(
                        item.games?.first(),
                        GameEnterEventTd(
                            "",
                            "首页",
                            item.games?.first()?.id,
                            "畅玩游戏"
                        )
                    )
                }
                hotCoverStyleItemVIew.setPlayState(item.games?.first())
                val url = firstBG?.url ?: ""
                // Only video backgrounds get the callback, so mute changes can come only from
                // video cover rows; image and other types clear the video and show the background
                // URL as a static cover.
                if (firstBG?.type == "video") {
                    hotCoverStyleItemVIew.setVideo(
                        firstBG.url ?: "",
                        firstBG.cover_url ?: "",
                        isMute,
                        callback
                    )
                } else if (firstBG?.type == "image") {
                    hotCoverStyleItemVIew.setVideo("", "", isMute)
                    hotCoverStyleItemVIew.cover = url
                } else {
                    hotCoverStyleItemVIew.setVideo("", "", isMute)
                    hotCoverStyleItemVIew.cover = url
                }
            }
            // grid style
            3565953 -> {
                // Like list rows, grid rows skip every payload bind.
                if (payloads.isNotEmpty()) return
                val hotISGridBinding = ViewHotItemStyle3Binding.bind(holder.itemView)
                val hotGridStyleItemVIew = hotISGridBinding.content
                bindBgUrl(pos, hotISGridBinding.listStyleBg, hotISGridBinding.groupBg)
                hotGridStyleItemVIew.titleName = item.title
                hotGridStyleItemVIew.moreText =
                    ResourcesUtils.getStr(R.string.all_games, item.total ?: 0)
                hotGridStyleItemVIew.dataList = item.games?.toList()
                hotGridStyleItemVIew.onItemClickListener = {
                    gamePkViewModel.playGame(
                        it,
                        GameEnterEventTd("", "首页", it?.id, "畅玩游戏")
                    )
                }
                hotGridStyleItemVIew.onClickMoreGame = {
                    RouterCenter.moreGame(item.pid, item.title)
                }
            }
            // recently played style
            110544436 -> {
                // Recently played rows also skip payload binds.
                if (payloads.isNotEmpty()) return
                val hotRSGridBinding =
                    AdapterItemHotRecentlyStyleBinding.bind(holder.itemView)
                hotRSGridBinding.hotRecentlyStyleItemVIew.setTitleName(item.title)
                hotRSGridBinding.hotRecentlyStyleItemVIew.setMoreCount(item.total)
                // Converting to a mutable set removes equal games while keeping their first-seen
                // order.
                hotRSGridBinding.hotRecentlyStyleItemVIew.setDataList(item.games?.toMutableSet())
                hotRSGridBinding.hotRecentlyStyleItemVIew.setOnItemClickListener {
                    // Unlike the other rows, this row passes a non-empty first argument to the
                    // enter event.
                    gamePkViewModel.playGame(
                        it,
                        GameEnterEventTd(
                            "最近在玩",
                            "首页",
                            it?.id,
                            "畅玩游戏"
                        )
                    )
                }
                hotRSGridBinding.hotRecentlyStyleItemVIew.setOnClickMoreGame {
                    RouterCenter.recentlyGame()
                }
            }
        }
    }

    /**
     * Rows are recycled, so the hidden branch clears the drawable as well as hiding the group;
     * without that a reused row could keep a previous background image.
     */
    private fun bindBgUrl(pos: Int, listStyleBg: ImageView, groupBg: Group) {
        val isItemVisible = showBg(pos)
        if (!isItemVisible) {
            listStyleBg.setImageDrawable(null)
            groupBg.setMIsVisible(false)
            return
        } else {
            groupBg.setMIsVisible(true)
            if (bgUrlForListStyle.isNullOrEmpty()) {
                GlideUtil.loadBigImage(
                    context,
                    R.drawable.game_hotitem_placehold_style1_bg,
                    imageView = listStyleBg
                )
            } else {
                GlideUtil.loadBigImage(
                    context,
                    bgUrlForListStyle,
                    placeIcon = R.drawable.game_hotitem_placehold_style1_bg,
                    imageView = listStyleBg
                )
            }
        }
    }

    /**
     * 判断当前项位置是否需要显示背景占位
     */
    private fun showBg(pos: Int): Boolean {
        // Since && binds tighter than ||, the pos > 0 check guards the pos - 1 lookup. For
        // example, with a recently played row at 0 and a list row at 1, both show the background,
        // while a row at 2 does not.
        return pos == 0 || pos > 0 && getItemViewType(pos - 1) == 110544436
    }

    /**
     * One listener instance is shared by every video cover row, so a mute change from any player
     * becomes the adapter-wide state.
     */
    private val callback = object : IGamePlayerListener {

        override fun onMuteChange(isMute: Boolean) {
            this@HomeHotAdapter.isMute = isMute
            // Sends the new flag to every row as a payload. Non-cover rows return at once, and
            // cover rows with a video call setMute; unmuting one player therefore sends false and
            // unmutes all visible video rows.
            notifyItemRangeChanged(0, itemCount, isMute)
        }

        // Playing, error and completion events are received but change nothing in the adapter.
        override fun onPlaying(isPlaying: Boolean) {
        }

        override fun onError(error: String) {
        }

        override fun onComplete() {
        }
    }


}
