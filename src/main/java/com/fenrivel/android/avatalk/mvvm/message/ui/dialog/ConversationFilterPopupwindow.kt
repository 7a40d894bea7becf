package com.fenrivel.android.avatalk.mvvm.message.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.databinding.ConversationFilterItemBinding
import com.fenrivel.android.avatalk.databinding.PopupConversationFilterBinding

/**
 * 会话列表的类型筛选菜单：全部、好友、陌生人、群聊。当前类型打勾，有未读的类型显示红点。
 */
class ConversationFilterPopupwindow(
    context: Context?,
    private val currentType: Int,
    unreadAll: Int,
    unreadStranger: Int,
    unreadFriend: Int,
    unreadGroup: Int
) : PopupWindow(context) {

    private var onItemClickListener: ((FilterMenuItemBean) -> Unit)? = null

    init {
        val binding = PopupConversationFilterBinding.inflate(LayoutInflater.from(context))
        contentView = binding.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(null)
        val list = arrayListOf(
            FilterMenuItemBean(TYPE_ALL, R.string.iconf_message_select, ResourcesUtils.getString(R.string.all), unreadAll),
            FilterMenuItemBean(TYPE_FRIEND, R.string.iconf_is_friend, ResourcesUtils.getString(R.string.friends), unreadFriend),
            FilterMenuItemBean(TYPE_STRANGER, R.string.iconf_wait_friend, ResourcesUtils.getString(R.string.conversation_filter_stranger), unreadStranger),
            FilterMenuItemBean(TYPE_GROUP, R.string.iconf_group, ResourcesUtils.getString(R.string.conversation_filter_group), unreadGroup)
        )
        val adapter = object : BaseQuickAdapter<FilterMenuItemBean, BaseViewHolder>(R.layout.conversation_filter_item) {
            override fun convert(holder: BaseViewHolder, item: FilterMenuItemBean) {
                val itemBinding = ConversationFilterItemBinding.bind(holder.itemView)
                item.icon?.let { itemBinding.icon.setText(it) }
                itemBinding.itemText.text = item.label
                itemBinding.tick.visibility = if (item.type == currentType) View.VISIBLE else View.GONE
                itemBinding.unread.visibility = if (item.unread > 0) View.VISIBLE else View.GONE
                holder.itemView.clickWithTrigger {
                    onItemClickListener?.invoke(item)
                    dismiss()
                }
            }
        }
        binding.popMenuList.layoutManager = LinearLayoutManager(context)
        binding.popMenuList.adapter = adapter
        adapter.setList(list)
    }

    fun setOnItemClickListener(listener: (FilterMenuItemBean) -> Unit) {
        onItemClickListener = listener
    }

    /** icon: 字体图标的字符串资源 */
    data class FilterMenuItemBean(
        val type: Int,
        val icon: Int?,
        val label: String,
        val unread: Int
    )

    companion object {
        const val TYPE_ALL = 0
        const val TYPE_FRIEND = 1
        const val TYPE_STRANGER = 2
        const val TYPE_GROUP = 3
    }
}
