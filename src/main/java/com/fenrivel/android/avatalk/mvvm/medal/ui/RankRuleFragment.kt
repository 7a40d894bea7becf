/*
 * Shows the rank rule screen. Setup sizes a spacer to the status bar height and sets the title. It
 * then asks the medal view model for the "rule" tips and renders the observed result as HTML, or
 * shows its error in a snackbar. The back icon navigates up.
 */
package com.fenrivel.android.avatalk.mvvm.medal.ui

import android.text.Html
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.databinding.FragmentMedalRuleBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.mvvm.medal.viewmodel.MedalViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class RankRuleFragment : AvatalkBaseFragment() {
    val binding by FragmentViewBinding(FragmentMedalRuleBinding::class.java, this)
    val viewModel by lazy { getViewModel<MedalViewModel>() }
    override fun setStateViewModel() = viewModel

    override fun resourceId() = R.layout.fragment_medal_rule

    override fun lazyLoadData() {
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(false).init()
        // The holder takes exactly the status bar height, so the title starts below the light-font
        // status bar set up just above.
        binding.titleHolder.layoutParams =
            ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ImmersionBar.getStatusBarHeight(this))
        binding.titleText.text = ResourcesUtils.getString(R.string.rank_rule)
    }

    override fun initEvent() {
        binding.iconBack.clickWithTrigger {
            // When nav() returns null the click does nothing.
            nav()?.runCatchingNavigateUp()
        }
    }

    override fun initData() {
        // The result arrives asynchronously through getMedalTipsLiveData, which initObserve
        // subscribes to.
        viewModel.getMedalTips("rule", true)
    }

    override fun initObserve() {
        super.initObserve()
        viewModel.getMedalTipsLiveData.observe(this) {
            // On success the response text is parsed as HTML; on failure the error text goes to a
            // short snackbar on the fragment's view.
            if (it.isSuccess)
                binding.content.text = Html.fromHtml(it.response?.text)
            else
                ToastUtil.showSnackShortMessage(view, it.showError.toString())
        }
    }
}
