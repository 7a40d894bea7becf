/*
 * Passes a friend selection as a list of uid strings together with a map from String keys to
 * friend beans. Both collections are stored as the given references without copying, so later
 * changes the sender makes to either one show through the getters. The fields are final, but the
 * collections they point to stay mutable.
 */
package com.fenrivel.android.avatalk.event;

import com.fenrivel.android.avatalk.model.rsp.FriendListRsp;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectFriendEvent {
    private final ArrayList<String> uids;
    private final HashMap<String, FriendListRsp.FriendsBean> results;

    public SelectFriendEvent(ArrayList<String> uids, HashMap<String, FriendListRsp.FriendsBean> results) {
        this.uids = uids;
        this.results = results;
    }

    public ArrayList<String> getUids() {
        return uids;
    }

    public HashMap<String, FriendListRsp.FriendsBean> getResults() {
        return results;
    }
}
