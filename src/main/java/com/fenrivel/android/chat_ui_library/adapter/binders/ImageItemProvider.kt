/*
 * Shows an image message through GlideUtil, using msgBody as the source. On a throttled tap, it
 * looks up the message by msgId on the IO dispatcher and waits for the result on the main scope.
 * It then stores the first image of that message's image element on ImageViewerActivity and starts
 * the viewer with msgBody.
 */
package com.fenrivel.android.chat_ui_library.adapter.binders

import android.view.View

import com.fenrivel.android.albumlibrary.ImageViewerActivity
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.chat_ui_library.R
import com.fenrivel.android.chat_ui_library.databinding.ViewMsgImgBinding
import com.fenrivel.android.im_library.WeIMManager
import com.fenrivel.android.model_library.model.im.WeMessageModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ImageItemProvider : BaseTemplateProvider() {
    override fun getMsgBodyLayoutId(): Int = R.layout.view_msg_img

    override fun convertChild(view: View, item: WeMessageModel) {
        ViewMsgImgBinding.bind(view).apply {
            // placeIcon = -1 is passed as the placeholder.
            view.context.also { context ->
                GlideUtil.loadMiddleImage(context, item.msgBody, 8, placeIcon = -1, imageView = msgImage)
            }

            msgImage.clickWithTrigger {
                // If msgId is null, the tap does nothing.
                item.msgId?.also {
                    MainScope().launch {
                        CoroutineScope(Dispatchers.IO).async {
                            WeIMManager.MsgManager.queryMsgById(
                                listOf(
                                    it
                                )
                            )
                        }.await()?.takeIf { it.isNotEmpty() }
                            ?.apply {
                                first().imageElem.imageList.also {
                                    // The first looked-up image is stored in a static field on
                                    // ImageViewerActivity before the viewer is started.
                                    ImageViewerActivity.mCurrentOriginalImage = it[0]
                                }
                                item.msgBody?.apply {
                                    ImageViewerActivity.start(context, this, false)
                                }
                            }
                    }
                }
            }

            return@apply
        }
    }

    /**
     * Image messages must carry msgType 274 to reach this provider.
     */
    override val itemViewType: Int
        get() = 274
}
