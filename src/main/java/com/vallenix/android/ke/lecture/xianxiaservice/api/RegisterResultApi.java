/*
 * Checks the registration result for one lecture by sending an empty form to a URL built from the
 * prefix and lecture id, and decodes the JSON reply into an ApiResult. On failure, onError first
 * runs the base handling. Then, only for HTTP status errors, it passes the status code and message
 * to the onCodeError hook, which does nothing unless a subclass overrides it.
 */
package com.vallenix.android.ke.lecture.xianxiaservice.api;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.network.exception.DecodeResponseException;
import com.vallenix.android.network.exception.HttpStatusException;

import unnamed.RequestParams;
import unnamed.KeApiUrls;
import com.vallenix.android.network.api.AbstractApi;
import unnamed.GsonProvider;

public class RegisterResultApi extends AbstractApi<RequestParams.FormBody, RegisterResultApi.ApiResult> {

    public RegisterResultApi(String prefix, long lectureId) {
        super(KeApiUrls.registerResultUrl(prefix, lectureId), RequestParams.EMPTY_FORM_INSTANCE);
    }

    public static class ApiResult extends BaseData {
        /**
         * Gson leaves this false when the reply omits the field.
         */
        public boolean enrolled;

        public boolean isEnrolled() {
            return enrolled;
        }
    }


    @Override
    public RegisterResultApi.ApiResult parseBody(String content) throws DecodeResponseException {
        return GsonProvider.getGson().fromJson(content,
                RegisterResultApi.ApiResult.class);
    }

    /**
     * Called after onError when the server answered with an error status; the status code and
     * message come with it.
     */
    public void onCodeError(int code, String message) {
    }

    @Override
    public void onError(ApiException exception) {
        super.onError(exception);
        if (exception instanceof HttpStatusException) {
            onCodeError(((HttpStatusException) exception).getStatusCode(), exception.getMessage());
        }
    }
}
