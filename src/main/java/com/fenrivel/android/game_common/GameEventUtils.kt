/*
 * Derives daily sign-in counts from a list of tiers and reports them as a sign_daily tracking
 * event.
 */
package com.fenrivel.android.game_common

import com.fenrivel.android.avatalk.base.ext.thinkEvent
import com.fenrivel.android.model_library.model.login.Tier

object GameEventUtils {
    /**
     * Counts the tiers whose isReceived is true; a null list or null entries add nothing.
     */
    fun signDailyOfSignDay(list: List<Tier?>?): Int {
        var signDay = 0

        list?.forEach {
            if (it?.isReceived() == true) {
                signDay++
            }
        }
        return signDay
    }

    /**
     * Returns the longest run of consecutive received tiers, where a null entry breaks a run: for
     * received, received, not received, received the runs are 2 and 1, so the result is 2.
     */
    fun signDailyOfSignContinueDay(list: List<Tier?>?): Int {
        var continueDay = 0
        var maxContinue = 0
        list?.forEach {
            if (it?.isReceived() == true) {
                continueDay += 1
            } else {
                maxContinue = if (continueDay > maxContinue) {
                    continueDay
                } else {
                    maxContinue
                }
                continueDay = 0
            }
        }
        // The last run has no non-received tier after it to close it, so it is compared here.
        return if (continueDay > maxContinue) continueDay else maxContinue
    }

    fun signDailyEvent(list: List<Tier?>?) {
        signDailyEvent(signDailyOfSignDay(list), signDailyOfSignContinueDay(list))
    }

    fun signDailyEvent(
        signDay: Int,
        continueDay: Int
    ) {
        "sign_daily".thinkEvent(
            "channel" to "GOOGLE",
            "sign_day" to signDay,
            "continue_day" to continueDay
        )
    }
}
