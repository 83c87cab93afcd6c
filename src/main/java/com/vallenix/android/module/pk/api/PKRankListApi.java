/*
 * Fetches a slice of a PK ranking chart along with a separate user entry. The ranking type, start
 * and size go into the URL with an empty form body. The JSON reply is decoded into ApiResult,
 * which holds a Chart beside a single PKUser; the Chart in turn holds the ranked users and paging
 * info.
 */
package com.vallenix.android.module.pk.api;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.pk.data.PKUser;
import com.vallenix.android.module.pk.data.PageInfo;
import com.vallenix.android.network.exception.DecodeResponseException;

import unnamed.PkApiUrls;
import unnamed.BaseApi;
import unnamed.GsonProvider;
import unnamed.RequestParams;

public class PKRankListApi extends BaseApi<RequestParams.FormBody, PKRankListApi.ApiResult> {
    public PKRankListApi(String prefix, int pkType, int start, int size) {
        super(PkApiUrls.rankList(prefix, pkType, start, size), RequestParams.EMPTY_FORM_INSTANCE);
    }

    @Override
    public ApiResult parseResponse(String json) throws DecodeResponseException {
        return GsonProvider.get().fromJson(json, ApiResult.class);
    }

    /**
     * Ranked users arrive as an array, not a list; list and pageInfo stay null when missing from
     * the JSON.
     */
    public class Chart extends BaseData {
        public PKUser[] list;
        public PageInfo pageInfo;

        public PKUser[] getList() {
            return list;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }
    }

    public class ApiResult extends BaseData {
        public Chart chartVO;
        /**
         * A single user record kept apart from the chart's list, so reading it needs no search
         * through chartVO.
         */
        public PKUser userVO;

        public Chart getChartVO() {
            return chartVO;
        }

        public PKUser getUserVO() {
            return userVO;
        }
    }
}
