/*
 * Row with three tappable labels for gifts received, gifts sent and a gift event, each forwarding
 * clicks to its own optional callback. The views are looked up and their click handlers attached
 * once in init. bindData then fills the received label with ranking data and the sent label with
 * an online count from a billboard model.
 */
package com.fenrivel.android.avatalk.mvvm.home.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.model.home.HomeBannerNoticeNewModel
import com.fenrivel.android.avatalk.view.GameCenterLabelView
import com.fenrivel.android.avatalk.view.GiftsBankLabelView

class HomeGiftSendReceiveViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var onGiftReceiveClickListener: (() -> Unit)? = null
    var onGiftSendClickListener: (() -> Unit)? = null
    var onGiftEventClickListener: (() -> Unit)? = null

    var giftReceived: GiftsBankLabelView? = null
    var giftSend: GameCenterLabelView? = null
    var giftEvent: View? = null

    init {
        giftReceived = itemView.findViewById(R.id.giftReceived)
        giftSend = itemView.findViewById(R.id.giftSend)
        giftEvent = itemView.findViewById(R.id.gift_event)

        // Attaches the handlers once per holder, so rebinding never stacks listeners.
        initEvent()
    }

    private fun initEvent() {
        // Each handler reads its callback when tapped, so callbacks assigned after construction
        // still fire, and a null callback makes the tap do nothing.
        giftReceived?.setOnClickListener { onGiftReceiveClickListener?.invoke() }
        giftSend?.setOnClickListener { onGiftSendClickListener?.invoke() }
        giftEvent?.setOnClickListener { onGiftEventClickListener?.invoke() }
    }

    fun bindData(data: HomeBannerNoticeNewModel.BillBoardModel) {
        // Null entries are dropped before the icons are shown; a null list stays null.
        giftReceived?.userIcons(data.user_rank_list?.filterNotNull())
        giftReceived?.userRanking(data.user_rank_index)
        giftReceived?.rankUpOrDown(data.user_rank_relative)

        // The sent label shows the game_online value from the same model.
        giftSend?.userOnline(data.game_online)
    }


}
