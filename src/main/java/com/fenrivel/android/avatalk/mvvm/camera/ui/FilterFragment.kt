/*
 * Shows the filter screen by inflating fragment_filter and handing the base fragment a
 * CameraViewModel as its state view model. Its data, view, observer and event hooks are all empty,
 * so it has no behavior beyond the layout.
 */
package com.fenrivel.android.avatalk.mvvm.camera.ui

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.mvvm.camera.viewmodel.CameraViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class FilterFragment : AvatalkBaseFragment() {

    /**
     * Resolved through Koin only on first access, not when the fragment is constructed.
     */
    private val sharedViewModel by lazy {
        getViewModel<CameraViewModel>()
    }

    override fun setStateViewModel(): CameraViewModel {
        return sharedViewModel
    }

    override fun resourceId(): Int {
        return R.layout.fragment_filter
    }

    override fun initData() {
    }

    override fun initView() {
    }

    override fun lazyLoadData() {
    }

    override fun initObserve() {

    }

    override fun initEvent() {
    }
}
