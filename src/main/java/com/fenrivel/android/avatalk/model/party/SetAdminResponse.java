/*
 * Serializable holder pairing two ChatRoomMember values, the new admin member and the old one,
 * exposed through plain getters and setters that do no checks.
 */
package com.fenrivel.android.avatalk.model.party;

import java.io.Serializable;

public class SetAdminResponse implements Serializable {
    private ChatRoomMember admin_member;
    /**
     * Null until set, and nothing here requires it to differ from admin_member.
     */
    private ChatRoomMember old_admin_member;

    public ChatRoomMember getAdmin_member() {
        return admin_member;
    }

    public void setAdmin_member(ChatRoomMember admin_member) {
        this.admin_member = admin_member;
    }

    public ChatRoomMember getOld_admin_member() {
        return old_admin_member;
    }

    public void setOld_admin_member(ChatRoomMember old_admin_member) {
        this.old_admin_member = old_admin_member;
    }


}
