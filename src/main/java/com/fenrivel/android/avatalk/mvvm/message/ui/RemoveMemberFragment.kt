/*
 * Lets the user pick group members from a list passed in the fragment arguments, search among
 * them, and remove the picked ones after a confirmation dialog. Both the list adapter and the
 * search adapter are handed one selection map, and a click in either adapter refreshes the count
 * on the save button. Confirming sends the chosen uids to the activity-shared GroupChatViewModel.
 * Its delete result is observed here, and on success the fragment shows a tip and navigates up.
 * Focus on the search bar swaps the full list and letter index for the search list.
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
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.avatalk.databinding.FragmentJoinGroupBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.location.callback.OnIndexPressListener
import com.fenrivel.android.avatalk.model.FriendModel
import com.fenrivel.android.avatalk.mvvm.message.ui.adapter.RemoveMemberListAdapter
import com.fenrivel.android.avatalk.mvvm.message.ui.adapter.RemoveMemberSearchAdapter
import com.fenrivel.android.avatalk.mvvm.message.viewmodel.ContactListViewModel
import com.fenrivel.android.avatalk.mvvm.message.viewmodel.GroupChatViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 删除群聊成员 Fragment
 */
class RemoveMemberFragment : AvatalkBaseFragment() {

    /**
     * Argument key under which the caller must put an ArrayList of FriendModel, read in
     * lazyLoadData.
     */
    companion object {
        const val REMOVE_MEMBERS_KEY = "REMOVE_MEMBERS_KEY"
    }

    /**
     * Selection state handed to both adapters in initView; it starts empty, so no member is
     * selected when the screen opens.
     */
    private var mapSelectStatus: MutableMap<String, Boolean> =
        mutableMapOf<String, Boolean>() //默认全部都不选择

    private val binding by FragmentViewBinding<FragmentJoinGroupBinding>(
        FragmentJoinGroupBinding::class.java,
        this
    )
    private val mViewModel: ContactListViewModel by viewModel()
    /**
     * Koin's sharedViewModel scopes this to the host activity rather than to this fragment.
     */
    private val mGroupChatViewModel: GroupChatViewModel by sharedViewModel()

    private val mListAdapter: RemoveMemberListAdapter by lazy {
        RemoveMemberListAdapter()
    }

    private val mSearchAdapter: RemoveMemberSearchAdapter by lazy {
        RemoveMemberSearchAdapter()
    }

    private var page = 1

    override fun resourceId() = R.layout.fragment_join_group
    override fun initData() {}

    override fun initView() {
        ImmersionBar.with(this).titleBar(binding.header.titleBar).init()
        binding.header.headerTitle.text = ResourcesUtils.getString(R.string.remove_group_member)
        // The cancel button stays hidden until the search bar gains focus.
        binding.searchBar.setCancelVisible(View.GONE)

        binding.contactlist.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = mListAdapter
        }
        binding.searchlist.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = mSearchAdapter
        }
        binding.searchBar.setHint(ResourcesUtils.getString(R.string.contact_list_search_hint))

        //设置默认选中的状态
        mListAdapter.mapSelectStatus = mapSelectStatus
        // Both adapters are handed this one map object, so the selection the user builds is kept
        // in a single place.
        mSearchAdapter.mapSelectStatus = mapSelectStatus

    }

    override fun initEvent() {
        binding.header.headerLeft.clickWithTrigger {
            nav()?.runCatchingNavigateUp()
        }

        binding.letterView.mOnIndexPressListener = object : OnIndexPressListener {
            override fun onIndexChange(index: Int, ch: String?) {
                if (ch != null) {
                    // The list adapter maps the pressed letter to a row position, and an offset of
                    // 0 puts that row at the top of the list.
                    val position = mListAdapter.getIndexByFirstLetter(ch)
                    val layoutManager = binding.contactlist.layoutManager as LinearLayoutManager
                    layoutManager.scrollToPositionWithOffset(position, 0)
                }
            }

            override fun onMotionEventEnd() {

            }
        }

        binding.searchBar.setOnSearchTextChangeListener(object : SearchBar.OnSearchTextChangeListener {
            override fun onSearchTextChanged(text: String) {
                if (text != null) {
                    mSearchAdapter.searchKey = text
                    searchAdapterUpdate(text)
                }

                // An empty result shows the empty view, with its text chosen by showEmptyView from
                // the current search key.
                if (mSearchAdapter.itemCount > 0) {
                    binding.emptyView.visibility = View.GONE
                } else {
                    showEmptyView(mSearchAdapter.searchKey)
                }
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

        // Gaining focus switches to search mode. Losing it restores the full list and letter
        // index, and hides the empty view and the keyboard.
        binding.searchBar.setOnFocusChangeListener { v, hasFocus ->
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

        mListAdapter.onContactClick = {
            updateSelectNum()
        }

        // The main list is redrawn here so that a pick made in the search results shows there too.
        // The count is still read from the list adapter.
        mSearchAdapter.onContactClick = {
            mListAdapter.notifyDataSetChanged()
            updateSelectNum()
        }

        binding.header.btnSave.clickWithTrigger {
            showConfirmDialog()
        }
    }

    /**
     * 点击删除成员确定按钮触发
     */
    private fun showConfirmDialog() {
        // The members to delete are always taken from the list adapter, whichever view the user
        // picked them in.
        val deleteFriendsList = mListAdapter.getSelectedFriends()
        // 删除多个成员，手机上显示员群成员是之前优先显示remark，如果remark是空的，显示nickName
        val nameBuilder = StringBuilder()
        // Each name uses the remark unless it is null or blank, falling back to the nickname. For
        // example, remark "Ann" and a blank-remark member with nickname "Bo" build "Ann、Bo、".
        for (friendModel in deleteFriendsList) {
            val remark = friendModel.remark
            if (remark.isNullOrBlank()) {
                nameBuilder.append(friendModel.nickname)
                nameBuilder.append("、")
            } else {
                nameBuilder.append(friendModel.remark)
                nameBuilder.append("、")
            }
        }
        // This drops the trailing separator, giving "Ann、Bo". The guard avoids deleting from an
        // empty builder when nothing is selected.
        if (nameBuilder.isNotEmpty()) {
            nameBuilder.deleteCharAt(nameBuilder.length - 1)
        }
        val info = ResourcesUtils.getString(R.string.remove_member_confirm_tips, "\"" + nameBuilder + "\"")
        // Cancel does nothing. Only confirm sends the uid list to deleteMembers, and the outcome
        // arrives in listModelDeleteMembers.
        DialogUtil.showCommonDialog(
            context,
            info,
            ResourcesUtils.getStr(R.string.cancel),
            ResourcesUtils.getStr(R.string.confirm),
            { },
            { mGroupChatViewModel.deleteMembers(deleteFriendsList.map { it.uid }) }
        )
    }

    /**
     * With 3 members selected, the button reads the done text plus "(3)" and is enabled. With 0
     * selected, it shows the plain text and is disabled.
     */
    private fun updateSelectNum() {
        val selectedCount = mListAdapter.selectedCount
        if (selectedCount == 0) {
            binding.header.btnSave.isEnabled = false
            binding.header.btnSave.text = ResourcesUtils.getString(R.string.message_done)
        } else {
            binding.header.btnSave.isEnabled = true
            binding.header.btnSave.text = ResourcesUtils.getString(R.string.message_done) + "($selectedCount)"
        }
    }

    /**
     * Blank text clears the search adapter. Any other text filters the full list: the uid match is
     * case-sensitive, while nickname and remark ignore case, so "al" matches nickname "Alice" but
     * only a uid that contains "al" exactly.
     */
    private fun searchAdapterUpdate(text: String?) {
        if (text.isNullOrBlank()) {
            mSearchAdapter.setData(null, binding.letterView)
        } else {
            val originalList = mListAdapter.getData()
            val filteredList = originalList.filter {
                it.uid.contains(text)
                        || it.nickname?.contains(text, true) == true
                        || it.remark?.contains(text, true) == true
            }
            mSearchAdapter.setData(filteredList, binding.letterView)
        }
    }

    /**
     * With no arguments or no value under the key, the list stays empty. A value that is not an
     * ArrayList makes the cast throw.
     */
    override fun lazyLoadData() {
        arguments?.getSerializable(REMOVE_MEMBERS_KEY)?.let { data ->
            mListAdapter.setData(data as ArrayList<FriendModel>, binding.letterView)
        }
    }

    override fun setStateViewModel() = null
    override fun initObserve() {
        super.initObserve()
        // On success this logs an analytics event and leaves the screen. On failure it shows the
        // error as a snackbar.
        mViewModel.listModelCreateGroupInfo.observe(this) {
            if (it.isSuccess) {
                ThinkDataManager.getInstance().onEvent("messages_new_chat_done_event")
                nav()?.runCatchingNavigateUp()
            } else {
                //显示错误
                ToastUtil.showSnackShortMessage(view, it.showError)
            }
        }
        // A successful deletion shows a success tip and then navigates up. A failure shows its
        // error text and keeps the screen open.
        mGroupChatViewModel.listModelDeleteMembers.observe(this) {
            if (it.isSuccess) {
                ToastUtil.showSnackShortMessage(view, ResourcesUtils.getString(R.string.remove_tip_suc))
                nav()?.runCatchingNavigateUp()
            } else {
                //显示错误
                ToastUtil.showSnackShortMessage(view, it.showError)
            }
        }
    }

    /**
     * An empty key shows the empty view with blank text. A non-empty key shows the user-not-exist
     * message.
     */
    private fun showEmptyView(searchKey: String?) {
        if (searchKey.isNullOrEmpty()) {
            binding.emptyView.setEmptyText("")
        } else {
            binding.emptyView.setEmptyText(ResourcesUtils.getString(R.string.user_not_exist))
        }
        binding.emptyView.visibility = View.VISIBLE
    }

    /**
     * The window pans instead of resizing when the soft keyboard opens.
     */
    override fun getSoftInputMode(): Int {
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
    }
}
