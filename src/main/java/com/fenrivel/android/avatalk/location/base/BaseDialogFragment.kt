/*
 * Base class for full-width dialogs anchored to the bottom of the screen. A subclass supplies a
 * layout and an optional view model class. After the activity is created, the view model is
 * obtained scoped to this fragment, then initView, initEvent, initObserve and initData run in that
 * order. The window is resized and restyled each time the dialog starts.
 */
package com.fenrivel.android.avatalk.location.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.fenrivel.android.avatalk.base.viewmodel.KotlinBaseViewModel
import com.fenrivel.android.avatalk.location.R

abstract class BaseDialogFragment<T : KotlinBaseViewModel> : DialogFragment() {
    abstract fun viewModelClass(): Class<T>?

    var viewModel: T? = null

    abstract fun resouceId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        getDialog()?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(resouceId(), null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val modelClass = viewModelClass()
        modelClass?.let {
            // viewModel stays null when viewModelClass returns null.
            this.viewModel = ViewModelProvider(this).get(it)
        }
        initView()
        initEvent()
        initObserve()
        initData()
    }

    abstract fun initView()

    abstract fun initEvent()

    abstract fun initObserve()

    abstract fun initData()

    /**
     * Looks up a child of the inflated root view and casts it to the caller's chosen type without
     * a check.
     */
    fun <T : View> findViewById(resId: Int): T {
        return view?.findViewById<View>(resId) as T
    }

    override fun onStart() {
        super.onStart()
        var dialog = getDialog()
        var window: Window? = dialog?.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        var nPracams: WindowManager.LayoutParams? = window?.attributes
        nPracams?.apply {
            gravity = Gravity.BOTTOM
            // Screen height minus 100dp, e.g. 1920px at density 3 gives 1920 - 300 = 1620px.
            height = (resources.displayMetrics.heightPixels - 100 * resources.displayMetrics.density).toInt()
            width = resources.displayMetrics.widthPixels
            windowAnimations = R.style.BottomToTopAnim
        }
        // Assigning the attributes back to the window is what applies the new gravity, size and
        // animation.
        window?.attributes = nPracams
    }
}
