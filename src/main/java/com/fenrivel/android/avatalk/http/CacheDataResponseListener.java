/*
 * Success callback that also receives a DataSource describing cache status.
 */
package com.fenrivel.android.avatalk.http;

public interface CacheDataResponseListener extends ResponseListener {

    void onSuccess(String url, String result, DataSource source, Object... extra);
}
