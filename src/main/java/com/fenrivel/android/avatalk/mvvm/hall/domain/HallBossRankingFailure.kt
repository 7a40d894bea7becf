/*
 * Stateless singleton callback for boss ranking failures; invoking it has no side effect.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.response.NetworkException

internal object HallBossRankingFailure : (NetworkException) -> Unit {
    // Errors are ignored here.
    override fun invoke(error: NetworkException) {
    }

}
