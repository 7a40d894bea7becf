/*
 * Sealed result for flow-based calls: Success carries a Flow, Error an exception and ErrorMessage
 * plain text. Each subtype extends ResultDataFlow<Flow<*>>, and toString prints ErrorMessage as
 * its bare message.
 */
package com.androidnetworking.retrofit.response

import kotlinx.coroutines.flow.Flow

/**
 * 这里使用了 密封类。如果不知道  会变得怎么样 可以忽略
 */
sealed class ResultDataFlow<out T:Flow<*>> {

    data class Success<out T:Flow<*>>(val data: T):ResultDataFlow<Flow<*>>()
    data class Error(val exception: Exception) : ResultDataFlow<Flow<*>>()
    data class ErrorMessage(val message: String) : ResultDataFlow<Flow<*>>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            is ErrorMessage -> this.message
            else -> "Error[]"
        }
    }
}
