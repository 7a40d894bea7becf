// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, 7.x API): written from the app's calls, not the vendor's code.
package com.tencent.imsdk.v2;

/** A group the logged-in user belongs to, as the hub knows it. */
public class V2TIMGroupInfo {
    private String groupID;
    private String groupName;
    private String faceUrl;
    private String owner;
    private int memberCount;

    V2TIMGroupInfo() {
    }

    V2TIMGroupInfo(String groupID, String groupName, String owner, int memberCount) {
        this.groupID = groupID;
        this.groupName = groupName;
        this.owner = owner;
        this.memberCount = memberCount;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getOwner() {
        return owner;
    }

    public int getMemberCount() {
        return memberCount;
    }
}
