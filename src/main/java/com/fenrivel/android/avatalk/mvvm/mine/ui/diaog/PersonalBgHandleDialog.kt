/*
 * Bottom sheet for acting on the personal background, spanning the full window width with a
 * bottom-to-top animation and closing on an outside touch. Delete and replace each dismiss and
 * then pass the tapped view's id to onItemClick, and cancel only dismisses. The host sets
 * onItemClick and delItemVisible, then tells the two actions apart by comparing the reported id
 * with the layout's ids.
 */
package com.fenrivel.android.avatalk.mvvm.mine.ui.diaog

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.databinding.DialogPersonalBgHandleBinding

class PersonalBgHandleDialog : AvatalkBaseDialog<Nothing>() {

    override fun viewModelClass(): Class<Nothing>? = null

    /**
     * Receives the tapped view's id from delete or replace; while it is null, those taps only
     * close the sheet.
     */
    var onItemClick: ((viewId: Int) -> Unit)? = null //点击事件

    val binding: DialogPersonalBgHandleBinding by FragmentViewBinding(DialogPersonalBgHandleBinding::class.java, this)

    override fun resourceId(): Int = R.layout.dialog_personal_bg_handle


    /**
     * Read only in initView, so it must be set before the views are set up; false hides delete
     * with GONE, so that row takes no space.
     */
    var delItemVisible: Boolean = true

    override fun initView() {
        dialog?.window?.setGravity(Gravity.BOTTOM)
        val layoutParams: WindowManager.LayoutParams? = dialog?.window?.attributes
        layoutParams?.windowAnimations = com.fenrivel.android.avatalk.location.R.style.BottomToTopAnim //设置窗口出入动画
        layoutParams?.width = DisplayUtils.getWindowWidth()
        dialog?.window?.attributes = layoutParams
        dialog?.setCanceledOnTouchOutside(true)
        binding.tvDelete?.visibility = if (delItemVisible) View.VISIBLE else View.GONE
    }

    override fun initData() {

    }

    override fun initEvent() {
        binding.tvCancel?.clickWithTrigger {
            dismiss()
        }

        binding.tvDelete?.clickWithTrigger {
            dismiss()
            onItemClick?.invoke(it.id)
        }

        binding.tvReplace?.clickWithTrigger {
            dismiss()
            onItemClick?.invoke(it.id)
        }
    }
}
