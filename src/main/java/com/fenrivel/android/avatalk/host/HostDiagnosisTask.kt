/*
 * A startup init task that passes host diagnosis to WorkManager, so the network probing runs in a
 * background worker.
 */
package com.fenrivel.android.avatalk.host

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.launchstarter.InitTask

class HostDiagnosisTask: InitTask() {
    companion object {
        /**
         * These keys name the input data entries that HostDiagnosisWork reads back.
         */
        const val hostKey = "host_key"
        const val typeKey = "type_key"
    }
    override fun run() {
        val data: Data = Data.Builder()
            .putString(hostKey, BaseApp.baseUrl)
            .putString(typeKey, HostManager.baseHostType)
            .build()

        // 创建一次性 WorkRequest
        val diagnosisRequest = OneTimeWorkRequest.Builder(HostDiagnosisWork::class.java)
            .setInputData(data)
            .build()
        WorkManager.getInstance(BaseApp.context).enqueue(diagnosisRequest)
    }
}
