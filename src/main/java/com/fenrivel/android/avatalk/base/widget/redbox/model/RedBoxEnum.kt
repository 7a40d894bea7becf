/*
 * Groups integer constants into two sets, statuses and conditions, each kept in a nested class's
 * companion object.
 */
package com.fenrivel.android.avatalk.base.widget.redbox.model

object RedBoxEnum {
    class RedBoxStatus {
        companion object {
            const val OPENED = 1
            const val OPEN = 2
            const val COUNTDOWN = 3
            const val MISS = 4
        }
    }

    class RedBoxCondition {
        companion object {
            /**
             * Condition codes 1 to 3 overlap the status codes, so a bare value does not show which
             * set it belongs to.
             */
            const val FOLLOW_USER = 1
            const val FOLLOW_HALL = 2
            const val MESSAGE = 3
        }
    }
}
