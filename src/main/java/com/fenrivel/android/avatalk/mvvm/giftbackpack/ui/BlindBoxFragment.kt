/*
 * Shows a blind-box gift panel, sends the chosen blind gift to one user or to the checked chat
 * room members, and reports the result to the host. initData asks GiftViewModel for the list, and
 * the getGiftLivedata observer either fills in send limits and the coin balance or shows the empty
 * view. A send click checks the gift and the host's header callbacks, then calls sendBlindGift
 * with the target uids. On a successful send the new balance goes into the activity-scoped
 * GiftSharedViewModel, whose observer refreshes the coin display, and then the host listener and
 * callbacks run and the panel is dismissed.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.ui

import android.view.View
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.model.GiftModel
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.databinding.FragmentBlindBoxBinding
import com.fenrivel.android.avatalk.listener.OnBlindGiftSendListener
import com.fenrivel.android.avatalk.model.SendGiftModel
import com.fenrivel.android.avatalk.model.party.ChatRoomMember
import com.fenrivel.android.avatalk.mvvm.giftbackpack.viewmodel.GiftSharedViewModel
import com.fenrivel.android.avatalk.mvvm.giftbackpack.viewmodel.GiftViewModel
import com.fenrivel.android.avatalk.ui.goldcoin.RechargeActivity
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.view.giftView.OnGiftSendClickListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * uid is the single-chat target; a non-empty chatRoomMembers list switches sending to group mode
 * and uid is then not used as a target.
 */
class BlindBoxFragment(
    var uid: String? = "",
    var fromScene: String? = "",
    var partyId: String? = "",
    var chatRoomMembers: List<ChatRoomMember>? = null
) : AvatalkBaseFragment() {

    /**
     * Read only in initView, so it must be set before the view is initialised to take effect.
     */
    var lastSelectPosition = 0
    private val binding by FragmentViewBinding(FragmentBlindBoxBinding::class.java, this)
    private val mViewModel by viewModel<GiftViewModel>()
    var onGiftSendSuccessCallback: ((SendGiftModel?, GiftModel?, Int) -> Unit)? = null
    var onGiftSendFailedCallback:
            ((SendGiftModel?, GiftModel?, Int, String?) -> Unit)? = null
    /**
     * When set and it returns false, sending is blocked with the select-member tip.
     */
    var onHeaderSelectCallback: (() -> Boolean)? = null
    /**
     * When set and it returns true, sending is blocked with the same tip.
     */
    var onSingleModelHeaderSelectCallback: (() -> Boolean)? = null
    var onDismissCallListener: (() -> Unit)? = null
    /**
     * Koin's sharedViewModel is scoped to the host activity, so updateGoldCoin is shared with
     * other fragments of that activity.
     */
    private val mSharedViewModel by sharedViewModel<GiftSharedViewModel>()
    var mOnGiftSendClickListener: OnBlindGiftSendListener? = null

    override fun setStateViewModel(): GiftViewModel {
        return mViewModel
    }

    override fun resourceId(): Int {
        return R.layout.fragment_blind_box
    }

    override fun initView() {
        binding.giftView.setDefaultSelectPosition(lastSelectPosition)
    }

    override fun initEvent() {
        // The coin bar opens the recharge page and then asks the host to dismiss the panel.
        binding.giftView.setGiftCoinBarOnclickListener {
            RechargeActivity.navToGoldRechargePage(context, "送礼")
            onDismissCallListener?.invoke()
        }
        binding.giftView.setSendClickListener(object : OnGiftSendClickListener {

            override fun onSendClick(giftModel: GiftModel?, count: Int) {
                // 当前没有礼物直接退出
                if (giftModel == null) {
                    return
                }

                // 礼物头部集成下
                if (onHeaderSelectCallback != null && !onHeaderSelectCallback!!.invoke()) {
                    ToastUtil.showSnackLongMessage(
                        this@BlindBoxFragment.view,
                        ResourcesUtils.getStr(R.string.tips_select_member)
                    )
                    return
                }
                //  集成礼物有可能多／单个人
                if (onSingleModelHeaderSelectCallback != null && onSingleModelHeaderSelectCallback!!.invoke()) {
                    ToastUtil.showSnackLongMessage(
                        this@BlindBoxFragment.view,
                        ResourcesUtils.getStr(R.string.tips_select_member)
                    )
                    return
                }

                // 如果是群聊
                if (chatRoomMembers != null && chatRoomMembers?.isNotEmpty() == true) {
                    val selectMember = chatRoomMembers?.filter { member -> member.isCheck }
                        ?.map { member -> member.uid }
                    if (selectMember != null) {
                        mViewModel.sendBlindGift(
                            partyId ?: "",
                            giftModel.giftId ?: "",
                            selectMember,
                            null,
                            0,
                            true,
                            fromScene ?: "",
                            giftModel.price
                        )
                    }
                    // Returning here keeps the single-chat request below from also being sent.
                    return
                }

                //单人聊天
                mViewModel.sendBlindGift(
                    partyId ?: "",
                    giftModel.giftId ?: "",
                    arrayListOf(uid ?: ""),
                    null,
                    0,
                    true,
                    fromScene ?: "",
                    giftModel.price
                )
            }
        })
    }

    override fun initData() {
        mViewModel.getBlindGiftList(false)
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.getGiftLivedata.observe(this) {
            if (it != null && it.isSuccess) {
                binding.loadingProgress.visibility = View.GONE
                it.response?.let { response ->
                    binding.giftView.setGiftSendLimitData(response.send_limit_nums)
                }
                // The balance shown after loading comes from cached user info; later changes
                // arrive through updateGoldCoin.
                UserInfoManager.getInstance().userInfo?.let { userData ->
                    binding.giftView.setGoldCoin("${userData.gold_coin}")
                }
            } else {
                // A null result or a failed one shows its error text in the empty view and in a
                // snackbar, with an empty string when there is none.
                binding.emptyView.setEmptyText(it?.showError ?: "")
                binding.emptyView.visibility = View.VISIBLE
                binding.loadingProgress.visibility = View.GONE
                ToastUtil.showSnackShortMessage(this.view, it?.showError ?: "")
            }
        }

        mViewModel.sendBlindGiftLivedata.observe(this) {
            if (it != null && it.isSuccess) {
                val GiftResponse = it.response
                // Setting this LiveData triggers the updateGoldCoin observer below, which redraws
                // the balance.
                mSharedViewModel.updateGoldCoin.value = GiftResponse?.gold_coin
                GiftResponse?.let { mOnGiftSendClickListener?.onBlindGiftSend(it, uid ?: "") }
                // The label is set before the success callback runs, so that callback receives the
                // tagged blindbox_info.
                GiftResponse?.blindbox_info?.giftType = "盲盒礼物"
                // The SendGiftModel is always null and the count is always 1 for blind gifts.
                onGiftSendSuccessCallback?.invoke(null, GiftResponse?.blindbox_info, 1)
                onDismissCallListener?.invoke()
            } else {
                onGiftSendFailedCallback?.invoke(
                    null,
                    it?.response?.blindbox_info,
                    1,
                    it.showError
                )
                ToastUtil.showSnackShortMessage(this.view, it?.showError ?: "")
            }
        }

        // When the check emits true, the panel is dismissed first and then the recharge page
        // opens.
        mViewModel.observerGoldCoinCheck.observe(this) {
            if (it) {
                onDismissCallListener?.invoke()
                RechargeActivity.navToGoldRechargePage(activity, "送礼")
            }
        }

        //订阅金币数量变化
        mSharedViewModel.updateGoldCoin.observe(this) {
            it?.let { goldCoin ->
                updateGoldCoinNum(goldCoin)
            }
        }
    }

    /**
     * Negative values are ignored, so -1 leaves the shown balance unchanged.
     */
    private fun updateGoldCoinNum(goldCoinNum: Long) {
        if (goldCoinNum >= 0) {
            binding.giftView.setGoldCoin(goldCoinNum.toString())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only these two references are cleared here; the other callbacks stay set.
        this.mOnGiftSendClickListener = null
        onDismissCallListener = null
    }

    override fun lazyLoadData() {

    }
}
