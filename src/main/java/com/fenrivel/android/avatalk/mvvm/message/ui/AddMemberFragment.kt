/*
 * Lets the user pick friends to add to an existing group chat and submits their uids through the
 * shared group chat view model. A full friend list with a letter index and a search result list
 * sit in the same screen, and focus on the search bar decides which one is shown. Both adapters
 * are handed the same selection map and the same list of current member uids, so a pick made in
 * either list drives the count on the done button. The friend list is requested in lazyLoadData,
 * and the observers in initObserve fill the adapters, show errors as snackbars and navigate up
 * after a successful invite.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.widget.SearchBar
import com.fenrivel.android.avatalk.databinding.FragmentJoinGroupBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.location.callback.OnIndexPressListener
import com.fenrivel.android.avatalk.model.FriendModel
import com.fenrivel.android.avatalk.mvvm.message.ui.adapter.AddMemberListAdapter
import com.fenrivel.android.avatalk.mvvm.message.ui.adapter.AddMemberSearchAdapter
import com.fenrivel.android.avatalk.mvvm.message.viewmodel.ContactListViewModel
import com.fenrivel.android.avatalk.mvvm.message.viewmodel.GroupChatViewModel
import com.fenrivel.android.avatalk.mvvm.share.viewmodel.CommonSharedViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddMemberFragment : AvatalkBaseFragment() {

    private val binding by FragmentViewBinding(FragmentJoinGroupBinding::class.java, this)

    //新建群好友列表
    private val mViewModel: ContactListViewModel by viewModel()

    //为当前群添加成员
    private val mGroupChatViewModel: GroupChatViewModel by sharedViewModel()

    /**
     * Used only to upload one analytics record per invited friend when the done button is pressed.
     */
    private val mCommonSharedViewModel: CommonSharedViewModel by viewModel()

    //全部好友
    private val mListAdapter: AddMemberListAdapter by lazy {
        AddMemberListAdapter()
    }
    //搜索结果
    private val mSearchAdapter: AddMemberSearchAdapter by lazy {
        AddMemberSearchAdapter()
    }

    /**
     * Stays at 1 in this code and is passed once to getFriendList.
     */
    private var page = 1

    //选中状态，两个列表共用
    private var mapSelectStatus: MutableMap<String, Boolean> = LinkedHashMap()

    override fun resourceId(): Int = R.layout.fragment_join_group

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBar(binding.header.titleBar)
            .init()
        binding.header.headerTitle.text = ResourcesUtils.getString(R.string.add_group_member)
        binding.searchBar.setCancelVisible(View.GONE)
        //好友列表
        binding.contactlist.layoutManager = LinearLayoutManager(binding.contactlist.context)
        binding.contactlist.adapter = mListAdapter
        //好友搜索结果列表
        binding.searchlist.layoutManager = LinearLayoutManager(binding.searchlist.context)
        binding.searchlist.adapter = mSearchAdapter
        binding.searchBar.setHint(ResourcesUtils.getString(R.string.contact_list_search_hint))

        // Both adapters receive this same map object rather than separate maps.
        mListAdapter.mapSelectStatus = mapSelectStatus
        mSearchAdapter.mapSelectStatus = mapSelectStatus
    }

    override fun initData() {
    }

    override fun initEvent() {
        binding.header.headerLeft.clickWithTrigger {
            nav()?.runCatchingNavigateUp()
        }
        //侧标栏滑动
        binding.letterView.mOnIndexPressListener = object : OnIndexPressListener {
            override fun onIndexChange(index: Int, text: String?) {
                text?.let {
                    // Maps the touched index letter to a row in the full list, and offset 0
                    // scrolls that row to the top edge.
                    val position = mListAdapter.getIndexByFirstLetter(it)
                    (binding.contactlist.layoutManager as LinearLayoutManager)
                        .scrollToPositionWithOffset(position, 0)
                }
            }

            override fun onMotionEventEnd() {
            }

        }
        //搜索框输入监听
        binding.searchBar.setOnSearchTextChangeListener(object : SearchBar.OnSearchTextChangeListener {
            override fun onSearchTextChanged(input: String) {
                input?.let {
                    // The key is stored on the search adapter before the request, so showEmptyView
                    // can later tell an empty query from a query with no match.
                    mSearchAdapter.searchKey = it
                    mViewModel.searchFriends(it)
                }
                // Runs before the new results arrive, so it reflects the previous result count;
                // the observer recomputes it once the search returns.
                updateEmptyView()
            }

            override fun onSearchCancel() {
                binding.searchBar.hideKeyBoard()
                binding.searchBar.clearSearch()
                binding.searchBar.clearFocus()
                binding.emptyView.visibility = View.GONE
            }

            override fun onKeyboardShow(show: Boolean) {
            }
        })
        //搜索框是否有焦点
        binding.searchBar.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.contactlist.visibility = View.GONE
                binding.searchlist.visibility = View.VISIBLE
                binding.letterView.visibility = View.GONE
                binding.searchBar.setCancelVisible(View.VISIBLE)
            } else {
                binding.emptyView.visibility = View.GONE
                binding.contactlist.visibility = View.VISIBLE
                binding.searchlist.visibility = View.GONE
                binding.letterView.visibility = View.VISIBLE
                binding.searchBar.setCancelVisible(View.GONE)
                binding.searchBar.hideKeyBoard()
            }
        }
        //好友列表
        mListAdapter.onContactClick = {
            updateSelectNum()
        }
        //好友搜索列表
        mSearchAdapter.onContactClick = {
            mListAdapter.notifyDataSetChanged()
            updateSelectNum()
        }
        //确定
        binding.header.btnSave.clickWithTrigger {
            // Records an analytics event for each selected friend first, then sends only their
            // uids to addMembers; the outcome arrives through listModelAddMembers.
            uploadEvent(mListAdapter.getSelectedFriends())

            mGroupChatViewModel.addMembers(mListAdapter.getSelectedFriends().map { it.uid })
        }
    }

    private fun uploadEvent(finalSelected: List<FriendModel>) {
        finalSelected.forEach {
            mCommonSharedViewModel.uploadData("USER_GROUP_JOIN", id = it.uid)
        }
    }

    //是否展示空view
    private fun updateEmptyView() {
        if (mSearchAdapter.itemCount > 0) {
            binding.emptyView.visibility = View.GONE
        } else {
            showEmptyView(mSearchAdapter.searchKey)
        }
    }

    //刷新uid选中
    private fun updateSelectNum() {
        // With nothing selected the button is disabled and shows the plain done label; with three
        // friends selected it is enabled and shows that label followed by "(3)".
        val selectedCount = mListAdapter.getSelectedCount()
        if (selectedCount == 0) {
            binding.header.btnSave.setEnabled(false)
            binding.header.btnSave.text = ResourcesUtils.getString(R.string.message_done)
        } else {
            binding.header.btnSave.setEnabled(true)
            binding.header.btnSave.text = "${ResourcesUtils.getString(R.string.message_done)}($selectedCount)"
        }
    }

    override fun lazyLoadData() {
        //已经拥有的成员
        val alreadyOwnMembers = arguments?.getStringArrayList(ADD_MEMBERS_KEY)
        mListAdapter.uids = alreadyOwnMembers
        mSearchAdapter.uids = alreadyOwnMembers

        mViewModel.getFriendList(page)
    }

    override fun initObserve() {
        super.initObserve()
        //获取好友列表
        mViewModel.listModelFriendsData.observe(this) { listData ->
            if (listData.isSuccess) {
                // The letter index view is passed in along with the friends, so the adapter is
                // given the index it scrolls against.
                mListAdapter.setData(listData.response, binding.letterView)
            } else {
                ToastUtil.showSnackShortMessage(view, listData.showError)
            }
        }
        //搜索好友
        mViewModel.listModelSearchFriendsData.observe(this) { listData ->
            if (listData.isSuccess) {
                mSearchAdapter.setData(listData.response, binding.letterView)
                updateEmptyView()
            } else {
                // On failure the search adapter is cleared with null so stale matches are not left
                // on screen.
                mSearchAdapter.setData(null, binding.letterView)
                ToastUtil.showSnackShortMessage(view, listData.showError)
            }
        }
        //创建群
        mViewModel.listModelCreateGroupInfo.observe(this) { info ->
            if (info.isSuccess) {
                ThinkDataManager.getInstance().onEvent("messages_new_chat_done_event")
                nav()?.runCatchingNavigateUp()
            } else {
                ToastUtil.showSnackShortMessage(view, info.showError)
            }
        }
        //邀请完成
        mGroupChatViewModel.listModelAddMembers.observe(this) { info ->
            if (info.isSuccess) {
                ToastUtil.showSnackShortMessage(view, ResourcesUtils.getString(R.string.invite_suc))
                nav()?.runCatchingNavigateUp()
            } else {
                ToastUtil.showSnackShortMessage(view, info.showError)
            }
        }
    }

    private fun showEmptyView(searchKey: String?) {
        // A null or empty key shows a blank message, and any other key shows the "user not exist"
        // text; the view becomes visible in both cases.
        if (searchKey.isNullOrEmpty()) {
            binding.emptyView.setEmptyText("")
        } else {
            binding.emptyView.setEmptyText(ResourcesUtils.getString(R.string.user_not_exist))
        }
        binding.emptyView.visibility = View.VISIBLE
    }

    override fun setStateViewModel(): Nothing? = null

    /**
     * ADJUST_PAN makes the window pan to keep the focused search field visible instead of resizing
     * the layout when the keyboard opens.
     */
    override fun getSoftInputMode() = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN

    companion object {
        /**
         * Argument key under which the caller passes the uids already in the group.
         */
        const val ADD_MEMBERS_KEY = "ADD_MEMBERS_KEY"
    }
}
