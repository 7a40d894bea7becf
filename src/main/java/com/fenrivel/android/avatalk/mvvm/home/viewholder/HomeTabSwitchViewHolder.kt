/*
 * Renders the home tab strip in a RecyclerView row. It keeps one selected tab index and animates a
 * MotionLayout to the state for that tab. A tab click does not change the selection on its own. It
 * only reports the tab's index through mTabClickListener. The selection moves only when
 * setSelectTab is called, which runs the transition and then re-bolds the labels through
 * updateTextSelected. The game and event new-content flags let those two tabs be reported and
 * re-selected even while they are already current.
 */
package com.fenrivel.android.avatalk.mvvm.home.viewholder

import android.graphics.Typeface
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.isRtl
import com.fenrivel.android.avatalk.base.widget.IconfontTextView
import com.fenrivel.android.avatalk.view.RedDotView

class HomeTabSwitchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var mTabContent: ConstraintLayout? = null
    var mDailyTaskTip: View? = null
    var mEvent: RedDotView? = null
    var mChatRoom: TextView? = null
    var mGameRoom: TextView? = null
    var gameNewDot: RelativeLayout? = null
    var mAudio: TextView? = null
    var mChat: TextView? = null
    var mMotionLayout: MotionLayout? = null
    var mSearchView: IconfontTextView? = null

    /**
     * Receives one of the SELECT_INDEX values. It is read at click time, so it can be assigned
     * after construction.
     */
    var mTabClickListener: ((position: Int) -> Unit)? = null
    var onSearchClickListener: (() -> Unit)? = null
    var onDailyTaskClickListener: (() -> Unit)? = null

    /**
     * Must hold one of the SELECT_INDEX values for updateTextSelected to bold a label, and it
     * changes only inside setSelectTab.
     */
    var mCurrentIndex = 0 //默认显示 群聊

    /**
     * When true, the event tab skips the already-selected guard in both setSelectTab and its click
     * handler. needShowGameTip does the same for the game tab.
     */
    var needShowActivityTip = false
    var needShowGameTip = false
    var needShowTaskTip = false

    /**
     * These indices are shared by setSelectTab, the click handlers and updateTextSelected, so all
     * three must agree on them.
     */
    companion object {
        const val SELECT_INDEX_CHATROOM = 0
        const val SELECT_INDEX_GAMEROOM = 1
        const val SELECT_INDEX_AUDIO = 2
        const val SELECT_INDEX_CHAT = 3
        const val SELECT_INDEX_EVENT = 4
    }


    init {
        mEvent = itemView.findViewById(R.id.event)
        mChatRoom = itemView.findViewById(R.id.chatRoom)
        mGameRoom = itemView.findViewById(R.id.gameRoom)
        gameNewDot = itemView.findViewById(R.id.game_new_dot_layout)
        mAudio = itemView.findViewById(R.id.audio)
        mChat = itemView.findViewById(R.id.chat)
        mMotionLayout = itemView.findViewById(R.id.tabMotionLayout)
        mSearchView = itemView.findViewById(R.id.switchSearch)
        mTabContent = itemView.findViewById(R.id.tabContent)
        mDailyTaskTip = itemView.findViewById(R.id.taskTip)
        // Sets the tab container's layout direction explicitly from the isRtl check rather than
        // leaving it inherited.
        if (mTabContent?.isRtl() == true) {
            mTabContent?.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            mTabContent?.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
        // Runs after the lookups because the handlers attach to the views found above. Any view
        // that was not found is skipped through the safe calls.
        initEvent()
    }

    /**
     * Example: with mCurrentIndex 1 and needShowGameTip true, setSelectTab(1) still calls
     * transitionToState(motionTabGame). With the flag false, the call only refreshes the
     * typefaces.
     */
    fun setSelectTab(index: Int) {
        when (index) {
            SELECT_INDEX_CHATROOM -> {
                if (mCurrentIndex != SELECT_INDEX_CHATROOM) {
                    mCurrentIndex = SELECT_INDEX_CHATROOM
                    mMotionLayout?.transitionToState(R.id.motionTabChatRoom)
                }
            }
            SELECT_INDEX_GAMEROOM -> {
                if (needShowGameTip || mCurrentIndex != SELECT_INDEX_GAMEROOM) {
                    mCurrentIndex = SELECT_INDEX_GAMEROOM
                    mMotionLayout?.transitionToState(R.id.motionTabGame)
                }
            }
            SELECT_INDEX_AUDIO -> {
                if (mCurrentIndex != SELECT_INDEX_AUDIO) {
                    mCurrentIndex = SELECT_INDEX_AUDIO
                    mMotionLayout?.transitionToState(R.id.motionTabAudio)
                }
            }
            SELECT_INDEX_CHAT -> {
                if (mCurrentIndex != SELECT_INDEX_CHAT) {
                    mCurrentIndex = SELECT_INDEX_CHAT
                    mMotionLayout?.transitionToState(R.id.motionTabChat)
                }
            }
            SELECT_INDEX_EVENT -> {
                if (needShowActivityTip || mCurrentIndex != SELECT_INDEX_EVENT) {
                    mCurrentIndex = SELECT_INDEX_EVENT
                    mMotionLayout?.transitionToState(R.id.motionTabEvent)
                }
            }
        }
        // Runs even when no branch changed anything. An unknown index such as 7 leaves
        // mCurrentIndex as it was and just re-applies the current bolding.
        updateTextSelected()
    }

    /**
     * Each guard mirrors the matching branch in setSelectTab, so a click on the current tab is
     * dropped unless its new-content flag is set.
     */
    private fun initEvent() {
        mChatRoom?.clickWithTrigger {
            if (mCurrentIndex != SELECT_INDEX_CHATROOM) {
                mTabClickListener?.invoke(SELECT_INDEX_CHATROOM)
            }
        }
        mGameRoom?.clickWithTrigger {
            if (needShowGameTip || mCurrentIndex != SELECT_INDEX_GAMEROOM) {
                mTabClickListener?.invoke(SELECT_INDEX_GAMEROOM)
            }
        }
        mAudio?.clickWithTrigger {
            if (mCurrentIndex != SELECT_INDEX_AUDIO) {
                mTabClickListener?.invoke(SELECT_INDEX_AUDIO)
            }
        }
        mChat?.clickWithTrigger {
            if (mCurrentIndex != SELECT_INDEX_CHAT) {
                mTabClickListener?.invoke(SELECT_INDEX_CHAT)
            }
        }
        mEvent?.clickWithTrigger {
            if (needShowActivityTip || mCurrentIndex != SELECT_INDEX_EVENT) {
                mTabClickListener?.invoke(SELECT_INDEX_EVENT)
            }
        }

        mSearchView?.clickWithTrigger {
            onSearchClickListener?.invoke()
        }

        mDailyTaskTip?.clickWithTrigger {
            onDailyTaskClickListener?.invoke()
        }
    }

    /**
     * Both the flag and the dot visibility follow isNew, so the game tab's re-select bypass lasts
     * exactly as long as the dot shows.
     */
    fun setGameDataNewState(isNew: Boolean) {
        needShowGameTip = isNew
        if (isNew) {
            gameNewDot?.isVisible = true
        } else {
            gameNewDot?.isVisible = false
        }
    }

    /**
     * Keeps needShowActivityTip in step with the red dot, and isDisplayEventRedDot reads this same
     * flag back.
     */
    fun setEventRedDotDisplay(isDisplay: Boolean) {
        needShowActivityTip = isDisplay
        mEvent?.displayDot(isDisplay)
    }

    fun isDisplayEventRedDot(): Boolean = needShowActivityTip

    fun setHolderBackGroundColor(color: Int) {
        itemView.setBackgroundColor(color)
    }

    fun setDailyTaskNeedShow(needShow: Boolean) {
        needShowTaskTip = needShow
    }

    /**
     * Resets every label to the default typeface first, so only the label for mCurrentIndex ends
     * up bold. An index outside 0..4 leaves all labels regular.
     */
    fun updateTextSelected() {
        mChatRoom?.typeface = Typeface.DEFAULT
        mGameRoom?.typeface = Typeface.DEFAULT
        mAudio?.typeface = Typeface.DEFAULT
        mChat?.typeface = Typeface.DEFAULT
        mEvent?.setTextViewTypeface(Typeface.DEFAULT)
        when (mCurrentIndex) {
            SELECT_INDEX_CHATROOM -> {
                mChatRoom?.typeface = Typeface.DEFAULT_BOLD
            }
            SELECT_INDEX_GAMEROOM -> {
                mGameRoom?.typeface = Typeface.DEFAULT_BOLD
            }
            SELECT_INDEX_AUDIO -> {
                mAudio?.typeface = Typeface.DEFAULT_BOLD
            }
            SELECT_INDEX_CHAT -> {
                mChat?.typeface = Typeface.DEFAULT_BOLD
            }
            SELECT_INDEX_EVENT -> {
                mEvent?.setTextViewTypeface(Typeface.DEFAULT_BOLD)
            }
        }
    }

    fun setStickView(stick: Boolean) {
    }

}
