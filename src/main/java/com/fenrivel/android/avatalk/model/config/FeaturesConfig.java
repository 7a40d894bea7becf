/*
 * Serializable feature switches: a logs_debug boolean and a list of party feature settings, both
 * stored as given.
 */
package com.fenrivel.android.avatalk.model.config;

import java.io.Serializable;
import java.util.List;

public class FeaturesConfig implements Serializable {

    /**
     * False until set, because it has no initializer.
     */
    private boolean logs_debug;

    /**
     * 聊天室 配置
     */
    private List<PartyFeatures> party;

    public List<PartyFeatures> getParty() {
        return party;
    }

    public void setParty(List<PartyFeatures> party) {
        this.party = party;
    }

    public boolean isLogs_debug() {
        return logs_debug;
    }

    public void setLogs_debug(boolean logs_debug) {
        this.logs_debug = logs_debug;
    }


}
