/*
 * Shows one mall goods item as a card: setData picks the compact or full layout, inflates it into
 * this view in place of any earlier children, then fills the thumbnail, name, discount tag,
 * preview icon and price from the item. Thumbnail drawing is handed to GoodsThumbView with the
 * same size flag, and the price goes to MallPriceView as discount price against original price.
 * Tapping the preview icon passes the bound item to goodsPreviewClickListener. setData has to run
 * before setGoodsData, because the child view references are only looked up during inflation.
 */
package com.fenrivel.android.avatalk.mvvm.mall.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.widget.IconfontTextView
import com.fenrivel.android.avatalk.mvvm.mall.model.MallAnimationModel
import com.fenrivel.android.avatalk.mvvm.mall.model.MallGoodsItemModel

//商品icon布局, 处理外部点击等交互事件
class GoodsCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * Size flag stored by setData; initView and setGoodsData both read it to size the price view
     * and the thumbnail.
     */
    private var mIsSmall: Boolean = false
    /**
     * Sets the flag before initView so the freshly inflated price view picks up the new size;
     * every call re-inflates the whole card.
     */
    fun setData(isSmall: Boolean = false, goodsItem: MallGoodsItemModel?) {
        this.mIsSmall = isSmall
        initView(isSmall)
        mGoodsItem = goodsItem
        setGoodsData(goodsItem)
    }

    // 左上角的icon和规格Id
    private var mGoodsThumbView: GoodsThumbView? = null

    // 商品名
    private var mGoodsName: AppCompatTextView? = null

    // 折扣Tip
    private var mDiscountTip: AppCompatTextView? = null

    // 预览
    private var mPreview: IconfontTextView? = null

    // 价格相关
    private var mGoodsPriceView: MallPriceView? = null
    /**
     * Read at click time, so it can be assigned before or after the item is bound.
     */
    var goodsPreviewClickListener: ((item: MallGoodsItemModel) -> Unit)? = null
    private var mGoodsItem: MallGoodsItemModel? = null

    /**
     * A null item leaves the card exactly as inflated, with no preview click handler attached.
     */
    fun setGoodsData(goodsItem: MallGoodsItemModel?) {
        if (goodsItem == null) {
            return
        }

        //处理左上角头像框的数据
        mGoodsThumbView?.setData(mIsSmall,goodsItem)

        // 名字
        setGoodsName(goodsItem.goods_name)

        // 是否有折扣
        setGoodsDiscount(goodsItem.discount_tag)

        // 是否有预览图标
        setGoodsPreviewIcon(goodsItem.material?.animation)

        // 价格
        setPriceInfo(goodsItem.currency, goodsItem.discount_price, goodsItem.original_price)

        // The lambda captures this call's goodsItem, so the listener receives the item that was
        // bound here.
        mPreview?.clickWithTrigger {
            goodsPreviewClickListener?.invoke(goodsItem)
        }
    }

    private fun initView(isSmall:Boolean) {
        // Clears the previous layout so repeated setData calls do not stack cards on top of each
        // other.
        removeAllViews()
        val layout = if (isSmall){
                R.layout.mall_view_goods_card_layout_small
            }else{
                R.layout.mall_view_goods_card_layout
            }

        // Inflating with this as root attaches the layout and returns this view, so the lookups
        // below search the whole card.
        val view = View.inflate(context, layout, this)
        mGoodsThumbView = view.findViewById(R.id.goodsThumbView)
        mGoodsName = view.findViewById(R.id.goodsName)
        mDiscountTip = view.findViewById(R.id.discountTip)
        mPreview = view.findViewById(R.id.previewIcon)
        mGoodsPriceView = view.findViewById(R.id.priceView)
        mGoodsPriceView?.isSmall = mIsSmall
    }

    /**
     * A null or empty name leaves the text view unchanged.
     */
    private fun setGoodsName(goodsName: String?) {
        goodsName?.let {
            if (it.isNotEmpty()) {
                mGoodsName?.text = goodsName
            }
        }
    }

    /**
     * The tag view is hidden for a null or empty tag and shown with the text otherwise.
     */
    private fun setGoodsDiscount(discountTip: String?) {
        if (discountTip.isNullOrEmpty()) {
            mDiscountTip?.visibility = GONE
        } else {
            mDiscountTip?.visibility = VISIBLE
            mDiscountTip?.text = discountTip
        }
    }

    private fun setGoodsPreviewIcon(animation: MallAnimationModel?) {
        // The preview icon is visible only when the animation URL is non-empty; a missing material
        // or animation hides it.
        mPreview?.visibility = if (animation?.url.isNullOrEmpty()) GONE else VISIBLE
    }

    /**
     * 设置价格
     * @param currentPrice : Long
     * @param originPrice : Long
     */
    private fun setPriceInfo(currentPrice: Long, originPrice: Long) {
        mGoodsPriceView?.setPrice(currentPrice, originPrice)
    }

    /**
     * 设置价格
     * @param currencyType : String
     * @param currentPrice : Long
     * @param originPrice : Long
     */
    private fun setPriceInfo(currencyType: String, currentPrice: Long, originPrice: Long) {
        // The currency string picks the price icon, and the two amounts set the shown and
        // struck-through prices.
        mGoodsPriceView?.setPrice(currencyType, currentPrice, originPrice)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

    }
}
