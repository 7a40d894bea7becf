/*
 * Runs a network diagnosis screen that builds a plain-text report and shows it as it grows.
 * Pressing the detection button writes a device and network header, then queues a numbered section
 * for each host on a single-thread executor. The listener installed in initEvent is the one path
 * into the on-screen log: it appends each message to logInfo on the UI thread and scrolls to the
 * bottom. With one worker thread, the queued tasks run in the order they were submitted, so
 * endDetection, queued last, runs after every earlier task. The finished report can be copied or
 * written to the log and uploaded, and onDestroy detaches the listener and stops the pool.
 */
package com.fenrivel.android.avatalk.mvvm.detection.ui

import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseActivity
import com.fenrivel.android.avatalk.base.ConfigManager
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.binding.viewbind.ActivityViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.databinding.ActivityNetworkDetectionBinding
import com.fenrivel.android.avatalk.mvvm.detection.handler.NetWorkLogHandler
import com.fenrivel.android.avatalk.mvvm.detection.handler.NetWorkResultListener
import com.fenrivel.android.avatalk.mvvm.detection.model.HostBean
import com.fenrivel.android.avatalk.mvvm.detection.net.NetWorkConnect
import com.fenrivel.android.avatalk.mvvm.detection.net.NetWorkOkhttp
import com.fenrivel.android.avatalk.mvvm.detection.net.NetWorkPing
import com.fenrivel.android.avatalk.mvvm.detection.net.NetWorkSocket
import com.fenrivel.android.avatalk.utils.ClipboardHelper
import com.fenrivel.android.avatalk.base.utils.DeviceUtils
import com.fenrivel.android.im.uikit.util.DateTimeUtil
import com.fenrivel.android.im.uikit.util.NetWorkUtils
import com.fenrivel.android.logger_library.LogManager
import com.tencent.mars.xlog.Log
import java.util.concurrent.Executors
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 网络诊断
 */
class NetWorkDetectionActivity : AvatalkBaseActivity<Nothing>() {
    private val binding: ActivityNetworkDetectionBinding by ActivityViewBinding(
        ActivityNetworkDetectionBinding::class.java, this
    )

    /**
     * Holds everything shown in txtContent. It is cleared when a run starts and read by both the
     * copy and the feedback buttons.
     */
    val logInfo = StringBuilder()

    /**
     * A single thread runs the tasks one after another, so each host's header, checks and blank
     * line stay together in the log.
     */
    private val executors = Executors.newFixedThreadPool(1)

    override fun resourceId(): Int {
        return R.layout.activity_network_detection
    }

    override fun viewModelClass(): Nothing? {
        return null
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBarMarginTop(binding.header.titleBar)
            .init()
        binding.header.headerTitle.setText(R.string.network_diagnosis)
        binding.header.headerRight.visibility = View.INVISIBLE
    }

    override fun initEvent() {
        // The listener is a static field, and callbacks can arrive on the executor thread, so the
        // view update is posted to the UI thread.
        NetWorkLogHandler.netWorkResultListener = (object : NetWorkResultListener {
            override fun onNetWorkInFo(log: String) {
                runOnUiThread {
                    logInfo.append(log + "\n")
                    binding.txtContent.text = logInfo.toString()
                    binding.sv.fullScroll(View.FOCUS_DOWN)
                }
            }

        })
        binding.header.headerLeft.clickWithTrigger {
            onBackPressed()
        }
        binding.btnDetection.clickWithTrigger {
            // The button is disabled so a second run cannot be queued while one is still in
            // progress; endDetection enables it again.
            it.isEnabled = false
            startDetection(hostBeans)
        }
        binding.btnCopyReport.clickWithTrigger {
            ClipboardHelper.copyContent(logInfo.toString())
            ToastUtil.showToast(ResourcesUtils.getStr(R.string.copy))
        }
        binding.btnFeedback.clickWithTrigger {
            it.isEnabled = false
            LogUtils.r(REPORT_TAG, logInfo.toString())
            // The log is flushed synchronously before the upload starts, so the report written
            // just above is already in the log file.
            Log.appenderFlushSync(true)
            LogManager.INSTANCE.uploadLogFile("APP")
            MainScope().launch {
                ToastUtil.showToast(ResourcesUtils.getStr(R.string.feed_back_success))
                delay(1000)
                onBackPressed()
            }
        }
    }

    /**
     * startDetection compares the first value of each entry with "BASE_HOST", so that label must
     * match exactly. These three entries produce report sections NO.1 to NO.3.
     */
    private val hostBeans = mutableListOf(
        HostBean(
            "BASE_HOST", BaseApp.baseUrl
        ),
        HostBean(
            "IMAGE_HOST", ConfigManager.newInstance().getBaseResourceUrl()
        ),
        HostBean(
            "H5_HOST", ConfigManager.newInstance().getBaseH5Url()
        )
    )

    /**
     * 开始网络诊断
     */
    private fun startDetection(hostBeans: MutableList<HostBean>) {
        showProgressDialog()
        logInfo.clear()
        // The count is captured by the header tasks and only changed on the executor thread. It
        // therefore rises in queue order: 1, 2, 3.
        var detectionNumber = 0
        val logArray = arrayOf(
            DateTimeUtil.formatMsToDate(System.currentTimeMillis()).toString(),
            "${DeviceUtils.deviceModel}  ${DeviceUtils.deviceName}",
            "\nnetwork info",
            "netType: ${NetWorkUtils.getCurrentNetworkType(this)}",
            "have proxy: ${if (NetWorkUtils.isWifiProxy(this) == true) {
                "Yes"
            } else "No"}"
        )
        sendLineTextArray(logArray)
        LogUtils.d("网络诊断日志打印开始")
        for (bean in hostBeans) {
            val hostName = bean.hostAddress
            executors.execute {
                detectionNumber++
                sendLineTextArray(
                    arrayOf(
                        "<<<<NO.${detectionNumber} : ${bean.hostName} Detection>>>>", "host:$hostName"
                    )
                )
            }
            // 执行Telnet诊断
            executors.execute(NetWorkSocket(hostName, 5))
            // 执行http诊断
            executors.execute(NetWorkOkhttp(hostName))
            // If the host ends with "/", "user/ping" is appended; otherwise "/user/ping" is
            // appended. Either way, exactly one slash separates the host from the path.
            if (bean.hostName == "BASE_HOST" || bean.hostName == "SOCKET_HOST") {
                // 基础接口和Socket接口  尝试用Connect试试
                val hostUrl = if (hostName.endsWith("/")) {
                    "${hostName}user/ping"
                } else {
                    "${hostName}/user/ping"
                }
                executors.execute(NetWorkConnect(hostUrl))
            } else {
                // 执行ping诊断
                executors.execute(NetWorkPing(hostName, 5))
            }
            // 每个地址诊断完成后输出一个空行
            executors.execute {
                // The listener adds "\n" to the empty string, which leaves a blank separator line
                // after each host.
                NetWorkLogHandler.netWorkResultListener?.onNetWorkInFo("")
            }
        }
        // This task is queued after every check, so on the single worker thread it runs only after
        // all of them.
        executors.execute {
            endDetection()
        }
    }

    /**
     * 网络诊断结束
     */
    private fun endDetection() {
        LogUtils.d("网络诊断日志打印完毕")
        // It is called from the executor thread, so the view changes are launched on the main
        // dispatcher.
        MainScope().launch {
            binding.btnDetection.visibility = View.GONE
            binding.btnDetection.isEnabled = true
            binding.finishContainer.visibility = View.VISIBLE
            binding.feedContainer.visibility = View.VISIBLE
            // The 200 ms delay gives the newly shown containers time to lay out before the view
            // scrolls to the bottom and the progress dialog closes.
            binding.feedContainer.postDelayed({
                binding.sv.fullScroll(View.FOCUS_DOWN)
                dismissProgressDialog()
            }, 200)
        }
    }

    /**
     * 按行输出日志
     */
    private fun sendLineTextArray(array: Array<String>) {
        // Each element gets its own newline, and the listener adds one more. For example,
        // ["a","b"] becomes "a\nb\n\n", which ends in a blank line.
        val sBuilder = StringBuilder()
        for (string in array) {
            sBuilder.append(string + "\n")
        }
        NetWorkLogHandler.netWorkResultListener?.onNetWorkInFo(sBuilder.toString())
        sBuilder.clear()
    }

    override fun initData() {
    }

    companion object {
        const val REPORT_TAG = "NETWORK_DETECTION"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the static listener keeps later callbacks away from this activity's views.
        // shutdownNow interrupts the running task and drops the tasks still queued.
        NetWorkLogHandler.netWorkResultListener = null
        executors.shutdownNow()
    }
}
