/*
 * Backs the contact screens by turning the IM SDK friend list into FriendModel items and by
 * building phone-book Contacts from the local database joined with cached online rows. It also
 * runs local and server searches, creates group chats, and attaches recent IM conversations to
 * server recommendations. Results leave only through the LiveData fields, set with postValue so
 * database coroutines and SDK callbacks can publish them. The phone-book loads must call
 * resetContactsDbCache before getPhones. The searches read values posted earlier, so they find
 * nothing until the matching load has delivered, and they share searchContacts and searchFriends
 * to merge users and contacts into searchLivedata.
 */
package com.fenrivel.android.avatalk.mvvm.message.viewmodel

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.config.BaseConstants
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.db.AppDataBase
import com.fenrivel.android.avatalk.db.data.ContactsData
import com.fenrivel.android.avatalk.db.data.ContactsOnlineData
import com.fenrivel.android.avatalk.db.data.ContactsPhoneData
import com.fenrivel.android.avatalk.manager.ContactListCachedManager
import com.fenrivel.android.avatalk.model.FriendModel
import com.fenrivel.android.avatalk.mvvm.hall.domain.HallBaseRepository
import com.fenrivel.android.avatalk.mvvm.hall.model.GetMembersHallModel
import com.fenrivel.android.avatalk.mvvm.message.domain.ContactListRepository
import com.fenrivel.android.avatalk.mvvm.message.model.ContactRecommendReq
import com.fenrivel.android.avatalk.mvvm.message.model.Contacts
import com.fenrivel.android.avatalk.mvvm.message.model.ContactsList
import com.fenrivel.android.avatalk.mvvm.message.model.ContactsListReq
import com.fenrivel.android.avatalk.mvvm.message.model.ContactsSearchShare
import com.fenrivel.android.avatalk.mvvm.message.model.ContactsSearchTitle
import com.fenrivel.android.avatalk.mvvm.message.model.Invite
import com.fenrivel.android.avatalk.mvvm.message.model.NoPermission
import com.fenrivel.android.avatalk.mvvm.message.model.SearchFriendModel
import com.fenrivel.android.avatalk.mvvm.share.model.ShareItemModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.PermissionHelper
import com.fenrivel.android.avatalk.utils.StringUtils
import com.fenrivel.android.im.uikit.base.ChatProvider
import com.fenrivel.android.im.uikit.base.IUIKitCallBack
import com.fenrivel.android.im.uikit.manager.C2CChatManagerKit
import com.fenrivel.android.im.uikit.manager.ConversationManagerKit
import com.fenrivel.android.im.uikit.manager.GroupChatManagerKit
import com.fenrivel.android.im.uikit.model.ChatInfo
import com.fenrivel.android.im.uikit.model.ConversationInfo
import com.fenrivel.android.im.uikit.model.GroupInfo
import com.fenrivel.android.im.uikit.model.GroupMemberInfo
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The two repositories do the network calls; this class passes itself and the target LiveData (or
 * a callback) into them.
 */
class ContactListViewModel(
    private val repository: ContactListRepository,
    private val hallBaseRepository: HallBaseRepository
) : AvatalkBaseViewModel() {

    //通讯录分享文字
    companion object {
        /**
         * syncShareText stores the server's down_text under this SPUtils key; a failed sync leaves
         * the old stored value in place.
         */
        val KEY_CONTACTS_SHARE_TEXT = "contacts_share_text"
    }

    //搜索文字监听流
    val searchFlow = MutableStateFlow<String?>(null)

    //好友列表数据
    val listModelFriendsData = UnPeekLiveData<ListModel<MutableList<FriendModel>>>()
    /**
     * Filled only by searchFriends: a blank query posts isSuccess false with no response.
     */
    val listModelSearchFriendsData = UnPeekLiveData<ListModel<MutableList<FriendModel>>>()
    /**
     * Declared here but not posted by this class's own methods; contact search results go to
     * searchLivedata instead.
     */
    val listModelSearchContactsData = UnPeekLiveData<ListModel<MutableList<Contacts>?>>()
    /**
     * Posted by the group-creation pair: failure carries a localized showError, success carries
     * the GroupInfo with its id and member icons.
     */
    val listModelCreateGroupInfo = UnPeekLiveData<ListModel<GroupInfo>>()
    val listModelSearchUsersData = UnPeekLiveData<ListModel<SearchFriendModel>>()
    /**
     * Handed to hallBaseRepository by getHallLiveStatus as the target for the live-status result.
     */
    val listModelGetMembersHall = UnPeekLiveData<ListModel<GetMembersHallModel>>()
    /**
     * Set by contactsList(); searchContactOfAllContacts filters the list in its response.
     */
    val phoneContactsListLiveData = UnPeekLiveData<ListModel<ContactsList>>()
    /**
     * Set by contactsRecommend with the server response after recent IM conversations have been
     * attached to its contacts.
     */
    val phoneContactsRecommendListLiveData = UnPeekLiveData<ListModel<ContactsList>>()  //通讯录推荐的朋友

    //联系人总列表
    val contactsModelLiveData = UnPeekLiveData<List<Any>>()

    //联系人表中联系人对应联系人电话表的缓存
    private val phoneMap = linkedMapOf<String, MutableSet<ContactsPhoneData>>()

    //联系人电话在联系人电话列表达中的状态缓存，联系人电话在online表中当前状态
    private val onlineStateMap = linkedMapOf<String, ContactsOnlineData>()

    //通讯录实时搜索后的联系人
    private val searchContacts = arrayListOf<Contacts>()

    //实时搜索后的用户列表
    private val searchFriends = arrayListOf<SearchFriendModel>()

    //所有联系人的实时搜索
    val searchLivedata = UnPeekLiveData<List<Any>>()

    /**
     * Asks the IM SDK for the whole friend list in one call, converts each entry to a FriendModel,
     * caches the list in ContactListCachedManager and posts it. searchFriends filters this posted
     * list, so it must have arrived first.
     */
    fun getFriendList(page: Int = 1, readCacheData: Boolean = false) {
        V2TIMManager.getFriendshipManager()
            .getFriendList(object : V2TIMValueCallback<List<V2TIMFriendInfo>?> {
                // A null list from the SDK still posts success, with an empty response.
                override fun onSuccess(friendInfos: List<V2TIMFriendInfo>?) {
                    val datas = arrayListOf<FriendModel>()

                    //平滑转换好友信息
                    friendInfos?.let { list ->
                        list.forEach { v2friendInfo ->
                            val friend = FriendModel()
                            friend.uid = v2friendInfo.userID
                            friend.nickname = v2friendInfo.userProfile.nickName
                            // Both avatar fields get the same faceUrl; no separate small image is
                            // requested.
                            friend.original_head_url = v2friendInfo.userProfile.faceUrl
                            friend.headimg_w48_url = v2friendInfo.userProfile.faceUrl
                            friend.remark = v2friendInfo.friendRemark
                            datas.add(friend)
                        }
                    }

                    // The cache is filled before the post, so an observer reacting to the post
                    // already finds the same list there.
                    ContactListCachedManager.INSTANCE.putCached(datas)

                    listModelFriendsData.postValue(
                        ListModel(
                            isSuccess = true,
                            response = datas
                        )
                    )
                }

                override fun onError(code: Int, desc: String?) {
                    // Only the SDK description is kept; the error code is dropped and no response
                    // is set.
                    listModelFriendsData.postValue(ListModel(isSuccess = false, showError = desc))
                }
            })
    }

    //获取正在直播的联系人
    fun getHallLiveStatus(uids: List<String>? = null) {
        // A null list returns without a request, but an empty list is still sent to the
        // repository.
        uids ?: return
        hallBaseRepository.getMembersHall(
            viewModel = this@ContactListViewModel,
            uids = uids,
            listModelGetMembersHall = listModelGetMembersHall
        )
    }

    /**
     * Filters the friends already posted in listModelFriendsData. The uid match is case-sensitive,
     * while nickname and remark ignore case: "ann" matches nickname "Anna" but not uid "ANN1". If
     * no friend list has been posted, success is posted with a null response.
     */
    fun searchFriends(value: String) {
        var model: MutableList<FriendModel>? = null
        if (value.isBlank()) {
            listModelSearchFriendsData.postValue(
                ListModel(
                    isSuccess = false
                )
            )
            return
        }
        listModelFriendsData.value?.response?.let {
            model = mutableListOf()
            it.forEach { friend ->
                if (friend.uid?.contains(value) == true
                    || friend.nickname?.contains(value, true) == true
                    || friend.remark?.contains(value, true) == true
                ) {
                    model?.add(friend)
                }
            }
        }
        listModelSearchFriendsData.postValue(
            ListModel(
                isSuccess = true,
                response = model
            )
        )
    }

    /**
     * 创建群聊
     * @param mMembers 选中的好友
     * @param groupType 群类型，为空时使用Work
     * @param addOpt 入群方式-群的申请加群选项
     */
    fun createGroupChat(
        mMembers: List<FriendModel>,
        groupType: String? = null,
        addOpt: Int? = 0
    ) {
        // At least two friends must be chosen; with the current user added, a new group has three
        // or more members.
        if (mMembers.size < 2) {
            val errTips = ResourcesUtils.getStr(R.string.tips_no_group_member)
            listModelCreateGroupInfo.postValue(
                ListModel(
                    isSuccess = false,
                    showError = errTips
                )
            )
            LogUtils.d("createGroupChat fail:errTips=$errTips")
            return
        }
        // The dialog is dismissed in both callbacks of the private createGroupChat.
        loadingChange.showDialog.postValue("")
        val members = arrayListOf<GroupMemberInfo>()
        var groupMemberInfo: GroupMemberInfo
        val groupName = StringBuilder()
        val userInfo = UserInfoManager.getInstance().userInfo
        // The current user is added first and starts the name, so friends Ann and Bob give
        // "Me,Ann,Bob". If userInfo is null, the name starts with a comma.
        userInfo?.run {
            groupMemberInfo = GroupMemberInfo()
            groupMemberInfo.account = uid
            groupMemberInfo.iconUrl = BaseConstants.getFullPath(originalHeadUrl)
            groupMemberInfo.nameCard = nickname
            groupMemberInfo.nickName = nickname
            groupName.append(nickname)
            members.add(groupMemberInfo)
        }
        mMembers.forEach {
            groupMemberInfo = GroupMemberInfo()
            groupMemberInfo.account = it.uid
            groupMemberInfo.nameCard = it.nickname
            groupMemberInfo.nickName = it.nickname
            groupMemberInfo.iconUrl = BaseConstants.getFullPath(it.originalHeadUrl)
            // Each friend adds a comma and nickname; a null nickname is appended as the text
            // "null".
            groupName.append(",${it.nickname}")
            members.add(groupMemberInfo)
        }

        var num = 0
        // A name of 20 characters or fewer is used as is; a longer one is cut with
        // StringUtils.subString(name, 17, 17) and gets "..." appended.
        var limitUname = groupName.toString()//群名超过20个字符时截取并加省略号
        if (limitUname.length > 20) {
            num = 17
            limitUname = StringUtils.subString(limitUname, num, num) + "..."
        }
        createGroupChat(
            members,
            limitUname,
            groupType,
            addOpt
        )
    }

    /**
     * 创建群聊
     * @param mMembers GroupMemberInfo, TUIKit群成员信息实体类
     * @param groupName 群名
     * @param groupType 群类型，为空时使用Work
     * @param addOpt 入群方式-群的申请加群选项，为空时使用2
     */
    private fun createGroupChat(
        mMembers: List<GroupMemberInfo>,
        groupName: String,
        groupType: String?,
        addOpt: Int?
    ) {
        val groupInfo = GroupInfo()
        groupInfo.chatName = groupName
        groupInfo.groupName = groupName
        groupInfo.memberDetails = mMembers
        // The "Work" and 2 defaults apply only to an explicit null; the public overload passes
        // addOpt = 0 unless told otherwise.
        groupInfo.groupType = groupType ?: "Work"
        groupInfo.joinType = addOpt ?: 2

        GroupChatManagerKit.getInstance()
            .createGroupChat(groupInfo, object : IUIKitCallBack {
                override fun onSuccess(data: Any?) {
                    loadingChange.dismissDialog.postValue(true)
                    LogUtils.d("createGroupChat onSuccess:data=$data")
                    // The SDK's success data, turned into a string, becomes the group id of the
                    // GroupInfo posted to observers.
                    groupInfo.id = data.toString()
                    if (mMembers.isNotEmpty()) {
                        groupInfo.iconUrlList = mutableListOf<Any>().apply {
                            // Inside this loop, groupInfo names each member, not the outer
                            // GroupInfo; members without an iconUrl are skipped, so the list can
                            // be shorter than the member list.
                            mMembers.forEach { groupInfo ->
                                groupInfo.iconUrl?.let {
                                    add(it)
                                }
                            }
                        }
                    }
                    listModelCreateGroupInfo.postValue(
                        ListModel(
                            isSuccess = true,
                            response = groupInfo
                        )
                    )
                }

                override fun onError(module: String?, errCode: Int, errMsg: String?) {
                    loadingChange.dismissDialog.postValue(true)
                    LogUtils.d("createGroupChat onError:$errCode=$errMsg")
                    // errMsg is appended directly after the localized failure prefix, with no
                    // separator.
                    val desc = ResourcesUtils.getStr(R.string.create_group_fail) + errMsg
                    listModelCreateGroupInfo.postValue(
                        ListModel(
                            isSuccess = false,
                            showError = desc
                        )
                    )
                }
            })
    }

    /**
     * 查找用户
     * @param uid String
     */
    fun searchUser(uid: String = "") {
        // The result is delivered by the repository into listModelSearchUsersData.
        repository.searchUser(uid, this, listModelSearchUsersData)
    }

    /**
     * 获取分享文字信息并且保存
     * */
    fun syncShareText() {
        // Only down_text is used from this response; a success with no response stores an empty
        // string.
        repository.contactsList(ContactsListReq(true), this) {
            if (it.isSuccess) {
                SPUtils.getInstance().putString(KEY_CONTACTS_SHARE_TEXT, it.response?.down_text ?: "")
            }
        }
    }

    /**
     * 根据联系人获取电话薄
     * */
    @Synchronized
    private fun getPhones(contacts: ContactsData): List<Contacts> {
        // Synchronized with resetContactsDbCache on this instance, so the caches cannot be cleared
        // while a contact's phones are being read. It reads only those caches: phones come from
        // phoneMap under the contact id, and state comes from onlineStateMap under the raw phone
        // string.
        val contactsList = arrayListOf<Contacts>()
        phoneMap[contacts.id]?.forEach { phoneData ->
            val online = onlineStateMap[phoneData.phone]
            // A phone with no online row counts as visible.
            val hidden = online?.hidden ?: false
            // Blank numbers and numbers marked hidden yield no entry, so a contact can produce
            // zero, one or several Contacts.
            if (phoneData.phone.isNotBlank() && phoneData.phone.isNotEmpty() && !hidden) {
                //邀请方式：Whatsapp和短信，都没有时默认短信邀请
                val list = arrayListOf<Invite>()
                // Each flag adds its own invite with the number from the online row: whatsapp true
                // and sms false gives one "whatsapp" invite only.
                if (online?.whatsappInviteIcon == true) {
                    list.add(Invite("whatsapp", online.whatsappPhone))
                }
                if (online?.smsInviteIcon == true) {
                    list.add(Invite("text", online.smsPhone))
                }
                // With no online row, or with both flags off, one "text" invite uses the
                // phone-book number.
                if (list.isEmpty()) {
                    list.add(Invite("text", phoneData.phone))
                }
                // Online values win over phone-book ones, and the nickname falls back to the
                // contact's name. An empty uid marks a number with no matching user, which the
                // add-friends list sorts by.
                contactsList.add(
                    Contacts(
                        identity = contacts.id,
                        uid = online?.uid ?: "",
                        nickname = online?.nickname ?: contacts.name,
                        original_head_url = online?.originalHeadUrl ?: "",
                        phone = online?.phone ?: phoneData.phone,
                        status = online?.status ?: 0,
                        invites = list,
                        hidden = false,
                        in_hall_id = online?.inHallId ?: ""
                    )
                )
            }
        }
        return contactsList
    }

    /**
     * 添加时候的联系人电话
     */
    fun contactsListOfAddFriends() {
        // All database reads and list building run on Dispatchers.IO; the result is published with
        // postValue.
        MainScope().launch(Dispatchers.IO) {
            val appDataBase = AppDataBase.getInstance()
            val list = arrayListOf<Any>()
            val contactsList = arrayListOf<Contacts>()

            //联系人和联系人电话表的缓存
            resetContactsDbCache()
            //获取电话薄中所有联系人
            val contacts = appDataBase.contactsDao().getContacts()
            //获取电话薄中所有号码
            contacts.forEach { contact ->
                contactsList.addAll(getPhones(contact))
            }
            // The permission decides both the title's isShowAll flag and whether the contacts or a
            // NoPermission row follow.
            val hasContactsPermission = PermissionHelper.hasContactsContactPermission()

            //顶部分享
            list.add(
                ContactsSearchShare(
                    arrayListOf(
                        ShareItemModel.buildWhatsApp(),
                        ShareItemModel.buildFacebook(),
                        ShareItemModel.buildTwitter(true),
                        ShareItemModel.buildSms()
                    )
                )
            )
            //联系人数据之前的概览title
            list.add(
                ContactsSearchTitle(
                    "",
                    isShowAll = hasContactsPermission && contactsList.isNotEmpty()
                )
            )
            //检查是否存在联系人权限
            if (hasContactsPermission && contactsList.isNotEmpty()) {
                //已注册用户排在前面
                list.addAll(contactsList.sortedBy {
                    // Sorting on a Boolean puts false first, so contacts with a uid come first;
                    // the sort is stable, so database order is kept within each group.
                    it.uid.isNullOrEmpty()
                })
            } else {
                //无通讯录权限或没有联系人
                list.add(
                    NoPermission(
                        hasContactsPermission,
                        contactsList.isEmpty()
                    )
                )
            }
            // The posted list always starts with the share row and the title, then holds either
            // the sorted contacts or exactly one NoPermission item.
            contactsModelLiveData.postValue(list)
            //添加联系人需要联系人直播状态
            getHallLiveStatus(contactsList.map { it.uid ?: "" }.filter {
                // Only non-blank uids are asked for, so numbers without a user send no lookup.
                it.isNotEmpty() && it.isNotBlank()
            })
        }
    }

    /**
     * 清除联系人电话中的非数字字符
     * @param phone String 电话
     * @return String 电话
     */
    private fun clearNotNumOfPhone(phone: String): String = phone.replace("[^0-9]".toRegex(), "")

    /**
     * 重新制作联系人电话缓存以及联系人电话Online缓存
     */
    @Synchronized
    private fun resetContactsDbCache() {
        // Both caches are rebuilt from scratch on every load, so data from a previous load never
        // lingers.
        phoneMap.clear()
        onlineStateMap.clear()
        //联系人电话去重
        val phoneOnlyList = linkedSetOf<String>()
        // Phones are deduplicated across all contacts by digits only: "+1 555-0100" and "15550100"
        // share a key, so only the first row read is kept, under its contact.
        val appDataBase = AppDataBase.getInstance()

        //电话数据缓存
        appDataBase.contactsPhoneDao().queryAll().forEach { phone ->
            //清除号码中的非数字字符
            val clearNumPhone = clearNotNumOfPhone(phone.phone)
            if (!phoneOnlyList.contains(clearNumPhone)) {
                phoneOnlyList.add(clearNumPhone)
                val phoneSet = if (phoneMap.containsKey(phone.contactId)) {
                    phoneMap[phone.contactId]!!
                } else {
                    linkedSetOf<ContactsPhoneData>().apply {
                        phoneMap[phone.contactId] = this
                    }
                }
                // The stored row keeps its original formatting, which getPhones then uses as the
                // key into onlineStateMap.
                phoneSet.add(phone)
            }
        }
        //线上状态缓存
        appDataBase.contactsOnlineDao().getContactsOnline().forEach { online ->
            onlineStateMap[online.phone] = online
        }
    }

    /**
     * 联系人电话
     */
    fun contactsList() {
        // Follows the same pipeline as contactsListOfAddFriends, but posts the bare Contacts in
        // database order, with no share, title, permission rows or sorting.
        MainScope().launch(Dispatchers.IO) {
            val appDataBase = AppDataBase.getInstance()
            val contactsList = arrayListOf<Contacts>()

            //联系人和联系人电话表的缓存
            resetContactsDbCache()

            //获取电话薄中所有联系人
            val contacts = appDataBase.contactsDao().getContacts()

            //获取电话薄中所有号码
            contacts.forEach { contact ->
                contactsList.addAll(getPhones(contact))
            }

            // Only the contacts slot is filled here; the other list is empty and both text fields
            // are empty strings.
            val contactsListModel = ListModel(
                isSuccess = true,
                response = ContactsList(
                    contactsList,
                    emptyList(),
                    "",
                    ""
                )
            )

            phoneContactsListLiveData.postValue(contactsListModel)
            //添加联系人需要联系人直播状态
            getHallLiveStatus(contactsList.map { it.uid ?: "" }.filter {
                // As in the add-friends load, only numbers with a non-blank uid are sent for live
                // status.
                it.isNotEmpty() && it.isNotBlank()
            })
        }
    }

    /**
     * 构建全联系人搜索
     * @return MutableList<Any>
     */
    private fun buildAllContactsSearchList(): List<Any> {
        // A section header string is added only when its section has items: one found user and no
        // contacts gives [users title, user].
        val list = arrayListOf<Any>()
        //构建查找用户
        if (searchFriends.isNotEmpty()) {
            list.add(BaseApp.context.getString(R.string.users))
        }
        list.addAll(searchFriends)

        //构建联系人
        if (searchContacts.isNotEmpty()) {
            list.add(BaseApp.context.getString(R.string.contacts))
        }
        list.addAll(searchContacts)

        return list
    }

    /**
     * 联系人列表搜索
     * @param value String 搜索值
     */
    fun searchContactOfAllContacts(value: String) {
        // Only the contact hits are reset; the user hits from searchUserOfAllContacts stay, so a
        // blank value reposts just those.
        searchContacts.clear()
        if (value.isBlank()) {
            //没有搜索值返回
            searchLivedata.postValue(buildAllContactsSearchList())
            return
        }
        //联系人
        phoneContactsListLiveData.value?.response?.list?.let {
            // Spaces are removed from the phone before a case-sensitive match, and the nickname
            // ignores case: value "5550" matches phone "555 0100".
            searchContacts.addAll(it.filter { contacts ->
                contacts?.phone?.replace(" ", "")?.contains(value) == true ||
                        contacts?.nickname?.contains(value, true) == true
            })
        }
        // Nothing is posted for the contacts part unless phoneContactsListLiveData already holds a
        // list; otherwise only the user hits remain.
        searchLivedata.postValue(buildAllContactsSearchList())
    }

    /**
     * 联系人列表搜索
     * @param value String 搜索值
     */
    fun searchContactOfAddFriend(value: String) {
        // Works like searchContactOfAllContacts but searches the add-friends list.
        searchContacts.clear()
        if (value.isBlank()) {
            //没有搜索值返回
            searchLivedata.postValue(buildAllContactsSearchList())
            return
        }
        //联系人
        contactsModelLiveData.value?.let {
            // That list mixes share, title and NoPermission rows with contacts; only Contacts rows
            // can match, and filterIsInstance keeps the result typed.
            searchContacts.addAll(it.filter { model ->
                (model as? Contacts)?.let {
                    it.phone?.replace(" ", "")?.contains(value) == true ||
                            it.nickname?.contains(value, true) == true
                } == true
            }.filterIsInstance<Contacts>())
        }
        searchLivedata.postValue(buildAllContactsSearchList())
    }

    /**
     * 查找用户1
     * @param uid String
     */
    fun searchUserOfAllContacts(uid: String = "") {
        // Only a successful reply replaces the user hits; a failed one keeps the previous hits and
        // posts nothing. A reply with an empty uid clears the hits without adding one.
        repository.searchUser2(uid, this) {
            if (it.isSuccess) {
                searchFriends.clear()
                it.response?.let { model ->
                    if (!model.uid.isNullOrEmpty()) {
                        searchFriends.add(model)
                    }
                }
                // Each successful reply reposts the merged list, so it holds the latest user hit
                // next to the current contact hits.
                searchLivedata.postValue(buildAllContactsSearchList())
            }
        }
    }

    /**
     * 查询IM会话
     * @param cid List<String>
     * @return List<ConversationInfo>?
     */
    private suspend fun queryIMConversation(cid: List<String>): MutableList<ConversationInfo>? =
        suspendCancellableCoroutine { continuation ->
            V2TIMManager.getConversationManager().getConversationList(
                cid,
                object : V2TIMValueCallback<List<V2TIMConversation>?> {
                    // Resumes exactly once, and only while the caller is still waiting: the
                    // converted list on success, or null for a null list or an SDK error.
                    // mapNotNull drops conversations the kit cannot convert.
                    override fun onSuccess(conversations: List<V2TIMConversation>?) {
                        if (conversations != null) {
                            if (continuation.isActive) {
                                continuation.resume(
                                    conversations.mapNotNull {
                                        ConversationManagerKit.getInstance()
                                            .TIMConversation2ConversationInfo(it)
                                    }.toMutableList()
                                )
                            }
                        } else {
                            if (continuation.isActive) {
                                continuation.resume(null)
                            }
                        }
                    }

                    override fun onError(code: Int, desc: String?) {
                        if (continuation.isActive) {
                            continuation.resume(null)
                        }
                    }
                })
        }

    /**
     * 查询某个IM会话
     * @param cid String
     * @return ConversationInfo?
     */
    suspend fun queryIMConversation(cid: String): ConversationInfo? =
        suspendCancellableCoroutine { continuation ->
            V2TIMManager.getConversationManager().getConversation(
                cid,
                object : V2TIMValueCallback<V2TIMConversation?> {
                    // Resumes with the converted conversation, or with null when the SDK returns
                    // none or fails.
                    override fun onSuccess(conversations: V2TIMConversation?) {
                        if (conversations != null) {
                            if (continuation.isActive) {
                                continuation.resume(
                                    ConversationManagerKit.getInstance()
                                        .TIMConversation2ConversationInfo(conversations)
                                )
                            }
                        } else {
                            if (continuation.isActive) {
                                continuation.resume(null)
                            }
                        }
                    }

                    override fun onError(code: Int, desc: String?) {
                        if (continuation.isActive) {
                            continuation.resume(null)
                        }
                    }
                })
        }

    /**
     * 查询要发送的IM历史记录
     * @param cid String 聊天id
     * @return Boolean true:存在数据;false:不存在数据
     */
    suspend fun queryIMHistory(cid: String) = suspendCancellableCoroutine { continuation ->
        C2CChatManagerKit.getInstance().currentChatInfo = ChatInfo().apply {
            // This replaces the current chat on the shared C2CChatManagerKit instance before
            // loading, so whatever that singleton treats as the open chat changes too.
            id = cid
        }
        C2CChatManagerKit.getInstance().loadChatMessages(2, null, object : IUIKitCallBack {
            override fun onSuccess(data: Any?) {
                try {
                    // A result that is not a ChatProvider is caught below and reported as no
                    // history.
                    val provider: ChatProvider = data as ChatProvider
                    // True only when the provider holds at least one loaded message; errors resume
                    // with false, never with an exception.
                    val hasMessage = provider.dataSource != null && provider.dataSource.isNotEmpty()
                    if (continuation.isActive) {
                        continuation.resume(hasMessage)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (continuation.isActive) {
                        continuation.resume(false)
                    }
                }
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                if (continuation.isActive) {
                    continuation.resume(false)
                }
            }
        })
    }

    /**
     * 从网络获取推荐列表
     * 使用IM查询最近聊天，
     * 将最近聊天放入推荐列表里
     */
    fun contactsRecommend() {
        // Fetches recommended contacts, then keys each one that has a uid by "c2c_" + uid, so "42"
        // becomes "c2c_42". It asks the IM SDK for those conversations, attaches each match to its
        // contact, and posts the whole response.
        repository.contactsRecommend(this, ContactRecommendReq(true)) { resp ->
            val cids = linkedMapOf<String, Contacts>()
            val cidList = arrayListOf<String>()
            resp.response?.list?.forEach {
                if (!it.uid.isNullOrEmpty()) {
                    val cid = "c2c_${it.uid}"
                    cidList.add(cid)
                    cids[cid] = it
                }
            }
            MainScope().launch(Dispatchers.IO) {
                // If the conversation query fails or returns null, no contact gets a conversation,
                // but the response is still posted.
                queryIMConversation(cidList)?.forEach { cidInfo ->
                    if (cids.containsKey(cidInfo.conversationId)) {
                        cids[cidInfo.conversationId]?.let { contact ->
                            //关联最近会话
                            contact.conversation = cidInfo
                        }
                    }
                }
                // The response is posted even when it failed, and then carries an empty id list
                // through the query.
                phoneContactsRecommendListLiveData.postValue(resp)
            }
        }
    }
}
