/*
 * Routes the user into a hall: it checks login and any active chat-room call, reuses the kept hall
 * when the id matches, and otherwise clears the kept hall before opening the hall page. For
 * password-protected halls, intoHallPassword posts a join request through requestIntoHall, which
 * reports back to joinHallSuccess or joinHallFailure. A 40014 status reopens the password dialog,
 * whose callback calls intoHallPassword again, so a wrong password loops until the user stops.
 * Kept-hall state is read and cleared through HallKeepManager, and joinHall decides from it
 * whether the hall page must rejoin.
 */
package com.fenrivel.android.avatalk.mvvm.hall.manager

import androidx.fragment.app.FragmentActivity

import com.androidnetworking.retrofit.RetrofitClient
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.activity.ActivityManage
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.avatalk.base.widget.dialog.ProgressDialogManager
import com.fenrivel.android.avatalk.chat.ChatManager
import com.fenrivel.android.avatalk.dialog.PasswordInputDialog
import com.fenrivel.android.avatalk.mvvm.hall.model.HallModel
import com.fenrivel.android.avatalk.mvvm.hall.ui.HallActivity
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.ActivityUtils
import com.fenrivel.android.avatalk.utils.DialogUtils
import com.fenrivel.android.avatalk.utils.ErrorUtil
import com.fenrivel.android.avatalk.utils.UIHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HallJoinManager private constructor() {

    companion object {
        const val HALL_TAG = "HallJoinManager_TAG"

        /**
         * A lazy, synchronized singleton; with the private constructor, instance is the only way
         * to get this manager.
         */
        val instance: HallJoinManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { HallJoinManager() }
    }

    /**
     * 进厅
     */
    fun intoHall(fragmentActivity: FragmentActivity, hallId: String?, fromScene: String? = "其他场景", showType: String? = null) {
        //如果未登录->去登录
        if (!UserInfoManager.getInstance().isLogin) {
            // The method returns right after the login redirect, so no hall state is touched for a
            // user who is not logged in.
            UserInfoManager.getInstance().gotoHomeLogin(ActivityUtils.getSafeActivity(fragmentActivity))
            return
        }

        //进弹窗·通话中，直接返回
        if (ChatManager.isChattingDialog(fragmentActivity, ChatManager.ChatType.TYPE_CHAT_ROOM)) {
            return
        }

        // For the kept hall it navigates from ActivityManage's current activity rather than from
        // the passed fragmentActivity, and it makes no request.
        if (HallKeepManager.get().isCurJoinHall(hallId)) {
            //如果当前处于Keep状态，并且是在同一厅·则直接进厅，无需再调接口
            LogUtils.i(HALL_TAG, "Keep状态加入厅~")
            UIHelper.navToHall(ActivityManage.getInstance().currentActivity, hallId, showType, fromScene)
        }else {
            //如果厅不一样，先退掉Keep状态的厅再进厅
            LogUtils.i(HALL_TAG, "加入厅~")

            //主线程切换异步
            CoroutineScope(Dispatchers.Main).launch {

                // The kept hall is cleared only when one exists, so with no kept hall this step
                // does nothing and only the delay runs.
                if (HallKeepManager.get().isInHall() && !HallKeepManager.get().isCurJoinHall(hallId)) {
                    //先退掉keep状态厅
                    HallKeepManager.get().cleanHall()
                }
                //离开厅延迟一下
                delay(200)
                // No HallModel is passed here, so the hall page opens with a null model.
                joinHall(fragmentActivity, hallId, null, showType, fromScene)
            }

        }

    }

    /**
     * 输入密码的厅
     */
    fun intoHallPassword(fragmentActivity: FragmentActivity, hallId: String?, password: String, showType: String? = "", fromScene: String? = null) {
        //进弹窗·通话中，直接返回
        if (ChatManager.isChattingDialog(fragmentActivity, ChatManager.ChatType.TYPE_CHAT_ROOM)) {
            return
        }
        LogUtils.i(HALL_TAG, "加入需要密码的厅~")
        // The progress dialog is dismissed inside the callback, so it closes whenever the request
        // reports either outcome.
        ProgressDialogManager.instance.showProgressDialog(ActivityUtils.getSafeActivity(fragmentActivity))
        // 请求加入厅
        requestIntoHall(hallId, true, password) { isSuccess, data, strError ->
            ProgressDialogManager.instance.dismissProgressDialog()
            if (isSuccess) {
                joinHallSuccess(fragmentActivity, hallId, data, showType, fromScene)
            } else {
                joinHallFailure(fragmentActivity, hallId, data, strError, true, showType, fromScene)
            }
        }
    }


    //---------------加入厅成功/失败的数据处理方法

    private fun joinHallSuccess(fragmentActivity: FragmentActivity, hallId: String?, response: Any?, showType: String? = "", fromScene: String? = null) {
        LogUtils.i(HALL_TAG, "加入厅成功~")
        // A null response skips navigation; otherwise the data is cast to HallModel and handed to
        // joinHall.
        response?.let {
            val model = it as HallModel
            joinHall(fragmentActivity, hallId, model, showType, fromScene)
        }
    }
    private fun joinHallFailure(fragmentActivity: FragmentActivity, hallId: String?, response: Any?, strErr: String?, isInputPass: Boolean, showType: String? = "", fromScene: String? = "其他来源") {
        LogUtils.i(HALL_TAG, "加入厅失败！！")

        // response is the server status code, cast to Int; when the request itself failed it is
        // null and nothing is shown.
        response?.let {
            when (it as Int) {
                40009 -> {//厅不存在
                    HallActivity.navToCreateHallPage(ActivityUtils.getSafeActivity(fragmentActivity), showType)
                }

                // The toast appears only when the user has just typed a password; in both cases
                // the dialog opens so they can try again.
                40014 -> {//40014密码错误
                    if (isInputPass) {
                        strErr?.let { str ->
                            ToastUtil.showToast(str)
                        }
                    }
                    showPasswordInputDialog(fragmentActivity, hallId, showType, fromScene)
                }

                40022 -> {//对应弹窗提示
                    // Only a null or empty message suppresses the dialog.
                    strErr?.let { msg ->
                        if (msg.isNotEmpty()) {
                            DialogUtil.showCommonDialogNotCancel(fragmentActivity, msg, ResourcesUtils.getStr(R.string.ok), null)
                        }
                    }
                }

                else -> {
                    // Any other status is passed on as a string along with the server message.
                    ErrorUtil.handleError(fragmentActivity, true, it.toString(), strErr)
                }
            }
        }
    }
    private fun showPasswordInputDialog(fragmentActivity: FragmentActivity, hallId: String?, showType: String? = "", fromScene: String? = "其他场景") {
        val context = ActivityUtils.getSafeActivity(fragmentActivity)
        val passwordDialog = PasswordInputDialog(context, null)
        // Each entered password re-enters intoHallPassword, which repeats the call-in-progress
        // check and the request.
        passwordDialog.setPasswordInputCallback { password ->
            intoHallPassword(fragmentActivity, hallId, password, showType, fromScene)
        }
        DialogUtils.showDialog(context, passwordDialog)
    }



    /**
     * 加入厅·无需调接口
     */
    fun joinHall(fragmentActivity: FragmentActivity, hallId: String?, hallInfoModel: HallModel?, showType: String? = "", fromScene: String? = null) {
        // isReJoinHall ends up false only when a hall is kept and it matches hallId. For example,
        // kept "A" and hallId "A" give false, hallId "B" gives true, and no kept hall gives true.
        var isReJoinHall = false
        if (HallKeepManager.get().isInHall()) { //如果当前Keep状态
            if (HallKeepManager.get().isCurJoinHall(hallId)) {
                LogUtils.i(HALL_TAG, "Keep模式->进入厅~")
                //是同一厅，不用退厅重进
                isReJoinHall = false
            }else {
                //不是同一厅，要退厅重进
                LogUtils.i(HALL_TAG, "Keep模式->进入其他厅~")
                isReJoinHall = true
            }
        }else {
            //没有在Keep状态->退厅重进
            LogUtils.i(HALL_TAG, "当前是非Keep模式~")
            isReJoinHall = true
        }
        HallActivity.navToHallPage(ActivityUtils.getSafeActivity(fragmentActivity), hallId, hallInfoModel, isReJoinHall, showType, fromScene)
    }


    /**
     * 进入厅
     * @param callback 回调
     */
    private fun requestIntoHall(hid: String?, isPrivate: Boolean, password: String?, callback: (isSuccess: Boolean, data: Any?, strError: String?) -> Unit) {
        // The map omits hid when it is null, and holds password only for private requests with a
        // non-null password; uid is always set.
        val map = hashMapOf<String, Any>()
        hid?.let { map["hid"] = it }
        if (isPrivate && password != null) map["password"] = password
        val uid = UserInfoManager.getInstance().uid
        map["uid"] = uid

        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, throwable ->
            "Request failure: $throwable".loge()
        }) {
            // The outer runCatching turns any exception from getting the service or making the
            // call into the onFailure path.
            runCatching {
                val baseUrl = BaseApp.baseUrl
                // The service is first built with the false flag; if that throws, the error is
                // logged and the true instance is used instead.
                runCatching<ApiService> {
                    RetrofitClient.getInStance(false, ApiService::class.java, baseUrl).service as ApiService
                }.onFailure {
                    LogUtils.w(it)
                }.getOrElse {
                    RetrofitClient.getInStance(true, ApiService::class.java, baseUrl).service as ApiService
                }.intoHall(map)
            }.onSuccess {
                // A received response, whether success or failure, is delivered to the callback on
                // the main thread.
                withContext(Dispatchers.Main) {//在主线程中返回结果
                    if (it.isSucces()) {
                        callback(true, it.data, null)
                        LogUtils.d(HALL_TAG, "requestIntoHall-->Succes：${it.data}")
                    } else {
                        // On failure the status code goes in the data slot, which joinHallFailure
                        // reads as an Int.
                        callback(false, it.status, it.error)
                        LogUtils.e(HALL_TAG, "requestIntoHall-->Failure：${it.error}")
                    }
                }
            }.onFailure {
                // Here data is null, so joinHallFailure shows nothing, and only the exception
                // message is passed along.
                callback(false, null, it.message)
                LogUtils.e("requestIntoHall-->onFailure：${it.message}")
            }
        }
    }
}
