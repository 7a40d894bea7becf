/*
 * Extends BaseConfigModel with a list of AgoraVoiceChangeModel entries that starts empty. The
 * getter returns that list itself.
 */
package com.fenrivel.android.avatalk.model.config;

import com.fenrivel.android.avatalk.model.BaseConfigModel;

import java.util.ArrayList;
import java.util.List;

public class VoiceChangeModel extends BaseConfigModel {

    List<AgoraVoiceChangeModel> config = new ArrayList<>();

    public List<AgoraVoiceChangeModel> getConfig() {
        return config;
    }

    public void setConfig(List<AgoraVoiceChangeModel> config) {
        this.config = config;
    }
}
