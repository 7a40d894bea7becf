/*
 * Shows a fixed boss nameplate image and passes taps on it to an action the caller supplies;
 * bindDataToView and bindBossNameClick are independent and can be called in either order.
 */
package com.fenrivel.android.avatalk.base.widget.nameplate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.widget.R
import com.fenrivel.android.avatalk.widget.databinding.ViewImageNameplateLayoutBinding

class BossNameplateView : RelativeLayout {
    /**
     * Inflated straight into this layout during construction, so the image child exists whichever
     * of the three constructors ran.
     */
    private val binding = ViewImageNameplateLayoutBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    /**
     * Takes no data: every call sets the same ic_boss_nameplate drawable.
     */
    fun bindDataToView() {
        binding.nameplateImage.setImageResource(R.drawable.ic_boss_nameplate)
    }

    fun bindBossNameClick(click: () -> Unit) {
        binding.nameplateImage.clickWithTrigger {
            click()
        }
    }
}
