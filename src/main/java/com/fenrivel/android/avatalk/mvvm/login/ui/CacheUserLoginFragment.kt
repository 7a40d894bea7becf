/*
 * Shows a cached account's avatar and offers four paths from it: log in with the cached account,
 * remove it, switch to another account, or sign up. Each path that leaves this screen first sets
 * mBehavior on the activity-shared LoginViewModel and clears its cached model data, then navigates
 * to the login or register fragment. The login button records analytics and starts the cached
 * login. The outcome comes back through cacheLoginStatus in initObserve: success opens the main
 * activity, and an error offers a dialog that leads to the normal login screen.
 */
package com.fenrivel.android.avatalk.mvvm.login.ui

import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.binding.databind.FragmentDataBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.avatalk.databinding.FragmentCacheUserLoginBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigate
import com.fenrivel.android.avatalk.mvvm.login.viewmodel.CacheUserInfoViewModel
import com.fenrivel.android.avatalk.mvvm.login.viewmodel.LoginViewModel
import com.fenrivel.android.avatalk.ui.WecoMainActivity
import com.fenrivel.android.avatalk.user.UserInfoManager
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CacheUserLoginFragment : AvatalkBaseFragment() {
    val binding by FragmentDataBinding(FragmentCacheUserLoginBinding::class.java, this)
    /**
     * Scoped to this fragment, unlike mScopeViewModel, which is shared with the host activity so
     * the next login or register fragment sees the same mBehavior and cleared state.
     */
    private val viewModel by viewModel<CacheUserInfoViewModel>()
    override fun setStateViewModel(): AvatalkBaseViewModel {
        return viewModel
    }

    override fun resourceId(): Int {
        return R.layout.fragment_cache_user_login
    }

    private val mScopeViewModel: LoginViewModel by sharedViewModel()
    override fun initView() {
        binding.vm = viewModel
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()

        // Finishes the whole host activity, not just this screen, and then clears this fragment's
        // view model data.
        binding.close.clickWithTrigger {
            activity?.finish()
            viewModel.clearData()
        }

        binding.removeAccount.clickWithTrigger {

            onEvent("save_info_view_remove_click_event")

            val title = ResourcesUtils.getStr(R.string.dialog_remove_cache_account_title)
            val content = ResourcesUtils.getStr(R.string.dialog_remove_cache_account_content)
            val cancelText = ResourcesUtils.getStr(R.string.dialog_not_now)
            val firmText = ResourcesUtils.getStr(R.string.remove)

            // The removal runs only in the second callback; the first callback is empty, so that
            // button just dismisses the dialog.
            DialogUtil.showCommonDialog(
                context, title, content, cancelText, firmText,
                true, {
                },
                {
                    // Runs only while the fragment still has a context, so a confirm that arrives
                    // after detaching does nothing.
                    context?.apply {
                        UserInfoManager.getInstance().userTackClearCacheInfo()
                        viewModel.clearData()
                        // mBehavior is set before navigating so the destination fragment knows
                        // which mode it was opened in.
                        mScopeViewModel.mBehavior.value = "login"
                        mScopeViewModel.clearCacheModelData(true)
                        nav()?.runCatchingNavigate(R.id.CacheUserLoginFragment_to_NewLoginFragment)
                    }
                })

        }
        binding.usedOtherAccounts.clickWithTrigger {

            onEvent("save_info_view_other_login_click_event")

            //跳转去登录页面

            mScopeViewModel.mBehavior.value = "login"
            mScopeViewModel.clearCacheModelData(true)
            nav()?.runCatchingNavigate(R.id.CacheUserLoginFragment_to_NewLoginFragment)
        }
        binding.signUp.clickWithTrigger {

            onEvent("save_info_view_signup_click_event")

            // Same sequence as switching accounts, but marks the mode as "register" and goes to
            // the register fragment.
            mScopeViewModel.mBehavior.value = "register"
            mScopeViewModel.clearCacheModelData(true)
            nav()?.runCatchingNavigate(R.id.CacheUserLoginFragment_to_NewRegisterFragment)
        }


        binding.Login.clickWithTrigger {

            onEvent("save_info_view_login_click_event")
            // The channel is set before the event below, because the event map reads
            // mScopeViewModel.channel.
            mScopeViewModel.channel = "缓存登录"
            // Stores the current date-time as the last_login user property before the login
            // request is sent.
            ThinkDataManager.getInstance().userSet(
                mapOf(
                    "last_login" to ThinkDataManager.getInstance()
                        .currentDateTimeForLastLogin()
                )
            )
            ThinkDataManager.getInstance()
                .onEvent(
                    "weco_login",
                    mapOf("channel" to mScopeViewModel.channel)
                )
            // This call returns no result; the outcome arrives through cacheLoginStatus.
            viewModel.doCacheUserLogin()
        }
    }

    override fun initObserve() {
        viewModel?.apply {
            // Null values are ignored, so the avatar keeps its previous image; isMan is passed
            // along with avatar_url to setHeadImage.
            cacheUserInfo.observe(this@CacheUserLoginFragment) {
                if (it != null)
                    binding.userCircleAvatar.setHeadImage(it.avatar_url, it.isMan)
            }
            // A failure opens the dialog only when showError is non-null; other unsuccessful
            // states change nothing.
            cacheLoginStatus.observe(this@CacheUserLoginFragment) {
                if (it.isSuccess) {
                    // The login activity is finished before the main activity starts, so back does
                    // not return here.
                    this@CacheUserLoginFragment.requireActivity().finish()
                    WecoMainActivity.startNew(this@CacheUserLoginFragment.context)
                } else if (it.showError != null) {
                    cacheUserLoginFailture()
                }
            }
        }
    }

    /**
     * On confirm, it clears the stored cache info and goes to the normal login screen. Unlike the
     * remove path, it does not reset either view model.
     */
    fun cacheUserLoginFailture() {
        val title = ResourcesUtils.getStr(R.string.dialog_cache_login_faulure)
        val cancelText = ResourcesUtils.getStr(R.string.cancel)
        val firmText = ResourcesUtils.getStr(R.string.dialog_cache_login)


        DialogUtil.showCommonDialog(
            context, null, title, cancelText, firmText,
            true, {
            }, {
                UserInfoManager.getInstance().userTackClearCacheInfo()
                nav()?.runCatchingNavigate(R.id.CacheUserLoginFragment_to_NewLoginFragment)
            }
        )

    }

    override fun initData() {
        // Loads the cached user, which fills cacheUserInfo and so the avatar observer.
        viewModel.initUserInfo()
    }

    override fun initEvent() {

    }

    override fun lazyLoadData() {
    }
}
