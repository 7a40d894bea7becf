/*
 * Holds the world-share form state as observable fields for data binding: the shared model, the
 * title length counter and the title text. textWatcher copies every edit into the counter and the
 * text.
 */
package com.fenrivel.android.avatalk.mvvm.share.viewmodel

import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.ObservableField
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.mvvm.share.model.ShareWorldModel

class WorldShareViewModel : AvatalkBaseViewModel() {

    /**
     * 标题最大长度
     */
    val mTitleLengthLimit: Int = 400
    /**
     * 标题当前长度
     */
    val mTitleCurrentLength = ObservableField<Int>()

    /**
     * 分享页面数据model
     */
    val mShareWorldModel = ObservableField<ShareWorldModel>()

    /**
     * Starts as an empty string, and textWatcher overwrites it on every change.
     */
    val editTextField = ObservableField<String>("")

    /**
     * 标题输入监听
     */
    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        // Runs after each edit. A null Editable sets the length to 0.
        override fun afterTextChanged(s: Editable?) {
            mTitleCurrentLength.set(s?.length?:0)
            editTextField.set(s.toString())
        }

    }


}
