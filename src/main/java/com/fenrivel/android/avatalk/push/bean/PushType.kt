/*
 * Lists the push channels the app can choose between.
 */
package com.fenrivel.android.avatalk.push.bean

/**
 * 各个渠道的推送类型
 */
enum class PushType {
    UMENG, SAMSUNG, HUAWEI, XIAOMI
}
