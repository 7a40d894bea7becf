package unnamed

import android.app.ActivityManager
import android.content.Context
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * The device's load as ScoreWithDeviceInfoTask samples it: CPU usage and free memory.
 */
object HardwareInfoUtils {

    private const val SAMPLE_MS = 360L

    /**
     * Share of CPU time in use (0..1) over a short sample, from the first line of /proc/stat; -1 when
     * it can't be read (Android 8 and later hide it from apps).
     */
    suspend fun getCPUUsage(): Float = withContext(Dispatchers.IO) {
        val first = readCpuTimes() ?: return@withContext -1f
        delay(SAMPLE_MS)
        val second = readCpuTimes() ?: return@withContext -1f
        val total = second.first - first.first
        val idle = second.second - first.second
        if (total <= 0) -1f else (total - idle).toFloat() / total
    }

    /** Memory the system can still give apps, in bytes. */
    fun getAvailMemory(context: Context): Long {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val info = ActivityManager.MemoryInfo()
        am.getMemoryInfo(info)
        return info.availMem
    }

    /** (total, idle) jiffies of all CPUs. */
    private fun readCpuTimes(): Pair<Long, Long>? = runCatching {
        val fields = File("/proc/stat").bufferedReader().use { it.readLine() }
            .trim().split(Regex("\\s+")).drop(1).map { it.toLong() }
        val idle = fields.getOrElse(3) { 0L } + fields.getOrElse(4) { 0L }
        fields.sum() to idle
    }.getOrNull()
}
