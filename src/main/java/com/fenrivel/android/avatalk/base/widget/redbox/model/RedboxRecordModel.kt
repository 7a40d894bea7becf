/*
 * Nests two immutable data classes: a summary of box and claim counts with an optional remaining
 * gold amount, and one user's claim record.
 */
package com.fenrivel.android.avatalk.base.widget.redbox.model

import com.fenrivel.android.avatalk.base.model.BaseUserModel

class RedboxRecordModel {
    /**
     * Both counts default to zero, while the gold amount defaults to null.
     */
    data class ClaimedSummary(
            val remainingGoldCount: Long? = null,
            val redBoxNum: Int = 0,
            val claimedNum: Int = 0
    )

    data class ClaimedRecord(
            val userInfo: BaseUserModel,
            val claimedGoldCount: Long? = null
    )
}
