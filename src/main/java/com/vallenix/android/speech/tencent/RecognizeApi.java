/*
 * Retrofit GET endpoint that returns speech-service credentials with an expiry time and a token,
 * wrapped in BaseRsp and parsed into TencentAuthParams.
 */
package com.vallenix.android.speech.tencent;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.GET;
import io.reactivex.Observable;

public interface RecognizeApi {
    @GET("android/resource_auth/tencentasr_auth")
    Observable<BaseRsp<TencentAuthParams>> fetchAuthParams();

    class TencentAuthParams extends BaseData {
        public long expireTime;
        public String secretId;
        public String secretKey;
        public String token;
    }
}
