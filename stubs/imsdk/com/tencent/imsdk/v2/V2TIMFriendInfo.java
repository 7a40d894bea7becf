// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, 7.x API): written from the app's calls, not the vendor's code.
package com.tencent.imsdk.v2;

/** A contact of the logged-in user: the remark set on them and their profile. */
public class V2TIMFriendInfo {
    private String userID;
    private String friendRemark;
    private V2TIMUserFullInfo userProfile;

    public V2TIMFriendInfo() {
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getFriendRemark() {
        return friendRemark;
    }

    public void setFriendRemark(String friendRemark) {
        this.friendRemark = friendRemark;
    }

    public V2TIMUserFullInfo getUserProfile() {
        return userProfile;
    }

    /** A copy of this entry with the given profile. */
    V2TIMFriendInfo withProfile(V2TIMUserFullInfo profile) {
        V2TIMFriendInfo c = new V2TIMFriendInfo();
        c.userID = userID;
        c.friendRemark = friendRemark;
        c.userProfile = profile;
        return c;
    }
}
