/*
 * Decides which anchor screen opens first from the user's application status. initData shows a
 * progress dialog and asks the shared view model for the apply status and the record config. When
 * the status arrives, the observer closes the dialog and rebuilds the navigation graph with a
 * start destination and arguments chosen from that status. Back presses go to the visible
 * fragments inside the navigation host instead of the default back handling.
 */
package com.fenrivel.android.avatalk.mvvm.anchor.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseActivity
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.mvvm.anchor.viewmodel.AnchorCenterViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AnchorMainActivity : AvatalkBaseActivity<Nothing>() {

    override fun resourceId(): Int {
        return R.layout.activity_anchor_center_main
    }

    /**
     * Koin scopes this instance to the activity, so fragments that use sharedViewModel observe the
     * same live data, including the record config requested here.
     */
    private val mAnchorCenterViewModel by viewModel<AnchorCenterViewModel>()

    private var mRootView: View? = null

    companion object {
        fun navToAnchorCenter(context: Context?) {
            context ?: return
            context.startActivity(Intent(context, AnchorMainActivity::class.java))
        }
    }

    override fun initView() {
        mRootView = findViewById(R.id.root)
    }

    override fun initEvent() {
    }

    /**
     * Only the apply-status observer closes the progress dialog, so the dialog stays until that
     * response arrives, whatever happens to the config request.
     */
    override fun initData() {
        showProgressDialog()
        mAnchorCenterViewModel.getAnchorApplyStatus()       //获取申请状态
        mAnchorCenterViewModel.getAnchorRecordConfig()      //获取录制配置
    }

    override fun initObserve() {
        mAnchorCenterViewModel.anchorApplyStatusLiveData.observe(this) {
            dismissProgressDialog()
            if (it.isSuccess) {
                // Without a response, status 4 is used as the default
                resetStartFragment(it.response?.status ?: 4, it.response?.hid)
            } else {
                ToastUtil.showSnackShortMessage(mRootView, it.showError)
            }

        }
    }

    /**
     * Inflates a fresh graph and sets its start destination from the status. For example, 1 and 5
     * open anchorCenterFragment with ApplyStatus and HID (an empty string when hid is null), 2
     * opens it with ApplyStatus only, 3 opens anchorCheckingFragment and 4 opens
     * anchorRecruitmentFragment. Any other value keeps the graph's own start destination and
     * passes empty extras. Any throwable is logged and swallowed.
     */
    @SuppressLint("RestrictedApi")
    private fun resetStartFragment(result:Int, hid:String?) {
        try {
            val navHostFragment = Navigation.findNavController(
                this,
                R.id.fragmentContainer
            )

            val navInflater = navHostFragment.navInflater
            val navGraph = navInflater.inflate(R.navigation.navigation_anchor_center)
            val extras = Bundle()
            when (result) {
                1 -> {
                    navGraph.setStartDestination(R.id.anchorCenterFragment)
                    extras.putInt("ApplyStatus", result)
                    extras.putString("HID", hid?:"")
                }
                2 -> {
                    navGraph.setStartDestination(R.id.anchorCenterFragment)
                    extras.putInt("ApplyStatus", result)
                }
                3 -> {
                    navGraph.setStartDestination(R.id.anchorCheckingFragment)
                }
                4 -> {
                    navGraph.setStartDestination(R.id.anchorRecruitmentFragment)
                }
                5 -> {
                    navGraph.setStartDestination(R.id.anchorCenterFragment)
                    extras.putInt("ApplyStatus", result)
                    extras.putString("HID", hid ?: "")
                }
            }
            // The extras become the arguments of the chosen start destination.
            navHostFragment.setGraph(navGraph, extras)
        }catch (throwable:Throwable) {
            LogUtils.printStackTrace(throwable)
        }
    }

    /**
     * super is not called, so the activity closes only when the host has no child fragments.
     * Otherwise every visible AvatalkBaseFragment child handles the press itself.
     */
    override fun onBackPressed() {
        supportFragmentManager.fragments?.forEach() { fragment ->
            if (fragment is NavHostFragment) {
                val list = fragment.childFragmentManager.fragments
                if (list.isNullOrEmpty()) {
                    finish()
                } else {
                    list.forEach { indexFragment ->
                        if (indexFragment is AvatalkBaseFragment) {
                            if (indexFragment.isVisible) {
                                indexFragment.onBackPressed()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null because the view model comes from Koin rather than from the base class.
     */
    override fun viewModelClass(): Class<Nothing>? {
        return null
    }

    override fun getDialogPageKey(): String {
        return "HOST_CENTER"
    }
}
