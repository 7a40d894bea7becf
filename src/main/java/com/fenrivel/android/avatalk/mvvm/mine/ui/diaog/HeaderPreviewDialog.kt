/*
 * Centered dialog previewing the current user's head image inside their avatar frame, sized to 80%
 * of the window width. Close just dismisses; the choose button dismisses and then opens the bag
 * head-frame page with the "avatar" argument. The preview reads UserInfoManager's user info once
 * in initData and is left untouched when that info is null.
 */
package com.fenrivel.android.avatalk.mvvm.mine.ui.diaog

import android.view.Gravity
import android.view.WindowManager
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.databinding.DialogHeadPreviewLayoutBinding
import com.fenrivel.android.avatalk.mvvm.mall.MallNav
import com.fenrivel.android.avatalk.user.UserInfoManager

class HeaderPreviewDialog : AvatalkBaseDialog<Nothing>() {

    override fun viewModelClass(): Class<Nothing>? = null
    val binding: DialogHeadPreviewLayoutBinding by FragmentViewBinding(DialogHeadPreviewLayoutBinding::class.java, this)
    override fun resourceId(): Int = R.layout.dialog_head_preview_layout

    override fun initView() {
        dialog?.window?.setGravity(Gravity.CENTER)
        val layoutParams: WindowManager.LayoutParams? = dialog?.window?.attributes
        // Only the width changes, e.g. a 1080 px window gives 864 px; the height stays as the
        // layout defines it.
        layoutParams?.width = (DisplayUtils.getWindowWidth() * 0.8).toInt()
        // The attributes are assigned back so the window applies the new width.
        dialog?.window?.attributes = layoutParams
    }

    override fun initEvent() {
        binding.dialogClose?.clickWithTrigger {
            dismiss()
        }
        binding.chooseBtn?.clickWithTrigger {
            dismiss()
            //跳转装备页
            MallNav.navToBagHeadFramePage(context, "avatar")
        }

    }

    override fun initData() {
        val userInfo = UserInfoManager.getInstance().userInfo
        userInfo?.let {
            // Uses the original head URL together with the isMan() flag rather than any other head
            // field.
            binding.headerPreview?.setHeadImage(it.originalHeadUrl, it.isMan())
            binding.headerPreview?.setHeadFrame(it.avatar_frame)
        }
    }
}
