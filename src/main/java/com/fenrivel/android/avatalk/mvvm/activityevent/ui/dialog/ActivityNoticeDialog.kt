/*
 * Builds a bottom-sheet dialog for creating an activity notice from a title of up to 100
 * characters plus a start and end date and time. initData presets both ends, and the pickers and
 * the title field then update four millisecond fields: start-of-day dates and
 * millis-since-midnight times. Each relevant change runs a local order check and then a server
 * check through the view model, whose result sets availableToCreate and shows any conflict.
 * updateStatus enables submit from that flag and the fields, and a successful create reports the
 * returned Conf and dismisses the dialog.
 */
package com.fenrivel.android.avatalk.mvvm.activityevent.ui.dialog

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.trimMiddle
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.databinding.DialogActivityNoticeBinding
import com.fenrivel.android.avatalk.mvvm.activityevent.model.ActionEventCreateResponse
import com.fenrivel.android.avatalk.mvvm.activityevent.model.Conf
import com.fenrivel.android.avatalk.mvvm.activityevent.utils.ActivityDateUtils
import com.fenrivel.android.avatalk.mvvm.activityevent.viewmodel.ActivityEventViewModel
import java.util.Calendar
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Both uid and hid must be non-blank, or checkActivity and createActivity return without calling
 * the view model.
 */
class ActivityNoticeDialog(var uid: String? = "", var hid: String? = "") : AvatalkBaseDialog<Nothing>() {

    companion object {
        /**
         * Used both by the input length filter and by the "n/100" counter text.
         */
        private const val MAX_LENGTH = 100
    }

    private var binding: DialogActivityNoticeBinding? = null

    private val mViewModel: ActivityEventViewModel by viewModel()

    /**
     * Invoked with the conf from a successful create response, before the snackbar and the delayed
     * dismiss.
     */
    var onActivityNoticeCreateSuccess: ((Conf?) -> Unit)? = null

    override fun resourceId(): Int {
        return R.layout.dialog_activity_notice
    }

    override fun viewModelClass(): Nothing? {
        return null
    }

    override fun initView() {
        // The binding is made from the already inflated view and stays null if there is none,
        // which is why every later access is null-safe.
        binding = view?.let { DialogActivityNoticeBinding.bind(it) }
        //设置布局
        dialog?.window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.BOTTOM
        }
        dialog?.window?.setWindowAnimations(R.style.bottom_dialog_anim)
        dialog?.setCanceledOnTouchOutside(true)
        // The LengthFilter stops input at 100 characters, so the counter never shows more than
        // 100/100.
        binding?.editActivity?.editText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_LENGTH))
    }

    override fun initEvent() {
        binding?.iconfClose?.clickWithTrigger {
            dismiss()
        }

        binding?.editActivity?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The server check runs only when the title switches between empty and non-empty, not
            // on every keystroke: typing "a" then "ab" sends one check, because isTitleEmpty
            // starts true and flips to false on the first character.
            override fun afterTextChanged(s: Editable?) {
                binding?.txtWordsCount?.text = "${s?.length}/${MAX_LENGTH}"
                s?.let {
                    if (it.isNotEmpty()) {
                        if (isTitleEmpty) {
                            checkActivity()
                        }
                        isTitleEmpty = false
                    } else {
                        if (!isTitleEmpty) {
                            checkActivity()
                        }
                        isTitleEmpty = true
                    }
                }
                // This runs after any check request is sent, so the button reflects the current
                // flag until the check response updates it again.
                updateStatus()
            }
        })

        binding?.txtStartDate?.clickWithTrigger {
            showCalendarSelect(selectStartDate) {
                selectStartDate = it
                updateDateShow(binding?.txtStartDate, selectStartDate)
                // Equal dates count as valid here; the time order for that case is left to
                // checkTimeValid. An invalid order clears availableToCreate so submit is disabled
                // at once.
                checkDateValid({
                    updateStatus()
                    checkActivity()
                }, {
                    availableToCreate = false
                    updateStatus()
                    showError(ResourcesUtils.getString(R.string.starttime_bigger_than_endtime))
                })
            }
        }

        binding?.txtEndDate?.clickWithTrigger {
            showCalendarSelect(selectEndDate) {
                selectEndDate = it
                updateDateShow(binding?.txtEndDate, selectEndDate)
                checkDateValid({
                    updateStatus()
                    checkActivity()
                }, {
                    availableToCreate = false
                    updateStatus()
                    showError(ResourcesUtils.getString(R.string.endtime_smaller_than_starttime))
                })
            }
        }

        binding?.txtStartTime?.clickWithTrigger {
            showTimeSelect(selectStarttime) { long, _, _ ->
                selectStarttime = long
                binding?.txtStartTime?.text = ActivityDateUtils.getTimeStr(selectStarttime)
                // Unlike the date branches, an invalid time only shows the error and leaves
                // availableToCreate and the button as they were.
                checkTimeValid({
                    updateStatus()
                    checkActivity()
                }, {
                    showError(ResourcesUtils.getString(R.string.starttime_bigger_than_endtime))
                })
            }
        }

        binding?.txtEndTime?.clickWithTrigger {
            showTimeSelect(selectEndtime) { long, _, _ ->
                selectEndtime = long
                binding?.txtEndTime?.text = ActivityDateUtils.getTimeStr(selectEndtime)
                checkTimeValid({
                    updateStatus()
                    checkActivity()
                }, {
                    showError(ResourcesUtils.getString(R.string.endtime_smaller_than_starttime))
                })
            }
        }

        binding?.btSubmit?.clickWithTrigger {
            createActivity()
        }
    }

    /**
     * Zero means a date is not chosen yet, so an unset side is never reported as invalid.
     */
    private fun checkDateValid(validCallback: () -> Unit, notValidCallback: () -> Unit) {
        if (selectEndDate != 0L && selectStartDate != 0L && selectStartDate > selectEndDate) {
            notValidCallback.invoke()
        } else {
            validCallback.invoke()
        }
    }

    /**
     * With both dates set, the result depends on the dates. On the same day only the times are
     * compared. An earlier end date always fails. Otherwise the full instants are compared, so
     * start day D at 23:00 with end day D+1 at 01:00 gives D+23h against D+25h, which is valid.
     */
    private fun checkTimeValid(validCallback: () -> Unit, notValidCallback: () -> Unit) {
        if (selectEndDate != 0L && selectStartDate != 0L) {
            when {
                selectStartDate == selectEndDate -> {
                    if (selectStarttime > selectEndtime) {
                        notValidCallback.invoke()
                    } else {
                        validCallback.invoke()
                    }
                }
                selectStartDate > selectEndDate -> {
                    notValidCallback.invoke()
                }
                else -> {
                    if (selectStartDate + selectStarttime > selectEndDate + selectEndtime) {
                        notValidCallback.invoke()
                    } else {
                        validCallback.invoke()
                    }
                }
            }
        } else {
            validCallback.invoke()
        }
    }

    override fun initObserve() {
        super.initObserve()
        // A failed create shows the server message, or an empty one if there is none, and the
        // dialog stays open.
        mViewModel.getActionCreateLiveData.observe(this) {
            if (it.isSuccess) {
                hideError()
                onActivityNoticeCreateSuccess?.invoke(it.response?.conf)
                ToastUtil.showSnackShortMessage(view, ResourcesUtils.getString(R.string.success))
                // The dismiss is posted 1000 ms later so the success snackbar is visible first.
                binding?.btSubmit?.postDelayed({
                    dismiss()
                }, 1000)
            } else {
                showError(it.showError ?: "")
            }
        }

        // The old error is hidden first. A success sets the flag, which checkError may clear again
        // for a conflict, and updateStatus runs last so the button matches the final value.
        mViewModel.getActionCreateCheckLiveData.observe(this) {
            hideError()
            if (it.isSuccess) {
                availableToCreate = true
                checkError(it.response)
            } else {
                availableToCreate = false
                showError(it.showError ?: "")
            }
            updateStatus()
        }
    }

    /**
     * A conf in a successful check response names an existing activity that overlaps. Its play
     * time and text fill the conflict message and block creation.
     */
    private fun checkError(errorData: ActionEventCreateResponse?) {
        errorData?.let {
            errorData.conf?.let { conf ->
                val date = ActivityDateUtils.getPlayTime(conf)
                val name = conf.text
                val tipsText =
                    ResourcesUtils.getString(R.string.activity_conflict_tips, date, name)
                availableToCreate = false
                showError(tipsText)
            }
        }
    }

    /**
     * The picker returns millis since midnight, split into hours and minutes: 5,400,000 ms gives
     * 5400 s, then 90 min, then hour 1 and min 30. Callers here use only the millis. The parameter
     * shadows the field of the same name.
     */
    private fun showTimeSelect(selectStarttime: Long, onTimeSelect: (Long, Long, Long) -> Unit) {
        TimeSelectDialog.Builder().with(selectStarttime).build().apply {
            onTimeSelectCallback = {
                // split the selected millis into hours and minutes
                val sec = it / 1000
                var min = if (sec >= 60) sec / 60 else 0L
                var hour: Long = 0
                if (min >= 60) {
                    hour = min / 60
                    min %= 60
                }
                onTimeSelect.invoke(it, hour, min)
            }
        }.showNow(childFragmentManager, "TimeSelectDialog")
    }

    /**
     * Start-of-day instants in local time, in millis; 0 means not chosen.
     */
    var selectStartDate = 0L
    var selectEndDate = 0L
    /**
     * Millis since local midnight; added to the matching date they give the full instant.
     */
    var selectStarttime = 0L
    var selectEndtime = 0L

    /**
     * Holds the title's last emptiness so afterTextChanged can detect transitions.
     */
    private var isTitleEmpty = true

    private fun showCalendarSelect(selectStartDate: Long = 0, callback: (Long) -> Unit) {
        CalendarSelectDialog.Builder()
            .with(selectStartDate)
            .build().apply {
                onDateSelectCallback = {
                    callback.invoke(it)
                }
            }.showNow(childFragmentManager, "ActivityNoticeDialog")
    }

    private fun updateDateShow(tvDate: TextView?, selectDate: Long) {
        tvDate?.text = ActivityDateUtils.getYearMonthDay(selectDate)
    }

    /**
     * Cleared by an invalid date order or a conflicting or failed check, and set by a successful
     * check. It starts false, so submit stays disabled until a check succeeds.
     */
    private var availableToCreate = false

    private fun createActivity() {
        // The title is sent through trimMiddle. The start and end instants are sent as epoch
        // seconds by summing the date and time fields and dividing by 1000.
        if (hid.isNullOrBlank() || uid.isNullOrBlank()) return
        binding?.editActivity?.editText?.text?.let {
            val text = it.toString()
            mViewModel.getActionCreate(
                hid!!,
                uid!!,
                text.trimMiddle(),
                (selectStartDate + selectStarttime) / 1000,
                (selectEndDate + selectEndtime) / 1000,
                true
            )
        }
    }

    private fun checkNull(): Boolean {
        // Returns true, which disables submit, when the title is empty, any of the four fields is
        // still 0, or no check has allowed creation.
        if (binding?.editActivity?.editText?.text?.isEmpty() == true || !(selectStarttime != 0L && selectEndtime != 0L && selectStartDate != 0L && selectEndDate != 0L && availableToCreate)
        ) {
            return true
        }
        return false
    }

    private fun checkActivity() {
        // No check is sent until both times are set. The title is passed as typed, without
        // trimMiddle.
        if (hid.isNullOrBlank() || uid.isNullOrBlank() || selectStarttime == 0L || selectEndtime == 0L) return
        binding?.editActivity?.editText?.text?.let {
            val text = it.toString()
            mViewModel.getActionCreateCheck(
                hid!!,
                uid!!,
                text,
                (selectStartDate + selectStarttime) / 1000,
                (selectEndDate + selectEndtime) / 1000,
                true
            )
        }
    }

    private fun showError(errorMsg: String = "") {
        val errorVisible = binding?.tipsErrorContainer?.isVisible
        // The container fades in only when it was hidden, so repeated errors just replace the text
        // without restarting the animation.
        if (errorVisible != true) {
            binding?.tipsErrorContainer?.alpha = 0f
            binding?.tipsErrorContainer?.animate()?.alpha(1f)?.start()
        }
        binding?.tipsErrorContainer?.isVisible = true
        binding?.tvTipsText?.text = errorMsg
    }

    private fun hideError() {
        binding?.tipsErrorContainer?.isVisible = false
        binding?.tvTipsText?.text = ""
    }

    private fun updateStatus() {
        val isEnable = !checkNull()
        binding?.btSubmit?.isEnabled = isEnable
    }

    /**
     * Example: at 14:47:33 the seconds are zeroed, and adding 30 minutes gives 15:17.
     * selectStarttime is 15*3,600,000 + 17*60,000 = 55,020,000, and selectStartDate is that
     * instant minus it, i.e. local midnight. The end becomes 15:47, or 56,820,000. Starting at
     * 23:50, the end moves to the next day with time 1,200,000.
     */
    override fun initData() {
        val cal = Calendar.getInstance()
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)

        // 预设时间
        cal.add(Calendar.MINUTE, 30)
        val startHour = cal.get(Calendar.HOUR_OF_DAY)
        val startMin = cal.get(Calendar.MINUTE)
        binding?.txtStartDate?.text = ActivityDateUtils.getYearMonthDay(cal.timeInMillis)
        // Int arithmetic is enough here, since the largest value, 23:59, is 86,340,000 ms.
        selectStarttime = (startHour * 60 * 60 * 1000 + startMin * 60 * 1000).toLong()
        selectStartDate = cal.timeInMillis - selectStarttime
        binding?.txtStartTime?.text = ActivityDateUtils.getTimeStr(selectStarttime)

        cal.add(Calendar.MINUTE, 30)
        val endHour = cal.get(Calendar.HOUR_OF_DAY)
        val endMin = cal.get(Calendar.MINUTE)
        binding?.txtEndDate?.text = ActivityDateUtils.getYearMonthDay(cal.timeInMillis)
        selectEndtime = (endHour * 60 * 60 * 1000 + endMin * 60 * 1000).toLong()
        selectEndDate = cal.timeInMillis - selectEndtime

        binding?.txtEndTime?.text = ActivityDateUtils.getTimeStr(selectEndtime)
        // No check is sent here, so submit stays disabled until the user edits the title or a
        // picker.
        LogUtils.d("ActivityNoticeDialog start:${selectStartDate + selectStarttime}, end:${selectEndDate + selectEndtime}")
    }
}
