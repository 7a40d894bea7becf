package com.fenrivel.android.avatalk.im.helper;

import com.fenrivel.android.im.uikit.config.GeneralConfig;
import com.fenrivel.android.im.uikit.config.TUIKitConfigs;
import com.tencent.imsdk.v2.V2TIMSDKConfig;

/**
 * The app's settings for the IM UI kit, given to IMUIKit.init at start-up: own one-to-one
 * messages show whether they were read.
 */
public class ConfigHelper {

    public TUIKitConfigs getConfigs() {
        GeneralConfig generalConfig = new GeneralConfig();
        generalConfig.setShowRead(true);
        TUIKitConfigs configs = new TUIKitConfigs();
        configs.setSdkConfig(new V2TIMSDKConfig());
        configs.setGeneralConfig(generalConfig);
        return configs;
    }
}
