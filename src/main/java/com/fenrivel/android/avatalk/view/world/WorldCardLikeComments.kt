/*
 * Shows a feed item's like and comment counts and sends taps on them to listener lambdas the host
 * sets. bindData writes the counts and attaches click handlers that capture the item. Tapping like
 * or the like count needs a logged-in user; tapping comment does not.
 */
package com.fenrivel.android.avatalk.view.world

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.db.data.FeedData
import com.fenrivel.android.avatalk.user.UserInfoManager

/**
 * Description: 点赞、评论
 */
class WorldCardLikeComments @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    var tvLike: View? = null
    var tvLikeNum: TextView? = null
    var tvComment: TextView? = null
    var tvCommentNum: TextView? = null

    /**
     * Each listener is read when the tap happens, not when bindData runs, so a listener set after
     * binding still receives the tap.
     */
    var onLikeNumClickListener: ((FeedData) -> Unit)? = null
    var onLikeClickListener: ((FeedData) -> Unit)? = null
    var onCommentClickListener: ((FeedData) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_world_card_like_comment, this, true)
        initView()
    }

    private fun initView() {
        tvLike = findViewById(R.id.tvLike)
        tvLikeNum = findViewById(R.id.tvLikeNum)
        tvComment = findViewById(R.id.tvComment)
        tvCommentNum = findViewById(R.id.tvCommentNum)
    }

    fun bindData(item: FeedData?, fragmentInDetail: Boolean) {
        // A null item leaves the previous counts and handlers as they are.
        item ?: return
        tvLikeNum?.let {
            it.text = item.thumbs_count.toString()
        }
        tvCommentNum?.let {
            it.text = item.comments_count.toString()
        }
        tvLike?.let {
            it.clickWithTrigger {
                // When not logged in, the login screen opens and the like listener is not called.
                if(!UserInfoManager.getInstance().isLogin()) {
                    UserInfoManager.getInstance().gotoHomeLogin(context)
                    return@clickWithTrigger
                }
                onLikeClickListener?.invoke(item)
            }
        }
        tvLikeNum?.let {
            it.clickWithTrigger {
                if(!UserInfoManager.getInstance().isLogin()) {
                    UserInfoManager.getInstance().gotoHomeLogin(context)
                    return@clickWithTrigger
                }
                onLikeNumClickListener?.invoke(item)
            }
        }
        // The comment icon and the comment count send the same event to the host.
        tvComment?.let {
            it.clickWithTrigger {
                onCommentClickListener?.invoke(item)
            }
        }
        tvCommentNum?.let {
            it.clickWithTrigger {
                onCommentClickListener?.invoke(item)
            }
        }
    }

    fun hideLike() {
        // INVISIBLE keeps the icon's space, so the counts do not shift when like is hidden.
        tvLike?.visibility = View.INVISIBLE;
    }

    fun showLike() {
        tvLike?.visibility = View.VISIBLE;
    }
}
