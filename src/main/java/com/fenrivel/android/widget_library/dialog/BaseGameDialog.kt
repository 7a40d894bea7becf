/*
 * Shows a fixed-width, centered game-style dialog whose inner content comes from a subclass. The
 * shared frame comes from viewBinding. onViewCreated then adds the subclass view into its
 * container and wires the close icon. onStart sizes and dims the window. Subclasses only implement
 * onCreateContainerView.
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
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.widget_library.databinding.DialogBaseGameBinding

/**
 * 小游戏通用样式的Dialog基类
 */
abstract class BaseGameDialog : DialogFragment() {

    private val viewBinding by FragmentViewBinding(DialogBaseGameBinding::class.java, this)

    /**
     * 关闭按钮绑定事件
     */
    var onClose: (() -> Unit)? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return viewBinding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog and its window only exist once the dialog has been created, hence the
        // null-safe calls. At density 2.0 the width is 330*2.0+0.5 = 660.5, truncated to 660 px.
        // Taps outside the dialog do not close it.
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(
                // 330dp 转换为像素
                (330.0 * BaseApp.context.resources.displayMetrics.density + 0.5f).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            setGravity(Gravity.CENTER)
            setDimAmount(0.8f)
        }
        dialog?.setCanceledOnTouchOutside(false)
    }

    private fun initView() {
        // This runs after onCreateView, so the container already exists, and each view creation
        // asks the subclass for a fresh child. Close calls onClose before dismissing, and the
        // state-loss variant still dismisses after state is saved.
        viewBinding.container.addView(onCreateContainerView())
        viewBinding.ivClose.clickWithTrigger {
            onClose?.invoke()
            dismissAllowingStateLoss()
        }
    }

    /**
     * 子类实现提供布局的功能
     */
    protected abstract fun onCreateContainerView(): View
}
