// Stand-in for the vendor HTTP DNS resolver SDK (not served): no remote resolver here, every
// lookup answers with no addresses so callers fall back to the system resolver.
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Collections;
import java.util.List;

public class HttpDnsResolver {

    public static HttpDnsOptions.Account account;

    public static void setAccount(HttpDnsOptions.Account account) {
        HttpDnsResolver.account = account;
    }

    public List<InetAddress> lookup(String hostname) throws IOException {
        return Collections.emptyList();
    }
}
