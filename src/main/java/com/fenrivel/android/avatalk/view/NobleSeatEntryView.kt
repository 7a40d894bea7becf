/*
 * Shows a noble-subscription entry card. noble() first fills the icon, title, summary and button
 * with subscribe defaults. When the passed NobleInfo reports a subscription, it then overwrites
 * them with values picked by noble_level. The title is drawn through a vertical gradient shader
 * set on its paint. Tapping the background view bgNoble, not the button, opens the subscribe flow
 * through AppJumpHelper with the caller's scene string. Every constructor inflates the binding, so
 * noble() works on any constructed instance.
 */
package com.fenrivel.android.avatalk.view

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.model.NobleEnum
import com.fenrivel.android.avatalk.base.model.NobleInfo
import com.fenrivel.android.avatalk.databinding.ItemNobleSeatEntryLayoutBinding
import com.fenrivel.android.avatalk.utils.AppJumpHelper
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import com.fenrivel.android.widget_library.autoRTL

class NobleSeatEntryView : ConstraintLayout {

    constructor(context: Context) : super(context) {
        viewBinding = ItemNobleSeatEntryLayoutBinding.inflate(LayoutInflater.from(this.context), this, true)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        viewBinding = ItemNobleSeatEntryLayoutBinding.inflate(LayoutInflater.from(this.context), this, true)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        viewBinding = ItemNobleSeatEntryLayoutBinding.inflate(LayoutInflater.from(this.context), this, true)
    }

    private lateinit var viewBinding: ItemNobleSeatEntryLayoutBinding

    /**
     * Can be called again when rebinding: each call resets every text to the subscribe defaults
     * before applying subscribed values, and registers the background click handler again.
     */
    fun noble(c: FragmentActivity, nobleInfo: NobleInfo?, fromScene:String) {
        viewBinding.bgNoble.autoRTL()
        //设置文本渐变颜色
        val linearGradient = LinearGradient(
            0f, 0f, 0f, viewBinding.tvTitle.paint.textSize,
            intArrayOf(
                Color.parseColor("#FFFFFF"),
                Color.parseColor("#FFDE79"),
                Color.parseColor("#DA9665")
            ), null, Shader.TileMode.CLAMP
        )
        viewBinding.tvTitle.paint.let {
            it.shader = linearGradient
        }

        // These are the defaults for a null or unsubscribed NobleInfo; key 3 must exist in
        // nobleLogoRes or the !! throws.
        viewBinding.ivIcon.setImageResource(NobleInfo.nobleLogoRes[3]!!)
        viewBinding.tvTitle.text = ResourcesUtils.getString(R.string.subscribe_nobility)
        viewBinding.btn.text = ResourcesUtils.getString(R.string.subscribe)
        viewBinding.tvSummary.text = ResourcesUtils.getString(R.string.enjoy_privileges, 14)

        // Icon and title change only when the level has a map entry, otherwise the defaults stay.
        // A level matched by no branch below keeps the default summary built with 14.
        if (nobleInfo?.isSubscribed() == true) {
            val nobleIcon = NobleInfo.nobleLogoRes[nobleInfo.noble_level]
            nobleIcon?.let {
                viewBinding.ivIcon.setImageResource(it)
            }
            val nobleTitle = NobleInfo.nobleInvitationStr[nobleInfo.noble_level]
            nobleTitle?.let {
                viewBinding.tvTitle.text = ResourcesUtils.getString(it)
            }
            viewBinding.btn.text = ResourcesUtils.getString(R.string.renew)
            when (nobleInfo.noble_level) {
                NobleEnum.VISCOUNT.level -> {
                    viewBinding.tvSummary.text = ResourcesUtils.getString(R.string.enjoy_privileges, 11)
                }
                NobleEnum.COUNT.level -> {
                    viewBinding.tvSummary.text = ResourcesUtils.getString(R.string.enjoy_privileges, 13)
                }
                NobleEnum.MARQUIS.level -> {
                    viewBinding.tvSummary.text = ResourcesUtils.getString(R.string.enjoy_privileges, 14)
                }
                NobleEnum.DUKE.level -> {
                    viewBinding.tvSummary.text = ResourcesUtils.getString(R.string.enjoy_privileges, 16)
                }
                NobleEnum.KING.level -> {
                    viewBinding.tvSummary.text = ResourcesUtils.getString(R.string.enjoy_privileges, 17)
                }
            }
        }

        buttonClick {
            AppJumpHelper.subscribeNoble(c, fromScene)
        }
    }

    private fun buttonClick(click: () -> Unit) {
        viewBinding.bgNoble.clickWithTrigger {
            click.invoke()
        }
    }


}
