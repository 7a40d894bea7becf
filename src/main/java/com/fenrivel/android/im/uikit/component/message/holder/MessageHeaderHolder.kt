/*
 * Top list row that serves as a loading indicator. setLoadingStatus only stores the flag, and the
 * row changes on its next bind, where layoutViews either wraps its content or collapses to zero
 * size and GONE so it takes no space.
 */
package com.fenrivel.android.im.uikit.component.message.holder

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenrivel.android.im.uikit.model.MessageInfo

/**
 * 消息列表头部View
 */
class MessageHeaderHolder(itemView: View) : MessageBaseHolder(itemView) {
    private var mLoading = false
    fun setLoadingStatus(loading: Boolean) {
        mLoading = loading
    }

    override fun layoutViews(msg: MessageInfo?, position: Int) {
        // Requires the item view to already have RecyclerView layout params; anything else fails
        // the cast.
        val params: RecyclerView.LayoutParams = rootView.getLayoutParams() as RecyclerView.LayoutParams
        if (mLoading) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            rootView.setVisibility(View.VISIBLE)
        } else {
            params.height = 0
            params.width = 0
            rootView.setVisibility(View.GONE)
        }
        rootView.layoutParams = params
    }

}
