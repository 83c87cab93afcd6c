/*
 * Fetches a registration QR code for one lecture: the constructor builds the URL from the prefix
 * and lecture id and sends an empty form, and parseBody uses the shared Gson to turn the JSON
 * reply into an ApiResult.
 */
package com.vallenix.android.ke.lecture.xianxiaservice.api;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.network.exception.DecodeResponseException;

import unnamed.RequestParams;
import unnamed.KeApiUrls;
import com.vallenix.android.network.api.AbstractApi;
import unnamed.GsonProvider;

public class RegisterQrCodeApi extends AbstractApi<RequestParams.FormBody, RegisterQrCodeApi.ApiResult> {

    public RegisterQrCodeApi(String prefix, long lectureId) {
        super(KeApiUrls.registerQrCodeUrl(prefix, lectureId), RequestParams.EMPTY_FORM_INSTANCE);
    }

    public static class ApiResult extends BaseData {
        /**
         * Gson fills this from the reply field of the same name; it stays null if the reply lacks
         * that field.
         */
        public String imageData;

        public String getImageData() {
            return imageData;
        }
    }

    @Override
    public String logTag() {
        return RegisterQrCodeApi.class.getSimpleName();
    }

    @Override
    public RegisterQrCodeApi.ApiResult parseBody(String content) throws DecodeResponseException {
        return GsonProvider.getGson().fromJson(content,
                RegisterQrCodeApi.ApiResult.class);
    }
}
