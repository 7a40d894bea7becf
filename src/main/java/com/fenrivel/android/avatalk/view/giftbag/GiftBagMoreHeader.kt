/*
 * Shows the people on the mic seats as a horizontal row of avatars and lets the user pick who
 * should receive a gift, either one person or many. The host passes members to bindData, which
 * copies the references into chatRoomMembers and builds a new adapter over that list. Selection is
 * kept only as isCheck flags on the member objects themselves, so the caller's objects change too.
 * Item taps, the textSelect toggle and the singleMode setter all change those flags and then
 * refresh the adapter, and getCheckUserIds reads them back. Callbacks must be set before bindData
 * is called with an empty list, or they are never invoked.
 */
package com.fenrivel.android.avatalk.view.giftbag

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.model.party.ChatRoomMember
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import com.fenrivel.android.avatalk.utils.UserViewHelper

/**
 * 麦位成员的头像
 */
class GiftBagMoreHeader : RelativeLayout {
    /**
     * Holds the same member objects the caller passed in, so their isCheck flags are shared. The
     * adapter is given this list as its data.
     */
    private val chatRoomMembers = ArrayList<ChatRoomMember?>()
    private var membersAdapter: BaseQuickAdapter<ChatRoomMember?, BaseViewHolder>? = null
    var selectUserRecycler: RecyclerView? = null
    var textSelect: TextView? = null

    /**是否全选*/
    private var allSelected = false
    /**
     * Switching to single mode leaves only the first member checked and hides the select-all
     * toggle. Switching back checks every member and marks the toggle as all-selected.
     */
    var singleMode: Boolean = false //单选
        set(value) {
            field = value
            if (value) {
                chatRoomMembers.forEach { member ->
                    member?.isCheck = false
                }
                chatRoomMembers.getOrNull(0)?.isCheck = true
                textSelect?.visibility = View.GONE
            } else {
                chatRoomMembers.forEach { member ->
                    member?.isCheck = true
                }
                textSelect?.visibility = View.VISIBLE
                allSelected = true
                // Only the toggle's colours are refreshed here; the row itself is refreshed by the
                // notify call below.
                updateAllSelectStatus()
            }
            membersAdapter?.notifyDataSetChanged()
        }
    /**
     * Set to true when the last bind had no members, and to false when it had at least one.
     */
    var isNotOneOnMic: Boolean = false
    //展示礼物页面隐藏点击数
    var onGiftViewHideNumSelectBar: (() -> Unit)? = null
    //设置按钮背景
    var onGiftViewSendBtnBackgroundResource: ((Int) -> Unit)? = null
    var onGiftViewSendBtnText: ((Int) -> Unit)? = null
    //单选模式下，点击后是否没有选中的麦位
    var singModelSelectedEmpty = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * initView must run first, because initEvent attaches its listener to textSelect, which is
     * null until the layout is inflated.
     */
    init {
        initView(context)
        initEvent()
    }

    private fun initEvent() {
        // Inverts the select-all state and applies it to every member. With an empty list the tap
        // does nothing.
        textSelect?.setOnClickListener {
            if (chatRoomMembers.isNotEmpty()) {
                allSelected = !allSelected
                initMemberCheckStatus()
                updateAllSelectStatus()
                membersAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun initView(context: Context) {
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.widget_more_gift_bag_header, this, true)
        selectUserRecycler = contentView.findViewById(R.id.select_user_recycler)
        textSelect = contentView.findViewById(R.id.textSelect)
    }

    private fun initMemberCheckStatus() {
        chatRoomMembers.run {
            if (isNotEmpty()) {
                forEach { member ->
                    member?.isCheck = allSelected
                }
            }
        }
    }

    /**
     * 绑定麦成员
     */
    fun bindData(chatRoomMembers: List<ChatRoomMember>) {
        // Cleared before copying, so a bind with an empty list leaves no stale members.
        this.chatRoomMembers.clear()
        if (chatRoomMembers.isNotEmpty()) {
            this.chatRoomMembers.addAll(chatRoomMembers)
            // In single mode every host is checked. If there is no host, only the first member is
            // checked. In multi mode the incoming isCheck flags are kept as they are.
            if (singleMode) {
                chatRoomMembers.forEach { member ->
                    member.isCheck = member.isHost
                }
                val sweatMember = chatRoomMembers.firstOrNull { member ->
                    member.isHost
                }
                if (sweatMember != null) {
                    sweatMember.isCheck = true
                } else {
                    chatRoomMembers[0].isCheck = true
                }
            }
        }
        initSelectMemberList()
    }

    /**
     * 获取选中成员的id
     */
    fun getCheckUserIds(): List<String> {
        // Keeps list order. A checked member whose uid is null is dropped, so the result can be
        // shorter than the number of ticks shown.
        return chatRoomMembers.filter {
            it?.isCheck == true
        }.mapNotNull {
            it?.uid
        }
    }

    private fun initSelectMemberList() {
        if (chatRoomMembers.isNotEmpty()) {
            // A new layout manager and a new adapter are created on every non-empty bind.
            val manger = LinearLayoutManager(context)
            manger.orientation = LinearLayoutManager.HORIZONTAL
            selectUserRecycler?.layoutManager = manger
            val roomMemberSelectAdapter = object :
                BaseQuickAdapter<ChatRoomMember?, BaseViewHolder>(R.layout.item_chat_room_member_select) {
                override fun convert(baseViewHolder: BaseViewHolder, item: ChatRoomMember?) {
                    if (item == null) {
                        return
                    }

                    val roomMemberIcon = baseViewHolder.getView<ImageView>(R.id.room_member_icon)
                    UserViewHelper.setUserIcon(
                        roomMemberIcon,
                        item.userinfo.thumbnailHeadUrl,
                        item.userinfo.isMan()
                    )
                    val isCheckView = baseViewHolder.getView<View>(R.id.tv_check)
                    if (item.isCheck) {
                        isCheckView.visibility = View.VISIBLE
                    } else {
                        isCheckView.visibility = View.GONE
                    }
                    val memberSignView = baseViewHolder.getView<TextView>(R.id.room_member_sign)
                    // The badge priority is host icon, then boss icon, then the seat number on a
                    // blue background for men and a red one otherwise. Seat 0 hides the badge.
                    if (item.isHost) {
                        memberSignView.visibility = View.VISIBLE
                        memberSignView.setBackgroundResource(R.drawable.bg_oval_primary_background)
                        memberSignView.setText(R.string.iconf_home)
                    } else if (item.isBoss) {
                        memberSignView.visibility = View.VISIBLE
                        memberSignView.setBackgroundResource(R.drawable.bg_oval_boss_seat_background)
                        memberSignView.setText(R.string.iconf_boss)
                    } else if (item.userinfo.isMan()) {
                        if (item.mic_position == 0) {
                            memberSignView.visibility = View.GONE
                        } else {
                            memberSignView.visibility = View.VISIBLE
                            memberSignView.setBackgroundResource(R.drawable.bg_oval_blue_background)
                            memberSignView.text = item.mic_position.toString()
                        }
                    } else {
                        if (item.mic_position == 0) {
                            memberSignView.visibility = View.GONE
                        } else {
                            memberSignView.visibility = View.VISIBLE
                            memberSignView.setBackgroundResource(R.drawable.bg_oval_red_background)
                            memberSignView.text = item.mic_position.toString()
                        }
                    }
                }
            }
            membersAdapter = roomMemberSelectAdapter
            membersAdapter?.setOnItemClickListener { adapter, view, i ->
                i.takeIf { i in 0 until this.chatRoomMembers.size }?.let {
                    if (singleMode) {
                        // Remembers the old state, clears every member and then inverts only the
                        // tapped one. For example, if member 2 is checked and is tapped again,
                        // tempState is true, so member 2 ends up unchecked and
                        // singModelSelectedEmpty becomes true.
                        val tempState = chatRoomMembers[i]?.isCheck
                        chatRoomMembers.forEach { member ->
                            member?.isCheck = false
                        }
                        if (tempState != null) {
                            chatRoomMembers[i]?.isCheck = !tempState
                            singModelSelectedEmpty = tempState
                        }
                    } else {
                        // In multi mode only the tapped member toggles; the others are untouched.
                        chatRoomMembers[i]?.let {
                            it.isCheck = !it.isCheck
                        }
                    }
                    membersAdapter?.notifyDataSetChanged()
                    // Runs after each tap so the select-all toggle stops looking active once any
                    // member is unchecked.
                    checkMemberSelectStatus()
                }
            }

            selectUserRecycler?.adapter = membersAdapter
            roomMemberSelectAdapter.setNewInstance(chatRoomMembers)
            isNotOneOnMic = false
        } else {
            // With no members the previous adapter, if there is one, still holds this now-empty
            // list, so notifying it clears the row. The send button is then switched to share
            // through the callbacks.
            isNotOneOnMic = true
            membersAdapter?.notifyDataSetChanged()
            textSelect?.visibility = View.GONE
            textSelect?.setText(R.string.gift)
            onGiftViewHideNumSelectBar?.invoke()
            onGiftViewSendBtnBackgroundResource?.invoke(R.drawable.bg_btn_confirm_selector)
            onGiftViewSendBtnText?.invoke(R.string.share)
        }
    }

    /**
     * 检测选中状态
     */
    private fun checkMemberSelectStatus() {
        // allSelected is only cleared here, never set. A null entry counts as unchecked.
        chatRoomMembers.takeIf {
            it.any { member ->
                member == null || !member.isCheck
            }
        }?.let {
            allSelected = false
        }

        updateAllSelectStatus()
    }

    /**
     * Only restyles textSelect; it does not change any member's isCheck flag.
     */
    private fun updateAllSelectStatus() {
        if (allSelected) {
            textSelect?.setTextColor(ResourcesUtils.getColor(R.color.white))
            textSelect?.setBackgroundResource(R.drawable.bg_round_main_color_border)
        } else {
            textSelect?.setTextColor(ResourcesUtils.getColor(R.color.black))
            textSelect?.setBackgroundResource(R.drawable.bg_round_gray_border)
        }
    }
}
