// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, 7.x API): written from the app's calls, not the vendor's code.
package com.tencent.imsdk.v2;

/** A read receipt: userID has read the conversation up to message msgID. */
public class V2TIMMessageReceipt {
    private String msgID;
    private String userID;

    V2TIMMessageReceipt() {
    }

    V2TIMMessageReceipt(String msgID, String userID) {
        this.msgID = msgID;
        this.userID = userID;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getUserID() {
        return userID;
    }
}
