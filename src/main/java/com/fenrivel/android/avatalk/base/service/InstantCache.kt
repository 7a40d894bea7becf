/*
 * Holds one instance of each game-side service so they can be handed out together.
 * GameServiceManager injects it and reads a field on every access.
 */
package com.fenrivel.android.avatalk.base.service

import com.fenrivel.android.avatalk.base.service.game.IActDialogManagerService
import com.fenrivel.android.avatalk.base.service.game.IConfigManagerService
import com.fenrivel.android.avatalk.base.service.game.ILoginManagerService
import com.fenrivel.android.avatalk.base.service.game.IResPreDownloadManagerService
import com.fenrivel.android.avatalk.base.service.game.IShareManager
import com.fenrivel.android.avatalk.base.service.game.IUserInfoManagerService

/**
 * Fields are var, so a service can be swapped after creation. The three nullable services may be
 * absent, and readers must handle null.
 */
data class InstantCache(
    var configManager: IConfigManagerService,
    var userInfoManager: IUserInfoManagerService,
    var loginManager: ILoginManagerService?,
    var resPreDownloadManager: IResPreDownloadManagerService,
    var shareManager: IShareManager?,
    var wegameActDialogManager: IActDialogManagerService?)
