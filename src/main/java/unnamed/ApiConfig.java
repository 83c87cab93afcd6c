/*
 * Builds server URLs for the app from host names. A lazily created singleton holds optional API
 * and static host overrides set through its setters. getApiUrl and getStaticUrl use an override
 * when present, otherwise pick a host from FbAppConfig's dev flag, and then prefix
 * ApiEnvironment.getBaseUrl(). The Android endpoint helpers instead start from getDefaultHost(),
 * which is chosen by server type, add a port when it is not 80, and append "/android". isFbHost
 * tests a URL's host against the suffix for the current server type.
 */
package unnamed;

import com.vallenix.android.common.FbAppConfig;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * API域名映射
 */
public class ApiConfig {
    public static ApiConfig instance;
    public String apiHost;
    public String staticHost;

    /**
     * The second null check inside the lock keeps two threads that both saw null from each
     * creating an instance.
     */
    public static ApiConfig getInstance() {
        if (instance == null) {
            synchronized (ApiConfig.class) {
                if (instance == null) {
                    instance = new ApiConfig();
                }
            }
        }
        return instance;
    }

    public static String getDefaultHost() {
        FbAppConfig config = FbAppConfig.getInstance();

        if (config.getServerType() == FbAppConfig.ServerType.DEV) {
            return "api.dev-server.example";
        } else {
            return "api.prod-server.example";
        }
    }

    public static String getApiUrl() {
        String apiHost = getInstance().apiHost;

        // An override that CollectionUtils2.isEmpty reports as empty falls back to a fixed host
        // for dev or non-dev builds.
        if (CollectionUtils2.isEmpty(apiHost)) {
            if (FbAppConfig.getInstance().isDevServer()) {
                apiHost = "api.dev-server.example";
            } else {
                apiHost = "cdn.static-host.example";
            }
        }

        return ApiEnvironment.getBaseUrl() + apiHost;
    }

    public static String getStaticUrl() {
        String staticHost = getInstance().staticHost;
        if (CollectionUtils2.isEmpty(staticHost)) {
            if (FbAppConfig.getInstance().isDevServer()) {
                staticHost = "api.dev-server.example";
            } else {
                staticHost = "res.static-host.example";
            }
        }

        return ApiEnvironment.getBaseUrl() + staticHost;
    }

    public static String buildApiUrl(String path) {
        return String.format("%s/android/%s", getStaticUrl(), path);
    }

    public static String getServerBase() {
        int port = getPort();
        // getPort returns 80, so the result here is the base URL followed by the default host with
        // no port suffix.
        if (port == 80) {
            return ApiEnvironment.getBaseUrl() + getDefaultHost();
        } else {
            return ApiEnvironment.getBaseUrl() + getDefaultHost() + ":" + port;
        }
    }

    public static int getPort() {
        return 80;
    }

    public static String getAndroidBaseUrl() {
        return getServerBase() + "/android";
    }

    public static boolean isFbHost(String url) {
        String pattern;
        if (FbAppConfig.getInstance().getServerType() == FbAppConfig.ServerType.DEV) {
            pattern = ".*dev-server\\.example$";
        } else {
            pattern = ".*prod-server\\.example$";
        }
        return hostMatches(url, pattern);
    }

    /**
     * The shenlun question list of a question type.
     */
    public static String questionListUrl() {
        return buildAndroidPath("shenlun/questions");
    }

    public static String buildAndroidPath(String path) {
        return getAndroidBaseUrl() + "/" + path;
    }

    public static boolean hostMatches(String urlStr, String hostPattern) {
        try {
            URL url = new URL(urlStr);
            String host = url.getHost();
            // String.matches must match the whole host, which is why both patterns begin with
            // ".*". A URL without a host gives an empty string that matches neither pattern, and a
            // malformed URL is logged and counts as not matching.
            return host.matches(hostPattern);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void setApiHost(String apiHost) {
        this.apiHost = apiHost;
    }

    public void setStaticHost(String staticHost) {
        this.staticHost = staticHost;
    }
}
