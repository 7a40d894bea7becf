/*
 * Gives activities a fixed onCreate sequence: read intent data, optionally set the content view,
 * create the ViewModel, then run initView, initEvent, initObserve and initData in that order.
 */
package com.fenrivel.android.avatalk.base.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.fenrivel.android.avatalk.base.viewmodel.KotlinBaseViewModel

abstract class KotlinBaseActivity<T : KotlinBaseViewModel> : CoreActivity() {
    var viewModel: T? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intentData()
        if (needResourceId()) {
            setContentView(resourceId())
        }
        // A null class leaves viewModel null; ViewModelProvider(this) scopes the ViewModel to this
        // activity, so it survives configuration changes.
        viewModelClass()?.let {
            viewModel = ViewModelProvider(this).get(it)
        }
        // Runs after setContentView and the ViewModel lookup, so views and viewModel are ready in
        // every init step.
        initView()
        initEvent()
        initObserve()
        initData()
    }

    open fun intentData() {

    }

    open fun needResourceId(): Boolean {
        return true
    }

    abstract fun resourceId(): Int

    abstract fun initView()

    abstract fun initEvent()

    abstract fun initObserve()

    abstract fun initData()

    abstract fun viewModelClass(): Class<T>?
}
