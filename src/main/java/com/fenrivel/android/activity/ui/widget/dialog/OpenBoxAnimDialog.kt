/*
 * Shows a centered dialog that plays the bundled "bg_open_box.mp4" animation into an EvaAnimViewV3
 * through Mp4PlayManager, starting as soon as the view is created. When playback completes or
 * fails, the dialog dismisses itself. Each dismissal then runs the optional onCancel callback.
 */
package com.fenrivel.android.activity.ui.widget.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenrivel.android.activity.databinding.ViewEvaLayoutBinding
import com.fenrivel.android.common.utils.Mp4PlayManager
import com.fenrivel.android.widget_library.dialog.base.BaseCenterDialog
import com.yy.yyeva.EvaAnimConfig
import com.yy.yyeva.inter.IEvaAnimListener
import com.yy.yyeva.view.EvaAnimViewV3

class OpenBoxAnimDialog : BaseCenterDialog() {

    /**
     * Inflated once, on first use, with the dialog's context; onCreateView returns this root rather
     * than using its own inflater.
     */
    private val childViewBinding by lazy {
        ViewEvaLayoutBinding.inflate(LayoutInflater.from(requireContext()), null, false)
    }

    /**
     * Runs from onDismiss, so it fires after a finished animation, after a playback failure, or
     * after any other dismissal.
     */
    private var onCancel: (() -> Unit)? = null
    private var onConfirm: (() -> Unit)? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Ignores the supplied inflater and container and returns the root of the lazily inflated
        // binding.
        return childViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Mp4PlayManager.playMp4ByAssets(childViewBinding.evaAnimViewV3, "bg_open_box.mp4", object : IEvaAnimListener {
            // Dismiss if playback fails so the dialog does not stay open
            override fun onFailed(errorType: Int, errorMsg: String?) {
                // Posting to the view queues dismiss() on the main thread instead of calling it
                // straight from the player callback.
                childViewBinding.evaAnimViewV3.post {
                    dismiss()
                }
            }

            // Dismiss once the opening animation has finished playing
            override fun onVideoComplete(lastFrame: Boolean) {
                childViewBinding.evaAnimViewV3.post {
                    dismiss()
                }
            }

            // Keeps the interface's default handling of the animation config.
            override fun onVideoConfigReady(config: EvaAnimConfig): Boolean {
                return super.onVideoConfigReady(config)
            }

            override fun onVideoDestroy() {

            }

            override fun onVideoRender(frameIndex: Int, config: EvaAnimConfig?) {

            }

            override fun onVideoRestart() {

            }

            override fun onVideoStart() {

            }

        })

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Invoked after the base class finishes its dismissal handling; a null callback is
        // skipped.
        onCancel?.invoke()
    }

    fun getOnCancel(): (() -> Unit)? {
        return onCancel
    }

    /**
     * Must be set before the dialog is dismissed to take effect, since onDismiss reads the field
     * at that moment.
     */
    fun setOnCancel(onCancel: (() -> Unit)?) {
        this.onCancel = onCancel
    }

    fun getOnConfirm(): (() -> Unit)? {
        return onConfirm
    }

    fun setOnConfirm(onConfirm: (() -> Unit)?) {
        this.onConfirm = onConfirm
    }
}
