package com.fenrivel.android.im.uikit.component.video

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fenrivel.android.im.uikit.base.IUIKitCallBack
import com.fenrivel.android.im.uikit.databinding.WecoActivityCameraBinding

/**
 * Takes a picture for the chat (intent extra "camera_type", 257 = picture). The picture's file
 * path goes to mCallBack, which the caller sets before starting it.
 */
class CameraActivity : AppCompatActivity() {

    private lateinit var binding: WecoActivityCameraBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WecoActivityCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.jcameraview.onCaptured = { path ->
            val callBack = mCallBack
            mCallBack = null
            callBack?.onSuccess(path)
            finish()
        }
        binding.jcameraview.onError = { message ->
            val callBack = mCallBack
            mCallBack = null
            callBack?.onError(TAG, -1, message)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.jcameraview.onResume()
    }

    override fun onPause() {
        binding.jcameraview.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        if (isFinishing) {
            val callBack = mCallBack
            mCallBack = null
            callBack?.onError(TAG, -1, "cancelled")
        }
        super.onDestroy()
    }

    companion object {
        private const val TAG = "CameraActivity"

        /** Gets the path of the picture taken, or the error. */
        @JvmField
        var mCallBack: IUIKitCallBack? = null
    }
}
