// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, 7.x API): written from the app's calls, not the vendor's code.
package com.tencent.imsdk.v2;

import java.util.List;

import static com.tencent.imsdk.v2.V2TIMManager.ERR_USER_NOT_LOGGED_IN;
import static com.tencent.imsdk.v2.V2TIMManager.NOT_LOGGED_IN;
import static com.tencent.imsdk.v2.V2TIMManager.fail;
import static com.tencent.imsdk.v2.V2TIMManager.value;

/** The groups of the logged-in user, as the transport knows them. */
public class V2TIMGroupManager {
    private final V2TIMManager manager;

    V2TIMGroupManager(V2TIMManager manager) {
        this.manager = manager;
    }

    public void getJoinedGroupList(V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        LocalStore store = manager.store();
        ImTransport session = manager.session();
        if (store == null || session == null) {
            fail(callback, ERR_USER_NOT_LOGGED_IN, NOT_LOGGED_IN);
            return;
        }
        value(callback, session.joinedGroups(store.userID));
    }
}
