/*
 * Returns the Google Play updater singleton as the app's IAppUpdate implementation.
 */
package com.fenrivel.android.avatalk.update

import com.fenrivel.android.avatalk.push.pay.IAppUpdate

class UpdateInstance {
    companion object {

        const val RESULT_FAILED: Int = 1

        fun getUpdateInstance(): IAppUpdate {
            return GoogleAppUpdate.INSTANCE
        }
    }
}
