/*
 * Serializable mic slot: its position, a lock flag, the ChatRoomMember on it and a
 * CharmCounterModel. A null member reference is what an empty slot looks like, since no other
 * field records occupancy.
 */
package com.fenrivel.android.avatalk.model.party;

import java.io.Serializable;

public class MikeModel implements Serializable {

    private int position;  // 麦位置

    private int is_lock; // 表示麦位是否被锁住。1 封闭

    private ChatRoomMember chatRoomMember; // 坐上了麦的成员
    private CharmCounterModel mCharmCounterModel;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Returns the raw lock int, and isLock turns it into a boolean: 1 gives true, 0 or any other
     * value gives false.
     */
    public int isIs_lock() {
        return is_lock;
    }

    public boolean isLock() {
        return is_lock == 1;
    }

    public void setIs_lock(int is_lock) {
        this.is_lock = is_lock;
    }

    public ChatRoomMember getChatRoomMember() {
        return chatRoomMember;
    }

    public void setChatRoomMember(ChatRoomMember chatRoomMember) {
        this.chatRoomMember = chatRoomMember;
    }

    public CharmCounterModel getCharmCounterModel() {
        return mCharmCounterModel;
    }


    public void setCharmCounterModel(CharmCounterModel charmCounterModel) {
        mCharmCounterModel = charmCounterModel;
    }
}
