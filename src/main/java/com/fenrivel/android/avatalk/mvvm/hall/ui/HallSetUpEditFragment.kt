/*
 * Lets the user edit either the hall's welcome text or its notice, chosen by the HALL_EDIT_TYPE
 * argument (1 is welcome, 2 is notice). initData reads the current text from the shared hall
 * model, cuts it to MAX_LENGTH and fills the editor. A text watcher then keeps the character
 * counter, its colours and the save button in step with the input. Saving trims the text, shows a
 * progress dialog and calls the setting view model. Its observers dismiss the dialog, push the
 * result into the shared hall view model and navigate up, or toast the error.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui

import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.avatalk.databinding.FragmentHallSetupEditBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallSettingViewModel
import com.fenrivel.android.avatalk.base.utils.DeviceUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @desc 编辑大厅信息内容配置Fragment
 */
class HallSetUpEditFragment : AvatalkBaseFragment() {
	/**
	 * Shared view model from a static accessor: it supplies the hall model read in initData and
	 * receives the edited values after a successful save.
	 */
	private val hallBaseViewModel = HallBaseViewModel.getHallBaseViewModel()

	private val settingViewModel: HallSettingViewModel by viewModel()
	private val binding: FragmentHallSetupEditBinding by FragmentViewBinding(FragmentHallSetupEditBinding::class.java, this)

	override fun resourceId(): Int {
		return R.layout.fragment_hall_setup_edit
	}

	/**
	 * Stays 0 until read from arguments; submit and the save event treat any value other than 1 as
	 * a notice edit.
	 */
	private var editType: Int = 0
	/**
	 * Baseline for the unsaved-change check on back, then replaced by the trimmed input in submit
	 * so the welcome observer can reuse it.
	 */
	private var modifyStr: String? = null
	private var hallId: String? = null

	override fun initView() {
		ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).titleBar(binding.header.titleBar).init()
		binding.edPublish.filters = arrayOf(InputFilter.LengthFilter(MAX_LENGTH))
	}

	override fun initData() {
		arguments?.let {
			editType = it.getInt(HALL_EDIT_TYPE, 0)
			setEditHintStr(editType)
		}

		val hallModel = hallBaseViewModel.getHallModel()

		// With no hall model or basic info, the editor stays empty and hallId stays null, so
		// submit sends nothing.
		hallModel?.basic?.let {
			hallId = it.hid

			when (editType) {
				1 -> modifyStr = it.welcome
				2 -> modifyStr = it.notice
			}
			// Example: a 350-character notice is shown as its first 300 characters, the same cap
			// the input filter enforces.
			modifyStr?.let {
				if (it.length > MAX_LENGTH) {
					modifyStr = it.substring(0, MAX_LENGTH)
				}
			}

			binding.edPublish.setText(modifyStr)
			updateTextChange()
		}
	}

	/**
	 * desc：根据编辑类型，设置相关提示语
	 */
	private fun setEditHintStr(editType: Int) {
		when (editType) {
			1 -> {
				binding.header.headerTitle.text = ResourcesUtils.getStr(R.string.chatroom_hall_setup_welcome)
				binding.tipsText.text = ResourcesUtils.getStr(R.string.chatroom_hall_setup_edit_welcome_tips)
			}
			2 -> {
				binding.header.headerTitle.text = ResourcesUtils.getStr(R.string.chatroom_hall_setup_notice)
				binding.tipsText.text = ResourcesUtils.getStr(R.string.chatroom_hall_setup_edit_notice_tips)
			}
		}
	}


	override fun initEvent() {
		binding.header.headerLeft.clickWithTrigger {
			// When modifyStr is null, any input, even empty, differs from it, so the confirm
			// dialog always appears.
			if (binding.edPublish.text.toString().trim() != modifyStr) {
				DialogUtil.showCommonDialog(context, ResourcesUtils.getStr(R.string.hall_set_welcome_tips), ResourcesUtils.getStr(R.string.leave_chat_bt), ResourcesUtils.getStr(R.string.cancel), {
					nav()?.runCatchingNavigateUp()
				}, null)
			} else {
				nav()?.runCatchingNavigateUp()
			}
		}

		binding.edPublish.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
			}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
			}

			override fun afterTextChanged(s: Editable?) {
				// The counter set here uses the untrimmed length, and updateTextChange then
				// overwrites it with the trimmed length. For "ab " it briefly shows 3, then 2, and
				// save stays enabled for whitespace-only text.
				if (!TextUtils.isEmpty(s)) {
					binding.textLengthDesc.text = s.toString().length.toString()
					binding.btnSave.isEnabled = true
				} else {
					binding.textLengthDesc.text = "0"
					binding.btnSave.isEnabled = false
				}

				updateTextChange()
			}
		})

		binding.btnSave.clickWithTrigger {
			if (1 == editType) {
				onEvent("hall_welcome_set_done_click_event")
			} else {
				onEvent("hall_announcement_set_done_click_event")
			}
			hideSoftInput()
			submit()
		}
	}

	/**
	 * desc：提交编辑
	 */
	private fun submit() {
		// The request is only sent when hallId is known; the progress dialog is shown before the
		// call and dismissed by the matching observer.
		modifyStr = binding.edPublish.text.toString().trim()
		modifyStr?.let { editStr ->
			hallId?.let { hid ->
				showProgressDialog("")
				if (editType == 1) {
					settingViewModel.hallEditWelcome(hid, editStr)
				} else {
					settingViewModel.hallEditNotice(hid, editStr)
				}
			}
		}
	}

	/**
	 * desc：限制输入字数，显示区别提示文案
	 */
	private fun updateTextChange() {
		val text: String = binding.edPublish.text.toString().trim()
		val length = text.length
		binding.textLengthDesc.text = length.toString()
		// The input filter caps the text at MAX_LENGTH, so the error colour appears exactly when
		// the limit is reached.
		if (length >= MAX_LENGTH) {
			binding.textLengthDesc.setTextColor(ResourcesUtils.getColor(R.color.color_error_text))
			binding.textLengthMax.setTextColor(ResourcesUtils.getColor(R.color.color_error_text))
		} else {
			binding.textLengthDesc.setTextColor(ResourcesUtils.getColor(R.color.color_normal_text))
			binding.textLengthMax.setTextColor(ResourcesUtils.getColor(R.color.color_normal_text))
		}
	}

	fun hideSoftInput() {
		DeviceUtils.hideSoftInput(requireContext(), binding.edPublish)
	}

	override fun initObserve() {
		settingViewModel.editWelcomeLiveDataModel.observe(this) {
			// The new welcome comes from modifyStr as set in submit; if it were null, the progress
			// dialog would not be dismissed.
			modifyStr?.let { editStr ->
				dismissProgressDialog()
				if (it.isSuccess) {
					hallBaseViewModel.editHallUpdateWelcomeSuccess(editStr)
					nav()?.runCatchingNavigateUp()
				} else {
					it.showError?.let { s -> ToastUtil.showToast(s) }
				}
			}
		}

		settingViewModel.editHallNoticeLiveDataModel.observe(this) {
			dismissProgressDialog()
			if (it.isSuccess) {
				// Unlike the welcome path, the notice path updates the hall model from the server
				// response rather than the local string.
				hallBaseViewModel.editHallBasicInfoUpdateHallModel(it.response)
				nav()?.runCatchingNavigateUp()
			} else {
				it.showError?.let { s -> ToastUtil.showToast(s) }
			}
		}
	}

	override fun lazyLoadData() {

	}

	override fun setStateViewModel(): AvatalkBaseViewModel? {
		return settingViewModel
	}

	companion object {
		private const val MAX_LENGTH = 300
		const val HALL_EDIT_TYPE = "edit_type"
	}
}
