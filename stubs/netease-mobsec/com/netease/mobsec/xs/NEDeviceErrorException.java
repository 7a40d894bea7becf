// Stand-in for the NetEase device-risk SDK's NEDeviceErrorException (not served): thrown for a
// call the SDK can't serve, such as getToken without a callback.
package com.netease.mobsec.xs;

public class NEDeviceErrorException extends RuntimeException {
    public NEDeviceErrorException(String message) {
        super(message);
    }
}
