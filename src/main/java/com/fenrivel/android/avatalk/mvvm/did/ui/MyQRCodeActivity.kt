/*
 * Shows the user's QR codes on two swipeable pages in a ViewPager2, with the wallet page at index
 * 0 and the DID page at index 1. View model events become either finish() or a page change. A
 * page-change callback keeps the title bar's selected tab in step with the pager. The is_web3
 * extra, read in initData, decides whether swiping between pages is allowed.
 */
package com.fenrivel.android.avatalk.mvvm.did.ui

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseActivity
import com.fenrivel.android.avatalk.base.binding.viewbind.ActivityViewBinding
import com.fenrivel.android.avatalk.databinding.ActivityMyQrcodeBinding
import com.fenrivel.android.avatalk.mvvm.did.viewmodel.MyQRCodeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyQRCodeActivity : AvatalkBaseActivity<Nothing>() {
    private val binding by ActivityViewBinding(ActivityMyQrcodeBinding::class.java, this)
    private val mMyQRCodeViewModel by viewModel<MyQRCodeViewModel>()
    /**
     * Built on first request; the adapter returns this same instance for position 0 and for any
     * out-of-range position.
     */
    private val mMyQRCodeWalletFragment: MyQRCodeWalletFragment by lazy {
        MyQRCodeWalletFragment()
    }
    private val mMyQRCodeDidFragment: MyQRCodeDidFragment by lazy {
        MyQRCodeDidFragment()
    }

    override fun resourceId(): Int = R.layout.activity_my_qrcode

    /**
     * No view model is supplied here; the screen works through the Koin-injected
     * mMyQRCodeViewModel instead.
     */
    override fun viewModelClass(): Nothing? = null

    override fun initView() {
        ImmersionBar.with(this).titleBar(binding.qrcodeTitleBar).init()
        binding.vm = mMyQRCodeViewModel
        binding.viewpager.adapter = WalletDidAdapter(this)
    }

    override fun initEvent() {
        mMyQRCodeViewModel.onBackPressLiveData.observe(this) {
            doBackPress()
        }
        mMyQRCodeViewModel.onTabWalletClickLiveData.observe(this) {
            // Index 0 is the wallet page and index 1 is the DID page, matching WalletDidAdapter;
            // the true argument animates the scroll.
            binding.viewpager.setCurrentItem(0, true)
        }
        mMyQRCodeViewModel.onTabDidClickLiveData.observe(this) {
            binding.viewpager.setCurrentItem(1, true)
        }
        binding.viewpager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Runs for both swipes and setCurrentItem calls, so the title bar tab follows the page
            // however it changed.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    0 -> {
                        binding.qrcodeTitleBar.switchToTabWallet()
                    }
                    1 -> {
                        binding.qrcodeTitleBar.switchToTabDid()
                    }
                }
            }
        })
    }

    private fun doBackPress() {
        finish()
    }

    override fun initData() {
        // A missing extra counts as true, the same default that start() uses.
        mMyQRCodeViewModel.web3Style.set(intent.getBooleanExtra(INTENT_IS_WEB3, true))
        // Falls back to true if the field holds null. For example, when started with isWeb3 =
        // false, swiping is off and only the title bar tabs can change pages.
        binding.viewpager.isUserInputEnabled = mMyQRCodeViewModel.web3Style.get() ?: true
    }


    inner class WalletDidAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int = 2


        /**
         * With getItemCount() at 2, only positions 0 and 1 are requested; the else branch maps
         * anything else to the wallet page.
         */
        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> {
                mMyQRCodeWalletFragment
            }
            1 -> {
                mMyQRCodeDidFragment
            }
            else -> {
                mMyQRCodeWalletFragment
            }
        }

    }

    companion object {
        const val INTENT_UID = "uid"
        const val INTENT_IS_WEB3 = "is_web3"
        /**
         * A null context starts nothing; otherwise uid and isWeb3 go into the intent under
         * INTENT_UID and INTENT_IS_WEB3.
         */
        fun start(context: Context?, uid: String? = null, isWeb3: Boolean = true) {
            context?.let {
                context.startActivity(
                    Intent(context, MyQRCodeActivity::class.java)
                        .putExtra(INTENT_UID, uid)
                        .putExtra(INTENT_IS_WEB3, isWeb3)
                )
            }
        }
    }
}
