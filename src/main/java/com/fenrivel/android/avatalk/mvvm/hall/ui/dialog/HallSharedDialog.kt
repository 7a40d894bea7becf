/*
 * Shows a bottom sheet for sharing a hall: it posts the share link to external apps, and it lets
 * the user invite recent conversations and friends. The first page of friends is requested in
 * initView. The LiveData result observed in initObserve triggers loadConversation. buildListData
 * then merges cached conversations and friends into inviteListData, which the adapter shows.
 * Typing in the search box filters that merged list locally. A successful invite adds the target's
 * uid or group id to invitedFriendList, so its row's button is disabled on the next bind.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.androidnetworking.retrofit.ListModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.ConfigManager
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.model.AvatarFrame
import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.databinding.DialogBottomHallShareBinding
import com.fenrivel.android.avatalk.model.rsp.FriendListRsp
import com.fenrivel.android.avatalk.mvvm.hall.model.ShareInviteModel
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallSettingViewModel
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallViewModel
import com.fenrivel.android.avatalk.mvvm.mine.UserInfoNav
import com.fenrivel.android.avatalk.share.ShareFactory
import com.fenrivel.android.avatalk.share.SharePlatform
import com.fenrivel.android.avatalk.share.ShareType
import com.fenrivel.android.avatalk.share.model.ShareModel
import com.fenrivel.android.avatalk.base.utils.DeviceUtils
import com.fenrivel.android.avatalk.utils.ShareUtils
import com.fenrivel.android.avatalk.view.AvatarFrameView
import com.fenrivel.android.im.uikit.base.ConversationProvider
import com.fenrivel.android.im.uikit.component.conversation.ConversationIconView
import com.fenrivel.android.im.uikit.interfaces.ILoadConversationCallback
import com.fenrivel.android.im.uikit.manager.ConversationManagerKit
import com.fenrivel.android.im.uikit.model.ConversationInfo
import com.fenrivel.android.im.uikit.util.ChatUtil
import com.fenrivel.android.im.uikit.util.DateTimeUtil
import com.fenrivel.android.im.uikit.util.ScreenUtil
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date
import java.util.regex.Pattern

/**
 * shareUrl is the link sent by every share button, and hallId is the hall passed with each invite
 * request.
 */
class HallSharedDialog(var shareUrl: String?, var hallId: String?): AvatalkBaseDialog<Nothing>(){

    //大厅
    private val shareViewModel: HallViewModel by viewModel()
    /**
     * Used only by the invite button in HallFriendAdapter to send chatRoomShareSendInvite.
     */
    private val settingViewModel: HallSettingViewModel by viewModel()
    //布局绑定
    private val binding : DialogBottomHallShareBinding by FragmentViewBinding(
        DialogBottomHallShareBinding::class.java,
        this
    )

    /**
     * Created in initView, so it is null until then; later uses go through safe calls.
     */
    private var memberAdapter: HallFriendAdapter? = null
    
    /**
     * Page number passed to httpGetFriendList; getFriendList resets it to 1 for any load that is
     * not a load-more.
     */
    private var mCurrentPageIndex = 1

    /**
     * Records whether the pending request came from the load-more gesture, because the response
     * arrives later through the observer, which must then end the footer animation.
     */
    private var isLoadMore = false
    //会话与好友合并后的邀请列表
    private var inviteListData = ArrayList<ShareInviteModel>()

    /**
     * Uids and group ids that had a successful invite in this dialog instance; the adapter checks
     * both against it, and it is held only in memory.
     */
    private var invitedFriendList = ArrayList<String>()

    /**
     * 获取布局id
     */
    override fun resourceId(): Int {
        return R.layout.dialog_bottom_hall_share
    }

    override fun viewModelClass(): Nothing? = null

    /**
     * Sets up the window, the list and the refresh layout, then starts the first friend request;
     * pull-to-refresh is off and only load-more is enabled.
     */
    override fun initView() {
        val window = dialog?.window
        val wl = window?.attributes
        wl?.width = WindowManager.LayoutParams.MATCH_PARENT
        // The sheet leaves a 60dp gap at the top, e.g. a 2000px screen at density 3 gives 2000 -
        // 180 = 1820px.
        wl?.height = ScreenUtil.getScreenHeight(context) - DisplayUtils.dip2px(context, 60F);
        wl?.gravity = Gravity.BOTTOM
        // Dim amount is 0 while FLAG_DIM_BEHIND is set, so the flag is on but nothing behind the
        // sheet is darkened.
        wl?.dimAmount = 0f
        wl?.let { it.flags = it.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND }
        dialog?.window?.setWindowAnimations(R.style.bottom_dialog_anim)
        dialog?.setCanceledOnTouchOutside(true)
        binding.list.layoutManager = LinearLayoutManager(context)
        memberAdapter = HallFriendAdapter()
        binding.list.adapter = memberAdapter
        binding.layoutRefresh.setRefreshHeader(ClassicsHeader(context))
        binding.layoutRefresh.setRefreshFooter(ClassicsFooter(context))
        binding.layoutRefresh.setEnableRefresh(false)
        binding.layoutRefresh.setEnableLoadMore(true)
        binding.layoutRefresh.setOnLoadMoreListener {
            getFriendList(true)
        }
        getFriendList(false)
    }

    override fun initData() {
    }

    /**
     * isFriendResource chooses the message: the plain "no friends" text for the merged list, or
     * the current query followed by the search-empty text when a search found nothing.
     */
    private fun setEmptyView(isEmpty: Boolean, isFriendResource: Boolean){
        if(isEmpty){
            binding.list.isVisible = false
            binding.emptyView.isVisible = true
            if(isFriendResource)
                binding.emptyView.setEmptyText(ResourcesUtils.getStr(R.string.chatroom_hall_share_friend_empty))
            else{
                    // For a query "ab" the text becomes "ab " plus the search-empty string.
                    binding.emptyView.setEmptyText("${binding.searchEdittext.text} ${ResourcesUtils.getStr(R.string.chatroom_hall_share_search_empty)}")
            }
        }else{
            binding.list.isVisible = true
            binding.emptyView.isVisible = false
        }
    }

    /**
     * Stores the mode before the request because the observer in initObserve reads isLoadMore when
     * the response comes back.
     */
    private fun getFriendList(isLoadMore: Boolean){
        this.isLoadMore = isLoadMore
        if(!isLoadMore){
            mCurrentPageIndex = 1
        }
        shareViewModel.httpGetFriendList(mCurrentPageIndex)
    }

    override fun initEvent() {
        // The cancel view is nullable in the binding, hence the safe call.
        binding.cancel?.clickWithTrigger {
            dismiss()
        }

        // A tap anywhere on the root hides the keyboard opened by the search box.
        binding.rootView.clickWithTrigger {
            DeviceUtils.hideSoftInput(requireContext(), binding.searchEdittext)
        }

        binding.searchEdittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Clearing the text restores the full merged list; any other text filters
            // inviteListData in memory without a network call.
            override fun afterTextChanged(s: Editable?) {
                s?.toString()?.let {
                    if(TextUtils.isEmpty(it)){
                        setFriendList()
                    }else{
                        val searchList = searchFriendList(it)
                        setSearchList(searchList)
                    }
                }
            }

        })

        // Each app-specific button first checks that the target package is installed; if it is
        // not, a snackbar shows and nothing is shared.
        binding.share.itemShareSnapchat.clickWithTrigger { view ->
            activity?.let {
                if(!appInstalledOrNot("com.snapchat.android", it)){
                    ToastUtil.showSnackShortMessage(view, it.resources.getString(R.string.un_installed))
                    return@clickWithTrigger
                }
                ShareFactory.share(
                    it, ShareModel(
                        type = ShareType.LINK,
                        platform = SharePlatform.SNAPCHAT,
                        linkUrl = shareUrl
                    )
                )
            }
        }
        binding.share.itemShareFacebook.clickWithTrigger { view ->
            activity?.let {
                if(!appInstalledOrNot("com.facebook.katana", it)){
                    ToastUtil.showSnackShortMessage(view, it.resources.getString(R.string.un_installed))
                    return@clickWithTrigger
                }
                // Among the app-specific buttons, only Facebook also carries the configured share
                // text along with the link.
                ShareFactory.share(
                    it, ShareModel(
                        type = ShareType.LINK,
                        platform = SharePlatform.FACEBOOK,
                        shareText = ConfigManager.newInstance().getShareText(),
                        linkUrl = shareUrl
                    )
                )
            }
        }
        binding.share.itemShareTwitter.clickWithTrigger { view ->
            activity?.let {
                if(!appInstalledOrNot("com.twitter.android", it)){
                    ToastUtil.showSnackShortMessage(view, it.resources.getString(R.string.un_installed))
                    return@clickWithTrigger
                }
                ShareFactory.share(
                    it, ShareModel(
                        type = ShareType.LINK,
                        platform = SharePlatform.TWITTER,
                        linkUrl = shareUrl
                    )
                )
            }
        }
        binding.share.itemShareInstagram.clickWithTrigger { view ->
            activity?.let {
                if(!appInstalledOrNot("com.instagram.android", it)){
                    ToastUtil.showSnackShortMessage(view, it.resources.getString(R.string.un_installed))
                    return@clickWithTrigger
                }
                ShareFactory.share(
                    it, ShareModel(
                        type = ShareType.LINK,
                        platform = SharePlatform.INSTAGRAM,
                        linkUrl = shareUrl
                    )
                )
            }
        }
        // Opens the system share sheet with the share text and link, with no install check.
        binding.share.itemShareMore.clickWithTrigger {
            ShareUtils.shareSystemUrl(ConfigManager.newInstance().getShareText(), shareUrl)
        }
    }

    override fun initObserve() {
        super.initObserve()
        // Each emission ends the load-more footer if the request was a load-more, then merges the
        // friend result with the locally cached conversations.
        shareViewModel.httpFriendListLiveData.observe(this){

            if (isLoadMore) {
                binding.layoutRefresh.finishLoadMore(true)
            }
            loadConversation(it)
        }
    }

    /**
     * 加载缓存会话数据
     */
    fun loadConversation(friendListModel: ListModel<FriendListRsp>) {
        // Loads conversations starting from sequence 0 and drops service and customer-service ids
        // before merging; onError still calls buildListData with no conversations, so friends are
        // shown even when the conversation load fails.
        ConversationManagerKit.getInstance()
            .loadConversation(
                0,
                object : ILoadConversationCallback {
                    override fun onSuccess(
                        dataSource: ConversationProvider?,
                        isFinished: Boolean,
                        nextSeq: Long
                    ) {

                        //获取历史数据
                        val messageList = dataSource?.let {
                            val noServiceMessageList = ArrayList<ConversationInfo>()
                            for (conversationInfo in it.dataSource) {
                                if (!ChatUtil.isServiceID(conversationInfo.id) && !ChatUtil.isCustomerServiceID(
                                        conversationInfo.id
                                    )
                                ) {
                                    noServiceMessageList.add(conversationInfo)
                                }
                            }
                            noServiceMessageList
                        }

                        // messageList is null when the callback gives no data source, and
                        // buildListData treats that like an empty list.
                        buildListData(messageList, friendListModel)
                    }

                    override fun onError(module: String?, errCode: Int, errMsg: String?) {
                        buildListData(null, friendListModel)
                    }

                })

    }

    /**
     * 构建融合的数据集
     */
    fun buildListData(messageListData: List<ConversationInfo>?, friendListModel: ListModel<FriendListRsp>){
        // Conversations come first, and only the first 20 are kept. Friends are then appended
        // while the list has fewer than 20 entries, skipping any friend whose uid is already
        // present. For example, with 15 conversations and 10 friends where 2 friends share a uid
        // with a conversation, the list ends at 20: 15 conversations plus the first 5 new friends.
        val finalList = ArrayList<ShareInviteModel>()

        messageListData?.run{
            if(isNotEmpty()){
                for(index in indices){
                    if(index < 20){
                        finalList.add(
                            ShareInviteModel().apply {
                                copyToChatRoomModel(this@run[index])
                            }
                        )
                    }
                }
            }
        }

        // An unsuccessful friend response adds nothing, leaving only the conversation entries.
        if(friendListModel.isSuccess){
            friendListModel.response?.let {friendData ->
                friendData.friends?.run {
                    if(isNotEmpty()){
                        for(index in indices){
                            if(finalList.size < 20){
                                // Linear lookup over the entries built so far; the list is capped
                                // at 20, which keeps each lookup small.
                                val friend = finalList.find {
                                    it.uid == this@run[index].uid
                                }
                                if(friend == null){
                                    finalList.add(
                                        ShareInviteModel().apply {
                                            copyToChatRoomModel(this@run[index])
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Replaces the whole list rather than appending, so each response rebuilds the data from
        // scratch.
        inviteListData = finalList
        // Load-more is switched off after the first merge, so the list stays at the merged entries
        // capped at 20.
        binding.layoutRefresh.setEnableLoadMore(false)
        binding.layoutRefresh.finishLoadMore(false)
        setFriendList()
    }

    /**
     * setList replaces the adapter's data; the empty view uses the friend-empty message.
     */
    private fun setFriendList(){
        memberAdapter?.setList(inviteListData)

        setEmptyView(!(inviteListData.isNotEmpty()), true)
    }

    /**
     * Shows the filtered results; an empty result uses the search-empty message with the query.
     */
    private fun setSearchList(searchList: List<ShareInviteModel>){
        memberAdapter?.setList(searchList)

        setEmptyView(!(searchList.isNotEmpty()), false)
    }


    /**
     * The query is quoted so characters such as "." or "*" match literally. Matching is a
     * case-sensitive substring find. A query of only digits is checked against both uid and
     * nickname, and any other query against nickname only. For example, "123" matches uid "51234"
     * or nickname "a123", and "Bob" matches "Bobby" but not "bob".
     */
    private fun searchFriendList(searchStr: String): List<ShareInviteModel>{
        val searchList = ArrayList<ShareInviteModel>()

        val targetPatterns = ArrayList<Pattern>()
        val textPattern: Pattern = Pattern.compile(Pattern.quote(searchStr))
        targetPatterns.add(textPattern)

        // matches requires the whole query to be digits, so "12a" counts as a nickname-only
        // search.
        val number = "[0-9]+".toRegex().matches(searchStr)
        inviteListData.also {
            if(number){
                for(index in inviteListData.indices){
                    if(isMatchTarget(targetPatterns, it[index].uid) ||
                        isMatchTarget(targetPatterns, it[index].nickname)){
                        searchList.add(it[index])
                    }
                }
            }else{
                for(index in it.indices){
                    if(isMatchTarget(targetPatterns, it[index].nickname)){
                        searchList.add(it[index])
                    }
                }
            }
        }
        return searchList
    }

    /**
     * A null target never matches, and only the first pattern in the list is used.
     */
    private fun isMatchTarget(targetPatterns: List<Pattern>, target: String?): Boolean{
        target?.let {
            return if(targetPatterns.isNotEmpty()){
                targetPatterns[0].matcher(it).find()
            }else  false
        }
        return false
    }

    /**
     * getPackageInfo throws when the package is not found; any exception is read as "not
     * installed".
     */
    private fun appInstalledOrNot(packageName: String, context: Context): Boolean {
        val packageManager = context.packageManager
        val flag = try {
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: java.lang.Exception) {
            false
        }
        return flag
    }

    /**
     * Inner class so rows can read invitedFriendList and hallId and call the dialog's view models
     * and progress dialog.
     */
    inner class HallFriendAdapter : BaseQuickAdapter<ShareInviteModel, BaseViewHolder>(
        R.layout.dialog_hall_share_friend_item
    ) {
        override fun convert(holder: BaseViewHolder, userInfo: ShareInviteModel) {
            with(holder) {
                val userName: TextView = getView(R.id.dialog_tv_nickname)
                userName.text = userInfo.nickname
                // Tapping the name logs a statistics event and opens the profile for the row's
                // uid.
                userName.setOnClickListener {
                    StatisticsUtil.onEvent("chatroom_userlist_user_info_click_event")
                    UserInfoNav.navToUserInfoPage(context, userInfo.uid)
                }

                val nickView = getView<AvatarFrameView>(R.id.iv_user_head)
                val groupIcon = getView<ConversationIconView>(R.id.group_icon)
                // Group rows show the multi-icon view built from iconUrlList; other rows show the
                // single avatar frame view.
                if(userInfo.isGroup){
                    nickView.isVisible = false
                    groupIcon.isVisible = true
                    groupIcon.setIconUrls(userInfo.iconUrlList)
                }else{
                    nickView.setHeadImage(userInfo.avatar_url,userInfo.avatar_url)
                    groupIcon.isVisible = false
                    nickView.isVisible = true
                }

                val lastTime = getView<TextView>(R.id.online_time)
                // lastMessageTime is in seconds and is multiplied by 1000 for Date, e.g. 60
                // becomes 60000 ms; null or non-positive values hide the time.
                val timeTemp: Long? = userInfo.lastMessageTime
                timeTemp?.let {
                    if (timeTemp > 0) {
                        lastTime.isVisible = true
                        val timeStr = DateTimeUtil.getTimeFormatText(Date(timeTemp * 1000))
                        lastTime.text = timeStr
                    } else {
                        lastTime.isVisible = false
                    }
                } ?: kotlin.run {
                    lastTime.isVisible = false
                }

                val itemBtn: AppCompatButton = getView<AppCompatButton>(R.id.item_btn)
                // The button is disabled when either the row's uid or its group id was already
                // invited; the label text is the same in both states.
                if (invitedFriendList.contains(userInfo.uid) || invitedFriendList.contains(userInfo.groupId)) {
                    itemBtn.isEnabled = false
                    itemBtn.text = ResourcesUtils.getStr(R.string.hatroom_hall_share_invite)
                } else {
                    itemBtn.isEnabled = true
                    itemBtn.text = ResourcesUtils.getStr(R.string.hatroom_hall_share_invite)
                }
                // Sends the invite with the row's uid and group id, either of which may be null.
                // On success, the non-null ids are recorded, and every row is rebound so each one
                // for an invited id disables its button. On failure, the server's showError text
                // is shown if present.
                itemBtn.setOnClickListener { view ->
                    showProgressDialog()
                    val inviteUid = userInfo.uid
                    val inviteGroupId = userInfo.groupId
                    hallId?.let {
                        settingViewModel.chatRoomShareSendInvite(it, inviteUid, inviteGroupId) { result ->
                            dismissProgressDialog()
                            if (result.isSuccess) {
                                inviteUid?.let {invite ->
                                    invitedFriendList.add(invite)
                                }
                                inviteGroupId?.let { group ->
                                    invitedFriendList.add(group)
                                }
                                notifyDataSetChanged()
                            } else {
                                result.showError?.let { showError ->
                                    ToastUtil.showSnackShortMessage(view, showError)
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Reapplies the avatar frame saved in the view's tag when a row is reattached; the tag
         * must hold an AvatarFrame, or the cast throws.
         */
        override fun onViewAttachedToWindow(holder: BaseViewHolder) {
            val avatarFrameView = holder.getView<AvatarFrameView>(R.id.iv_user_head)
            if (avatarFrameView.tag != null) {
                avatarFrameView.setHeadFrame(avatarFrameView.tag as AvatarFrame)
            }
        }
    }

}
