/*
 * An abstract fragment base that inflates the layout from resourceId() and logs each lifecycle
 * step under the tag "Fragment". It also acts as a coroutine scope on the main thread through
 * MainScope. After the view is created it calls initView, initEvent, initObserve and then
 * initData, so data loading starts only after listeners and observers are in place. The scope is
 * cancelled in onDetach. Subclasses also supply the show and dismiss behaviour for the progress
 * dialog.
 */
package com.fenrivel.android.avatalk.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fenrivel.android.avatalk.base.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class KotlinBaseFragment : Fragment(), CoroutineScope by (MainScope()) {

    private var isLoaded = false

    /**
     * This is the class simple name plus the instance hash, such as "HomeFragment[12345]", so that
     * log lines from different instances of one class can be told apart.
     */
    private  val  fragmentName = "${javaClass.simpleName}" + "[${this.hashCode()}]"

    abstract fun resourceId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(resourceId(), container, false)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        LogUtils.i("Fragment", "$fragmentName  onAttach")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtils.i("Fragment", "$fragmentName  onViewCreated")
        onFragmentFirstVisible()
    }

    /**
     * 加载数据
     */
    protected open fun onFragmentFirstVisible() {
        // Views come first because the event and observer hooks usually bind to them.
        initView()

        initEvent()

        initObserve()

        initData()

    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        LogUtils.i("Fragment", "$fragmentName  onHiddenChanged : $hidden")
    }

    abstract fun initView()

    abstract fun initEvent()

    abstract fun initObserve()

    abstract fun initData()

    abstract fun lazyLoadData()

    override fun onResume() {
        super.onResume()
        LogUtils.i("Fragment", "$fragmentName  onResume")

        if (!isLoaded && !isHidden) {
            isLoaded = true
        }
    }

    override fun onDestroyView() {
        LogUtils.i("Fragment", "$fragmentName  onDestroyView")
        isLoaded = false
        // The flag is reset before the view is torn down, so a rebuilt view starts again as not
        // loaded.
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        LogUtils.i("Fragment", "$fragmentName onDetach")
        // Once cancelled, the scope's job stays finished, so any launch on this instance after
        // detach does not run, even if the fragment is attached again.
        cancel() // cancel this fragment's coroutine scope
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.i("Fragment", "$fragmentName  onDestroy")
    }


    /**
     * 显示进度框，继承KotlinBaseFragment中需要实现方法showProgressDialog
     */
    abstract fun showProgressDialog(message:String = "")

    /**
     * 隐藏进度框，继承KotlinBaseFragment中需要实现方法dismissProgressDialog
     */
    abstract fun dismissProgressDialog()

}
