/*
 * Shows the user's full contact list with a letter index sidebar and a search overlay, and lets
 * the user add a friend, send an SMS invite, or open a hall or profile from either list. Contacts
 * are loaded through ContactListViewModel shortly after data init. Typed text goes into
 * searchFlow, is delayed, and is searched only if it still matches the search box; the results
 * fill the search adapter. Add-friend taps store the tapped contact and its row in fields, so the
 * matching LiveData result can update that row. upSearchState switches between list mode and
 * search mode based on focus and text.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.widget.SearchBar
import com.fenrivel.android.avatalk.databinding.FragmentAllContactsBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.location.R as LocationR
import com.fenrivel.android.avatalk.location.callback.OnIndexPressListener
import com.fenrivel.android.avatalk.location.utils.LocationResUtils
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallJoinManager
import com.fenrivel.android.avatalk.mvvm.message.model.Contacts
import com.fenrivel.android.avatalk.mvvm.message.ui.adapter.ContactSearchListAdapter
import com.fenrivel.android.avatalk.mvvm.message.ui.adapter.ContactsAdapter
import com.fenrivel.android.avatalk.mvvm.message.viewmodel.ContactListViewModel
import com.fenrivel.android.avatalk.mvvm.mine.UserInfoNav
import com.fenrivel.android.avatalk.mvvm.mine.viewmodel.UserInfoViewModel
import com.fenrivel.android.avatalk.mvvm.scan.ui.QRScanActivity
import com.fenrivel.android.avatalk.utils.SmsHelper
import com.fenrivel.android.common.base.AvatalkBaseFragment
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class AllContactsFragment : AvatalkBaseFragment() {
    private val binding: FragmentAllContactsBinding by FragmentViewBinding(FragmentAllContactsBinding::class.java, this)
    private val mViewModel: ContactListViewModel by viewModel()
    private val mUserInfoViewModel: UserInfoViewModel by viewModel()
    /**
     * Both adapters are lazy because requireContext() needs an attached fragment; they are first
     * built when initView touches them.
     */
    private val mContactAdapter: ContactsAdapter by lazy { ContactsAdapter(requireContext()) }
    private val mSearchAdapter: ContactSearchListAdapter by lazy { ContactSearchListAdapter(requireContext()) }
    /**
     * ADJUST_PAN lets the keyboard pan the window instead of resizing it, so the lists keep their
     * height while typing.
     */
    override fun getSoftInputMode(): Int = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN

    override fun resourceId(): Int = R.layout.fragment_all_contacts

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(binding.header.titleBar).init()
        binding.header.headerMiddleTitle.text = ResourcesUtils.getString(R.string.all_contacts)

        binding.header.headerRight.text = getString(R.string.iconf_scan)
        binding.searchBar.noSearchOnSoftInput()
        // Cancel stays hidden in list mode; upSearchState shows it once the search box has focus
        // or text.
        binding.searchBar.setCancelVisible(View.GONE)
        binding.contactlist.layoutManager = LinearLayoutManager(binding.contactlist.context)
        mContactAdapter.isFromAllContacts = true
        // The invite text is read from SPUtils under KEY_CONTACTS_SHARE_TEXT, with "" when absent;
        // onShareSmsClick reads the same key again at tap time.
        mContactAdapter.shareText = SPUtils.getInstance()
            .getString(ContactListViewModel.KEY_CONTACTS_SHARE_TEXT, "")
        binding.contactlist.adapter = mContactAdapter
        binding.searchlist.layoutManager = LinearLayoutManager(binding.searchlist.context)
        mSearchAdapter.showInviteText = false
        binding.searchlist.adapter = mSearchAdapter
        binding.header.headerRight.clickWithTrigger {
            QRScanActivity.start(requireActivity())
        }
        binding.searchBar.setHint(
            ResourcesUtils.getString(R.string.contact_list_search_hint)
        )
    }

    override fun initEvent() {
        binding.header.headerLeft.clickWithTrigger {
            // When this fragment is the only one left in the parent manager, the whole activity is
            // closed instead of navigating up.
            if (parentFragmentManager.fragments.size <= 1) {
                activity?.finish()
            } else {
                nav()?.runCatchingNavigateUp()
            }
        }
        binding.letterView.mOnIndexPressListener = object : OnIndexPressListener {
            override fun onMotionEventEnd() {
            }

            override fun onIndexChange(index: Int, text: String?) {
                // 根据选中的字母，定位 RecyclerView 的滚动位置
                text ?: return
                // Only single-character labels are mapped to a list position through letterIndex;
                // for example "A" looks up letterIndex('A').
                if (text.length != 1) return
                val targetPosition = mContactAdapter.letterIndex(text.first())
                // Any position outside 0 until itemCount, such as a negative value for a letter
                // with no row, is ignored.
                if (targetPosition in 0 until mContactAdapter.itemCount) {
                    binding.contactlist.scrollToPosition(targetPosition)
                    (binding.contactlist.layoutManager as LinearLayoutManager)
                        .scrollToPositionWithOffset(targetPosition, 0)
                }
            }
        }
        binding.searchBar.setOnSearchTextChangeListener(object :
                SearchBar.OnSearchTextChangeListener {
                override fun onSearchTextChanged(text: String) {
                    text ?: return
                    // Each keystroke is pushed into searchFlow; the collector in initObserve
                    // decides whether a search actually runs.
                    mViewModel.searchFlow.value = text
                }

                override fun onKeyboardShow(open: Boolean) {
                }

                // Clearing the text and focus first means upSearchState sees an empty, unfocused
                // box and returns to list mode.
                override fun onSearchCancel() {
                    binding.searchBar.clearSearch()
                    binding.searchBar.hideKeyBoard()
                    binding.searchBar.clearFocus()
                    binding.emptyView.isVisible = false
                    upSearchState()
                }
            })
        binding.searchlist.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Any change in scroll state of the search results hides the keyboard.
                    binding.searchBar.hideKeyBoard()
                }
            })
        binding.searchBar.setOnFocusChangeListener { v, hasFocus ->
            LogUtils.d("ContactListFragment setOnFocusChangeListener hasFocus:${hasFocus}")
            // Gaining or losing focus is what enters or leaves search mode.
            upSearchState()
        }
        // The main list and the search list share the avatar and SMS handlers, but each has its
        // own add-friend handler so results come back on separate LiveData.
        mContactAdapter.onAddFriendClick = onAddFriendClick
        mContactAdapter.onShareSmsClick = onShareSmsClick
        mContactAdapter.onAvatarClick = onAvatarClick
        mUserInfoViewModel.addFriendLiveData.observe(this, Observer {
            if (it.isSuccess) {
                // contact and contactIndex were set by onAddFriendClick just before the request;
                // on success that row gets status 1 and is redrawn.
                contact?.let { c ->
                    if (contactIndex >= 0) {
                        c.status = 1
                        mContactAdapter.notifyItemChanged(contactIndex)
                    }
                }
            } else {
                ToastUtil.showSnackLongMessage(binding.root, it.showError)
            }
        })
        mUserInfoViewModel.addFriendOfSearchLiveData.observe(this, Observer {
            if (it.isSuccess) {
                searchContact?.let { c ->
                    if (searchContactIndex >= 0) {
                        c.status = 1
                        // The search results may have been replaced since the tap, so the stored
                        // index is checked against the current item count.
                        if (searchContactIndex < mSearchAdapter.itemCount && mSearchAdapter.itemCount > 0) {
                            mSearchAdapter.notifyItemChanged(searchContactIndex)
                        }
                    }
                }
                if (searchContact != null) {
                    // The same person is also looked up in the main list, so a friend added from
                    // search shows status 1 in both lists.
                    val s = mContactAdapter.search(searchContact!!)
                    if (s != -1) {
                        mContactAdapter.getData(s)?.let { contact ->
                            contact.status = 1
                            mContactAdapter.notifyItemChanged(s)
                        }
                    }
                }
            } else {
                ToastUtil.showSnackLongMessage(binding.root, it.showError)
            }
        })
        mSearchAdapter.onAvatarClick = onAvatarClick
        mSearchAdapter.onShareSmsClick = onShareSmsClick
        mSearchAdapter.onAddFriendClick = onAddFriendClickOfSearch
    }

    /**
     * A non-blank hallId opens that hall, with "" as the third argument; otherwise a non-blank uid
     * opens the profile page; if both are blank nothing happens.
     */
    private val onAvatarClick: (String?, String?) -> Unit = { hallId: String?, uid: String? ->
        if (!hallId.isNullOrBlank()) {
            activity?.let { HallJoinManager.instance.intoHall(it, hallId, "") }
        } else {
            uid?.takeIf { it.isNotBlank() }?.let { userId ->
                UserInfoNav.navToUserInfoPage(context, userId)
            }
        }
    }

    /**
     * Pending add-friend targets, with -1 meaning no row. Only the latest tap is kept, so if two
     * requests overlap, both results are applied to the contact tapped last.
     */
    private var contact: Contacts? = null
    private var contactIndex = -1
    private var searchContact: Contacts? = null
    private var searchContactIndex = -1
    private val onAddFriendClick: (Int, Contacts?) -> Unit = { position: Int, contacts: Contacts? ->
        contacts?.let {
            contactIndex = position
            contact = contacts
            mUserInfoViewModel.addFriend(contacts.uid)
        }
    }

    private val onAddFriendClickOfSearch: (Int, Contacts?) -> Unit = { position: Int, contacts: Contacts? ->
        contacts?.let {
            searchContactIndex = position
            searchContact = contacts
            mUserInfoViewModel.addFriendOfSearch(contacts.uid)
        }
    }

    private val onShareSmsClick: (Contacts?) -> Unit = { c: Contacts? ->
        c?.let {
            val shareText = SPUtils.getInstance()
                .getString(ContactListViewModel.KEY_CONTACTS_SHARE_TEXT, "")
            // If SmsHelper.sendMessage returns false, a short snackbar reports the failure.
            if (!SmsHelper.sendMessage(requireContext(), c.phone, shareText)) {
                ToastUtil.showSnackShortMessage(binding.root, getString(R.string.share_failed))
            }
        }
    }

    private fun upSearchState() {
        // Search mode is on while the box has focus or holds text. In that mode the search list
        // and cancel button show, the title bar hides, and the status bar spacer is set to the
        // real status bar height.
        if (binding.searchBar.isFocusedOfEditText() || binding.searchBar.getSearchText().isNotEmpty()) {
            binding.searchlist.isVisible = true
            binding.searchBar.setCancelVisible(View.VISIBLE)
            binding.header.titleBar.isVisible = false
            (binding.statusBar.layoutParams as ConstraintLayout.LayoutParams).height =
                ImmersionBar.getStatusBarHeight(this)
        } else {
            binding.emptyView.isVisible = false
            binding.searchlist.isVisible = false
            binding.searchBar.setCancelVisible(View.GONE)
            binding.searchBar.hideKeyBoard()
            binding.emptyView.isVisible = false
            binding.header.titleBar.isVisible = true
            (binding.statusBar.layoutParams as ConstraintLayout.LayoutParams).height = 1
        }
    }

    override fun initData() {
        // Contacts are requested 300 ms after the root view is posted to, not synchronously during
        // init.
        binding.root.postDelayed({
            mViewModel.contactsList()
        }, 300)
    }

    override fun lazyLoadData() {
    }

    override fun setStateViewModel(): AvatalkBaseViewModel? = null

    override fun initObserve() {
        super.initObserve()

        lifecycleScope.launch {
            launch {
            }
            mViewModel.searchFlow.onEach {
                // Each query waits 500 ms upstream, and flowOn moves that delay onto the IO
                // dispatcher.
                delay(500)
            }.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .flowOn(Dispatchers.IO).collectLatest {
                    // A query runs only if it still equals the box text, so stale keystrokes are
                    // dropped. For example, typing "a" then "b": after the delay "a" is compared
                    // with "ab" and skipped, while "ab" matches and is searched.
                    if (it != null && it == binding.searchBar.getSearchText()) {
                        // searchKey is kept on the adapter so showEmptyView can quote the query
                        // when nothing matches.
                        mSearchAdapter.searchKey = it
                        mViewModel.searchContactOfAllContacts(it)
                    }
                }
        }
        mViewModel.phoneContactsListLiveData.observe(this, Observer { model ->
            if (model.isSuccess) {
                // A missing list is replaced by an empty one. The sidebar letters are then rebuilt
                // from the adapter's letterMap keys, in that map's iteration order.
                mContactAdapter.setData(model.response?.list ?: listOf(), true)
                binding.letterView.setSourceDatas(mContactAdapter.letterMap.entries.map { it.key.toString() })
            }
        })
        mViewModel.searchLivedata.observe(this, Observer {
            // A null result clears the search list. An empty non-null result instead shows the
            // no-results message for the stored key.
            if (it != null) {
                mSearchAdapter.setData(it)
                if (mSearchAdapter.itemCount > 0) {
                    binding.emptyView.isVisible = false
                } else {
                    showEmptyView(mSearchAdapter.searchKey)
                }
            } else {
                mSearchAdapter.setData(listOf())
            }
        })
        mViewModel.listModelGetMembersHall.observe(this, Observer { model ->
            if (model.isSuccess) {
                // When hall member status arrives, both adapters refresh their hall indicators.
                mSearchAdapter.fillHallStatus(true)
                mContactAdapter.updateHallLive()
            }
        })
        WecoEventViewModel.getInstance().contactsListRespLiveData.observe(
            this,
            Observer {
                // This event reloads contacts only once the list already has items, so it does not
                // race the first delayed load in initData.
                if (mContactAdapter.itemCount > 0) {
                    mViewModel.contactsList()
                }
            })
    }

    private fun showEmptyView(searchKey: String) {
        // The message only makes sense over the search list, so nothing is shown while search mode
        // is off.
        if (!binding.searchlist.isVisible) {
            return
        }
        if (searchKey.isNullOrEmpty()) {
            binding.emptyView.setEmptyText("")
        } else {
            // The query is wrapped in quotes, for example ab becomes "ab". That quoted text is
            // inserted into the format string, found again with indexOf, and colored with the
            // location result color.
            val q = "\"" + searchKey + "\""
            // 要显示的完整文字
            val fullText = ResourcesUtils.getString(
                LocationR.string.there_are_no_xxx_results, q
            )
            // 创建 SpannableString，用于设置 ForegroundColorSpan
            val spannableString = SpannableString(fullText)
            // 设置文字颜色的 span
            val foregroundColorSpan = ForegroundColorSpan(
                LocationResUtils.getColor(LocationR.color.location_search_result_foreground_color)
            )
            // 获取需要设置颜色的文字位置
            val startIndex = fullText.indexOf(q)
            val endIndex = startIndex + q.length

            // 为需要设置颜色的文字部分设置 span
            spannableString.setSpan(
                foregroundColorSpan,
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // 设置给 emptyView
            binding.emptyView.setEmptyText(spannableString)
        }
        // The empty view is shown in both branches, with blank text when the key is empty.
        binding.emptyView.isVisible = true
    }
}
