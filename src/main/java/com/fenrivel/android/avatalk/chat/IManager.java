package com.fenrivel.android.avatalk.chat;

/**
 * Lifecycle contract: initialise, tear down, and report whether the session is online.
 */
public interface IManager {

    void initManager();

    void destroyManager();

    boolean isOnline();
}
