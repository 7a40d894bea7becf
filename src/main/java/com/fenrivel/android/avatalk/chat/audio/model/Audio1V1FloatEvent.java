package com.fenrivel.android.avatalk.chat.audio.model;

/**
 * EventBus message of Audio1V1FloatManager: the floating 1v1 call window is to be shown (joinRoom) or
 * removed (leaveRoom) on the visible screens.
 */
public class Audio1V1FloatEvent {

    private boolean joinRoom;
    private boolean leaveRoom;

    public boolean isJoinRoom() {
        return joinRoom;
    }

    public void setJoinRoom(boolean joinRoom) {
        this.joinRoom = joinRoom;
    }

    public boolean isLeaveRoom() {
        return leaveRoom;
    }

    public void setLeaveRoom(boolean leaveRoom) {
        this.leaveRoom = leaveRoom;
    }
}
