// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, 7.x API): written from the app's calls, not the vendor's code.
package com.tencent.imsdk.v2;

/** The push channel (business ID) and device token for offline pushes. */
public class V2TIMOfflinePushConfig {
    private final long businessID;
    private final String token;

    public V2TIMOfflinePushConfig(long businessID, String token) {
        this.businessID = businessID;
        this.token = token;
    }

    public long getBusinessID() {
        return businessID;
    }

    public String getToken() {
        return token;
    }
}
