package com.fenrivel.android.avatalk.im.model;

import java.io.Serializable;

/**
 * A group the user has joined, as TIMRelationHelper lists it (type 2), with its owner and size.
 */
public class IMGroupInfo extends IMConversationInfo implements Serializable {

    private String ownerId;
    private int memberCount;

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }
}
