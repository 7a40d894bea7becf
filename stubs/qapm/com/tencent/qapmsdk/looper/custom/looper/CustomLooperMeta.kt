// Stand-in for QAPM's CustomLooperMeta (Tencent QAPM SDK, not served), as CustomReport.kt reads it:
// one time slice of a stall, with the threads and their stacks seen in it.
package com.tencent.qapmsdk.looper.custom.looper

class CustomLooperMeta(
    val timeSlice: List<ThreadStack>?,
    val duration: Long,
) {
    class ThreadStack(
        val id: Long,
        val name: String?,
        val cpuUsage: Double,
        val stacks: List<String>?,
    )
}
