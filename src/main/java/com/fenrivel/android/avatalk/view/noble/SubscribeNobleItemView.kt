/*
 * Displays one noble product offer as either a money subscription button or a gold payment button,
 * chosen by the product's type. Each constructor inflates the binding attached to this layout, so
 * the views exist before any method runs. initView fills in the labels and prices, backGroundStyle
 * sets the background image's opacity, and the two click setters pass callbacks to the two
 * buttons.
 */
package com.fenrivel.android.avatalk.view.noble

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.toNumInt
import com.fenrivel.android.avatalk.base.model.NobleLevelInfoModel
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.databinding.ViewSubscribeNobleLayoutBinding
import com.fenrivel.android.avatalk.utils.ResourcesUtils

class SubscribeNobleItemView : ConstraintLayout {
    /**
     * Every constructor assigns this, so it is initialised before initView or the click setters
     * can use it.
     */
    private lateinit var viewBinding: ViewSubscribeNobleLayoutBinding

    constructor(context: Context) : super(context) {
        viewBinding = ViewSubscribeNobleLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        viewBinding = ViewSubscribeNobleLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        viewBinding = ViewSubscribeNobleLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    }

    /**
     * A null model leaves every view unchanged. Each optional text field shows its view when the
     * field is non-null and hides it when null.
     */
    fun initView(dataModel: NobleLevelInfoModel.Product?) {
        dataModel?.apply {
            this.inside_tip?.let {
                viewBinding.offTag.visibility = View.VISIBLE
                viewBinding.offTag.text = it
            } ?: kotlin.run {
                viewBinding.offTag.visibility = View.GONE
            }
            this.time_desc?.let {
                viewBinding.payMoneyDays.visibility = View.VISIBLE
                viewBinding.payMoneyDays.text = it
            } ?: kotlin.run {
                viewBinding.payMoneyDays.visibility = View.GONE
            }
            type?.let {
                // Only the exact string "subscribe" selects the money layout, and any other
                // non-null type selects the gold layout. A null type leaves both buttons as they
                // were.
                if (it == "subscribe") {
                    viewBinding.btnPayMoneysSubscribe.visibility = View.VISIBLE
                    viewBinding.btnPayGoldsSubscribe.visibility = View.GONE
                    GlideUtil.loadMiddleImage(context, R.drawable.bg_vip_subcribe_btn, null, null, null, viewBinding.bgPriceShimmer)
                    // The queried price is preferred. If it is null, discount_price's toString()
                    // is used, and if both are null realPrice keeps its previous text.
                    this.googleQueryPrice?.let {
                        viewBinding.realPrice.text = it
                    } ?: kotlin.run {
                        this.discount_price?.let {
                            viewBinding.realPrice.text = it.toString()
                        }
                    }
                    // The original price falls back in order: queried default price in the
                    // delete_type string, then price in the origin_price string, else the view is
                    // hidden. fromHtml renders any markup in those strings.
                    this.googleQueryDefalutPrice?.let {
                        viewBinding.originPrice.visibility = View.VISIBLE
                        viewBinding.originPrice.text = Html.fromHtml(ResourcesUtils.getString(R.string.delete_type, it))

                    } ?: kotlin.run() {
                        this.price?.let {
                            viewBinding.originPrice.visibility = View.VISIBLE
                            viewBinding.originPrice.text = Html.fromHtml(ResourcesUtils.getString(R.string.origin_price, it))
                        } ?: kotlin.run() {
                            viewBinding.originPrice.visibility = View.GONE
                        }
                    }
                } else {
                    viewBinding.btnPayGoldsSubscribe.visibility = View.VISIBLE
                    viewBinding.btnPayMoneysSubscribe.visibility = View.GONE
                    // The gold layout always hides the original gold price.
                    viewBinding.originGoldPrice.visibility = View.GONE
                    this.deduction_price?.let {
                        // If deduction_price is null, realGoldPrice keeps whatever text it had
                        // before.
                        viewBinding.realGoldPrice.text = it.toNumInt().toString()
                    }
                }
            }
        }
    }

    /**
     * True gives a half-transparent background image and false a fully opaque one, so neighbouring
     * items can differ.
     */
    fun backGroundStyle(isOdd: Boolean) {
        if (isOdd) {
            viewBinding.bgImage.alpha = 0.5f
        } else {
            viewBinding.bgImage.alpha = 1f
        }
    }

    fun payMoneyClick(click: () -> Unit) {
        // filters repeated clicks with the default interval
        viewBinding.btnPayMoneysSubscribe.clickWithTrigger {
            click()
        }
    }

    fun payGoldClick(click: () -> Unit) {
        // filters repeated clicks with the default interval
        viewBinding.btnPayGoldsSubscribe.clickWithTrigger {
            click()
        }
    }
}
