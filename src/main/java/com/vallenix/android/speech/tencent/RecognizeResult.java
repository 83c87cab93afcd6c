/*
 * Gson maps the service's capitalized JSON keys onto these fields through @SerializedName. For
 * example, Response.Result holds the text, and Response.Error holds its Code and Message. Keys
 * missing from the JSON leave their fields null, so callers must check getError() and
 * getResultText() for null.
 */
package com.vallenix.android.speech.tencent;

import com.google.gson.annotations.SerializedName;

/**
 * The speech service's answer to one sentence: the text, or an error.
 */
public class RecognizeResult {
    @SerializedName("Response")
    public Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response {
        @SerializedName("Result")
        public String result;
        @SerializedName("Error")
        public Error error;

        public String getResultText() {
            return result;
        }

        public Error getError() {
            return error;
        }
    }

    public static class Error {
        @SerializedName("Code")
        public String code;
        @SerializedName("Message")
        public String message;

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
