// Stand-in for the NetEase device-risk SDK's NECallback (not served): the answer to getToken.
package com.netease.mobsec.xs;

import com.netease.mobsec.xs.network.Result;

public interface NECallback {
    void onResult(Result result);
}
