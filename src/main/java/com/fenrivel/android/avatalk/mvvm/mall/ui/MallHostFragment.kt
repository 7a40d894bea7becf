/*
 * Mall home screen that shows a category banner, a horizontal hot-goods list and a two-column grid
 * of new recommendations, all fed by the shared mall view model. Pull-to-refresh calls
 * getMallHostData, and its result refills all three sections. Load-more calls hostLoadMore with
 * mPageIndex and appends the returned items to the grid. mPageIndex is the only paging state: it
 * is reset to 2 when a refresh brings new items and advanced after each non-empty extra page. Card
 * and preview clicks either open goods detail or show a preview dialog.
 */
package com.fenrivel.android.avatalk.mvvm.mall.ui

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.base.widget.divider.GridDividerItemDecoration
import com.fenrivel.android.avatalk.databinding.MallFragmentMallHostBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigate
import com.fenrivel.android.avatalk.mvvm.mall.MallEventHelper
import com.fenrivel.android.avatalk.mvvm.mall.MallNav
import com.fenrivel.android.avatalk.mvvm.mall.model.CategoryDetailModel
import com.fenrivel.android.avatalk.mvvm.mall.model.GoodsBaseModel
import com.fenrivel.android.avatalk.mvvm.mall.model.MallHotModel
import com.fenrivel.android.avatalk.mvvm.mall.model.MallNewRecommendModel
import com.fenrivel.android.avatalk.mvvm.mall.ui.adapter.CategoryBannerAdapter
import com.fenrivel.android.avatalk.mvvm.mall.ui.adapter.HotRecommendGoodsAdapter
import com.fenrivel.android.avatalk.mvvm.mall.ui.adapter.MallGoodsAdapter
import com.fenrivel.android.avatalk.mvvm.mall.ui.dialog.MallPreviewDialog
import com.fenrivel.android.avatalk.mvvm.mall.ui.view.MallHotSpaceItemDecoration

class MallHostFragment:MallBaseFragment() {

    override fun setStateViewModel() = mMallViewModel

    /**
     * Starts at 2 because the grid's first page comes with the host data. For example, after a
     * refresh the first load-more requests page 2, and a non-empty result moves the index to 3. An
     * empty or failed page leaves it unchanged, so the next swipe asks for the same page again.
     */
    private var mPageIndex = 2

    private val hotGoodsAdapter by lazy { HotRecommendGoodsAdapter() }

    private val newGoodsAdapter by lazy { MallGoodsAdapter() }

    private val mBannerAdapter by lazy { CategoryBannerAdapter(null) }

    private val binding: MallFragmentMallHostBinding by FragmentViewBinding(MallFragmentMallHostBinding::class.java, this)

    override fun resourceId() = R.layout.mall_fragment_mall_host

    override fun initData() {
    }

    override fun initView() {

        ImmersionBar.with(this)
            .titleBarMarginTop(binding.back)
            .statusBarDarkFont(true)
            .init()

        initVLayout()

        binding.pageBg.setBackgroundResource(R.drawable.mall_bg_host)

        binding.smartRefreshLayout.setEnableRefresh(true)

        binding.smartRefreshLayout.setEnableLoadMore(true)
    }

    override fun initEvent() {

        binding.back?.clickWithTrigger(block = {

            onBackPressed()
        })

        binding.bag.clickWithTrigger(block = {

            MallNav.navToBagPage(context, "mall")
        })

        // Refresh reloads every host section, not just the grid.
        binding.smartRefreshLayout.setOnRefreshListener {

            lazyLoadData()
        }

        binding.smartRefreshLayout.setOnLoadMoreListener {

            // The index only advances in the load-more observer, so swipes made before a response
            // arrives request the same page.
            mMallViewModel.hostLoadMore(mPageIndex)
        }
    }

    override fun lazyLoadData() {

        mMallViewModel.getMallHostData()
    }

    override fun initObserve() {
        super.initObserve()

        mMallViewModel.mallHostLiveData.observe(this) { result ->

            binding.smartRefreshLayout.finishRefresh()

            if (result.isSuccess) {

                // Each setter gets a part that may be null. A null hot or new section hides that
                // block, and a null or empty category list leaves the banner as it was.
                setCategoryData(result.response?.categories)
                setHotData(result.response?.hot_mod)
                setNewRecommendData(result.response?.new_mod)
            } else {

                ToastUtil.showSnackShortMessage(binding.root, result.showError)
            }
        }

        mMallViewModel.mallHostLoadMoreLiveData.observe(this) { result ->

            binding.smartRefreshLayout.finishLoadMore()

            if (result.isSuccess) {

                // An empty page adds nothing and keeps the page index.
                if (!result.response?.new_list.isNullOrEmpty()) {

                    newGoodsAdapter.addData(result.response?.new_list!!)

                    mPageIndex++

                    newGoodsAdapter.notifyDataSetChanged()
                }
            } else {

                ToastUtil.showSnackShortMessage(binding.root, result.showError)
            }
        }
    }

    override fun getRootView(): View = binding.root

    /**
     * Searches the hot list first, then the new list, and returns the first item whose goods_pid
     * matches. The second let uses no safe call, so it returns the find result directly, which is
     * null when neither list holds the id.
     */
    override fun getPurchaseSuccessGoodsItem(goodsPid: Int): GoodsBaseModel? {

        hotGoodsAdapter.data.find {

            it.goods_pid == goodsPid
        }?.let {

            return it
        }

        newGoodsAdapter.data.find {

            it.goods_pid == goodsPid
        }.let {

            return it
        }
    }

    /**
     * Back finishes the hosting activity rather than popping this fragment.
     */
    override fun onBackPressed() {

        this.activity?.finish()
    }

    private fun initVLayout(){

        initCategoryRecyclerView()

        initHotRecyclerView()

        initNewRecyclerView()
    }

    private fun initHotRecyclerView(){

        // Without a context the list gets no layout manager or adapter.
        if (context != null) {

            val layoutManager = LinearLayoutManager(context)

            layoutManager.orientation = LinearLayoutManager.HORIZONTAL

            val itemDecoration = MallHotSpaceItemDecoration(DisplayUtils.dp2px(15f), DisplayUtils.dp2px(9f))

            binding.hotGoodsRecyclerView.addItemDecoration(itemDecoration)

            binding.hotGoodsRecyclerView.layoutManager = layoutManager

            binding.hotGoodsRecyclerView.adapter = hotGoodsAdapter
        }
    }

    private fun initNewRecyclerView(){

        if (context != null) {

            val layoutManager = GridLayoutManager(context, 2)

            layoutManager.orientation = GridLayoutManager.VERTICAL

            // A transparent 12dp divider gives spacing between the two columns and rows.
            val itemDecoration = GridDividerItemDecoration(DisplayUtils.dp2px(12f), ResourcesUtils.getColor(R.color.transparent))

            itemDecoration.setBottomMargin(DisplayUtils.dp2px(90f))

            binding.newRecommendRecyclerView.addItemDecoration(itemDecoration)

            binding.newRecommendRecyclerView.layoutManager = layoutManager

            binding.newRecommendRecyclerView.adapter = newGoodsAdapter
        }
    }

    private fun initCategoryRecyclerView(){

        if (context != null) {

            binding.categoryBanner.setAdapter(mBannerAdapter, false)

            binding.categoryBanner.setIndicator(binding.indicator, false)

            binding.categoryBanner.setIndicatorNormalColorRes(R.color.color_normal_text2)

            binding.categoryBanner.setIndicatorSelectedColorRes(R.color.colorAccent)
        }
    }

    private fun setCategoryData(list: List<CategoryDetailModel>?) {

        if (!list.isNullOrEmpty()) {

            // The banner goes back to its first page before its old data is cleared and replaced.
            binding.categoryBanner.currentItem = 0

            mBannerAdapter.clearData()

            mBannerAdapter.setDatas(list)

            // The listener is reassigned on every refresh. A click opens the category info screen
            // with the category's name and id, then logs the position and the id, using 0 when the
            // id is missing.
            mBannerAdapter.mCategoryItemClickListener = { it, position ->

                val bundle = MallCategoryInfoFragment.createBundle(it?.cate_name, it?.cate_id)

                nav()?.runCatchingNavigate(R.id.MallHostToCategoryInfoFragment, bundle)

                MallEventHelper.categoryClickEvent(position, it?.cate_id ?: 0)
            }
        }
    }

    private fun setNewRecommendData(model: MallNewRecommendModel?) {

        model?.let {

            binding.newRecommendItemTitle.text = model.mod?.title

            GlideUtil.loadSmallImage(context, model.mod?.icon, imageView = binding.newRecommendItemIcon)

            // The grid is replaced only when the new list has items; an empty list keeps the
            // previous items and page index.
            if (!model.new_list.isNullOrEmpty()) {

                newGoodsAdapter.data.clear()

                newGoodsAdapter.addData(model.new_list!!)

                mPageIndex = 2
            }

            // The card and preview listeners are reassigned on each successful load. A card click
            // opens goods detail by pid, and a preview click shows the dialog immediately through
            // the parent fragment manager.
            newGoodsAdapter.goodsCardClickListener = { goodsItemModel, _ ->

                getGoodsDetail(goodsItemModel.goods_pid)

                MallEventHelper.newItemClickEvent()
            }

            newGoodsAdapter.goodsPreviewClickListener = {

                val dialog = MallPreviewDialog(it)

                dialog.showNow(parentFragmentManager,"Preview")
            }

        } ?: run {

            // A missing new section hides the whole block; nothing in this fragment makes it
            // visible again.
            binding.newRecommend.visibility = View.GONE
        }
    }

    private fun setHotData(model: MallHotModel?) {

        model?.let {

            binding.hotItemTitle.text = model.mod?.title

            GlideUtil.loadSmallImage(context, model.mod?.icon, imageView = binding.hotItemIcon)

            // As with the grid, an empty hot list keeps the items already shown.
            if (!model.hot_list.isNullOrEmpty()) {

                hotGoodsAdapter.data.clear()

                hotGoodsAdapter.addData(model.hot_list!!)
            }

            hotGoodsAdapter.goodsCardClickListener = { it, _ ->

                getGoodsDetail(it.goods_pid)

                MallEventHelper.hotItemClickEvent()
            }

            hotGoodsAdapter.goodsPreviewClickListener = {

                val dialog = MallPreviewDialog(it)

                dialog.showNow(parentFragmentManager,"Preview")
            }

        } ?: run {

            // A missing hot section hides its block in the same way as the new section.
            binding.hotRecommend.visibility = View.GONE
        }
    }
}
