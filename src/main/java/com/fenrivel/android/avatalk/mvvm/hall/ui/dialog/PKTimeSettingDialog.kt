/*
 * Bottom dialog with two wheels for picking a minutes-and-seconds duration, which it reports
 * through onTimeSelectCallback when confirmed. initView binds the view, initData installs the
 * default adapters and starting positions, and initEvent links the minute wheel to the seconds
 * range and wires the buttons. The later steps reach binding through null-safe calls, so they do
 * nothing if initView found no view. The seconds adapter is swapped at runtime, and defaultSec is
 * the instance it returns to.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import android.view.Gravity
import android.view.WindowManager
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.DialogPkTimeSettingBinding
import com.fenrivel.android.avatalk.view.wheel.ArrayWheelAdapter

class PKTimeSettingDialog : AvatalkBaseDialog<Nothing>() {
    private var binding: DialogPkTimeSettingBinding? = null
    var onTimeSelectCallback: ((Int, Int) -> Unit)? = null
    override fun resourceId() = R.layout.dialog_pk_time_setting

    override fun viewModelClass() = null

    override fun initView() {
        dialog?.window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            gravity = Gravity.BOTTOM
        }
        dialog?.window?.setWindowAnimations(R.style.bottom_dialog_anim)
        dialog?.setCanceledOnTouchOutside(true)
        binding = view?.let { DialogPkTimeSettingBinding.bind(it) }
        initWheel()
    }

    private fun initWheel() {
    }

    /**
     * buildTimes includes both ends, so the minutes hold 16 values (0..15) and the seconds hold 61
     * values (0..60); in both default adapters the index equals the value.
     */
    var defaultMin = ArrayWheelAdapter(buildTimes(0, 15))
    var defaultSec = ArrayWheelAdapter(buildTimes(0, 60))

    override fun initData() {
        binding?.wvMin?.adapter = defaultMin
        binding?.wvSec?.adapter = defaultSec
        // Indexes 1 and 30 mean 1 min 30 s, because each default list starts at 0.
        binding?.wvMin?.currentItem = 1
        binding?.wvSec?.currentItem = 30
    }

    override fun initEvent() {
        // Seconds range depends on the selected minute: 0 min -> 30..60 s, 15 min -> 0 s only
        binding?.wvMin?.addChangingListener { wheel, oldValue, newValue ->
            when (newValue) {
                0 -> {
                    binding?.wvSec?.adapter = ArrayWheelAdapter(buildTimes(30, 60))
                    binding?.wvSec?.currentItem = 0
                }

                15 -> {
                    binding?.wvSec?.adapter = ArrayWheelAdapter(arrayOf(0))
                    binding?.wvSec?.currentItem = 0
                }

                else -> {
                    // Checking against defaultSec keeps the chosen second when moving between
                    // middle minutes; coming back from 0 or 15 restores 0..60 and resets to 0 s.
                    if (binding?.wvSec?.adapter != defaultSec) {
                        binding?.wvSec?.adapter = defaultSec
                        binding?.wvSec?.currentItem = 0
                    }
                }
            }
        }
        binding?.tvCancel?.clickWithTrigger { dismiss() }
        binding?.tvSure?.clickWithTrigger {
            // Values are read from the adapters rather than the indexes, because after a swap
            // index 0 can mean 30 s; for example, minute 0 with seconds index 0 gives (0, 30).
            val min = binding?.let {
                binding?.wvMin?.let {
                    it.adapter?.getItem(it.currentItem) as Int
                } ?: 0
            } ?: 0
            val sec = binding?.let {
                binding?.wvSec?.let {
                    it.adapter?.getItem(it.currentItem) as Int
                } ?: 0
            } ?: 0
            onTimeSelectCallback?.invoke(min, sec)
            dismiss()
        }

    }

    private fun buildTimes(start: Int, end: Int): Array<Any> {
        val list = mutableListOf<Any>()
        for (i in start..end) {
            list.add(i)
        }
        return list.toTypedArray()
    }
}
