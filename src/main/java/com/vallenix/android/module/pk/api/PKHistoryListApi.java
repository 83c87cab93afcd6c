/*
 * Fetches one page of PK history for a course prefix. The constructor folds the prefix and the two
 * paging values into the URL and sends an empty form body. parseResponse decodes the JSON reply
 * straight into ApiResult.
 */
package com.vallenix.android.module.pk.api;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.pk.data.PKHistoryInfo;
import com.vallenix.android.network.exception.DecodeResponseException;

import java.util.List;

import unnamed.PkApiUrls;
import unnamed.BaseApi;
import unnamed.GsonProvider;
import unnamed.RequestParams;

public class PKHistoryListApi extends BaseApi<RequestParams.FormBody, PKHistoryListApi.ApiResult> {
    /**
     * nextCursor and nextUseTime reach the server only through the URL built by
     * PkApiUrls.historyList; the body stays empty.
     */
    public PKHistoryListApi(String prefix, int nextCursor, int nextUseTime) {
        super(PkApiUrls.historyList(prefix, nextCursor, nextUseTime), RequestParams.EMPTY_FORM_INSTANCE);
    }

    @Override
    public ApiResult parseResponse(String json) throws DecodeResponseException {
        return GsonProvider.get().fromJson(json, ApiResult.class);
    }

    public class ApiResult extends BaseData {

        public List<PKHistoryInfo> datas;
        /**
         * Paging value returned by the server; because it is a primitive int, it is 0 when the
         * JSON omits it.
         */
        public int cursor;

        public List<PKHistoryInfo> getDatas() {
            return datas;
        }

        public int getCursor() {
            return cursor;
        }
    }
}
