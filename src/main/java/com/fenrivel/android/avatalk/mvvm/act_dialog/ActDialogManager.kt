/*
 * Keeps one shared queue of activity popups for each page and shows them one at a time.
 * initActDialog groups the fetched configs by page key and preloads their images one by one
 * through Glide. When a page becomes visible, checkCurrentPageDialog collects that page's eligible
 * dialogs plus those keyed "ALL" and starts a delay timer. A dialog appears only once its image
 * has loaded and its delay has run out; the timer and the image callback each call
 * checkDialogShow, so whichever finishes second shows it. The dismiss listener schedules the next
 * dialog, and onPagePause drops the page state.
 */
package com.fenrivel.android.avatalk.mvvm.act_dialog

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleObserver
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import java.util.LinkedList
import java.util.Timer
import java.util.TimerTask

class ActDialogManager private constructor() : LifecycleObserver {

    companion object {

        /**
         * The constructor is private, so this lazily created, lock-guarded instance is the only
         * one.
         */
        val instance: ActDialogManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActDialogManager() }

    }

    val TAG = "ActDialogManager"

    /**
     * 用以存放所有的弹窗
     */
    private val mDialogSet: HashMap<String, ActDialogWrapper> = hashMapOf()

    /**
     * 当前页面
     */
    private var mPageKey: String = ""

    /**
     * 需要加载的图片和全部加载完成的标志，key=imageUrl value=时间与图片完成标志
     */
    private val mImagePrepareMap: HashMap<String?, DialogPrepareWrapper> = hashMapOf()

    /**
     * 待加载的图片队列
     */
    private val mImageLoadQueue: LinkedList<String> = LinkedList()

    /**
     * 加载失败的图片
     */
    private val mImageFailedSet = hashSetOf<String>()


    /**
     * 当前页面的弹窗
     */
    private val mCurrentDialogList: ArrayList<IActDialog> = arrayListOf()

    /**
     * 延时展示弹窗的定时器
     */
    private var mTimer: Timer? = Timer()

    /**
     * 用于展示弹窗的FragmentManager
     */
    private var mFragmentManager: FragmentManager? = null

    /**
     * 记录一个当前需要显示的弹窗
     */
    private var mCurrentNeedShowDialog: IActDialog? = null


    /**
     * 全量拉取弹窗的配置后，初始化Map，开始加载图片
     */
    fun initActDialog(dialogList: List<PopDialogModel>?) {
        LogUtils.d(TAG, "初始化所有的对话框")
        // Each call replaces the previous configuration, but mCurrentDialogList is left as is.
        mDialogSet.clear()
        mImagePrepareMap.clear()
        mImageLoadQueue.clear()
        mImageFailedSet.clear()
        dialogList?.let {
            it.forEach { model ->
                val dialog = ActivityDialogImpl(model)
                // model.position is the page key; "ALL" means every page, subject to the shield
                // list.
                addDialog(model.position, dialog)
                // A URL used by two models gets a fresh prepare entry and is queued twice.
                initPrepareMap(model.img_url)
                LogUtils.d(
                    TAG, "当前时间 = ${System.currentTimeMillis()} 结束时间 = ${
                        model.end_time
                    }"
                )
            }
        }
        //开始预加载所有的弹窗图片
        preLoadImage()
    }

    /**
     * 添加对话框
     * pageKey ：对话框想要展示的页面
     */
    fun addDialog(pageKey: String, dialog: IActDialog?) {
        dialog?.let {
            LogUtils.d(TAG, "添加对话框 page = $pageKey 对话框= ${dialog::class.java.simpleName}")
            dialog.setDismissInvoke(mDialogDismissListener)
            if (mDialogSet.containsKey(pageKey)) {
                mDialogSet[pageKey]?.addDialog(dialog)
            } else {
                val wrapper = ActDialogWrapper()
                wrapper.addDialog(dialog)
                mDialogSet[pageKey] = wrapper
            }
            // The page on screen also gets the new dialog in its live list, sorted by descending
            // weight, e.g. weights 1, 5, 3 become 5, 3, 1.
            if (pageKey == mPageKey) {
                //如果当前页面添加了弹窗，需要排序一下重新取出来
                mCurrentDialogList.add(dialog)
                if (mCurrentDialogList.size > 1) {
                    //重新排序
                    mCurrentDialogList.sortBy {
                        -it.getWeight()
                    }
                }
            }
        }
    }

    /**
     * 页面显示时，调用此方法展示自己的对话框
     */
    fun checkCurrentPageDialog(fm: FragmentManager?, pageKey: String) {
        LogUtils.d(TAG, "检查对话框=$pageKey")
        // With no configuration at all, the fragment manager and page key are not stored either.
        if (mDialogSet.isEmpty()) {
            LogUtils.d(TAG, "没有对话框,return")
            return
        }
        mFragmentManager = fm
        mPageKey = pageKey
        mCurrentNeedShowDialog = null
        // A cancelled Timer cannot schedule again, so a new one is made; this also drops any task
        // pending from the previous page.
        mTimer?.cancel()
        mTimer = Timer()
        val pageDialogList = getCurrentDialogList(pageKey)
        // Page dialogs come first in weight order, then "ALL" dialogs; the combined list is not
        // re-sorted here.
        pageDialogList.forEach {
            if (!mCurrentDialogList.contains(it)) {
                mCurrentDialogList.add(it)
            }
        }
        if (mCurrentDialogList.isEmpty()) {
            return
        }
        // The first dialog waits one second.
        showNextDialog(1)
    }

    private fun getCurrentDialogList(pageKey: String): ArrayList<IActDialog> {
        val pageList = arrayListOf<IActDialog>()
        val currentPageDialog = mDialogSet[pageKey]
        currentPageDialog?.pageDialogList?.forEach { dialog ->
            if (dialog.showDialog()) {
                pageList.add(dialog)
            }
        }
        val allPageDialog = mDialogSet["ALL"]
        allPageDialog?.pageDialogList?.forEach { dialog ->
            if (dialog.showDialog()) {
                val shieldPageList = dialog.getShieldPageList()
                // An "ALL" dialog with a null shield list is never included.
                if (shieldPageList != null && !shieldPageList.contains(pageKey)) {
                    pageList.add(dialog)
                }
            }
        }
        return pageList
    }

    /**
     * 取出下一个可以展示的对话框
     */
    fun getNextDialog(): IActDialog? {
        // Takes the first in list order and skips dialogs whose image failed to load; a null URL
        // is never in the failed set.
        return mCurrentDialogList.firstOrNull { it.showDialog() && it.getImageLoadUrl() !in mImageFailedSet }
    }

    /**
     * 定时，延时展示下一个对话框
     */
    fun showNextDialog(delay: Int) {
        // Only one dialog per page wrapper may be visible, so the next one is scheduled from
        // dismiss instead.
        if (mDialogSet[mPageKey]?.mDialogShowing == true) {
            //如果有对话框在显示，直接return
            return
        }
        // When nothing is eligible, no task is scheduled and the earlier pending dialog is kept.
        val nextDialog = getNextDialog() ?: return
        mCurrentNeedShowDialog = nextDialog
        val imageUrl = nextDialog.getImageLoadUrl()
        // The delay is in seconds, so 3 schedules at 3000 ms. The task posts its work to the main thread.
        mTimer?.schedule(object : TimerTask() {
            override fun run() {
                Handler(Looper.getMainLooper()).post {
                    // A dialog with no image has no entry here, so only checkDialogShow decides
                    // for it.
                    mImagePrepareMap[imageUrl]?.timeIsOver = true
                    checkDialogShow()
                }
            }
        }, (delay * 1000).toLong())
    }

    /**
     * For example, an image loaded at 0.4 s with a 1 s timer shows at 1 s; an image loaded at 2 s
     * shows from the load callback.
     */
    private fun checkDialogShow() {
        mCurrentNeedShowDialog?.apply {
            // Skips a dialog that is already attached, so the two triggers cannot add it twice.
            if (this is AvatalkBaseDialog<*> && this.isAdded) {
                return
            }
            val imageLoadUrl = this.getImageLoadUrl()
            if (imageLoadUrl.isNullOrEmpty()) {
                LogUtils.d(TAG, "当前对话框不需要加载图片，直接显示对话框")
                showDialog(this)
            } else {
                // An image URL that was never queued for preload has no entry, so its dialog is
                // never shown.
                if (mImagePrepareMap.containsKey(imageLoadUrl)) {
                    val imageIsOk = mImagePrepareMap[imageLoadUrl]?.imageIsOk ?: false
                    val timeIsOver = mImagePrepareMap[imageLoadUrl]?.timeIsOver ?: false
                    LogUtils.d(TAG, "当前对话框imageOk = $imageIsOk timeIsOver = $timeIsOver")
                    if (imageIsOk && timeIsOver) {
                        showDialog(this)
                    }
                }
            }
        }
    }

    /**
     * 展示对话框，并从待展示的列表中移除
     */
    fun showDialog(dialog: IActDialog) {
        if (mDialogSet[mPageKey]?.mDialogShowing == true) {
            return
        }
        mFragmentManager?.let {
            // Only AvatalkBaseDialog instances can be shown; other IActDialog types stay in the
            // list.
            if (dialog is AvatalkBaseDialog<*>) {
                mDialogSet[mPageKey]?.mDialogShowing = true
                // showNow commits at once, so isAdded is already true for the guard in
                // checkDialogShow.
                dialog.showNow(it, "Act_Dialog")
                mCurrentDialogList.remove(dialog)
                // The dialog is removed from every wrapper, including "ALL", so no page offers it
                // again.
                mDialogSet.values.forEach { wrapper ->
                    if (wrapper.containDialog(dialog)) {
                        wrapper.removeDialog(dialog)
                    }
                }
                mCurrentNeedShowDialog = null
            }
        }
    }


    /**
     * 页面暂停时，清理当前页面的弹窗状态
     */
    fun onPagePause(pageKey: String) {
        LogUtils.d(TAG, pageKey + " onPause mPageKey = " + mPageKey)
        // A pause from a page other than the current one is ignored.
        if (pageKey == mPageKey) {
            mFragmentManager = null
            mTimer?.cancel()
            mPageKey = ""
            mCurrentDialogList.clear()
            mCurrentNeedShowDialog = null
        }
    }

    /**
     * dialog dismiss的时候，按指定的delay显示下一个
     */
    private val mDialogDismissListener = object : IDialogDismissListener {
        override fun dialogDismissInvoke(nextDelay: Int) {
            // nextDelay is in seconds, like the delay passed to showNextDialog.
            mDialogSet[mPageKey]?.mDialogShowing = false
            showNextDialog(nextDelay)
        }

    }


    /**
     * 初始化Map
     */
    private fun initPrepareMap(imageUrl: String?) {
        if (!imageUrl.isNullOrEmpty()) {
            mImagePrepareMap[imageUrl] = DialogPrepareWrapper()
            mImageLoadQueue.add(imageUrl)
        }
    }


    /**
     * 依次预加载队列中的图片
     */
    private fun preLoadImage() {
        if (mImageLoadQueue.isEmpty()) {
            return
        }
        // The next load starts only inside this callback, so at most one image is loading at a
        // time.
        val s = mImageLoadQueue.removeFirst()
        GlideUtil.loadBigImage(BaseApp.context, s, loadCallback = {
            LogUtils.d(TAG, "${s}图片加载成功")
            mImagePrepareMap[s]?.imageIsOk = it != null
            if (it == null) {
                // On failure the pending dialog is dropped only if it needs this image, and the
                // next one is scheduled with no delay.
                mImageFailedSet.add(s)
                if (mCurrentNeedShowDialog?.getImageLoadUrl() == s) {
                    mCurrentNeedShowDialog = null
                    showNextDialog(0)
                }
            }
            checkDialogShow()
            preLoadImage()
        })
    }

}
