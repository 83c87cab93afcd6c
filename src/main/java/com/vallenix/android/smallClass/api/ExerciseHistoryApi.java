/*
 * Requests one page of a lecture's exercise records, chosen by token, lecture id, cursor and page
 * size. The page is decoded with JsonMapper's lenient Gson into wrapped exercises plus the cursor
 * to send with the following request.
 */
package com.vallenix.android.smallClass.api;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.network.exception.DecodeResponseException;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import unnamed.ApiUrls;
import unnamed.BaseApi;
import unnamed.JsonMapper;
import unnamed.RequestParams;

/**
 * 任务记录
 */
public class ExerciseHistoryApi extends BaseApi<RequestParams.FormBody, ExerciseHistoryApi.ApiResult> {
    public ExerciseHistoryApi(String token, long lectureId, int cursor, int size) {
        super(ApiUrls.exerciseHistory(token, lectureId, cursor, size), RequestParams.EMPTY_FORM_INSTANCE);
    }

    public static class ExerciseWrapper extends BaseData{

        /**
         * The reply nests each exercise under the key exerciseVO and this annotation maps it onto
         * the field. The field name can change freely, but changing the annotation value breaks
         * the mapping.
         */
        @SerializedName("exerciseVO")
        public Exercise exercise;
    }

    public static class ApiResult extends BaseData {

        public List<ExerciseWrapper> datas;
        // 下一次请求的cursor，当this.datas为空时，cursor为0才说明没有下一页了。
        public int cursor;

    }

    @Override
    public ExerciseHistoryApi.ApiResult decodeResponse(String content) throws DecodeResponseException {
        return JsonMapper.getLenientGson().fromJson(content, ApiResult.class);
    }
}
