/*
 * Shows a centered, fixed-width popup for a VIP discount coupon and reports which of its two
 * buttons the user pressed. The companion show stores the coupon as a parcelable in the arguments
 * and shows the dialog, and the caller then sets onSubscribeVip or onClose on the returned
 * instance. initView reads the coupon back to fill the title, text and image, and onStart sizes
 * and dims the window each time the dialog starts. Either button runs its callback first and then
 * dismisses the dialog.
 */
package com.fenrivel.android.widget_library.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.compatColor
import com.fenrivel.android.model_library.model.login.LoginResp
import com.fenrivel.android.widget_library.R
import com.fenrivel.android.widget_library.databinding.DialogDiscountCouponBinding
import com.fenrivel.android.widget_library.drawable.ColorClipDrawable2

class DisCountCouponDialog : DialogFragment() {

    private val viewBinding: DialogDiscountCouponBinding by FragmentViewBinding(
        DialogDiscountCouponBinding::class.java, this
    )

    companion object {

        const val TAG = "DisCountCouponDialog"

        private const val KEY_DISCOUNT = "discount"

        // Returns the dialog after show has been called, so callbacks assigned to the result are
        // in place before any button can be pressed; the coupon travels in the arguments bundle,
        // but the callbacks do not.
        fun show(manager: FragmentManager, discount: LoginResp.VipCouponRecommond): DisCountCouponDialog {
            return DisCountCouponDialog().also {
                it.arguments = Bundle().apply {
                    putParcelable(KEY_DISCOUNT, discount)
                }
            }.apply {
                show(manager, TAG)
            }
        }
    }

    /**
     * 回调
     */
    var onSubscribeVip: (() -> Unit)? = null
    /**
     * Both callbacks are optional; a null one is skipped and the dialog still dismisses.
     */
    var onClose: (() -> Unit)? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return viewBinding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // 330dp
            val width = (330.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toInt()
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.setLayout(width, height)
            it.setGravity(Gravity.CENTER)
            it.setDimAmount(0.8f)
        }
        dialog?.setCanceledOnTouchOutside(false) //点击外部不取消dialog
    }

    private fun initView() {

        val density = BaseApp.context.resources.displayMetrics.density
        viewBinding.bg.background = ColorClipDrawable2(
            requireContext().compatColor(R.color.theme_bg), (14.0 * density + 0.5).toFloat(), (4.0 * density + 0.5).toFloat(), 0f
        )

        viewBinding.ivClose.clickWithTrigger {
            onClose?.invoke()
            dismissAllowingStateLoss()
        }

        //折扣 立即解锁
        viewBinding.tvSubscribeVip.clickWithTrigger {
            onSubscribeVip?.invoke()
            dismissAllowingStateLoss()
        }

        // Without the coupon argument, the title, text and image keep their layout values. The
        // image follows dis_count exactly: 50 and 70 pick their own drawables, and any other
        // value, null included, passes resource id 0.
        arguments?.getParcelable<LoginResp.VipCouponRecommond>(KEY_DISCOUNT)?.let { discount ->

            //折扣Title 50% Off
            viewBinding.tvTitle.text = getString(R.string.vip_percent_off, discount.dis_count ?: 0L)
            //文案
            viewBinding.tvContent.text = discount.desc ?: ""
            viewBinding.ivDiscountCoupon.setImageResource(
                when (discount.dis_count) {
                    50L -> R.drawable.img_discount_coupon_50
                    70L -> R.drawable.img_discount_coupon_70
                    else -> 0

                }
            )
        }
    }
}
