/*
 * Reports account-safety screen events and account properties through ThinkDataManager, using the
 * key and value constants nested below. Each of the four event methods makes one onEvent call, and
 * three of them add a single-entry map built from their argument. The other two methods call
 * userSet instead, with one map per call. No state is kept, so the methods can be called in any
 * order.
 */
package com.fenrivel.android.avatalk.mvvm.account

import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.mvvm.account.model.BindAccountInfoModel

object AccountEventHelper {


    fun enterSafeAccountEvent() {
        ThinkDataManager.getInstance().onEvent(
            EventKey.ACCOUNT_SAFETY_JOIN_EVENT
        )
    }

    fun safeAccountClickEvent(type: String) {
        ThinkDataManager.getInstance().onEvent(
            EventKey.ACCOUNT_SAFETY_CLICK_EVENT,
            mapOf(
                "type" to type
            )
        )
    }

    fun safeAccountBindSuccessEvent(type: String) {
        ThinkDataManager.getInstance().onEvent(
            EventKey.ACCOUNT_SAFETY_SUCCESS_EVENT,
            mapOf(
                "type" to type
            )
        )
    }

    fun forgetPasswordClickEvent(source: String) {
        ThinkDataManager.getInstance().onEvent(
            EventKey.ACCOUNT_SAFETY_CLICK_FORGET_PASSWORD,
            mapOf(
                "source" to source
            )
        )
    }


    /**
     * Does nothing for a null model. Otherwise it checks five of the *_unicode fields in the order
     * Google, Snapchat, Facebook, Huawei, Apple and makes a separate userSet call under
     * BINDING_WAY for each non-empty one. twitter_unicode and phone are not checked. Example: with
     * Google and Apple set, there are three calls: Google, then Apple, then is_set_password.
     */
    fun accountUserSetEvent(accountInfoModel: BindAccountInfoModel?) {
        accountInfoModel?.let { model ->
            with(model) {
                if (google_unicode.isNotEmpty()) {
                    ThinkDataManager.getInstance().userSet(
                        mapOf(
                            EventKey.BINDING_WAY to EventValue.Google
                        )
                    )
                }
                if (snapchat_unicode.isNotEmpty()) {
                    ThinkDataManager.getInstance().userSet(
                        mapOf(
                            EventKey.BINDING_WAY to EventValue.Snapchat
                        )
                    )
                }
                if (facebook_unicode.isNotEmpty()) {
                    ThinkDataManager.getInstance().userSet(
                        mapOf(
                            EventKey.BINDING_WAY to EventValue.FaceBook
                        )
                    )
                }
                if (huawei_unicode.isNotEmpty()) {
                    ThinkDataManager.getInstance().userSet(
                        mapOf(
                            EventKey.BINDING_WAY to EventValue.Huawei
                        )
                    )
                }
                if (apple_unicode.isNotEmpty()) {
                    ThinkDataManager.getInstance().userSet(
                        mapOf(
                            EventKey.BINDING_WAY to EventValue.Apple
                        )
                    )
                }

                // Sent for every non-null model, even when no platform field is set, carrying the
                // Boolean as it is.
                ThinkDataManager.getInstance().userSet(
                    mapOf(
                        EventKey.IS_SET_PASSWORD to is_set_password
                    )
                )

            }

        }
    }

    /**
     * Writes the given string unchanged under the key "tag", so the caller decides what value is
     * recorded.
     */
    fun web2web3ModelUserSetEvent(eventValue: String) {
        ThinkDataManager.getInstance().userSet(
            mapOf(
                EventKey.Web2SwitchWeb3 to eventValue
            )
        )
    }

    /**
     * The first four are event names passed to onEvent, while BINDING_WAY, IS_SET_PASSWORD and
     * Web2SwitchWeb3 are map keys passed to userSet.
     */
    object EventKey {
        const val ACCOUNT_SAFETY_JOIN_EVENT = "account_safety_join_event"
        const val ACCOUNT_SAFETY_CLICK_EVENT = "account_safety_click_event"
        const val ACCOUNT_SAFETY_SUCCESS_EVENT = "account_safety_success_event"
        const val ACCOUNT_SAFETY_CLICK_FORGET_PASSWORD = "account_safety_click_forget_password"

        const val BINDING_WAY = "binding_way"

        const val IS_SET_PASSWORD = "is_set_password"
        const val Web2SwitchWeb3 = "tag"

    }

    /**
     * These strings are what actually gets reported, not the constant names, so their spelling and
     * case matter; Huawei, for example, sends "HUAWEI".
     */
    object EventValue {
        const val FaceBook = "Facebook"
        const val Snapchat = "Snapchat"
        const val Google = "Google"
        const val Huawei = "HUAWEI"
        const val Apple = "Apple"
        const val phone = "Phone"
        const val password = "密码"

        const val WEB2 = "web2"
        const val WEB3 = "web3"
    }
}
