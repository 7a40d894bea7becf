/*
 * Voice-change config manager that supplies only the server path and local file name to
 * BaseConfigManager, and exposes the config's voice list. Holder creates its single shared
 * instance the first time getInstance is called.
 */
package com.fenrivel.android.avatalk.base;

import com.fenrivel.android.avatalk.model.config.AgoraVoiceChangeModel;
import com.fenrivel.android.avatalk.model.config.VoiceChangeModel;

import java.util.List;

public class VoiceConfigManager extends BaseConfigManager<VoiceChangeModel> {

    public VoiceConfigManager() {
        super(VoiceChangeModel.class);
    }

    public static VoiceConfigManager getInstance() {
        return Holder.INSTANCE;
    }

    public List<AgoraVoiceChangeModel> getVoiceChangeList() {
        VoiceChangeModel configModel = getConfigModel();
        // Returns null, not an empty list, when no config model is available.
        if (configModel != null) {
            return configModel.getConfig();
        }
        return null;
    }

    @Override
    String getConfigUrl() {
        return "v1/getvoiceconfig";
    }

    @Override
    String getFileName() {
        return "VoiceConfig.json";
    }

    private static class Holder {
        public static VoiceConfigManager INSTANCE = new VoiceConfigManager();
    }
}
