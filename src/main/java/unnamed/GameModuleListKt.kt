/*
 * Lazily builds, on first access, one deduplicated list by appending each game module list to
 * allModuleList.
 */
package unnamed

import com.fenrivel.android.viewmodels.allModuleList

/**
 * @Description 组合所有的 Module
 */
val wecoGameModuleList by lazy {
    allModuleList.run {
        addAll(gameCommonModuleList)
        addAll(gameHomeModuleList)
        addAll(gameCenterModuleList)
        addAll(gameActivityModuleList)
        addAll(gameShareModuleList)
        addAll(gameAlbumlibraryModuleList)
        // The lazy value is this new list; allModuleList itself keeps any duplicates.
        distinct()
    }
}
