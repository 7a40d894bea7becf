/*
 * Base dialog fragment that inflates the subclass layout and optionally builds a view model scoped
 * to this fragment. It then runs the subclass init hooks in a fixed order. Showing sets
 * DialogFragment's private show flags by reflection and commits with state loss allowed. This
 * keeps the fragment's own bookkeeping matched to a normal show, while no exception is thrown
 * after the activity saved its state. Dismissal only acts while the host activity exists, is not
 * finishing and the dialog is showing.
 */
package com.fenrivel.android.avatalk.base.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.fenrivel.android.avatalk.base.viewmodel.KotlinBaseViewModel

abstract class KotlinBaseDialog<T : KotlinBaseViewModel> : DialogFragment() {
    var viewModel: T? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // With a null parent, the layout root's own layout_ attributes are not applied.
        return inflater.inflate(resourceId(), null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model exists only when viewModelClass returns a class, and viewModel stays null
        // otherwise. It is set before the hooks so that they can read it.
        viewModelClass()?.let { viewModel = ViewModelProvider(this).get(it) }
        val params = dialog?.window?.attributes
        params?.gravity = Gravity.TOP
        dialog?.setCanceledOnTouchOutside(false)
        // The hooks run in this order, so initEvent and initObserve can rely on views from
        // initView. initData runs last, after the observers are attached.
        initView()
        initEvent()
        initObserve()
        initData()
    }

    override fun onStart() {
        super.onStart()
        // When the activity is null, both checks are false and the else branch runs. The dismiss
        // branch needs a finishing activity that is below RESUMED.
        if (this.activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == false
            && this.activity?.isFinishing == true
        ) {
            dismiss()
        } else {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }


    override fun onResume() {
        super.onResume()
    }

    override fun dismiss() {
        // In any other state the call does nothing. dismissAllowingStateLoss does not throw when
        // the activity's state is already saved.
        if (activity != null && !activity!!.isFinishing && dialog != null && dialog!!.isShowing) {
            dismissAllowingStateLoss()
        }
    }


    override fun show(manager: FragmentManager, tag: String?) {
        // DialogFragment.show normally sets these two flags itself. Setting them here keeps its
        // dismiss handling consistent with the custom commit below.
        val dismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
        dismissed.isAccessible = true
        dismissed[this] = false
        val shown = DialogFragment::class.java.getDeclaredField("mShownByMe")
        shown.isAccessible = true
        shown[this] = true
        val ft = manager.beginTransaction()
        ft?.add(this, tag)
        // Unlike commit, this does not throw after the activity saved its state, but the add can
        // be lost on restore.
        ft?.commitAllowingStateLoss()
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        // Same steps as show(), but the transaction is committed synchronously.
        val dismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
        dismissed.isAccessible = true
        dismissed[this] = false
        val shown = DialogFragment::class.java.getDeclaredField("mShownByMe")
        shown.isAccessible = true
        shown[this] = true
        val ft = manager.beginTransaction()
        ft?.add(this, tag)
        ft?.commitNowAllowingStateLoss()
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

    /**
     * The !! throws when the fragment has no view yet or when the id is not found.
     */
    fun <T : View?> findViewById(@IdRes resId: Int) = view?.findViewById<T>(resId)!!
}
