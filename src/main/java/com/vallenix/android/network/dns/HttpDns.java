/*
 * Resolves hostnames for OkHttp in layers. An IPv4 literal is returned directly. Otherwise the
 * remote HTTP DNS resolver is tried, unless it failed within the last ten minutes. If that yields
 * nothing, the system resolver is asked, and any failure is logged rather than thrown. Addresses
 * from the built-in HOSTS table are then appended without duplicates. The single shared INSTANCE
 * keeps the last remote failure time in lastFailureTime, and that value decides whether later
 * lookups try the remote resolver at all.
 */
package com.vallenix.android.network.dns;

import com.vallenix.android.network.util.InetAddressValidator;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Dns;

import unnamed.HttpDnsResolver;
import unnamed.SystemDns;
import unnamed.StatLogger;

public class HttpDns implements Dns {

    /**
     * Used as the back-off window after a remote lookup fails: ten minutes, or 600,000 ms.
     */
    public static final long CACHE_TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(10);
    /**
     * Keyed by exact hostname, so a subdomain that is not listed gets no static entries. Listed
     * addresses are only ever appended after the dynamic results.
     */
    public static final HashMap<String, List<String>> HOSTS = new HashMap<String, List<String>>() {
        {
            put("studyhub.example", new LinkedList<String>() {
                {
                    add("203.0.113.10");
                    add("203.0.113.11");
                }
            });
            put("course.studyhub.example", new LinkedList<String>() {
                {
                    add("203.0.113.12");
                    add("203.0.113.13");
                }
            });
            put("stream.studyhub.example", new LinkedList<String>() {
                {
                    add("203.0.113.12");
                    add("203.0.113.13");
                }
            });
            put("auth.studyhub.example", new LinkedList<String>() {
                {
                    add("203.0.113.10");
                }
            });
            put("bank.studyhub.example", new LinkedList<String>() {
                {
                    add("203.0.113.10");
                }
            });
        }
    };

    /**
     * Starting at 0 makes now - 0 exceed 600,000, so the first lookup always tries the remote
     * resolver.
     */
    public long lastFailureTime = 0;

    public HttpDnsResolver primaryDns;
    public SystemDns systemDns;
    public StaticHostDns staticDns;

    /**
     * Returns the raw HashMap type, which is why StaticHostDns casts each value back to
     * List<String>.
     */
    public static HashMap getHostMap() {
        return HOSTS;
    }

    public HttpDns() {
        primaryDns = new HttpDnsResolver();
        systemDns = new SystemDns();
        staticDns = new StaticHostDns();
    }

    /**
     * Shared instance that NetworkModule passes to the client builder, so every lookup shares one
     * lastFailureTime.
     */
    public static HttpDns INSTANCE = new HttpDns();

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // InetAddress.getByName parses a literal without a network query. IPv6 literals do not
        // match this check and go through the resolvers below.
        if (InetAddressValidator.getInstance().isValidInet4Address(hostname)) {
            return Collections.singletonList(InetAddress.getByName(hostname));
        }

        List<InetAddress> inetAddressList = new ArrayList<>();
        // After a failure the remote resolver is skipped for a while.
        if (primaryDns != null && System.currentTimeMillis() - lastFailureTime > CACHE_TIMEOUT_MILLIS) {
            try {
                // UnknownHostException is a subclass of IOException, so an unresolvable name also
                // starts the back-off window.
                inetAddressList.addAll(primaryDns.lookup(hostname));
            } catch (IOException e) {
                lastFailureTime = System.currentTimeMillis();
            }
        }

        // The system resolver is asked only when the remote step was skipped, failed or returned
        // nothing. A failure here is logged with the host and the exception class, so the method
        // still goes on to the static table.
        if (inetAddressList.size() == 0) {
            try {
                inetAddressList.addAll(systemDns.lookup(hostname));
            } catch (IOException e) {
                HashMap<String, String> extMap = new HashMap<>();
                extMap.put("host", hostname);
                extMap.put("exception", e.getClass().getSimpleName());
                StatLogger.getInstance().log(
                        "http_dns",
                        extMap,
                        String.format("systedns host:%s, exception:%s", hostname, e.getMessage()));
            }
        }

        // Static addresses are merged last and compared with InetAddress equality, so an address
        // the resolvers already returned keeps its earlier position and is not added twice.
        List<InetAddress> staticInetAddressList = staticDns.lookup(hostname);
        for (InetAddress inetAddress : staticInetAddressList) {
            if (!inetAddressList.contains(inetAddress)) {
                inetAddressList.add(inetAddress);
            }
        }
        // Can be empty when all three sources give nothing for a host outside HOSTS.
        return inetAddressList;
    }

    /**
     * Private constructor: only the enclosing HttpDns creates this, once per instance.
     */
    public static class StaticHostDns implements Dns {

        private StaticHostDns() {

        }

        @Override
        public List<InetAddress> lookup(String hostname) throws UnknownHostException {
            List<InetAddress> inetAddressList = new ArrayList<>();
            // A host missing from HOSTS yields an empty list. Each stored value is an IP literal,
            // so getByName only parses it.
            if (getHostMap().containsKey(hostname)) {
                List<String> ipList = (List<String>) getHostMap().get(hostname);
                for (String ip : ipList) {
                    inetAddressList.add(InetAddress.getByName(ip));
                }
            }
            return inetAddressList;
        }
    }
}
