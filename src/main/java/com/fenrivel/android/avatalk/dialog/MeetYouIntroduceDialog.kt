/*
 * A centered dialog for editing a short self-introduction, capped at MAX_LENGTH (60) characters.
 * The constructor inflates the layout and sizes the window to 90% of the activity width. It then
 * styles the rounded backgrounds, installs a length filter, and wires the listeners before
 * initData sets the preset text. Because of that order, the text watcher fires on the preset text,
 * so the counter and save color match it at once. Each edit updates the "n/60" counter and calls
 * updateStatus, which switches between a red limit state and the normal state. Save passes the
 * text to onSaveListener without dismissing, while cancel calls onCancelListener and dismisses.
 */
package com.fenrivel.android.avatalk.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.binding.viewbind.DialogViewBinding
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.DrawableHelper
import com.fenrivel.android.avatalk.databinding.DialogMeetYouIntroduceBinding
import com.fenrivel.android.avatalk.base.utils.DeviceUtils

class MeetYouIntroduceDialog(context: Context, txt:String = ""): Dialog(context,com.fenrivel.android.avatalk.widget.R.style.DialogTheme) {

    var onCancelListener: (()->Unit)? = null
    var onSaveListener: ((String)->Unit)? = null
    private val binding: DialogMeetYouIntroduceBinding by DialogViewBinding(DialogMeetYouIntroduceBinding::class.java)
    private var introduce = ""
    init {
        introduce = txt

        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_meet_you_introduce, null, false))
        window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            val lp = it.attributes
            // This requires the context to be an Activity, or the cast throws. For example, a
            // window width of 1080 px gives a dialog width of 972 px.
            lp.width = (DisplayUtils.getWindowWidth(context as Activity) * 0.9f).toInt()
            it.attributes = lp
        }
        binding.rootView?.background = DrawableHelper.createDrawable(context.resources.getColor(R.color.white),context.resources.getDimension(R.dimen.meetu_dialog_radius))
        binding.editIntroduce?.background = DrawableHelper.createDrawable(context.resources.getColor(R.color.color_bg_gray),context.resources.getDimension(R.dimen.meetu_dialog_radius))
        // The filter rejects input past 60 characters, so the length never exceeds 60 and the
        // limit branch in updateStatus triggers at exactly 60.
        binding.editIntroduce?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_LENGTH))
        initEvent()
        initData()
    }

    private fun initData(){
        binding.editIntroduce?.setText(introduce)
        // Any exception from the cursor or focus calls is swallowed, so the dialog still shows
        // with the text set.
        runCatching{
            binding.editIntroduce?.let {
                // This places the cursor at the end of the preset text; for "hello", the index is
                // 5.
                val index = binding.editIntroduce?.text?.length ?: 0
                it.setSelection(index)
                it.isFocusable = true
                it.isFocusableInTouchMode = true
                it.requestFocus()
            }
        }

    }

    private fun initEvent(){
        binding.txtCancel?.setOnClickListener {
            onCancelListener?.invoke()
            dismiss()
        }
        binding.txtSave?.setOnClickListener {
            saveInfo()
        }
        binding.editIntroduce?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.txtCount?.text = "${s?.length}/${MAX_LENGTH}"
                updateStatus()
            }

        })
    }


    private fun updateStatus(){
        val colorRed = context.resources.getColor(R.color.red)
        val colorSmall = context.resources.getColor(R.color.color_small_text)
        val colorNormal = context.resources.getColor(R.color.color_normal_text)
        val colorPrimary2 = context.resources.getColor(R.color.textColorPrimary2)
        val count = binding.editIntroduce?.text?.length ?: 0
        // At 60 characters the box gets a 1dp red border, the counter turns red and the warning
        // appears. Save stays highlighted because the text is non-empty.
        if(count >= MAX_LENGTH) {
            binding.editIntroduce?.background = DrawableHelper.createDrawable(
                context.resources.getColor(R.color.color_bg_gray),
                context.resources.getDimension(R.dimen.meetu_dialog_radius),DisplayUtils.dip2px(context,1f),null,colorRed)
            binding.txtCount?.setTextColor(colorRed)
            binding.txtWarning?.visibility = View.VISIBLE
            binding.txtSave?.setTextColor(colorPrimary2)
        }else{
            binding?.let {
                it.editIntroduce?.background = DrawableHelper.createDrawable(
                    context.resources.getColor(R.color.color_bg_gray),
                    context.resources.getDimension(R.dimen.meetu_dialog_radius)
                )
                it.txtCount?.setTextColor(colorSmall)
                it.txtWarning?.visibility = View.GONE
                // Empty text gives save the normal color so it looks disabled; saveInfo separately
                // ignores empty input.
                val disable = (binding?.editIntroduce?.text?.length == 0)
                it.txtSave?.setTextColor(if(disable)colorNormal else colorPrimary2)
            }
        }
    }

    private fun saveInfo(){
        // Empty input returns early, leaving the keyboard, focus and listener untouched.
        if(binding.editIntroduce?.text?.length == 0){
            return
        }
        DeviceUtils.hideSoftInput(context, binding.editIntroduce)
        binding.editIntroduce.clearFocus()
        // The dialog stays open after saving, so dismissing it is left to the listener.
        onSaveListener?.invoke(binding.editIntroduce?.text.toString())
    }




    companion object{
        private const val MAX_LENGTH = 60
    }
}
