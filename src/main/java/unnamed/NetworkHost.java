package unnamed;

import android.app.Application;

import com.blankj.utilcode.util.NetworkUtils;

import java.io.File;
import java.util.Collections;

import okhttp3.Cache;
import okhttp3.Dns;
import okhttp3.Protocol;

/**
 * Network module start-up: keeps the application, tells whether the device is online, and sets up
 * the shared HTTP client (ApiClientHolder) with its response cache and cookie jar.
 */
public final class NetworkHost {

    public static Application application;

    private NetworkHost() {
    }

    public static void init(Application application) {
        NetworkHost.application = application;
        if (ApiClientHolder.getInstance() == null) {
            AppCookieJar cookieJar = new AppCookieJar();
            ApiManager.getInstance().setCookieStore(cookieJar);
            // 5MB of responses under the app's cache directory; HTTP/1.1 only.
            ApiClientHolder.setInstance(new ApiClientHolder.ClientBuilder()
                    .cache(new Cache(new File(application.getCacheDir(), "http"), 5 * 1024 * 1024))
                    .cookieJar(cookieJar)
                    .dns(Dns.SYSTEM)
                    .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                    .build());
        }
    }

    public static boolean isConnected() {
        return application != null && NetworkUtils.isConnected();
    }
}
