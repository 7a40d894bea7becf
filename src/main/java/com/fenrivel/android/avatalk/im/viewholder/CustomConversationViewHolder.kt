/*
 * Gives the title text of each conversation row, built by the shared conversation holder, the
 * app's title text colour.
 */
package com.fenrivel.android.avatalk.im.viewholder

import android.view.View
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.im.uikit.component.conversation.holder.ConversationCommonHolder

class CustomConversationViewHolder(itemView: View) : ConversationCommonHolder(itemView) {
    init {
        titleText.setTextColor(rootView.resources.getColor(R.color.color_title_text))
    }
}
