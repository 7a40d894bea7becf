/*
 * Serializable base that carries a config_version string, through a getter and a setter, for
 * subclasses to inherit.
 */
package com.fenrivel.android.avatalk.model;

import java.io.Serializable;

public class BaseConfigModel implements Serializable {
    protected String config_version;

    public String getConfigVersion() {
        return config_version;
    }

    public void setConfigVersion(String config_version) {
        this.config_version = config_version;
    }
}
