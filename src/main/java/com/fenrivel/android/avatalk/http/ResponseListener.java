/*
 * Request result callbacks; extra is the array HttpResponseHandler received at construction.
 */
package com.fenrivel.android.avatalk.http;

public interface ResponseListener {

    void onSuccess(String url, String response, Object... extra);

    void onFailure(String url, String errCode, String errMsg, String response, Object... extra);

}
