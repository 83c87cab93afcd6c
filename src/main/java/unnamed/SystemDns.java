/*
 * Resolves a host name with OkHttp's Dns.SYSTEM and throws UnknownHostException when that fails.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

/**
 * Resolves through the system resolver.
 */
public class SystemDns {

    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        return Dns.SYSTEM.lookup(hostname);
    }
}
