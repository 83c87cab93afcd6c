/*
 * Holds a single public static Dns that anyone can reassign; the private constructor prevents
 * instances.
 */
package unnamed;

import okhttp3.Dns;

/**
 * The resolver used for hosts whose DNS is overridden (see ApiManager.DnsConfig). It is the
 * system resolver until the network setup installs another one.
 */
public final class DnsOverrides {

    public static Dns DNS = Dns.SYSTEM;

    private DnsOverrides() {
    }
}
