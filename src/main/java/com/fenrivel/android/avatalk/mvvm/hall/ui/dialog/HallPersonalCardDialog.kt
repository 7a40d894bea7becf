/*
 * Shows a bottom-sheet card for one user on a hall seat, with their role badge, profile details
 * and two menus of actions. initData asks HallViewModel for the user's role; its observer stores
 * the RoleGetModel, rebuilds both menus through HallPersonalCardMenuUtils and fills the profile
 * views. Icon-menu actions go through the activity-shared PartyPersonalCardViewModel, whose
 * LiveData observers close the progress dialog and update follow_status or navigate. Text-menu
 * actions close the card first, then send seat, mute, mic or kick requests through the hall-wide
 * HallBaseViewModel and fire the matching public callbacks. Whether the text menu shows full
 * actions or only the single EXIT entry depends on an asynchronous Agora RTM presence check.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.agora.AgoraRTMManager
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.compatDrawable
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.model.BaseUserModel
import com.fenrivel.android.avatalk.base.model.NobleInfo
import com.fenrivel.android.avatalk.base.model.SmartIdInfo
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.databinding.DialogHallPersonalCardBinding
import com.fenrivel.android.avatalk.ext.setBottomStyle
import com.fenrivel.android.avatalk.mvvm.chatroom.ui.HallFansDialogFragment
import com.fenrivel.android.avatalk.mvvm.chatroom.viewmodel.PartyPersonalCardViewModel
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallGlobalManager
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallKeepManager
import com.fenrivel.android.avatalk.mvvm.hall.model.CardIconMenu
import com.fenrivel.android.avatalk.mvvm.hall.model.CardMenu
import com.fenrivel.android.avatalk.mvvm.hall.model.HallMicTypeEnum
import com.fenrivel.android.avatalk.mvvm.hall.model.RoleGetModel
import com.fenrivel.android.avatalk.mvvm.hall.ui.adapter.HallCardMenuAdapter
import com.fenrivel.android.avatalk.mvvm.hall.ui.adapter.HallCardMenuIconAdapter
import com.fenrivel.android.avatalk.mvvm.hall.ui.listener.HallPersonalCardListener
import com.fenrivel.android.avatalk.mvvm.hall.utils.HallPersonalCardMenuUtils
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallViewModel
import com.fenrivel.android.avatalk.mvvm.message.ui.ChatMainActivity
import com.fenrivel.android.avatalk.mvvm.mine.UserInfoNav
import com.fenrivel.android.avatalk.ui.profile.SBProfileUserActivity
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.AppJumpHelper
import com.fenrivel.android.avatalk.utils.ClipboardHelper
import com.fenrivel.android.avatalk.utils.UserViewHelper
import com.fenrivel.android.avatalk.view.UserTagsVIew
import com.yalantis.ucrop.util.ScreenUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

//麦位个人卡片
class HallPersonalCardDialog(
    var mContext: Context? = null,
    var userId: String,
    var micType: HallMicTypeEnum?
) : AvatalkBaseDialog<Nothing>() {

    /**
     * Hall-wide view model from a static getter. It answers seat lookups (checkUserOnMicModel,
     * checkOnSuperMic, checkUserOnMicList) and sends all seat and kick requests.
     */
    private val hallBaseViewModel = HallBaseViewModel.getHallBaseViewModel()
    /**
     * Role response for the shown user. It stays null until the first successful role request; the
     * menu builders and most click actions do nothing while it is null.
     */
    private var roleGetModel: RoleGetModel? = null

    /**
     * Koin view model scoped to this dialog. It is lazy so it is created on first use in initData
     * or initObserve.
     */
    private val hallViewModel: HallViewModel by lazy {
        getViewModel(HallViewModel::class)
    }

    /**
     * Koin view model shared with the host activity. It carries the follow, unfollow and relation
     * results that this dialog observes.
     */
    private val partyViewModel: PartyPersonalCardViewModel by sharedViewModel()

    /**
     * View binding for the layout returned by resourceId.
     */
    private val binding: DialogHallPersonalCardBinding by FragmentViewBinding(
        DialogHallPersonalCardBinding::class.java,
        this
    )

    //图标菜单适配器
    private var menuIconAdapter: HallCardMenuIconAdapter? = null

    //操作菜单适配器
    private var menuAdapter: HallCardMenuAdapter? = null
    /**
     * Receives the actions this dialog hands back to the host: complaint, appoint, appointment and
     * send gift.
     */
    var hallCardListener: HallPersonalCardListener? = null

    /**
     * Smart ID taken from the role response in fillUserInfo. While it or its id is null, the copy
     * actions copy userId instead.
     */
    private var smartd: SmartIdInfo? = null

    //被踢出房间之后的回调
    var kickOtherCallback: (() -> Unit)? = null

    //被禁麦房间之后的回调
    var muteOtherCallback: (() -> Unit)? = null

    //被锁麦房间之后的回调
    var lockOtherCallback: (() -> Unit)? = null

    //上麦操作回调
    var onMicClickCallback: ((userId: String) -> Unit)? = null

    //下麦回调
    var offMicCallback: ((userId: String) -> Unit)? = null

    //助理下麦用户回调
    var offMicOtherCallback: ((userId: String) -> Unit)? = null

    /**
     * Layout inflated by the base dialog.
     */
    override fun resourceId() = R.layout.dialog_hall_personal_card

    /**
     * Same as assigning hallCardListener directly. Call it before the user taps a menu, because
     * the listener is read at click time.
     */
    fun setChatRoomActionListener(hallPersonalCardListener: HallPersonalCardListener) {
        this.hallCardListener = hallPersonalCardListener
    }

    /**
     * Runs before data arrives: it sizes the avatar, adapts the view for the viewer's own card and
     * creates both adapters so later data can be poured into them.
     */
    override fun initView() {
        dialog?.setBottomStyle()
        dialog?.setCanceledOnTouchOutside(true)
        val layoutParams: ViewGroup.LayoutParams =
            binding.avatarImgLayout.layoutParams
        // The large avatar takes half the screen width, for example 540 px on a 1080 px wide
        // screen.
        layoutParams.width = ScreenUtils.getScreenWidth(context) / 2
        binding.avatarImgLayout.layoutParams = layoutParams
        // On the viewer's own card the complaint button is hidden and the noble entry is shown;
        // the entry gets its click behaviour only when mContext is a FragmentActivity.
        if (UserInfoManager.getInstance().isMySelf(userId)) {
            binding.complaintIv.visibility = View.GONE
            binding.nobleEntrySmallView.visibility = View.VISIBLE
            if (mContext is FragmentActivity) {
                binding.nobleEntrySmallView.buttonClick(
                    mContext as FragmentActivity
                , "用户卡片")
            }
        }

        initMenuIconAdapter()
        initMenuAdapter()
        // The complaint icon follows the viewer's own noble status, not the status of the user on
        // the card.
        val isNoble = UserInfoManager.getInstance().nobleInfo.isNoble()
        binding.complaintIv.setImageDrawable(
            getContext()?.compatDrawable(
                if (isNoble) NobleInfo.nobleQuickReportIconDrawable else R.drawable.icon_complaint_common
            )
        )
    }

    override fun initEvent() {
        // Copies the smart ID when one is known, otherwise the raw userId, then shows a snackbar
        // and records the same analytics event as the long press on the ID view.
        binding.headerCopy.clickWithTrigger {
            if (smartd == null || smartd!!.id == null) {
                ClipboardHelper.copyContent(userId ?: "")
            } else {
                ClipboardHelper.copyContent(smartd!!.id ?: "")
            }
            ToastUtil.showSnackLongMessage(
                view,
                ResourcesUtils.getString(R.string.copy_tips)
            )
            onEvent( "chatroom_card_IDcopy_click")
        }

        // The dialog is dismissed before the host is told to open the complaint flow.
        binding.complaintIv.clickWithTrigger {
            dismiss()
            hallCardListener?.menuOnComplaint(userId)
        }

        binding.userIcon.clickWithTrigger {
            dismiss()
            UserInfoNav.navToUserInfoPage(context, userId)
        }

        // Tapping the root area outside the card content closes the dialog.
        binding.rootView.clickWithTrigger {
            dismiss()
        }
    }

    /**
     * Starts the only network request the card needs up front. With no stored hall ID, nothing is
     * requested and the card keeps its empty layout.
     */
    override fun initData() {
        hallId = HallKeepManager.get().getHallId()
        if (hallId != null && userId != null) {
            hallViewModel.getUserRole(hallId!!, userId!!)
        }
    }

    /**
     * Current hall ID, set in initData. The fans tag handler also reads it and does nothing while
     * it is null.
     */
    private var hallId: String? = null

    /**
     * Fills the views from roleGetModel and does nothing while roleGetModel is null. It runs after
     * createMenuListData in the role observer.
     */
    private fun fillUserInfo() {
        roleGetModel?.let {
            smartd = it.user_info?.smart_id
            // Maps the role string to a number; an empty role is passed when none is given. Higher
            // levels win: for example, level 4 shows the hall master badge, 3 the super admin
            // badge, 2 the admin badge, and 1 or lower hides the badge.
            val levelInt = HallGlobalManager.instance.getRoleLevel(it.user_role ?: "")
            if (levelInt > 3) {
                binding.adminFlagLayout.visibility = View.VISIBLE
                binding.adminFlagLayout.setBackgroundResource(R.drawable.bg_role_owner)
                binding.adminFlagTv.text = ResourcesUtils.getStr(R.string.hall_role_hall_master)
            } else if (levelInt > 2) {
                binding.adminFlagLayout.visibility = View.VISIBLE
                binding.adminFlagLayout.setBackgroundResource(R.drawable.bg_role_super_admin)
                binding.adminFlagTv.text = ResourcesUtils.getStr(R.string.hall_role_super_admin)
            } else if (levelInt > 1) {
                binding.adminFlagLayout.visibility = View.VISIBLE
                binding.adminFlagLayout.setBackgroundResource(R.drawable.bg_role_admin)
                binding.adminFlagTv.text = ResourcesUtils.getStr(R.string.hall_role_admin)
            } else {
                binding.adminFlagLayout.visibility = View.GONE
            }
            // This return leaves fillUserInfo itself, because let is inline. Without user info the
            // role badge is still set, but no profile field is touched.
            val userInfo = it.user_info ?: return
            // The country flag is shown only when a country with a non-empty icon URL is present;
            // every other case hides it.
            if (userInfo.country != null) {
                if(!userInfo.country?.icon.isNullOrEmpty()){
                    binding.countryIcon.visibility=View.VISIBLE
                    GlideUtil.loadSmallImage(getContext(), userInfo.country?.icon, imageView = binding.countryIcon)
                }else{
                    binding.countryIcon.visibility=View.GONE
                }

            } else {
                binding.countryIcon.visibility = View.GONE
            }
            // The head image and frame are set only for a non-empty URL, so an empty URL leaves
            // the layout's default image in place.
            var head = userInfo.originalHeadUrl
            if (!TextUtils.isEmpty(head)) {
                binding.userIcon.setHeadImage(head, userInfo.isMan())
                binding.userIcon.setHeadFrame(userInfo.avatar_frame)
            }
            if (!TextUtils.isEmpty(userInfo.nickname)) {
                binding.headerNicknameTv.text = userInfo.nickname
            }
            UserViewHelper.setAgeGander(
                binding.headerItemGander, binding.headerUserGander, userInfo.isMan(),
                binding.headerUserAgeTv, userInfo.age
            )
            binding.headerUserId.setSmartID(userInfo.smart_id, userInfo.uid)
            // Same copy rule as the header copy button, bound here because the ID view is only
            // filled once user info is known. Returning true consumes the long press.
            binding.headerUserId.setOnLongClickListener {
                if (smartd == null || smartd!!.id == null) {
                    ClipboardHelper.copyContent(userId ?: "")
                } else {
                    ClipboardHelper.copyContent(smartd!!.id ?: "")
                }
                ToastUtil.showSnackLongMessage(
                    view,
                    ResourcesUtils.getString(R.string.copy_tips)
                )
                onEvent( "chatroom_card_IDcopy_click")
                true
            }
            userInfo.setNickNameColor(binding.headerNicknameTv)

            GlideUtil.loadMiddleImage(context, userInfo.avatar_url, imageView = binding.avatarImg)
            // 标签点击事件
            binding.userTagsVIew.bindTagsClickEvent(object :
                UserTagsVIew.TagsClickEvent() {

                // Noble tag clicks open the subscription flow only when the dialog was built with
                // a FragmentActivity context.
                override fun nobleClickEvent(context: Context, source: String) {
                    if (mContext is FragmentActivity) {
                        AppJumpHelper.subscribeNoble(mContext as FragmentActivity,source)
                    }
                }

                // Opens the hall fans dialog for the current hall. It needs a known hallId and a
                // FragmentActivity context; otherwise the tap does nothing.
                override fun fansTagEvent(context: Context, source: String) {
                    hallId?.let {
                        var fragment = HallFansDialogFragment(it)
                        if (context is FragmentActivity) {
                            fragment.show(context.supportFragmentManager, "fans_status")
                        }
                    } ?: return
                }

                override fun wealthClickEvent(context: Context, source: String) {
                    super.wealthClickEvent(context, source)
                }

                override fun activeClickEvent(context: Context, source: String) {
                    super.activeClickEvent(context, source)
                }

                override fun charmClickEvent(context: Context, source: String) {
                    super.charmClickEvent(context, source)
                }

                // After the default medal handling, the card closes so it does not stay over the
                // screen that handling may open.
                override fun medalClickEvent(context: Context, uid: String, source: String) {
                    super.medalClickEvent(context, uid, source)
                    dismiss()
                }
            })


            // The self flag is worked out from the card user's uid, so the tags view knows whether
            // it is showing the viewer's own tags.
            binding.userTagsVIew.bindDataToViewLength5(
                userInfo as BaseUserModel,
                userInfo.vip_info,
                UserInfoManager.getInstance().isMySelf(userInfo.uid),
                "用户卡片"
            )
        }
    }

    /**
     *初始化图标操作列表
     */
    private fun initMenuIconAdapter() {
        menuIconAdapter = HallCardMenuIconAdapter()

        // Dispatches icon menu taps by menuType string. CHAT, FOLLOW and UNFOLLOW keep the card
        // open behind a progress dialog until the matching observer answers. APPOINTED,
        // APPOINTMENT and GIFT hand the action to hallCardListener and close the card. Unknown
        // types are ignored.
        menuIconAdapter?.onClickListener = {
            when (it?.menuType) {
                "FOLLOW" -> {
                    ThinkDataManager.getInstance().onEvent(
                        "otherpage_follow_user_event",
                        mapOf(
                            "source" to "个人卡片"
                        )
                    )
                    openFollow()
                }
                "APPOINTED" -> {
                    hallCardListener?.menuOnAppointed(userId)
                    dismiss()
                }
                "APPOINTMENT" -> {
                    // The appointment action needs the full role model, so it is skipped before
                    // the role loads, but the card is dismissed either way.
                    roleGetModel?.apply {
                        hallCardListener?.menuOnAppointment(userId, this)
                    }
                    dismiss()
                }
                "GIFT" -> {
                    // Gift sending needs the loaded user info; without it the card just closes.
                    roleGetModel?.let {
                        it.user_info?.let { userInfo ->
                            hallCardListener?.menuOnSendGift(
                                userId,
                                userInfo
                            )
                        }
                    }
                    dismiss()
                }
                "CHAT" -> {
                    openChat()
                }
                "UNFOLLOW" -> {
                    openUnFollow()
                }
                else -> {
                }
            }
        }
        // The adapter is attached here, but a layout manager is only set once
        // updateTextMenuListData receives a non-empty list.
        binding.textMenuRecyclerview.adapter = menuIconAdapter
    }

    private fun openChat() {
        if (userId != null) {
            showProgressDialog()
            // The answer arrives in relationLiveData, whose observer hides the progress dialog,
            // opens chat or the profile, and dismisses the card.
            partyViewModel.getRelationShipByUid(userId!!)
        }
    }

    private fun openFollow() {
        if (userId != null) {
            showProgressDialog()
            // The result arrives in listModelFollowUser, which marks the user as followed and
            // rebuilds the menus.
            partyViewModel.follow(userId ?: "")
        }
    }

    private fun openUnFollow() {
        showProgressDialog()
        // The result arrives in listModelunFollowUser, which marks the user as a stranger and
        // rebuilds the menus.
        partyViewModel.unfollow(userId ?: "")
    }

    /**
     *初始化操作列表
     */
    private fun initMenuAdapter() {
        menuAdapter = HallCardMenuAdapter()
        // The card is dismissed before any action runs, so these handlers report back only through
        // toasts and the public callbacks. The seat actions first look up the user's seat and do
        // nothing if the user is not seated. A user on the superior mic is addressed as seat 1
        // with the flag true; anyone else by their seat number with the flag false.
        menuAdapter?.onClickListener = {
            dismiss()
            when (it?.menuType) {
                "UNMUTE" -> {
                    hallBaseViewModel.checkUserOnMicModel(userId)?.let { model ->
                        if (hallBaseViewModel.checkOnSuperMic(userId)) {
                            hallBaseViewModel.httpHallMicUnProhibit(1, true, micType)
                        } else {
                            hallBaseViewModel.httpHallMicUnProhibit(
                                model.number,
                                false,
                                micType
                            )
                        }
                    }
                }
                "UNLOCK" -> {
                    hallBaseViewModel.checkUserOnMicModel(userId)?.let { model ->
                        if (hallBaseViewModel.checkOnSuperMic(userId)) {
                            hallBaseViewModel.httpHallUnLockSeat(1, true, micType)
                        } else {
                            hallBaseViewModel.httpHallUnLockSeat(model.number, false, micType)
                        }
                    }
                }
                "MUTE" -> {
                    hallBaseViewModel.checkUserOnMicModel(userId)?.let { model ->
                        if (hallBaseViewModel.checkOnSuperMic(userId)) {
                            hallBaseViewModel.httpHallMicProhibit(1, true, micType)
                        } else {
                            hallBaseViewModel.httpHallMicProhibit(model.number, false, micType)
                        }
                    }
                    // The mute callback fires even when no seat was found and no request was sent.
                    muteOtherCallback?.invoke()
                }
                "LOCK" -> {
                    hallBaseViewModel.checkUserOnMicModel(userId)?.let { model ->
                        if (hallBaseViewModel.checkOnSuperMic(userId)) {
                            hallBaseViewModel.httpHallLockSeat(1, true, micType)
                        } else {
                            hallBaseViewModel.httpHallLockSeat(model.number, false, micType)
                        }
                    }
                    // As with mute, the lock callback fires whether or not a seat request was
                    // sent.
                    lockOtherCallback?.invoke()
                }
                "ONMIC" -> {
                    // For the viewer's own card, the viewer goes on mic directly. For another
                    // user, an invitation is sent instead. The callback fires in both cases.
                    if (hallBaseViewModel.isMySelf(userId)) {
                        hallBaseViewModel.httpHallSetOnMic(0, micType)
                    } else {
                        hallBaseViewModel.httpHallMicInviteUp(userId, 0, false, micType)
                    }
                    onMicClickCallback?.invoke(userId)
                }
                "OCCUPY" -> {
                    // Occupy sends a request only when the card belongs to someone else; the
                    // callback fires regardless.
                    if (!hallBaseViewModel.isMySelf(userId)) {
                        hallBaseViewModel.httpHallSetOnMic(1, micType)
                    }
                    onMicClickCallback?.invoke(userId)
                }
                "OFFMIC" -> {
                    // For the viewer's own card, leaving the mic is left entirely to
                    // offMicCallback; for another user, the callback fires and an admin mic-down
                    // request is also sent.
                    if (hallBaseViewModel.isMySelf(userId)) {
                        offMicCallback?.invoke(userId)
                    } else {
                        offMicOtherCallback?.invoke(userId)
                        hallBaseViewModel.httpHallSetMicDownByAdmin(userId, micType, null)
                    }
                }
                "EXIT" -> {
                    // The kick result comes back as a toast: the fixed success text, or the server
                    // message if one is given. kickOtherCallback fires right after the request is
                    // sent, without waiting for the result.
                    hallBaseViewModel.httpHallKick(userId) { success, msg ->
                        if (success) {
                            ToastUtil.showToast(ResourcesUtils.getString(R.string.chatroom_hall_kick_success))
                        } else {
                            msg?.let { ToastUtil.showToast(it) }
                        }
                    }
                    kickOtherCallback?.invoke()
                }
            }
        }
        binding.menuRecyclerview.adapter = menuAdapter

    }

    override fun initObserve() {
        super.initObserve()
        // Only a successful response with a body is used; a failure leaves the card without menus
        // or profile data. The hall name is written into the user's fansNameplate before storage,
        // so the tags view can show it.
        hallViewModel.hallCardUserInfoLiveData.observe(this) {
            if (it.isSuccess) {
                it.response?.let { model ->
                    model.user_info?.fansNameplate = HallKeepManager.get().getHallName()
                    roleGetModel = model
                    createMenuListData()
                    fillUserInfo()
                }
            }
        }

        // A friend relation, either BOTH_FRIEND or MY_FRIEND, opens the chat screen; any other
        // relation opens the profile screen. A failed request also opens chat. The card is
        // dismissed in every case.
        partyViewModel.relationLiveData.observe(this) {
            dismissProgressDialog()
            var nickName = roleGetModel?.user_info?.nickname ?: ""
            if (it.isSuccess) {
                if (it.response != null) {
                    var relation = it.response!!.relation

                    if (relation == "BOTH_FRIEND" || relation == "MY_FRIEND") {
                        ChatMainActivity.startChat(context, userId, nickName, false, "语聊房")
                    } else {
                        SBProfileUserActivity.start(context, userId, nickName, "List_item")
                    }
                }
            } else {
                ChatMainActivity.startChat(context, userId, nickName, false, "语聊房")
            }
            dismiss()
        }
        // A successful follow sets follow_status to FOLLOW locally and rebuilds the menus so the
        // icon menu reflects the change; a failure shows the server error in a snackbar.
        partyViewModel.listModelFollowUser.observe(this) {
            dismissProgressDialog()
            if (it != null) {
                if (it.isSuccess) {
                    if (it.response != null) {
                        if (roleGetModel != null) {
                            roleGetModel!!.user_info?.follow_status = "FOLLOW"

                            createMenuListData()
                        }
                    }
                } else {
                    it.showError?.let { msg -> ToastUtil.showSnackLongMessage(view, msg) }
                }
            }
        }
        // Mirrors the follow observer but sets follow_status to STRANGER.
        partyViewModel.listModelunFollowUser.observe(this) {
            dismissProgressDialog()
            if (it != null) {
                if (it.isSuccess) {
                    if (it.response != null) {
                        if (roleGetModel != null) {
                            roleGetModel!!.user_info?.follow_status = "STRANGER"
                            createMenuListData()
                        }

                    }
                } else {
                    it.showError?.let { msg -> ToastUtil.showSnackLongMessage(view, msg) }
                }
            }
        }
    }

    /**
     * 创建菜单列表
     */
    private fun createMenuListData() {
        // Builds both menus from the viewer's role, the target's role, the target's info, the
        // target's seat (null if not seated) and whether this card is for the boss mic. The two
        // lambdas receive the icon menu list and the text menu list.
        roleGetModel?.apply {
            val micRole = my_role ?: ""
            val userRole = user_role ?: ""
            val userOnMicModel = hallBaseViewModel.checkUserOnMicModel(userId)
            user_info?.let {
                HallPersonalCardMenuUtils.buildCardMenu(
                    micRole,
                    userRole,
                    it,
                    userOnMicModel,
                    micType == HallMicTypeEnum.MIC_BOSS,
                    { roleIconMenus ->
                        updateTextMenuListData(roleIconMenus)
                    },
                    { roleMenus ->
                        updateMenuListData(roleMenus)
                    }
                )
            }
        }
    }

    /**
     * 更新图标菜单
     */
    private fun updateTextMenuListData(cardIconMenus: ArrayList<CardIconMenu>) {
        // One grid column per item keeps all icons in a single row, for example 3 icons give 3
        // columns. An empty list hides the row.
        if (cardIconMenus.size > 0) {
            binding.textMenuRecyclerview.visibility = View.VISIBLE
            binding.textMenuRecyclerview.layoutManager =
                GridLayoutManager(context, cardIconMenus.size)
            menuIconAdapter?.setData(cardIconMenus)
        } else {
            binding.textMenuRecyclerview.visibility = View.GONE
        }
    }

    /**
     * 更新菜单
     */
    private fun updateMenuListData(cardMenus: ArrayList<CardMenu>) {

        var roleMenus: ArrayList<CardMenu> = cardMenus
        // The text menu is filled only after the RTM presence answer arrives, so it stays in its
        // previous state until then.
        this.findMemberInChannel { isInChannel ->
            if (!isInChannel && !hallBaseViewModel.checkUserOnMicList(userId)) {
                // A user who is neither in the RTM channel nor on any seat gets a single EXIT
                // entry, labelled with the block string, in place of the role-based menu.
                this.updateSpanCount(1)
                menuAdapter?.setData(arrayListOf(CardMenu("EXIT", ResourcesUtils.getStr(R.string.iconf_block))))
                binding.menuRecyclerview.visibility = View.VISIBLE
            } else {
                // As with the icon row, the grid gets one column per entry, for example 2 entries
                // give 2 columns, and an empty list hides the menu.
                if (roleMenus.size > 0) {
                    updateSpanCount(roleMenus.size)
                    binding.menuRecyclerview.visibility = View.VISIBLE
                    binding.menuRecyclerview.layoutManager =
                        GridLayoutManager(context, roleMenus.size)
                    menuAdapter?.setData(roleMenus)
                } else {
                    binding.menuRecyclerview.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Changes the column count only when the current layout manager is a GridLayoutManager;
     * otherwise the call has no effect.
     */
    private fun updateSpanCount(spanCount: Int) {
        (binding.menuRecyclerview.layoutManager as? GridLayoutManager)?.spanCount = spanCount
    }

    /**
     * 是否在房间内
     */
    fun findMemberInChannel(callback: ((Boolean) -> Unit)? = null) {
        // Asks Agora RTM whether userId is in the channel, then runs the callback in a new
        // coroutine on the main dispatcher, because the callback updates views. An exception
        // thrown in the callback is logged rather than passed on.
        AgoraRTMManager.getInstance().findMembersInChannel(userId) { isExist: Boolean ->
            CoroutineScope(Dispatchers.Main).launch(CoroutineExceptionHandler { _, throwable ->
                ("Request failure: $throwable").loge()
            }) {
                callback?.invoke(isExist)
            }
        }
    }

    /**
     * The base dialog gets no view model class from here; the view models above are obtained
     * through Koin instead.
     */
    override fun viewModelClass(): Nothing? = null

}
