/*
 * A bottom popup for setting up and sending a lucky box in a hall. The user picks a hall or world
 * scope, a total amount of gold, a quantity, a claim condition and a send timing. onCreate wires
 * the listeners and selects the hall tab, which loads redBoxConf.hall into the three option lists;
 * switching tabs swaps currentConf between hall and world and rebuilds the lists. Send checks the
 * hall id, the scope and the balance, then fills the shared createBoxParamModel from the checked
 * items and calls the view model. The result LiveData then closes the popup or shows the error.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.redbox

import android.graphics.Typeface
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.viewmodel.EventViewModel
import com.fenrivel.android.avatalk.base.widget.dialog.ProgressDialogManager
import com.fenrivel.android.avatalk.base.widget.redbox.model.RedBoxConfModel
import com.fenrivel.android.avatalk.databinding.PopviewHallRedBoxLayoutBinding
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.RedBoxConf
import com.fenrivel.android.avatalk.mvvm.hall.ui.redbox.model.RedBoxCreateModel
import com.fenrivel.android.avatalk.mvvm.hall.ui.redbox.vm.RedBoxViewModel
import com.fenrivel.android.avatalk.ui.goldcoin.RechargeActivity
import com.fenrivel.android.avatalk.ui.webview.WebViewDialogActivity
import com.fenrivel.android.game_common.manager.UserInfoManager
import com.fenrivel.android.im.uikit.util.ScreenUtil
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * A null or empty hallId makes the send button do nothing, isPrivateHall blocks world-scope boxes,
 * and a null redBoxConf leaves every option list unbound.
 */
class CreateRedBoxPop(
    val activity: FragmentActivity,
    val hallId: String?,
    val isPrivateHall: Boolean,
    val redBoxConf: RedBoxConf?
) :
    BottomPopupView(activity) {

    private lateinit var binding: PopviewHallRedBoxLayoutBinding
    /**
     * Obtained lazily through Koin from the host activity, so the first use in initListener fixes
     * which ViewModel instance the create request and its result LiveData come from.
     */
    private val viewModel: RedBoxViewModel by lazy {
        activity.getViewModel()
    }
    /**
     * Null until checkTabHallIn or checkWorld assigns the hall or world conf; updateConfList reads
     * it, so lists built before then are bound with null data.
     */
    private var currentConf: RedBoxConf.Conf? = null
    /**
     * One model is reused for every send from this popup; time_value is written by the radio group
     * listener, not at send time, so it keeps its last computed value.
     */
    private val createBoxParamModel = RedBoxCreateModel()

    override fun addInnerContent() {
        // Inflated without attaching, then added by hand to the popup's bottom container.
        binding =
            PopviewHallRedBoxLayoutBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
        bottomPopupContainer.addView(binding.root)
    }

    override fun onCreate() {
        // Listeners are registered before the tab and timing are selected, so checkImmediatelyBtn
        // fires the radio listener and sets time_value for the hall tab.
        disableEdit()
        updateGoldCoin()
        initListener()
        checkTabHallIn()
        checkImmediatelyBtn()
        // The configured tip replaces the layout's text only when it is non-empty.
        redBoxConf?.tip?.let {
            if (it.isNotEmpty()) {
                binding.redBoxTip.text = it;
            }
        }
        updateConfList()
    }

    private fun disableEdit() {
        // The message field cannot be typed into directly; taps are forwarded to goEdit, which
        // opens the input dialog.
        binding.redBoxMessage.isFocusable = false
        binding.redBoxMessage.isFocusableInTouchMode = false
    }

    private fun updateConfList() {
        binding.totalList.setTitle(context.getString(R.string.total_str))
        // Each gold option becomes an item whose label is its number as text; send later parses
        // this label with toLong and toInt, so it must stay numeric.
        val itemDataList = currentConf?.gold_coin_config_list?.map {
            RedBoxConfModel(
                image = it?.image,
                label = it?.num.toString()
            )
        }
        binding.totalList.setBindData(itemDataList)
        binding.quantityList.setTitle(context.getString(R.string.quantity))
        val itemDataList2 = currentConf?.quantity_list?.map {
            RedBoxConfModel(
                label = it.toString()
            )
        }
        binding.quantityList.setBindData(itemDataList2)
        // Choosing a quantity refreshes the lucky box preview with the chosen label.
        binding.quantityList.setOnItemClickCallback { data ->
            updateLuckyBoxSlogan(data.label)
        }
        binding.conditionList.setTitle(context.getString(R.string.condition))
        // A "Message" condition shows the message group and disables send until the input dialog
        // returns non-empty text; any other condition clears the message and re-enables send.
        binding.conditionList.setOnItemClickCallback {

            val isMessage = it.conditionType == "Message"
            binding.group.visibility = if (isMessage) View.VISIBLE else View.GONE
            if (!isMessage) {
                resetSendBtn()
                return@setOnItemClickCallback
            }
            binding.sendBtn.apply {
                alpha = 0.5f
                isEnabled = false
            }
            showInputMessageDialog(null)
        }
        // Each restrict id keeps its raw value as the item id sent in restrict_ids, and takes its
        // display name from restirct_list. For example, an id "Message" with no matching entry is
        // labelled "Message" and gets conditionType "Message".
        val itemDataList3 = currentConf?.restrict_ids?.map {
            val conditionType = if (it == "Message") "Message" else "NONE"
            val name = redBoxConf?.restirct_list?.takeIf { list ->
                list.isNotEmpty()
            }?.find { conf ->
                conf?.restrict_id == it
            }?.name

            RedBoxConfModel(
                it.toString(),
                label = if (name.isNullOrEmpty()) it.toString() else name,
                conditionType = conditionType
            )
        }
        binding.conditionList.setBindData(itemDataList3)
    }

    private fun updateGoldCoin() {
        val userInfo = UserInfoManager.instant.getUserInfo()
        // Shows the cached user info balance; goldCoinLiveData calls this again when the balance
        // changes.
        binding.userBalance.textValue = userInfo?.gold_coin
    }

    private fun showInputMessageDialog(content: String?) {
        // The content argument pre-fills the dialog. Non-empty text is copied in, the cursor is
        // moved to the end, and send is enabled. Empty text only hides the group, so send stays
        // disabled if the Message condition disabled it.
        XPopup.Builder(activity).autoOpenSoftInput(true).asCustom(InputBottomDialog(activity, content) {
            binding.group.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            if (it.isNotEmpty()) {
                binding.redBoxMessage.setText(it)
                binding.redBoxMessage.setSelection(it.length)
                binding.sendBtn.apply {
                    alpha = 1.0f
                    isEnabled = true
                }
            }
        }).show()
    }

    private fun showRecordDialog() {
        XPopup.Builder(context)
            .isCenterHorizontal(true)
            .maxHeight((450f * BaseApp.context.resources.displayMetrics.density + 0.5f).toInt())
            .popupHeight((450f * BaseApp.context.resources.displayMetrics.density + 0.5f).toInt())
            .enableDrag(false)
            .asCustom(RedBoxRecordPop(activity))
            .show()
    }

    private fun showRedboxRulesDialog() {
        XPopup.Builder(context)
            .maxHeight((500f * BaseApp.context.resources.displayMetrics.density + 0.5f).toInt())
            .popupHeight((500f * BaseApp.context.resources.displayMetrics.density + 0.5f).toInt())
            .isCenterHorizontal(true)
            .isViewMode(true)
            .asCustom(RedBoxRulesDialog(activity))
            .show()
    }

    private fun initListener() {

        binding.sendBtn.clickWithTrigger {
            // Checks run in this order: hall id, then world scope in a private hall, then balance.
            // Each failure returns before the progress dialog opens.
            if (hallId.isNullOrEmpty()) {
                return@clickWithTrigger
            }
            if (binding.worldRedBox.isChecked
                && isPrivateHall
            ) {
                ToastUtil.showSnackShortMessage(
                    binding.root,
                    ResourcesUtils.getString(R.string.failed_cannot_send_world_lucky_box_in_private_room)
                )
                return@clickWithTrigger
            }
            val checkItemData = binding.totalList.checkItemData
            // Null when no total is checked, which isLackGold treats as zero.
            val amount = checkItemData?.label?.toLong()
            if (isLackGold(amount)) {
                goRecharge()
                // The toast is posted 800 ms after the recharge page is opened, so it appears over
                // that page.
                binding.root.postDelayed({
                    ToastUtil.showToast(
                        ResourcesUtils.getStr(R.string.you_don_t_have_enough_gold)
                    )
                }, 800)
                return@clickWithTrigger
            }

            // Opened before the request and dismissed by the luckyboxCreateLiveData observer on
            // both success and failure.
            ProgressDialogManager.instance.showProgressDialog(
                null,
                activity.supportFragmentManager
            )
            createBoxParamModel.hid = hallId
            // Always a one-element list, whose element is null if no condition is checked.
            createBoxParamModel.restrict_ids = listOf(binding.conditionList.checkItemData?.id)
            val text = binding.redBoxMessage.text
            // Blank text clears restrict_text on this model.
            if (text.isNullOrBlank().not()) {
                createBoxParamModel.restrict_text = text?.toString()
            } else {
                createBoxParamModel.restrict_text = null
            }
            createBoxParamModel.reward_num = binding.totalList.checkItemData?.label?.toInt()
            createBoxParamModel.reward_quantity =
                binding.quantityList.checkItemData?.label?.toInt()
            // The scope comes from the hall tab's checked state, so anything other than hall is
            // sent as "world".
            createBoxParamModel.type = if (binding.hallRedBox.isChecked) "hall" else "world"
            viewModel.luckyboxCreate(createBoxParamModel)
            // The analytics event is logged after the request is issued, whatever its outcome.
            ThinkDataManager.instance.onEvent(
                "chatroom_luckybox_click_event", mapOf(
                    "gold_coin" to createBoxParamModel.reward_num
                )
            )
        }
        binding.userBalance.clickWithTrigger {
            goRecharge()
        }
        binding.redBoxRecordBtn.clickWithTrigger {
            showRecordDialog()
        }
        binding.redBoxTip.clickWithTrigger {
            // Tapping the tip behaves as a tap on the help button.
            binding.help.performClick()
        }
        // 规则
        binding.help.clickWithTrigger {
            WebViewDialogActivity.startUrlNoTitle(
                context, redBoxConf?.h5?.link ?: return@clickWithTrigger, "redbox"
            )
        }
        binding.redBoxMessage.clickWithTrigger {
            binding.goEdit.performClick()
        }
        binding.goEdit.clickWithTrigger {
            showInputMessageDialog(binding.redBoxMessage.text.toString())
        }

        binding.hallRedBox.clickWithTrigger {
            checkTabHallIn()
        }
        binding.worldRedBox.clickWithTrigger {
            checkWorld()
        }
        // time_value is 0 for immediate in the hall, 1 for the world tab's first option (labelled
        // as a one-minute delay in checkWorld), and 3 for delay in either tab.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.immediatelyBtn -> {
                    if (binding.hallRedBox.isChecked) {
                        createBoxParamModel.time_value = 0
                    } else {
                        createBoxParamModel.time_value = 1
                    }
                }

                R.id.delayBtn -> {
                    createBoxParamModel.time_value = 3
                }
            }
        }
        // Observed with the popup as lifecycle owner, so updates stop with the popup's lifecycle.
        EventViewModel.getInstance().goldCoinLiveData.observe(this@CreateRedBoxPop) {
            updateGoldCoin()
        }

        viewModel.luckyboxCreateLiveData.observe(this) {
            ProgressDialogManager.instance.dismissProgressDialog()
            // Success closes the popup; failure shows the error message, or an empty snackbar if
            // none is given.
            if (it.isSuccess) {
                smartDismiss()
            } else {
                ToastUtil.showSnackShortMessage(binding.root, it.showError ?: "")
            }
        }
    }

    private fun checkImmediatelyBtn() {
        binding.radioGroup.check(R.id.immediatelyBtn)
    }

    private fun checkDelayBtn() {
        binding.radioGroup.check(R.id.delayBtn)
    }

    private fun checkTabHallIn() {
        // The checkbox states and typefaces act as a two-tab selector; the indicator is moved
        // under the hall tab by re-anchoring its start and end constraints.
        binding.hallRedBox.isChecked = true
        binding.hallRedBox.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        binding.worldRedBox.isChecked = false
        binding.worldRedBox.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        val set = ConstraintSet()
        set.clone(binding.constraintLayoutRoot);
        set.connect(binding.indication.id, ConstraintSet.START, binding.hallRedBox.id, ConstraintSet.START)
        set.connect(binding.indication.id, ConstraintSet.END, binding.hallRedBox.id, ConstraintSet.END)
        set.applyTo(binding.constraintLayoutRoot)
        resetSendBtn()
        binding.group2.visibility = View.GONE
        binding.group.visibility = View.GONE
        // Switching tabs clears the message and hides both groups before the hall conf is loaded.
        currentConf = redBoxConf?.hall

        binding.immediatelyBtn.text = ResourcesUtils.getStr(R.string.immediately)
        binding.delayBtn.text = ResourcesUtils.getStr(R.string.delay_n_minutes, 3)

        // check() on an already-checked radio button does not fire the listener, so toggling to
        // delay and back forces time_value to be recomputed for the new tab.
        if (binding.immediatelyBtn.isChecked) {
            checkDelayBtn()
            checkImmediatelyBtn()
        }
        updateConfList()
    }

    private fun checkWorld() {
        // Mirrors checkTabHallIn for the world scope, but also shows group2 and labels the first
        // timing option as a one-minute delay.
        binding.hallRedBox.isChecked = false
        binding.hallRedBox.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        binding.worldRedBox.isChecked = true
        binding.worldRedBox.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        val set = ConstraintSet()
        set.clone(binding.constraintLayoutRoot);
        set.connect(binding.indication.id, ConstraintSet.START, binding.worldRedBox.id, ConstraintSet.START)
        set.connect(binding.indication.id, ConstraintSet.END, binding.worldRedBox.id, ConstraintSet.END)
        set.applyTo(binding.constraintLayoutRoot)
        resetSendBtn()
        binding.group2.visibility = View.VISIBLE
        currentConf = redBoxConf?.world
        binding.group.visibility = View.GONE
        binding.immediatelyBtn.text = ResourcesUtils.getStr(R.string.delay_n_minutes, 1)
        binding.delayBtn.text = ResourcesUtils.getStr(R.string.delay_n_minutes, 3)

        if (binding.immediatelyBtn.isChecked) {
            checkDelayBtn()
            checkImmediatelyBtn()
        }


        // The preview uses the quantity item checked before updateConfList rebinds the lists, or
        // an empty value if none is checked.
        binding.quantityList.checkItemData.apply {
            updateLuckyBoxSlogan(this?.label)
        }
        updateConfList()
    }

    private fun resetSendBtn() {
        // Clearing the text and re-enabling send undoes the disabled state set by the Message
        // condition.
        binding.redBoxMessage.setText("")
        binding.sendBtn.apply {
            alpha = 1.0f
            isEnabled = true
        }
    }

    private fun updateLuckyBoxSlogan(
        value: String?
    ) {
        val userInfo = UserInfoManager.instant.getUserInfo()
        // Missing avatar, nickname or value fall back to empty strings, so the preview is always
        // redrawn.
        binding.viewLuckyBox.setLuckyBoxTitle(
            userInfo?.originalHeadUrl ?: "",
            userInfo?.nickname ?: "",
            value ?: "",
        )
    }

    private fun goRecharge() {
        RechargeActivity.navToGoldRechargePage(activity, "lucky box")
    }


    private fun isLackGold(pay: Long?): Boolean {
        val userInfo = UserInfoManager.instant.getUserInfo()
        val haveGold = userInfo?.gold_coin ?: 0
        val needGold = pay ?: 0
        // The check fails if the balance is zero or below, even when nothing is required. For
        // example, a balance of 100 with pay 200 returns true, and a balance of 0 with pay null
        // also returns true.
        return (haveGold < needGold || haveGold <= 0)
    }

    private fun bindTipImageGetter(): Html.ImageGetter {
        return Html.ImageGetter { source ->
            val id = resources.getIdentifier(source, "drawable", context.packageName)
            ContextCompat.getDrawable(context, id)?.apply {
                setBounds(0, 0, ScreenUtil.dip2px(16f), ScreenUtil.dip2px(16f))
                setTint(ResourcesUtils.getColor(R.color.color_9fa3ad))
            }
        }
    }

    private fun bindTip(tipText: String, icon: String) {
        val htmlStr = "$tipText<img src=\"$icon\" style=\"vertical-align: middle;\"/>"
        val spanned =
            Html.fromHtml(htmlStr, bindTipImageGetter(), null)
        binding.redBoxTip.text = spanned
    }

}
