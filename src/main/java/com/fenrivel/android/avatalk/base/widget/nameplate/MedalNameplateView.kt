/*
 * Shows a medal image fetched from a URL and passes taps on it to an action the caller supplies.
 * It reuses the boss plate's image layout and differs only in where the picture comes from.
 */
package com.fenrivel.android.avatalk.base.widget.nameplate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.widget.databinding.ViewImageNameplateLayoutBinding

class MedalNameplateView : RelativeLayout {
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

    fun bindDataToView(url: String) {
        // Nothing here checks the URL; GlideUtil receives it exactly as given.
        GlideUtil.loadSmallImage(this.context, url, imageView = binding.nameplateImage)
    }

    fun bindMedalNameClick(click: () -> Unit) {
        binding.nameplateImage.clickWithTrigger {
            click()
        }
    }
}
