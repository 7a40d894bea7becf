/*
 * Shows a paged list of followed halls plus a group of recommended halls, all driven by LiveData
 * in HallFollowViewModel. Pull-to-refresh resets the page counter to 1, and load-more requests the
 * current counter. The result observer sets which views are visible, replaces or appends the
 * follow list, and advances the counter only after a non-empty page. Follow and unfollow clicks go
 * through the view model, and their results flip flags in the shared followData and recommendData
 * lists that the adapters read directly, so every change to those lists must be followed by an
 * adapter notify.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.avatalk.databinding.FragmentHallFollowListLayoutBinding
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallJoinManager
import com.fenrivel.android.avatalk.mvvm.hall.model.HallBasicInfoModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallFollowResultModel
import com.fenrivel.android.avatalk.mvvm.hall.ui.adapter.HallFollowListAdapter
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallFollowViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HallFollowListFragment : AvatalkBaseFragment() {

    private val binding: FragmentHallFollowListLayoutBinding by FragmentViewBinding(
        FragmentHallFollowListLayoutBinding::class.java, this
    )

    private val mFollowViewModel by viewModel<HallFollowViewModel>()

    /**
     * This is the next page to request. The observer increments it only after a non-empty page, so
     * load-more asks for the page after the last one shown.
     */
    private var mPageIndex: Int = 1 //房间列表页码

    override fun setStateViewModel(): HallFollowViewModel {
        return mFollowViewModel
    }

    override fun resourceId(): Int {
        return R.layout.fragment_hall_follow_list_layout
    }

    override fun initView() {
        binding.vm = mFollowViewModel
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()

        binding.followEmpty.setEmptyText(ResourcesUtils.getString(R.string.hall_follow_empty_tip))

        //设置标题
        binding.header?.headerTitle?.text = ResourcesUtils.getString(R.string.hall_follow)

        //设置列表的layout 和 adapter
        binding.followList.apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            // Reading mFollowAdapter here creates the lazy adapter for the first time, bound to
            // the view model's followData.
            adapter = mFollowAdapter
        }

        binding.smartRefreshLayout.apply {
            setOnRefreshListener {
                // The reset must happen before the request so the observer treats the response as
                // the first page, replacing the list and rebuilding the recommendations.
                mPageIndex = 1
                mFollowViewModel.requestHallFollowList(mPageIndex)
            }

            setOnLoadMoreListener {
                // The counter is not advanced here because the observer advances it once the page
                // arrives.
                mFollowViewModel.requestHallFollowList(mPageIndex)
            }
        }
    }

    override fun initData() {

    }

    override fun initEvent() {
        binding.header.headerLeft?.clickWithTrigger {
            activity?.finish()
        }
    }

    override fun lazyLoadData() {
        // On first load this requests page 1.
        mFollowViewModel.requestHallFollowList(mPageIndex)
    }

    override fun initObserve() {
        mFollowViewModel.requestFollowListLiveData.observe(this) {
            // Both finish calls run on every response because the observer cannot tell whether
            // refresh or load-more triggered it.
            binding.smartRefreshLayout.finishLoadMore()
            binding.smartRefreshLayout.finishRefresh()
            if (it.isSuccess) {
                binding.followContent?.visibility = View.VISIBLE
                //从第一页获取数据
                if (mPageIndex == 1) {
                    //设置推荐列表
                    if (it.response?.recommend.isNullOrEmpty()) {
                        binding.recommendGroup?.visibility = View.GONE
                    } else {
                        binding.recommendGroup?.visibility = View.VISIBLE
                        // Recommendations are refreshed only on the first page, so later pages
                        // leave the recommend group unchanged.
                        mFollowViewModel.updateRecommendList(it.response?.recommend)
                    }
                }

                // On an empty first page, load-more is disabled and the null or empty list still
                // replaces old rows. An empty later page matches neither branch. For example, if
                // page 3 comes back empty, mPageIndex stays 3 and load-more stays enabled.
                if (it.response?.list.isNullOrEmpty() && mPageIndex == 1) {
                    //没有房间，外层页面显示空页面
                    binding.followList.visibility = View.GONE
                    binding.followEmpty.visibility = View.VISIBLE
                    binding.smartRefreshLayout.setEnableLoadMore(false)
                    mFollowViewModel.updateFollowList(it.response?.list)

                } else if (it.response?.list.isNullOrEmpty().not()) {
                    //正常显示列表
                    binding.followEmpty.visibility = View.GONE
                    binding.followList.visibility = View.VISIBLE
                    binding.smartRefreshLayout.setEnableLoadMore(true)
                    if (mPageIndex == 1) {
                        mFollowViewModel.updateFollowList(it.response?.list)
                    } else {
                        mFollowViewModel.appendFollowList(it.response?.list)
                    }

                    mFollowAdapter.notifyDataSetChanged()
                    // For example, after page 1 loads, mPageIndex becomes 2 and the next load-more
                    // requests page 2.
                    mPageIndex++
                }
            } else {
                //请求房间过程出错
                binding.followContent?.visibility = View.GONE
                binding.recommendGroup?.visibility = View.GONE
                ToastUtil.showSnackShortMessage(
                    binding.root, it.showError
                )
            }
        }

        mFollowViewModel.followHallLiveData.observe(this) {
            if (it.isSuccess) {
                // updateFollowStatus toggles the flag rather than setting it, so each successful
                // response flips matching entries exactly once.
                updateFollowStatus(it.response)
            } else {
                ToastUtil.showSnackShortMessage(
                    binding.root, it.showError
                )
            }
        }

        mFollowViewModel.cancelFollowHallLiveData.observe(this) {
            if (it.isSuccess) {
                updateFollowStatus(it.response)
            } else {
                ToastUtil.showSnackShortMessage(
                    binding.root, it.showError
                )
            }
        }

        // The label passed to intoHall depends on the hall's followed flag.
        mFollowViewModel.joinHallLiveData.observe(this) {
            activity?.let { showActivity ->
                HallJoinManager.instance.intoHall(
                    showActivity,
                    it.hid,
                    if (it.followed) "关注的厅" else "关注的厅_推荐房间"
                )
            }
        }

        mFollowViewModel.followClickLiveData.observe(this) { model ->
            if (model.followed) {
                // Only the second listener sends the cancel request; the first closes the dialog
                // with no effect.
                DialogUtil.showCommonDialog(context,
                    ResourcesUtils.getStr(R.string.hall_unfollow_tip),
                    ResourcesUtils.getStr(R.string.no),
                    ResourcesUtils.getStr(R.string.yes),
                    View.OnClickListener { },
                    View.OnClickListener {
                        mFollowViewModel.cancelFollowHall(model.hid)
                    })
            } else {
                mFollowViewModel.followHall(model.hid)
            }
        }
    }

    /**
     * Entries are matched by hid, and a null model does nothing. In followData every match is
     * toggled and redrawn. In recommendData only an unfollowed match is marked followed, removed
     * and appended to the follow list, after which both lists are fully redrawn. Finally
     * updateView syncs visibility to the new list sizes.
     */
    fun updateFollowStatus(model: HallFollowResultModel?) {
        model?.let {
            //更新关注的厅列表
            mFollowViewModel.followData.forEachIndexed { index, hallBasicInfoModel ->
                if (hallBasicInfoModel.hid == model.hid) {
                    hallBasicInfoModel.followed = !hallBasicInfoModel.followed
                    binding.followList.adapter?.notifyItemChanged(index)
                }
            }

            val iterator: MutableIterator<HallBasicInfoModel> =
                mFollowViewModel.recommendData.iterator()

            //更新推荐房间列表
            while (iterator.hasNext()) {
                val nextHall = iterator.next()
                if (nextHall.hid == model.hid && nextHall.followed.not()) {
                    nextHall.followed = !nextHall.followed
                    // Removing through the iterator avoids the ConcurrentModificationException
                    // that removing from the list during iteration would throw.
                    iterator.remove()
                    mFollowViewModel.appendFollowList(listOf(nextHall))
                    binding.followList.adapter?.notifyDataSetChanged()
                    binding.recommendList.adapter?.notifyDataSetChanged()
                }
            }

            //更新关注列表和推荐列表的显示
            updateView(mFollowViewModel.followData, mFollowViewModel.recommendData)
        }
    }

    /**
     * The adapter keeps a reference to followData, so changes made through the view model appear
     * after a notify without handing over a new list.
     */
    private val mFollowAdapter by lazy {
        HallFollowListAdapter(
            mFollowViewModel.followData,
            mFollowViewModel.itemClick,
            mFollowViewModel.followClick
        )
    }

    /**
     * Visibility is derived from the current list sizes. Unlike the observer, this does not change
     * the load-more enabled state.
     */
    fun updateView(
        followList: List<HallBasicInfoModel>,
        recommendList: List<HallBasicInfoModel>
    ) {
        if (recommendList.isEmpty()) {
            binding.recommendGroup?.visibility = View.GONE
        } else {
            binding.recommendGroup?.visibility = View.VISIBLE
        }
        if (followList.isEmpty()) {
            binding.followEmpty.visibility = View.VISIBLE
            binding.followList.visibility = View.GONE
        } else {
            binding.followEmpty.visibility = View.GONE
            binding.followList.visibility = View.VISIBLE
        }
    }
}
