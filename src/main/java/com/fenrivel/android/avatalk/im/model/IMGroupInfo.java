package com.fenrivel.android.avatalk.im.model;

import java.io.Serializable;

/**
 * Group entry that adds the owner and the member count to the inherited conversation fields.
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
