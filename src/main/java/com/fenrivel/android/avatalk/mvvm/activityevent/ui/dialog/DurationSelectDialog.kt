/*
 * Shows a bottom-anchored sheet with one wheel of minute values from 1 to 60. On confirm, it
 * reports the chosen duration in milliseconds through onDurationSelectCallback and then dismisses.
 * The starting position set in initData only makes sense once initView has attached the adapter.
 */
package com.fenrivel.android.avatalk.mvvm.activityevent.ui.dialog

import android.view.Gravity
import android.view.WindowManager
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.DialogDurationSelectBinding
import com.fenrivel.android.avatalk.view.wheel.ArrayWheelAdapter

class DurationSelectDialog: AvatalkBaseDialog<Nothing>() {

    /**
     * Null until initView binds the inflated view, so every later access uses safe calls and does
     * nothing without a view.
     */
    private var binding: DialogDurationSelectBinding? = null
    var onDurationSelectCallback: ((Int) -> Unit)? = null
    /**
     * Holds boxed Ints 1..60, so index i holds i+1 minutes.
     */
    private var defaultMin: ArrayWheelAdapter<Any> = ArrayWheelAdapter(buildTimes(1, 60))


    override fun resourceId() = R.layout.dialog_duration_select

    override fun viewModelClass(): Nothing? = null

    override fun initView() {
        binding = view?.let { DialogDurationSelectBinding.bind(it) }

        dialog?.window?.attributes?.run {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.BOTTOM
        }
        dialog?.window?.setWindowAnimations(R.style.bottom_dialog_anim)
        dialog?.setCanceledOnTouchOutside(true)

        binding?.wvDuration?.adapter = defaultMin


    }

    override fun initEvent() {
        binding?.iconfClose?.clickWithTrigger{ dismiss() }

        binding?.btConfirm?.clickWithTrigger{
            callbackTime()
            dismiss()
        }
    }

    private fun callbackTime() {
        binding?.wvDuration?.run {
            // Reads the item under the wheel's current index and turns minutes into milliseconds;
            // for example, index 29 gives 30, which becomes 1,800,000 ms.
            val min = defaultMin.getItem(currentItem)
            if (min != null) {
                onDurationSelectCallback?.invoke((min as Int) * 60 * 1000)
            }
        }
    }

    override fun initData() {
        // Index 29 holds 30, so the wheel opens at 30 minutes.
        binding?.wvDuration?.currentItem = 29
    }

    /**
     * Adds every value from start to end inclusive as Any, so the adapter can take them as mixed
     * items.
     */
    private fun buildTimes(start: Int, end: Int): Array<Any> {
        val itemList: MutableList<Any> = ArrayList()
        for (i in start..end) {
            itemList.add(i)
        }
        return itemList.toTypedArray()
    }


}
