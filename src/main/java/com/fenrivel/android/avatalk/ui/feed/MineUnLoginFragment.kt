/*
 * Shows the profile tab to a user who is not logged in, with a settings entry and a login button.
 * It fills the base fragment's hooks. initView applies the immersive bar styling and sizes a
 * spacer to the status bar. onHiddenChanged applies that styling again each time the fragment is
 * shown, and initEvent wires the two buttons.
 */
package com.fenrivel.android.avatalk.ui.feed

import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.FragmentMineUnLoginBinding
import com.fenrivel.android.avatalk.mvvm.login.LoginManager
import com.fenrivel.android.avatalk.ui.SettingActivity

class MineUnLoginFragment : AvatalkBaseFragment() {

    /**
     * The binding is supplied by the FragmentViewBinding delegate for this fragment.
     */
    private val binding: FragmentMineUnLoginBinding by FragmentViewBinding(FragmentMineUnLoginBinding::class.java, this)

    companion object {
        fun newInstance(): MineUnLoginFragment {
            return MineUnLoginFragment()
        }
    }

    override fun resourceId(): Int {
        return R.layout.fragment_mine_un_login
    }

    override fun initData() {
    }

    /**
     * Returning null means this fragment supplies no state view model.
     */
    override fun setStateViewModel(): Nothing? = null

    override fun initView() {
        initTitleStatusBar()
    }

    fun initTitleStatusBar(){
        ImmersionBar.with(this)
            .navigationBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()
        // The spacer takes the status bar's height so content starts below it. If layoutParams is
        // null, the height is left unchanged.
        binding.topMargin.layoutParams?.height = ImmersionBar.getStatusBarHeight(this)
    }
    override fun initEvent() {
        binding.titleSetting.clickWithTrigger {
            // When the fragment is detached, context is null and the tap does nothing.
            context?.let { SettingActivity.actionToView(it) }
        }
        binding.btnLogin.clickWithTrigger {
            LoginManager.getInstance().navToLogin(context)
        }
    }

    override fun initObserve() {
    }

    override fun lazyLoadData() {
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only the change to visible restores the bar styling; hiding the fragment leaves it
        // alone.
        if (!hidden){
            initTitleStatusBar()
        }
    }
}
