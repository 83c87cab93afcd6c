/*
 * Sends a POST request built from a PageRoute with HttpURLConnection. The route's params are
 * appended to the URL as query parameters, its bundle is written as a form-urlencoded body, and
 * the status code plus a response stream are wrapped in an InputStreamContent. When a response is
 * returned the connection stays open, so whoever consumes the response owns the stream. On any
 * failure inside the request the connection is disconnected and an IOException is thrown.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public final class HttpPostFetcher implements HttpExecutor {

    /**
     * Joins each bundle entry as key=value with & between pairs, in keySet iteration order,
     * URL-encoding both sides in UTF-8 after converting values with String.valueOf. For example
     * a=1 and b="x y" become a=1&b=x+y. Closing the wrapping DataOutputStream also closes the
     * connection's output stream.
     */
    public static void writeParams(OutputStream output, PageRoute request) {
        Bundle params = request.getBundle();
        StringBuilder paramsSB = new StringBuilder();
        boolean first = true;

        for(String key : params.keySet()) {
            if (first) {
                first = false;
            } else {
                paramsSB.append("&");
            }

            String valueStr = String.valueOf(params.get(key));

            try {
                paramsSB.append(URLEncoder.encode(key, "UTF-8"));
                paramsSB.append("=");
                paramsSB.append(URLEncoder.encode(valueStr, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        try {
            DataOutputStream dataOut = new DataOutputStream(output);
            dataOut.write(paramsSB.toString().getBytes("UTF-8"));
            dataOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * addRequestProperty adds to any value already set for the same header name instead of
     * replacing it.
     */
    public static void addHeaders(HttpURLConnection urlConnection, Bundle headers) {
        for(String key : headers.keySet()) {
            urlConnection.addRequestProperty(key, String.valueOf(headers.get(key)));
        }

    }

    @Override
    public final NetworkResponse execute(PageRoute request) throws IOException {
        String url = request.getUrl();
        Bundle headers = request.getParams();
        // The query is rewritten only when params are present and the URL is non-empty; otherwise
        // the URL is used as given.
        if (headers != null && headers.size() != 0 && !TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            if (headers != null && !headers.isEmpty()) {
                Uri.Builder builder = uri.buildUpon();

                for(String key : headers.keySet()) {
                    builder.appendQueryParameter(key, String.valueOf(headers.get(key)));
                }

                uri = builder.build();
            }

            if (uri != null) {
                url = uri.toString();
            }
        }

        // The connection is opened before the try block, so a malformed URL or an open failure
        // propagates unchanged and there is no connection to disconnect.
        HttpURLConnection urlConnection = (HttpURLConnection)(new URL(url)).openConnection();

        NetworkResponse response;
        boolean handedOff = false;
        try {
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Connection", "Keep-Alive");
            urlConnection.setRequestProperty("Charset", "UTF-8");
            Bundle headersForURLConnection = new Bundle();
            headersForURLConnection.putString("Content-Type", "application/x-www-form-urlencoded");
            addHeaders(urlConnection, headersForURLConnection);
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);
            urlConnection.setUseCaches(false);
            // The read timeout comes from getSourceType and the connect timeout from getType, both
            // in milliseconds as HttpURLConnection expects.
            urlConnection.setReadTimeout(request.getSourceType());
            urlConnection.setConnectTimeout(request.getType());
            urlConnection.connect();
            // The body has to be written before getResponseCode, which completes the request and
            // reads the status line.
            OutputStream output = urlConnection.getOutputStream();
            writeParams(output, request);
            int statusCode = urlConnection.getResponseCode();
            // Any status other than 200 reads the error stream, which HttpURLConnection may return
            // as null when the server sent no body.
            InputStream input = statusCode == 200 ? urlConnection.getInputStream() : urlConnection.getErrorStream();
            response = new InputStreamContent(statusCode, input);
            handedOff = true;
        } catch (Exception e) {
            // Every failure is rethrown as an IOException that keeps the original as its cause.
            throw new IOException(e.getMessage(), e);
        } finally {
            // The connection is disconnected only when no response was built; otherwise the
            // stream held by the response stays readable.
            if (urlConnection != null && !handedOff) {
                urlConnection.disconnect();
            }

        }

        return response;
    }

    // 抛出受检异常而不在方法签名中声明
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
