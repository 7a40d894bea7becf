/*
 * Bottom-sheet form of the base dialog. It inflates the subclass layout, builds an optional view
 * model scoped to this fragment and runs the same four init hooks in the same order. Unlike the
 * base dialog, it inflates against the container and does its setup in onActivityCreated. It keeps
 * the platform's own show and dismiss behaviour.
 */
package com.fenrivel.android.avatalk.base.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.IdRes
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenrivel.android.avatalk.base.viewmodel.KotlinBaseViewModel

abstract class KotlinBottomSheetDialog<T : KotlinBaseViewModel> : BottomSheetDialogFragment() {
    var viewModel: T? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Inflating against the container without attaching keeps the root's layout_ attributes.
        return inflater.inflate(resourceId(), container, false)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // viewModel stays null when viewModelClass returns null. It is set before the hooks run.
        viewModelClass()?.let { viewModel = ViewModelProvider(this).get(it) }
        val params = dialog?.window?.attributes
        params?.gravity = Gravity.TOP
        dialog?.setCanceledOnTouchOutside(false)
        initView()
        initEvent()
        initObserve()
        initData()
    }


    /**
     * 获取布局Id
     */
    abstract fun resourceId(): Int

    /**
     * 获取 viewModelClass
     */
    abstract fun viewModelClass(): Class<T>?

    /**
     * 初始化view
     */
    abstract fun initView()

    /**
     * 初始化事件
     */
    abstract fun initEvent()

    /**
     * 初始化viewModel监听
     */
    abstract fun initObserve()

    /**
     * 初始化数据
     */
    abstract fun initData()

    fun <T : View?> findViewById(@IdRes resId: Int) = view?.findViewById <T>(resId)!!
}
