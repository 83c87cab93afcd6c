/*
 * Requests the list of nations from the order service's nation-list URL with an empty form body.
 * parseResponse maps the whole response text onto ApiResult with the shared Gson instance.
 */
package com.vallenix.android.module.pay.api;

import com.vallenix.android.business.ke.data.DataInfo;
import com.vallenix.android.network.exception.DecodeResponseException;

import java.util.List;

import unnamed.BaseApi;
import unnamed.RequestParams;
import unnamed.OrderApiUrls;
import unnamed.GsonProvider;

public class NationListApi extends BaseApi<RequestParams.FormBody, NationListApi.ApiResult> {
    public NationListApi() {
        super(OrderApiUrls.getNationListUrl(), RequestParams.EMPTY_FORM_INSTANCE);
    }

    @Override
    public ApiResult parseResponse(String rspText) throws DecodeResponseException {
        // Gson fills only fields present in the JSON, so a response without datas yields an
        // ApiResult whose list is null.
        return GsonProvider.get().fromJson(rspText, ApiResult.class);
    }

    public static class ApiResult extends DataInfo {

        /**
         * Nation entries as plain strings, in the order the server returns them.
         */
        public List<String> datas;

        public List<String> getDatas() {
            return datas;
        }

        public void setDatas(List<String> datas) {
            this.datas = datas;
        }
    }
}
