/*
 * Shows a purchase dialog for an emoji pack, with the pack's emoji files in a four-column grid
 * above a vertical list of purchasable SKUs. setData fills the name, description, purchase tip,
 * header image and both lists from a GoodsDetailModel. Tapping a SKU hands it and the displayed
 * pack name to the inherited purchaseGoods. Its callback then shows a progress dialog and sends
 * the purchase request through mPurchaseViewModel.
 */
package com.fenrivel.android.avatalk.mvvm.mall.ui.dialog.purchase

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.databinding.MallDialogEmojiPurchaseBinding
import com.fenrivel.android.avatalk.mvvm.mall.model.EmojiModel
import com.fenrivel.android.avatalk.mvvm.mall.model.GoodsDetailModel
import com.fenrivel.android.avatalk.mvvm.mall.model.GoodsSkuModel
import com.fenrivel.android.avatalk.mvvm.mall.ui.adapter.EmojiAdapter
import com.fenrivel.android.avatalk.mvvm.mall.ui.adapter.SkuListAdapter
import com.fenrivel.android.avatalk.base.widget.SpaceItemDecoration

class EmojiPurchaseDialog(
    goodsDetailModel: GoodsDetailModel?,
    fromScene: String
) : PurchaseDialog(goodsDetailModel, fromScene) {

    private val binding: MallDialogEmojiPurchaseBinding by FragmentViewBinding(
        MallDialogEmojiPurchaseBinding::class.java, this
    )

    /**
     * Both adapters are lazy, so initView, initEvent and setData all use the same instances that
     * initView attaches to the lists.
     */
    private val emojiAdapter by lazy { EmojiAdapter() }
    private val skuAdapter by lazy { SkuListAdapter() }

    override fun getLayoutID(): Int {
        return R.layout.mall_dialog_emoji_purchase
    }

    override fun initView() {
        super.initView()

        binding.emojiList?.apply {
            // With four columns, for example, ten emojis lay out as three rows, and the last row
            // holds two items.
            layoutManager = GridLayoutManager(context, 4).apply {
                orientation = RecyclerView.VERTICAL
            }
            adapter = emojiAdapter
        }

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
        super.initEvent()

        // The position indexes skuAdapter.data, and the cast assumes every item in it is a
        // GoodsSkuModel. Nothing happens once the fragment is detached and context is null.
        skuAdapter.setOnItemClickListener { _, _, position ->
            context?.let {
                val skuModel = skuAdapter.data[position] as GoodsSkuModel
                // The trailing lambda holds the actual request. purchaseGoods receives the chosen
                // SKU and the name currently shown in emojiName.
                purchaseGoods(
                    it,
                    skuModel,
                    binding.emojiName.text.toString()
                ) {
                    showProgressDialog()
                    // Missing goods fields fall back to "" and 0, so the request is still sent
                    // when mGoodsDetailModel is null.
                    mPurchaseViewModel.purchaseGoods(
                        mGoodsDetailModel?.goods_id ?: "",
                        mGoodsDetailModel?.goods_pid?:0,
                        skuModel.sku_pid,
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

    override fun setData(goodsDetail: GoodsDetailModel?) {
        goodsDetail?.let {
            binding.emojiName.text = it.goods_name

            // An empty description hides the view. A non-empty one only sets the text, without
            // changing visibility.
            if (it.goods_desc.isEmpty()) {
                binding.emojiDesc.visibility = View.GONE
            } else {
                binding.emojiDesc.text = it.goods_desc
            }

            // If any part of the ext_data path is null, the tip text is set to null.
            binding.purchaseTip.text = it.ext_data?.instruction?.buy

            setEmojiList(it.material?.emojis)
            setSkuList(it.sku_list)
        }
    }

    override fun getRoot(): View {
        return binding.root
    }

    /**
     * A null or empty list leaves the adapter untouched. Otherwise the items are added to what the
     * adapter already holds.
     */
    fun setSkuList(skuList: List<GoodsSkuModel>?) {
        skuList?.let {
            if (it.isNotEmpty()) {
                skuAdapter.addData(it)
            }
        }
    }

    fun setEmojiList(emojiModel: EmojiModel?) {
        emojiModel?.let { model ->
            model.file_list?.let {
                if (it.isNotEmpty()) {
                    emojiAdapter.addData(it)
                }
            }

            // The header background is loaded even when file_list is null or empty.
            GlideUtil.loadBigImage(context, model.head_bg_url, imageView = binding.emojiImage)
        }
    }

}
