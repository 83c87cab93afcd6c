/*
 * Resolves host names for OkHttp by querying an HTTP DNS service through a swappable static
 * provider, which builds the query URL and parses the reply into IP strings. Results are cached
 * per host along with their fetch time and reused for an hour. The query client is created lazily
 * on the first cache miss and is then shared by later lookups. Each fresh query, whether it
 * succeeds or fails, is reported to StatLogger, and failures surface as UnknownHostException.
 */
package unnamed;

import android.util.Pair;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.CookieJar;
import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpDns implements Dns {

    public static HttpDnsProvider resolver = new HttpDnsProvider.PlainHttpDnsProvider();


    public OkHttpClient client;
    /**
     * Maps each host to its fetch time in milliseconds and its addresses; it is a concurrent map
     * because lookup reads and writes it outside the lock.
     */
    public Map<String, Pair<Long, List<InetAddress>>> cache = new ConcurrentHashMap<>();


    @NonNull
    public static HttpDnsProvider getResolver() {
        return resolver;
    }

    /**
     * Passing null restores the plain provider.
     */
    public static void setResolver(HttpDnsProvider resolver) {
        HttpDns.resolver = resolver == null ? new HttpDnsProvider.PlainHttpDnsProvider() : resolver;
    }

    /**
     * The query client resolves through system DNS, with no authentication, no cookies and no
     * retry, so requests to the resolver service do not go back through this class.
     */
    public final OkHttpClient createClient() {
        return HttpClientFactory
                .newClientBuilder()
                .authenticator(Authenticator.NONE)
                .cookieJar(CookieJar.NO_COOKIES)
                .retryOnConnectionFailure(Boolean.FALSE)
                .dns(Dns.SYSTEM)
                .build();
    }

    @Override
    public List<InetAddress> lookup(String host) throws UnknownHostException {
        Pair<Long, List<InetAddress>> entry = cache.get(host);
        // cached addresses are reused for one hour
        if (entry != null &&
                System.currentTimeMillis() - entry.first < TimeUnit.SECONDS.toMillis(3600) &&
                ListUtils.isNotEmpty(entry.second)) {
            return entry.second;
        }

        List<InetAddress> tempResult = new ArrayList<>();
        try {
            // The lock guards only the lazy creation of the client; the query itself runs
            // unlocked, so concurrent misses for the same host each send their own request.
            synchronized (this) {
                if (client == null) {
                    client = createClient();
                }
            }
            Request req = new Request.Builder().url(
                    resolver.getQueryUrl(host)
            ).build();
            Response lookup = client.newCall(req).execute();
            String[] ips = resolver.parseIP(lookup.body().string());
            for (String ip : ips) {
                // An entry that cannot be turned into an address throws UnknownHostException,
                // which the catch below reports like a network failure.
                tempResult.add(InetAddress.getByName(ip));
            }
            // An empty result is stored but not reused, because the cache check needs a non-empty
            // list, so that host is queried again on its next lookup.
            entry = new Pair<>(System.currentTimeMillis(), tempResult);
            cache.put(host, entry);
            Map<String, String> attrs = new HashMap<>();
            attrs.put("host", host);
            // The attribute records which provider type answered.
            attrs.put("clinet", resolver instanceof HttpDnsProvider.EncryptedHttpDnsProvider
                    ? "qqCloud"
                    : "default");
            attrs.put("exception", "non");
            StatLogger.getInstance().log("http_dns", attrs, String.format("dnspod host:%s, ip:%s", host, ips != null && ips.length > 0 ? ips[0] : null));
            return tempResult;
        } catch (IOException e) {
            e.printStackTrace();

            Map<String, String> attrs = new HashMap<>();
            attrs.put("host", host);
            attrs.put("clinet", resolver instanceof HttpDnsProvider.EncryptedHttpDnsProvider
                    ? "qqCloud"
                    : "default");
            attrs.put("exception", e.getClass().getSimpleName());

            StatLogger.getInstance().log("http_dns", attrs, String.format("dnspod host:%s, exception:%s", host, e.getMessage()));
            // Any IOException is turned into the exception type that Dns.lookup declares, keeping
            // only the message.
            throw new UnknownHostException(e.getMessage());
        }
    }

}
