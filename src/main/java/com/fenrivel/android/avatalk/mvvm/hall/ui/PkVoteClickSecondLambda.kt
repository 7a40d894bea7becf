/*
 * Sends the fixed vote value 1 to the fragment's PK vote handler.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui

class PkVoteClickSecondLambda(
    private val fragment: HallFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.pkVoteClick(1)
    }
}
