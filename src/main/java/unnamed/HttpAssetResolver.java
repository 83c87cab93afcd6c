/*
 * Fetches an asset over HTTP on a background AsyncTask and hands the stream of a 200 response to
 * the callback. download follows 301 and 302 redirects by hand. It attaches headers from the
 * optional listener to each request whose URL passes isSameOrigin against the first URL. isEnabled
 * always returns true and isHttpUrl is a prefix test, so this resolver claims every http or https
 * URL. The finish runnable is the only completion signal, whatever the outcome.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.apache.http.NameValuePair;

public class HttpAssetResolver implements AssetResolver {

    /**
     * Optional; when it is null, no extra headers are sent on any request.
     */
    public ThreadUtils.HeaderProvider listener;

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isHttpUrl(String url) {
        // Any string starting with "http" matches, https included.
        return url.startsWith("http");
    }

    @Override
    public void download(final Context context, final String url, String name, final AssetResolver.AssetCallback callback, final Runnable finish) {
        // finish runs in onPostExecute whatever happened, including after an exception or a
        // non-200 response.
        ThreadUtils.execute(new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                try {
                    String fixedUrl = url;
                    URL originURL = new URL(url);
                    // Each pass opens a new connection for fixedUrl. Only a 301 or a 302 starts
                    // another pass, and every other response code breaks out of the loop.
                    while (true) {
                        URL localURL = new URL(fixedUrl);
                        HttpURLConnection conn = (HttpURLConnection) localURL.openConnection();
                        // The connection follows same-protocol redirects itself. Those it hands
                        // back, such as between http and https, are handled by the loop below.
                        conn.setInstanceFollowRedirects(true);

                        // Headers are sent only when the current URL passes isSameOrigin against
                        // the first URL. They are requested for the original url.
                        if (listener != null && isSameOrigin(originURL, localURL)) {
                            ArrayList<NameValuePair> headers = listener.getHeaders(context,url);
                            if (headers!=null){

                                for (NameValuePair h : headers) {
                                    conn.addRequestProperty(h.getName(),h.getValue());
                                }

                            }
                        }

                        // A missing Location header makes new URL fail, which ends in the catch
                        // block.
                        if (conn.getResponseCode() == 302||conn.getResponseCode()==301) {
                            // Follow the redirect with a new request; headers go only to the original host.
                            fixedUrl = conn.getHeaderField("Location");
                            continue;
                        }

                        // getResponseCode is read several times; HttpURLConnection caches the
                        // first result, so these reads do not send the request again.
                        if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            InputStream temp = conn.getInputStream();
                            // Only a 200 response reaches the callback. The stream is handed over
                            // open and is not closed here.
                            callback.onLoaded(HttpAssetResolver.this, temp, null);
                        } else {
                            // For any code other than 200 the callback is not called, and the
                            // caller learns of the outcome only through finish.
                            ThreadUtils.log("Response Code: " + conn.getResponseCode());
                        }
                        break;
                    }

                } catch (Throwable e) {
                    // Errors are printed and swallowed, so for this URL the callback simply never
                    // fires.
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                // onPostExecute runs on the main thread, so finish runs there, while onLoaded was
                // called on the background thread.
                finish.run();
            }
        });

    }

    private static boolean isSameOrigin(URL origin, URL target) {
        if (origin.getHost() == null || !origin.getHost().equalsIgnoreCase(target.getHost())) {
            return false;
        }
        if (origin.getProtocol().equalsIgnoreCase(target.getProtocol())) {
            int originPort = origin.getPort() == -1 ? origin.getDefaultPort() : origin.getPort();
            int targetPort = target.getPort() == -1 ? target.getDefaultPort() : target.getPort();
            return originPort == targetPort;
        }
        return "https".equalsIgnoreCase(target.getProtocol());
    }
}
