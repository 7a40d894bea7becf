package com.fenrivel.android.avatalk.launcherTask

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
        // This is a plain enqueue, so each run adds its own periodic request; the shared tag lets
        // them be found or cancelled together.
        WorkManager.getInstance(com.fenrivel.android.avatalk.base.app.BaseApp.context)
            .enqueue(workRequest)
    }
}
