/*
 * Serializable page of KickMemberModel entries, with an int is_more field kept beside the list.
 */
package com.fenrivel.android.avatalk.model.response;

import com.fenrivel.android.avatalk.model.KickMemberModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class KickMemberResponse implements Serializable {

    /**
     * Only stored and returned here, with no meaning enforced, and it reads 0 when never set.
     */
    private int is_more;
    /**
     * Starts empty; setMember_list can replace it with any list, null included.
     */
    private List<KickMemberModel> member_list = new ArrayList<>();

    public List<KickMemberModel> getMember_list() {
        return member_list;
    }

    public void setMember_list(List<KickMemberModel> member_list) {
        this.member_list = member_list;
    }

    public int getIs_more() {
        return is_more;
    }

    public void setIs_more(int is_more) {
        this.is_more = is_more;
    }

}
