/*
 * Serializable broadcast target: a key plus an info block that carries a theme string.
 */
package com.fenrivel.android.avatalk.model;

import java.io.Serializable;

public class BroadcastTo implements Serializable {

    public String key;

    public BroadcastInfo info;

    public static class BroadcastInfo implements Serializable {

        public String theme;

    }
}
