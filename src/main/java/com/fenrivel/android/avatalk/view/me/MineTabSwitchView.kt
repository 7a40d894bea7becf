/*
 * Two-tab switch that shows the selection by driving a MotionLayout transition: progress 0 marks
 * the tvProfile tab and progress 1 marks the tvMoment tab. Setting currentTab moves it from code.
 * Tapping a tab moves it and passes the index to onTabSelectListListener without writing
 * currentTab.
 */
package com.fenrivel.android.avatalk.view.me

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.utils.ResourcesUtils

 class MineTabSwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * A value other than 0 or 1 is stored but leaves the progress where it was.
     */
    var currentTab:Int = 0 //默认是 0  1 动态
    set(value) {
        field = value
        updateUI()
    }

    fun updateUI() {
        setSelectTab(currentTab)
    }
    var onTabSelectListListener:((Int)->Unit)? = null
    /**
     * These initializers sit above init, so they run first and the assignments made in initView
     * are kept.
     */
    var mMotionLayout: MotionLayout? = null
    var mTvProfile:TextView? = null
    var mTvMoment:TextView? = null
    init {
        LayoutInflater.from(context).inflate(R.layout.widget_mine_tab_select_view, this)
        initView()
        initEvent()
        updateUI()
    }
    fun initView(){
        mMotionLayout = findViewById(R.id.mineTabMotionLayout)
        mTvProfile = findViewById(R.id.tvProfile)
        mTvMoment = findViewById(R.id.tvMoment)
        // The transition must be set here, before updateUI first sets the progress.
        mMotionLayout?.setTransition(R.id.mineTabTransition)
    }
    fun initEvent(){
        mTvProfile?.setOnClickListener {
            setSelectTab(0)
            onTabSelectListListener?.invoke(0)
        }
        mTvMoment?.setOnClickListener {
            setSelectTab(1)
            onTabSelectListListener?.invoke(1)
        }
    }
    private fun setSelectTab(tabIndex:Int){
        when(tabIndex){
             0 -> {
              mMotionLayout?.progress = 0f
            }
            1 ->{
                mMotionLayout?.progress = 1f
            }
        }
    }
    fun updateMomentCount(momentCount:Int){
        // Negative counts are ignored; a count of 3 shows the moment string followed by "(3)".
        if(momentCount >=0){
            mTvMoment?.text =  ResourcesUtils.getString(R.string.moment)+"("+momentCount+")"
        }
    }

}
