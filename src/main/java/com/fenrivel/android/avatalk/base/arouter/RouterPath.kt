/*
 * Holds ARouter route strings per module, each formed by joining a private group prefix with a
 * page name.
 */
package com.fenrivel.android.avatalk.base.arouter

class RouterPath {

    object CommunityRouterPath {
        private const val HOME = "/community"
        const val PAGE_HOME_MAIN = "$HOME/MainActivity"

    }

    object WecoRouterPath {
        private const val WECO = "/weco"
        const val PAGE_ALBUM_HOME = "$WECO/AlbumHomeActivity"

    }

}
