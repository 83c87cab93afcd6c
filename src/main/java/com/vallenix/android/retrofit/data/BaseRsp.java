/*
 * Generic response wrapper whose fields can be read directly or through the getters and setters;
 * getMessage is another name for getMsg.
 */
package com.vallenix.android.retrofit.data;

import com.vallenix.android.retrofit.exception.ApiRspContentException;

/**
 * The server's response body: {"code": 1, "msg": "...", "data": ..., "total": n}; code 1 is success.
 */
public class BaseRsp<T> {
    public static final int CODE_SUCCESS = 1;

    public int code;
    public String msg;
    public T data;
    public int total;

    /**
     * Only code 1 counts as success; any other value, including an unset 0, does not.
     */
    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Turns a failure code into an unchecked ApiRspContentException that carries the body's code
     * and msg, so callers can take the data without checking isSuccess first. On success the data
     * is returned even when it is null.
     */
    public T getDataWhenSuccess() throws ApiRspContentException {
        if (!isSuccess()) {
            throw new ApiRspContentException(code, msg);
        }
        return data;
    }
}
