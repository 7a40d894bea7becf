/*
 * Queues activity pop-up dialogs per page and shows them one at a time once each dialog's image is
 * ready. initActDialog rebuilds all state from config models and starts loading images one by one.
 * checkCurrentPageDialog runs when a page appears: it gathers that page's dialogs plus the "ALL"
 * ones and starts a short timer. A dialog is shown only when its timer has fired and its image has
 * loaded, so whichever of the timer callback or the Glide callback comes last triggers
 * checkDialogShow. Showing means posting to EventViewModel, and the shared listener then marks the
 * page busy or free and chains to the next dialog.
 */
package com.fenrivel.android.game_common.act_dialog

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleObserver

import com.androidnetworking.retrofit.RetrofitClient
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.dialog.IActDialog
import com.fenrivel.android.avatalk.base.dialog.IDialogActionListener
import com.fenrivel.android.avatalk.base.service.game.IActDialogManagerService
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.base.viewmodel.EventViewModel
import com.fenrivel.android.common.base.AvatalkBaseDialog
import com.fenrivel.android.common.base.SimpleRequest
import com.fenrivel.android.game_common.manager.ConfigService
import com.fenrivel.android.model_library.model.activity.DialogConfigModel
import com.fenrivel.android.model_library.model.activity.DialogPrepareWrapper

import java.util.LinkedList
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class WegameActDialogManager private constructor() : LifecycleObserver, IActDialogManagerService {

    val TAG = "ActDialogManager"
    /**
     * The dialog picked by showNextDialog that is waiting for its image and timer; it is cleared
     * whenever a dialog is removed from the queue, after which checkDialogShow does nothing.
     */
    private var mCurrentNeedShowDialog: IActDialog? = null

    companion object {
        /**
         * Created lazily, once, under a lock, so every caller shares the same queues, maps and
         * timer.
         */
        val instance: WegameActDialogManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            WegameActDialogManager()
        }
    }

    /**
     * Per page key, true while that page reports a dialog on screen; it is written only by the
     * dismiss listener and makes showNextDialog and showDialog return early.
     */
    private val showRecord = mutableMapOf<String, Boolean>()

    // 每个页面对应的所有对话框
    private val mDialogSet = hashMapOf<String, ActDialogWrapper>()

    // 当前界面的key
    private var mPageKey = ""

    // 记录每个图片的是否加载
    private val mImagePrepareMap = hashMapOf<String, DialogPrepareWrapper>()

    // 图片加载队列list
    private val mImageLoadQueue = LinkedList<String>()

    // 加载失败的图片
    private val mImageFailedSet = hashSetOf<String>()

    /**
     * Timer tasks run on the Timer's own thread, and posting through this handler moves the flag
     * update and checkDialogShow onto the main thread.
     */
    private val mMainHandler = Handler(Looper.getMainLooper())

    // 按顺序添加，按条件筛选出要显示的对话框
    private var mCurrentDialogList: ArrayList<IActDialog>? = arrayListOf()
    /**
     * Replaced on each page check because a cancelled java.util.Timer rejects further schedule
     * calls.
     */
    private var mTimer: Timer? = Timer()

    /**
     * 初始化所有的对话框
     */
    fun initActDialog(dialogList: List<DialogConfigModel>?) {
        LogUtils.d(TAG, "初始化所有的对话框")
        // Everything is cleared first, so a repeated call replaces the old configuration instead
        // of merging with it.
        mDialogSet.clear()
        mImagePrepareMap.clear()
        mImageLoadQueue.clear()
        mImageFailedSet.clear()
        mCurrentDialogList?.clear()
        mCurrentNeedShowDialog = null
        dialogList?.forEach { model ->
            addDialog(model.show_location ?: "", ActivityDialogImpl(model))
            // Only non-empty image urls get a prepare flag and a place in the load queue, so
            // dialogs without an image skip preloading.
            initPrepareMap(model.img_url)
            LogUtils.d(TAG, "当前时间 = ${System.currentTimeMillis()} 结束时间 = ${model.endTime}")
        }

        // 预加载图片
        preLoadImage()

    }

    fun addDialog(pageKey: String, dialog: IActDialog?) {
        dialog?.let {
            LogUtils.d(TAG, "添加对话框 page = $pageKey 对话框= ${dialog.javaClass.simpleName}")
            // 监听对话框的显示隐藏
            dialog.setDialogActionListener(mDialogDismissListener)
            // Dialogs with the same page key share one ActDialogWrapper, which is created on first
            // use.
            if (mDialogSet.containsKey(pageKey)) {
                val wrapper = mDialogSet[pageKey]
                wrapper?.addDialog(dialog)
                LogUtils.d(TAG, "添加对话框 page = $pageKey 对话框= ${dialog.javaClass.simpleName} 完毕 ,mDialogSetSize:${mDialogSet.size}")
            } else {
                val wrapper = ActDialogWrapper()
                wrapper.addDialog(dialog)
                mDialogSet[pageKey] = wrapper
                LogUtils.d(TAG, "添加对话框 page = $pageKey 对话框= ${dialog.javaClass.simpleName} 完毕 ,mDialogSetSize:${mDialogSet.size}")
            }
        }
    }

    // 检查页面对话框
    override fun checkCurrentPageDialog(fm: FragmentManager, pageKey: String) {
        LogUtils.d(TAG, "检查对话框=$pageKey mDialogSetSize:${mDialogSet.size} mPageKey = $mPageKey")
        // When nothing is registered, the page key, timer and current list are left unchanged.
        if (mDialogSet.isEmpty()) {
            LogUtils.d(TAG, "没有对话框,return")
            return
        }
        mPageKey = pageKey
        mCurrentDialogList?.clear()
        mCurrentNeedShowDialog = null
        // Cancelling drops any check still scheduled for the previous page, so it cannot fire
        // after the switch.
        mTimer?.cancel()
        mTimer = Timer()
        // 根据当前逻辑筛选要显示的对话框列表
        val curDialogList = getCurrentDialogList(pageKey)
        for (baseDialog in curDialogList) {
            val dialog = mCurrentDialogList
            // The contains check keeps the list free of duplicates and keeps the order of
            // getCurrentDialogList.
            if (dialog?.contains(baseDialog) != true)
                mCurrentDialogList?.add(baseDialog)
        }
        LogUtils.d(TAG, "mCurrentDialogList  size：${mCurrentDialogList?.size}")
        if (mCurrentDialogList?.isNotEmpty() == true) {
            LogUtils.d(TAG, "mCurrentDialogList  size：${mCurrentDialogList?.size} showNextDialog")
            // The 100 ms delay is the least wait before the first dialog, even when its image is
            // already loaded.
            showNextDialog(pageKey, 100)
        }
    }

    /**
     * Page dialogs whose allowShow is true come first, then "ALL" dialogs that allow showing and
     * whose shield list lacks this page. For example, an ALL dialog shielding "home" is skipped on
     * "home" but kept on any other page.
     */
    private fun getCurrentDialogList(pageKey: String): ArrayList<IActDialog> {
        val curDialogList = arrayListOf<IActDialog>()
        // 筛选出指定页面的弹窗
        mDialogSet[pageKey]?.getPageDialogList()?.forEach { dialog ->
            LogUtils.d(TAG, "pageKey = $pageKey forEach allowShow: ${dialog.allowShow()}")
            if (dialog.allowShow()) {
                // 允许显示的dialog
                curDialogList.add(dialog)
                LogUtils.d(TAG, "add pageKey = $pageKey dialog to  curDialogList size：${curDialogList.size}")
            }
        }
        // 筛选出ALL的弹窗
        mDialogSet["ALL"]?.getPageDialogList()?.forEach { dialog ->
            LogUtils.d(TAG, "pageKey = ALL forEach allowShow ${dialog.allowShow()}")
            // A null shield list counts as not shielded, because the result is compared to true.
            if (dialog.allowShow() && ((dialog.getShieldPageList()?.contains(pageKey)) != true)) {
                // 允许显示的dialog
                curDialogList.add(dialog)
                LogUtils.d(TAG, "add pageKey = ALL dialog to  curDialogList size：${curDialogList.size}")
            }
        }
        return curDialogList
    }

    fun getNextDialog(): IActDialog? {
        mCurrentDialogList?.let {
            for (dialog in it) {
                // allowShow is checked again because the answer may have changed since the list
                // was built. A dialog with a failed image is skipped, while a dialog with no image
                // url passes, since only non-empty urls are ever added to the failed set.
                if (dialog.allowShow() && dialog.getImageLoadUrl() !in mImageFailedSet) {
                    LogUtils.d(TAG, "getNextDialog $dialog allowShow ${dialog.allowShow()}")
                    return dialog
                }
            }
        }
        return null
    }

    //展示对话框图片-》弹出对话框
    fun showNextDialog(pageKey: String, delay: Long) {
        // This guard reads showRecord for mPageKey, the page last checked, not for the pageKey
        // argument.
        if (showRecord[mPageKey] == true) {
            LogUtils.d(TAG, "showNextDialog 当前界面正在显示的有对话框，return")
            return
        }
        val dialog: IActDialog? = getNextDialog()
        // The dialog is stored even when it is null, and a null pending dialog makes the timer's
        // checkDialogShow return without showing anything.
        mCurrentNeedShowDialog = dialog
        mCurrentDialogList ?: run {
            LogUtils.d(TAG, "showNextDialog 当前界面没有需要展示的对话框 return")
            return
        }
        val imageUrl: String? = dialog?.getImageLoadUrl()
        // Example: with delay 100 and an image still loading at 100 ms, the timer sets timeIsOver
        // but its check shows nothing. When the image arrives, the Glide callback's check finds
        // both flags set and shows the dialog.
        mTimer?.schedule(object : TimerTask() {
            override fun run() {
                mMainHandler.post {
                    mImagePrepareMap[imageUrl]?.timeIsOver = true
                    LogUtils.d(TAG, "showNextDialog checkDialogShow")
                    checkDialogShow(pageKey)
                }
            }
        }, delay)
        LogUtils.d(TAG, "showNextDialog timer start delay $delay")
    }

    private fun checkDialogShow(pageKey: String) {
        LogUtils.d(TAG, "checkDialogShow 准备弹出对话框")
        val needShowDialog = mCurrentNeedShowDialog ?: return

        // A dialog fragment that is already added is not shown again.
        if ((needShowDialog is AvatalkBaseDialog<*>) && needShowDialog.isAdded) {
            return
        }

        val imageUrl = needShowDialog.getImageLoadUrl()
        if (imageUrl.isNullOrEmpty()) {
            LogUtils.d(TAG, "当前对话框不需要加载图片，直接显示对话框")
            showDialog(pageKey, needShowDialog)
            return
        }

        // A url that is missing from the prepare map never shows its dialog through this path.
        if (mImagePrepareMap.containsKey(imageUrl)) {
            val imageOk = mImagePrepareMap[imageUrl]?.imageIsOk ?: false
            val timeOOK = mImagePrepareMap[imageUrl]?.timeIsOver ?: false
            LogUtils.d(TAG, "当前对话框imageOk = $imageOk timeIsOver = $timeOOK")
            if (imageOk && timeOOK) {
                showDialog(pageKey, needShowDialog)
            }
        }
    }

    // 展示对话框
    fun showDialog(pageKey: String, dialog: IActDialog?) {
        // Checked against the given pageKey, so no second dialog is posted while this page already
        // shows one.
        if (showRecord[pageKey] == true) {
            LogUtils.d(TAG, "showDialog 当前界面正在显示的有对话框，return")
            return
        }
        // Displaying the dialog is left to whatever observes showActDialogEvent.
        EventViewModel.getInstance().showActDialogEvent.postValue(dialog)
        dialog?.let {
            // Removing it right after posting stops getNextDialog from offering the same dialog
            // again, and onDialogShow repeats the removal when the dialog appears.
            removeDialogFromCurrentQueue(dialog)
        }
    }

    // 向图片准备好map中加入每个图片
    private fun initPrepareMap(imageUrl: String?) {
        if (imageUrl.isNullOrEmpty()) {
            return
        }
        // A repeated url resets its flags and is queued again.
        mImagePrepareMap[imageUrl] = DialogPrepareWrapper()
        mImageLoadQueue.add(imageUrl)
    }

    // 预加载图片
    private fun preLoadImage() {
        if (mImageLoadQueue.isEmpty()) {
            return
        }
        // Images load one at a time: the next load starts only inside the previous callback. A
        // null result leaves imageIsOk false and marks the url failed, so getNextDialog skips it.
        val imageUrl = mImageLoadQueue.removeFirst()
        GlideUtil.loadBigImage(BaseApp.context, imageUrl) {
            LogUtils.d(TAG, "$imageUrl" + "图片加载成功")
            mImagePrepareMap[imageUrl]?.imageIsOk = it != null
            if (it == null) {
                mImageFailedSet.add(imageUrl)
                // If the current dialog was waiting on this failed image, it is dropped and the
                // next candidate is picked at once with delay 0.
                if (mCurrentNeedShowDialog?.getImageLoadUrl() == imageUrl) {
                    mCurrentNeedShowDialog = null
                    showNextDialog(mPageKey, 0)
                }
            }
            LogUtils.d(TAG, "preLoadImage checkDialogShow")
            // Checking after every load lets a dialog whose timer already fired appear as soon as
            // its image arrives.
            checkDialogShow(mPageKey)
            preLoadImage()
        }
    }

    private val mDialogDismissListener = object : IDialogActionListener {
        override fun onDialogShow(pageKey: String, dialog: IActDialog) {
            // Keyed by the pageKey the dialog reports, which is the key showDialog and
            // onDialogDismiss read.
            showRecord[pageKey] = true
            removeDialogFromCurrentQueue(dialog)
        }

        override fun onDialogDismiss(pageKey: String, nextDelay: Long) {
            showRecord[pageKey] = false
            // The nextDelay supplied by the dismissed dialog is the least wait before the next
            // one.
            showNextDialog(pageKey, nextDelay)
        }
    }


    /**
     * The dialog is removed from the current list and from every page wrapper, so no page offers
     * it again until initActDialog rebuilds the set.
     */
    fun removeDialogFromCurrentQueue(dialog: IActDialog) {
        mCurrentDialogList?.remove(dialog)
        mDialogSet.values.forEach { wrapper ->
            if (wrapper.containDialog(dialog)) {
                wrapper.removeDialog(dialog)
            }
        }
        mCurrentNeedShowDialog = null
    }

    /**
     * Sends key, ids and show_location as one map to ConfigService.popBack on the IO dispatcher.
     * The result callback is empty, so the response is ignored.
     */
    fun reportPopBack(key: String, ids: Array<String>, show_location: String) {
        val map = mutableMapOf<String, Any>()
        map["key"] = key
        map["ids"] = ids
        map["show_location"] = show_location
        SimpleRequest.request(
            CoroutineScope(Dispatchers.IO),
            {
                val baseUrl = BaseApp.baseUrl
                // If getting the client with false throws, the error is logged and the client is
                // requested again with true.
                val service = try {
                    RetrofitClient.getInStance(false, ConfigService::class.java, baseUrl).service as ConfigService
                } catch (e:Throwable) {
                    LogUtils.w(e)
                    RetrofitClient.getInStance(true, ConfigService::class.java, baseUrl).service as ConfigService
                }
                service.popBack(map)
            },
            {

            }
        )
    }
}
