/*
 * Bottom sheet of avatar actions that spans the full window width, slides in with the
 * bottom-to-top style and closes on an outside touch. The photo, avatar and avatar-frame entries
 * each dismiss the sheet and pass the tapped view's id to onItemClick, and cancel only dismisses.
 * The avatar-frame row appears only when mShowAvatarFrame is true at the time initView reads it.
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
import com.fenrivel.android.avatalk.databinding.DialogEditUserHeadimgBinding

class UserAvatarDialog (showAvatarFrame: Boolean=false) : AvatalkBaseDialog<Nothing>() {

    override fun viewModelClass(): Class<Nothing>? = null
    val binding: DialogEditUserHeadimgBinding by FragmentViewBinding(DialogEditUserHeadimgBinding::class.java, this)
    /**
     * Starts from the constructor flag but stays mutable, so the host can change it until initView
     * reads it; the default false hides the frame row.
     */
    var mShowAvatarFrame = showAvatarFrame
    override fun resourceId(): Int = R.layout.dialog_edit_user_headimg
    var onItemClick: ((viewId: Int) -> Unit)? = null //点击事件
    override fun initView() {
        dialog?.window?.setGravity(Gravity.BOTTOM)
        val layoutParams: WindowManager.LayoutParams? = dialog?.window?.attributes
        layoutParams?.windowAnimations = com.fenrivel.android.avatalk.location.R.style.BottomToTopAnim //设置窗口出入动画
        layoutParams?.width = DisplayUtils.getWindowWidth()
        dialog?.window?.attributes = layoutParams
        dialog?.setCanceledOnTouchOutside(true)
        if (mShowAvatarFrame) {
            binding.layoutAvatarFrame?.visibility = View.VISIBLE
        } else {
            binding.layoutAvatarFrame?.visibility = View.GONE
        }
    }

    override fun initEvent() {
        binding.tvCancel?.clickWithTrigger {
            dismiss()
        }
        binding.tvPhoto?.clickWithTrigger {
            dismiss()
            // All three entries share this callback, so the host matches the id against the
            // layout's ids to tell them apart.
            onItemClick?.invoke(it.id)
        }

        binding.tvAvatar?.clickWithTrigger {
            dismiss()
            onItemClick?.invoke(it.id)
        }
        binding.tvAvatarFrame?.clickWithTrigger {
            dismiss()
            onItemClick?.invoke(it.id)
        }
    }

    override fun initData() {

    }
}
