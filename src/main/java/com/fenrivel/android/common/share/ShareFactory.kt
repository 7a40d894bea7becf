/*
 * Picks a platform sharer from the model's platform field, hands it the model and relays an
 * optional success callback. Some platforms report success themselves and others report it as soon
 * as the share call returns.
 */
package com.fenrivel.android.common.share

import android.content.Context

import com.fenrivel.android.common.share.platformImpl.FaceBookShare
import com.fenrivel.android.common.share.platformImpl.InstagramShare
import com.fenrivel.android.common.share.platformImpl.SnapChatShare
import com.fenrivel.android.common.share.platformImpl.TwitterShare
import com.fenrivel.android.common.share.platformImpl.WhatsAppShare
import com.fenrivel.android.model_library.model.share.ShareModel
import com.fenrivel.android.model_library.model.share.SharePlatform

object ShareFactory {

    fun share(
        context: Context,
        shareModel: ShareModel,
        onShareSuccessCallback: (() -> Unit)? = null
    ) {
        // FACEBOOK and SNAPCHAT sharers get the callback before share runs and decide themselves
        // when it fires. TWITTER, INSTAGRAM and WHATSAPP fire it right after share returns,
        // whatever the outcome.
        when (shareModel.platform) {
            SharePlatform.FACEBOOK -> {
                FaceBookShare(context).apply {
                    // The callback is assigned before share is called, so a result delivered
                    // during share still finds it.
                    this.onShareSuccessCallback = {
                        onShareSuccessCallback?.invoke()
                    }
                    this.share(context, shareModel)
                }
            }
            SharePlatform.TWITTER -> {
                // The callback runs on the next line without waiting for any result from this
                // sharer.
                TwitterShare().share(context,shareModel)
                onShareSuccessCallback?.invoke()
            }
            SharePlatform.SNAPCHAT -> {
                SnapChatShare(context).apply {
                    this.onShareSuccessCallback = {
                        onShareSuccessCallback?.invoke()
                    }
                    this.share(context,shareModel)
                }
            }
            SharePlatform.INSTAGRAM -> {
                InstagramShare().share(context,shareModel)
                onShareSuccessCallback?.invoke()
            }
            SharePlatform.WHATSAPP -> {
                WhatsAppShare().share(context,shareModel)
                onShareSuccessCallback?.invoke()
            }
            else -> {}
        }
    }

}
