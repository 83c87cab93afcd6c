/*
 * Parses link strings into Uris and hands them to a callback synchronously, returning the
 * callback's result.
 */
package unnamed;

import android.net.Uri;

/**
 * Turns an app link into its route. App links resolve locally, so the callback runs at once.
 */
public final class LinkResolver {

    private LinkResolver() {
    }

    public static Uri parse(String url) {
        return url == null ? null : Uri.parse(url);
    }

    public static Boolean resolve(Uri link, Callback callback) {
        // A null link or a null callback gives FALSE without calling anything. Otherwise the
        // callback's own result is returned, and it may be null.
        if (link == null || callback == null) {
            return Boolean.FALSE;
        }
        return callback.onResolved(link);
    }

    public interface Callback {
        Boolean onResolved(Uri link);
    }
}
