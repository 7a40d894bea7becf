/*
 * Shows the user's contacts in an alphabetical list with a letter index, plus a separate search
 * list that replaces it while the search bar has focus. The friend list is reloaded on resume and
 * whenever the fragment is shown again. Its observer fills the list adapter and letter view, then
 * asks for hall live status and VIP status for the same uids, and those replies are merged back
 * into the adapter. Search text goes to searchFriends, and the results fill the search adapter,
 * with an empty view for no matches. Taps on either adapter open a chat, a user profile or a hall.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import android.animation.ObjectAnimator
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.widget.SearchBar
import com.fenrivel.android.avatalk.databinding.FragmentContactListBinding
import com.fenrivel.android.avatalk.ext.navigateRunCatching
import com.fenrivel.android.avatalk.ext.runCatchingNavigate
import com.fenrivel.android.avatalk.location.callback.OnIndexPressListener
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallJoinManager
import com.fenrivel.android.avatalk.mvvm.mall.viewmodel.MallHostViewModel
import com.fenrivel.android.avatalk.mvvm.message.ui.adapter.ContactListAdapter
import com.fenrivel.android.avatalk.mvvm.message.ui.adapter.ContactSearchAdapter
import com.fenrivel.android.avatalk.mvvm.message.viewmodel.ContactListViewModel
import com.fenrivel.android.avatalk.mvvm.mine.UserInfoNav
import com.fenrivel.android.avatalk.mvvm.vip.viewmodel.VipSubscribeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContactListFragment : AvatalkBaseFragment() {
    companion object {
        /**
         * Length in milliseconds of each translationY animation on the root view.
         */
        const val ANIMATOR_DURATION = 300L
    }

    override fun setStateViewModel() = null
    private val binding: FragmentContactListBinding by FragmentViewBinding(FragmentContactListBinding::class.java, this)
    private val mViewModel: ContactListViewModel by viewModel()

    private val mMallViewModel: MallHostViewModel by viewModel()

    private val mVipSubscribeViewModel: VipSubscribeViewModel by viewModel()

    /**
     * Created on first use. The main adapter gets a "header" marker ahead of the contacts, and the
     * search adapter keeps the current searchKey for the empty-view text.
     */
    private val mListAdapter by lazy { ContactListAdapter() }
    private val mSearchAdapter by lazy { ContactSearchAdapter() }

    /**
     * Passed to every getFriendList call; nothing here changes it, so both reloads ask for page 1.
     */
    private var page: Int = 1

    override fun getSoftInputMode(): Int {
        // Panning the window keeps the focused search bar visible above the keyboard without
        // resizing the layout.
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
    }

    override fun lazyLoadData() {
    }

    override fun resourceId() = R.layout.fragment_contact_list

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true)
            .titleBar(binding.header.titleBar)
            .init()
        binding.searchBar.noSearchOnSoftInput()
        binding.header.headerMiddleTitle.text = ResourcesUtils.getString(R.string.contact_title)
        // The cancel button stays hidden until the search bar gains focus; the focus listener
        // below toggles it.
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
    }

    override fun initEvent() {
        binding.header.headerLeft.clickWithTrigger {
            activity?.finish()
        }
        // Pressing a letter jumps the contact list to the position the adapter reports for that
        // letter.
        binding.letterView.mOnIndexPressListener = object : OnIndexPressListener {
            override fun onIndexChange(index: Int, text: String?) {
                text?.let {
                    // An offset of 0 puts that row flush with the top, whereas scrollToPosition
                    // would only bring it into view.
                    val indexByFirstLetter = mListAdapter.getIndexByFirstLetter(it)
                    (binding.contactlist.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                        indexByFirstLetter,
                        0
                    )
                }
            }

            override fun onMotionEventEnd() {
            }
        }

        binding.searchBar.setOnSearchTextChangeListener(object :
            SearchBar.OnSearchTextChangeListener {
            override fun onSearchTextChanged(text: String) {
                // searchKey is set before the request, so the search observer builds its empty
                // text from this query.
                text?.let {
                    mSearchAdapter.searchKey = text
                    mViewModel.searchFriends(text)
                }
            }

            // The text is cleared before focus is dropped, and the empty view is hidden, so no old
            // search message stays on screen.
            override fun onSearchCancel() {
                binding.searchBar.hideKeyBoard()
                binding.searchBar.clearSearch()
                binding.searchBar.clearFocus()
                binding.emptyView.visibility = View.GONE
            }

            override fun onKeyboardShow(show: Boolean) {
            }

        })

        // Focus swaps the whole screen between search mode and list mode, and each branch undoes
        // the other's changes.
        binding.searchBar.setOnFocusChangeListener { _, hasFocus ->
            LogUtils.d("ContactListFragment setOnFocusChangeListener hasFocus:${hasFocus}")
            if (hasFocus) {
                binding.contactlist.visibility = View.GONE
                binding.searchlist.visibility = View.VISIBLE
                binding.letterView.visibility = View.GONE
                binding.searchBar.setCancelVisible(View.VISIBLE)
                binding.header.titleBar.visibility = View.GONE
                val params = binding.statusBar.layoutParams as ConstraintLayout.LayoutParams
                // With the title bar gone, the statusBar spacer takes the status bar height so the
                // search bar stays clear of the system bar.
                params.height = ImmersionBar.getStatusBarHeight(this)
            } else {
                binding.emptyView.visibility = View.GONE
                binding.contactlist.visibility = View.VISIBLE
                binding.searchlist.visibility = View.GONE
                binding.letterView.visibility = View.VISIBLE
                binding.searchBar.setCancelVisible(View.GONE)
                binding.searchBar.hideKeyBoard()
                binding.header.titleBar.visibility = View.VISIBLE
                // ImmersionBar is set up again so the restored title bar gets its status bar
                // padding back; the spacer then shrinks to 1 px.
                ImmersionBar.with(this).titleBar(binding.header.titleBar).init()
                val params = binding.statusBar.layoutParams as ConstraintLayout.LayoutParams
                params.height = 1
            }
        }

        // Logs an analytics event before opening the friend-search screen; the row tapped is
        // recorded in "type".
        mListAdapter.onClickFriend = {
            ThinkDataManager.getInstance().onEvent(
                "messages_new_chat_click_event",
                mapOf("source" to "通讯录", "type" to "Add Friends")
            )
            nav()?.runCatchingNavigate(R.id.action_contact_list_fragment_to_contact_search_list_fragment)
        }
        mListAdapter.onClickGroup = {
            ThinkDataManager.getInstance().onEvent(
                "messages_new_chat_click_event",
                mapOf("source" to "通讯录", "type" to "New Chat")
            )
            nav()?.navigateRunCatching(R.id.action_to_join_group_fragment)
        }

        // Example: a remark of "  " is blank, so the chat title falls back to the nickname.
        mListAdapter.onContactClick = {
            val nickname = if (it.remark.isNullOrBlank()) it.nickname else it.remark
            ChatMainActivity.startChat(context, it.uid, nickname, false, "通讯录")
        }

        // A non-blank isInHid is handed to intoHall, so the tap enters that hall; otherwise the
        // contact's profile opens.
        mListAdapter.onAvatarClick = {
            if (it.isInHid.isNullOrBlank()) {
                UserInfoNav.navToUserInfoPage(context, it.uid)
            } else {
                activity?.run {
                    HallJoinManager.instance.intoHall(this,it.isInHid,"通讯录")
                }
            }
        }


        mSearchAdapter.onContactClick = {
            ChatMainActivity.startChat(context, it.uid, it.remark ?: it.nickname, false, "通讯录")
        }

        mSearchAdapter.onAvatarClick = {
            if (it.isInHid.isNullOrBlank()) {
                UserInfoNav.navToUserInfoPage(context, it.uid)
            } else {
                activity?.run {
                    HallJoinManager.instance.intoHall(this,it.isInHid,"通讯录")
                }
            }
        }
    }

    /**
     * Returns the root view to translationY 0, undoing animHideTitleBar.
     */
    private fun animShowTitleBar() {
        val animator = ObjectAnimator.ofFloat(binding.rootView, "translationY", 0f)
        animator.duration = ANIMATOR_DURATION
        animator.start()
    }

    /**
     * Slides the root view up by title_bar_height, which moves the title bar off screen.
     */
    private fun animHideTitleBar() {
        val animator = ObjectAnimator.ofFloat(
            binding.rootView,
            "translationY",
            -ResourcesUtils.getDimen(R.dimen.title_bar_height).toFloat()
        )
        animator.duration = ANIMATOR_DURATION
        animator.start()
    }

    override fun initData() {
        // Reports a badge click under this key each time initData runs.
        mMallViewModel.userBadgeClick("addressbook_new_friend2")
    }

    override fun initObserve() {
        super.initObserve()
        // The "header" string takes position 0, so a null response still gives a list holding only
        // the header row.
        mViewModel.listModelFriendsData.observe(this, Observer {
            if (it.isSuccess) {
                val dataList = mutableListOf<Any>()
                dataList.add("header")
                dataList.addAll(it.response ?: emptyList())
                mListAdapter.setData(dataList, binding.letterView)
                // Both status requests use the uids just loaded; their replies come back through
                // listModelGetMembersHall and getVipUserListLiveData below.
                mViewModel.getHallLiveStatus(it.response?.map { it.uid })
                mVipSubscribeViewModel.getVipUserList(it.response?.map { it.uid })
                mListAdapter.itemCount
            } else {
                ToastUtil.showSnackShortMessage(view, it.showError)
            }
        })

        mViewModel.listModelSearchFriendsData.observe(this) {
            if (it.isSuccess) {
                // An empty result shows the empty view; any match hides it, then hall status is
                // applied to the new rows.
                mSearchAdapter.setData(it.response, binding.letterView)
                if (mSearchAdapter.itemCount > 0) {
                    binding.emptyView.visibility = View.GONE
                } else{
                    showEmptyView(mSearchAdapter.searchKey)
                }
                mSearchAdapter.fillHallStatus(true)
            } else {
                // On failure the search list is cleared, so stale matches are not left showing
                // under the error.
                mSearchAdapter.setData(null, binding.letterView)
                ToastUtil.showSnackShortMessage(view, it.showError)
            }
        }

        // Only success updates the list; a failed status request leaves the rows as they were.
        mViewModel.listModelGetMembersHall.observe(this) {
            if (it.isSuccess) {
                mListAdapter.fillHallStatus(true)
            }
        }

        mVipSubscribeViewModel.getVipUserListLiveData.observe(this) {
            if (it.isSuccess) {
                mListAdapter.updateVipStatus(it.response?.user_list)
            }
        }
    }

    /**
     * Reloads each time the fragment resumes, so changes made on other screens show up on return.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.getFriendList(page)
    }

    /**
     * Showing a hidden fragment does not resume it again, so this reload covers the case onResume
     * misses.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            mViewModel.getFriendList(page)
        }
    }

    /**
     * An empty key gives blank text, for example after the text is cleared, and any other key
     * shows the user_not_exist string.
     */
    private fun showEmptyView(searchKey : String?) {
        if (searchKey.isNullOrEmpty()){
            binding.emptyView.setEmptyText("")
        }else {
            binding.emptyView.setEmptyText(ResourcesUtils.getString(R.string.user_not_exist))
        }
        binding.emptyView.visibility = View.VISIBLE
    }


}
