/*
 * Resolves a device identifier and caches it in memory, in shared preferences under
 * KEY_DEVICE_ID_2 and in a file on external storage. The other members read build, display and
 * settings data, or open system screens. getDeviceId checks the sources in a fixed order. A
 * preference hit is checked against the file, and the file wins on a mismatch. If the file is
 * missing, a non-empty deviceSubId is adopted and written to both preferences and the file. With
 * neither preferences nor file, an ID is derived from the Android ID and stored in preferences
 * only.
 */
package com.fenrivel.android.avatalk.base.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import com.example.base.R
import com.fenrivel.android.avatalk.base.app.BaseApp
import java.io.File
import kotlin.jvm.JvmStatic

object DeviceUtils {
    var deviceFingerprint: String = ""
    var mDeviceId: String? = null

    var mDeviceInfo: String? = null

    /**
     * Below Android 10 (Q) the folder sits in the shared external storage root, and from Q on in
     * the app-specific Downloads directory. The !! throws during object initialization if that
     * directory is unavailable.
     */
    var LOCAL_PATH_MESA: String? = if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
        Environment.getExternalStorageDirectory().path + "/.mesa"
    }else{
        BaseApp.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path + "/.mesa"
    }

    /**
     * Built once from LOCAL_PATH_MESA when the object initializes, so assigning LOCAL_PATH_MESA
     * later does not move this file.
     */
    var LOCAL_PATH_FILE: String? = LOCAL_PATH_MESA + "/device_id_2.dat"

    fun getDeviceId(): String? {
        // Lookup order is deviceInfo, then mDeviceId, then preferences, then the file, then a
        // newly derived ID. An empty string counts as missing at every step.
        if (!TextUtils.isEmpty(BaseApp.deviceInfo.deviceId)) {
            LogUtils.d("getDeviceId from cache deviceInfo--> deviceId = " + BaseApp.deviceInfo.deviceId)
            return BaseApp.deviceInfo.deviceId
        }
        if (!TextUtils.isEmpty(mDeviceId)) {
            LogUtils.d("getDeviceId from cache--> deviceId = $mDeviceId")
            return mDeviceId
        }
        val deviceId = SPUtils.getInstance().getString("KEY_DEVICE_ID_2")
        if (!TextUtils.isEmpty(deviceId)) {
            mDeviceId = deviceId
            LogUtils.d("getDeviceId from sp--> deviceId = $deviceId")
            SPUtils.getInstance().getBoolean("KEY_FILE_ID")
            val getIdFromFile = getDeviceIdFromFile()
            if (!TextUtils.isEmpty(getIdFromFile)) {   //文件存在，同步文件数据到sp
                LogUtils.d("getDeviceId from file--> local deviceId = $mDeviceId")
                // The file takes precedence. Preferences are overwritten with the file value and
                // KEY_FILE_ID is set, so both stores agree afterwards.
                if (mDeviceId != getIdFromFile) {
                    mDeviceId = getIdFromFile
                    LogUtils.d("getDeviceId from file--> local deviceId = $getIdFromFile")
                    SPUtils.getInstance().put("KEY_DEVICE_ID_2", mDeviceId ?: "")
                    SPUtils.getInstance().put("KEY_FILE_ID", true)
                }
            } else {
                // With no file, deviceSubId replaces the preference value and is written to
                // deviceInfo, preferences and the file. If deviceSubId is null or empty, the
                // preference value is returned unchanged.
                val deviceIdFp = BaseApp.deviceInfo.deviceSubId
                val isExistsDeviceIdForFp = deviceIdFp?.isNotEmpty() == true
                if (isExistsDeviceIdForFp) {
                    LogUtils.d("getDeviceId from fp--> deviceId = $deviceIdFp")
                    mDeviceId = deviceIdFp
                    BaseApp.deviceInfo.deviceId = mDeviceId ?: ""
                    BaseApp.deviceInfo.deviceIdType = "fp-device-id"
                    SPUtils.getInstance().put("KEY_DEVICE_ID_2", deviceIdFp!!)
                    saveDeviceId2File(deviceIdFp)
                }
            }
            return mDeviceId
        } else {
            val getIdFromFile = getDeviceIdFromFile() //文件存储
            if (!TextUtils.isEmpty(getIdFromFile)) {
                mDeviceId = getIdFromFile
                LogUtils.d("getDeviceId from --> getDeviceIdFromFile = $mDeviceId")
                SPUtils.getInstance().put("KEY_DEVICE_ID_2", mDeviceId ?: "")
                SPUtils.getInstance().put("KEY_FILE_ID", true)
                return mDeviceId
            }
            //新安装设备，用androidId
            val newDeviceId = MD5Utils.getUUID(AppUtils.getAndroidDeviceId())
            LogUtils.d("getDeviceId --> new Device id =$newDeviceId")
            // Unlike the other branches, this new ID is kept only in preferences and mDeviceId.
            // Neither the file nor deviceInfo is written here.
            SPUtils.getInstance().put("KEY_DEVICE_ID_2", newDeviceId)
            mDeviceId = newDeviceId
            return newDeviceId
        }
    }


    /**
     * 返回设备编号
     */
    fun getDeviceInfo(): String? {
        // The MD5 of the MAC address is computed once and cached. An empty cached value is treated
        // as absent and computed again.
        if (!TextUtils.isEmpty(mDeviceInfo)) {
            return mDeviceInfo
        }
        val mac = MacUtil.getMacAddr()
        mDeviceInfo = MD5Utils.getMD5(mac)
        LogUtils.d("getDeviceInfo()-->getMacAddr = $mac")
        LogUtils.d("getDeviceInfo()-->mDeviceInfo = $mDeviceInfo")
        return mDeviceInfo
    }

    /**
     * 获取分辨率
     */
    fun getResolution(context: Context): IntArray {
        // Returns a two-element array: index 0 is the display width and index 1 the height, both
        // in pixels from the default display's metrics.
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val resolution = IntArray(2)
        val dm = DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)
        resolution[0] = dm.widthPixels
        resolution[1] = dm.heightPixels
        return resolution
    }

    /**
     * 获取设备名
     */
    val deviceName: String
        get() = "android" + Build.VERSION.RELEASE

    @JvmStatic
    val deviceModel: String
        get() = Build.MODEL

    /**
     * 打开应用设置
     */
    fun startAppSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.parse("package:" + context.packageName)
        context.startActivity(intent)
    }

    /**
     * 隐藏键盘
     */
    fun hideSoftInput(context: Context, view: View) {
        val manager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * 隐藏键盘，无焦点View时使用新建的View
     */
    fun hideSoftInput(activity: Activity) {
        // When nothing in the activity has focus, a newly created View supplies the window token
        // instead.
        val view = activity.currentFocus ?: View(activity)
        hideSoftInput(activity, view)
    }

    fun startAppStore(context: Context, packageName: String, channel: String) {
        // The store package depends on the channel. FLAG_ACTIVITY_NEW_TASK lets a non-Activity
        // context start the store. Any exception thrown while starting it is caught and shown as a
        // toast.
        val appMarketPkg = appStore(channel)
        try {
            if (TextUtils.isEmpty(packageName)) return
            val uri = Uri.parse("market://details?id=$packageName")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setPackage(appMarketPkg)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            ToastUtil.showTop(context, R.string.jump_googleplay_fail)
        }
    }

    fun saveDeviceId2File(deviceId: String?) {
            if (deviceId == null)
                return
            val deviceIdFile = File(LOCAL_PATH_FILE)
            // The directory and file are created first so the exists() check can pass. KEY_FILE_ID
            // is set only in the write-completion callback, and an empty ID leaves the created
            // file unwritten.
            FileUtil.checkAndCreateFile(LOCAL_PATH_MESA, LOCAL_PATH_FILE)
            if (deviceIdFile.exists() && !TextUtils.isEmpty(deviceId)) {
                LogUtils.d("getDeviceId --> saveDeviceId2File = $deviceId")
                FileUtil.writeJsonFile(deviceIdFile, deviceId) {
                    SPUtils.getInstance().put("KEY_FILE_ID", true)
                    LogUtils.d("saveDeviceId2File-->finish")
                }
            }
    }

    fun getDeviceIdFromFile(): String? {
        val deviceIdFile = File(LOCAL_PATH_FILE)
        return if (deviceIdFile.exists()) {
            // The file content is parsed as a JSON string. A missing file yields null, which
            // getDeviceId treats as no stored ID.
            JsonUtils.fromJsonFile(deviceIdFile.path, String::class.java)
        } else null
    }

    fun getAndroidId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    private fun appStore(channel: String):String {
        // One specific channel value selects its own market package. Every other channel,
        // including an empty one, gets the default store package.
        return if (channel == "HUAWEI") {
            "com.huawei.appmarket"
        } else {
            "com.android.vending"
        }
    }
}
