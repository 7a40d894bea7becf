package com.fenrivel.android.avatalk.view.message

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.LayoutForwardOrDeleteBinding
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import com.fenrivel.android.im.uikit.model.MessageInfo
import org.jetbrains.anko.textColor

/**
 * Bottom bar with forward and delete actions whose enabled look follows hasCheckItem.
 */
class ForwardOrDeleteView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attr, defStyleAttr) {

    private val binding = LayoutForwardOrDeleteBinding.inflate(
        LayoutInflater.from(context), this, true
    )


    /**
     * Runs after binding is created because initializers and init blocks run in declaration order,
     * so binding must stay declared above.
     */
    init {
        initEvent()
    }

    // Enables or disables the forward and delete buttons
    var hasCheckItem = false
        set(value) {
            field = value
            enableButton(value)
        }

    /**
     * The setter does not run for the initial false, so buttons keep their layout look until first
     * assigned. Enabled uses black and disabled uses color_9fa3ad for both icons and labels.
     */
    private fun enableButton(isEnable: Boolean) {
        val color = ResourcesUtils.getColor(if (isEnable) R.color.black else R.color.color_9fa3ad)
        binding.run {
            forwardItemLayout.isEnabled = isEnable
            forwardIconFont.textColor = color
            forward.textColor = color
            deleteItemLayout.isEnabled = isEnable
            deleteIconFont.textColor = color
            delete.textColor = color
        }
    }

    var messageInfo: MessageInfo? = null

    var onForwardClickListener: (() -> Unit)? = null

    var onDeleteClickListener: (() -> Unit)? = null

    private fun initEvent() {

        binding.run {

            forwardItemLayout.clickWithTrigger {
                onForwardClickListener?.invoke()
            }

            deleteItemLayout.clickWithTrigger {
                onDeleteClickListener?.invoke()
            }
        }
    }
}
