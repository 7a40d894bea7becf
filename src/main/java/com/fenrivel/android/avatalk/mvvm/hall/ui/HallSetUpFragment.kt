/*
 * Settings screen for a hall: it shows the hall's welcome and notice text and sends taps on each
 * row to its own destination. Hall data comes from hallBaseViewModel, first as a one-off snapshot
 * in initData and then through LiveData in initObserve. Both paths feed updateHallBasicInfo. The
 * system back button and the header's left button both go through runCatchingNavigateUp.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui

import android.text.TextUtils
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.databinding.FragmentHallSetupBinding
import com.fenrivel.android.avatalk.ext.navigateRunCatching
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.mvvm.hall.model.HallModel
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallSettingViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HallSetUpFragment : AvatalkBaseFragment() {

    /**
     * Comes from a static accessor rather than Koin, and is the only source of the hall model and
     * its LiveData on this screen.
     */
    private val hallBaseViewModel: HallBaseViewModel = HallBaseViewModel.getHallBaseViewModel()

    private val settingViewModel: HallSettingViewModel by viewModel()

    private val binding: FragmentHallSetupBinding by FragmentViewBinding(FragmentHallSetupBinding::class.java, this)

    /**
     * settingViewModel is used only as the base fragment's state view model; nothing else here
     * reads it.
     */
    override fun setStateViewModel(): AvatalkBaseViewModel {
        return settingViewModel
    }

    override fun resourceId(): Int {
        return R.layout.fragment_hall_setup
    }

    override fun initView() {

        //setup statusBar
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .titleBar(binding!!.header.titleBar)
            .init()

        binding!!.header.headerTitle.text = ResourcesUtils.getStr(R.string.chatroom_hall_setup_title)

        //setup androidBack
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                // If nav() is null, the press is still consumed and nothing happens.
                nav()?.run {
                    runCatchingNavigateUp()
                }
            }
        })
    }

    override fun initEvent() {
        binding!!.header.headerLeft.clickWithTrigger {
            nav()?.run {
                runCatchingNavigateUp()
            }
        }
        binding!!.hallSetupWelcomeLl.clickWithTrigger {
            onEvent("hall_welcome_set_click_event")
            // Welcome and notice share one edit destination, and edit_type is the only thing that
            // tells them apart: 1 from this row, 2 from the notice row.
            val bundle = bundleOf("edit_type" to 1)
            nav()?.run {
                navigateRunCatching(R.id.HallSetUpFragmentToHallSetUpEditFragment,bundle)
            }
        }

        binding!!.hallSetupNoticeLl.clickWithTrigger {
            onEvent("hall_announcement_set_click_event")
            val bundle = bundleOf("edit_type" to 2)
            nav()?.run {
                navigateRunCatching(R.id.HallSetUpFragmentToHallSetUpEditFragment,bundle)
            }
        }

        // The admin, kick-list and history rows pass no arguments and log no event.
        binding!!.hallSetupAdminLl.clickWithTrigger {
            nav()?.run {
                navigateRunCatching(R.id.HallSetUpFragmentToHallAdminListFragment)
            }
        }

        binding!!.hallSetupKicklistLl.clickWithTrigger {
            nav()?.run {
                navigateRunCatching(R.id.HallSetUpFragmentToHallKickListFragment)
            }
        }

        binding!!.hallSetupOperationLl.clickWithTrigger {
            nav()?.run {
                navigateRunCatching(R.id.HallSetUpFragmentToHallOperationHistoryFragment)
            }
        }
    }

    override fun initData() {
        // If no model exists yet, the texts keep their layout defaults until the LiveData emits.
        hallBaseViewModel.getHallModel()?.let {
            updateHallBasicInfo(it)
        }
    }

    private fun updateHallBasicInfo(hallModel: HallModel) {

        hallModel.basic?.let { basic ->
            if (!TextUtils.isEmpty(basic.welcome)) {
                binding!!.hallWelcomeText.text = basic.welcome
            }

            if (!TextUtils.isEmpty(basic.notice)) {
                binding!!.hallNoticeText.text = basic.notice
            }
        }
    }

    override fun initObserve() {
        val hallLiveData = hallBaseViewModel.getHallModelLiveData()
        // Null emissions are ignored, so the screen keeps showing the last model it received.
        hallLiveData.observe(this){hallModel ->
            hallModel?.let{
                updateHallBasicInfo(it)
            }
        }
    }

    override fun lazyLoadData() {
    }


}
