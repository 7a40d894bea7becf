package com.fenrivel.android.avatalk.base.model;

/**
 * Envelope of every answer of the app's server: {"status": ..., "error": ..., "data": ...}.
 * A status of "0" means success; error carries the message otherwise.
 *
 * @param <T> type of data
 */
public class Result<T> {
    public String status;
    public String error;
    public T data;

    public Result() {
    }

    public Result(String status, String error, T data) {
        this.status = status;
        this.error = error;
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
