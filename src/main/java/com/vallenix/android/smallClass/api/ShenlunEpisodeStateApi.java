/*
 * Uses the same request and decoding pattern as the token-based exercise-state call, but builds
 * the URL from the lecture id alone with no token. The reply is decoded as an array of
 * summary-plus-items entries.
 */
package com.vallenix.android.smallClass.api;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.network.exception.DecodeResponseException;
import com.vallenix.android.smallClass.data.ExerciseState;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import unnamed.ApiUrls;
import unnamed.BaseApi;
import unnamed.GsonProvider;
import unnamed.RequestParams;

public class ShenlunEpisodeStateApi extends BaseApi<RequestParams.FormBody, List<ShenlunEpisodeStateApi.ApiResult>> {

    public static class ApiResult extends BaseData {
        public ExerciseState summary;
        public List<ExerciseState> items;
    }

    public ShenlunEpisodeStateApi(long lectureId) {
        super(ApiUrls.shenlunEpisodeState(lectureId), RequestParams.EMPTY_FORM_INSTANCE);
    }

    @Override
    public List<ApiResult> decodeResponse(String content) throws DecodeResponseException {
        // Gson returns null for a null or empty body instead of an empty list, so callers that
        // iterate the result need a null guard.
        Type type = new TypeToken<ArrayList<ApiResult>>() {}.getType();
        return GsonProvider.gson().fromJson(content, type);
    }
}
