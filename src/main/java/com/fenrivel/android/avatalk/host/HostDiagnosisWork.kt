/*
 * Runs the host check in a WorkManager worker and turns any thrown Throwable into a failure
 * result.
 */
package com.fenrivel.android.avatalk.host

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

class HostDiagnosisWork(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    override fun doWork(): Result {
        return try {
            val localHost = inputData.getString(HostDiagnosisTask.hostKey)
            val type = inputData.getString(HostDiagnosisTask.typeKey)
            HostManager.checkLocalHost(localHost, type)
            // Success is returned once checkLocalHost returns, which is after the probes are
            // handed to its executor, not after they finish.
            Result.success()
        } catch (e: Throwable) {
            Result.failure()
        }
    }
}
