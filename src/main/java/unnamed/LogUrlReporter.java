/*
 * Fire-and-forget HTTP GET of a log url through one OkHttpClient owned by a lazily created
 * singleton. create wraps a url in a Report, and execute builds the request and enqueues it. The
 * call therefore runs on OkHttp's dispatcher threads and never blocks the caller.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Calls the log url a search result carries when it is clicked; the answer is ignored.
 */
public class LogUrlReporter {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile LogUrlReporter instance;
    public final OkHttpClient client = new OkHttpClient();

    public static LogUrlReporter getInstance() {
        if (instance == null) {
            synchronized (LogUrlReporter.class) {
                if (instance == null) {
                    instance = new LogUrlReporter();
                }
            }
        }
        return instance;
    }

    public Report create(String logUrl) {
        return new Report(logUrl);
    }

    public class Report {
        public final String url;

        public Report(String url) {
            this.url = url;
        }

        /**
         * Sends the request in the background; an empty or malformed url sends nothing.
         */
        public void execute() {
            if (StringUtils.isEmpty(url)) {
                return;
            }
            Request request;
            try {
                // OkHttp's builder throws IllegalArgumentException for a url it cannot parse, such
                // as one without an http or https scheme; in that case nothing is sent.
                request = new Request.Builder().url(url).get().build();
            } catch (IllegalArgumentException e) {
                return;
            }
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // Closing the response releases its connection even though the body is never
                    // read.
                    response.close();
                }
            });
        }
    }
}
