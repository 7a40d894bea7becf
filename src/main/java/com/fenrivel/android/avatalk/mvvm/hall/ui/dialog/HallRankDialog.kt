/*
 * Shows a bottom sheet that pages between a personal ranking and a room ranking for one hall and
 * time period. The sheet is full width and 60dp shorter than the screen. The hall, starting tab
 * and period live in the fragment arguments, and rankType is read from and written to the
 * arguments too, so it is the single record of the current tab. Tab buttons and page swipes both
 * write rankType, then update the underline drawable and the pager's current item. The help icon
 * shows the rule text for whichever tab rankType names.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.databinding.DialogBottomHallRankBinding
import com.fenrivel.android.avatalk.mvvm.hall.ui.popup.CustomHallRankHelpPopup
import com.fenrivel.android.avatalk.mvvm.rank.ui.HallRankPersonalFragment
import com.fenrivel.android.avatalk.mvvm.rank.ui.HallRankRoomFragment
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import com.fenrivel.android.im.uikit.util.ScreenUtil

class HallRankDialog() : AvatalkBaseDialog<Nothing>(), ViewPager.OnPageChangeListener {
    // The hall, tab and period go with the arguments, so the dialog made again after a rotation still has them.
    constructor(hallId: String, rankType: Int, rankTimeMode: String) : this() {
        arguments = Bundle().apply {
            putString("hallId", hallId)
            putInt("rankType", rankType)
            putString("rankTimeMode", rankTimeMode)
        }
    }

    /**
     * Read lazily on first use. It throws if the dialog was built with the empty constructor and
     * has no hallId argument.
     */
    val hallId: String by lazy { requireArguments().getString("hallId")!! }
    /**
     * Kept in the arguments rather than in a field, so a tab change survives the dialog being
     * recreated. A value other than 0 or 1 matches no branch in the click or check handlers.
     */
    var rankType: Int
        get() = requireArguments().getInt("rankType")
        set(value) = requireArguments().putInt("rankType", value)
    val rankTimeMode: String by lazy { requireArguments().getString("rankTimeMode")!! }

    private val binding by FragmentViewBinding(DialogBottomHallRankBinding::class.java, this)

    private var fragmentPagerAdapter: FragmentPagerAdapter? = null
    /**
     * Position 0 holds the personal ranking and position 1 the room ranking, the same numbering
     * that rankType uses.
     */
    private val fragmentContainter = arrayListOf<Fragment>()

    override fun resourceId(): Int {
        return R.layout.dialog_bottom_hall_rank
    }

    override fun initView() {
        dialog?.window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            // For example, a 2000px-tall screen where 60dp comes to 180px gives a sheet height of
            // 1820px.
            height = ScreenUtil.getScreenHeight(context) - DisplayUtils.dip2px(context, 60f)
            gravity = Gravity.BOTTOM
            // The dim flag is added, but with an amount of 0, so nothing behind the sheet is
            // darkened.
            dimAmount = 0f
            flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        }
        dialog?.window?.setWindowAnimations(R.style.bottom_dialog_anim)
        dialog?.setCanceledOnTouchOutside(true)

        // Each fragment gets its page index, 0 or 1, as its second argument.
        fragmentContainter.add(HallRankPersonalFragment.newInstance(hallId, 0, rankTimeMode))
        fragmentContainter.add(HallRankRoomFragment.newInstance(hallId, 1, rankTimeMode))

        // Using childFragmentManager ties the pages' lifecycle to this dialog rather than to the
        // activity.
        fragmentPagerAdapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getCount(): Int {
                return fragmentContainter.size
            }

            override fun getItem(position: Int): Fragment {
                return fragmentContainter[position]
            }
        }
        binding.hallRankViewpager.adapter = fragmentPagerAdapter
        binding.hallRankViewpager.addOnPageChangeListener(this)
        // A limit of 2 keeps both pages alive, so switching tabs does not rebuild them.
        binding.hallRankViewpager.offscreenPageLimit = 2
        // This runs after the adapter is attached, so updateTitleCheckStatus can move the pager to
        // the starting tab.
        setCheckStatus()
    }

    override fun initEvent() {
        binding.cancel.clickWithTrigger {
            dismiss()
        }

        binding.tipIcon.clickWithTrigger {
            when (rankType) {

                0 -> {
                    // The popup is anchored on the cancel button, not on the icon that was tapped.
                    showHelpDialog(binding.cancel, ResourcesUtils.getString(R.string.rank_personal_rules_str))
                }

                1 -> {
                    showHelpDialog(binding.cancel, ResourcesUtils.getString(R.string.rank_room_rules_str))
                }
            }
        }

        binding.btnPersonal.clickWithTrigger {
            rankType = 0
            updateTitleCheckStatus()
        }

        binding.btnRoom.clickWithTrigger {
            rankType = 1
            updateTitleCheckStatus()
        }
    }

    private fun showHelpDialog(view: View, rankRuleStr: String) {
        // This is a static call on XPopup, so the transparent shadow colour is set at library
        // level rather than on this builder.
        XPopup.setShadowBgColor(ContextCompat.getColor(view.context, R.color.transparent))
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .atView(view)
            .navigationBarColor(ContextCompat.getColor(view.context, R.color.black))
            .popupAnimation(PopupAnimation.NoAnimation)
            .hasShadowBg(false)
            .asCustom(context?.let { CustomHallRankHelpPopup(it, rankRuleStr) })
            .show()
    }

    private fun setCheckStatus() {
        // Checks the button for the current tab, then redraws the underline and moves the pager.
        when (rankType) {
            0 -> {
                binding.btnPersonal.isChecked = true
                updateTitleCheckStatus()
            }
            1 -> {
                binding.btnRoom.isChecked = true
                updateTitleCheckStatus()
            }
        }
    }

    private fun updateTitleCheckStatus() {
        val bottomDrawable = resources.getDrawable(R.drawable.bg_btn_bottom_primary)
        // Drawables passed to setCompoundDrawables need bounds, so the drawable's minimum size is
        // applied; without bounds the underline would not be drawn.
        bottomDrawable.setBounds(0, 0, bottomDrawable.minimumWidth, bottomDrawable.minimumHeight)
        binding.btnPersonal.setCompoundDrawables(null, null, null, if (rankType == 0) bottomDrawable else null)
        binding.btnRoom.setCompoundDrawables(null, null, null, if (rankType == 1) bottomDrawable else null)
        // A change of page fires onPageSelected, which writes the same rankType and calls
        // setCheckStatus again. For example, tapping the room button sets 1, the pager moves to
        // page 1, and the callback runs one more pass. That pass sets the pager to 1 again, which
        // ViewPager does not report, so the loop ends.
        binding.hallRankViewpager.currentItem = rankType
    }

    override fun initData() {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // A swipe copies the new page into rankType, so the tab buttons and help text follow the
        // page.
        rankType = position
        setCheckStatus()
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Only logs the state. Scroll state does not change rankType.
        LogUtils.d("onPageScrollStateChanged-->${state}")
    }

    override fun viewModelClass(): Nothing? {
        return null
    }
}
