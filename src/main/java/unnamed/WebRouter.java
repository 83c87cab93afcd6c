/*
 * Navigates to a path. Empty paths are ignored, paths beginning with "http" open the /browser
 * route with the path as its url, and any other path is navigated directly.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public class WebRouter {
    public static void openRoute(@NonNull Context context, String path, String source) {
        if (StringUtils.isEmpty(path)) {
            return;
        }
        if (path.startsWith("http")) {
            Router router = Router.getInstance();
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.path("/browser");
            builder.param("url", path);
            router.navigate(context, builder.build());
            return;
        }

        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.path(path);
        // This is a substring check, so any path containing "source" anywhere, such as
        // "/resource", skips adding the parameter.
        if (!path.contains("source")) {
            builder.param("source", source);
        }
        Router.getInstance().navigate(context, builder.build());
    }

}
