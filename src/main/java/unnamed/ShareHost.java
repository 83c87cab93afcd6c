/*
 * A singleton link dispatcher: open offers a link to each registered handler in registration
 * order, and passes it to Router only if none takes it. The first instance registers
 * DeprecatedRouter, so that handler is always asked before any added later. openLink, openUrl and
 * openFromContext all lead to the same open.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Opens links from shares, adverts and pages: old-style links go to the registered handlers
 * first, everything else to the router.
 */
public class ShareHost {

    public static ShareHost instance;

    /**
     * The list is copy-on-write, so a handler can be added while handleUrl is iterating.
     */
    public final List<RouterHandler> handlers = new CopyOnWriteArrayList<>();

    public static ShareHost getInstance() {
        if (instance == null) {
            synchronized (ShareHost.class) {
                if (instance == null) {
                    instance = new ShareHost();
                    instance.addHandler(new DeprecatedRouter());
                }
            }
        }
        return instance;
    }

    public void addHandler(RouterHandler handler) {
        handlers.add(handler);
    }

    /**
     * @return true if a registered handler took the link
     */
    public boolean handleUrl(Context context, String url) {
        // Unlike open, this method still passes an empty url to the handlers.
        if (context == null || url == null) {
            return false;
        }
        for (RouterHandler handler : handlers) {
            if (handler.open(context, url)) {
                return true;
            }
        }
        return false;
    }

    public boolean open(Context context, String url) {
        if (context == null || url == null || url.isEmpty()) {
            return false;
        }
        return handleUrl(context, url) || Router.getInstance().open(context, url);
    }

    public boolean openLink(Context context, String url) {
        return open(context, url);
    }

    public boolean openUrl(Context context, String url) {
        return open(context, url);
    }

    public boolean openFromContext(Context context, String url) {
        return open(context, url);
    }

    public boolean openFromFragment(Fragment fragment, String url) {
        if (fragment == null || url == null || url.isEmpty()) {
            return false;
        }
        // If the fragment is detached its context is null, so the handlers are skipped and the
        // router gets the fragment itself.
        return handleUrl(fragment.getContext(), url) || Router.getInstance().open(fragment, url);
    }

    public interface RouterHandler {
        boolean open(Context context, String url);
    }
}
