/*
 * Shows one mall category's goods in a two-column grid and pages them in from the shared
 * MallHostViewModel. Arguments built by createBundle are read in initData, and the first page is
 * requested in lazyLoadData. Each result on categoryInfoLiveData is appended to the adapter while
 * mPageIndex advances. Pull-to-refresh resets the page to 1, and a result marked as a refresh
 * clears the old list before adding. Back navigation either goes to the mall host or pops the
 * stack, depending on the top flag.
 */
package com.fenrivel.android.avatalk.mvvm.mall.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.widget.divider.GridDividerItemDecoration
import com.fenrivel.android.avatalk.databinding.MallFragmentCategoryInfoLayoutBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigate
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.mvvm.mall.model.GoodsBaseModel
import com.fenrivel.android.avatalk.mvvm.mall.model.MallGoodsItemModel
import com.fenrivel.android.avatalk.mvvm.mall.ui.adapter.MallGoodsAdapter
import com.fenrivel.android.avatalk.mvvm.mall.ui.dialog.MallPreviewDialog
import com.fenrivel.android.avatalk.mvvm.mall.viewmodel.MallHostViewModel

class MallCategoryInfoFragment: MallBaseFragment() {
    private var mCateID = 0
    private var mCateName = ""
    /**
     * Next page to request. It starts at 1 and advances only when a non-empty page arrives, so an
     * empty or failed response leaves the same page to be asked for again.
     */
    private var mPageIndex = 1
    private val mGoodsAdapter by lazy { MallGoodsAdapter() }
    companion object {
        private const val CATE_ID = "cate_id"
        private const val CATE_NAME = "cate_name"
        private const val TOP_FLAG = "top_flag"
        
        /**
         * A null cateId is stored as 0. isTop defaults to false, which makes onBackPressed pop the
         * back stack instead of going to the host.
         */
        fun createBundle(cateName: String?, cateId: Int?, isTop: Boolean = false): Bundle {
            return Bundle().apply {
                putString(CATE_NAME, cateName)
                putInt(CATE_ID, cateId ?: 0)
                putBoolean(TOP_FLAG, isTop)
            }
        }
    }

    private val binding: MallFragmentCategoryInfoLayoutBinding by FragmentViewBinding(MallFragmentCategoryInfoLayoutBinding::class.java, this)
    override fun setStateViewModel(): MallHostViewModel = mMallViewModel

    override fun getRootView(): View = binding.root

    override fun resourceId(): Int = R.layout.mall_fragment_category_info_layout

    override fun initView() {
        ImmersionBar.with(this)
            .titleBarMarginTop(binding.back)
            .statusBarDarkFont(true)
            .init()
        initGoodsLayout()
        binding.run {
            pageBg.setBackgroundResource(R.drawable.mall_bg_host)
            // Load more starts disabled, so only pull-to-refresh is active at first.
            smartRefreshLayout.setEnableLoadMore(false)
            smartRefreshLayout.setEnableRefresh(true)
        }
    }

    override fun initEvent() {
        binding.back.clickWithTrigger { onBackPressed() }
        binding.smartRefreshLayout.run {
            setOnRefreshListener {
                // Resetting to 1 before the call makes a refresh fetch the first page again rather
                // than the next unread one.
                mPageIndex = 1
                mMallViewModel.getCategoryInfo(mCateID, mPageIndex)
            }

            setOnLoadMoreListener {
                mMallViewModel.getCategoryInfo(mCateID, mPageIndex)
            }
        }
    }

    override fun initData() {
        // A missing name becomes the text "null" through toString, not an empty string.
        mCateName = arguments?.getString(CATE_NAME).toString()
        mCateID = arguments?.getInt(CATE_ID) ?: 0
    }

    override fun lazyLoadData() {
        binding.title.text = mCateName
        mMallViewModel.getCategoryInfo(mCateID, mPageIndex)
    }

    override fun initObserve() {
        super.initObserve()
        mMallViewModel.categoryInfoLiveData.observe(this) {
            binding.smartRefreshLayout.run {
                // Both indicators are stopped before the success check, so a failed request does
                // not leave a spinner running.
                finishRefresh()
                finishLoadMore()
            }
            if (it.isSuccess) {
                if (it.isRefresh) mGoodsAdapter.data.clear()
                val list = it.response?.goods_list
                if (!list.isNullOrEmpty()) {
                    // For example, after page 1 loads the index becomes 2, and the next request
                    // asks for page 2.
                    mPageIndex += 1
                    setGoodsListData(list)
                    mGoodsAdapter.notifyDataSetChanged()
                }
            } else {
                ToastUtil.showSnackShortMessage(binding.root, it.showError)
            }
        }
    }

    /**
     * Linear scan of the loaded goods. It returns the first item whose pid matches, or null when
     * that item has not been loaded.
     */
    override fun getPurchaseSuccessGoodsItem(goodsPid: Int): GoodsBaseModel? {
        val list = mGoodsAdapter.data
        list?.forEach {
            if (it.goods_pid == goodsPid) {
                return it
            }
        }
        return null
    }

    override fun onBackPressed() {
        // When the top flag is set, this navigates through the action to the mall host instead of
        // popping back.
        if (arguments?.getBoolean(TOP_FLAG) == true) {
            nav()?.runCatchingNavigate(R.id.CateInfoFragmentToMallHostFragment)
        } else {
            nav()?.runCatchingNavigateUp()
        }

    }

    private fun setGoodsListData(list: List<MallGoodsItemModel>?) {
        if (!list.isNullOrEmpty()) {
            mGoodsAdapter.addData(list)
        }
    }
    private fun initGoodsLayout() {
        // The grid is set up only when a context is available, but the click listeners below are
        // assigned either way.
        context?.let { ctx ->
            val layoutManager = GridLayoutManager(ctx, 2).apply {
                orientation = RecyclerView.VERTICAL
            }
            // Adds transparent 12 dp gaps between cells and sets a 90 dp bottom margin on the
            // decoration.
            val divider = GridDividerItemDecoration(
                DisplayUtils.dp2px(12f),
                ResourcesUtils.getColor(R.color.transparent)
            ).apply { setBottomMargin(DisplayUtils.dp2px(90f)) }
            binding.categoryList.addItemDecoration(divider)
            binding.categoryList.layoutManager = layoutManager
            binding.categoryList.adapter = mGoodsAdapter
        }

        mGoodsAdapter.goodsCardClickListener = { item, _ ->
            getGoodsDetail(item.goods_pid)
        }

        // showNow commits the preview dialog immediately on the parent fragment manager.
        mGoodsAdapter.goodsPreviewClickListener = { item ->
            MallPreviewDialog(item).showNow(parentFragmentManager,"Preview")
        }
    }
}
