/*
 * A RelativeLayout footer for a third-party recharge entry. It shows the title of its
 * ThirdRecharge data and, when tapped, opens that entry's link in WebViewActivity and logs a
 * statistics event. It gives its container a white background with a rounded outline.
 */
package com.fenrivel.android.avatalk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.binding.viewbind.ViewGroupViewBinding
import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.DrawableHelper
import com.fenrivel.android.avatalk.databinding.ItemGoldRechargeFooterViewBinding
import com.fenrivel.android.avatalk.model.ThirdRecharge
import com.fenrivel.android.avatalk.ui.webview.WebViewActivity
import com.fenrivel.android.avatalk.utils.ResourcesUtils

class GoldRechargeBottomView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    RelativeLayout(context, attrs, defStyleAttr) {
    private val binding: ItemGoldRechargeFooterViewBinding by  ViewGroupViewBinding(ItemGoldRechargeFooterViewBinding::class.java,LayoutInflater.from(context))

    init {
        LayoutInflater.from(context).inflate(R.layout.item_gold_recharge_footer_view, this, true)
        // Taps while data is null do nothing. No page opens and no event is logged.
        setOnClickListener {
            data?.let {
                WebViewActivity.startUrl(context, it.text, it.link, "充值")
                StatisticsUtil.onEvent("me_wallet_coin_third_recharge_click_event")
            }
        }

        binding.container?.apply {
            // The 9 dp and 1 dp sizes are converted to pixels before being passed in, and the
            // outline uses the normal text colour.
            background = DrawableHelper.createDrawable(
                ResourcesUtils.getColor(R.color.white),
                DisplayUtils.dp2px(9f).toFloat(),
                DisplayUtils.dp2px(1f),
                strokeColor = ResourcesUtils.getColor(R.color.color_normal_text)
            )
        }
        // The data initializer appears later in the class, so data is still null here and this
        // call leaves the title unchanged.
        updateUI()
    }

    private fun updateUI() {
        data?.let {
            binding.tvTitle?.text = it.text
        }
    }

    /**
     * Every assignment refreshes the title. Assigning null keeps the previous title rather than
     * clearing it.
     */
    var data: ThirdRecharge? = null
        set(value) {
            field = value
            updateUI()
        }

    /**
     * Both shorter constructors chain into the primary one with null attributes and style 0.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
}
