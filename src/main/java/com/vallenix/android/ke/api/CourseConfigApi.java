/*
 * Requests the courses config URL with an empty form body and turns the JSON reply into an
 * ApiResult through the shared Gson instance. In the result, data maps integer keys to
 * LectureCourse entries.
 */
package com.vallenix.android.ke.api;

import com.vallenix.android.business.ke.data.DataInfo;
import com.vallenix.android.ke.data.LectureCourse;
import com.vallenix.android.network.exception.DecodeResponseException;

import java.util.HashMap;

import unnamed.LectureApiUrls;
import unnamed.BaseApi;
import unnamed.GsonProvider;
import unnamed.RequestParams;

public class CourseConfigApi extends BaseApi<RequestParams.FormBody, CourseConfigApi.ApiResult> {

    public CourseConfigApi() {
        super(LectureApiUrls.getCoursesConfigUrl(), RequestParams.EMPTY_FORM_INSTANCE);
    }

    @Override
    public ApiResult parseResponse(String json) throws DecodeResponseException {
        return GsonProvider.getGson().fromJson(json, ApiResult.class);
    }

    /**
     * Gson fills the public data field straight from the reply, and getData hands back that same
     * map with no copy or default.
     */
    public class ApiResult extends DataInfo {
        public HashMap<Integer, LectureCourse> data;

        public HashMap<Integer, LectureCourse> getData() {
            return data;
        }
    }
}
