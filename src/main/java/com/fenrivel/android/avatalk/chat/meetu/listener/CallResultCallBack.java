/*
 * Reports a call's outcome: a typed response on success, or an ErrorResult on failure.
 */
package com.fenrivel.android.avatalk.chat.meetu.listener;

import com.fenrivel.android.avatalk.chat.meetu.model.ErrorResult;

public interface CallResultCallBack<T> {
    void onSuccess(T response);
    void onFail(ErrorResult errorResult);
}
