/*
 * Holds the backend's IM login data: the identifier and signature that IMLogic stores in
 * UserSession, plus a numeric user id.
 */
package com.vallenix.android.im.timchat.model;

import com.vallenix.android.common.data.BaseData;

public class ImSignature extends BaseData {
    public String identifier;
    public String sig;
    public long userId;

    public String getIdentifier() {
        return identifier;
    }

    public String getSig() {
        return sig;
    }

    public long getUserId() {
        return userId;
    }
}
