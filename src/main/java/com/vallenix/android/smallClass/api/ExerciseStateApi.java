/*
 * Fetches exercise state for one lecture by token and lecture id with an empty form body. The
 * reply is a JSON array, and each element pairs a summary ExerciseState with its list of item
 * states.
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

public class ExerciseStateApi extends BaseApi<RequestParams.FormBody, List<ExerciseStateApi.ApiResult>> {

    public static class ApiResult extends BaseData {
        /**
         * 统计数据
         * */
        public ExerciseState summary;
        /**
         * 任务信息
         * */
        public List<ExerciseState> items;
    }

    public ExerciseStateApi(String token, long lectureId) {
        super(ApiUrls.exerciseState(token, lectureId), RequestParams.EMPTY_FORM_INSTANCE);
    }

    @Override
    public List<ApiResult> decodeResponse(String content) throws DecodeResponseException {
        // The anonymous TypeToken subclass keeps the ArrayList<ApiResult> element type past
        // erasure; with a raw List class Gson would build map objects instead of ApiResult
        // elements.
        Type type = new TypeToken<ArrayList<ApiResult>>(){}.getType();
        return GsonProvider.gson().fromJson(content, type);
    }
}
