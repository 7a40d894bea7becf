/*
 * Shows one goods category of the user's backpack as a two-column paging grid, fills it from the
 * base class's view model and lets the user apply an item. Pull-to-refresh, load-more and an
 * EventBus event with code 1001 all request data. setData appends each page, advances mPageIndex
 * and may add a trailing placeholder when the server reports no more pages. A tap routes the item
 * to a hall background, NFT background or generic use request by category, and notifyData or
 * notifyNftData then move the used flag within the adapter's list.
 */
package com.fenrivel.android.avatalk.mvvm.mall.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.model.RiskCodeEnum
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.widget.divider.GridDividerItemDecoration
import com.fenrivel.android.avatalk.databinding.MallFragmentBagBinding
import com.fenrivel.android.avatalk.event.MessageEvent
import com.fenrivel.android.avatalk.mvvm.mall.MallNav
import com.fenrivel.android.avatalk.mvvm.mall.model.BackpackCardItemModel
import com.fenrivel.android.avatalk.mvvm.mall.model.BackpackCardListModel
import com.fenrivel.android.avatalk.mvvm.mall.model.GoodsBaseModel
import com.fenrivel.android.avatalk.mvvm.mall.ui.adapter.BackpackAdapter
import com.fenrivel.android.avatalk.utils.AppUpdateHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MallBagFragment : BagBaseFragment() {
    companion object{
        /**
         * Stores cate in the fragment arguments under the key goods_cate.
         */
        fun newInstance(cate: Int): MallBagFragment {
            val bundle = Bundle()
            bundle.putInt("goods_cate", cate)
            val fragment = MallBagFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
    private val binding by FragmentViewBinding(MallFragmentBagBinding::class.java, this)

    override fun resourceId(): Int {
        return R.layout.mall_fragment_bag
    }

    private val mBackpackAdapter by lazy { BackpackAdapter() }

    /**
     * 收到代码 1001 的事件时重新获取列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: MessageEvent<*>) {
        // Events with any other code are ignored; code 1001 restarts loading through lazyLoadData.
        if (message.code == 1001) {
            lazyLoadData()
        }
    }

    override fun initView() {
        super.initView()
        // Registered here and unregistered in onDestroyView; registering the same subscriber twice
        // makes EventBus throw, so the two calls must stay paired.
        EventBus.getDefault().register(this)
        binding.bagList.layoutManager = GridLayoutManager(binding.bagList.context,2).apply {
            this.orientation = GridLayoutManager.VERTICAL
        }
        // Adds a 12dp transparent gap between cells, and 90dp of bottom margin so the last row is
        // not flush with the bottom edge.
        binding.bagList.addItemDecoration(GridDividerItemDecoration(
            DisplayUtils.dp2px(12f), ResourcesUtils.getColor(R.color.transparent)
        ).apply {
            this.bottomMargin = DisplayUtils.dp2px(90f)
        })
        binding.bagList.adapter = mBackpackAdapter
    }

    override fun initEvent() {
        super.initEvent()
        // The renew button looks up goods details by the item's goods_pid rather than its backpack
        // id.
        mBackpackAdapter.onRenewClick = {
            getGoodsDetailInBag(it.goods_pid)
        }

        binding.toMall.clickWithTrigger {
            MallNav.navToMallHostPage(context)
        }

        binding.smartRefreshLayout.setOnRefreshListener {
            lazyLoadData()
        }
        // Requests the page at mPageIndex, which setData advanced after the last non-empty page.
        binding.smartRefreshLayout.setOnLoadMoreListener {
            mMallHostViewModel.getBackpackList(mGoodsCate, mPageIndex)
        }
    }

    override fun getRootView(): ConstraintLayout {
        return binding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setData(isRefresh: Boolean, backPackModel: BackpackCardListModel?) {
        backPackModel?.let { model ->
            val data = model.goods_list
            // An empty page leaves mPageIndex unchanged; on refresh it shows the empty view, and
            // on load-more the current list stays as is.
            if (!data.isNullOrEmpty()) {
                // For example, after a refresh that returns items the index moves from its start
                // value by one, so the next load-more asks for the following page.
                mPageIndex += 1
                if (isRefresh) {
                    mBackpackAdapter.data.clear()
                    mBackpackAdapter.notifyDataSetChanged()
                }

                mBackpackAdapter.addData(data)
                // The placeholder is only added when isDisboardAble allows it, and addNoneItem
                // adds it only on the last page.
                if (isDisboardAble())
                    addNoneItem(model.is_more, model.is_used)

                // The listener is set again on every non-empty page; each new one replaces the
                // last.
                mBackpackAdapter.setOnItemClickListener { _, _, position ->
                    val item = mBackpackAdapter.data[position]
                    // 只有这些分类可在当前版本使用，其余提示升级
                    when (mGoodsCate) {
                        // Only these categories can be applied; any other category opens a
                        // non-forced update dialog instead.
                        1,
                        2,
                        7,
                        9,
                        14,
                        15-> setItemCardClick(item)
                        else -> {
                            val msg = ResourcesUtils.getStr(R.string.update_tip)
                            AppUpdateHelper.getInstance().showUpdateDialog(
                                context ,ResourcesUtils.getStr(R.string.tips),
                                msg, false,null)
                        }
                    }
                }

                setEmptyView(false)
            } else{
                if (isRefresh) {
                    setEmptyView(true)
                }
            }
        }
    }


    /**
     * 底部占位图片
     * @param isMore Boolean
     * @param isUsed Boolean
     */
    fun addNoneItem(isMore: Boolean, isUsed: Boolean) {
        // For example, is_more false and is_used true gives a placeholder with is_used false,
        // tagged with the current category.
        if (!isMore) {
            val model = BackpackCardItemModel()
            model.goods_cate_pid = mGoodsCate
            model.is_used = !isUsed
            mBackpackAdapter.addData(model)
        }

    }
    /**
     * 更新刷新
     */
    override fun notifyData(goods_pid: Int, goods_cate_pid: Int) {
        // Does nothing for another category. Every used item is cleared and every item with a
        // matching goods_pid is marked. For example, if A is used and B has goods_pid 5, A is
        // cleared and B is marked. An item that is both used and matching is cleared and then set
        // again, so it stays used.
        if (mGoodsCate == goods_cate_pid)
            mBackpackAdapter.data.forEachIndexed { index, userGoods ->
                // 重置之前使用的
                if (userGoods.is_used) {
                    userGoods.is_used = false
                    mBackpackAdapter.setData(index, userGoods)
                }
                // 对应使用数据
                if (userGoods.goods_pid == goods_pid){
                    userGoods.is_used = true
                    mBackpackAdapter.setData(index, userGoods)
                }
            }
    }

    /**
     * Returns the first item in adapter order with a matching goods_pid, or null when the category
     * differs or nothing matches.
     */
    override fun getUserGoods(goods_pid: Int, goods_cate_pid: Int): GoodsBaseModel? {
        if (mGoodsCate == goods_cate_pid)
            for (userGoods in mBackpackAdapter.data)
                if (userGoods.goods_pid == goods_pid) {
                    return userGoods
                }

        return null
    }

    /**
     * 更新 NFT 使用状态
     */
    override fun notifyNftData(head_img: String, goods_cate_pid: Int) {
        if (mGoodsCate == goods_cate_pid)
            mBackpackAdapter.data.forEachIndexed { index, userGoods ->
                // 重置之前使用的
                if (userGoods.is_used) {
                    userGoods.is_used = false
                    mBackpackAdapter.setData(index, userGoods)
                }
                // 对应使用数据
                if (userGoods.material?.thumb_img == head_img){
                    userGoods.is_used = true
                    mBackpackAdapter.setData(index, userGoods)
                }
            }
    }

    /**
     * Same lookup as getUserGoods, but matched by thumbnail URL for NFT items.
     */
    override fun getUserNftGoods(head_img: String, goods_cate_pid: Int): GoodsBaseModel? {
        if (mGoodsCate == goods_cate_pid)
            for (userGoods in mBackpackAdapter.data)
                if (userGoods.material?.thumb_img == head_img) {
                    return userGoods
                }

        return null
    }

    /**
     * Both are finished because the same callback ends either a refresh or a load-more.
     */
    override fun finishLoading() {
        binding.smartRefreshLayout.finishLoadMore()
        binding.smartRefreshLayout.finishRefresh()
    }

    /**
     * 设置空页面显示
     * @param isEmpty Boolean
     */
    private fun setEmptyView(isEmpty: Boolean) {
        when (isEmpty){
            true -> {
                binding.emptyContent.visibility = View.VISIBLE
                binding.smartRefreshLayout.visibility = View.GONE
                binding.emptyView.setEmptyView(R.drawable.mall_bg_backpack_empty)
                // Category 14 gets NFT-specific empty text and button label; every other category
                // shares the generic ones.
                if (mGoodsCate == 14){
                    binding.emptyView.setEmptyText(ResourcesUtils.getStr(R.string.bag_nft_empty_tip))
                    binding.toMall.text = ResourcesUtils.getStr(R.string.bag_nft_to_mall)
                }else{
                    binding.emptyView.setEmptyText(ResourcesUtils.getStr(R.string.bag_empty_tip))
                    binding.toMall.text = ResourcesUtils.getStr(R.string.bag_to_mall)
                }
            }
            else -> {
                binding.emptyContent.visibility = View.GONE
                binding.smartRefreshLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * item点击事件
     * @param itemData BackpackCardItemModel?
     */
    private fun setItemCardClick(itemData: BackpackCardItemModel?) {
        itemData?.let {
            // Tapping an item already in use sends no request.
            if (it.is_used) return

            // 设置大厅背景
            if (mGoodsCate == 7) {
                mMallHostViewModel.setHallBg(it.backpack_id, it.goods_id, it.goods_pid, it.sku_pid, it.goods_cate_pid)
            }else if (mGoodsCate == 14) {
                // Only items whose risk_code equals Pass can be applied; a missing material sends
                // an empty image string.
                if (it.risk_code == RiskCodeEnum.Pass.value)
                    mMallHostViewModel.setNftBg(it.material?.thumb_img ?: "", it.goods_cate_pid)
                else
                    ToastUtil.showSnackShortMessage(view , ResourcesUtils.getStr(R.string.risk_nft_select_tips))
            }else{
                // 执行-使用
                mMallHostViewModel.backpackUse(it.goods_pid, it.sku_pid, it.goods_cate_pid)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistered after super so no further events reach this fragment once its views are
        // gone.
        EventBus.getDefault().unregister(this)
    }
}
