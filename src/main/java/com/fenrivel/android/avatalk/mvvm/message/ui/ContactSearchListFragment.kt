/*
 * Runs the add-friend screen, which has two lists: the contacts list in contactsAdapter and the
 * search results in mSearchAdapter. upSearchState shows one list or the other, based on the search
 * bar's focus and text. Typed text goes into mViewModel.searchFlow and is collected in initObserve
 * after a delay, and the view model's LiveData then fills the adapters. An add-friend click first
 * stores the row and its position in fields; the matching add-friend LiveData later reads those
 * fields to mark the row. Share buttons come in through CommonSharedViewModel events, are sent on
 * with ShareFactory or SmsHelper, and each one is logged with ThinkDataManager.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import android.Manifest
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.getSpBoolean
import com.fenrivel.android.avatalk.base.ext.putSpBoolean
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.widget.SearchBar
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.avatalk.databinding.FragmentContactSearchListBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigate
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.location.utils.LocationResUtils
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallJoinManager
import com.fenrivel.android.avatalk.mvvm.mall.viewmodel.MallHostViewModel
import com.fenrivel.android.avatalk.mvvm.message.model.Contacts
import com.fenrivel.android.avatalk.mvvm.message.ui.adapter.ContactSearchListAdapter
import com.fenrivel.android.avatalk.mvvm.message.ui.adapter.ContactsSearchListAdapter
import com.fenrivel.android.avatalk.mvvm.message.viewmodel.ContactListViewModel
import com.fenrivel.android.avatalk.mvvm.mine.UserInfoNav
import com.fenrivel.android.avatalk.mvvm.mine.viewmodel.UserInfoViewModel
import com.fenrivel.android.avatalk.mvvm.scan.ui.QRScanActivity
import com.fenrivel.android.avatalk.mvvm.share.model.ShareItemModel
import com.fenrivel.android.avatalk.mvvm.share.viewmodel.CommonSharedViewModel
import com.fenrivel.android.avatalk.share.ShareFactory
import com.fenrivel.android.avatalk.share.SharePlatform
import com.fenrivel.android.avatalk.share.ShareType
import com.fenrivel.android.avatalk.share.model.ShareModel
import com.fenrivel.android.avatalk.utils.ContactsManager
import com.fenrivel.android.avatalk.utils.PermissionHelper
import com.fenrivel.android.avatalk.utils.SmsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Setup is split across initView, initEvent, initData and initObserve, all called by the base
 * fragment; binding, adapters and view models are all used from them.
 */
class ContactSearchListFragment : AvatalkBaseFragment() {
    companion object{
        const val ContactSearchListFragment_TAG = "ContactSearchListFragment"

    }

    private val binding : FragmentContactSearchListBinding by FragmentViewBinding(FragmentContactSearchListBinding::class.java, this)
    internal val mViewModel : ContactListViewModel by viewModel()
    private val mMallViewModel: MallHostViewModel by viewModel()
    private val mUserInfoViewModel: UserInfoViewModel by viewModel()
    private val mCommonSharedViewModel: CommonSharedViewModel by viewModel()
    /**
     * Set in onPause and cleared at the end of onResume, so the refresh check in onResume runs
     * only when the fragment comes back from a pause, not on its first resume.
     */
    private var isPause = false

    internal val mSearchAdapter by lazy {ContactSearchListAdapter(requireContext())}
    /**
     * Lazy because requireContext() only works once the fragment is attached; the adapter also
     * shares mCommonSharedViewModel, whose shareItemList is filled in initData.
     */
    private val contactsAdapter by lazy { ContactsSearchListAdapter(requireContext(), mCommonSharedViewModel!!) }

    /**
     * The contacts-list row awaiting an add-friend result, and its adapter position; -1 means no
     * request yet. Each click overwrites both, so the result observer always updates the most
     * recently clicked row.
     */
    private var contact: Contacts? = null
    /**
     * Same pair for the search-results list, read by the addFriendOfSearchLiveData observer.
     */
    private var searchContact: Contacts? =null
    private var contactIndex = -1
    private var searchContactIndex = -1

    override fun setStateViewModel(): Nothing? {
        return null
    }

    override fun resourceId(): Int {
        return R.layout.fragment_contact_search_list
    }

    override fun initView() {

        // Dark status bar icons, with the title bar padded below the status bar; upSearchState
        // repeats this setup when it brings the title bar back.
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(binding.header.titleBar)
            .init();
        binding.header.headerMiddleTitle.text = ResourcesUtils.getString(R.string.add_friend)
        binding.header.headerRight.text = getString(R.string.iconf_scan)
        // Starts in contacts mode; upSearchState shows the cancel button once search mode is
        // entered.
        binding.searchBar.setCancelVisible(View.GONE)


        binding.searchlist.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mSearchAdapter
        }


        binding.header.headerRight.clickWithTrigger {
            QRScanActivity.start(requireActivity())
        }
        binding.searchBar.setHint(ResourcesUtils.getString(R.string.contact_list_search_hint));
        binding.contacts.adapter = contactsAdapter
        binding.contacts.itemAnimator = null // 关闭item动画
        // Read once here, so the adapter keeps this text even if the stored value changes while
        // the fragment is alive.
        contactsAdapter.shareText = SPUtils.getInstance().getString(ContactListViewModel.KEY_CONTACTS_SHARE_TEXT, "")

    }

    override fun initEvent() {
        // The callback loops over each requested permission; only READ_CONTACTS is requested, so
        // uploadContacts runs at most once per grant.
        var launcher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            for ((_, value) in result.entries) {
                if (value) {
                    LogUtils.i(ContactSearchListFragment_TAG, "通讯录权限-已授权")
                    ContactsManager.uploadContacts()

                } else {
                    LogUtils.i(ContactSearchListFragment_TAG, "通讯录权限-未授权")
                }
            }
        }
        LogUtils.i(ContactSearchListFragment_TAG, "请求通讯录权限")
        // The rationale dialog appears only while the permission is missing and the stored flag is
        // unset; both buttons set the flag, so after either choice it is not shown again.
        if (!PermissionHelper.hasContactsContactPermission() && ! "IS_SHOW_CONTACTS_PERMISSION_DIALOG".getSpBoolean()){
            DialogUtil.showCommonDialog(
                requireContext(), getString(R.string.request_contacts_permission_title),
                getString(R.string.request_contacts_permission_content),
                getString(R.string.cancel),
                getString(R.string.confirm),
                false,
                {
                    "IS_SHOW_CONTACTS_PERMISSION_DIALOG".putSpBoolean(true)
                },
                {
                    // The stored flag is set after launching, so a later visit shows no dialog
                    // even if the system prompt was dismissed.
                    launcher.launch(arrayOf(Manifest.permission.READ_CONTACTS))
                    "IS_SHOW_CONTACTS_PERMISSION_DIALOG".putSpBoolean(true)
                }
            )
        }

        contactsAdapter.allContactsClick = {
            nav()?.runCatchingNavigate(R.id.action_to_all_contacts_fragment)
        }
        binding.searchBar.noSearchOnSoftInput()

        binding.header.headerLeft.clickWithTrigger {
            // If this is the only fragment in its manager, there is nowhere to go back to, so the
            // whole activity closes instead of navigating up.
            if (parentFragmentManager.fragments.size <= 1) {
                activity?.finish()
            } else {
                nav()?.runCatchingNavigateUp()
            }
        }
        binding.searchBar.setOnSearchTextChangeListener(object :
            SearchBar.OnSearchTextChangeListener {
            override fun onSearchTextChanged(text: String) {
                // The parameter is a non-null String, so this block always runs; it only stores
                // the text, and the search itself waits for the delayed collector in initObserve.
                text?.let {
                    mViewModel.searchFlow.value = it
                }
            }

            override fun onSearchCancel() {
                binding.searchBar.clearSearch()
                binding.searchBar.hideKeyBoard()
                binding.searchBar.clearFocus()
                binding.emptyView.visibility = View.GONE
                // Text and focus are cleared first, so upSearchState sees the unfocused, empty
                // state and goes back to the contacts list.
                upSearchState()
            }

            override fun onKeyboardShow(show: Boolean) {
            }

        })

        binding.searchlist.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any scroll state change, including the start of a drag, hides the keyboard so it
                // does not cover the results.
                binding.searchBar.hideKeyBoard()
            }
        })
        binding.searchBar.setOnFocusChangeListener { _, hasFocus ->
            LogUtils.d("ContactListFragment setOnFocusChangeListener hasFocus:$hasFocus")
            // Gaining focus with empty text already switches to search mode; losing focus with
            // empty text switches back.
            upSearchState()
        }
        // SMS and avatar handlers are shared by both adapters, but add-friend has separate
        // handlers so each result updates the list it came from.
        contactsAdapter.onAddFriendClick = onAddFriendClick
        contactsAdapter.onShareSmsClick = onShareSmsClick
        contactsAdapter.onAvatarClick = onAvatarClick
        mSearchAdapter.onAddFriendClick = onAddFriendClickOfSearch
        mSearchAdapter.onShareSmsClick = onShareSmsClick
        mSearchAdapter.onAvatarClick = onAvatarClick

        // On success, the stored row gets status 1 and is redrawn; on failure only the error is
        // shown and the row is unchanged.
        mUserInfoViewModel.addFriendLiveData.observe(this){
            if (it.isSuccess){
                if (contact != null && contactIndex >= 0){
                    contact?.status = 1
                    // The stored index may be stale if the list was replaced while the request was
                    // running, so it is bounds-checked before notifying.
                    if (contactIndex < contactsAdapter.itemCount && contactsAdapter.itemCount > 0){
                        contactsAdapter.notifyItemChanged(contactIndex)
                    }
                }
            }else{
                ToastUtil.showSnackLongMessage(binding.root, it.showError)
            }
        }

        // Marks the search row like the observer above, then also marks the same contact in the
        // contacts list so both lists agree.
        mUserInfoViewModel.addFriendOfSearchLiveData.observe(this){
            if (it.isSuccess){
                    if (searchContact != null && searchContactIndex >= 0) {
                        searchContact?.status = 1
                        if (searchContactIndex < mSearchAdapter.itemCount && mSearchAdapter.itemCount > 0) {
                            mSearchAdapter.notifyItemChanged(searchContactIndex)
                        }
                        if (searchContact != null) {
                            // Looks up the search result's match in the contacts list; -1 means it
                            // is not there, and the return leaves only this callback.
                            val index = contactsAdapter.search(searchContact!!)
                            if (index == -1) {
                                return@observe
                            }
                            val item = contactsAdapter.getData(index)
                            // Items in contactsAdapter are not all Contacts, so only a Contacts
                            // entry has its status changed.
                            if (item is Contacts) {
                                item.status = 1
                                contactsAdapter.notifyItemChanged(index)
                            }
                        }
                    }
            }else{
                ToastUtil.showSnackLongMessage(binding.root, it.showError)
            }
        }

    }

    /**
     * Contacts mode is used only when the edit text is unfocused and empty; otherwise the search
     * list shows. Example: tapping the empty bar gives focus, so the else branch runs even before
     * any text is typed.
     */
    private fun upSearchState() {
        if (!binding.searchBar.isFocusedOfEditText() && binding.searchBar.getSearchText().isEmpty()) {
            binding.emptyView.visibility = View.GONE
            binding.contacts.visibility = View.VISIBLE
            binding.searchlist.visibility = View.GONE
            binding.searchBar.setCancelVisible(View.GONE)
            binding.searchBar.hideKeyBoard()
            binding.emptyView.visibility = View.GONE
            binding.header.titleBar.visibility = View.VISIBLE
            ImmersionBar.with(this).titleBar(binding.header.titleBar).init()
            (binding.statusBar.layoutParams as ConstraintLayout.LayoutParams).height = 1
        } else {
            binding.contacts.visibility = View.GONE
            binding.searchlist.visibility = View.VISIBLE
            binding.searchBar.setCancelVisible(View.VISIBLE)
            // With the title bar hidden, the spacer takes the system status bar height so the
            // search bar stays below the status bar.
            binding.header.titleBar.visibility = View.GONE
            (binding.statusBar.layoutParams as ConstraintLayout.LayoutParams).height =
                ImmersionBar.getStatusBarHeight(this)
        }
    }

    override fun onResume() {
        super.onResume()
        if (isPause) {
            if (PermissionHelper.hasContactsContactPermission()) {
                // Example: an empty adapter gives lastPosition -1, so nothing reloads; a list
                // whose last row is not a Contacts entry is reloaded.
                val lastPosition = contactsAdapter.itemCount - 1
                if (lastPosition >= 0 && contactsAdapter.getData(lastPosition) !is Contacts) {
                    //末项不是联系人时刷新数据
                    mViewModel.contactsListOfAddFriends()
                }
            }
        }
        isPause = false
    }

    override fun onPause() {
        super.onPause()
        isPause = true
    }

    /**
     * Pans the window instead of resizing it when the keyboard opens.
     */
    override fun getSoftInputMode(): Int {
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
    }

    /**
     * Replaces the shared share-option list with four entries, then starts the contact load, the
     * online contacts sync and the badge-click report.
     */
    override fun initData() {
        val list = ObservableArrayList<ShareItemModel>()
        list.addAll(
            arrayListOf(
                ShareItemModel.buildWhatsApp(),
                ShareItemModel.buildFacebook(),
                ShareItemModel.buildTwitter(true),
                ShareItemModel.buildSms(),
            )
        )
        mCommonSharedViewModel!!.shareItemList.clear()
        mCommonSharedViewModel!!.shareItemList.addAll(list)
        mViewModel.contactsListOfAddFriends()
        ContactsManager.syncOnlineContactsInfo()
        mMallViewModel.userBadgeClick("addressbook_new_friend2")

    }

    override fun initObserve() {
        super.initObserve()

        // Every emission is held for 500 ms upstream. The collector then drops any value that no
        // longer matches the bar's text. Example: typing "ab" then "abc" within 500 ms means "ab"
        // arrives late, fails the comparison and sends no request. flowWithLifecycle stops
        // collecting below STARTED.
        lifecycleScope.launch {
            mViewModel.searchFlow
                .onEach { delay(500L) }
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .flowOn(Dispatchers.IO)
                .collectLatest {
                    if (it != null)
                        if (it == binding.searchBar.getSearchText()) {
                            // The key is stored on the adapter before searching, so showEmptyView
                            // can quote the same text later.
                            mSearchAdapter.searchKey = it
                            // Two requests are made for each key: a search over contacts for
                            // add-friend and a search over all contacts.
                            mViewModel.searchContactOfAddFriend(it)
                            mViewModel.searchUserOfAllContacts(it)
                        }
                }
        }

        // A non-empty result hides the empty view; an empty list shows the "no results" text for
        // the key; null just clears the list.
        mViewModel.searchLivedata.observe(this) {
            if (it != null) {
                mSearchAdapter.setData(it)
                if (mSearchAdapter.itemCount > 0) {
                    binding.emptyView.visibility = View.GONE
                } else {
                    showEmptyView(mSearchAdapter.searchKey)
                }
            } else {
                mSearchAdapter.setData(emptyList())
            }
        }

        // Only a successful hall-members response refreshes the live-hall marks in both adapters.
        mViewModel.listModelGetMembersHall.observe(this){
            if (it.isSuccess){
                mSearchAdapter.fillHallStatus(true)
                contactsAdapter.updateHallLive()
            }
        }
        mViewModel.contactsModelLiveData.observe(this) { it ->
            contactsAdapter.setData(it)
        }

        // Phone contacts are appended only after the main list has items; a failed response
        // appends an empty list, which leaves the rows unchanged.
        mViewModel.phoneContactsListLiveData.observe(this) { it ->
            if (contactsAdapter.itemCount > 0) {
                val data = mutableListOf<Any>()
                if (it.isSuccess) {
                    data.addAll(it.response?.list ?: emptyList())
                }
                contactsAdapter.addData(data)



            }
        }

        // An app-wide contacts event reloads the list, but only with the permission granted and a
        // list already showing.
        WecoEventViewModel.getInstance().contactsListRespLiveData.observe(this) {
            if (!PermissionHelper.hasContactsContactPermission()) {
                return@observe
            }
            if (contactsAdapter.itemCount > 0) {
                mViewModel.contactsListOfAddFriends()
            }
        }

        // Captured once when the observers are set up, so every share handler below uses the text
        // stored at that moment.
        val shareText = SPUtils.getInstance().getString(ContactListViewModel.KEY_CONTACTS_SHARE_TEXT, "")
        val shareUrl = ""

        mCommonSharedViewModel!!.onRecentClickLiveData.observe(this) {
            // The "recent" share option opens the chat contact picker with the share text as a
            // link message.
            ChatMainActivity.startShareContactSelected(context, "link" ,"",shareText, "", "", shareUrl){}
        }



        // Snapchat is shared as ShareType.LINK, while Facebook, WhatsApp and Twitter use
        // ShareType.TEXT.
        mCommonSharedViewModel.onSnapchatClickLiveData.observe(this) {
            context?.let { ShareFactory.share(it, ShareModel(
                shareText = shareText,
                linkUrl = shareUrl,
                type = ShareType.LINK,
                platform = SharePlatform.SNAPCHAT
            )) {} }
            ThinkDataManager.getInstance().onEvent("share_event", mapOf("source" to "Snapchat"))
        }
        mCommonSharedViewModel.onFacebookClickLiveData.observe(this) {
            context?.let { ShareFactory.share(it, ShareModel(
                shareText = shareText,
                linkUrl = shareUrl,
                type = ShareType.TEXT,
                platform = SharePlatform.FACEBOOK
            )) {} }
            ThinkDataManager.getInstance().onEvent("share_event", mapOf("source" to "Facebook"))
        }
        mCommonSharedViewModel.onSmsClickLiveData.observe(this) {
            context?.let {
                // A null recipient is passed here, unlike onShareSmsClick, which sends to a
                // contact's phone; the event below is logged even when sending fails.
                if(!SmsHelper.sendMessage(it, null, "$shareText $shareUrl")){
                    ToastUtil.showSnackShortMessage(binding.root,
                        getString(R.string.share_failed)
                    )
                }
            }
            ThinkDataManager.getInstance().onEvent("share_event", mapOf("source" to "app通讯录"))
        }
        mCommonSharedViewModel.onWhatsAppClickLiveData.observe(this) {
            context?.let {
                // Sharing is tried only when the package is installed; the event below is logged
                // in both cases.
                if (!appInstalledOrNot("com.whatsapp",it)){
                    ToastUtil.showSnackShortMessage(view, ResourcesUtils.getString(R.string.un_installed))
                }else {
                    ShareFactory.share(
                        it, ShareModel(
                            shareText = shareText,
                            linkUrl = shareUrl,
                            type = ShareType.TEXT,
                            platform = SharePlatform.WHATSAPP,
                        )
                    )
                }
            }
            ThinkDataManager.getInstance().onEvent("share_event", mapOf("source" to "WhatsApp"))
        }
        mCommonSharedViewModel.onTwitterClickLiveData.observe(this) {
            context?.let {
                // Same install check as WhatsApp, for the Twitter package.
                if (!appInstalledOrNot("com.twitter.android",it)){
                    ToastUtil.showSnackShortMessage(view, ResourcesUtils.getString(R.string.un_installed))
                }else {
                    ShareFactory.share(
                        it, ShareModel(
                            shareText = shareText,
                            linkUrl = shareUrl,
                            type = ShareType.TEXT,
                            platform = SharePlatform.TWITTER,
                        )
                    )
                }
            }
            ThinkDataManager.getInstance().onEvent("share_event", mapOf("source" to "Twitter"))
        }

    }

    /**
     * Does nothing unless the search list is visible, so a late result does not show an empty view
     * over the contacts list.
     */
    private  fun showEmptyView(searchKey: String) {
        if(binding.searchlist.visibility != View.VISIBLE){
            return
        }
        if (searchKey.isEmpty()) {
            binding.emptyView.setEmptyText("")
        } else {
            // Example: key ab becomes "ab" with quotes, four characters long, and that whole
            // quoted span is colored inside the formatted message.
            val key = "\"${searchKey}\""
            val source = ResourcesUtils.getString(
                com.fenrivel.android.avatalk.location.R.string.there_are_no_xxx_results,
                key
            )
            val content = SpannableString(source)
            val span = ForegroundColorSpan(
                LocationResUtils.getColor(
                    com.fenrivel.android.avatalk.location.R.color.location_search_result_foreground_color
                )
            )
            val start = source.indexOf(key)
            content.setSpan(
                span, start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.emptyView.setEmptyText(content)
        }
        binding.emptyView.visibility = View.VISIBLE
    }

    override fun lazyLoadData() {
    }

    /**
     * A non-blank hall id takes precedence and joins the hall; the user page opens only when there
     * is no hall id and the uid is not blank.
     */
    private val onAvatarClick: (hallId:String? ,uid:String?) -> Unit = { hallId, uid ->
        if(!hallId.isNullOrBlank()){
            activity?.let { it1 -> HallJoinManager.instance.intoHall(it1,hallId,"") }
        }else if (!uid.isNullOrBlank()){
            UserInfoNav.navToUserInfoPage(context, uid!!)
        }
    }


    /**
     * Stores position and contact before the request, since addFriendLiveData has no row
     * information and reads these fields when it fires.
     */
    private var onAddFriendClick =  { position :Int ,it: Contacts? ->
        if (it != null) {
            contactIndex = position
            contact = it
            mUserInfoViewModel.addFriend(it.uid)
        }
    }
    /**
     * Same as onAddFriendClick, but writes the search-list fields and calls addFriendOfSearch so
     * the result goes to the search observer.
     */
    private var onAddFriendClickOfSearch =  { position :Int ,it: Contacts? ->
        if (it != null) {
            searchContactIndex = position
            searchContact = it
            mUserInfoViewModel.addFriendOfSearch(it.uid)
        }
    }
    /**
     * Sends the stored share text to the tapped contact's phone number and shows a snackbar if
     * SmsHelper reports failure; a null contact does nothing.
     */
    private val onShareSmsClick: (contact :Contacts?) -> Unit = {
        it?.let {
            if(!SmsHelper.sendMessage(requireContext(), it.phone, "${SPUtils.getInstance().getString(ContactListViewModel.KEY_CONTACTS_SHARE_TEXT, "")}")){
                ToastUtil.showSnackShortMessage(binding.root,
                    getString(R.string.share_failed)
                )
            }
        }

    }

    /**
     * getPackageInfo throws when the package is not found; the catch turns that, or any other
     * exception, into false.
     */
    internal fun appInstalledOrNot(packageName: String, context: Context): Boolean {
        val pm = context.packageManager
        val app_installed: Boolean
        app_installed = try {
            pm.getPackageInfo(packageName, 0) != null
        } catch (e: Exception) {
            false
        }
        return app_installed
    }

}
