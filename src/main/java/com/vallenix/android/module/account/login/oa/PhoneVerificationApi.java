/*
 * Defines a form request that asks the server to send a phone verification code for either
 * password retrieval or registration. The params object carries the encrypted info and a type
 * string, and the response body is parsed for a verification value. Status 412, 409 and 404 are
 * routed to three abstract callbacks the caller must supply, and any other status goes to the
 * parent handler.
 */
package com.vallenix.android.module.account.login.oa;

import com.vallenix.android.network.exception.DecodeResponseException;
import com.vallenix.android.network.exception.HttpStatusException;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BaseFormRequest;
import unnamed.JsonUtils;
import unnamed.LogFacade;
import unnamed.LoginUrls;
import unnamed.RequestParams;

public abstract class PhoneVerificationApi extends
    BaseFormRequest<PhoneVerificationApi.PhoneVerificationParams, String> {

    public enum Type {
        RETRIEVE, REGISTER
    }

    public static class PhoneVerificationParams extends RequestParams {

        /**
         * Only RETRIEVE sends "retrieve"; REGISTER, or a null type, sends "register".
         */
        public PhoneVerificationParams(String data, Type type) {
            addParam("info", data);
            if (type == Type.RETRIEVE) {
                addParam("type", "retrieve");
            } else {
                addParam("type", "register");
            }
        }
    }

    public PhoneVerificationApi(String data, Type type) {
        super(LoginUrls.getPhoneVerificationUrl(), new PhoneVerificationParams(data, type));
    }

    @Override
    public String decodeResponse(String content) throws DecodeResponseException {
        try {
            JSONObject data = JsonUtils.parseObject(content);
            if (data == null) {
                return null;
            }
            if (data.has("verification")) {
                return data.getString("verification");
            }
        } catch (JSONException e) {
            LogFacade.error(this, e);
        }
        return null;
    }

    public abstract void onVerificationRejected();

    public abstract void onConflict();

    /**
     * 账号不存在。
     */
    public abstract void onAccountNotFound();

    @Override
    public boolean onHttpStatusException(HttpStatusException e) {
        int statusCode = e.getStatusCode();
        if (412 == statusCode) {
            onVerificationRejected();
            return true;
        }
        if (409 == statusCode) {
            onConflict();
            return true;
        }
        if (404 == statusCode) {
            onAccountNotFound();
            return true;
        }
        return super.onHttpStatusException(e);
    }

    @Override
    public String getApiName() {
        return PhoneVerificationApi.class.getSimpleName();
    }
}
