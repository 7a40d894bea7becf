/*
 * Base for conversation list row holders: it keeps the row's root view and the owning adapter, and
 * subclasses fill the row for a given position in layoutViews.
 */
package com.fenrivel.android.im.uikit.component.conversation.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.im.uikit.component.conversation.ConversationListAdapter
import com.fenrivel.android.im.uikit.model.ConversationInfo

abstract class ConversationBaseHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
    @JvmField
    protected var mAdapter: ConversationListAdapter? = null
    protected var rootView: View

    init {
        this.rootView = rootView
    }

    abstract fun layoutViews(conversationInfo: ConversationInfo?, position: Int)
    open fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        // A null adapter clears mAdapter, while any adapter other than ConversationListAdapter
        // makes this cast throw ClassCastException.
        mAdapter = adapter as ConversationListAdapter?
    }
}
