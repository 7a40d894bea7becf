/*
 * Shows a user's wallet QR code screen. The ViewModel is bound to the layout and loaded with the
 * "uid" extra from the host activity's intent. Each copy-press event it emits copies the user's
 * NFT wallet address to the clipboard and confirms with a snackbar.
 */
package com.fenrivel.android.avatalk.mvvm.did.ui

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.databinding.FragmentMyqrcodeWalletBinding
import com.fenrivel.android.avatalk.mvvm.did.viewmodel.MyQRCodeWalletViewModel
import com.fenrivel.android.avatalk.utils.ClipboardHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyQRCodeWalletFragment : AvatalkBaseFragment() {

    private val binding by FragmentViewBinding(FragmentMyqrcodeWalletBinding::class.java, this)

    //使用koin注入ViewModel
    private val mMyQRCodeWalletViewModel: MyQRCodeWalletViewModel by viewModel()

    override fun initView() {
        // Binding the ViewModel lets the layout read its fields and trigger its copy event.
        binding.vm = mMyQRCodeWalletViewModel
    }

    override fun resourceId(): Int {
        return R.layout.fragment_myqrcode_wallet
    }

    override fun initData() {
        // The uid is read from the hosting activity's intent rather than fragment arguments; a
        // missing activity or extra passes null.
        mMyQRCodeWalletViewModel.loadData(activity?.intent?.getStringExtra("uid"))
    }

    override fun initEvent() {

    }

    override fun initObserve() {
        super.initObserve()
        mMyQRCodeWalletViewModel.onCopyPressLiveData.observe(this){
            // Nothing is copied while userInfo is unset or its wallet address is null.
            mMyQRCodeWalletViewModel.userInfo.get()?.apply {
                this.nft_wallet_address?.let {
                    ClipboardHelper.copyContent(it)
                    ToastUtil.showSnackLongMessage(binding.root,ResourcesUtils.getString(R.string.mine_personal_card_walletaddress_copy_tips))
                }
            }
        }
    }

    override fun lazyLoadData() {
    }


    /**
     * 创建LiveData数据
     */
    override fun setStateViewModel() = null

}
