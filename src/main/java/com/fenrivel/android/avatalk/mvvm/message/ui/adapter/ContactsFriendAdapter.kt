package com.fenrivel.android.avatalk.mvvm.message.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.ItemMayKnowFriedBinding
import com.fenrivel.android.avatalk.databinding.ItemMayKnowFriedMoreBinding
import com.fenrivel.android.avatalk.databinding.ItemMayKnowFriedSplitBinding
import com.fenrivel.android.avatalk.manager.HallLiveStatusCachedManager
import com.fenrivel.android.avatalk.mvvm.message.model.Contacts

/**
 * 会话列表顶部“你可能认识的人”横向卡片：好友（打招呼/发消息）与通讯录推荐的人（加好友），二者之间以
 * "split" 分隔，末尾一张“更多”卡片进入好友列表或通讯录。
 */
class ContactsFriendAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mData = ArrayList<Any?>()
    private var onAddFriendClick: ((Int, Contacts?) -> Unit)? = null
    private var onSayHiClick: ((Int, Contacts?) -> Unit)? = null
    private var onMessageClick: ((Int, Contacts?) -> Unit)? = null
    private var onAvatarClick: ((hallId: String?, uid: String?) -> Unit)? = null
    private var goContactsClick: (() -> Unit)? = null
    private var goFriendClick: (() -> Unit)? = null

    fun setOnAddFriendClick(listener: (Int, Contacts?) -> Unit) {
        onAddFriendClick = listener
    }

    fun setOnSayHiClick(listener: (Int, Contacts?) -> Unit) {
        onSayHiClick = listener
    }

    fun setOnMessageClick(listener: (Int, Contacts?) -> Unit) {
        onMessageClick = listener
    }

    fun setOnAvatarClick(listener: (String?, String?) -> Unit) {
        onAvatarClick = listener
    }

    fun setGoContactsClick(listener: () -> Unit) {
        goContactsClick = listener
    }

    fun setGoFriendClick(listener: () -> Unit) {
        goFriendClick = listener
    }

    /** 好友、"split"、通讯录推荐的人；非空时末尾加一张“更多”卡片 */
    fun setData(list: List<Any?>) {
        mData.clear()
        mData.addAll(list)
        notifyDataSetChanged()
    }

    fun removeAt(index: Int) {
        if (index !in mData.indices) return
        mData.removeAt(index)
        notifyItemRemoved(index)
        if (mData.none { it is Contacts }) {
            mData.clear()
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = if (mData.isEmpty()) 0 else mData.size + 1

    override fun getItemViewType(position: Int): Int = when {
        position == mData.size -> TYPE_MORE
        mData[position] is Contacts -> TYPE_CONTACTS
        else -> TYPE_SPLIT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_CONTACTS -> ContactsViewHolder(ItemMayKnowFriedBinding.inflate(inflater, parent, false))
            TYPE_MORE -> MoreViewHolder(ItemMayKnowFriedMoreBinding.inflate(inflater, parent, false))
            else -> object : RecyclerView.ViewHolder(ItemMayKnowFriedSplitBinding.inflate(inflater, parent, false).root) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ContactsViewHolder -> holder.bind(mData[position] as Contacts)
            is MoreViewHolder -> holder.bind()
        }
    }

    inner class ContactsViewHolder(val binding: ItemMayKnowFriedBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.ivAvatar.clickWithTrigger {
                val item = mData.getOrNull(bindingAdapterPosition) as? Contacts
                onAvatarClick?.invoke(binding.headHallLiveSign.hallId, item?.uid)
            }
            binding.btnAdd.clickWithTrigger {
                val position = bindingAdapterPosition
                onAddFriendClick?.invoke(position, mData.getOrNull(position) as? Contacts)
            }
            binding.btnMessage.clickWithTrigger {
                val position = bindingAdapterPosition
                val item = mData.getOrNull(position) as? Contacts
                // 已有会话直接进入聊天，否则先打招呼
                if (item?.conversation != null) {
                    onMessageClick?.invoke(position, item)
                } else {
                    onSayHiClick?.invoke(position, item)
                }
            }
        }

        fun bind(contacts: Contacts) {
            binding.tvUserName.text = contacts.nickname ?: contacts.uid
            if (contacts.original_head_url.isNullOrBlank()) {
                binding.ivAvatar.setHeadImage(R.drawable.ic_contacts_head)
            } else {
                binding.ivAvatar.setHeadImage(contacts.original_head_url, false)
            }
            binding.headHallLiveSign.hallId = contacts.in_hall_id?.takeIf { it.isNotBlank() }
                ?: contacts.uid?.let { HallLiveStatusCachedManager.instance.getHallLiveStatusMap()?.get(it) }
            if (contacts.isFriend == true) {
                binding.tvFriend.visibility = View.VISIBLE
                binding.tvFriend.setText(R.string.friends)
                binding.btnAdd.visibility = View.GONE
                binding.btnMessage.visibility = View.VISIBLE
                binding.btnMessage.setText(
                    if (contacts.conversation != null) R.string.message else R.string.message_text_say_hi
                )
            } else {
                binding.tvFriend.visibility = View.GONE
                binding.btnMessage.visibility = View.GONE
                binding.btnAdd.visibility = View.VISIBLE
                // 0 未申请，1 已申请，2 已是好友
                when (contacts.status ?: Contacts.STATUS_DEFAULT) {
                    Contacts.STATUS_SEND -> {
                        binding.btnAdd.isEnabled = false
                        binding.btnAdd.setText(R.string.sended)
                    }
                    Contacts.STATUS_ADD -> {
                        binding.btnAdd.isEnabled = false
                        binding.btnAdd.setText(R.string.added)
                    }
                    else -> {
                        binding.btnAdd.isEnabled = true
                        binding.btnAdd.setText(R.string.add)
                    }
                }
            }
        }
    }

    /** 末尾的卡片：最后一项是通讯录推荐的人时进入通讯录，否则进入好友列表 */
    inner class MoreViewHolder(val binding: ItemMayKnowFriedMoreBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.clickWithTrigger {
                if (lastIsContacts()) goContactsClick?.invoke() else goFriendClick?.invoke()
            }
        }

        fun bind() {
            binding.tvUserName.setText(R.string.more)
            binding.ivAvatarC.visibility = if (lastIsContacts()) View.VISIBLE else View.GONE
            binding.ivAvatar.visibility = if (lastIsContacts()) View.GONE else View.VISIBLE
        }

        private fun lastIsContacts(): Boolean = (mData.lastOrNull { it is Contacts } as? Contacts)?.isFriend != true
    }

    companion object {
        const val TYPE_CONTACTS = 0
        const val TYPE_SPLIT = 1
        const val TYPE_MORE = 2
    }
}
