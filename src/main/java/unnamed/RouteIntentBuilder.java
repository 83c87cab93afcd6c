/*
 * Turns a URI into an explicit Intent for the route's target class, or returns null when the route
 * does not match. Extracted parameters become string extras, the path is stored under a router
 * key, and "from" defaults to the caller's class name.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.vallenix.android.router.model.RouteMeta;

import java.net.URI;
import java.util.Map;

public class RouteIntentBuilder {

    public static Intent buildIntent(Context context,
                                     URI uri,
                                     RouteMeta meta) {
        if (!meta.matchesUri(uri)) {
            return null;
        }

        Intent intent = new Intent(context, meta.getClazz());
        Map<String, Object> params = meta.extractParams(uri);
        for (String key : params.keySet()) {
            // Every value is stored as its toString form; a null value throws.
            intent.putExtra(key, params.get(key).toString());
        }
        intent.putExtra("com.vallenix.android.router.url", uri.getPath());

        if (!params.containsKey("from")) {
            intent.putExtra("from", context.getClass().getSimpleName());
        }

        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
