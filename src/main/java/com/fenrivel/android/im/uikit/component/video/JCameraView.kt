package com.fenrivel.android.im.uikit.component.video

import android.content.Context
import android.hardware.Camera
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.widget.FrameLayout
import com.fenrivel.android.im.uikit.databinding.WecoChatInputCameraViewBinding
import com.fenrivel.android.im.uikit.util.FileUtil
import java.io.File

/**
 * The camera preview with a shutter (CaptureLayout): the picture taken is saved as a JPEG in the
 * kit's media folder and its path handed to onCaptured.
 */
@Suppress("DEPRECATION")
class JCameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), SurfaceHolder.Callback {

    private val binding = WecoChatInputCameraViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val surface = android.view.SurfaceView(context)
    private var camera: Camera? = null
    private var capturing = false

    var onCaptured: ((String) -> Unit)? = null
    var onError: ((String) -> Unit)? = null

    init {
        addView(surface, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        surface.holder.addCallback(this)
        binding.captureLayout.onCaptureClick = { takePicture() }
        binding.imageSwitch.visibility = View.GONE
    }

    fun onResume() {
        if (camera != null) return
        camera = try {
            Camera.open()
        } catch (e: RuntimeException) {
            null
        }
        if (camera == null) {
            onError?.invoke("camera not available")
            return
        }
        if (surface.holder.surface?.isValid == true) startPreview(surface.holder)
    }

    fun onPause() {
        camera?.release()
        camera = null
        capturing = false
    }

    private fun startPreview(holder: SurfaceHolder) {
        val c = camera ?: return
        runCatching {
            c.setPreviewDisplay(holder)
            c.startPreview()
        }.onFailure { onError?.invoke(it.message ?: "preview failed") }
    }

    private fun takePicture() {
        val c = camera ?: return
        if (capturing) return
        capturing = true
        c.takePicture(null, null) { data, _ ->
            capturing = false
            val file = File(FileUtil.getMediaDir(), "picture_" + System.currentTimeMillis() + ".jpg")
            try {
                file.writeBytes(data)
                onCaptured?.invoke(file.absolutePath)
            } catch (e: Exception) {
                onError?.invoke(e.message ?: "save failed")
            }
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        startPreview(holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        camera?.stopPreview()
    }
}
