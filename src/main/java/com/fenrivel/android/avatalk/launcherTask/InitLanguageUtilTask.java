/*
 * Sets up LanguageUtil with the app context, applies the chosen language, then sets the
 * configuration. init comes first so that getInstance has an instance; needRunAsSoon returns true.
 */
package com.fenrivel.android.avatalk.launcherTask;

import com.fenrivel.android.avatalk.app.WecoApp;
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil;
import com.fenrivel.android.launchstarter.InitTask;

public class InitLanguageUtilTask extends InitTask {

    @Override
    public void run() {
        LanguageUtil.init(WecoApp.getContext());
        LanguageUtil.initLanguage();
        LanguageUtil.getInstance().setConfiguration();
    }

    @Override
    public boolean needRunAsSoon() {
        return true;
    }
}
