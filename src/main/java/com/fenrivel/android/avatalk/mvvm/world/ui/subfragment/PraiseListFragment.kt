/*
 * Shows the users who liked a feed, as a tab under the feed detail screen, and keeps that list in
 * step with paging, follow changes and the current user's own like. The adapter and request calls
 * live in PraiseListViewModel, while the feed id and like events come from mFeedDetailViewModel.
 * initView and initEvent wire the list to that adapter, and initObserve turns each LiveData result
 * into adapter updates. onRefresh reloads page 1 only while the fragment is resumed, which
 * onResume and onPause track through mPraiseFragmentHidden.
 */
package com.fenrivel.android.avatalk.mvvm.world.ui.subfragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.databinding.FragmentPraiseListLayoutBinding
import com.fenrivel.android.avatalk.mvvm.world.viewmodel.PraiseListViewModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import org.koin.androidx.viewmodel.ext.android.viewModel

class PraiseListFragment : FeedDetailTabFragment() {

    private val binding by FragmentViewBinding(FragmentPraiseListLayoutBinding::class.java, this)

    override fun initData() {}

    override fun lazyLoadData() {}

    override fun setStateViewModel(): Nothing? {
        return null
    }

    private val mPraiseViewModel: PraiseListViewModel by viewModel()

    override fun resourceId(): Int {
        return R.layout.fragment_praise_list_layout
    }

    override fun initView() {
        binding.praiseView.layoutManager = LinearLayoutManager(binding.praiseView.context, LinearLayoutManager.VERTICAL, false)
        binding.praiseView.adapter = mPraiseViewModel.mPraiseAdapter
        emptyView.setEmptyText(ResourcesUtils.getString(R.string.like_list_empty_tips_myself))
        emptyView.setEmptyView(R.drawable.activity_event_empty)
        mPraiseViewModel.mPraiseAdapter.setEmptyView(emptyView)
        // The pull gesture is off, so only load-more is driven by the layout; reloading goes
        // through onRefresh and loadData instead.
        binding.smartRefreshLayout.setEnableRefresh(false)
    }

    override fun initEvent() {
        mPraiseViewModel.mPraiseAdapter.addChildClickViewIds(R.id.userIcon, R.id.followButton)
        mPraiseViewModel.mPraiseAdapter.setOnItemChildClickListener(mPraiseViewModel.onPraiseItemClickListener)
        binding.smartRefreshLayout.setOnLoadMoreListener {
            // The next page is the last response's page plus one. With no response yet the page
            // defaults to 1, so the first load-more asks for page 2.
            val page = mPraiseViewModel.praiseListLiveData.value?.response?.page ?: 1
            mPraiseViewModel.getPraiseList(mFeedDetailViewModel.mFeedId, page + 1)
        }
    }

    override fun onResume() {
        super.onResume()
        mPraiseViewModel.mPraiseFragmentHidden = false
    }

    override fun onPause() {
        super.onPause()
        mPraiseViewModel.mPraiseFragmentHidden = true
    }

    override fun initObserve() {
        super.initObserve()
        mPraiseViewModel.praiseListLiveData.observe(this){
            finishRefresh()
            if(it.isSuccess){
                val response = it.response
                // A missing page counts as 1, so only pages above 1 are passed to addData as
                // load-more, e.g. page 3 gives true.
                val loadMore = (response?.page ?: 1) > 1
                mPraiseViewModel.addData(loadMore, it.response?.thumbslist)
                // Load-more stays enabled only while is_more is non-zero, and a missing value
                // counts as 0 and turns it off.
                binding.smartRefreshLayout.setEnableLoadMore(!((it.response?.is_more ?: 0) == 0))
            }else{
                ToastUtil.showSnackShortMessage(binding.root, it.showError)
            }
        }
        mPraiseViewModel.followLiveData.observe(this){
            if(it.isSuccess){
                val list = mPraiseViewModel.mPraiseAdapter.data.iterator()
                // The index is counted by hand beside the iterator so notifyItemChanged gets each
                // row's position. Every row with the matching uid is updated, not only the first.
                var index = 0
                for (i in list){
                    if(i.uid == it.response?.uid){
                        i.follow_status = it.response?.follow_status
                        mPraiseViewModel.mPraiseAdapter.notifyItemChanged(index)
                    }
                    index++
                }
            }else{
                ToastUtil.showSnackShortMessage(binding.root, it.showError)
            }
        }
        mFeedDetailViewModel.likeFeedLiveData.observe(this){
            if(it.isSuccess){
                when(it.response?.action){
                    "thumb" -> {
                        // "thumb" puts the current user at the top of the list, and "cancel"
                        // removes that same user object from the adapter.
                        mPraiseViewModel.mPraiseAdapter.addData(0, UserInfoManager.getInstance().userInfo)
                    }
                    "cancel" -> {
                        mPraiseViewModel.mPraiseAdapter.remove(UserInfoManager.getInstance().userInfo)
                    }
                }
            }
        }
        mFeedDetailViewModel.feedPraiseIconChangeLiveData.observe(this){
            val myself = UserInfoManager.getInstance().userInfo
            // Matching by uid keeps the icon event from adding the current user twice. It also
            // removes the row that is actually stored in the list.
            val curUserInfo = mPraiseViewModel.mPraiseAdapter.data.firstOrNull { userInfo ->
                userInfo.uid == myself?.uid
            }
            if(it){
                if(curUserInfo == null){
                    mPraiseViewModel.mPraiseAdapter.addData(0, myself)
                }
            }else{
                if(curUserInfo != null){
                    mPraiseViewModel.mPraiseAdapter.remove(curUserInfo)
                }
            }
        }
    }

    override fun onRefresh() {
        // While the fragment is paused the refresh is skipped.
        if(!mPraiseViewModel.mPraiseFragmentHidden){
            loadData()
        }
    }

    override fun loadData() {
        // Always starts again from page 1, so the response is handled as a first load rather than
        // load-more.
        mPraiseViewModel.getPraiseList(mFeedDetailViewModel.mFeedId, 1)
    }
}
