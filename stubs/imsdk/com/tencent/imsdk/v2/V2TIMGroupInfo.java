// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, 7.x API): written from the app's calls, not the vendor's code.
package com.tencent.imsdk.v2;

/** A group the logged-in user belongs to, as the hub knows it; or, for setGroupInfo, the fields to change (null: kept). */
public class V2TIMGroupInfo {
    String groupID;
    String groupName;
    String notification;
    /** When its name or notice last changed, in seconds; 0 if never. */
    long lastInfoTime;
    private String faceUrl;
    private String owner;
    private int memberCount;

    public V2TIMGroupInfo() {
    }

    V2TIMGroupInfo(String groupID, V2TIMGroupInfo kept, String owner, int memberCount) {
        this.groupID = groupID;
        this.groupName = kept.groupName == null ? groupID : kept.groupName;
        this.notification = kept.notification;
        this.lastInfoTime = kept.lastInfoTime;
        this.owner = owner;
        this.memberCount = memberCount;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public long getLastInfoTime() {
        return lastInfoTime;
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
