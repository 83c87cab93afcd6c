/*
 * Builds the episode-state request from a token and an episode id with an empty form body. It
 * decodes the JSON reply with JsonMapper's shared Gson into two lists: episodes not yet finished
 * and the latest live episodes.
 */
package com.vallenix.android.smallClass.api;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.network.exception.DecodeResponseException;

import java.util.List;

import unnamed.ApiUrls;
import unnamed.JsonApi;
import unnamed.JsonMapper;
import unnamed.RequestParams;

public class EpisodeStateApi extends JsonApi<RequestParams.FormBody, EpisodeStateApi.ApiResult> {

    public static class ApiResult extends BaseData {
        /**
         * 还未完成的视频列表
         * */
        public List<Episode> unwatchedEpisodes;
        /**
         * 最近的直播视频列表，可能有多个
         * */
        public List<Episode> latestLivingEpisodes;
    }

    public EpisodeStateApi(String token, long episodeId) {
        super(ApiUrls.episodeState(token, episodeId), RequestParams.EMPTY_FORM_INSTANCE);
    }

    @Override
    public ApiResult decodeResponse(String content) throws DecodeResponseException {
        return JsonMapper.getGson().fromJson(content, ApiResult.class);
    }
}
