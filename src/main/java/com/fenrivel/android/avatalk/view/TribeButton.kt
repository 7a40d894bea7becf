/*
 * Builds a tribe button from view_tribe_button and styles it from the TribeButton XML attributes:
 * an icon-font string resource, a label, and whether the red tip starts visible. setButtonShowRed
 * toggles that tip afterwards.
 */
package com.fenrivel.android.avatalk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.databinding.ViewTribeButtonBinding

class TribeButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    var binding: ViewTribeButtonBinding? = null;

    init {
        binding = ViewTribeButtonBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.view_tribe_button, this, true)
        )
        // Missing attributes fall back to iconf_group for the icon, no label and a hidden red tip;
        // the typed array has to be recycled once it has been read.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TribeButton)
        binding?.tribeIcon?.setText(
            typedArray.getResourceId(
                R.styleable.TribeButton_buttonIconfont,
                R.string.iconf_group
            )
        );
        binding?.tribeText?.setText(typedArray.getString(R.styleable.TribeButton_buttonText));
        binding?.redTip?.visibility =
            if (typedArray.getBoolean(R.styleable.TribeButton_buttonShowRed, false)) View.VISIBLE else View.GONE
        typedArray.recycle()
    }

    /**
     * Called with no argument, it hides the tip.
     */
    fun setButtonShowRed(show : Boolean = false) {
        binding?.redTip?.visibility =
            if (show) View.VISIBLE else View.GONE
    }
}
