package com.fenrivel.android.im.uikit.component.conversation

import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.im.uikit.model.ConversationInfo

/**
 * The adapter a ConversationListLayout shows.
 */
abstract class IConversationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** The conversation at position, or null for none. */
    abstract fun getItem(position: Int): ConversationInfo?
}
