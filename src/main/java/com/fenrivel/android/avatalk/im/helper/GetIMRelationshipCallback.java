/*
 * Callback that hands a list of IMFriendInfo items back to its caller.
 */
package com.fenrivel.android.avatalk.im.helper;

import com.fenrivel.android.avatalk.im.model.IMFriendInfo;

import java.util.List;

public interface GetIMRelationshipCallback {
    void getFriendCallback(List<IMFriendInfo> relationshipInfoList);
}
