/*
 * Shows the plain view_msg_unknown layout for msgType -1 and binds no message data. It extends
 * BaseItemProvider directly, so it gets no template or click callbacks.
 */
package com.fenrivel.android.chat_ui_library.adapter.binders

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.chat_ui_library.R
import com.fenrivel.android.model_library.model.im.WeMessageModel

class UnknownItemProvider : BaseItemProvider<WeMessageModel>() {
    override val layoutId: Int
        get() = R.layout.view_msg_unknown

    override fun convert(helper: BaseViewHolder, item: WeMessageModel) {

    }

    override val itemViewType: Int
        get() = -1
}
