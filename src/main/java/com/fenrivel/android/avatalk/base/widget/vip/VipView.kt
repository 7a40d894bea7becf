/*
 * A RelativeLayout that shows a VIP mark: it inflates its layout into itself, sends every click to
 * the one shared callback in VipViewClickManager, and sets the mark's icon and visibility from a
 * VipInfo. The two status methods share setVipStyle, which picks the enabled or disabled icon and
 * shows the mark. showMySelfVipStatus keeps the mark visible and shows the disabled icon for a
 * null or non-VIP info. setUserVipStatus hides the mark in that case.
 */
package com.fenrivel.android.avatalk.base.widget.vip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.fenrivel.android.avatalk.base.binding.viewbind.ViewGroupViewBinding
import com.fenrivel.android.avatalk.base.model.VipInfo
import com.fenrivel.android.avatalk.widget.R
import com.fenrivel.android.avatalk.widget.databinding.ViewVipMarkBinding

import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * vip空间
 */
class VipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding: ViewVipMarkBinding by ViewGroupViewBinding(
        ViewVipMarkBinding::class.java,
        LayoutInflater.from(context)
    )

    init {
        LayoutInflater.from(context).inflate(R.layout.view_vip_mark, this, true)
        // The callback is read at click time, so a callback set after this view is built still
        // applies; if none is set, the click does nothing.
        this.onClick {
            VipViewClickManager.instance.onVipViewClick?.invoke()
        }
    }


    /**
     * Unlike setVipStyle, this also swaps the background and uses a different icon resource.
     */
    fun setVip() {
        binding.viewLayout.setBackgroundResource(R.drawable.shape_vip_mark_bg)
        binding.icon.setImageResource(R.drawable.user_vip_icon)
        binding.viewLayout.visibility = View.VISIBLE
    }


    private fun setVipStyle(isVip: Boolean) {
        if (isVip) {
            binding.icon.setImageResource(R.drawable.ic_vip_v2)
        } else {
            binding.icon.setImageResource(R.drawable.ic_vip_disable_v2)
        }
        binding.viewLayout.visibility = View.VISIBLE
    }


    fun showMySelfVipStatus(mySelfVipInfo: VipInfo?) {
        if (mySelfVipInfo?.isVip() == true) {
            setVipStyle(true)
        } else {
            setVipStyle(false)
        }
        // The mark is already visible after setVipStyle, so the mark stays shown whatever the VIP
        // state.
        binding.viewLayout.visibility = View.VISIBLE
    }

    /**
     * 设置会员状态
     */
    fun setUserVipStatus(vipInfo: VipInfo?) {
        // A null vipInfo makes it?.isVip() null rather than true, so it takes the GONE branch.
        vipInfo.let {
            if (it?.isVip() == true) {
                setVipStyle(true)
                binding.viewLayout.visibility = View.VISIBLE
            } else {
                binding.viewLayout.visibility = View.GONE
            }
        }
    }
}
