/*
 * Requests a list of users for a course prefix and decodes the JSON reply into user info records.
 * The request sends an empty form body to a URL built from the prefix, and parseResponse maps the
 * whole reply onto ApiResult through the shared Gson instance.
 */
package com.vallenix.android.module.pk.api;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.pk.data.BaseUserInfo;
import com.vallenix.android.network.exception.DecodeResponseException;

import java.util.List;

import unnamed.PkApiUrls;
import unnamed.BaseApi;
import unnamed.GsonProvider;
import unnamed.RequestParams;

public class MatchInfoListApi extends BaseApi<RequestParams.FormBody, MatchInfoListApi.ApiResult> {
    public MatchInfoListApi(String prefix) {
        super(PkApiUrls.matchInfoList(prefix), RequestParams.EMPTY_FORM_INSTANCE);
    }

    @Override
    public ApiResult parseResponse(String json) throws DecodeResponseException {
        return GsonProvider.get().fromJson(json, ApiResult.class);
    }

    /**
     * users is left null when the JSON has no users key, so callers should check it before
     * iterating.
     */
    public class ApiResult extends BaseData {
        public List<BaseUserInfo> users;

        public List<BaseUserInfo> getUsers() {
            return users;
        }
    }
}
