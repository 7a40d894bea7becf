/*
 * Translates a message's text and reports the outcome back to the fragment. The message is first
 * marked as translating, then its text goes to the translation view model. The callback records
 * success with the returned translation, or failure when the response is unsuccessful or carries
 * no data.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import com.fenrivel.android.im.uikit.model.MessageInfo

internal class TranslateMessageAction(
    private val fragment: ServiceChatFragment,
    private val outer: ServiceChatItemClickListener
) : (MessageInfo?) -> Unit {
    override fun invoke(info: MessageInfo?) {
        info?.let {
            // A null message, or one with no text to extract, is left untouched and never marked
            // as translating.
            fragment.getMessageText(it)?.let { messageText ->
                fragment.updateMessageTranslating(info)
                fragment.textTranslationViewModel?.translateText(messageText) { baseResponse ->
                    if (baseResponse.isSuccess) {
                        val data = baseResponse.response
                        if (data != null) {
                            fragment.updateMessageTranslationSuccess(data.translate, info)
                        } else {
                            fragment.updateMessageTranslationFailure(info)
                        }
                    } else {
                        fragment.updateMessageTranslationFailure(info)
                    }
                }
            }
        }
    }
}
