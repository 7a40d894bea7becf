/*
 * Picks a row layout for each chat message by its msgType and passes the adapter's click callbacks
 * to the template providers. Text, image and unknown providers are registered once, in the
 * constructor. The adapter matches the value from getItemType against each provider's
 * itemViewType. The callbacks are copied into the shared provider instances only inside
 * bindViewClickListener. Because of this, a callback assigned after rows exist reaches a provider
 * only when that method runs again for that view type.
 */
package com.fenrivel.android.chat_ui_library.adapter

import android.view.View

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.chat_ui_library.adapter.binders.BaseTemplateProvider
import com.fenrivel.android.chat_ui_library.adapter.binders.ImageItemProvider
import com.fenrivel.android.chat_ui_library.adapter.binders.TextItemProvider
import com.fenrivel.android.chat_ui_library.adapter.binders.UnknownItemProvider
import com.fenrivel.android.model_library.model.im.ImCloudCustomDataModel
import com.fenrivel.android.model_library.model.im.WeMessageModel

class ChatListAdapter :
    BaseProviderMultiAdapter<WeMessageModel>() {

    var onNicknameClickEvent: ((ImCloudCustomDataModel) -> Unit)? = null

    var onAvatarClickEvent: ((ImCloudCustomDataModel) -> Unit)? = null

    var onMsgItemClickEvent: ((View, Int) -> Unit)? = null

    var onMsgItemLongClickEvent: ((View, Int) -> Unit)? = null

    init {
        addItemProvider(TextItemProvider())
        addItemProvider(ImageItemProvider())
        addItemProvider(UnknownItemProvider())
    }

    /**
     * The returned value must equal a provider's itemViewType: 273 is text, 274 is image and -1 is
     * unknown.
     */
    override fun getItemType(data: List<WeMessageModel>, position: Int): Int = data[position].msgType

    /**
     * Passes the adapter's click callbacks on to the template providers
     */
    override fun bindViewClickListener(viewHolder: BaseViewHolder, viewType: Int) {
        super.bindViewClickListener(viewHolder, viewType)

        // UnknownItemProvider is not a BaseTemplateProvider, so its rows get none of these
        // callbacks.
        getItemProvider(viewType)?.run {
            if (this is BaseTemplateProvider) {
                onMsgItemClick = onMsgItemClickEvent
                onMsgItemLongClick = onMsgItemLongClickEvent
                onAvatarClick = onAvatarClickEvent
                onNicknameClick = onNicknameClickEvent
            }

        }
    }
}
