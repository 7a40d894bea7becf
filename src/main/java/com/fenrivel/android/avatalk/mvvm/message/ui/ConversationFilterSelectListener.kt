/*
 * Applies a message-type choice from the filter popup: the filter button shows the chosen item's
 * icon text, or the default select icon when the item has none, and then the conversation view
 * model switches to the chosen filter type.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.mvvm.message.ui.dialog.ConversationFilterPopupwindow
import kotlin.jvm.internal.Lambda

/**
 * 消息类型选择器 回调
 */
internal class ConversationFilterSelectListener(private  val fragment: ConversationFragment) : Lambda<Unit>(1), (ConversationFilterPopupwindow.FilterMenuItemBean) -> Unit {

    override fun invoke(selectType: ConversationFilterPopupwindow.FilterMenuItemBean ) {
        val icon = selectType.icon
        if (icon  != null) {
            fragment.binding.messageFilter.setText(icon)
        } else  {
            fragment.binding.messageFilter.setText(R.string.iconf_message_select)
        }
        fragment.mViewModel.changeFilterType(selectType.type)
    }
}
