/*
 * Does nothing and reports success at once; it reads no input and returns no output data.
 */
package com.fenrivel.android.avatalk.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

class EmptyWorker(private val context: Context, private val workerParameters: WorkerParameters) : Worker(context, workerParameters) {

    override fun doWork(): Result {

        return Result.success()
    }
}
