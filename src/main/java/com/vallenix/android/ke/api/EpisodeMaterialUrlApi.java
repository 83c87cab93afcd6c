/*
 * Declares the reply shape for episode material links: an ApiResult whose data holds one url
 * string and a list of urls. The constructor is protected, so only subclasses or same-package code
 * can create this request.
 */
package com.vallenix.android.ke.api;

import com.vallenix.android.business.ke.data.DataInfo;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

import unnamed.BaseApi;
import unnamed.RequestParams;

public class EpisodeMaterialUrlApi extends BaseApi<RequestParams.FormBody, EpisodeMaterialUrlApi.ApiResult> {

    protected EpisodeMaterialUrlApi() {
        super(null, null);
    }

    public class ApiResult extends DataInfo {
        public Url data;

        public Url getData() {
            return data;
        }

        /**
         * Both fields are returned by their getters exactly as filled, with no defaulting when the
         * reply leaves them out.
         */
        public class Url extends BaseData {
            public String url;
            public List<String> urls;

            public String getUrl() {
                return url;
            }

            public List<String> getUrls() {
                return urls;
            }
        }
    }
}
