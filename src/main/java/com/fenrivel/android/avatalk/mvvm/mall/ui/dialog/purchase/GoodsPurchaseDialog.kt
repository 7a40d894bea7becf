/*
 * Shows a purchase dialog for a general goods item, with its image, name, description, an optional
 * purchase tip, a preview icon and a vertical SKU list. setData fills these views from a
 * GoodsDetailModel and wires the preview icon to open MallPreviewDialog. Tapping a SKU passes it
 * and the displayed goods name to the inherited purchaseGoods. That callback shows a progress
 * dialog and sends the purchase through mPurchaseViewModel.
 */
package com.fenrivel.android.avatalk.mvvm.mall.ui.dialog.purchase

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.databinding.MallDialogGoodsPurchaseBinding
import com.fenrivel.android.avatalk.mvvm.mall.model.GoodsDetailModel
import com.fenrivel.android.avatalk.mvvm.mall.model.GoodsSkuModel
import com.fenrivel.android.avatalk.mvvm.mall.ui.adapter.SkuListAdapter
import com.fenrivel.android.avatalk.mvvm.mall.ui.dialog.MallPreviewDialog
import com.fenrivel.android.avatalk.base.widget.SpaceItemDecoration

class GoodsPurchaseDialog(
    goodsDetailModel: GoodsDetailModel?,
    fromScene: String
) : PurchaseDialog(goodsDetailModel, fromScene) {

    private val binding: MallDialogGoodsPurchaseBinding by FragmentViewBinding(
        MallDialogGoodsPurchaseBinding::class.java, this
    )

    /**
     * Lazy so that setSkuList and the click listener refer to the adapter instance initView
     * attaches.
     */
    private val skuAdapter by lazy {
        SkuListAdapter()
    }

    override fun getLayoutID(): Int {
        return R.layout.mall_dialog_goods_purchase
    }

    override fun getRoot(): View {
        return binding.root
    }

    override fun initView() {
        super.initView()

        binding.skuList?.apply {
            // Adds 12dp spacing, converted to pixels, between SKU rows.
            addItemDecoration(
                SpaceItemDecoration(true, DisplayUtils.dp2px(12.0f)))
            layoutManager = LinearLayoutManager(context).apply {
                orientation = RecyclerView.VERTICAL
            }
            adapter = skuAdapter
        }

    }

    override fun initEvent() {
        // Unlike initView, this override does not call super.initEvent, so only the SKU click
        // handling below is set up here.
        skuAdapter.setOnItemClickListener { _, _, position ->
            context?.let {
                // Cast to a nullable type. The position indexes skuAdapter.data.
                val skuModel = skuAdapter.data[position] as GoodsSkuModel?
                purchaseGoods(
                    it,
                    skuModel,
                    binding.goodsName.text.toString()
                ) {
                    if (skuModel != null || mGoodsDetailModel != null) {
                        showProgressDialog()
                        // Goods fields fall back to "" and 0 when mGoodsDetailModel is null. SKU
                        // fields are read from the tapped item.
                        mPurchaseViewModel.purchaseGoods(
                            mGoodsDetailModel?.goods_id ?: "",
                            mGoodsDetailModel?.goods_pid ?: 0,
                            skuModel!!.sku_pid,
                            skuModel.discount_price,
                            mFromScene,
                            skuModel.sku_id,
                            mGoodsDetailModel?.goods_cate_pid ?: 0,
                            skuModel.currency
                        )
                    }
                }
            }
        }
    }

    override fun setData(goodsDetail: GoodsDetailModel?) {
        goodsDetail?.let {
            binding.goodsName.text = it.goods_name

            // An empty description hides the view. A non-empty one only sets its text.
            if (it.goods_desc.isEmpty()) {
                binding.goodsDesc.visibility = View.GONE
            } else {
                binding.goodsDesc.text = it.goods_desc
            }

            val buy = it.ext_data?.instruction?.buy
            // The tip is hidden when the ext_data path yields null or an empty string. Otherwise
            // it is made visible explicitly and filled.
            if (buy.isNullOrEmpty()) {
                binding.purchaseTip.visibility = View.GONE
            } else {
                binding.purchaseTip.visibility = View.VISIBLE
                binding.purchaseTip.text = buy
            }

            // The image view receives the whole model and decides itself what to render.
            binding.goodsImage.setData(goods = it)
            setSkuList(it.sku_list)

            // The preview icon is visible only when isPreviewInfoEmpty returns false.
            binding.previewIcon.isVisible = !it.isPreviewInfoEmpty()
            binding.previewIcon.clickWithTrigger {
                // Each click builds a new MallPreviewDialog for the same goodsDetail. showNow
                // commits it immediately on parentFragmentManager under the tag "Preview".
                val previewDialog = MallPreviewDialog(goodsDetail)
                previewDialog.showNow(parentFragmentManager, "Preview")
            }
        }
    }

    /**
     * A null or empty list leaves the adapter unchanged. Otherwise the items are added to its
     * existing data.
     */
    fun setSkuList(skuList: List<GoodsSkuModel>?) {
        skuList?.let {
            if (it.isNotEmpty()) {
                skuAdapter.addData(it)
            }
        }
    }

}
