/*
 * Shows a static screen with the anchor background and a single back button. Back, from the button
 * or the system, finishes the host activity instead of returning to a previous fragment. It loads
 * no data and has no state model.
 */
package com.fenrivel.android.avatalk.mvvm.anchor.ui

import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.setImageResourceByLocal
import com.fenrivel.android.avatalk.databinding.FragmentAnchorCheckingLayoutBinding

class AnchorCheckingFragment : AvatalkBaseFragment() {
    private val binding: FragmentAnchorCheckingLayoutBinding by FragmentViewBinding(
        FragmentAnchorCheckingLayoutBinding::class.java,
        this
    )

    override fun resourceId() = R.layout.fragment_anchor_checking_layout

    override fun setStateViewModel() = null

    override fun initView() {
        // Keeps the back button clear of the status bar while the background draws underneath.
        ImmersionBar.with(this)
            .titleBarMarginTop(binding.back)
            .init()

        binding.pageBg.setImageResourceByLocal(R.drawable.bg_anchor_center_bg_01)
    }

    override fun initEvent() {
        binding.back.clickWithTrigger { onBackPressed() }
    }

    override fun lazyLoadData() {

    }

    override fun onBackPressed() {
        activity?.finish()
    }

    override fun initData() {

    }
}
