/*
 * A button whose background and text colour are chosen by one of three type codes. Setting
 * buttonType restyles it at once, and setting text writes the label. The layout is inflated into
 * this view during init, and the default GET style is applied there.
 */
package com.fenrivel.android.avatalk.view.dailytask

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.binding.viewbind.ViewGroupViewBinding
import com.fenrivel.android.avatalk.databinding.ViewStatusButtonBinding
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColor

class StatusButton @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * updateButton has a branch only for these three values. Any other value leaves the previous
     * background and colour as they were.
     */
    companion object {
        const val BUTTON_TYPE_GET = 0
        const val BUTTON_TYPE_FINISH = 1
        const val BUTTON_TYPE_GO = 2
    }

    val binding: ViewStatusButtonBinding by ViewGroupViewBinding(ViewStatusButtonBinding::class.java, LayoutInflater.from(context))

    var buttonType: Int = BUTTON_TYPE_GET
        set(value) {
            field = value
            updateButton()
        }

    var text: String = ""
        set(value) {
            field = value
            binding?.btnText?.text = value
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_status_button, this, true)
        // Kotlin's property initializer does not run the custom setter, so the default GET style
        // must be applied here explicitly.
        updateButton()
    }

    private fun updateButton() {
        // Inside run, this is the label view, so all three branches style the text view rather
        // than the layout.
        binding?.btnText.run {
            when (buttonType) {
                BUTTON_TYPE_GET -> {
                    this?.backgroundResource = R.drawable.bg_btn_confirm_selector
                    this?.textColor = ResourcesUtils.getColor(R.color.white)

                }
                BUTTON_TYPE_FINISH -> {
                    this?.backgroundResource = R.drawable.shape_status_button_finish
                    this?.textColor = ResourcesUtils.getColor(R.color.text_gray)
                }
                BUTTON_TYPE_GO -> {
                    this?.backgroundResource = R.drawable.shape_status_button_go
                    this?.textColor = ResourcesUtils.getColor(R.color.colorAccent)
                }
            }
        }

    }
}
