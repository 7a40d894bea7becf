/*
 * An abstract fragment base that inflates the layout returned by resourceId(). Once the view
 * exists, it runs the subclass hooks initView, initData, initEvent and initObserve in that order.
 * The deprecated forward and backward helpers switch fragments through the parent fragment manager
 * and record each switch on the back stack.
 */
package com.fenrivel.android.avatalk.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    abstract fun resourceId(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would make inflate return the container instead of the
        // layout root.
        return inflater.inflate(resourceId(), container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so the init hooks run again whenever the view is
        // rebuilt, for example after a replaced fragment is popped back.
        onFragmentFirstVisible()
    }

    override fun onResume() {
        super.onResume()
        if (!isLoaded && !isHidden) {
            isLoaded = true
        }
    }


    /**
     * 首次加载数据
     */
    protected open fun onFragmentFirstVisible() {
        initView()
        initData()
        initEvent()
        initObserve()
    }

    abstract fun initEvent()

    abstract fun initView()

    abstract fun initData()

    abstract fun initObserve()

    override fun onDestroyView() {
        super.onDestroyView()
        isLoaded = false
    }


    @Deprecated("Use viewbinding")
    fun <T : View> findViewById(id: Int): T {
        return view?.findViewById<View>(id) as T
    }


    /**
     * 是否已经加载过页面
     */
    private var isLoaded = false


    @Deprecated("for tim")
    open fun forward(fragment: Fragment?, hide: Boolean) {
        // This targets this fragment's own id and adds no back-stack name.
        return forward(id, fragment, null, hide)
    }

    @Deprecated("for tim")
    open fun forward(viewId: Int, fragment: Fragment?, name: String?, hide: Boolean) {
        val transaction = parentFragmentManager.beginTransaction()
        // With hide, this fragment stays added but hidden under the new one and keeps its view;
        // otherwise replace removes it. fragment!! throws if fragment is null.
        if (hide) {
            transaction.hide(this)
            transaction.add(viewId, fragment!!)
        } else {
            transaction.replace(viewId, fragment!!)
        }
        transaction.addToBackStack(name)
        // The transaction commits even after state has been saved, but the change can be lost if
        // the activity is later restored.
        transaction.commitAllowingStateLoss()
    }

    @Deprecated("for tim")
    open fun backward() {
        parentFragmentManager.popBackStack()
    }
}
