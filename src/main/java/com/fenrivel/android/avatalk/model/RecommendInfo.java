package com.fenrivel.android.avatalk.model;

import java.io.Serializable;

/**
 * One entry of the home page's recommendations: its type and the recommended item.
 */
public class RecommendInfo<T> implements Serializable {

    private String type;
    private T data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
