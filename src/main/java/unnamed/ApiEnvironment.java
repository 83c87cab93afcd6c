/*
 * Decides where the app's requests are sent and which scheme its URLs use. getServer checks three
 * sources in turn and ends up with a server string that has no trailing slash. The scheme methods
 * all return the same constant.
 */
package unnamed;

/**
 * Where the app's HTTP requests go. The app builds its URLs as getScheme() + a service host name
 * ("api.example/android/..."); every OkHttp client (HttpClientFactory) then sends them to the server
 * this machine runs, getServer(): the system property "vallenix.api.server", else the "api_server"
 * value in the "app.env" SharedPrefs file, else http://localhost:8080. The service host name becomes
 * the first path segment there.
 */
public class ApiEnvironment {
    public static final String SERVER_PROPERTY = "vallenix.api.server";
    public static final String PREF = "app.env";
    public static final String KEY_SERVER = "api_server";
    public static final String DEFAULT_SERVER = "http://localhost:8080";

    public static String getServer() {
        String server = System.getProperty(SERVER_PROPERTY);
        // A blank system property counts as unset, so the shared preference is read next.
        if (StringUtils.isBlank(server)) {
            try {
                // Any runtime failure while reading the preference is treated as unset and falls
                // through to the default.
                server = SharedPrefs.getString(PREF, KEY_SERVER, null);
            } catch (RuntimeException e) {
                server = null;
            }
        }
        if (StringUtils.isBlank(server)) {
            server = DEFAULT_SERVER;
        }
        // The value is trimmed before the slash check, so " x/ " becomes "x"; only one trailing
        // slash is removed, so "x//" becomes "x/".
        server = server.trim();
        return server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
    }

    public static String getScheme() {
        // Every alias below delegates here, so all of them return the same scheme.
        return "https://";
    }

    public static String getSchemePrefix() {
        return getScheme();
    }

    public static String getProtocol() {
        return getScheme();
    }

    public static String getUrlPrefix() {
        return getScheme();
    }

    public static String getBaseUrl() {
        return getScheme();
    }

    public static String getHost() {
        return getScheme();
    }

    public static String getApiHost() {
        return getScheme();
    }
}
