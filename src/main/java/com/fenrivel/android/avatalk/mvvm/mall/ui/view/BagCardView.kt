/*
 * Shows one backpack item as a card. setData picks the card background from the risk code, chooses
 * between the goods layout and the empty placeholder, shows the in-use mark and wires the renew
 * button. setGoodsData then fills in the name, the thumbnail, the free tag and either a fixed
 * expiry text or the countdown area. The countdown text itself is written from outside through
 * setExpiredText, so a caller can refresh it without rebinding the model. The host assigns
 * onRenewClick to receive renew taps.
 */
package com.fenrivel.android.avatalk.mvvm.mall.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.model.RiskCodeEnum
import com.fenrivel.android.avatalk.base.widget.IconfontTextView
import com.fenrivel.android.avatalk.mvvm.mall.model.BackpackCardItemModel
import com.fenrivel.android.avatalk.mvvm.mall.model.GoodsBaseModel
import com.fenrivel.android.avatalk.utils.ResourcesUtils

class BagCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private var mGoodsThumbView: GoodsThumbView? = null
    private var mGoodsName: AppCompatTextView? = null
    private var mGoodsDeadLine: AppCompatTextView? = null
    private var mCountDown: IconfontTextView? = null
    private var mRenew: AppCompatTextView? = null
    private var mFreeTip: AppCompatTextView? = null
    private var mGoodsContent: ConstraintLayout? = null
    private var mNoneContent: ConstraintLayout? = null
    private var cardContainer: View? = null
    private var mSelectTip: IconfontTextView? = null

    var onRenewClick: ((GoodsBaseModel) -> Unit)? = null

    /**
     * Views are looked up right after the layout is inflated into this view. Every field stays
     * nullable, and every use of them below is null-safe.
     */
    init {
        inflate(context, R.layout.mall_view_bag_card_layout, this)
        mGoodsThumbView = findViewById(R.id.goodsThumbView)
        mGoodsName = findViewById(R.id.goodsName)
        mGoodsDeadLine = findViewById(R.id.goodsDeadLine)
        mCountDown = findViewById(R.id.countDown)
        mRenew = findViewById(R.id.renew)
        mFreeTip = findViewById(R.id.freeTip)
        mGoodsContent = findViewById(R.id.goodsContent)
        mNoneContent = findViewById(R.id.noneContent)
        mSelectTip = findViewById(R.id.selectTip)
        cardContainer = findViewById(R.id.cardContainer)
    }

    fun setData(backPackModel: BackpackCardItemModel?) {
        backPackModel?.let {
            // Only a risk_code equal to RiskCodeEnum.Pass gets the normal background; any other
            // code, including unknown ones, gets the risk background.
            cardContainer?.setBackgroundResource(
                if (it.risk_code == RiskCodeEnum.Pass.value) R.drawable.mall_bg_goods_card else R.drawable.mall_bg_goods_card_risk
            )
            // Goods content is shown when goods_pid is non-zero, or for category 14 even when
            // goods_pid is 0. For example, goods_pid 0 with category 1 shows the empty placeholder
            // instead.
            if (it.goods_pid != 0) {
                mGoodsContent?.visibility = View.VISIBLE
                mNoneContent?.visibility = View.GONE
                setGoodsData(it)
            } else if (it.goods_cate_pid == 14) {
                mGoodsContent?.visibility = View.VISIBLE
                mNoneContent?.visibility = View.GONE
                setGoodsData(it)
            } else {
                mGoodsContent?.visibility = View.GONE
                mNoneContent?.visibility = View.VISIBLE
            }
            // The in-use mark is set from is_used even when the placeholder is shown.
            mSelectTip?.visibility = if (it.is_used) View.VISIBLE else View.GONE
            // The listener is re-registered on every bind and captures this model, so a reused
            // card passes the most recently bound item to onRenewClick. A null model leaves the
            // previous listener in place.
            mRenew?.clickWithTrigger { _ ->
                onRenewClick?.invoke(it)
            }
        }
    }

    private fun setGoodsData(backPackModel: BackpackCardItemModel?) {

        backPackModel?.let {
            mGoodsName?.text = it.goods_name
            // Reload the thumb only for an empty url or when the frame url changed
            if (it.material?.animation?.url?.isEmpty() == true || it.material?.animation?.url != mGoodsThumbView?.mFrameUrl) {
                mGoodsThumbView?.setData(goods = it)
            }
            mFreeTip?.visibility =
                if (it.is_free) View.VISIBLE else View.GONE
            // Permanent items show the static expire_time_text and hide renew and countdown. Timed
            // items show both and hide the deadline text.
            if (it.isForever()) {
                mRenew?.visibility = View.GONE
                mCountDown?.visibility = View.GONE
                mGoodsDeadLine?.visibility = View.VISIBLE
                mGoodsDeadLine?.text = it.expire_time_text
            } else {
                mRenew?.visibility = View.VISIBLE
                mCountDown?.visibility = View.VISIBLE
                // updateExpireTime is called on the model; the countdown view's text changes only
                // through setExpiredText.
                it.updateExpireTime()
                mGoodsDeadLine?.visibility = View.GONE
            }
        }
    }

    /**
     * Prefixes the value with the clock icon glyph and a space, so the value "2h" renders as the
     * icon followed by " 2h". isWarning switches the color from the title color to the theme red.
     */
    fun setExpiredText(isWarning: Boolean = false, value: String) {
        mCountDown?.setTextColor(if (isWarning) ResourcesUtils.getColor(R.color.theme_color_red) else ResourcesUtils.getColor(R.color.color_title_text))
        mCountDown?.text = "${ResourcesUtils.getString(R.string.iconf_clock)} $value"
    }
}
