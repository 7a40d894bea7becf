/*
 * Full-screen dialog that plays a congratulations SVGA built from the given user image and name,
 * with a second background SVGA from the hall assets behind it. initView creates the view binding
 * that initData then uses for both animations. The lambda passed with the foreground animation
 * dismisses the dialog, and a tap outside also closes it.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import android.view.Gravity
import android.view.WindowManager
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.manager.SvgaPlayManager
import com.fenrivel.android.avatalk.base.utils.UrlUtils
import com.fenrivel.android.avatalk.databinding.DialogSvgaBinding

class BossCongratulationsDialog(
    val userImg: String?,
    val userName: String?,
) : AvatalkBaseDialog<Nothing>() {

    var binding: DialogSvgaBinding? = null

    override fun resourceId(): Int {
        return R.layout.dialog_svga
    }

    override fun initView() {
        ImmersionBar.with(this).init()

        // Stays null if the fragment has no view, in which case both SVGA calls receive null
        // targets.
        binding = view?.let { DialogSvgaBinding.bind(it) }

        dialog?.window?.attributes?.apply {
            this.width = WindowManager.LayoutParams.MATCH_PARENT
            this.height = WindowManager.LayoutParams.MATCH_PARENT
            this.gravity = Gravity.CENTER
        }

        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun initData() {
        // The user image goes through UrlUtils.formatPath before loading, and the name is passed
        // as given.
        SvgaPlayManager.INSTANCE.loadBossCongratulationsSVGA(
            binding?.svgaImage,
            UrlUtils.formatPath(
                userImg
            ),
             userName, true
        ) {
            dismiss()
        }

        SvgaPlayManager.INSTANCE.playSvga(binding?.svgaImageBg, "hall/boss/boss_congratulations_bg.svga")
    }

    override fun initEvent() {

    }

    override fun viewModelClass() = null
}
