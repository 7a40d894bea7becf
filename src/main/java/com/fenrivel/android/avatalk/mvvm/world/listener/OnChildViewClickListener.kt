/*
 * Callback reporting a clicked child view's resource ID and its comment.
 */
package com.fenrivel.android.avatalk.mvvm.world.listener

import com.fenrivel.android.avatalk.mvvm.world.model.CommentBaseModel

interface OnChildViewClickListener {

    fun onChildViewClick(resID: Int, comment: CommentBaseModel)

}
