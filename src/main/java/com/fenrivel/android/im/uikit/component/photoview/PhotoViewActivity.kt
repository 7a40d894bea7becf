package com.fenrivel.android.im.uikit.component.photoview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.fenrivel.android.im.uikit.databinding.WecoActivityPhotoViewBinding
import com.fenrivel.android.im.uikit.util.ImageUtil
import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMElem
import com.tencent.imsdk.v2.V2TIMImageElem
import java.io.File

/**
 * A chat picture full screen. With mCurrentOriginalImage set, "view original" fetches and shows
 * the original.
 */
class PhotoViewActivity : AppCompatActivity() {

    private lateinit var binding: WecoActivityPhotoViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WecoActivityPhotoViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent.getStringExtra(IMAGE_DATA)?.let { show(it) }
        binding.photoViewBack.setOnClickListener { finish() }
        val original = mCurrentOriginalImage
        binding.viewOriginalBtn.visibility = if (original == null) View.GONE else View.VISIBLE
        binding.viewOriginalBtn.setOnClickListener {
            val image = mCurrentOriginalImage ?: return@setOnClickListener
            val path = ImageUtil.generateImagePath(image.uuid, image.type)
            if (File(path).isFile) {
                show(path)
                return@setOnClickListener
            }
            image.downloadImage(path, object : V2TIMDownloadCallback {
                override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo?) {
                }

                override fun onSuccess() {
                    show(path)
                    binding.viewOriginalBtn.visibility = View.GONE
                }

                override fun onError(code: Int, desc: String?) {
                }
            })
        }
    }

    private fun show(path: String) {
        runCatching { Glide.with(this).load(path).into(binding.photoView) }
    }

    override fun onDestroy() {
        mCurrentOriginalImage = null
        super.onDestroy()
    }

    companion object {
        const val IMAGE_DATA = "image_data"

        /** The original of the picture being shown, when it has one. */
        @JvmField
        var mCurrentOriginalImage: V2TIMImageElem.V2TIMImage? = null

        @JvmStatic
        fun start(context: Context, path: String?) {
            context.startActivity(Intent(context, PhotoViewActivity::class.java).putExtra(IMAGE_DATA, path)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
