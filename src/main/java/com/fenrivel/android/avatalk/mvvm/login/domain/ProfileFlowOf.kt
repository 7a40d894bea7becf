/*
 * Private LoginRepository extension that passes a response unchanged to getProfileFlow.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.response.Response

import kotlinx.coroutines.flow.Flow

private fun LoginRepository.profileFlowOf(response: Response<Any>): Flow<Response<*>> =
    getProfileFlow(response)
