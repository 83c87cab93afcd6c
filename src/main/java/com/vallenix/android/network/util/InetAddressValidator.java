/*
 * Checks dotted IPv4 text against one precompiled pattern through a shared instance that holds no
 * state; null and any non-matching string give false.
 */
package com.vallenix.android.network.util;

import java.util.regex.Pattern;

public class InetAddressValidator {

    private static final Pattern IPV4 = Pattern.compile(
            "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

    private static final InetAddressValidator INSTANCE = new InetAddressValidator();

    public static InetAddressValidator getInstance() {
        return INSTANCE;
    }

    public boolean isValidInet4Address(String address) {
        return address != null && IPV4.matcher(address).matches();
    }
}
