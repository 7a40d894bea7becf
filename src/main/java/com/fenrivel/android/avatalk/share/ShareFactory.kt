/*
 * Routes a ShareModel to the share implementation for its platform and reports success through an
 * optional callback. The Facebook and Snapchat implementations receive the callback and decide
 * themselves when to fire it. For Twitter, Instagram and WhatsApp the factory runs it as soon as
 * their share call returns.
 */
package com.fenrivel.android.avatalk.share

import android.content.Context

import com.fenrivel.android.avatalk.share.model.ShareModel
import com.fenrivel.android.avatalk.share.platformImpl.FaceBookShare
import com.fenrivel.android.avatalk.share.platformImpl.InstagramShare
import com.fenrivel.android.avatalk.share.platformImpl.SnapChatShare
import com.fenrivel.android.avatalk.share.platformImpl.TwitterShare
import com.fenrivel.android.avatalk.share.platformImpl.WhatsAppShare

object ShareFactory {

        fun share(context: Context, shareModel: ShareModel,
                          onShareSuccessCallback: (() -> Unit)? = null) {
            // APP_FRIEND, APP_WORLD and a null platform fall to the else branch, so nothing is
            // shared and the callback never runs.
            when (shareModel.platform) {
                SharePlatform.FACEBOOK -> {
                    val shareImpl = FaceBookShare(context)
                    // The wrapping lambda is set even when no callback was passed, in which case
                    // it does nothing.
                    shareImpl.onShareSuccessCallback = { onShareSuccessCallback?.invoke() }
                    shareImpl.share(context,shareModel)
                }
                SharePlatform.TWITTER -> {
                    TwitterShare().share(context,shareModel)
                    // Runs once share returns without throwing, with no check of what the share
                    // achieved.
                    onShareSuccessCallback?.invoke()
                }
                SharePlatform.SNAPCHAT -> {
                    val shareImpl = SnapChatShare(context)
                    shareImpl.onShareSuccessCallback = { onShareSuccessCallback?.invoke() }
                    shareImpl.share(context,shareModel)
                }
                SharePlatform.INSTAGRAM ->{
                    InstagramShare().share(context,shareModel)
                    onShareSuccessCallback?.invoke()
                }
                SharePlatform.WHATSAPP ->{
                    WhatsAppShare().share(context,shareModel)
                    onShareSuccessCallback?.invoke()
                }
                else -> {
                    // DO NOTHING
                }
            }



        }


}
