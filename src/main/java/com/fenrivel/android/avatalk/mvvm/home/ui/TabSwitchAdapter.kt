/*
 * Provides the single sticky tab-bar row of the home list through vlayout's DelegateAdapter.
 * Settings such as background colour, red dots and listeners are stored on the adapter and copied
 * into each holder when it binds, and the setters also push them to holders already shown. The
 * fragment supplies the tab click listener, the stick state and the current tab, and it receives
 * the StickyLayoutHelper when vlayout asks for one.
 */
package com.fenrivel.android.avatalk.mvvm.home.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.StickyLayoutHelper
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.mvvm.home.viewholder.HomeTabSwitchViewHolder

class TabSwitchAdapter(private val fragment: NewVHomeFragment) :
    DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {
    var onSearchClickListener: (() -> Unit)? = null
    var onDailyTaskClickListener: (() -> Unit)? = null
    /**
     * Holds the most recently bound holder; the game-data and red-dot setters update only this one
     * directly.
     */
    var switchViewHolder: HomeTabSwitchViewHolder? = null
    var gameDataIsNew = false
    var eventRedDotIsDisplay = false

    //用来记录已经添加tab指示器的对象
    var viewHolderList = mutableSetOf<HomeTabSwitchViewHolder>()

    /**
     * 背景色
     */
    var backGroundColor: Int = 0
        set(value) {
            field = value
            // Every holder recorded in viewHolderList is repainted, not just the current one.
            viewHolderList.forEach {
                it.setHolderBackGroundColor(backGroundColor)
            }
        }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return HomeTabSwitchViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_home_tab_switch, parent, false)
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is HomeTabSwitchViewHolder) {
            switchViewHolder = holder
            holder.mTabClickListener = fragment.mTabClickListener
            holder.setHolderBackGroundColor(backGroundColor)
            holder.setStickView(fragment.viewModel.isStick)
            holder.onSearchClickListener = this.onSearchClickListener
            holder.onDailyTaskClickListener = this.onDailyTaskClickListener
            holder.setEventRedDotDisplay(this.eventRedDotIsDisplay)
            holder.setGameDataNewState(this.gameDataIsNew)
            // Tab names map to indexes: "game" is 1, "audio" 2, "user" 3 and "event" 4, while
            // "party" and any other value select 0.
            holder.setSelectTab(
                when (fragment.viewModel.mCurrentTab) {
                    "game" -> 1
                    "audio" -> 2
                    "user" -> 3
                    "event" -> 4
                    "party" -> {
                        0
                    }
                    else -> 0
                }
            )
            // As a set, rebinding the same holder adds it only once; nothing removes holders here,
            // so recycled ones keep getting updates.
            viewHolderList.add(holder)
        }


    }

    /**
     * There is always exactly one row, the tab bar.
     */
    override fun getItemCount(): Int = 1

    override fun onCreateLayoutHelper(): LayoutHelper {
        val layoutHelper = StickyLayoutHelper()
        // The bar sticks to the top edge, offset by the status bar height so it sits below the
        // bar.
        layoutHelper.setStickyStart(true)
        // Stick below the status bar
        layoutHelper.setOffset(ImmersionBar.getStatusBarHeight(fragment))
        // The fragment keeps a reference to this helper, and each call replaces the one it held.
        fragment.mStickyLayoutHelper = layoutHelper
        return layoutHelper
    }

    /***
     * 设置游戏列表是否有新游戏
     * @param isNew 是否有新游戏
     */
    fun setGameDataIsNewState(isNew: Boolean) {
        // The flag is stored so that holders bound later pick it up in onBindViewHolder.
        gameDataIsNew = isNew
        switchViewHolder?.setGameDataNewState(isNew)
    }

    /***
     * 设置事件红点显示
     */
    fun setEventRedDotDisplay(isDisplay: Boolean) {
        // Same pattern as the game flag: stored for future binds and applied to the current
        // holder.
        eventRedDotIsDisplay = isDisplay
        switchViewHolder?.setEventRedDotDisplay(isDisplay)
    }

    /***
     * 是否需要显示每日任务提示图标
     * @param needShow true：需要显示
     */
    fun setDailyTaskTipNeedShow(needShow: Boolean) {
        // The value is sent to every recorded holder but not stored, so a holder bound after this
        // call does not receive it.
        viewHolderList.forEach {
            it.setDailyTaskNeedShow(needShow)
        }
    }
}
