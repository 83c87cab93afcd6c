package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Api 管理类。
 */
public class ApiManager {
    public static ApiManager instance;

    public OkHttpClient httpClient;
    public CookieStore cookieStore;
    public DnsConfig dnsConfig;

    /**
     * Created lazily on first call. Creation is guarded by a lock on the class object.
     */
    public static ApiManager getInstance() {
        if (null == instance) {
            synchronized (ApiManager.class) {
                if (null == instance) {
                    instance = new ApiManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取 HttpClient，首次调用时创建
     */
    @Deprecated
    public OkHttpClient getHttpClient() {
        if (null == httpClient) {
            synchronized (ApiManager.class) {
                if (null == httpClient) {
                    // Fetched once and cached; later calls return this instance without asking
                    // ApiClientHolder again.
                    // Before the network module has set up the shared client, the plain client of
                    // BlockingApiClient is used.
                    httpClient = BlockingApiClient.client();
                }
            }
        }
        return httpClient;
    }

    /**
     * Null until setCookieStore has been called.
     */
    public CookieStore getCookieStore() {
        return cookieStore;
    }

    public void setCookieStore(CookieStore cookieStore) {
        this.cookieStore = cookieStore;
    }

    /**
     * Which hosts resolve through {@link DnsOverrides#DNS} instead of the system resolver.
     */
    public DnsConfig getDnsConfig() {
        if (null == dnsConfig) {
            dnsConfig = new DnsConfig();
        }
        return dnsConfig;
    }

    public static class DnsConfig {
        public final Set<String> hosts = new HashSet<>();

        public void addHost(String host) {
            hosts.add(host);
        }

        public boolean isOverridden(String url) {
            if (url == null) {
                return false;
            }
            HttpUrl httpUrl = HttpUrl.parse(url);
            return httpUrl != null && hosts.contains(httpUrl.host());
        }
    }

    @Deprecated
    public interface CookieStore {
        @Deprecated
        String getCookie(String key);

        @Deprecated
        boolean hasCookie(String key);

        @Deprecated
        List<Cookie> getCookies();
    }
}
