/*
 * A popup menu for one conversation, offering a pin or unpin row and a delete row. The init block
 * inflates the layout, builds a list adapter, fills the rows through appendData and hands them to
 * the adapter. A row click calls the callback that matches the row's type with the current
 * conversationInfo, then dismisses the popup. Callers set the callbacks before the user taps and
 * then call show.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.im.uikit.databinding.ConversationPopMenuLayoutBinding
import com.fenrivel.android.im.uikit.model.ConversationInfo

class ConversationLongClickPopup(context: Context,var conversationInfo: ConversationInfo ) : PopupWindow(context) {

    /**
     * A null callback means tapping that row only dismisses the popup.
     */
    var onChatTopClick : ((ConversationInfo?)->Unit)? = null
    var onChatTopCancelClick  : ((ConversationInfo?)->Unit)? = null
    var onDeleteClick : ((ConversationInfo?)->Unit)? = null
    private var binding: ConversationPopMenuLayoutBinding? = null

    init {
        binding = ConversationPopMenuLayoutBinding.bind(LayoutInflater.from(context).inflate(R.layout.conversation_pop_menu_layout,null,false))
        contentView = binding?.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        // A null background leaves all visible styling to the inflated layout.
        setBackgroundDrawable(null)
        val list = ArrayList<PopMenuBean>()
        val adapter = object : BaseQuickAdapter<PopMenuBean, BaseViewHolder>(R.layout.weco_pop_dialog_adapter) {
            override fun convert(holder: BaseViewHolder, item: PopMenuBean) {
                holder.getView<TextView>(R.id.pop_dialog_text).text = item.label
                // The click handler is set each time a row is bound, so it always reads the row's
                // own item.
                holder.itemView.clickWithTrigger {
                    // The when has no else branch, so an unknown type only dismisses.
                    when (item.type) {
                        TYPE_CHAT_TOP_CANCEL -> onChatTopCancelClick?.invoke(conversationInfo)
                        TYPE_CHAT_TOP -> onChatTopClick?.invoke(conversationInfo)
                        TYPE_DELETE -> onDeleteClick?.invoke(conversationInfo)
                    }
                    dismiss()
                }

            }
        }
        binding?.popMenuList?.layoutManager = LinearLayoutManager(context)
        binding?.popMenuList?.adapter = adapter
        // The list is filled before setList, so the adapter starts with both rows.
        appendData(list)
        adapter.setList(list)
    }

    private fun appendData(popMenuBeans: ArrayList<PopMenuBean>) {
        // The rows are fixed when the popup is built: with isTop true the list is [cancel pin,
        // delete], otherwise [pin, delete], so there are always two rows.
        if(conversationInfo.isTop) {
            popMenuBeans.add(PopMenuBean(TYPE_CHAT_TOP_CANCEL,ResourcesUtils.getString(R.string.chat_top_cancel)))
        }else {
            popMenuBeans.add(PopMenuBean(TYPE_CHAT_TOP,ResourcesUtils.getString(R.string.chat_top)))
        }
        popMenuBeans.add(PopMenuBean(TYPE_DELETE,ResourcesUtils.getString(R.string.chat_delete)))
    }


    /**
     * With CENTER_HORIZONTAL the x offset counts from the horizontal centre, so locationX 0
     * centres the popup. The y offset counts from the top.
     */
    fun show(view: View, locationX: Int, locationY: Int) {
        showAtLocation(view,Gravity.TOP or Gravity.CENTER_HORIZONTAL,locationX,locationY)
    }


    data class PopMenuBean(
            val type: Int,
            val label: String
    )

    companion object {
        /**
         * These codes are matched against item.type in the adapter's click handler.
         */
        const val TYPE_CHAT_TOP_CANCEL = 1
        const val TYPE_CHAT_TOP = 2
        const val TYPE_DELETE = 3
    }
}
