/*
 * Provides a centered two-button confirm dialog whose body view and page logic come from a
 * subclass. onViewCreated paints the panel and cancel-button backgrounds and places the subclass's
 * mainView into the container. Only then does it call initView, so initView is where bindTitle,
 * cancelListener and confirmListener can act on views that are ready. Both listener setters run
 * the given callback and then dismiss the dialog.
 */
package com.fenrivel.android.widget_library.dialog.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.compatColor
import com.fenrivel.android.widget_library.R
import com.fenrivel.android.widget_library.databinding.DialogBaseCommonConfirmCenterBinding
import com.fenrivel.android.widget_library.drawable.ColorClipDrawable
import com.fenrivel.android.widget_library.drawable.GradientClipDrawable

/**
 * 通用中部二次确认的弹框
 *
 * [confirmListener] 确认点击事件
 * [cancelListener] 取消点击事件
 * [bindTitle] 绑定dialog标题
 * [mainView] 绑定dialog主体内容
 * [initView] dialog初始完毕回调处理页面逻辑用
 *
 * */
abstract class BaseCommonConfirmCenterDialog : BaseCenterDialog() {
    private val binding by FragmentViewBinding(DialogBaseCommonConfirmCenterBinding::class.java, this)

    /**
     * This is read once in onViewCreated. A null value leaves the container's layout content
     * unchanged.
     */
    abstract var mainView: View?

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.background = GradientClipDrawable(
            intArrayOf(
                ResourcesCompat.getColor(
                    binding.root.resources,
                    R.color.page_level2_color_bg,
                    null
                )
            ),
            (14f * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
            (4f * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
            0.5f,
            intArrayOf(
                ResourcesCompat.getColor(
                    binding.root.resources,
                    R.color.game_trans,
                    null
                ),
                ResourcesCompat.getColor(
                    binding.root.resources,
                    R.color.home_hot_broder_shader,
                    null
                ),
            )
        )

        // At density 2 the two sizes come out as 5 * 2 + 0.5 = 10.5 and 2 * 2 + 0.5 = 4.5.
        binding.btCancel.background = ColorClipDrawable(
            requireContext().compatColor(R.color.font_color_white_alpha_30),
            (5f * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
            (2f * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
            2f,
            intArrayOf(
                requireContext().compatColor(R.color.dialog_confirm_broder_bg),
            )
        )

        // Existing children are removed first, so the container holds only the subclass's view.
        mainView?.let {
            binding.viewContainer.removeAllViews()
            binding.viewContainer.addView(it)
        }
        // This is called last, after the backgrounds and body are in place, so subclass setup sees
        // the finished view tree.
        initView()
    }

    abstract fun initView()

    /**
     * This writes to the binding directly, so call it once the view exists, for example from
     * initView.
     */
    fun bindTitle(title: String) {
        binding.dialogTtile.text = title
    }

    /**
     * A null func still gives a button that dismisses. The callback runs before dismiss is called.
     */
    fun cancelListener(func: (() -> Unit)?) {
        binding.btCancel.clickWithTrigger {
            func?.invoke()
            dismiss()
        }
    }

    /**
     * This works like cancelListener but for the confirm button: the callback runs first, then the
     * dialog is dismissed.
     */
    fun confirmListener(func: (() -> Unit)?) {
        binding.btConfirm.clickWithTrigger {
            func?.invoke()
            dismiss()
        }
    }
}
