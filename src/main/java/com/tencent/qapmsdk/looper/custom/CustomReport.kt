/*
 * Builds and uploads custom looper lag reports. install creates the cache directory, then
 * doLooperReport turns captured time slices into JSON on a background handler, zips it into that
 * directory and hands it to the reporter. The shared isInit flag gates reporting, so install must
 * run before any report, and uninstall stops further ones. The zip file is deleted when zipping
 * fails or once the upload succeeds or fails.
 */
package com.tencent.qapmsdk.looper.custom

import android.os.Handler
import android.os.SystemClock
import com.tencent.qapmsdk.base.config.c
import com.tencent.qapmsdk.base.meta.BaseInfo
import com.tencent.qapmsdk.base.reporter.b_2
import com.tencent.qapmsdk.common.h.d
import com.tencent.qapmsdk.common.l.a_2
import com.tencent.qapmsdk.common.logger.Logger
import com.tencent.qapmsdk.common.util.e
import com.tencent.qapmsdk.common.util.i
import com.tencent.qapmsdk.looper.custom.looper.CustomLooperMeta
import java.io.File
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object CustomReport {

  private const val TAG = "QAPM_base_CustomReport"

  /**
   * Created once in the object initializer; stays null if that throws, and then every report is
   * silently dropped by the safe call in doLooperReport.
   */
  private var reportHandler: Handler? = null

  private var isInit: Boolean = false

  // looper缓存文件存储路径
  private var nativeLooperDir: String = ""

  init {
    try {
      reportHandler = Handler(a_2.a.c())
    } catch (e: Exception) {
      Logger.b_3.w(TAG, "init custom report failed, ${e.message}")
    }
  }

  fun install() {
    if (!isInit) {
      // The directory is resolved and created only on the first install; installing again after
      // uninstall reuses the stored path.
      nativeLooperDir = File(e.a_5.b() + "/nativeLooper").also {
        it.mkdirs()
      }.absolutePath
    }
    isInit = true
  }

  fun uninstall() {
    isInit = false
  }

  /**
   * 上报自定义卡顿信息
   * @param stacks 卡顿时间片信息
   * @param stage  前后台
   * @param arch   架构
   * @param duration 本次卡顿的时间
   * @param firstCustomField 用于用户业务场景筛选准备的字段1
   * @param secondCustomField 用于用户业务场景筛选准备的字段2
   * @param type 卡顿类型
   */
  @JvmStatic
  fun doLooperReport(
    stacks: ArrayList<CustomLooperMeta>?,
    stage: String,
    arch: String,
    duration: Long,
    firstCustomField: String,
    secondCustomField: String,
    type: LooperEnum
  ) {
    if (!isInit) {
      Logger.b_3.w(TAG, "custom looper is not init")
      return
    }
    try {
      val plugin: Int
      when (type) {
        LooperEnum.WatchDog -> plugin = c.d.g
        LooperEnum.DeadLock -> plugin = c.e.g
        LooperEnum.HighCpu -> plugin = c.c_3.g
        else -> plugin = 0
      }
      // Each lag type maps to a plugin id; other types get 0, and the report is skipped when no
      // plugin matched or the plugin check fails, which the log describes as the report being
      // full.
      if (!com.tencent.qapmsdk.base.monitorplugin.a_2.b_3.e(plugin) || plugin == 0) {
        Logger.b_3.w(TAG, "looper report is full， don't upload!")
        return
      }

      // JSON building, zipping and uploading all run on reportHandler's thread; a null stacks list
      // posts a task that does nothing.
      reportHandler?.post {
        stacks?.let { realStacks ->
          val timeSlicesArray = JSONArray()
          realStacks.forEach {
            // A JSON error drops only the current slice; the remaining slices are still processed.
            try {
              val timeStacksObj = JSONObject()
              val threadArray = JSONArray()
              val timeSlice = it.timeSlice
              // 没有时间片信息的卡顿不计入上报
              if (timeSlice != null) {
                timeSlice.forEach { threadDesc ->
                  val threadObj = JSONObject()
                  val frameObj = JSONObject()
                  val callsArray = JSONArray()
                  threadDesc.stacks?.forEach { threadStack ->
                    val callStack = threadStack.split(" ")
                    // Lines with at least two space-separated tokens get the frame resolved from
                    // the second token appended, so "a b c" becomes "a b c <frame>"; shorter lines
                    // are kept unchanged.
                    if (callStack.size >= 2) {
                      val lr = com.tencent.qapmsdk.common.k.a_2.a(callStack[1])
                      val callFrame = com.tencent.qapmsdk.common.k.d.a_2.a().a(lr)
                      callsArray.put("$threadStack $callFrame")
                    } else {
                      callsArray.put(threadStack)
                    }
                  }
                  frameObj.put("calls", callsArray)
                  threadObj.put("id", threadDesc.id.toString())
                  threadObj.put("name", threadDesc.name)
                  threadObj.put("cpu_usage", threadDesc.cpuUsage)
                  threadObj.put("frame", frameObj)
                  threadArray.put(threadObj)
                }
                timeStacksObj.put("threads", threadArray)
                timeStacksObj.put("duration", it.duration)
                timeSlicesArray.put(timeStacksObj)
              }
            } catch (e: JSONException) {
              Logger.b_3.w(TAG, "looper data may be error, ${e.message}")
            }
          }

          try {
            val rawDataObj = JSONObject()
            rawDataObj.put("cost_time", duration)
            rawDataObj.put("stage", stage)
            rawDataObj.put("lag_type", type.value)
            rawDataObj.put("process_name", i.a.a(
                BaseInfo.a))
            rawDataObj.put("stack", JSONObject().put("time_slices", timeSlicesArray))

            // The uptime timestamp names each zip; the archive holds one entry,
            // analyze_native_looper.json, with the serialized raw data.
            val fileName = "$nativeLooperDir/looper_${SystemClock.uptimeMillis()}.zip"
            val hashMap = HashMap<String, String>()
            val logJson = rawDataObj.toString()
            hashMap["analyze_native_looper.json"] = logJson
            // If zipping fails, any partial file is removed and this report is abandoned.
            if (!e.a_5.a(null, fileName, false, hashMap)) {
              File(fileName).delete()
              return@post
            }

            // The upload payload carries only the plugin id and the zip path as file_key, not the
            // JSON itself.
            val dataObj = JSONObject().put("plugin", plugin)
            val rawFiles = JSONArray().put(JSONObject().put("file_key", fileName))
            val jsonObject = JSONObject()
            jsonObject.put("meta", dataObj)
            jsonObject.put("data", rawFiles)
            val reporter = com.tencent.qapmsdk.base.reporter.d.a.a_2(0,
                "Native Looper single", true, 1L, 1L, jsonObject, true,
                true, BaseInfo.c.h_2)
                   reporter.c(true)
            b_2.a.a(reporter, object:d.a_2{

              // Both callbacks delete the zip, so a failed upload is not retried from this file.
              override fun onSuccess(code: Int, id: Int) {
                File(fileName).delete()
              }

              override fun onFailure(code: Int, msg: String?, id: Int) {
                File(fileName).delete()
              }
            }, false)
          } catch (e: Exception) {
            Logger.b_3.w(TAG, "looper data may be error, ${e.message}")
          }
        }
      }
    } catch (e: Exception) {
      // Catches failures before posting, such as in the plugin check; errors inside the posted
      // task are caught there.
      Logger.b_3.w(TAG, "may be custom looper data is dirty, $e")
    }
  }
}
