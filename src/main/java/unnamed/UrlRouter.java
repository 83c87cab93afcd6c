/*
 * Static registry of the link-routing hooks: init and setViewConsumer install them, and the shared
 * instance reads the static fields, so every caller sees the same handler. With nothing installed,
 * routing reports false and attach does nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Opens links tapped in rich text (posts, comments). The app installs the handler at start-up.
 */
public class UrlRouter {

    public static UrlRouter instance;
    public static Callback callback;
    public static RouteHandler routeHandler;
    public static ViewConsumer viewConsumer;

    public static UrlRouter getInstance() {
        // Double-checked creation: the lock is taken only while no instance exists yet.
        if (instance == null) {
            synchronized (UrlRouter.class) {
                if (instance == null) {
                    instance = new UrlRouter();
                }
            }
        }
        return instance;
    }

    public static void init(Callback callback, RouteHandler routeHandler) {
        UrlRouter.callback = callback;
        // init replaces any earlier hooks, so the last call wins.
        UrlRouter.routeHandler = routeHandler;
    }

    public static void setViewConsumer(ViewConsumer viewConsumer) {
        UrlRouter.viewConsumer = viewConsumer;
    }

    public static RouteHandler getRouteHandler() {
        return routeHandler;
    }

    public boolean handleRoute(Context context, String url) {
        // false both when no handler is installed and when the handler declines the url.
        return routeHandler != null && routeHandler.handle(context, url);
    }

    /**
     * Hands a view that shows link content to the installed consumer.
     */
    public void attach(View view) {
        if (viewConsumer != null && view != null) {
            viewConsumer.accept(view);
        }
    }

    /**
     * Optional hooks around routing; every method has a default.
     */
    public interface Callback {
    }

    public interface RouteHandler {
        boolean handle(Context context, String url);
    }

    public interface ViewConsumer {
        void accept(View view);
    }
}
