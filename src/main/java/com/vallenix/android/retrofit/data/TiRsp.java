/*
 * Plain holder of a code, the data and contentLength, which is a long so lengths past the int
 * range fit. It has no success check of its own, so the code is read through getCode.
 */
package com.vallenix.android.retrofit.data;

/**
 * A tiku response: the body is the data itself (see TiRspConverterFactory), so success is code 1 set
 * by the converter, and the body's length is kept.
 */
public class TiRsp<T> {
    public int code;
    public T data;
    public long contentLength;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }
}
