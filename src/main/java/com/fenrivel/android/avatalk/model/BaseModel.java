package com.fenrivel.android.avatalk.model;

import java.io.Serializable;

/**
 * The plain reply envelope: status ("0" is success) and error. The response classes of this
 * package extend it and add their own data.
 */
public class BaseModel implements Serializable {

    private String status;
    private String error;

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

    /**
     * Only a status of exactly "0" counts as success; a null model or status fails.
     */
    public static boolean isSuccess(BaseModel model) {
        return model != null && "0".equals(model.status);
    }
}
