/*
 * Reports OkHttp traffic to StatLogger from inside interceptors. On success, proceedAndReport
 * times a call and logs the URL, status, duration, method and a readable form of the request and
 * response bodies. On IOException it logs the call state with a stack trace cut to 600 characters
 * and rethrows. proceedWithErrorLog reports only failures, with the full stack trace. Each report
 * is also passed to sendEvent with the same tag, params and content.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.GzipSource;
import okio.Okio;

public class InterceptorUtils {

    /**
     * Uses the same params as reportNetworkException, but logs the stack trace untruncated.
     */
    public static void reportHttpException(Call call, Request request,
                                          Exception exception) {
        HashMap<String, String> params = buildErrorParams(call, request, exception);
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter, true);
        exception.printStackTrace(printWriter);
        String content = stringWriter.toString();
        StatLogger.getInstance().log("http_exception", params, content);
        sendEvent("http_exception", params, content);
    }

    /**
     * time is in milliseconds as measured by proceedAndReport. reqType is the request's String tag
     * and is stored under "tag", while the log tag itself is fbcdn or http depending on isFbcdn.
     */
    public static void reportResponse(Response response, int time, String reqType, boolean isFbcdn) {
        try {
            String content = readResponseBody(response);
            String host = response.request().url().toString();
            String tag = "http";
            if(isFbcdn) {
                tag = "fbcdn";
            }
            Map<String, String> params = new HashMap<>();
            params.put("url", host);
            params.put("code", String.valueOf(response.code()));
            params.put("time", String.valueOf(time));
            params.put("method", response.request().method());
            params.put("body", readRequestBody(response.request()));
            params.put("tag", reqType);
            StatLogger.getInstance().log(tag, params, content);

            sendEvent(tag, params, content);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void sendEvent(String tag, Map<String, String> params, String content) {

    }

    public static HashMap<String, String> buildErrorParams(Call call, Request request,
                                                           Exception exception) {
        HashMap<String, String> params = new HashMap<>();
        params.put("url", request.url().toString());
        // request.tag(String.class) returns null when no String tag was set, so this value may be
        // null.
        params.put("tag", request.tag(String.class));
        params.put("isCanceled", String.valueOf(call.isCanceled()));
        params.put("isInterrupted", String.valueOf(Thread.currentThread().isInterrupted()));
        params.put("thread", Thread.currentThread().getName());
        params.put("exception", exception.getClass().getSimpleName());
        return params;
    }

    public static void reportNetworkException(Call call, Request request,
                                               Exception exception) {
        HashMap<String, String> params = buildErrorParams(call, request, exception);
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter, true);
        exception.printStackTrace(printWriter);
        String content = stringWriter.toString();
        // to avoid too large stack
        if(content != null && content.length() > 600) {
            content = content.substring(0, 600);
        }
        StatLogger.getInstance().log("network_exception", params, content);

        sendEvent("network_exception", params, content);
    }

    public static String readRequestBody(Request request) throws IOException {
        String content = "";
        // Only POST bodies with a declared content type are read; any other request yields the
        // empty string.
        if(request != null && "POST".equalsIgnoreCase(request.method()) && request.body() != null
                        && request.body().contentType() != null) {
            String subType = request.body().contentType().subtype();
            // Limited to JSON and form bodies; multipart or other body types are left out.
            if("json".equalsIgnoreCase(subType) || "x-www-form-urlencoded".equalsIgnoreCase(subType)) {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                BufferedSink bufferedSink = Okio.buffer(Okio.sink(outputStream));
                // writeTo serializes the body again into memory. ByteArrayOutputStream.toString()
                // then decodes it with the platform default charset.
                request.body().writeTo(bufferedSink);
                bufferedSink.flush();
                content = outputStream.toString();
            }
        }
        return content;
    }

    public static String readResponseBody(Response response) throws IOException {
        ResponseBody body = response.body();
        Headers headers = response.headers();
        Charset charset = Util.UTF_8;
        MediaType contentType = body.contentType();
        if (contentType != null) {
            // Falls back to UTF-8 when the media type names no charset.
            charset = contentType.charset(Util.UTF_8);
            if(TextUtils.equals("json", contentType.subtype())) {
                BufferedSource source = response.body().source();
                // Buffers the whole body into the source's buffer without consuming it, so the
                // caller can still read the response afterwards.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.buffer();

                GzipSource gzippedResponseBody = null;
                if ("gzip".equalsIgnoreCase(headers.get("Content-Encoding"))) {
                    try {
                        // Decompresses a clone, leaving the buffered bytes untouched for the
                        // caller.
                        gzippedResponseBody = new GzipSource(buffer.clone());
                        buffer = new Buffer();
                        buffer.writeAll(gzippedResponseBody);
                    }finally{
                        if(gzippedResponseBody != null) {
                            gzippedResponseBody.close();
                        }
                    }
                }
                String content = null;
                // Non-printable data is summarized by its byte count instead of being decoded.
                if(!isPrintableBody(buffer)) {
                    content = "binary data size=" + buffer.size();
                } else {
                    // Reads from a clone because the buffer backs the live response.
                    content = buffer.clone().readString(charset);
                }
                // Caps the logged text at 2000 characters; a 5000-character JSON body keeps its
                // first 2000.
                if(content != null && content.length() > 2000) {
                    content = content.substring(0, 2000);
                }
                return content;
            }
        }

        // Bodies that are not JSON, or have no content type, are described by type and declared
        // length instead of being read. The length is -1 when unknown.
        return "content with type = " + contentType + " and length = " + (response.body() != null ? response.body().contentLength() : 0);
    }

    /**
     * Inspects at most 16 code points from the first 64 bytes. The body is rejected if any of them
     * is a control character other than whitespace.
     */
    public static boolean isPrintableBody(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // For example, a 10-byte buffer copies all 10 bytes, while a 1,000-byte buffer copies
            // 64.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }

    public static Response proceedAndReport(Interceptor.Chain chain, Request request, boolean isFbcdn)
            throws IOException {
        // elapsedRealtime is monotonic, so wall-clock changes do not affect the measured time.
        long start = SystemClock.elapsedRealtime();
        String tag = request.tag(String.class);
        Response response = null;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            reportNetworkException(chain.call(), request, e);
            throw e;
        }

        // Measured before reportResponse reads the body, so the time spent reading the body for
        // the report is not included.
        int timeMs = (int) (SystemClock.elapsedRealtime() - start);
        reportResponse(response, timeMs, tag, isFbcdn);
        return response;
    }

    /**
     * Unlike proceedAndReport, successful responses pass through without being logged.
     */
    public static Response proceedWithErrorLog(Interceptor.Chain chain, Request request) throws IOException {
        try {
            return chain.proceed(request);
        } catch (IOException e) {
            reportHttpException(chain.call(), request, e);
            throw e;
        }
    }
}
