/*
 * Shows a group's members as an indexed list with a letter sidebar, plus a search that filters the
 * members already loaded. initData reads the ChatInfo argument and asks GroupChatViewModel for the
 * group info. When that arrives, the observer moves the owner to the front, fills the detail
 * adapter and requests VIP status for the member accounts, which is then written back into the
 * same adapter. Search reads only the detail adapter's data, so it returns nothing until group
 * info has loaded. Focus on the search bar decides which of the two lists is visible.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.widget.SearchBar
import com.fenrivel.android.avatalk.databinding.FragmentGroupMemberListBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.location.callback.OnIndexPressListener
import com.fenrivel.android.avatalk.manager.ContactListCachedManager
import com.fenrivel.android.avatalk.mvvm.message.ui.adapter.GroupMemberListDetailAdapter
import com.fenrivel.android.avatalk.mvvm.message.ui.adapter.GroupMemberListSearchAdapter
import com.fenrivel.android.avatalk.mvvm.message.viewmodel.GroupChatViewModel
import com.fenrivel.android.avatalk.mvvm.mine.UserInfoNav
import com.fenrivel.android.avatalk.mvvm.vip.viewmodel.VipSubscribeViewModel
import com.fenrivel.android.im.uikit.model.ChatInfo
import com.fenrivel.android.im.uikit.model.GroupInfo
import com.fenrivel.android.im.uikit.model.GroupMemberInfo
import org.koin.androidx.viewmodel.ext.android.viewModel

class GroupMemberListFragment : AvatalkBaseFragment() {
    private var mChatInfo: ChatInfo? = null
    /**
     * Set only from a successful group info response; it backs the title's member count.
     */
    private var mGroupInfo: GroupInfo? = null

    private val binding by FragmentViewBinding(FragmentGroupMemberListBinding::class.java, this)
    private val mViewModel by viewModel<GroupChatViewModel>()
    private val mVipSubscribeViewModel by viewModel<VipSubscribeViewModel>()

    /**
     * Holds the full member list that both the letter index lookup and the search filter read
     * from.
     */
    private val mListAdapter: GroupMemberListDetailAdapter by lazy {
        GroupMemberListDetailAdapter()
    }
    private val mSearchAdapter: GroupMemberListSearchAdapter by lazy {
        GroupMemberListSearchAdapter()
    }

    override fun resourceId() = R.layout.fragment_group_member_list

    override fun initView() {
        binding.run {
            ImmersionBar.with(this@GroupMemberListFragment)
                .statusBarDarkFont(true)
                .titleBar(header.titleBar)

            header.headerTitle.text = ResourcesUtils.getString(R.string.group_members)

            memberlist.run {
                layoutManager = LinearLayoutManager(context)
                adapter = mListAdapter
            }

            searchlist.run {
                layoutManager = LinearLayoutManager(context)
                adapter = mSearchAdapter
            }

            //搜索框
            searchBar.setHint(ResourcesUtils.getString(R.string.contact_list_search_hint))
            searchBar.setCancelVisible(View.GONE)
        }
    }

    override fun initEvent() {
        // A member without an account still navigates, passing an empty string.
        mListAdapter.onAvatarClick = {
            UserInfoNav.navToUserInfoPage(context, it.account ?: "")
        }

        mSearchAdapter.onAvatarClick = {
            UserInfoNav.navToUserInfoPage(context, it?.account ?: "")
        }

        binding.header.headerLeft.clickWithTrigger {
            nav()?.runCatchingNavigateUp()
        }

        // Each index press scrolls the full list so the first member under that letter sits at the
        // top, using offset 0; a null letter is ignored.
        binding.letterView.mOnIndexPressListener = object : OnIndexPressListener {
            override fun onIndexChange(index: Int, text: String?) {
                if (null != text) {
                    val position: Int = mListAdapter.getIndexByFirstLetter(text)
                    (binding.memberlist.layoutManager as LinearLayoutManager)
                        .scrollToPositionWithOffset(position, 0)
                }
            }

            override fun onMotionEventEnd() {

            }
        }

        binding.searchBar.setOnSearchTextChangeListener(object : SearchBar.OnSearchTextChangeListener {
            override fun onSearchTextChanged(keyWord: String) {
                // Each text change stores the key on the search adapter and rebuilds the search
                // rows from the full list.
                keyWord?.let {
                    mSearchAdapter.searchKey = it
                    searchAdapterUpdate(keyWord)
                }
            }

            // Cancelling clears the text and focus and hides the empty view, leaving search
            // results to the focus listener and the next text change.
            override fun onSearchCancel() {
                binding.searchBar.hideKeyBoard()
                binding.searchBar.clearSearch()
                binding.searchBar.clearFocus()
                binding.emptyView.visibility = View.GONE
            }

            override fun onKeyboardShow(show: Boolean) {

            }
        })

        binding.searchBar.setOnFocusChangeListener { _, hasFocus ->
            LogUtils.d("ContactListFragment setOnFocusChangeListener hasFocus:$hasFocus")
            // Gaining focus hides the full list and letter sidebar and shows search results;
            // losing focus reverses this and hides the keyboard.
            if (hasFocus) {
                binding.run {
                    memberlist.visibility = View.GONE
                    searchlist.visibility = View.VISIBLE
                    letterView.visibility = View.GONE
                    searchBar.setCancelVisible(View.VISIBLE)
                }
            } else {
                binding.run {
                    emptyView.visibility = View.GONE
                    memberlist.visibility = View.VISIBLE
                    searchlist.visibility = View.GONE
                    letterView.visibility = View.VISIBLE
                    searchBar.setCancelVisible(View.GONE)
                    searchBar.hideKeyBoard()
                }
            }
        }
    }

    /**
     * 添加或更新匹配数据
     */
    private fun searchAdapterUpdate(key: String?) {
        // A null, empty or whitespace-only key such as "  " clears the search results instead of
        // matching every member.
        if (key.isNullOrBlank()) {
            mSearchAdapter.setData(null)
            return
        }

        // Matching is a case-sensitive substring test on any of four fields; key "an" matches
        // nickname "Dan" but not "DAN", and a member whose four fields are all null never matches.
        val originDatas = mListAdapter.getData().filter {
            //匹配账号、昵称、群昵称、备注中是否包含搜索关键字
            it.account?.contains(key) == true
                    || it.nickName?.contains(key) == true
                    || it.nameCard?.contains(key) == true
                    || it.remark?.contains(key) == true
        }
        mSearchAdapter.setData(originDatas.toMutableList())
    }

    override fun initData() {
        // A missing argument yields null, which is still passed on to the view model.
        mChatInfo = arguments?.getSerializable(KEY_CHAT_INFO) as ChatInfo?
        mViewModel.initChatInfo(mChatInfo)
        // The result is delivered through listModelGroupInfo, observed in initObserve.
        mViewModel.getGroupInfo()
    }

    /**
     * No state view model is supplied to the base fragment.
     */
    override fun setStateViewModel() = null

    override fun initObserve() {
        super.initObserve()

        mViewModel.listModelGroupInfo.observe(this) {
            if (it.isSuccess) {
                mGroupInfo = it.response

                // For example, a group with 12 members gets the title text followed by " (12)".
                binding.header.headerTitle.text = "${ResourcesUtils.getString(R.string.group_members)} (${mGroupInfo?.memberCount})"

                initMemberList(mGroupInfo?.memberDetails)
                //调用VIP状态查询接口
                val addresses = mGroupInfo?.memberDetails?.map { it?.account }
                mVipSubscribeViewModel.getVipUserList(addresses)
            } else ToastUtil.showSnackShortMessage(view, it.showError)
        }

        // Only successful VIP responses update the adapter; failures leave the list unchanged.
        mVipSubscribeViewModel.getVipUserListLiveData.observe(this) {
            if (it.isSuccess) {
                mListAdapter.updateVipStatus(it.response?.user_list)
            }
        }
    }

    private fun initMemberList(datas: List<GroupMemberInfo?>?) {
        //调整群主到第一个位置
        val result = datas?.toMutableList()
        // The first owner found is moved to index 0, so [A, B, Owner, C] becomes [Owner, A, B, C];
        // with no owner the order is kept, and null input stays null.
        result?.let {
            val owner = it.firstOrNull { it?.isOwner == true }
            if (owner != null) {
                it.remove(owner)
                it.add(0, owner)
            }
        }
        // Remarks are attached before the adapter gets the list, so the search filter can match on
        // remark.
        ContactListCachedManager.INSTANCE.appendGroupMemberRemark(result)
        mListAdapter.setData(result, binding.letterView)
    }

    /**
     * All loading happens in initData, so lazy loading does nothing.
     */
    override fun lazyLoadData() = Unit

    companion object {
        /**
         * Argument key under which the caller passes the serialized ChatInfo.
         */
        const val KEY_CHAT_INFO = "chatInfo"
    }
}
