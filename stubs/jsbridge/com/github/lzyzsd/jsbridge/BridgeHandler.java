// Replaces JsBridge's BridgeHandler (com.github.lzyzsd:jsbridge 1.0.4, not served): a native
// handler that the page calls by name.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    /** data is what the page sent; function answers the page's callback. */
    void handler(String data, CallBackFunction function);
}
