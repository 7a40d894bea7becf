// Replaces Fast-Android-Networking's ANError (com.amitshekhar.android:android-networking 1.0.x,
// not served): why a request failed. errorCode is the HTTP status for an answer outside 2xx and 0
// when no answer came; errorDetail names the kind of failure.
package com.androidnetworking.error;

public class ANError extends Exception {
    public static final String CONNECTION_ERROR = "connectionError";
    public static final String RESPONSE_FROM_SERVER_ERROR = "responseFromServerError";
    public static final String REQUEST_CANCELLED_ERROR = "requestCancelledError";

    private final int errorCode;
    private final String errorDetail;

    public ANError(int errorCode, String errorDetail, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
        this.errorDetail = errorDetail;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
