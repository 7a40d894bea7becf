package com.fenrivel.android.im.uikit.component.conversation

import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.im.uikit.model.ConversationInfo

/**
 * The adapter a ConversationListLayout shows.
 */
abstract class IConversationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** The conversation at position, or null for none. */
    abstract fun getItem(position: Int): ConversationInfo?

    /** Inserts info at position. */
    abstract fun addItem(position: Int, info: ConversationInfo?)

    /** Removes the conversation at position. */
    abstract fun removeItem(position: Int)
}
