/*
 * Shows a full-screen dialog for a newly obtained medal, built from the WearModel placed in data.
 * initView binds the layout and stretches the window. initEvent wires the close and wear buttons.
 * initData fills in the image, SVGA animation, name and description. All three reach views through
 * binding null-safely, so nothing is wired or filled until initView has bound the dialog's view.
 */
package com.fenrivel.android.avatalk.mvvm.medal.ui.dialog

import android.view.Gravity
import android.view.ViewGroup
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.manager.SvgaPlayManager
import com.fenrivel.android.avatalk.base.model.WearModel
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.databinding.DialogMedalObtainBinding
import com.fenrivel.android.avatalk.mvvm.medal.ui.MedalActivity
import com.fenrivel.android.avatalk.user.UserInfoManager

/**
 * 佩戴勋章 弹框
 */
class GetMedalDialog : AvatalkBaseDialog<Nothing>() {

    /**
     * Must be set before initData runs; if it is null, the name and description are set to null.
     */
    var data: WearModel? = null
    var binding: DialogMedalObtainBinding? = null

    override fun viewModelClass(): Class<Nothing>? = null

    override fun resourceId(): Int {
        return R.layout.dialog_medal_obtain
    }

    override fun initView() {
        ImmersionBar.with(this).init()
        binding = view?.let { DialogMedalObtainBinding.bind(it) }
        val window = dialog?.window
        val params = window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.MATCH_PARENT
        params?.gravity = Gravity.TOP
    }

    override fun initEvent() {
        binding?.let {
            it.iconfClose.clickWithTrigger {
                dismiss()
            }

            it.btWear.clickWithTrigger {
                // Passes "medal_wall_edit" and the signed-in user's uid to the medal screen, then
                // dismisses so the dialog does not stay behind it.
                MedalActivity.start(context, "medal_wall_edit", UserInfoManager.getInstance().uid, "GetMedalDialog")
                dismiss()
            }
        }
    }

    override fun initData() {
        GlideUtil.loadBigImage(binding?.ivMedal?.context, data?.getImage(), imageView = binding?.ivMedal)
        SvgaPlayManager.INSTANCE.playSvga(binding?.svgaImage, "medal/upgrade_level.svga")
        binding?.tvName?.text = data?.act?.name
        binding?.tvAchievement?.text = data?.act?.description
    }
}
