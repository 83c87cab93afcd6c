/*
 * Asks a login service for the caller's remote IP and passes it to a callback. OkHttp runs the
 * request asynchronously, and the JSON body is scanned with a regex rather than parsed.
 */
package unnamed;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RemoteIpFetcher {
    /**
     * Captures the quoted text after "ip":, so a body containing "ip":"abc" yields abc. Whitespace
     * around the colon would not match.
     */
    public static Pattern remoteIpPattern = Pattern.compile("\"ip\":\"([^\"]+)\"");

    /** Retrieves the remote ip and passes it to the given callback upon completion. */
    public static void fetchRemoteIp(final Callback3<String> callback) {
        OkHttpClient client = new OkHttpClient();
        Request req = new Request.Builder().url("https://login.service.example/api/users/getRemoteIp").build();
        // enqueue returns at once, and the callback later runs on an OkHttp worker thread, not the
        // caller's thread.
        client.newCall(req).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // ignored
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String ret = response.body().string();

                Matcher matcher = remoteIpPattern.matcher(ret);
                // Request failures and bodies with no match end silently, so the callback may
                // never be called.
                if (matcher.find()) {
                    String ip = matcher.group(1);

                    if (callback != null) {
                        callback.accept(ip);
                    }
                }
            }
        });
    }
}
