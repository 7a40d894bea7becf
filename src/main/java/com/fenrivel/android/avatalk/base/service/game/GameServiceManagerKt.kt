/*
 * Top-level wrappers that forward to GameServiceManager, giving Java callers static methods on
 * GameServiceManagerKt. The nullable ones return null when the cache holds no login, share or
 * act-dialog service.
 */
@file:JvmName("GameServiceManagerKt")

package com.fenrivel.android.avatalk.base.service.game

fun userInfoManager(): IUserInfoManagerService {
    return GameServiceManager.userInfoManager
}

fun configManager(): IConfigManagerService {
    return GameServiceManager.configManager
}

fun resPreDownloadManager(): IResPreDownloadManagerService {
    return GameServiceManager.resPreDownloadManager
}

fun loginManager(): ILoginManagerService? {
    return GameServiceManager.loginManager
}

fun actDialogManagerForWeGame(): IActDialogManagerService? {
    return GameServiceManager.weGameActDialogManager
}

fun shareManager(): IShareManager? {
    return GameServiceManager.shareManager
}
