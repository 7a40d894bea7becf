/*
 * Singleton holder for one active AbstractPush that forwards messages and token requests to it;
 * both calls do nothing until initPush has set a non-null instance.
 */
package com.fenrivel.android.avatalk.push

import android.content.Context

class PushFactory private constructor() {
    private var mAbstractPush: AbstractPush? = null

    fun initPush(abstractPush: AbstractPush?) {
        // Replaces any earlier instance; passing null turns forwarding off.
        mAbstractPush = abstractPush
    }

    fun notifyAllMessage(message: String) {
        mAbstractPush?.notifyAllMessage(message)
    }

    fun getToken(context: Context) {
        mAbstractPush?.getToken(context)
    }

    companion object {
        val INSTANCE = PushFactory()
    }
}
