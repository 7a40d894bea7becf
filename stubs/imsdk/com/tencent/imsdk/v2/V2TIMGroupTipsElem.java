// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, 7.x API): written from the app's calls, not the vendor's code.
package com.tencent.imsdk.v2;

/** A group event shown as a tip (join, kick...); the stand-in's hub sends none yet. */
public class V2TIMGroupTipsElem extends V2TIMElem {
    private String groupID;

    V2TIMGroupTipsElem() {
    }

    public String getGroupID() {
        return groupID;
    }
}
