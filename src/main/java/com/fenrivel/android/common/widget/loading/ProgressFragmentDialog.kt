/*
 * A DialogFragment that shows a small loading image centred over the screen, with no dimming and a
 * transparent window. onCreateView inflates the binding, onViewCreated loads loadingImage into it
 * through Glide, and onActivityCreated sizes the window to 90dp square and stops taps outside from
 * cancelling it. show and showNow are both overridden to add the fragment with a
 * state-loss-tolerant commit, so showing after the activity has saved its state does not throw.
 */
package com.fenrivel.android.common.widget.loading

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.common.R
import com.fenrivel.android.common.databinding.DialogLoadingLayoutBinding
import com.opensource.svgaplayer.SVGAImageView

class ProgressFragmentDialog : DialogFragment() {
    /**
     * Null until onCreateView runs, which is why every access goes through a safe call.
     */
    private var binding: DialogLoadingLayoutBinding? = null
    private var svgaImageView: SVGAImageView? = null
    var loadingText: String? = ""
    /**
     * Read only once in onViewCreated, so it must be set before the view is created to take
     * effect.
     */
    var loadingImage: Int = R.drawable.header_loading

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogLoadingLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setImage(loadingImage)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onActivityCreated runs after the dialog exists, so dialog and its window are available
        // to configure here.
        dialog?.setCanceledOnTouchOutside(false)
        initWindow()
    }

    private fun initWindow() {
        dialog?.window?.apply {
            attributes?.width = DisplayUtils.dp2px(90f)
            attributes?.height = DisplayUtils.dp2px(90f)
            attributes?.gravity = Gravity.CENTER
            // A zero dim amount leaves the content behind the dialog at full brightness.
            attributes?.dimAmount = 0f
            // The transparent background means only the layout's own content is drawn inside the
            // 90dp box.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtils.d("onResume")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        LogUtils.d("onDismiss")
    }

    private fun setMessage(message: String?) {
        binding?.loadingText?.text = message
    }

    private fun setImage(res: Int?) {
        GlideUtil.loadSmallImage(
            getContext(),
            res ?: R.drawable.header_loading,
            placeIcon = -1,
            imageView = binding?.loadingImage
        )
    }

    // Reflection lets the dialog be added with commitAllowingStateLoss instead of the default commit
    override fun show(manager: FragmentManager, tag: String?) {
        // These set the same two flags that the base show sets, so a later dismiss treats the
        // dialog as one it showed itself; if a field name is absent, getDeclaredField throws
        // NoSuchFieldException and nothing is added.
        val mDismissedField = DialogFragment::class.java.getDeclaredField("mDismissed")
        mDismissedField.isAccessible = true
        mDismissedField.set(this, false)
        val mShownByMeField = DialogFragment::class.java.getDeclaredField("mShownByMe")
        mShownByMeField.isAccessible = true
        mShownByMeField.set(this, true)
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        // Unlike commit, this does not throw when state is already saved, and the add still runs
        // later rather than at once.
        ft.commitAllowingStateLoss()
    }

    /**
     * Repeats show's steps exactly, so the add is committed with commitAllowingStateLoss instead
     * of being executed on the spot.
     */
    override fun showNow(manager: FragmentManager, tag: String?) {
        val mDismissedField = DialogFragment::class.java.getDeclaredField("mDismissed")
        mDismissedField.isAccessible = true
        mDismissedField.set(this, false)
        val mShownByMeField = DialogFragment::class.java.getDeclaredField("mShownByMe")
        mShownByMeField.isAccessible = true
        mShownByMeField.set(this, true)
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }
}
