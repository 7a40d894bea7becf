/*
 * Shows a centered activity-style dialog whose layout is filled from open properties. onCreateView
 * returns the bound root, then onViewCreated paints the panel background, applies topBigImg, swaps
 * mainView into the container and shows the button only when buttonText is non-empty. Those three
 * properties are read once there, so they must be set before the view is created. bombText and
 * updateButtonText write to the views at the moment they are called.
 */
package com.fenrivel.android.widget_library.dialog.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.im.uikit.util.ScreenUtil
import com.fenrivel.android.widget_library.R
import com.fenrivel.android.widget_library.SVGATextView
import com.fenrivel.android.widget_library.databinding.DialogBaseCommonActiveCenterLayoutBinding
import com.fenrivel.android.widget_library.drawable.GradientClipDrawable2

/**
 * 通用活动中部样式的弹框
 *
 * */
open class BaseCommonActiveCenterDialog : BaseCenterDialog() {
    private val binding by FragmentViewBinding(DialogBaseCommonActiveCenterLayoutBinding::class.java, this)
    open var topBigImg: Int? = null
    open var mainView: View? = null
    open var buttonText: String? = null
    /**
     * Assigning writes straight into the bound views, so the binding must be usable at that
     * moment. A null or empty value hides the view, so assigning "" leaves it gone.
     */
    open var bombText: String? = null
        set(value) {
            field = value
            binding.activeBombVIew.bindValue = field
            binding.activeBombVIew.isVisible = !field.isNullOrEmpty()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    /**
     * A null value is ignored and visibility is not changed, so the text only shows if a non-empty
     * buttonText already made the button visible in onViewCreated.
     */
    fun updateButtonText(value: String?) {
        value?.let {
            binding.btn.text = it
        }
    }

    val btnView: SVGATextView
        get() = binding.btn

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sizes are converted from dp by hand, with 0.5 added and the result kept as a float. At
        // density 3 the first size is 14 * 3 + 0.5 = 42.5.
        binding.bgColor.background = GradientClipDrawable2(
            intArrayOf(
                ResourcesCompat.getColor(
                    binding.bgColor.resources,
                    R.color.page_level2_color_bg,
                    null
                )
            ),
            (14f * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
            (4f * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
            0f,
            intArrayOf(),
        )

        topBigImg?.let {
            binding.topBg.setBackgroundResource(it)
        }

        mainView?.let {
            binding.viewContainer.removeAllViews()
            binding.viewContainer.addView(it)
        }

        // With a button, the container gets 16 + 60 = 76 dp of bottom padding, which reserves 60
        // dp more than the 16 dp used when there is no button.
        var showBtn = false
        if (!buttonText.isNullOrEmpty()) {
            showBtn = true
            binding.viewContainer.setPadding(
                0,
                0,
                0,
                ScreenUtil.dip2px(16 + 60f)
            )
            binding.btn.text = buttonText!!
        } else {
            binding.viewContainer.setPadding(
                0,
                0,
                0,
                ScreenUtil.dip2px(16f)
            )
        }

        binding.btn.isVisible = showBtn

        binding.btnClose.clickWithTrigger {
            dismiss()
        }
    }
}
