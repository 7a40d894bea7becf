/*
 * Shows the DID QR code page and lets the user save it as an image. The bound view model loads its
 * data in initData. Its save event triggers a capture of the snapshot view, a merge with the
 * my_qrcode_bg drawable and a write to the device gallery.
 */
package com.fenrivel.android.avatalk.mvvm.did.ui

import android.graphics.BitmapFactory
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.databinding.FragmentMyqrcodeDidBinding
import com.fenrivel.android.avatalk.mvvm.did.viewmodel.MyQRCodeDidViewModel
import com.fenrivel.android.avatalk.utils.SnapshotUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyQRCodeDidFragment : AvatalkBaseFragment() {
    private val binding by FragmentViewBinding(FragmentMyqrcodeDidBinding::class.java, this)
    private val mMyQRCodeDidViewModel by viewModel<MyQRCodeDidViewModel>()

    override fun resourceId(): Int = R.layout.fragment_myqrcode_did

    /**
     * No state view model is supplied; the screen is driven by the Koin-injected
     * mMyQRCodeDidViewModel bound in initView.
     */
    override fun setStateViewModel(): Nothing? = null

    override fun initView() {
        binding.vm = mMyQRCodeDidViewModel
    }

    override fun initEvent() {}

    override fun initData() {
        mMyQRCodeDidViewModel.loadData()
    }

    override fun lazyLoadData() {}

    override fun initObserve() {
        super.initObserve()
        mMyQRCodeDidViewModel.onSavePressLiveData.observe(this) {
            // The bitmap is taken from binding.snapshotView only, so anything outside that view is
            // left out of the saved image.
            SnapshotUtils.captureView(binding.snapshotView)
                .let { bitmap ->
                    SnapshotUtils.synthesizeWithBg(bitmap, BitmapFactory.decodeResource(resources, R.drawable.my_qrcode_bg))
                    SnapshotUtils.saveBitmap2Gallery("didSnapShot", bitmap)?.let {
                        // The success snackbar appears only when saveBitmap2Gallery returns
                        // non-null; a null result shows no message.
                        ToastUtil.showSnackLongMessage(view, ResourcesUtils.getStr(R.string.snapshot_btn_download_success))
                    }
                }
        }
    }
}
