/*
 * Callback that shows an update dialog for a URL, which may be forced.
 */
package com.fenrivel.android.avatalk.listener;

public interface IUpdateCallBackListener {
    void showUpdateDialog(String updateUrl, boolean isForce);
}
