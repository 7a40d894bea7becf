/*
 * Callback with one quit action, used to leave a room.
 */
package com.fenrivel.android.avatalk.listener;

public interface IQuitRoomListener {
    void quit();
}
