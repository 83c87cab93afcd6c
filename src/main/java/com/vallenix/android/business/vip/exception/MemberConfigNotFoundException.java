/*
 * Checked exception whose message ends with the requested member type, for example "member config
 * not found: 3".
 */
package com.vallenix.android.business.vip.exception;

/**
 * The server knows no member center (config) for the asked member type.
 */
public class MemberConfigNotFoundException extends Exception {

    public MemberConfigNotFoundException(int memberType) {
        super("member config not found: " + memberType);
    }
}
