/*
 * Lets the user pick friends from an alphabet-indexed contact list or a search result list, with
 * both lists writing into one shared selection map. initData requests the friend list, and the
 * observers in initObserve feed the results into the two adapters. The Done button merges the
 * fixed and the chosen friends. It then either hands them to share(), opens a one-to-one chat, or
 * asks ContactListViewModel to create a group. A successful creation result opens the new chat and
 * finishes the host activity.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import android.annotation.SuppressLint
import android.view.View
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
import com.fenrivel.android.avatalk.mvvm.message.ui.adapter.ContactSelectListAdapter
import com.fenrivel.android.avatalk.mvvm.message.ui.adapter.ContactSelectSearchAdapter
import com.fenrivel.android.avatalk.mvvm.message.viewmodel.ContactListViewModel
import com.fenrivel.android.avatalk.mvvm.share.viewmodel.CommonSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

@SuppressLint("SetTextI18n")
open class JoinGroupFragment : AvatalkBaseFragment() {
    val binding by FragmentViewBinding(FragmentJoinGroupBinding::class.java, this)

    private val mViewModel: ContactListViewModel by lazy {
        getViewModel()
    }

    private val mCommonSharedViewModel: CommonSharedViewModel by lazy {
        getViewModel()
    }

    private val mListAdapter: ContactSelectListAdapter by lazy {
        ContactSelectListAdapter()
    }

    private val mSearchAdapter: ContactSelectSearchAdapter by lazy {
        ContactSelectSearchAdapter()
    }

    /**
     * Subclasses that return true send Done to share() instead of chat or group creation, and the
     * analytics events are skipped.
     */
    open fun fromShareContactSelected(): Boolean {
        return false
    }

    /**
     * Only read in initData, so the friend list is requested with page 1.
     */
    private var page = 1

    /**
     * The same instance is handed to both adapters in initView, so a selection toggled in the
     * search list also shows in the contact list.
     */
    private var mapSelectStatus = mutableMapOf<String, Boolean>()

    override fun setStateViewModel(): Nothing? {
        return null
    }

    override fun resourceId(): Int {
        return R.layout.fragment_join_group
    }

    override fun lazyLoadData() {
    }

    override fun initView() {
        ImmersionBar.with(this).titleBar(binding.header.titleBar).init()
        binding.header.headerTitle.text =
            ResourcesUtils.getString(R.string.select_friend_title)

        binding.searchBar.setCancelVisible(View.GONE)

        binding.contactlist.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mListAdapter
        }

        binding.searchlist.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mSearchAdapter
        }

        binding.searchBar.setHint(ResourcesUtils.getString(R.string.contact_list_search_hint))

        mListAdapter.mapSelectStatus = mapSelectStatus
        mSearchAdapter.mapSelectStatus = mapSelectStatus
    }

    override fun initEvent() {

        binding.header.headerLeft.clickWithTrigger {
            // When this is the only fragment in the parent manager there is nothing to navigate up
            // to, so the whole activity is closed instead.
            if (parentFragmentManager.fragments.size <= 1) {
                activity?.finish()
            } else {
                nav()?.runCatchingNavigateUp()
            }
        }

        //字母列表点击事件
        binding.letterView.mOnIndexPressListener = object : OnIndexPressListener {
            override fun onIndexChange(index: Int, letter: String?) {
                letter?.let {
                    // The adapter maps the pressed letter to a row position, and an offset of 0
                    // puts that row at the top of the contact list.
                    val position = mListAdapter.getIndexByFirstLetter(it)
                    val mLayoutManager = binding.contactlist.layoutManager as LinearLayoutManager
                    mLayoutManager.scrollToPositionWithOffset(position, 0)
                }
            }

            override fun onMotionEventEnd() {

            }
        }

        //列表|搜索切换
        binding.searchBar.setOnSearchTextChangeListener(object : SearchBar.OnSearchTextChangeListener {
            override fun onSearchTextChanged(text: String) {
                // The search key is stored on the adapter before the request is sent, so it is
                // already set when the observed results arrive.
                text?.let {
                    mSearchAdapter.searchKey = it
                    mViewModel.searchFriends(it)
                }
            }

            override fun onSearchCancel() {
                binding.searchBar.hideKeyBoard()
                binding.searchBar.clearSearch()
                binding.searchBar.clearFocus()
            }

            override fun onKeyboardShow(visible: Boolean) {
            }
        })


        // Focus decides which list is visible: focused shows search results and the cancel button,
        // while losing focus restores the indexed list and hides the keyboard.
        binding.searchBar.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.contactlist.visibility = View.GONE
                binding.searchlist.visibility = View.VISIBLE
                binding.letterView.visibility = View.GONE

                binding.searchBar.setCancelVisible(View.VISIBLE)
            } else {
                binding.contactlist.visibility = View.VISIBLE
                binding.searchlist.visibility = View.GONE
                binding.letterView.visibility = View.VISIBLE

                binding.searchBar.setCancelVisible(View.GONE)
                binding.searchBar.hideKeyBoard()
            }
        }

        mListAdapter.onContactClick = {
            updateSelectNum()
        }

        mSearchAdapter.onContactClick = {
            mListAdapter.notifyDataSetChanged()
            updateSelectNum()
        }
        //done
        binding.header.btnSave.clickWithTrigger {
            // Fixed friends come first in the merged list, followed by the user's own picks.
            val list1: List<FriendModel> = mListAdapter.getFixSelectedFriends()
            val list2: List<FriendModel> = mListAdapter.getSelectedFriends()
            val final: ArrayList<FriendModel> = arrayListOf()
            if (list1.isNotEmpty()) {
                final.addAll(list1)
            }
            if (list2.isNotEmpty()) {
                final.addAll(list2)
            }
            // Events are sent only on the group path. For example, two friends send events and
            // create a group, while one friend opens a direct chat with no events.
            if (!fromShareContactSelected() && final.size > 1) {
                upload_event(final)
            }
            
            //创建群聊
            if (fromShareContactSelected()) {
                share(final)
            } else {
                // A single pick opens a direct chat, using nickname, then shortNickname, then an
                // empty string as the title.
                if (final.size == 1) {
                    val item = final[0]
                    ChatMainActivity.startChat(
                            context,
                            item.uid,
                            item.nickname ?: item.shortNickname ?: "",
                            false
                    )
                    activity?.finish()
                } else {
                    // Disabled so repeated taps cannot send more creation requests; the failure
                    // branch of the creation observer enables it again.
                    binding.header.btnSave.isEnabled = false
                    mViewModel.createGroupChat(final)
                }
            }
        }

    }

    private fun upload_event(finalSelected: ArrayList<FriendModel>) {
        // One create event is sent, then one join event per selected uid, so three friends produce
        // four uploads.
        mCommonSharedViewModel.uploadData("USER_GROUP_CREATE")
        //需要的数据  1.用户选择
        finalSelected.forEach {
            mCommonSharedViewModel.uploadData("USER_GROUP_JOIN", id = it.uid)
        }
    }

    private fun updateSelectNum() {
        //更新选中数量
        val selectedCount = mListAdapter.getSelectedCount()
        if (selectedCount == 0) {
            binding.header.btnSave.isEnabled = false
            binding.header.btnSave.text =
                ResourcesUtils.getString(R.string.message_done)
        } else {
            binding.header.btnSave.isEnabled = true
            binding.header.btnSave.text =
                ResourcesUtils.getString(R.string.message_done) + "($selectedCount)"
        }
    }

    open fun share(selected: List<FriendModel>) {}

    override fun initData() {

        // An optional "uid" argument becomes the adapter's single-entry uids list before the
        // friend list is loaded.
        arguments?.getString("uid")?.let {
            mListAdapter.uids = arrayListOf(it)
        }

        mViewModel.getFriendList(page)
    }


    override fun initObserve() {
        super.initObserve()
        // Connects the loading indicator to mViewModel's requests.
        this.addLoadingObserve(mViewModel)
        mViewModel.listModelFriendsData.observe(this@JoinGroupFragment) {
            if (it.isSuccess) {
                mListAdapter.setData(it.response, binding.letterView)
            } else {
                ToastUtil.showSnackShortMessage(
                    view,
                    it.showError
                )
            }
        }

        mViewModel.listModelSearchFriendsData.observe(this@JoinGroupFragment) {
            if (it.isSuccess) {
                mSearchAdapter.setData(it.response, binding.letterView)
            } else {
                // On failure the search list is emptied with null, so earlier results are not left
                // on screen.
                mSearchAdapter.setData(null, binding.letterView)
                ToastUtil.showSnackShortMessage(
                    view,
                    it.showError
                )
            }
        }

        mViewModel.listModelCreateGroupInfo.observe(this@JoinGroupFragment) {
            if (it.isSuccess) {
                ThinkDataManager.getInstance().onEvent("messages_new_chat_done_event")
                // The response is passed to startChat to open the new group chat, and the activity
                // finishes so the selection screen is not returned to.
                ChatMainActivity.startChat(context, it.response)
                activity?.finish()
            } else {
                // Re-enables Done so the user can retry after a failed creation.
                binding.header.btnSave.isEnabled = true
                ToastUtil.showSnackShortMessage(
                    view,
                    it.showError
                )
            }
        }


    }
}
