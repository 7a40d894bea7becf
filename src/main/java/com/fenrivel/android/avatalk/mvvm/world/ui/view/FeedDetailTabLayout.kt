/*
 * Shows a praise tab and a comment tab, each with an icon and a count, and moves a motion layout
 * between them. A tap goes through tabClick, which restyles both tabs with notifyTabIndex and then
 * reports the index to mTabClickListener. Callers can call notifyTabIndex directly to set the
 * selected tab without firing the listener.
 */
package com.fenrivel.android.avatalk.mvvm.world.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.binding.viewbind.ViewGroupViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.widget.IconfontTextView
import com.fenrivel.android.avatalk.databinding.ViewFeedDetailTabLayoutBinding
import com.fenrivel.android.avatalk.utils.ResourcesUtils

class FeedDetailTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    companion object {
        const val TAB_INDEX_PRAISE = 0
        const val TAB_INDEX_COMMENT = 1
    }

    /**
     * Must stay above the init block, because Kotlin runs property initializers and init blocks in
     * source order. If this moved below, initEvent would read a delegate that has not been set up
     * yet.
     */
    private val binding: ViewFeedDetailTabLayoutBinding by ViewGroupViewBinding(
        ViewFeedDetailTabLayoutBinding::class.java,
        LayoutInflater.from(context)
    )

    init {
        initEvent()
    }

    var mTabClickListener: ((tabIndex: Int) -> Unit)? = null
    /**
     * The initial values of this property and the two count properties are written straight to the
     * backing field. Their custom setters, and the view updates inside them, run only on later
     * assignments.
     */
    var praise: Boolean = false
        set(value) {
            field = value
            // INVISIBLE rather than GONE keeps the space of both icons, so swapping them does not
            // move neighbouring views in the ConstraintLayout.
            binding.praiseIcon.setVisibility(if (value) View.INVISIBLE else View.VISIBLE)
            binding.praiseImgIcon.setVisibility(if (value) View.VISIBLE else View.INVISIBLE)
        }
    var praiseCount: Int? = 0
        set(value) {
            field = value
            binding.praiseCount.text = value.toString()
        }

    var commentCount: Int? = 0
        set(value) {
            field = value
            binding.commentCount.text = value.toString()
        }

    private fun initEvent() {
        binding.comment.clickWithTrigger { tabClick(TAB_INDEX_COMMENT) }
        binding.praise.clickWithTrigger { tabClick(TAB_INDEX_PRAISE) }
    }

    /**
     * The visuals update before the listener runs, so the listener sees the tapped tab already
     * styled as selected.
     */
    private fun tabClick(tabIndex: Int) {
        notifyTabIndex(tabIndex)
        mTabClickListener?.invoke(tabIndex)
    }

    /**
     * The comment index runs the motion to its start state and the praise index runs it to its end
     * state. Any other index changes nothing.
     */
    fun notifyTabIndex(tabIndex: Int) {
        when (tabIndex) {
            TAB_INDEX_COMMENT -> {
                binding.tabMotionLayout.transitionToStart()
                setTabUnselect(binding.commentIcon, binding.commentCount, true)
                setTabUnselect(binding.praiseIcon, binding.praiseCount, false)
            }
            TAB_INDEX_PRAISE -> {
                binding.tabMotionLayout.transitionToEnd()
                setTabUnselect(binding.commentIcon, binding.commentCount, false)
                setTabUnselect(binding.praiseIcon, binding.praiseCount, true)
            }
        }
    }

    /**
     * When select is true, both views get color_title_text; when false, they get
     * color_normal_text. For example, with TAB_INDEX_PRAISE the praise icon and count get the
     * title colour, while the comment pair gets the normal colour.
     */
    private fun setTabUnselect(view: IconfontTextView, textView: AppCompatTextView, select: Boolean) {
        (if (select) {
            ResourcesUtils.getColor(R.color.color_title_text)
        } else {
            ResourcesUtils.getColor(R.color.color_normal_text)
        }).let {
            view.setTextColor(it)
            textView.setTextColor(it)
        }
    }

    /**
     * Both values go through the property setters, so both text views refresh.
     */
    fun updatePraiseAndCommentCount(praiseCount: Int?, commentCount: Int?) {
        this.praiseCount = praiseCount
        this.commentCount = commentCount
    }
}
