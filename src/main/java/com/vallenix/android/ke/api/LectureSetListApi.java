/*
 * Fetches one page of a lecture set's contents for a course, with prefix, course id, page number
 * and page size built into the URL and an empty form body. The shared Gson parses the reply into
 * ApiResult, whose datas list holds the Goods entries for that page.
 */
package com.vallenix.android.ke.api;

import com.vallenix.android.business.ke.data.DataInfo;
import com.vallenix.android.ke.data.Goods;
import com.vallenix.android.network.exception.DecodeResponseException;

import java.util.List;

import unnamed.LectureApiUrls;
import unnamed.BaseApi;
import unnamed.GsonProvider;
import unnamed.RequestParams;

public class LectureSetListApi extends BaseApi<RequestParams.FormBody, LectureSetListApi.ApiResult> {
    public LectureSetListApi(String kePrefix, long courseId, int pageNum, int pageSize) {
        super(LectureApiUrls.getLectureSetContentsUrl(kePrefix, courseId, pageNum, pageSize), RequestParams.EMPTY_FORM_INSTANCE);
    }

    @Override
    public ApiResult parseResponse(String json) throws DecodeResponseException {
        return GsonProvider.getGson().fromJson(json, ApiResult.class);
    }

    public static class ApiResult extends DataInfo {
        /**
         * getDatas returns this list as parsed, with no copy and no empty-list default.
         */
        public List<Goods> datas;

        public List<Goods> getDatas() {
            return datas;
        }
    }
}
