/*
 * Requests the lecture summary for one episode, with the URL built from a prefix and the episode
 * id and sent with an empty form body. Unlike the BaseApi-based requests, it extends RequestBase
 * and receives the reply already as a JSONObject. It turns that object back into text so
 * GsonProvider can map it onto ApiResult.
 */
package com.vallenix.android.ke.api;

import com.vallenix.android.business.ke.data.DataInfo;
import com.vallenix.android.ke.data.EpisodeExtraInfo;
import com.vallenix.android.network.exception.DecodeResponseException;

import org.json.JSONObject;

import unnamed.LectureApiUrls;
import unnamed.GsonProvider;
import unnamed.RequestBase;
import unnamed.RequestParams;

public class EpisodeExtraInfoApi extends RequestBase<RequestParams.FormBody, EpisodeExtraInfoApi.ApiResult> {

    public EpisodeExtraInfoApi(String kePrefix, long episodeId) {
        super(LectureApiUrls.getLectureSummaryUrl(kePrefix, episodeId), RequestParams.EMPTY_FORM_INSTANCE);
    }

    @Override
    public ApiResult decodeResponse(JSONObject jsonObject) throws DecodeResponseException {
        // The object is serialised back to a string because this Gson helper takes text; the
        // parsed data field then holds the EpisodeExtraInfo.
        return GsonProvider.fromJson(jsonObject.toString(), ApiResult.class);
    }

    @Override
    public String logTag() {
        // The log tag is the class's fully qualified name.
        return EpisodeExtraInfoApi.class.getName();
    }

    public static class ApiResult extends DataInfo {
        public EpisodeExtraInfo data;

        public EpisodeExtraInfo getData() {
            return data;
        }
    }
}
