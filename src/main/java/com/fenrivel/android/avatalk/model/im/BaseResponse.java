/*
 * Generic response envelope that pairs a status string and error text with a data payload whose
 * type is chosen by the caller.
 */
package com.fenrivel.android.avatalk.model.im;

public class BaseResponse<T>{
    public String status;
    public T data;
    public String error;
}
