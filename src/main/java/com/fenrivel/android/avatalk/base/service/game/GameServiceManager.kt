/*
 * Exposes the game services through a singleton that pulls them from a Koin-provided InstantCache.
 * Each property is a getter that reads the cache on every call, so a field replaced in the cache
 * is seen at once.
 */
package com.fenrivel.android.avatalk.base.service.game

import com.fenrivel.android.avatalk.base.service.InstantCache
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * 动态服务获取器
 */
object GameServiceManager : KoinComponent {
    /**
     * Koin resolves this lazily on first access, so an InstantCache definition must be registered
     * before any property here is read, or Koin throws.
     */
    private val instantCache: InstantCache by inject()

    val userInfoManager:IUserInfoManagerService
        get() = instantCache.userInfoManager

    val configManager:IConfigManagerService
        get() = instantCache.configManager


    val resPreDownloadManager:IResPreDownloadManagerService
        get() = instantCache.resPreDownloadManager

    val loginManager:ILoginManagerService?
        get() = instantCache.loginManager

    val shareManager:IShareManager?
        get() = instantCache.shareManager

    val weGameActDialogManager:IActDialogManagerService?
        get() = instantCache.wegameActDialogManager
}
