/*
 * Presents a two-page event list: page 0 is scoped to the hall id passed in arguments and page 1
 * is unscoped, switched by two tab labels or by swiping. A tab click moves both the MotionLayout
 * indicator and the ViewPager2, and the page-change callback moves the indicator on swipes, so the
 * two stay in step. The header's right button opens ActivityNoticeDialog, whose success result is
 * routed to whichever page is current. Callers build the arguments with getParams, whose keys
 * initData and initEvent read back, and both back presses and the header back button navigate up
 * through nav().
 */
package com.fenrivel.android.avatalk.mvvm.activityevent.ui

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.databinding.ActivityActivityEventBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.mvvm.activityevent.ui.dialog.ActivityNoticeDialog
import com.fenrivel.android.avatalk.user.UserInfoManager

/**
 * 空间活动宣发
 */
class ActivityEventFragment : AvatalkBaseFragment() {

    private val binding: ActivityActivityEventBinding by FragmentViewBinding(
        ActivityActivityEventBinding::class.java,
        this
    )

    /**
     * Position in this list is the pager position, and both the adapter and the dialog callback
     * look pages up by it, so the order must stay hall page first, all page second.
     */
    private val fragments: ArrayList<SubActivityEventFragment> = ArrayList()

    override fun setStateViewModel() = null

    override fun lazyLoadData() {}

    override fun initData() {
        // The reported source is null when there are no arguments or no "from" key.
        ThinkDataManager.getInstance().onEvent(
            "join_activity_event",
            mapOf("source" to arguments?.getString(INTENT_FROM))
        )
        // Because the default is true, only an explicit false (getParams with thisRoom = false)
        // opens on the second page, and that jump is not animated.
        if (arguments?.getBoolean(INTENT_THIS_ROOM, true) == false) {
            binding.viewpager.setCurrentItem(1, false)
        }
        // With no arguments at all, the create button keeps whatever visibility the layout gives
        // it.
        arguments?.let { bundle ->
            binding.header.headerRight.visibility = if (bundle.getBoolean(INTENT_EDIT_MODE, false)) {
                View.VISIBLE
            } else View.GONE
        }
    }

    override fun resourceId() = R.layout.activity_activity_event

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, .2f)
            .titleBar(binding.header.titleBar)
            .init()
        binding.header.headerTitle.text = ResourcesUtils.getString(R.string.home_tab_event)
        with(binding.header.headerRight) {
            setText(R.string.iconf_add)
            setTextColor(ResourcesUtils.getColor(R.color.black))
        }
    }

    override fun initEvent() {
        binding.header.headerLeft.clickWithTrigger { nav()?.runCatchingNavigateUp() }
        binding.header.headerRight.clickWithTrigger {
            ThinkDataManager.getInstance().onEvent("activity_click_create_event");
            showCreateActivityEvent();
        }
        binding.txtMyHallTab.clickWithTrigger {
            ThinkDataManager.getInstance()
                .onEvent("activity_switch_event", mapOf("type" to "this hall"))
            binding.motionTab.transitionToStart()
            binding.viewpager.currentItem = 0
        }
        binding.txtAllTab.clickWithTrigger {
            ThinkDataManager.getInstance()
                .onEvent("activity_switch_event", mapOf("type" to "all"))
            binding.motionTab.transitionToEnd()
            binding.viewpager.currentItem = 1
        }
        // A missing hid becomes an empty string for the first page.
        fragments.add(
            SubActivityEventFragment(
                arguments?.getString(INTENT_HID) ?: "",
                UserInfoManager.getInstance().uid
            )
        )
        fragments.add(SubActivityEventFragment(uid = UserInfoManager.getInstance().uid))
        binding.viewpager.adapter = ViewPagerAdapter(this)
        // Keeps the tab indicator in step with swipes; positions other than 0 and 1 are ignored.
        binding.viewpager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    0 -> binding.motionTab.transitionToStart()
                    1 -> binding.motionTab.transitionToEnd()
                }
            }
        })
        // This callback is tied to this fragment's lifecycle and enabled from the start, so while
        // the fragment is active every back press navigates up instead of reaching the activity's
        // own handling.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    nav()?.runCatchingNavigateUp()
                }
            }
        )
    }

    private fun showCreateActivityEvent() {
        val dialog = ActivityNoticeDialog(
            UserInfoManager.getInstance().uid,
            arguments?.getString(INTENT_HID)
        )
        // currentItem is read when the dialog reports success, not when it opens, so switching
        // tabs in between changes which page receives conf.
        dialog.onActivityNoticeCreateSuccess = { conf ->
            fragments[binding.viewpager.currentItem].onActivityNoticeCreateSuccess(conf)
        }
        // showNow commits the dialog transaction synchronously instead of scheduling it.
        dialog.showNow(childFragmentManager, "ActivityNoticeDialog")
    }

    inner class ViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        /**
         * The count is two once initEvent has filled the fragments list.
         */
        override fun getItemCount() = fragments.size

        /**
         * Returns the pre-built instances rather than creating new ones per position.
         */
        override fun createFragment(position: Int) = fragments[position]
    }

    companion object {
        const val INTENT_HID = "hid"
        const val INTENT_UID = "uid"
        const val INTENT_THIS_ROOM = "this_room"
        const val INTENT_FROM = "from"

        /**
         * Builds the arguments bundle for this fragment. The defaults give an empty hid and uid,
         * the hall page first, the create button hidden and the default source label.
         */
        fun getParams(
            hid: String? = "", uid: String? = "", thisRoom: Boolean = true,
            edit: Boolean = false, source: String = "其他"
        ): Bundle {
            val bundle = Bundle()
            bundle.putString(INTENT_HID, hid)
            bundle.putString(INTENT_UID, uid)
            bundle.putString("is_create", "ACTIVITY_NOTICE")
            bundle.putBoolean(INTENT_EDIT_MODE, edit)
            bundle.putBoolean(INTENT_THIS_ROOM, thisRoom)
            bundle.putString(INTENT_FROM, source)
            return bundle
        }

        const val INTENT_EDIT_MODE = "edit"
    }

}
