// Replaces JsBridge's CallBackFunction (com.github.lzyzsd:jsbridge 1.0.4, not served): the answer
// to one bridge call, in either direction.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
