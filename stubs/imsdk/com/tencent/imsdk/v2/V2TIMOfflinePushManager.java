// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, 7.x API): written from the app's calls, not the vendor's code.
package com.tencent.imsdk.v2;

/** Keeps the push config of the client; the stand-in sends no pushes. */
public class V2TIMOfflinePushManager {
    private volatile V2TIMOfflinePushConfig config;

    V2TIMOfflinePushManager() {
    }

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        if (config == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "config is null");
            return;
        }
        this.config = config;
        V2TIMManager.ok(callback);
    }
}
