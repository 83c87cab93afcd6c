// Stand-in for the Aliyun phone-number-auth SDK (com.mobile.auth.gatewayauth, not served): clicks on the auth page's
// own controls, reported with the SDK's click code.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
