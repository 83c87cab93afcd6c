/*
 * Requests summary details for one class by token and class id with an empty form body.
 * JsonMapper's Gson decodes the JSON object into a student number string and a course prefix
 * string.
 */
package com.vallenix.android.smallClass.api;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.network.exception.DecodeResponseException;

import unnamed.ApiUrls;
import unnamed.JsonApi;
import unnamed.JsonMapper;
import unnamed.RequestParams;

public class SmallClassSummaryApi extends JsonApi<RequestParams.FormBody, SmallClassSummaryApi.ApiResult> {

    public static class ApiResult extends BaseData {
        public String studentNumber;
        public String apeCoursePrefix;
    }

    public SmallClassSummaryApi(String token, long ucashClassId) {
        super(ApiUrls.smallClassSummary(token, ucashClassId), RequestParams.EMPTY_FORM_INSTANCE);
    }

    @Override
    public ApiResult decodeResponse(String content) throws DecodeResponseException {
        return JsonMapper.getGson().fromJson(content, ApiResult.class);
    }
}
