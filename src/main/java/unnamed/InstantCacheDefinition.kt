/*
 * Builds an InstantCache from what ConfigManager, UserInfoManager and ResPreDownloadManager hand
 * out, plus the WecoShareManager object, all passed positionally to the constructor.
 */
package unnamed

import com.fenrivel.android.avatalk.base.service.InstantCache
import com.fenrivel.android.avatalk.mvvm.share.manager.WecoShareManager
import com.fenrivel.android.common.manager.ResPreDownloadManager
import com.fenrivel.android.game_common.manager.ConfigManager
import com.fenrivel.android.game_common.manager.UserInfoManager

import org.koin.core.definition.Definition

/**
 * Argument order must match the InstantCache constructor's parameter order.
 */
val InstantCacheDefinition : Definition<InstantCache> = {
    // third and last slots are left empty
    InstantCache(ConfigManager.getInstant(), UserInfoManager.instant, null, ResPreDownloadManager.getInstant(), WecoShareManager, null)
}
