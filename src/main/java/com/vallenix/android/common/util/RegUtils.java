/*
 * Classifies an account string with two patterns after trimming surrounding whitespace; null or
 * empty input matches neither pattern.
 */
package com.vallenix.android.common.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Tells what kind of account name the user typed.
 */
public class RegUtils {
    /**
     * Exactly eleven digits, the first of them 1.
     */
    public static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    public static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public enum AccountType {
        EMAIL, MOBILE, UNKNOWN
    }

    public static boolean isPhoneNumber(String text) {
        return !TextUtils.isEmpty(text) && MOBILE.matcher(text.trim()).matches();
    }

    public static boolean isEmail(String text) {
        return !TextUtils.isEmpty(text) && EMAIL.matcher(text.trim()).matches();
    }

    public static AccountType getAccountType(String account) {
        // The phone pattern is tested first; anything matching neither pattern, null included, is
        // UNKNOWN.
        if (isPhoneNumber(account)) {
            return AccountType.MOBILE;
        }
        if (isEmail(account)) {
            return AccountType.EMAIL;
        }
        return AccountType.UNKNOWN;
    }
}
