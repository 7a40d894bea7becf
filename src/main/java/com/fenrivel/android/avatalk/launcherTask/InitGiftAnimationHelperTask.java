/*
 * A startup task whose only step is calling GiftAnimationHelper.initCacheDir.
 */
package com.fenrivel.android.avatalk.launcherTask;

import com.fenrivel.android.avatalk.ui.chatroom.gift.GiftAnimationHelper;
import com.fenrivel.android.launchstarter.InitTask;

public class InitGiftAnimationHelperTask extends InitTask {
    @Override
    public void run() {
        GiftAnimationHelper.initCacheDir();
    }
}
