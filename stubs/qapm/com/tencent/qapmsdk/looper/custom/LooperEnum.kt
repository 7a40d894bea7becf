// Stand-in for QAPM's LooperEnum (Tencent QAPM SDK, not served), as CustomReport.kt uses it: the
// kind of a main-thread stall; value goes into the report as "lag_type".
package com.tencent.qapmsdk.looper.custom

enum class LooperEnum(val value: Int) {
    WatchDog(1),
    DeadLock(2),
    HighCpu(3),
}
