/*
 * Lets a user file a complaint about a user, feed, room, group, message or comment, with optional
 * evidence photos. Callers go through the companion's start helpers, which pack the target ids and
 * a source string into extras. initData reads them back and uses the source to decide whether the
 * photo area shows and whether a photo is required. Reasons come from RiskControlViewModel; photos
 * are picked in an album screen for result, uploaded through the view model, and their progress
 * returns through the WecoEventViewModel event. Every change funnels into updateStatus, which
 * recomputes the evidence counter and the submit button from canCommit.
 */
package com.fenrivel.android.avatalk.mvvm.riskcontrol.ui

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.binding.viewbind.ActivityViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.databinding.ActivityComplaintBinding
import com.fenrivel.android.avatalk.mvvm.album.AlbumHomeActivity
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.mvvm.riskcontrol.model.PhotoUploadItemData
import com.fenrivel.android.avatalk.mvvm.riskcontrol.ui.adapter.ComplaintChoiceAdapter
import com.fenrivel.android.avatalk.mvvm.riskcontrol.ui.adapter.PhotoUploadAdapter
import com.fenrivel.android.avatalk.mvvm.riskcontrol.viewmodel.RiskControlViewModel
import com.fenrivel.android.avatalk.utils.EditTextUtil
import com.fenrivel.android.avatalk.utils.upload.UpdateState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ComplaintActivity : BaseRiskActivity() {
    private val binding: ActivityComplaintBinding by ActivityViewBinding(ActivityComplaintBinding::class.java, this)
    private val mViewModel by viewModel<RiskControlViewModel>()
    private val mChoiceAdapter by lazy { ComplaintChoiceAdapter() }
    private val mPhotoAdapter by lazy { PhotoUploadAdapter() }
    /**
     * Target ids and message details, filled once from the launching intent in initData and passed
     * unchanged to submitCompaint.
     */
    private var uid: String? = null
    private var feedId: String? = null
    private var partyId: String? = null
    private var messageText: String? = null
    private var messageTime: Long? = null
    private var from: String? = null
    private var cid: String? = null
    /**
     * Both flags keep their true defaults when the source string matches no branch in initData, so
     * an unmatched source requires a photo in canCommit.
     */
    private var needUploadPhoto: Boolean = true // 是否需要显示上传图片
    private var forceUploadPhoto: Boolean = true // 是否强制上传图片
    /**
     * Mirrors the isOther flag of the last clicked reason; otherChoiceTextNotEmpty only demands
     * text while it is true.
     */
    private var isOtherChoice:Boolean? = false
    /**
     * The one photo item that upload events apply to. It is set when a slot is tapped or removed,
     * so only one upload is tracked at a time.
     */
    private var lastPhotoUploadItemData: PhotoUploadItemData?=null

    override fun resourceId() = R.layout.activity_complaint

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .titleBarMarginTop(binding.header.titleBar)
            .init()
        binding.header.headerLeft.clickWithTrigger { finish() }
        binding.header.headerTitle.text = ResourcesUtils.getString(R.string.complaint)
        with(binding.singleSelectList){
            layoutManager = LinearLayoutManager(this@ComplaintActivity)
            addItemDecoration(DividerItemDecoration(this@ComplaintActivity, DividerItemDecoration.VERTICAL))
            adapter = mChoiceAdapter
        }
        with(binding.photoGrid) {
            // Five columns, matching the /5 shown in the evidence counter.
            layoutManager = GridLayoutManager(this@ComplaintActivity, 5)
            adapter = mPhotoAdapter
        }
        // Caps typed text at MAX_LENGTH characters, the same constant the counter reads against.
        binding.complaint?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_LENGTH))
        EditTextUtil.setOnTouchListener(binding.complaint)
    }

    override fun initEvent() {
        binding.btnSave.clickWithTrigger {
            val complaintBusiness = getComplaintSource(from)
            // The reason id falls back to 0 when no reason is selected; the reply arrives on
            // submitCompaintLiveData, observed in initObserve.
            mViewModel.submitCompaint(complaintBusiness, uid,mChoiceAdapter.getSelectedItem()?.id?:0,feedId,partyId,binding.complaint.text.toString(),messageText,messageTime.toString(),cid,mPhotoAdapter.getUploadOss())
        }
        // After this, lastPhotoUploadItemData points at the removed item, so canCommit reads that
        // item's status.
        mPhotoAdapter.onPhotoRemoveClick = { implData ->
            lastPhotoUploadItemData = implData
            mPhotoAdapter.delete(lastPhotoUploadItemData)
            updateStatus()
        }
        // Remembering the tapped item first is what lets onActivityResult and later upload events
        // know which slot to fill; REQUEST_ALBUM_CODE is the code matched in onActivityResult.
        mPhotoAdapter.onPhotoUploadClick = { pictureData ->
            lastPhotoUploadItemData = pictureData
            AlbumHomeActivity.navToAlbumHomePageForResult(this, 1, REQUEST_ALBUM_CODE, false)
        }
        // The free-text box appears only for an "other" reason, and the button is rechecked
        // because picking a reason can satisfy canCommit.
        mChoiceAdapter.onItemClickListener = {
            isOtherChoice = it.isOther
            binding.complaintContainer.isVisible = it.isOther
            updateStatus()
        }

        // 监听输入内容变化
        binding.complaint.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // For example, 37 typed characters show "37/200"; updateStatus follows because an
                // "other" reason needs non-blank text.
                binding.complaintTextNumber?.text = "${s?.length}/$MAX_LENGTH"
                updateStatus()
            }
        })
    }

    override fun initData() {
        uid = intent?.getStringExtra(INTENT_UID)
        feedId = intent?.getStringExtra(INTENT_FEEDID)
        partyId = intent?.getStringExtra(INTENT_PARTYID)
        messageText = intent?.getStringExtra(INTENT_MESSSAGETEXT)
        // Falls back to 0 when the extra is absent.
        messageTime = intent?.getLongExtra(INTENT_MESSSAGETIME,0)
        from = intent?.getStringExtra(INTENT_FROM)
        cid = intent?.getStringExtra(INTENT_COMMENTID)
        // Each matched source sets whether the photo area shows, whether a photo is mandatory and
        // whether the required marker is visible. A source with no branch, such as
        // "ReportSource_Hall" from reportHallParty, keeps the field defaults and the layout's
        // marker.
        when(from){
            "ReportSource_MeetU"->{ //meetu
                needUploadPhoto = true
                forceUploadPhoto = true
                binding.requiredItem.isVisible = true
            }
            "ReportSource_VoiceRoom"->{//voiceroom
                needUploadPhoto = true
                forceUploadPhoto = true
                binding.requiredItem.isVisible = true
            }
            "ReportSource_Chat"->{//private chat
                needUploadPhoto = true
                forceUploadPhoto = true
                binding.requiredItem.isVisible = true
            }
            "ReportSource_WorldFeed"->{//world feed
                needUploadPhoto = false
                forceUploadPhoto = false
                binding.requiredItem.isVisible = true
            }
            "ReportSource_Comment"->{//world feed comment
                needUploadPhoto = false
                forceUploadPhoto = false
                binding.requiredItem.isVisible = true
            }
            "ReportSource_HallUserMessage"->{ //聊天室对人的文本聊天记录
                needUploadPhoto = true
                forceUploadPhoto = false
                binding.requiredItem.isVisible = false
            }
            "ReportSource_MessagePrivateChat"->{//消息页聊天举报
                needUploadPhoto = true
                forceUploadPhoto = true
                binding.requiredItem.isVisible = true
            }
            "ReportSource_UserHomePage"->{//资料页举报
                needUploadPhoto = false
                forceUploadPhoto = false
                binding.requiredItem.isVisible = true
            }
        }
        binding.uploadPhotoContainer.isVisible = needUploadPhoto
        // canCommit needs a selected reason in every branch, and none is chosen yet.
        binding.btnSave.isEnabled = canCommit()
        mViewModel.getCompaintChoice()
        // Seeds the grid with a single item built with null before any photo is picked.
        val dataList = arrayListOf(PhotoUploadItemData(null))
        mPhotoAdapter.setData(dataList)
    }

    override fun initObserve() {
        super.initObserve()
        registerUiChange(mViewModel)
        // Reasons are applied only on success; a failed load is ignored here.
        mViewModel.getCompaintChoiceLiveData.observe(this){
            if(it.isSuccess){
                mChoiceAdapter.setData(it.response?.report_type)
            }
        }

        mViewModel.submitCompaintLiveData.observe(this){
            if(it.isSuccess){
                ToastUtil.showToast(R.string.submit_success)
                // The screen closes 1000 ms after the success toast; the coroutine runs in the
                // view model's scope, and any exception in it is only logged.
                mViewModel.viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
                    loge("Request failure: $throwable")
                }){
                    delay(1000)
                    finish()
                }
            }else{
                ToastUtil.showSnackShortMessage(binding.root, it.showError)
            }
        }

        // Every state is applied to whichever item lastPhotoUploadItemData points at when the
        // event arrives.
        WecoEventViewModel.getInstance().imageUploadEvent.observe(this) {
            // 图片上传进度和结果的处理
            if (it != null) {
                LogUtils.d("ComplaintActivity imageUploadEvent localPath:${it.localPath}, ossPath:${it.ossPath}")
                // ossPath is copied for every event state; a failed upload's is empty.
                lastPhotoUploadItemData?.ossPath = it.ossPath
                // Status 1 marks success and 0 an upload in progress; canCommit refuses to submit
                // while the tracked item is at 0.
                when (it.state) {
                    UpdateState.SUCCESS -> {
                        lastPhotoUploadItemData?.status = 1
                        mPhotoAdapter.setPhoto(it.localPath, lastPhotoUploadItemData)
                        updateStatus()
                    }
                    UpdateState.UPLOADING -> {
                        lastPhotoUploadItemData?.status = 0
                        // Sizes are converted to Int so the item can draw currentSize against
                        // totalSize.
                        lastPhotoUploadItemData?.progress = it.currentSize.toInt()
                        lastPhotoUploadItemData?.maxProgress = it.totalSize.toInt()
                        mPhotoAdapter.setPhoto(it.localPath, lastPhotoUploadItemData)
                    }
                    UpdateState.ERROR -> {
                        // Status 2 marks the upload failed, so the item leaves its progress and
                        // the button is reckoned again.
                        lastPhotoUploadItemData?.status = 2
                        mPhotoAdapter.setPhoto(it.localPath, lastPhotoUploadItemData)
                        updateStatus()
                        ToastUtil.showToast(R.string.failed_upload)
                    }
                }
            }
        }
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled album pick changes nothing.
        if(resultCode != RESULT_OK) return

        when(requestCode){
            REQUEST_ALBUM_CODE -> {
                if (data == null) return
                // Only the first path in the list is used. An empty or missing list skips the
                // upload but still reaches updateStatus.
                data.getCharSequenceArrayListExtra("album_single_selected_cutpath")?.let {
                    if (it.isNotEmpty()) {
                        val localPath = it[0].toString()
                        // Marks the item as uploading at 0 of 100 before any event arrives. In the
                        // photo branches of canCommit, this keeps submit disabled until an event
                        // moves the item off status 0.
                        updatePhotoStatus(0, 100, localPath)
                        lastPhotoUploadItemData?.photo = localPath
                        mViewModel.uploadImageToOss(lastPhotoUploadItemData)
                    }
                }
                updateStatus()
            }
        }
    }

    /**
     * Writes the progress into the tracked item and redraws it at localPath; it does not touch the
     * button, so callers run updateStatus themselves.
     */
    private fun updatePhotoStatus(progress: Int, maxProgress: Int, localPath: String) {
        lastPhotoUploadItemData?.status = 0
        lastPhotoUploadItemData?.progress = progress
        lastPhotoUploadItemData?.maxProgress = maxProgress
        mPhotoAdapter.setPhoto(localPath, lastPhotoUploadItemData)
    }

    private fun updateStatus() {
        // For example, two photos render the prompt followed by " (2/5)".
        binding.evidenceNum.text = ResourcesUtils.getString(R.string.please_upload_evidence) + " (${mPhotoAdapter.getUploadPhotoSize()}/5)"
        binding.btnSave.isEnabled = canCommit()
    }

    /**
     * Returns null; this screen's view model comes from the Koin delegate on mViewModel.
     */
    override fun viewModelClass(): Nothing? = null

    companion object{
        fun reportWorldFeed(context: Context?, feedid:String?){
            start(context,"ReportSource_WorldFeed",feedid = feedid)
        }

        fun reportParty(context: Context?, partyId: String?){
            start(context,"ReportSource_VoiceRoom",partyId = partyId)
        }

        fun reportHallParty(context: Context?, partyId: String?){
            start(context,"ReportSource_Hall",partyId = partyId)
        }

        fun reportHallPartyMessage(context: Context?, partyId: String?,senderUid:String?, messageText: String?,messageTime: Long?){
            // senderUid goes into the uid extra as the person being reported.
            start(context,"ReportSource_HallUserMessage",uid = senderUid,partyId = partyId,messageText = messageText,messageTime = messageTime)
        }
        /**
         * @param uid "ReportSource_Chat": 私聊用户 id
         *            "ReportSource_MeetU":   用户 id
         *            "ReportSource_UserHomePage": 用户id
         */
        fun reportUser(context: Context?, uid: String?, from:String){
            start(context,from,uid = uid)
        }

        /**
         * The group id travels in the partyId extra.
         */
        fun reportGroup(context: Context?, groupId: String?,from:String){
            start(context,from,partyId = groupId)
        }

        fun reportComment(context: Context?, comment: String,cid: String){
            // The comment text travels in the messageText extra.
            start(context,"ReportSource_Comment",messageText = comment,cid = cid)
        }

        /**
         * @param from 投诉入口
         * @param cid 评论id
         * @param uid 被投诉实体id
         * @param feedid 动态id
         * @param partyId 群组id
         */
        fun start(context: Context?,from:String,uid: String?=null,feedid: String?=null,partyId: String?=null,messageText: String?=null,messageTime: Long?=null,cid:String?=null){
            // A null context makes this do nothing. Extras are put even when null, so initData
            // reads those back as null.
            context?.apply {
                startActivity(Intent(this,ComplaintActivity::class.java).putExtra(INTENT_FROM,from).putExtra(INTENT_UID,uid).putExtra(INTENT_FEEDID,feedid).putExtra(INTENT_PARTYID,partyId).putExtra(INTENT_MESSSAGETEXT,messageText).putExtra(INTENT_MESSSAGETIME,messageTime).putExtra(INTENT_COMMENTID,cid))
            }
        }
        const val INTENT_UID = "uid"
        const val INTENT_FEEDID = "feedid"
        const val INTENT_PARTYID = "partyid"
        const val INTENT_FROM = "from"
        const val INTENT_MESSSAGETEXT="messagetext"
        const val INTENT_MESSSAGETIME="messagetime"
        const val INTENT_COMMENTID="commentid"
        const val MAX_LENGTH = 200
        /**
         * Request code shared by the album launch in onPhotoUploadClick and the match in
         * onActivityResult.
         */
        const val REQUEST_ALBUM_CODE = 100
    }

    /**
     * Three rule sets, chosen by the two photo flags from initData. Every set needs a selected
     * reason and, for an "other" reason, non-blank text.
     */
    private fun canCommit(): Boolean {
        // needUploadPhoto 是否需要显示上传图片
        // forceUploadPhoto 是否强制上传图片
        return if (needUploadPhoto && forceUploadPhoto) {
            // Forced photo: at least one photo, and the tracked item not at status 0; a null
            // tracked item also passes that check.
            mChoiceAdapter.getSelectedItem() != null && mPhotoAdapter.getUploadPhotoSize() > 0 && lastPhotoUploadItemData?.status != 0 && otherChoiceTextNotEmpty()
        } else if (needUploadPhoto && !forceUploadPhoto) {
            // Optional photo: the second clause reduces to a reason with no photos, so the form
            // submits either without photos or with photos once the tracked item leaves status 0.
            // For example, a reason plus one uploading photo gives false on both sides.
            mChoiceAdapter.getSelectedItem() != null && mPhotoAdapter.getUploadPhotoSize() > 0 && lastPhotoUploadItemData?.status != 0 && otherChoiceTextNotEmpty()
            || (mChoiceAdapter.getSelectedItem() == null || mPhotoAdapter.getUploadPhotoSize() < 1) && mChoiceAdapter.getSelectedItem() != null && otherChoiceTextNotEmpty()
        } else {
            // No photo area: only the reason and its text count.
            mChoiceAdapter.getSelectedItem() != null && otherChoiceTextNotEmpty()
        }
    }

    private fun otherChoiceTextNotEmpty(): Boolean {
        // A null or false isOtherChoice passes; when it is true, text of only whitespace fails.
        return isOtherChoice != true || binding.complaint.text.toString().isNotBlank()
    }
}
