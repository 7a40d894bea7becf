/*
 * Builds a world tab header from the widget_world_tab layout in one of two modes: a lone male tab,
 * or a MotionLayout holding girl and square tabs. updateSexLogic picks the mode from the current
 * user. selectGirls and selectSquare move the MotionLayout transition to its start or end and swap
 * the bold typeface and text sizes between the two tabs. A tab click first invokes its public
 * callback and then changes the selection, and setSelectPosition lets the host drive the same
 * selection from outside.
 */
package com.fenrivel.android.avatalk.view.world

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.motion.widget.MotionLayout

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.user.UserInfoManager

class WorldTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {


    private var girlIcon: TextView? = null
    private var tabGirl: TextView? = null
    private var tabSquare: TextView? = null
    private var indicator: View? = null

    private var mMotionLayout: MotionLayout? = null
    private var mMaleTab: TextView? = null

    var onSquareClickListener: (() -> Unit)? = null
    var onGirlClickListener: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_world_tab, this, true)
        initView()
        // The transition must be set before updateSexLogic runs, because selectSquare calls
        // transitionToEnd on whichever transition is current.
        mMotionLayout?.setTransition(R.id.wordTabTransition)
        initEvent()
        updateSexLogic()
    }

    /**
     * Men and logged-out users only see the male tab; logged-in women get the
     * girl/square tabs with the square tab selected.
     */
    fun updateSexLogic() {
        // Null user info also makes isMan() != false true, so it is handled like a man. b is true
        // for the male-only mode, and in that mode the girl/square selection is left as it was.
        val b = UserInfoManager.getInstance()?.getUserInfo()?.isMan() != false || !UserInfoManager.getInstance().isLogin()
        mMotionLayout?.visibility = if (b) View.GONE else VISIBLE
        mMaleTab?.visibility = if (b) VISIBLE else GONE
        if (!b) {
            selectSquare()
        }
    }

    private fun initEvent() {
        // Each click runs the host callback first, then restyles the tabs and moves the
        // transition.
        tabGirl?.clickWithTrigger {
            onGirlClickListener?.invoke()
            selectGirls()
        }
        tabSquare?.clickWithTrigger {
            onSquareClickListener?.invoke()
            selectSquare()
        }
    }

    private fun selectSquare() {
        mMotionLayout?.transitionToEnd()
        setBold(tabSquare)
        setNormal(tabGirl)
        // The textSize setter takes sp: the selected tab gets 18 and the other 15, and the girl
        // icon grows from 12 to 15 only while the girl tab is selected.
        tabGirl?.textSize = TEXT_SIZE
        tabSquare?.textSize = TEXT_SIZE_SELECTED
        girlIcon?.textSize = ICON_TEXT_SIZE
    }

    private fun selectGirls() {
        mMotionLayout?.transitionToStart()
        setBold(tabGirl)
        setNormal(tabSquare)
        tabGirl?.textSize = TEXT_SIZE_SELECTED
        tabSquare?.textSize = TEXT_SIZE
        girlIcon?.textSize = ICON_TEXT_SIZE_SELECTED
    }

    private fun initView() {
        girlIcon = findViewById(R.id.girlIcon)
        tabGirl = findViewById(R.id.tabGirl)
        tabSquare = findViewById(R.id.tabSquare)
        mMotionLayout = findViewById(R.id.motionLayout)
        indicator = findViewById(R.id.indicator)
        mMaleTab = findViewById(R.id.tabMale)
    }

    private fun setBold(textView: TextView?) {
        textView?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }

    fun setSelectPosition(position: Int) {
        // For 0, updateSexLogic may first select square for a logged-in woman, and selectGirls
        // then overrides that selection. For male users selectGirls still restyles the hidden
        // views. Positions other than 0 and 1 do nothing.
        when (position) {
            0 -> {
                updateSexLogic()
                selectGirls()
            }
            1 -> {

                selectSquare()
            }
        }
    }

    private fun setNormal(textView: TextView?) {
        textView?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    }

    companion object {
        const val ICON_TEXT_SIZE = 12f
        const val ICON_TEXT_SIZE_SELECTED = 15f
        const val TEXT_SIZE_SELECTED = 18.0f
        const val TEXT_SIZE = 15.0f
    }

}
