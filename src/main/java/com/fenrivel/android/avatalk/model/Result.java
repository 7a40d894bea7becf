package com.fenrivel.android.avatalk.model;

import java.io.Serializable;

/**
 * Reply envelope with a typed payload: status ("0" is success), error and data.
 */
public class Result<T> implements Serializable {

    public String status;
    public String error;
    public T data;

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
