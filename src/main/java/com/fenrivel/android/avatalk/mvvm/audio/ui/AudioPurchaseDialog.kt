/*
 * Shows a centered confirmation dialog for buying an audiobook with coins. The companion `build`
 * checks the pay id and price, then stores them with a cover URL in the arguments. `initView`
 * plays a sound, sizes the window and reads those arguments. It then shows the price and cover and
 * sends the pay id to the shared `AudioBookViewModel` when the pay button is clicked. `initEvent`
 * watches the same view model: a successful purchase closes the dialog, and a coin-shortage signal
 * opens the gold recharge page.
 */
package com.fenrivel.android.avatalk.mvvm.audio.ui

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.toThousandDivide
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.databinding.DialogAudiobookPurchaseBinding
import com.fenrivel.android.avatalk.mvvm.audio.viewmodel.AudioBookViewModel
import com.fenrivel.android.avatalk.ui.goldcoin.RechargeActivity
import com.fenrivel.android.avatalk.utils.sound.MediaPlayerManager
import com.fenrivel.android.common.base.AvatalkBaseDialog
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AudioPurchaseDialog : AvatalkBaseDialog<Nothing>() {

    /**
     * Stays 0 until `initView` reads the arguments; `build` rejects zero or negative prices, so a
     * dialog made through `build` shows a positive amount.
     */
    private var price = 0L
    val audioBookVM: AudioBookViewModel by sharedViewModel()
    val viewBinding: DialogAudiobookPurchaseBinding by FragmentViewBinding(DialogAudiobookPurchaseBinding::class.java, this)
    private var payId = ""
    private var imageUrl = ""
    override fun viewModelClass(): Nothing? = null

    override fun resourceId() = R.layout.dialog_audiobook_purchase

    override fun initView() {
        MediaPlayerManager.getInstance().startSound(MediaPlayerManager.SOUNR_AUDIO_BOOK_PURCHASE, false)
        dialog?.window?.attributes?.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
        }
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)


        // Missing string keys leave the empty-string defaults, and `getLong` gives 0 for an absent
        // price.
        arguments?.run {
            getString(PAY_ID)?.run { payId = this }
            price = getLong(PRICE)
            getString(IMAGE_URL)?.run { imageUrl = this }
        }

        viewBinding.btnPay.clickWithTrigger {
            audioBookVM.buyAudioBook(payId)
        }

        viewBinding.priceNum.text = price.toThousandDivide()
        GlideUtil.loadMiddleImage(
            context, imageUrl,
            imageView = viewBinding.ivCover, placeIcon = R.drawable.audio_item_cover_placeholder
        )

    }

    override fun initData() {

    }

    override fun initEvent() {
        // Only a successful result closes the dialog; a failed result leaves it open so the user
        // can retry.
        audioBookVM.buyAudioBookResultLiveData.observe(this) { model ->
            if (model.isSuccess) {
                //购买成功
                dismissAllowingStateLoss()
            }
        }
        // A false value is ignored; only true sends the user to recharge, and the dialog stays
        // open behind it.
        audioBookVM.gameCoinNotEnoughError.observe(this) { notEnough ->
            if (notEnough) {
                RechargeActivity.navToGoldRechargePage(activity, "GAME")
            }
        }

    }

    companion object {

        private const val PAY_ID = "payId"
        private const val PRICE = "price"
        private const val IMAGE_URL = "imageUrl"

        fun build(
            payId: String?,
            price: Long?,
            imageUrl: String?
        ): AudioPurchaseDialog? {
            // For example, a null price, a price of 0 or a pay id of only spaces logs the error
            // and returns null, so callers must handle a missing dialog.
            if (payId.isNullOrBlank() || (price == null || price <= 0)) {
                LogUtils.e("cannot create AudioPayDialog , payId or price is null")
                return null
            }
            return AudioPurchaseDialog().apply {
                arguments = Bundle().apply {
                    putString(PAY_ID, payId)
                    putLong(PRICE, price)
                    putString(IMAGE_URL, imageUrl)
                }
            }
        }
    }
}
