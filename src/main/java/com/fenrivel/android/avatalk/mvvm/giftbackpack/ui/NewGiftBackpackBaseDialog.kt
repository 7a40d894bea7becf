/*
 * Shows a bottom-sheet gift picker whose pages sit in a ViewPager2 and sends the chosen gift
 * through the shared GiftViewModel. Every page reports selections through one listener, which
 * stores the gift and fills the bottom bar's quantity choices. The send button then checks lock
 * and VIP or noble status and passes the gift, receivers, tab and count to the view model. The tab
 * index is kept in step across currentTab, the bottom bar, the tab strip and
 * GiftViewSelectStatusManager. initEvent clamps the restored tab to the page list, which initView
 * may grow by one, and subclasses supply the receivers.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.avatalk.databinding.DialogNewGiftBagLayoutBinding
import com.fenrivel.android.avatalk.ext.setBottomStyle
import com.fenrivel.android.avatalk.listener.OnBlindGiftSendListener
import com.fenrivel.android.avatalk.manager.GiftViewSelectStatusManager
import com.fenrivel.android.avatalk.mvvm.banner.BannerViewModel
import com.fenrivel.android.avatalk.mvvm.giftbackpack.listener.IGiftModel
import com.fenrivel.android.avatalk.mvvm.giftbackpack.listener.ItemSelectListener
import com.fenrivel.android.avatalk.mvvm.giftbackpack.listener.SendGiftListener
import com.fenrivel.android.avatalk.mvvm.giftbackpack.viewmodel.GiftViewModel
import com.fenrivel.android.avatalk.ui.goldcoin.RechargeActivity
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.AppJumpHelper
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @description：礼物背包对话框
 */
open abstract class NewGiftBackpackBaseDialog(var fromScene:String="",var partyID: String?) :
    AvatalkBaseDialog<Nothing>() {

    val binding: DialogNewGiftBagLayoutBinding by FragmentViewBinding(DialogNewGiftBagLayoutBinding::class.java, this)

    private val mBannerViewModel: BannerViewModel by viewModel()

    /**
     * Koin's sharedViewModel scopes this to the host activity, so the pages and this dialog read
     * the same gift and send state.
     */
    val mViewModel: GiftViewModel by sharedViewModel()


    var mBlindGiftSendClickListener: OnBlindGiftSendListener? = null


    /**
     * Index of the visible page, 0 to 4; it picks the analytics type label and is passed to the
     * view model as currentGiftTabId.
     */
    var currentTab = 0

    /**
     * Building mFragments at construction forces these lazy pages at once; this works because the
     * mSelectListener delegate is declared above mFragments.
     */
    private val mGiftFragment: NewGiftFragment by lazy { NewGiftFragment(mSelectListener) }


    private val mPrivilegeGiftFragment: NewPrivilegeGiftFragment by lazy {
        NewPrivilegeGiftFragment(
            mSelectListener
        )
    }


    private val mBlindBoxFragment: NewBlindBoxFragment by lazy { NewBlindBoxFragment(mSelectListener) }


    private val mGiftBagPackFragment: GiftBagFragment by lazy { GiftBagFragment(mSelectListener) }

    /**
     * Only added to the pager when partyID is non-empty, so outside a room it is never shown.
     */
    private val mGiftMallFragment: GiftMallFragment by lazy { GiftMallFragment(mSelectListener) }



    var sendGiftListener: SendGiftListener? = null
    /**
     * Guards the motion transitions so repeated extend or fold calls do not replay the animation.
     */
    private var mIsExtend = false

    /**
     * The most recent selection from any page; sendGifts and the send analytics read it, and it
     * may be null.
     */
    private var mGiftModel: IGiftModel? = null

    var mGiftSendSourceEvent: String = ""


    private val mSelectListener: ItemSelectListener by lazy {
        object : ItemSelectListener {
            override fun onItemSelect(
                giftModel: IGiftModel?, sendLimit: List<String>, fragmentName: String
            ) {
                // The quantity list is replaced, not merged; the current quantity survives only if
                // the new list contains it. For example, with limits ["1","10","99"] and current
                // "5", the selection becomes "1". With an empty list the old value is left as it
                // is.
                mGiftModel = giftModel
                mSendGiftLimitData.clear()
                mSendGiftLimitData.addAll(sendLimit)
                binding.giftBottom.setItemTabData(mSendGiftLimitData)
                if (!mSendGiftLimitData.contains(binding.giftBottom.giftSelectNum) && mSendGiftLimitData.size > 0) {
                    binding.giftBottom.giftSelectNum = mSendGiftLimitData[0]
                }
                binding.giftBottom.mGiftModel = giftModel

                val type = when (currentTab) {
                    0 -> "普通礼物"
                    1 -> "特权礼物"
                    2 -> "盲盒礼物"
                    3 -> "礼物背包"
                    4 -> "道具"
                    else -> ""
                }

                ThinkDataManager.getInstance().onEvent(
                    "gift_windows_click_event", mapOf(
                        "source" to mGiftSendSourceEvent,
                        "type" to type,
                        "gift_id" to (giftModel?.getGiftID() ?: ""),
                        "chatroom_id" to (partyID ?: ""),
                    )
                )

            }
        }
    }

    /**
     * List position equals tab index: 0 to 3 are fixed and the mall page can only be appended as
     * 4.
     */
    private var mFragments: ArrayList<NewGiftBaseFragment> = arrayListOf(
        mGiftFragment, mPrivilegeGiftFragment, mBlindBoxFragment, mGiftBagPackFragment
    )

    override fun viewModelClass(): Nothing? = null

    override fun resourceId(): Int = R.layout.dialog_new_gift_bag_layout

    override fun initView() {
        dialog?.setBottomStyle()
        dialog?.setCanceledOnTouchOutside(true)
        binding.viewPager.apply {
            // A limit of 5 keeps all five possible pages alive, so switching tabs does not
            // recreate them.
            offscreenPageLimit = 5
            adapter = GiftBagDialogFragmentAdapter(this@NewGiftBackpackBaseDialog)
        }
        // Handles swipes, keeping the bottom bar, tab strip and remembered tab in line with the
        // pager.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentTab = position
                binding.giftBottom.mTabIndex = position
                binding.giftBagTab.setCurrentTab(position)
                GiftViewSelectStatusManager.INSTANCE.lastSelectedTab = position
            }
        })

        // The contains check prevents a second mall page if initView runs again on the same
        // instance.
        if (!partyID.isNullOrEmpty() && !mFragments.contains(mGiftMallFragment)) {
            mFragments.add(mGiftMallFragment)
            binding.giftBagTab.setTabVisible(4, true)
        }
        for (fragment in mFragments) {
            fragment.apply {
                expendListener = {
                    if (it) {
                        extendDialog()
                    } else {
                        foldDialog()
                    }
                }
                // Pages are matched by simple class name, so only the visible page's empty state
                // can switch the send button.
                isEmptyListener = { isEmpty, name ->
                    //当当前页面选中的tab是空时，不允许发送礼物
                    if (mFragments[this@NewGiftBackpackBaseDialog.binding.viewPager.currentItem].javaClass.simpleName == name) {
                        this@NewGiftBackpackBaseDialog.binding.giftBottom.sendEnable = !isEmpty
                    }
                }
            }
        }
    }

    override fun initEvent() {
        binding.giftBagTab.onTabClickListener = {
            if (currentTab != it) {
                onTabChange(it)
                onGiftTabClickEvent(it)
            }
        }
        // Clamping covers a tab remembered from a room dialog. For example, a remembered 4 with no
        // partyID gives a list size of 4, so the tab becomes 3.
        val lastTab = GiftViewSelectStatusManager.INSTANCE.lastSelectedTab.coerceIn(0, mFragments.size - 1)
        onTabChange(lastTab)
        binding.giftBagTab.setCurrentTab(lastTab)
        // A null gift shows a hint. A locked gift is sent only for VIP or noble users; anyone else
        // gets the subscribe prompt.
        binding.giftBottom.sendClickListener = {
            if (it != null) {
                if (it.getIsLock()) {
                    val isVip = UserInfoManager.getInstance().getUserInfo().vip_info?.isVip() ?: false
                    val isNoble =
                        UserInfoManager.getInstance().getUserInfo().noble_info?.isNoble() ?: false
                    if (!isVip && !isNoble) {
                        sendPrivilegeSubscribeDialog()
                    } else {
                        sendGifts(getGiftNum())
                    }
                } else {
                    sendGifts(getGiftNum())
                }

            } else {
                ToastUtil.showSnackLongMessage(view, ResourcesUtils.getStr(R.string.tips_select_gift))
            }
        }
        binding.outSideView.clickWithTrigger { dismiss() }

        binding.banner.onBannerItemClick = {
            AppJumpHelper.jumpAction(activity, it)
        }

    }

    private fun sendPrivilegeSubscribeDialog() {
        ThinkDataManager.getInstance().onEvent(
            "vip_gift_popup_event"
        )
        val title = ResourcesUtils.getStr(R.string.gift_send_privilege_subvip_tips)
        val cancel = ResourcesUtils.getStr(R.string.cancel)
        val confirm = ResourcesUtils.getStr(R.string.edit_avatar_subscribe_btn)
        // Cancel does nothing; confirm opens the noble subscription only when checkIsLogin passes.
        DialogUtil.showCommonDialog(context, title, cancel, confirm, { }, {
            if (UserInfoManager.getInstance().checkIsLogin(context)) {
                AppJumpHelper.subscribeNoble(activity, "送礼弹窗")
            }
        })

    }

    override fun initData() {
        mViewModel.getWeekStarRanking(false)
        mBannerViewModel.getBannerList("HALL_GIFT")
        mViewModel.getGiftBackPackListFromDialog()
    }

    /**
     * Used for tab clicks and the restored tab. It sets the same state as the page callback, so a
     * tab click updates it twice.
     */
    private fun onTabChange(position: Int) {
        currentTab = position
        binding.giftBottom.mTabIndex = position
        binding.viewPager.setCurrentItem(position, true)
        // Page 2 is the blind box page, which switches the header to single mode.
        binding.giftBagMultiHeader.singleMode = position == 2
        foldDialog()
        // Opening the backpack tab (3) clears its tip dot.
        if (position == 3) {
            binding.giftBagTab.setTabTipVisible(position, false)
        }
    }

    override fun initObserve() {
        super.initObserve()

        // Observed with an empty body, so send results are not handled here.
        mViewModel.observerSendGiftModel.observe(this) {
            //不处理
        }

        // Any emission from this check closes the dialog and opens the recharge page.
        mViewModel.observerGoldCoinCheck.observe(this) {
            dismiss()
            RechargeActivity.navToGoldRechargePage(activity, "送礼")
        }

        mViewModel.errorTip.observe(this) {
            ToastUtil.showSnackLongMessage(view, it)
        }

        mViewModel.giftNumCheck.observe(this) {
            if (!it) {
                ToastUtil.showSnackLongMessage(
                    view, ResourcesUtils.getStr(R.string.backpack_num_lack)
                )
            }
        }

        // On success the new gold balance updates the stored user info and the bottom bar before
        // the blind box listener runs. The listener receives only the first receiver. On failure
        // the dialog stays open, so the user can retry.
        mViewModel.sendBlindGiftLivedata.observe(this) {
            if (it != null && it.isSuccess) {
                val response = it.response
                if (response != null) {
                    val goldCoinAmount = response.gold_coin
                    UserInfoManager.getInstance().updateUserInfoGold(goldCoinAmount)
                    binding.giftBottom.mGoldNum = goldCoinAmount
                }

                response?.let { mBlindGiftSendClickListener?.onBlindGiftSend(it, getReceiverUid()[0]) }
                dismiss()
                onSendGiftSuccessEvent(true, null)
            } else {
                ToastUtil.showSnackShortMessage(view, it?.showError ?: "")
                onSendGiftSuccessEvent(false, it?.showError)
            }
        }

        // INVISIBLE keeps the banner's space, so the layout does not shift when loading fails.
        mBannerViewModel.bannerListLiveData.observe(this) {
            if (it.isSuccess) {
                binding.banner.visibility = View.VISIBLE
                binding.banner.setBannerList(it.response?.banners)
            } else {
                binding.banner.visibility = View.INVISIBLE
            }
        }

        mViewModel.getGiftBackPackLiveDataFromDialog.observe(this) {
            if (it.isSuccess) {
                // The stored time defaults to 0, so any positive last_bag_gift_time shows the dot
                // when nothing is stored.
                val preClickTime = SPUtils.getInstance().getLong("KEY_GIFT_BAG_TIP_TIME", 0L)
                val lastBagTime = it.response?.last_bag_gift_time ?: 0L
                if (lastBagTime > preClickTime) {
                    binding.giftBagTab.setTabTipVisible(3, true)
                }
            }
        }

    }


    /**
     * Runs the motion layout to its end state, which is the expanded layout; pages trigger it
     * through expendListener.
     */
    fun extendDialog() {
        if (!mIsExtend) {
            mIsExtend = true
            binding.viewPagerMotionLayout.transitionToEnd()
        }
    }

    fun foldDialog() {
        if (mIsExtend) {
            mIsExtend = false
            binding.viewPagerMotionLayout.transitionToStart()
        }
    }

    /**
     * The view model reads these fields inside sendGifts, so they must be set before the call.
     */
    private fun sendGifts(giftNum: Int) {
        mViewModel.checkGiftModel = mGiftModel
        mViewModel.receiverUid = getReceiverUid()
        mViewModel.currentGiftTabId = currentTab
        mViewModel.sendGifts(partyID, giftNum)
    }

    /**
     * The bottom bar holds the count as a string; a value that will not parse, such as "abc",
     * falls back to 1.
     */
    private fun getGiftNum(): Int {
        return try {
            return binding.giftBottom.giftSelectNum.toInt()
        } catch (e: Throwable) {
            1
        }
    }

    /**
     * 数据上报
     */
    private fun onSendGiftSuccessEvent(isSuccess: Boolean, error: String?) {
        // Same tab labels as the selection event, keyed on the current tab at the time the result
        // arrives.
        val type = when (currentTab) {
            0 -> "普通礼物"
            1 -> "特权礼物"
            2 -> "盲盒礼物"
            3 -> "礼物背包"
            4 -> "道具"
            else -> ""
        }
        val amount = getGiftNum()

        // Sends one event per receiver and none if no gift was selected. Three receivers give
        // three gift_send_event entries with the same amount.
        mGiftModel?.let { model ->
            getReceiverUid().forEach {
                ThinkDataManager.getInstance().onEvent(
                    "gift_send_event", mapOf(
                        "source" to mGiftSendSourceEvent,
                        "type" to type,
                        "gift_id" to model.getGiftID(),
                        "gold_coin" to model.getGiftPrice(),
                        "amount" to amount,
                        "is_success" to isSuccess,
                        "error" to error,
                        "receive_id" to it,
                        "chatroom_id" to partyID,
                    )
                )
            }
        }

    }

    /**
     * Only tab clicks reach this, and only when the tab changes, so swipes and the restored tab
     * send no switch event.
     */
    private fun onGiftTabClickEvent(tabId: Int) {
        val type = when (tabId) {
            0 -> "普通礼物"
            1 -> "特权礼物"
            2 -> "盲盒礼物"
            3 -> "礼物背包"
            4 -> "道具"
            else -> ""
        }

        ThinkDataManager.getInstance().onEvent(
            "otherpage_switch_sendgift", mapOf("type" to type)
        )

    }

    /**
     * 返回收礼人uid列表
     */
    abstract fun getReceiverUid(): List<String>

    /**
     * Declared last but set at construction, before any selection callback can use it.
     */
    private var mSendGiftLimitData: ArrayList<String> = ArrayList()

    inner class GiftBagDialogFragmentAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment) {
        // The count follows mFragments, so a mall page appended in initView becomes a fifth page.
        override fun getItemCount(): Int = mFragments.size

        // Returns the prebuilt instances rather than new ones, so the listeners set in initView
        // stay attached.
        override fun createFragment(position: Int): Fragment = mFragments[position]

    }
}
