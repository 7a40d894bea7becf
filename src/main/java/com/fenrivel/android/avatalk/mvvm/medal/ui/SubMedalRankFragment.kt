/*
 * Shows one medal ranking, chosen by the type string kept in the arguments. The first three
 * entries go into dedicated header views, the rest go into a list, and the user's own entry goes
 * into a bottom view. initData and pull-to-refresh both call getMedalRanking on the shared
 * MedalViewModel. The observer registered in initObserve then fills the views from
 * getMedalRankingLiveData and switches between the list and an empty-state tip. Tapping a header,
 * a list row or the bottom avatar opens that user's info page.
 */
package com.fenrivel.android.avatalk.mvvm.medal.ui

import android.os.Bundle
import android.view.View
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.databinding.FragmentSubMedalRankBinding
import com.fenrivel.android.avatalk.mvvm.medal.ui.adapter.MedalRankUserListAdapter
import com.fenrivel.android.avatalk.mvvm.medal.viewmodel.MedalViewModel
import com.fenrivel.android.avatalk.mvvm.mine.UserInfoNav
import org.koin.androidx.viewmodel.ext.android.viewModel

class SubMedalRankFragment() : AvatalkBaseFragment() {
    // The type goes with the arguments, so the page made again after a rotation asks for the same ranking.
    constructor(type: String) : this() {
        arguments = Bundle().apply { putString("type", type) }
    }

    /**
     * Read once on first use; without an argument the type is empty, and setEmptyView then uses
     * its else branch.
     */
    val type: String by lazy { arguments?.getString("type") ?: "" }
    val binding by FragmentViewBinding(FragmentSubMedalRankBinding::class.java, this)
    val mMedalViewModel by viewModel<MedalViewModel>()
    val mAdapter by lazy { MedalRankUserListAdapter() }

    override fun setStateViewModel() = mMedalViewModel

    override fun resourceId(): Int {
        return R.layout.fragment_sub_medal_rank
    }

    override fun initView() {
        binding.userlist.adapter = mAdapter
    }

    override fun initEvent() {
        binding.layoutRefresh.setOnRefreshListener {
            mMedalViewModel.getMedalRanking(type, true)
        }
        // Each of the three head views passes its tap on to the matching rank view's
        // clickOnHeader.
        binding.giftHead01.clickWithTrigger {
            binding.rankNo1.clickOnHeader()
        }
        binding.giftHead02.clickWithTrigger {
            binding.rankNo2.clickOnHeader()
        }
        binding.giftHead03.clickWithTrigger {
            binding.rankNo3.clickOnHeader()
        }
        mAdapter.onAvatarClick = {
            UserInfoNav.navToUserInfoPage(context, it.user?.uid, "排行榜")
        }
        // The bottom view passes a nullable entry, so both the entry and its user are safe-called,
        // and a missing uid reaches navToUserInfoPage as null.
        binding.rankBottomView.onAvatarClick = {
            UserInfoNav.navToUserInfoPage(context, it?.user?.uid, "排行榜")
        }
    }

    override fun initData() {
        //获取勋章排行
        mMedalViewModel.getMedalRanking(type, true)
    }

    override fun initObserve() {
        super.initObserve()
        mMedalViewModel.getMedalRankingLiveData.observe(this) {
            // Both the refresh and load-more spinners are stopped whatever the outcome, before the
            // result is examined.
            binding.layoutRefresh.finishRefresh()
            binding.layoutRefresh.finishLoadMore()
            if (it.isSuccess) {
                if (!it.response?.rang_king.isNullOrEmpty()) {
                    // Index 0 goes to rankNo1, and entries 1 and 2 go to rankNo2 and rankNo3 when
                    // present. Only a ranking longer than three fills the adapter: with 5 entries,
                    // subList(3, 5) puts indices 3 and 4 in the list.
                    binding.rankNo1.data = it.response?.rang_king?.get(0)
                    val size = it.response?.rang_king?.size?:0
                    if (size> 3) {
                        binding.rankNo2.data = it.response?.rang_king?.get(1)
                        binding.rankNo3.data = it.response?.rang_king?.get(2)
                        mAdapter.setList(it.response?.rang_king?.subList(3, size))
                    } else if (size > 2) {
                        binding.rankNo2.data = it.response?.rang_king?.get(1)
                        binding.rankNo3.data = it.response?.rang_king?.get(2)
                    }else if (size>1){
                        binding.rankNo2.data = it.response?.rang_king?.get(1)
                    }
                }
                // own is set on every successful result, even when the ranking is empty, so the
                // user's own entry is shown on its own.
                binding.rankBottomView.data = it.response?.own
                setEmptyView()
            } else {
                ToastUtil.showSnackShortMessage(view,it.showError.toString())
            }
        }
    }

    private fun setEmptyView() {
        // Reads the LiveData's current value again instead of taking the result as a parameter,
        // and does nothing unless that value is a success.
        if (mMedalViewModel.getMedalRankingLiveData.value?.isSuccess == true) {
            // One or zero entries count as empty, since a single entry already sits in rankNo1.
            // For example, size 1 shows the tip, while size 2 hides it and shows the list.
            if ((mMedalViewModel.getMedalRankingLiveData.value?.response?.rang_king?.size
                    ?: 0) <= 1
            ) {
                // Only "friends" gets its own tip; every other type, "platform" included, uses
                // rank_list_empty_text.
                binding.listEmptyTips.text = when (type) {
                    "friends" -> {
                        ResourcesUtils.getString(R.string.rank_empty_tips_no_friends)
                    }
                    "platform" -> {
                        ResourcesUtils.getString(R.string.rank_list_empty_text)
                    }
                    else -> {
                        ResourcesUtils.getString(R.string.rank_list_empty_text)
                    }
                }
                binding.listEmptyTips.visibility = View.VISIBLE
                binding.userlist.visibility = View.GONE
            } else {
                binding.listEmptyTips.visibility = View.GONE
                binding.userlist.visibility = View.VISIBLE
            }
        }
    }

    override fun lazyLoadData() {

    }
}
