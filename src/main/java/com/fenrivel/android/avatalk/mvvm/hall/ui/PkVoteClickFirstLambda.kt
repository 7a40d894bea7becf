/*
 * Sends the fixed vote value 2 to the fragment's PK vote handler.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui

class PkVoteClickFirstLambda(
    private val fragment: HallFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.pkVoteClick(2)
    }
}
