/*
 * Keeps the router's process-wide settings in a lazily created singleton and forwards context-only
 * link opening to a handler the app installs.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * Router module set-up: the application, the router mode, and who opens links raised with only a
 * context.
 */
public class RouterHost {

    public static RouterHost instance;

    public Application application;
    public ContextHandler contextHandler;
    public int mode;

    public static RouterHost getInstance() {
        // Checked again inside the lock so two threads racing here do not both create an instance.
        if (instance == null) {
            synchronized (RouterHost.class) {
                if (instance == null) {
                    instance = new RouterHost();
                }
            }
        }
        return instance;
    }

    public void init(Application application) {
        this.application = application;
    }

    public void setContextHandler(ContextHandler contextHandler) {
        this.contextHandler = contextHandler;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public boolean open(Context context, String url) {
        // Returns false while no handler is set, so links raised before setContextHandler are not
        // opened.
        return contextHandler != null && contextHandler.open(context, url);
    }

    public interface ContextHandler {
        boolean open(Context context, String url);
    }
}
