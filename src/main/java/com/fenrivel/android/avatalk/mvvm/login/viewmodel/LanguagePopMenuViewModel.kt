/*
 * Supplies the entries of a language pop-up menu and reports which one is picked. init fills
 * datalist once with English and Arabic entries, coded "en" and "ar" and labelled from string
 * resources. Item views call onItemClick, which pushes the clicked entry into onItemClickLiveData.
 */
package com.fenrivel.android.avatalk.mvvm.login.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.ViewModel

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.mvvm.login.model.PopMenuItem

class LanguagePopMenuViewModel : ViewModel() {
    val onItemClickLiveData = UnPeekLiveData<PopMenuItem>()
    val datalist = ObservableArrayList<PopMenuItem>()
    /**
     * Exposed as a function value so item bindings can pass it directly as the click handler.
     */
    val onItemClick = { bean: PopMenuItem ->
        onItemClickLiveData.value = bean
    }
    init {
        PopMenuItem.Companion.apply {
            datalist.add(PopMenuItem("en",ResourcesUtils.getStr(R.string.language_en)))
            datalist.add(PopMenuItem("ar",ResourcesUtils.getStr(R.string.language_ar)))
        }
    }
}
