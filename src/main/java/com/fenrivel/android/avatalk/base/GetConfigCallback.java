/*
 * Single-method callback through which a config manager hands back a loaded model.
 */
package com.fenrivel.android.avatalk.base;

public interface GetConfigCallback<T> {

    void callback(T t);
}
