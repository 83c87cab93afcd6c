/*
 * Wraps a list of integer function codes and answers whether each of three roles is in it; each
 * check is false when CollectionUtils reports the list empty, and otherwise looks for its own role
 * code.
 */
package com.vallenix.android.im.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

import unnamed.CollectionUtils;

public class UserFunction extends BaseData {

    public static final int ROLE_PHRASE = 1;
    public static final int ROLE_PROFILE = 2;
    public static final int ROLE_PHONE = 3;
    /**
     * Role codes as supplied with the data; the three isSupport checks only read this list and
     * never change it.
     */
    public List<Integer> userFunctions;

    public List<Integer> getUserFunctions() {
        return userFunctions;
    }

    public boolean isSupportPhrase() {
        return !CollectionUtils.isEmpty(userFunctions) && userFunctions.contains(ROLE_PHRASE);
    }

    public boolean isSupportProfile() {
        return !CollectionUtils.isEmpty(userFunctions) && userFunctions.contains(ROLE_PROFILE);
    }

    public boolean isSupportPhone() {
        return !CollectionUtils.isEmpty(userFunctions) && userFunctions.contains(ROLE_PHONE);
    }
}
