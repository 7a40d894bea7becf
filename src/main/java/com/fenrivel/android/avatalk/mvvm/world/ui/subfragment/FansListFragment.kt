/*
 * Shows a paged list of a user's fans, loaded through WorldViewModel and rendered by the inner
 * FansListAdapter. Refresh and every resume or unhide request page 1, which replaces the list;
 * load-more requests the next page, which is appended. A page that comes back without a response
 * rolls the page counter back. Follow and unfollow results come back through LiveData, update the
 * matching row's follow_status, rebind the list and notify the host callbacks. The uid field is
 * read on every request, so the host should set it before the fragment resumes.
 */
package com.fenrivel.android.avatalk.mvvm.world.ui.subfragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.widget.hall.HeadHallLiveSign
import com.fenrivel.android.avatalk.databinding.FragmentFansListBinding
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallJoinManager
import com.fenrivel.android.avatalk.mvvm.mine.UserInfoNav
import com.fenrivel.android.avatalk.mvvm.world.viewmodel.WorldViewModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import com.fenrivel.android.avatalk.view.AvatarFrameView
import com.fenrivel.android.avatalk.view.UserTagsVIew
import com.fenrivel.android.avatalk.view.world.WorldLikeFollow
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 粉丝列表Fragment
 */
class FansListFragment : AvatalkBaseFragment() {

    /**
     * 当前的 uid
     */
    var uid: String = ""

    /**
     * 使用 koin 注入ViewModel
     */
    private val worldViewModel: WorldViewModel by viewModel()

    /**
     * 当前请求的页数
     */
    private var currentPage = 1

    /**
     * The view binding is resolved through the FragmentViewBinding delegate tied to this fragment.
     */
    private val binding: FragmentFansListBinding by FragmentViewBinding(FragmentFansListBinding::class.java, this)
    /**
     * The adapter is created on first access; as an inner class it can reach worldViewModel,
     * context and activity from its rows.
     */
    private val mAdapter: FansListAdapter by lazy {
        FansListAdapter()
    }

    /**
     * 粉丝总数回调
     */
    var onTotalCallback: ((Int) -> Unit)? = null

    /**
     * Invoked after every follow result, even when no row in the list matches the returned uid.
     */
    var onFollowSuccessListener: (() -> Unit)? = null
    var onUnFollowSuccessListener: (() -> Unit)? = null

    override fun setStateViewModel(): WorldViewModel {
        return worldViewModel
    }

    override fun resourceId(): Int {
        return R.layout.fragment_fans_list
    }

    override fun initView() {
        binding.recyclerview.layoutManager = LinearLayoutManager(binding.recyclerview.context)
        binding.recyclerview.adapter = mAdapter
        // Uses the item decoration class nested in FollowListFragment.
        binding.recyclerview.addItemDecoration(FollowListFragment.FollowListItemDecoration())
    }

    override fun initEvent() {
        // Resetting to page 1 makes the observer replace the list instead of appending to it.
        binding.smartRefreshLayout.setOnRefreshListener {
            currentPage = 1
            worldViewModel.getFansList(uid, currentPage, false)
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            // The page advances before the request; the observer undoes this if the response is
            // null.
            currentPage++
            worldViewModel.getFansList(uid, currentPage, false)
        }
    }

    /**
     * Left empty; loading happens in onResume and onHiddenChanged.
     */
    override fun lazyLoadData() {

    }

    override fun initData() {
        binding.emptyView.setEmptyText(ResourcesUtils.getString(R.string.fans_list_empty_tips))
        currentPage = 1
    }

    override fun initObserve() {
        //粉丝列表LiveData
        worldViewModel.listModeFansList.observe(this) { it ->
            binding.smartRefreshLayout.finishLoadMore()
            binding.smartRefreshLayout.finishRefresh()
            // A failed later page is rolled back. For example, if page 3 fails, currentPage
            // returns to 2 so the next load-more asks for page 3 again. Page 1 is never
            // decremented.
            if (it.response == null && currentPage > 1) {
                currentPage--
            }
            it.response?.let {
                // A null total is reported as 0.
                onTotalCallback?.invoke(it.total ?: 0)
                // A positive is_more re-enables load-more; otherwise the footer switches to the
                // no-more-data state.
                if (it.is_more > 0) {
                    binding.smartRefreshLayout.resetNoMoreData()
                } else {
                    binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
                // Pages after the first are appended, and a null list is skipped; page 1 replaces
                // the whole list.
                if (currentPage > 1) {
                    it.list?.let {
                        mAdapter.addData(it)
                    }
                } else {
                    mAdapter.setList(it.list)
                }

            }
            // The empty view shows whenever the adapter holds no items, including after a failed
            // first page.
            binding.emptyView.visibility = if (mAdapter.itemCount > 0) View.GONE else View.VISIBLE
        }

        //关注LiveData
        worldViewModel.listModelFollowUser.observe(this) { it ->
            mAdapter.data.find { uInfo ->
                uInfo.uid == it?.response?.uid
            }?.let {
                // The row is found by comparing its uid with the uid in the response. If nothing
                // matches, no status changes, but the listener still fires and the list still
                // rebinds.
                it.follow_status = "FOLLOW"
            }
            onFollowSuccessListener?.invoke()
            // A full rebind lets each WorldLikeFollow pick up the new status through isFollow().
            mAdapter.notifyDataSetChanged()
        }
        //取消关注LiveData
        worldViewModel.listModelunFollowUser.observe(this) { it ->
            mAdapter.data.find { uInfo ->
                uInfo.uid == it?.response?.uid
            }?.let {
                it.follow_status = "STRANGER"
            }
            onUnFollowSuccessListener?.invoke()
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume reloads page 1, so returning to this screen replaces the list with fresh
        // data.
        currentPage = 1
        worldViewModel.getFansList(uid, currentPage)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Becoming visible again after being hidden also reloads page 1.
            currentPage = 1
            worldViewModel.getFansList(uid, currentPage)
        }
    }

    inner class FansListAdapter :
        BaseQuickAdapter<UserInfo, BaseViewHolder>(R.layout.adapter_dialog_follow_item, null) {

        /**
         * Click listeners are set again on every bind, so each one captures the item currently
         * bound to the row.
         */
        override fun convert(holder: BaseViewHolder, item: UserInfo) {

            holder.getView<AvatarFrameView>(R.id.avatarFrameView).let {
                it.setHeadImage(item.originalHeadUrl, false)
            }

            holder.getView<TextView>(R.id.tvLikeName).let {
                it.text = item.nickname
                item.setNickNameColor(it)
            }
            holder.getView<UserTagsVIew>(R.id.userTagsVIew).let {
                it.bindDataToViewLength3(
                    item,
                    item.vip_info,
                    UserInfoManager.getInstance().isMySelf(item.uid),//true表示是自己
                    "粉丝列表"
                )
            }

            // Uid
            holder.getView<TextView>(R.id.tvUid).let {
                it.text = "ID:" + item.uid
            }

            holder.getView<WorldLikeFollow>(R.id.worldLikeFollow).let { worldLikeFollow ->
                worldLikeFollow.follow = item.isFollow()
                // The action is chosen from the widget's follow value, which was set from
                // isFollow(). The row only changes once the follow or unfollow LiveData delivers
                // and rebinds the list.
                worldLikeFollow.setOnClickListener {
                    // 已关注则取消关注，否则关注
                    if (worldLikeFollow.follow == true) {
                        worldViewModel.unfollow(item.uid)
                    } else {
                        worldViewModel.follow(item.uid)
                    }

                }
            }
            // When is_in_hall is non-blank, tapping the avatar enters that hall, and nothing
            // happens if the fragment has no activity. Otherwise it opens the profile page.
            holder.getView<AvatarFrameView>(R.id.avatarFrameView).setOnClickListener {
                // 当前用户在直播间，则直接进入直播间
                if (!item.is_in_hall().isNullOrBlank()) {
                    activity?.let {
                        HallJoinManager.instance
                            .intoHall(
                                it,
                                item.is_in_hall(),
                                "粉丝列表"
                            )
                    }
                } else {
                    UserInfoNav.navToUserInfoPage(
                        context,
                        item.uid,
                        "粉丝列表"
                    )
                }

            }
            // The nickname and the whole row both open the profile page.
            holder.getView<TextView>(R.id.tvLikeName).setOnClickListener {
                UserInfoNav.navToUserInfoPage(context, item.uid, "粉丝列表")
            }
            holder.itemView.setOnClickListener {
                UserInfoNav.navToUserInfoPage(context, item.uid, "粉丝列表")
            }

            holder.getView<HeadHallLiveSign>(R.id.headHallLiveSign).let {
                // The live sign receives the hall value as-is, even when it is null or blank.
                it.hallId = item.is_in_hall()
            }
        }
    }

}
