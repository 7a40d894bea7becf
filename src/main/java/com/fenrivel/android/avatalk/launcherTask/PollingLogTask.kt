package com.fenrivel.android.avatalk.launcherTask

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.fenrivel.android.avatalk.log.PollingLogReportingWork
import com.fenrivel.android.launchstarter.InitTask
import java.util.concurrent.TimeUnit

class PollingLogTask : InitTask(){
    override fun run() {
        // Runs the report work every 2 hours.
        val workRequest: PeriodicWorkRequest = PeriodicWorkRequest.Builder(
            PollingLogReportingWork::class.java,
            2,
            TimeUnit.HOURS
        ).addTag("PollingLogReportingWork")
            .build()
        // Enqueued as unique work, so repeated runs keep the existing periodic request; the tag lets
        // it be found or cancelled.
        WorkManager.getInstance(com.fenrivel.android.avatalk.base.app.BaseApp.context)
            .enqueueUniquePeriodicWork("PollingLogReportingWork", ExistingPeriodicWorkPolicy.KEEP, workRequest)
    }
}
