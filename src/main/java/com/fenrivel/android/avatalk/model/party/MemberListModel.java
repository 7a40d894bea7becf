/*
 * One page of chat room members plus an int flag telling whether more members exist.
 */
package com.fenrivel.android.avatalk.model.party;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MemberListModel implements Serializable {

    /**
     * The field is named data, but it is read and written through getMembers and setMembers;
     * default serialization uses the field name.
     */
    private List<ChatRoomMember> data = new ArrayList<>();

    private int is_more;

    public List<ChatRoomMember> getMembers() {
        return data;
    }

    public void setMembers(List<ChatRoomMember> members) {
        this.data = members;
    }

    public int getIs_more() {
        return is_more;
    }

    public void setIs_more(int is_more) {
        this.is_more = is_more;
    }

}
