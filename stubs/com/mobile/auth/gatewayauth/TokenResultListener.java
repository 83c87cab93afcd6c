// Stand-in for the Aliyun phone-number-auth SDK (com.mobile.auth.gatewayauth, not served): the token callback.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String json);

    void onTokenFailed(String json);
}
