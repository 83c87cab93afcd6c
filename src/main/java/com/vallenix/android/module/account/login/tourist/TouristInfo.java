/*
 * Holds a guest account's token and user id and serializes itself with the shared Gson from
 * JsonMapper, so writeJson emits both public fields.
 */
package com.vallenix.android.module.account.login.tourist;

import com.vallenix.android.network.IJsonable;

import unnamed.JsonMapper;

/**
 * A guest account: the token that signs the guest's requests and the guest's user id.
 */
public class TouristInfo implements IJsonable {

    public String touristToken;
    public int userId;

    public String getTouristToken() {
        return touristToken;
    }

    public int getUserId() {
        return userId;
    }

    @Override
    public String writeJson() {
        return JsonMapper.getGson().toJson(this);
    }
}
