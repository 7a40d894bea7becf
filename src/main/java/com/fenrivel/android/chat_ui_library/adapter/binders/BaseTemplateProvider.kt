/*
 * Wraps every message body in the shared view_chat_template layout; subclasses supply the body
 * layout and fill it. onCreateViewHolder binds the template into a TemplateViewHolder. convert
 * then inflates the body, hands it and the avatar and nickname callbacks to chatTemplateView, and
 * binds time data against the previous message. Next it sets the message, wires click and
 * long-click on the body, and finally calls convertChild. The four callback fields are filled by
 * ChatListAdapter.
 */
package com.fenrivel.android.chat_ui_library.adapter.binders

import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.chat_ui_library.R
import com.fenrivel.android.chat_ui_library.databinding.ViewChatTemplateBinding
import com.fenrivel.android.model_library.model.im.ImCloudCustomDataModel
import com.fenrivel.android.model_library.model.im.WeMessageModel

import org.jetbrains.anko.sdk27.coroutines.onLongClick

abstract class BaseTemplateProvider : BaseItemProvider<WeMessageModel>() {
    /**
     * A null click callback means no click listener is set. The long-click listener is always set,
     * but it does nothing while this field is null.
     */
    var onMsgItemClick: ((View, Int) -> Unit)? = null
    var onMsgItemLongClick: ((View, Int) -> Unit)? = null
    var onNicknameClick: ((ImCloudCustomDataModel) -> Unit)? = null
    var onAvatarClick: ((ImCloudCustomDataModel) -> Unit)? = null

    override val layoutId: Int
        get() = R.layout.view_chat_template

    /**
     * 消息内容区域的布局
     */
    abstract fun getMsgBodyLayoutId(): Int

    override fun convert(helper: BaseViewHolder, item: WeMessageModel) {
        // onCreateViewHolder always returns a TemplateViewHolder, so any other holder is left
        // unbound.
        if (helper is TemplateViewHolder) {
            // A new body view is inflated on every bind, with chatTemplateView as its parent.
            val bodyView = helper.chatTemplateBinding.chatTemplateView.getItemView(getMsgBodyLayoutId())

            val position = helper.bindingAdapterPosition
            // This is the previous message, used for the time header. Row 0, or a holder with no
            // adapter position (-1), gets null; row 3 gets item 2.
            val preItem = if (position < 1) null else getAdapter()?.getItem(position - 1)
            helper.chatTemplateBinding.apply {
                /**
                 * 设置模板基类
                 */
                chatTemplateView.apply {
                    bindChildView = bodyView
                    // 头像点击回调
                    bindAvatarClick = onAvatarClick
                    // 昵称点击回到
                    bindNicknameClick = onNicknameClick
                }

                chatTemplateView.bindTimeData(item, preItem)
                chatTemplateView.bindData = item
            }

            // The position is read when the click happens, not when the row is bound.
            onMsgItemClick?.let { click ->
                bodyView.setOnClickListener { click(bodyView, helper.bindingAdapterPosition) }
            }

            // The position is read when the long press happens, so it matches the current row.
            bodyView.onLongClick {
                onMsgItemLongClick?.invoke(bodyView, helper.bindingAdapterPosition)
            }
            
            /**
             * 子模板数据填充
             */
            convertChild(
                bodyView,
                item,
            )

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = ViewChatTemplateBinding.bind(parent.getItemView(layoutId))
        return TemplateViewHolder(binding)
    }

    /**
     * 消息body的数据填充
     */
    abstract fun convertChild(
        view: View,
        item: WeMessageModel,
    )

    /**
     * 消息模板viewHodler
     */
    class TemplateViewHolder(val chatTemplateBinding: ViewChatTemplateBinding) :
        BaseViewHolder(chatTemplateBinding.root)
}
