/*
 * Sends feed-publishing and feed-update requests and records publish state in the local database.
 * Each public method obtains a service from RetrofitClient, trying the client built with false
 * and, if that throws, the one built with true. It passes the call to the inherited request helper
 * and posts a ListModel into the caller's UnPeekLiveData. Tag loading first emits tags cached in
 * SPUtils, then fetches with the stored version and caches the reply. On an accepted post, the
 * image overload of postFeed stores image states and a history row, then uploads the images in the
 * view model's scope; the rich and share paths post an UploadProgressEvent on EventBus.
 */
package com.fenrivel.android.avatalk.mvvm.album.domain

import androidx.lifecycle.viewModelScope
import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.RetrofitClient
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.BaseVMRepository
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.db.AppDataBase
import com.fenrivel.android.avatalk.db.data.FeedHistory
import com.fenrivel.android.avatalk.db.data.ImageUploadState
import com.fenrivel.android.avatalk.model.UpdateFeedRequest
import com.fenrivel.android.avatalk.model.album.TagModel
import com.fenrivel.android.avatalk.mvvm.album.data.PostFeedResponseModel
import com.fenrivel.android.avatalk.mvvm.album.data.request.PostFeedRequestParams
import com.fenrivel.android.avatalk.mvvm.album.model.UploadProgressEvent
import com.fenrivel.android.avatalk.mvvm.album.model.UploadState
import com.fenrivel.android.avatalk.mvvm.world.domain.LongImageTextService
import com.fenrivel.android.avatalk.mvvm.world.model.FeedUpdateItemResp
import com.fenrivel.android.avatalk.mvvm.world.model.ImageInfoItem
import com.fenrivel.android.avatalk.mvvm.world.model.SetFeedImgsCallback
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.OssUploadPhotoManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Holds no fields of its own; every method takes the view model that scopes its request and the
 * LiveData that receives its result.
 */
class PublishRepository : BaseVMRepository() {

    /**
     * Can post twice: first the tags cached in SPUtils, if any, then the server result, so
     * observers should expect a cached value to be replaced.
     */
    fun getAlbumTags(viewModel: AvatalkBaseViewModel, listModel: UnPeekLiveData<ListModel<TagModel>>?) {
        SPUtils.getInstance().get("PublishTags", TagModel::class.java)?.let {
            listModel?.postValue(ListModel(isSuccess = true, response = it))
        }

        val params: MutableMap<String, Any> = HashMap()
        val version = SPUtils.getInstance().getString("PublishTagsVersion")
        params["version"] = version

        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            // fall back to the alternative client when the first one cannot be created
            val service = runCatching {
                RetrofitClient.getInStance(false, ApiService::class.java, baseUrl).service as ApiService
            }.getOrElse {
                // Only the first failure is caught; an exception from the fallback call escapes
                // this block.
                LogUtils.w(it)
                RetrofitClient.getInStance(true, ApiService::class.java, baseUrl).service as ApiService
            }
            service.getTags(params)
        }, { data ->
            data?.apply {
                LogUtils.i("feed/v1/gettags -- 现在拿的服务器数据")
                // Posts, caches the version and caches the tags only when data is non-null; a null
                // body leaves the cache as it was and posts nothing.
                listModel?.postValue(ListModel(false, null, 0, true, false, false, null, true, this))
                SPUtils.getInstance().put("PublishTagsVersion", this.version)
                SPUtils.getInstance().put("PublishTags", this)
            }
        }, {
            // A failure is posted even when cached tags were already emitted, so the observer sees
            // the cache and then the error.
            listModel?.postValue(ListModel(isSuccess = false, showError = it.errorMsg))
        })

    }

    /**
     * Posts whatever the server returns as a success, without looking at filter_status or checking
     * for null.
     */
    fun postFeed(viewModel: AvatalkBaseViewModel, feedRequestParams: PostFeedRequestParams, listModel: UnPeekLiveData<ListModel<PostFeedResponseModel>>?) {
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            val service = runCatching {
                RetrofitClient.getInStance(false, ApiService::class.java, baseUrl).service as ApiService
            }.getOrElse {
                LogUtils.w(it)
                RetrofitClient.getInStance(true, ApiService::class.java, baseUrl).service as ApiService
            }
            service.postFeed(feedRequestParams)
        }, {
            listModel?.postValue(ListModel(false, null, 0, true, false, false, null, true, it))
        }, {
            listModel?.postValue(ListModel(isSuccess = false, showError = it.errorMsg))
        })
    }

    /**
     * feedImgMd5Map is keyed by image md5; insertImageStateToDao looks up each image the server
     * returns in it.
     */
    fun postFeed(viewModel: AvatalkBaseViewModel, feedRequestParams: PostFeedRequestParams, listModel: UnPeekLiveData<ListModel<PostFeedResponseModel>>?, feedImageList: List<String>, feedImgMd5Map: Map<String, String>) {
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            val service = runCatching {
                RetrofitClient.getInStance(false, ApiService::class.java, baseUrl).service as ApiService
            }.getOrElse {
                LogUtils.w(it)
                RetrofitClient.getInStance(true, ApiService::class.java, baseUrl).service as ApiService
            }
            service.postFeed(feedRequestParams)
        }, { feedResponse ->

            feedResponse?.apply {
                // Status 0 is treated as accepted; 1 and every other value post filter_tips as the
                // error, so an unknown status fails like a rejected one.
                when (this.filter_status) {
                    0 -> {//传给服务器成功
                        val fid = this.fid

                        // Without an image list or a fid, nothing is stored or uploaded, yet the
                        // success at the end of this branch is still posted.
                        if (this.filter_status == 0
                                && this.image_list != null
                                && fid.isNotEmpty()
                        ) {
                            // An exception thrown inside the launched block is logged here instead
                            // of reaching the thread's default handler.
                            val coroutineExceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
                                "Request failure: $throwable".loge()
                            }
                            // The inserts are suspend calls and finish in order before the images
                            // are converted and uploaded. launch returns at once, so the success
                            // post below usually comes before this work ends.
                            viewModel.viewModelScope.launch(coroutineExceptionHandler) {
                                val feedText = feedRequestParams.content
                                insertImageStateToDao(this@apply, feedImgMd5Map)
                                insertHistoryToDao(fid, feedText, feedRequestParams.topic_ids)
                                val metaList = OssUploadPhotoManager.instance.converReleaseUploadImages(feedImageList)
                                OssUploadPhotoManager.instance.uploadImgsinBackground(metaList, fid, feedText)
                            }
                        }

                        listModel?.postValue(ListModel(false, null, 0, true, false, false, null, true, this))
                    }
                    1 -> {//内容未通过审核
                        listModel?.postValue(ListModel(isSuccess = false, showError = this.filter_tips))
                    }
                    else -> {
                        listModel?.postValue(ListModel(isSuccess = false, showError = this.filter_tips))
                    }
                }
            }
        }, {
            listModel?.postValue(ListModel(isSuccess = false, showError = it.errorMsg))
        })
    }

    /**
     * Copies draft onto the response before posting it, so observers can tell a saved draft from a
     * published feed.
     */
    fun postRichFeed(viewModel: AvatalkBaseViewModel, feedRequestParams: PostFeedRequestParams, listModel: UnPeekLiveData<ListModel<PostFeedResponseModel>>?, feedImageMd5List: List<ImageInfoItem>? = null, draft: Boolean = false) {
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            val service = runCatching {
                RetrofitClient.getInStance(false, ApiService::class.java, baseUrl).service as ApiService
            }.getOrElse {
                LogUtils.w(it)
                RetrofitClient.getInStance(true, ApiService::class.java, baseUrl).service as ApiService
            }
            service.postFeed(feedRequestParams)
        }, { feedResponse ->

            feedResponse?.apply {
                this.draft = draft
                when (this.filter_status) {
                    0 -> {//传给服务器成功
                        val fid = this.fid
                        val queueList = ArrayList<ImageUploadState>()

                        feedImageMd5List?.forEach {
                            queueList.add(ImageUploadState(0, fid, null, it.md5, it.url, null, it.ossPath))
                        }
                        listModel?.postValue(ListModel(false, null, 0, true, false, false, null, true, this))
                        // Drafts post no UploadProgressEvent; only a published rich feed reports
                        // UPLOAD_SUCCESS for its fid.
                        if (!draft) {
                            val event = UploadProgressEvent(fid, UploadState.UPLOAD_SUCCESS)
                            EventBus.getDefault().post(event)
                        }
                    }
                    1 -> {//内容未通过审核
                        listModel?.postValue(ListModel(isSuccess = false, showError = this.filter_tips))
                    }
                    else -> {
                        listModel?.postValue(ListModel(isSuccess = false, showError = this.filter_tips))
                    }
                }
            }

        }, {
            // Unlike the other error paths, this one also passes errCode through to the observer.
            listModel?.postValue(ListModel(isSuccess = false, showError = it.errorMsg, errorCode = it.errCode))
        })
    }

    /**
     * listModel is non-null here. Every accepted post also broadcasts UPLOAD_SUCCESS for the
     * returned fid.
     */
    fun postNobleShareFeed(viewModel: AvatalkBaseViewModel, feedRequestParams: PostFeedRequestParams, imageMd5List: List<ImageInfoItem>? = null, listModel: UnPeekLiveData<ListModel<PostFeedResponseModel>>) {
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            val service = runCatching {
                RetrofitClient.getInStance(false, ApiService::class.java, baseUrl).service as ApiService
            }.getOrElse {
                LogUtils.w(it)
                RetrofitClient.getInStance(true, ApiService::class.java, baseUrl).service as ApiService
            }
            service.postFeed(feedRequestParams)
        }, { feedResponse ->
            feedResponse?.apply {
                when (this.filter_status) {
                    0 -> {//传给服务器成功
                        val fid = this.fid

                        listModel?.postValue(ListModel(false, null, 0, true, false, false, null, true, this))

                        val event = UploadProgressEvent(fid, UploadState.UPLOAD_SUCCESS)
                        EventBus.getDefault().post(event)
                    }
                    1 -> {//内容未通过审核
                        listModel.postValue(ListModel(isSuccess = false, showError = this.filter_tips))
                    }
                    else -> {
                        listModel.postValue(ListModel(isSuccess = false, showError = this.filter_tips))
                    }
                }
            }
        }, {
            listModel.postValue(ListModel(isSuccess = false, showError = it.errorMsg))
        })
    }

    /**
     * Passes false, the same value that insertHistoryToDao gives the last field of each new
     * FeedHistory.
     */
    suspend fun getFailureToPublishHistory(userId: Int) = AppDataBase.getInstance().feedHistoryDao().getUploadStateBy(userId, false)

    /**
     * Does nothing unless filter_status is 0, image_list is non-null and fid is non-empty, the
     * same guard used by the image overload of postFeed.
     */
    suspend fun insertImageStateToDao(feedResponse: PostFeedResponseModel?, md5Map: Map<String, String>) {
        feedResponse?.apply {
            val fid = this.fid
            val queueList = ArrayList<ImageUploadState>()
            if (this.filter_status == 0
                    && this.image_list != null
                    && fid.isNotEmpty()
            ) {
                // Positions are 1-based and follow server order: with two images the rows get
                // positions 1 and 2. An md5 missing from md5Map stores null in its place.
                for (i in 1..this.image_list.size) {
                    val image = this.image_list[i - 1]
                    queueList.add(ImageUploadState(0, fid, i, image.md5, md5Map[image.md5], 0, null))
                }
                // An insert failure is swallowed, so the caller goes on to the history insert and
                // the upload even if no states were saved.
                try {
                    val dao = AppDataBase.getInstance().imageUploadStateDao()
                    dao.insert(queueList)
                } catch (throwable: Throwable) {
                    // ignore
                }
            }
        }
    }


    suspend fun insertHistoryToDao(fid: String?, content: String?, tags: List<Int>?) {
        // Each call adds a new row for the current user's int uid, stamped with the current time
        // in milliseconds; nothing checks for an existing row with the same fid.
        val history = FeedHistory(0, UserInfoManager.getInstance().intUid, fid, System.currentTimeMillis(), tags, content, false)

        // Failures are ignored, so a lost history row does not stop the image upload that follows
        // in postFeed.
        try {
            val dao = AppDataBase.getInstance().feedHistoryDao()
            dao.insert(history)
        } catch (throwable: Throwable) {
            // ignore
        }
    }

    /**
     * Uses LongImageTextService, with the same client fallback as the feed calls.
     */
    fun setFeedUpdate(mUpdateFeedRequest: UpdateFeedRequest, viewModel: AvatalkBaseViewModel, mSetFeedImgsCallback: SetFeedImgsCallback, listModel: UnPeekLiveData<ListModel<FeedUpdateItemResp>>? = null) {
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            val service = runCatching {
                RetrofitClient.getInStance(false, LongImageTextService::class.java, baseUrl).service as LongImageTextService
            }.getOrElse {
                LogUtils.w(it)
                RetrofitClient.getInStance(true, LongImageTextService::class.java, baseUrl).service as LongImageTextService
            }
            service.setFeedUpdate(mUpdateFeedRequest)
        }, {
            // Attaches the caller's callback to the response before posting, so observers can
            // reach it. With a null response no callback is set, but a success holding null is
            // still posted.
            it?.setFeedImgsCallback = mSetFeedImgsCallback
            listModel?.postValue(ListModel(isSuccess = true, response = it))
        }, {
            listModel?.postValue(ListModel(isSuccess = false, showError = it.errorMsg))
        })
    }
}
