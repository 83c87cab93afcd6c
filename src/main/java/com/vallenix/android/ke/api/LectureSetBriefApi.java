/*
 * Fetches one page of a lecture set's brief for a course. The prefix, course id, page number and
 * page size all go into the URL, and the form body is empty. The JSON reply is parsed by the
 * shared Gson into ApiResult, whose data is a single CourseBanner.
 */
package com.vallenix.android.ke.api;

import com.vallenix.android.business.ke.data.DataInfo;
import com.vallenix.android.ke.data.CourseBanner;
import com.vallenix.android.network.exception.DecodeResponseException;

import unnamed.LectureApiUrls;
import unnamed.BaseApi;
import unnamed.GsonProvider;
import unnamed.RequestParams;

public class LectureSetBriefApi extends BaseApi<RequestParams.FormBody, LectureSetBriefApi.ApiResult> {
    public LectureSetBriefApi(String kePrefix, long courseId, int pageNum, int pageSize) {
        super(LectureApiUrls.getLectureSetBriefUrl(kePrefix, courseId, pageNum, pageSize), RequestParams.EMPTY_FORM_INSTANCE);
    }

    @Override
    public ApiResult parseResponse(String json) throws DecodeResponseException {
        return GsonProvider.getGson().fromJson(json, ApiResult.class);
    }

    /**
     * Static, so a result object holds no link to the request that produced it.
     */
    public static class ApiResult extends DataInfo {
        public CourseBanner data;

        public CourseBanner getData() {
            return data;
        }
    }
}
