/*
 * A language picker popup that acts as its own LifecycleOwner and ViewModelStoreOwner, so it can
 * create a LanguagePopMenuViewModel and observe its LiveData without a host fragment. Construction
 * inflates and binds the layout, subscribes to item clicks and moves the private lifecycle to
 * resumed. A click may switch the language and restart the main activity, and it always dismisses
 * the popup. Dismissal then moves the lifecycle away from resumed. showAsDropDown picks a
 * horizontal offset based on the anchor's layout direction.
 */
package com.fenrivel.android.avatalk.mvvm.login.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.isRtl
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import com.fenrivel.android.avatalk.databinding.PopmenuLanguageBinding
import com.fenrivel.android.avatalk.mvvm.login.viewmodel.LanguagePopMenuViewModel
import com.fenrivel.android.avatalk.ui.WecoMainActivity

class LanguagePopMenu(context: Context): PopupWindow(context), LifecycleOwner, ViewModelStoreOwner {
    private val mAppViewModelStore = ViewModelStore()
    /**
     * Must stay below mAppViewModelStore: ViewModelProvider(this) reads viewModelStore during
     * construction.
     */
    private var mLanguagePopMenuViewModel: LanguagePopMenuViewModel? = ViewModelProvider(this).get(LanguagePopMenuViewModel::class.java)
    private val mRegistry = LifecycleRegistry(this)
    private var binding: PopmenuLanguageBinding? = null


    init {
        // A null root means the layout's own root params are ignored; PopupWindow sizes itself
        // from the content view.
        val view: View =  LayoutInflater.from(context).inflate(R.layout.popmenu_language, null)
        contentView = view
        binding = PopmenuLanguageBinding.bind(view)
        binding?.vm = mLanguagePopMenuViewModel
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(null)

        mLanguagePopMenuViewModel?.onItemClickLiveData?.observe(this) {
            // Ids other than "en" and "ar" change nothing but still dismiss the popup.
            when(it.id) {
                "en" -> {
                    // Choosing the language already in use skips the update and the activity
                    // restart.
                    if (!LanguageUtil.getInstance().isEnglish) {
                        LanguageUtil.getInstance().updateLanguage(1)
                        WecoMainActivity.startNew(context)
                    }
                }
                "ar" -> {
                    // Any current language other than English counts as already matching "ar". For
                    // example, from English, tapping "ar" updates and restarts, while tapping "en"
                    // only dismisses.
                    if (LanguageUtil.getInstance().isEnglish) {
                        LanguageUtil.getInstance().updateLanguage(4)
                        WecoMainActivity.startNew(context)
                    }
                }
            }

            dismiss()
        }
        // Drives the lifecycle to RESUMED at construction rather than at show time, so the click
        // observer is active as soon as the object exists.
        mRegistry.currentState = Lifecycle.State.CREATED
        mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)

        // Runs however the popup closes, whether by item click, outside touch or back press.
        setOnDismissListener {
            mRegistry.currentState = Lifecycle.State.DESTROYED
            mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }
    }

    override val lifecycle: Lifecycle
        get() = mRegistry


    // 需要适配阿拉伯语，所以弹出菜单也要支持显示在左边
    // showAsDropDown 方法同时支持 x 和 y 的偏移量，使得弹出菜单可以显示在左边
    override fun showAsDropDown(anchor: View?) {
        // A null anchor is treated as left-to-right.
        val isRtl = anchor?.isRtl() ?: false
        // For left-to-right, the offset lines up the popup's right edge with the anchor's: a 40px
        // anchor and 120px menu give x = 40 − 120 = −80. For right-to-left, no offset is applied
        // and placement comes from the default drop-down gravity.
        val x = if (isRtl) 0 else -ResourcesUtils.getDimen(R.dimen.language_popmenu_w) + (anchor?.width ?: 0)
        val y = DisplayUtils.dp2px(6F)
        super.showAsDropDown(anchor, x, y)
    }

    /**
     * Each LanguagePopMenu instance has its own store, so every new popup gets a fresh ViewModel.
     */
    override val viewModelStore: ViewModelStore
        get() = mAppViewModelStore
}
