/*
 * Shows a paged list of the users followed by the account in uid. Data is fetched through
 * WorldViewModel and drawn by an inner BaseQuickAdapter inside a SmartRefreshLayout.
 * Pull-to-refresh, load-more, onResume and unhiding each set currentPage and then call
 * getFollowList. The listModeFollowList observer merges each result: page 1 replaces the list,
 * later pages append. Row follow and unfollow taps go to the view model, and their observers patch
 * follow_status in the loaded data and then invoke the host callbacks.
 */
package com.fenrivel.android.avatalk.mvvm.world.ui.subfragment

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.widget.hall.HeadHallLiveSign
import com.fenrivel.android.avatalk.databinding.FragmentFollowListBinding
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

class FollowListFragment : AvatalkBaseFragment() {

    var onFollowSuccessListener: (() -> Unit)? = null
    var onUnFollowSuccessListener: (() -> Unit)? = null
    /**
     * Receives data.total, or 0 when total is null, each time a page response arrives.
     */
    var onTotalCallback: ((Int) -> Unit)? = null

    /**
     * Every list request sends this id, so the host must set it before the fragment resumes.
     */
    var uid: String = ""

    /**
     * 1-based page of the latest request; load-more increments it before asking, and the observer
     * steps it back if that page returns no response.
     */
    private var currentPage = 1

    private val worldViewModel: WorldViewModel by viewModel()
    private val mAdapter: FollowListAdapter by lazy { FollowListAdapter() }
    private val binding: FragmentFollowListBinding by FragmentViewBinding(FragmentFollowListBinding::class.java, this)
    override fun setStateViewModel(): WorldViewModel {
        return worldViewModel
    }

    override fun resourceId(): Int {
        return R.layout.fragment_follow_list
    }

    override fun initView() {
        binding.recyclerview.layoutManager = LinearLayoutManager(binding.recyclerview.context)
        binding.recyclerview.adapter = mAdapter
        // The decoration adds a top gap above the first row only.
        binding.recyclerview.addItemDecoration(FollowListItemDecoration())

    }

    override fun initEvent() {
        binding.smartRefreshLayout.setOnRefreshListener {
            currentPage = 1
            // Refresh and load-more pass false as the third argument, while onResume and
            // onHiddenChanged use the call's default.
            worldViewModel.getFollowList(uid, currentPage, false)
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            currentPage += 1
            worldViewModel.getFollowList(uid, currentPage, false)
        }
    }

    override fun initData() {
        binding.emptyView.setEmptyText(ResourcesUtils.getString(R.string.follow_list_empty_tips))
        currentPage = 1
    }

    override fun initObserve() {
        worldViewModel.listModeFollowList.observe(this) {
            binding.smartRefreshLayout.finishLoadMore()
            binding.smartRefreshLayout.finishRefresh()
            // Example: load-more moves currentPage from 2 to 3; if page 3 comes back without a
            // response it returns to 2, so the next load-more asks for page 3 again.
            if (it.response == null && currentPage > 1) {
                currentPage--
            }

            it.response?.let { data ->
                onTotalCallback?.invoke(data.total ?: 0)
                // A positive is_more re-enables load-more; zero or less shows the no-more-data
                // footer.
                if (data.is_more > 0)
                    binding.smartRefreshLayout.resetNoMoreData()
                else binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()

                // Pages after the first are appended, and a null list adds nothing; page 1 is
                // passed to setList even when its list is null.
                if (currentPage > 1)
                    data.list?.let {list-> mAdapter.addData(list) }
                else
                    mAdapter.setList(data.list)
            }
            // This runs for every emission, failed ones included, so a failed first load with no
            // rows shows the empty view.
            binding.emptyView.visibility = if (mAdapter.itemCount > 0) View.GONE else View.VISIBLE
        }

        worldViewModel.listModelFollowUser.observe(this) {
            // The row is matched by the uid in the response; if there is no match or no response,
            // no row changes, but the listener still fires and every row is rebound.
            mAdapter.data.find { userInfo -> userInfo.uid == it?.response?.uid }?.apply {
                follow_status = "FOLLOW"
            }

            onFollowSuccessListener?.invoke()
            mAdapter.notifyDataSetChanged()
        }
        worldViewModel.listModelunFollowUser.observe(this) {
            mAdapter.data.find { userInfo -> userInfo.uid == it?.response?.uid }?.apply {
                follow_status = "STRANGER"
            }
            onUnFollowSuccessListener?.invoke()
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun lazyLoadData() {

    }

    override fun onResume() {
        super.onResume()
        // Each resume reloads from page 1, and the observer then replaces any pages already
        // loaded.
        currentPage = 1
        worldViewModel.getFollowList(uid, currentPage)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing the fragment again after it was hidden reloads page 1, in the same way as
        // onResume.
        if (!hidden) {
            currentPage = 1
            worldViewModel.getFollowList(uid, currentPage)
        }
    }

    inner class FollowListAdapter :
        BaseQuickAdapter<UserInfo, BaseViewHolder>(R.layout.adapter_dialog_follow_item, null) {

        override fun convert(holder: BaseViewHolder, item: UserInfo) {
            val ivAvatar = holder.getView<AvatarFrameView>(R.id.avatarFrameView)
            val tvName = holder.getView<TextView>(R.id.tvLikeName)
            val userTagsVIew = holder.getView<UserTagsVIew>(R.id.userTagsVIew)

            val tvUid = holder.getView<TextView>(R.id.tvUid)
            val worldLikeFollow = holder.getView<WorldLikeFollow>(R.id.worldLikeFollow)
            val headHallLiveSign = holder.getView<HeadHallLiveSign>(R.id.headHallLiveSign)
            ivAvatar.setHeadImage(item.originalHeadUrl, false)

            tvName.text = item.nickname
            userTagsVIew.bindDataToViewLength3(
                item, item.vip_info, UserInfoManager.getInstance().isMySelf(item.uid),"关注列表"
            )
            item.setNickNameColor(tvName)
            tvUid.text = "ID:${item.uid}"
            // The button's follow value is set from the item on each bind, and the click reads it
            // to choose between unfollow and follow.
            worldLikeFollow.follow = item.isFollow()
            worldLikeFollow.setOnClickListener {
                if (worldLikeFollow.follow == true)
                    worldViewModel.unfollow(item.uid)
                else
                    worldViewModel.follow(item.uid)
            }

            ivAvatar.setOnClickListener {
                // A null or blank hall id opens the user's profile; otherwise the hall is joined,
                // but only while an activity is attached.
                if(item.is_in_hall().isNullOrBlank()){
                    UserInfoNav.navToUserInfoPage(context, item.uid,"关注列表")
                }else{
                    activity?.let { activity ->
                        HallJoinManager.instance.intoHall(
                            activity,
                            item.is_in_hall(),"关注列表"
                        )
                    }
                }

            }

            tvName.setOnClickListener {
                UserInfoNav.navToUserInfoPage(context, item.uid,"关注列表")

            }
            holder.itemView.setOnClickListener { UserInfoNav.navToUserInfoPage(context, item.uid,"关注列表") }
            headHallLiveSign.hallId = item.is_in_hall()
        }

    }

    class FollowListItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Only adapter position 0 gets a 15dp top offset; every other row keeps the default
            // offsets.
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.top = DisplayUtils.dp2px(15f)
            }
        }
    }
}
