/*
 * Takes a feed id, an OSS path, an md5 and a file index from the worker's input data and sends an
 * update-feed request that attaches that one image to the feed. startWork creates the result
 * future, reads the inputs and starts the network call on an IO coroutine, then returns the future
 * at once. The coroutine completes the future with success or failure. It also posts a matching
 * SUCCESS or ERROR event, carrying the path and index, to the shared image upload event.
 */
package com.fenrivel.android.avatalk.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import com.androidnetworking.retrofit.RetrofitClient
import com.google.common.util.concurrent.ListenableFuture
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.model.UpdateFeedItem
import com.fenrivel.android.avatalk.model.UpdateFeedRequest
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.mvvm.world.domain.LongImageTextService
import com.fenrivel.android.avatalk.utils.upload.ImageUploadEventModel
import com.fenrivel.android.avatalk.utils.upload.UpdateState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SetUpdateFeedWorker : ListenableWorker {


    /**
     * Created fresh in each startWork call and completed only from inside the launched coroutine,
     * on one of the two result branches.
     */
    lateinit var mFuture: SettableFuture<Result>
    private var fid: String? = null
    private var oss_path: String? = null
    private var md5: String? = null
    /**
     * Falls back to 0 when "file_index" is absent; it is echoed back in both events so listeners
     * can tell which file the result belongs to.
     */
    private var index = 0

    constructor(context: Context, workerParams: WorkerParameters) : super(context, workerParams) {}

    override fun startWork(): ListenableFuture<Result> {

        mFuture = SettableFuture.create<Result>()

        fid = inputData.getString("_fid")
        oss_path = inputData.getString("oss_path")
        md5 = inputData.getString("md5")
        index = inputData.getInt("file_index", 0)

        LogUtils.d(TAG, "fid:$fid, oss_path:$oss_path, md5:$md5")

        // The request runs on an IO thread, so startWork does not block and its return value is
        // still incomplete at that point.
        GlobalScope.launch(Dispatchers.IO) {
            val request = UpdateFeedRequest()
            request.fid = fid
            request.has_image = 1
            // The list always holds exactly one item, pairing the md5 with the OSS path.
            request.image_files = arrayListOf<UpdateFeedItem>().apply {
                add(
                    UpdateFeedItem(
                        md5,
                        oss_path
                    )
                )
            }
            val url = BaseApp.baseUrl

            // If the default client fails to provide the service, retry with the alternate client
            var service: LongImageTextService
            try {
                service = RetrofitClient.getInStance(
                    false, LongImageTextService::class.java, url
                ).service as LongImageTextService

            } catch (e: Throwable) {
                LogUtils.w(e)
                service = RetrofitClient.getInStance(
                    true, LongImageTextService::class.java, url
                ).service as LongImageTextService
            }

            // A thrown Exception becomes null here, so the check below treats it as a failure and
            // the future is still completed.
            val response = try {
                service.setFeedUpdate(request)
            } catch (e: Exception) {
                LogUtils.w(e)
                null
            }

            // Both a null response and an unsuccessful one take the else branch; when the response
            // is null, errorInfo is an empty string.
            if (response?.isSucces() == true) {
                LogUtils.d(TAG, "success")
                // postValue is used because this code runs on a background thread rather than the
                // main thread.
                WecoEventViewModel.getInstance().imageUploadEvent.postValue(
                    ImageUploadEventModel(
                        state = UpdateState.SUCCESS,
                        ossPath = oss_path ?: "",
                        index = index,
                    )
                )
                mFuture.set(Result.success())
            } else {
                LogUtils.d(TAG, "failed")
                WecoEventViewModel.getInstance().imageUploadEvent.postValue(
                    ImageUploadEventModel(
                        state = UpdateState.ERROR,
                        ossPath = oss_path ?: "",
                        errorInfo = response?.error ?: "",
                        index = index,
                    )
                )
                // Result.failure tells WorkManager not to retry this work.
                mFuture.set(Result.failure())
            }


        }

        return mFuture
    }

    companion object {
        const val TAG = "SetUpdateFeedWorker"
    }
}
