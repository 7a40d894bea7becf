/*
 * Holds a first-in, first-out queue of deferred upload actions: addFunction appends one, and each
 * doNext removes and runs the oldest, doing nothing when the queue is empty.
 */
package com.fenrivel.android.avatalk.mvvm.mine

import java.util.LinkedList

object UserUploadBgUtils {
    private var uploadQueue = LinkedList<UploadFunction>()

    data class UploadFunction(
        var function: () -> Unit = {},
    )

    fun addFunction(function: () -> Unit) {
        uploadQueue.add(
            UploadFunction(function)
        )
    }

    fun doNext(){
        if(uploadQueue.isNullOrEmpty()){
            return
        }
        val obj = uploadQueue.poll()
        obj?.function?.invoke()
    }

}
