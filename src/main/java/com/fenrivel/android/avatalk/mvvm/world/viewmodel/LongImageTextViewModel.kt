/*
 * Backs the long image-and-text feed editor: it holds the FeedData being edited and checks its
 * title and rich text. It starts repository requests for role info, draft deletion, image
 * existence checks and the image update of a feed, each with its own UnPeekLiveData as the target.
 * Image uploads go through the UploadImageManager singleton with the feed OSS path. HTML content
 * is fetched directly with OkHttp on the IO dispatcher and posted to getHtmlContentLiveData.
 * setFeedImgs turns a list of upload states into an UpdateFeedRequest through getUpdateImages
 * before the update request is sent.
 */
package com.fenrivel.android.avatalk.mvvm.world.viewmodel

import androidx.lifecycle.viewModelScope

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.db.data.FeedData
import com.fenrivel.android.avatalk.db.data.ImageUploadState
import com.fenrivel.android.avatalk.model.UpdateFeedItem
import com.fenrivel.android.avatalk.model.UpdateFeedRequest
import com.fenrivel.android.avatalk.mvvm.riskcontrol.model.PhotoUploadItemData
import com.fenrivel.android.avatalk.mvvm.world.domain.LongImageTextRepository
import com.fenrivel.android.avatalk.mvvm.world.model.CheckImageExist
import com.fenrivel.android.avatalk.mvvm.world.model.FeedUpdateItemResp
import com.fenrivel.android.avatalk.mvvm.world.model.ImageInfoItem
import com.fenrivel.android.avatalk.mvvm.world.model.RoleInfo
import com.fenrivel.android.avatalk.mvvm.world.model.SetFeedImgsCallback
import com.fenrivel.android.avatalk.utils.upload.OssPathManager
import com.fenrivel.android.avatalk.utils.upload.UploadImageManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient
import okhttp3.Request

class LongImageTextViewModel(val longImageTextRepository: LongImageTextRepository) : AvatalkBaseViewModel() {
    // An existing feed only takes over the editable fields of the new value
    var feed: FeedData? = null
        set(value) {
            // The first assignment stores the given object itself. Later assignments copy only
            // content, oss_path, image_infos, tags and topic_list into the existing object, so
            // every other field keeps its value. Assigning null while a feed exists clears those
            // five fields but keeps the feed.
            if (field != null) {
                field?.content = value?.content
                field?.oss_path = value?.oss_path
                field?.image_infos = value?.image_infos
                field?.tags = value?.tags
                field?.topic_list = value?.topic_list
            } else {
                field = value
            }
            // This runs after every assignment: an image_stint of 0 becomes 3, and any other value
            // is left unchanged.
            if (field?.image_stint == 0) {
                field?.image_stint = 3
            }
        }

    fun isTitleLengthValid(): Boolean {
        // A null feed or null content gives false. Length counts UTF-16 chars: 0 gives false, 60
        // gives true, 61 gives false.
        val length = feed?.content?.length ?: return false
        return length in 1..60
    }

    fun isTitleAndRichTextEmpty(): Boolean {
        // This is true only when both content and rich_content are null or empty. A null feed
        // counts as empty.
        return feed?.content.isNullOrEmpty() && feed?.rich_content.isNullOrEmpty()
    }

    val getRoleInfoLiveData = UnPeekLiveData<ListModel<RoleInfo>>()
    val getDeleteDraftLiveData = UnPeekLiveData<ListModel<Any>>()
    val getHtmlContentLiveData = UnPeekLiveData<String>()
    val checkImageExistLiveData = UnPeekLiveData<ListModel<CheckImageExist>>()
    val setFeedImgsLiveData = UnPeekLiveData<ListModel<FeedUpdateItemResp>>()

    fun getRoleInfo() {
        longImageTextRepository.getRoleInfo(viewModel = this, listModel = getRoleInfoLiveData)
    }

    fun deleteDraft(fids: List<String>) {
        longImageTextRepository.deleteDraft(fids, this, getDeleteDraftLiveData)
    }

    fun checkImageExist(md5s: List<String>?, index: Int) {
        // A null list sends no request. The index is passed to the repository unchanged.
        md5s?.let {
            longImageTextRepository.checkImageExist(md5s, this,index, checkImageExistLiveData)
        }
    }

    fun uploadImageToOss(model: PhotoUploadItemData?) {
        // A null model starts no upload; only its imagePath is used.
        model?.let { UploadImageManager.getInstance().uploadImage(model.imagePath, OssPathManager.OSS_FEED) }
    }
    fun uploadCoverImageToOss(imageInfoItemList: List<ImageInfoItem>?, fid: String) {
        UploadImageManager.getInstance().uploadRichTextImage(imageInfoItemList, OssPathManager.OSS_FEED,fid)
    }
    fun getHtmlContent(url: String) {
        val client = OkHttpClient()
        val request = Request.Builder()
            .url(url)
            .build()
        // The blocking execute runs on the IO dispatcher inside viewModelScope, so the work is
        // cancelled when the ViewModel is cleared. Non-success responses post nothing, and thrown
        // exceptions are only logged. postValue is required because this runs off the main thread.
        // The posted body can be null.
        viewModelScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                client.newCall(request).execute().use { response ->
                    if (response.isSuccessful) {
                        getHtmlContentLiveData.postValue(response.body?.string())
                    }
                }
            }.onFailure {
                LogUtils.e("getHtmlContent $it")
            }
        }
    }
    /**
     * 编辑保存接口
     */
    fun setFeedImgs(fid: String, imageFiles: List<ImageUploadState>, mSetFeedImgsCallback: SetFeedImgsCallback){
        val request = UpdateFeedRequest()

        request.fid = fid
        // has_image is always 1, even when imageFiles is empty.
        request.has_image = 1
        val updateImages = getUpdateImages(imageFiles)

        // When there are no images, image_files keeps its default from UpdateFeedRequest.
        if(updateImages.isNotEmpty()){
            request.image_files = updateImages
        }

        longImageTextRepository.setFeedUpdate(request, this, mSetFeedImgsCallback,setFeedImgsLiveData)
    }

    private fun getUpdateImages(imageFiles: List<ImageUploadState>): List<UpdateFeedItem> {
        val updateImages : MutableList<UpdateFeedItem> = mutableListOf()

        if (imageFiles.isNotEmpty()) {
            for (tempItem in imageFiles) {
                // A non-blank oss_name is preferred; otherwise the local path is sent. For
                // example, oss_name " " with path "/a.jpg" yields "/a.jpg".
                val mSt = if (tempItem.oss_name.isNullOrBlank()){tempItem.path}else{tempItem.oss_name}
                updateImages.add(UpdateFeedItem(tempItem.image_md5, mSt))
            }
        }
        // The result has one item per entry, in the same order as imageFiles.
        return updateImages
    }
}
