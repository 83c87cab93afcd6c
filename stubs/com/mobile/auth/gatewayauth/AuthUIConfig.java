// Stand-in for the Aliyun phone-number-auth SDK (com.mobile.auth.gatewayauth, not served): the look of the SDK's own
// auth page (number field, login button, privacy line, navigation). Values are kept by setter name, without the SDK's
// defaults.
package com.mobile.auth.gatewayauth;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AuthUIConfig {
    private final Map<String, Object> values = new HashMap<>();

    public Map<String, Object> getValues() {
        return Collections.unmodifiableMap(values);
    }

    public static class Builder {
        private final AuthUIConfig config = new AuthUIConfig();

        private Builder set(String name, Object value) {
            config.values.put(name, value);
            return this;
        }

        public Builder setStatusBarColor(int value) {
            return set("setStatusBarColor", value);
        }

        public Builder setStatusBarUIFlag(int value) {
            return set("setStatusBarUIFlag", value);
        }

        public Builder setLightColor(boolean value) {
            return set("setLightColor", value);
        }

        public Builder setNumFieldOffsetY_B(int value) {
            return set("setNumFieldOffsetY_B", value);
        }

        public Builder setNumberSize(int value) {
            return set("setNumberSize", value);
        }

        public Builder setNumberColor(int value) {
            return set("setNumberColor", value);
        }

        public Builder setLogBtnText(String value) {
            return set("setLogBtnText", value);
        }

        public Builder setLogBtnWidth(int value) {
            return set("setLogBtnWidth", value);
        }

        public Builder setLogBtnHeight(int value) {
            return set("setLogBtnHeight", value);
        }

        public Builder setLogBtnTextSize(int value) {
            return set("setLogBtnTextSize", value);
        }

        public Builder setLogBtnTextColor(int value) {
            return set("setLogBtnTextColor", value);
        }

        public Builder setLogBtnBackgroundPath(String value) {
            return set("setLogBtnBackgroundPath", value);
        }

        public Builder setLogBtnOffsetY_B(int value) {
            return set("setLogBtnOffsetY_B", value);
        }

        public Builder setProtocolLayoutGravity(int value) {
            return set("setProtocolLayoutGravity", value);
        }

        public Builder setPrivacyOffsetY_B(int value) {
            return set("setPrivacyOffsetY_B", value);
        }

        public Builder setPrivacyBefore(String value) {
            return set("setPrivacyBefore", value);
        }

        public Builder setCheckboxHidden(boolean value) {
            return set("setCheckboxHidden", value);
        }

        public Builder setCheckBoxWidth(int value) {
            return set("setCheckBoxWidth", value);
        }

        public Builder setCheckBoxHeight(int value) {
            return set("setCheckBoxHeight", value);
        }

        public Builder setCheckedImgPath(String value) {
            return set("setCheckedImgPath", value);
        }

        public Builder setUncheckedImgPath(String value) {
            return set("setUncheckedImgPath", value);
        }

        public Builder setVendorPrivacyPrefix(String value) {
            return set("setVendorPrivacyPrefix", value);
        }

        public Builder setVendorPrivacySuffix(String value) {
            return set("setVendorPrivacySuffix", value);
        }

        public Builder setSloganHidden(boolean value) {
            return set("setSloganHidden", value);
        }

        public Builder setNavHidden(boolean value) {
            return set("setNavHidden", value);
        }

        public Builder setSwitchAccHidden(boolean value) {
            return set("setSwitchAccHidden", value);
        }

        public Builder setScreenOrientation(int value) {
            return set("setScreenOrientation", value);
        }

        public Builder setWebNavColor(int value) {
            return set("setWebNavColor", value);
        }

        public Builder setWebNavTextColor(int value) {
            return set("setWebNavTextColor", value);
        }

        public Builder setWebNavReturnImgPath(String value) {
            return set("setWebNavReturnImgPath", value);
        }

        public Builder setWebViewStatusBarColor(int value) {
            return set("setWebViewStatusBarColor", value);
        }

        public Builder setAppPrivacyOne(String name, String url) {
            return set("setAppPrivacyOne", Arrays.asList(name, url));
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            return set("setAppPrivacyTwo", Arrays.asList(name, url));
        }

        public Builder setAppPrivacyColor(int baseColor, int color) {
            return set("setAppPrivacyColor", Arrays.asList(baseColor, color));
        }

        public Builder setAuthPageActIn(String activityIn, String activityOut) {
            return set("setAuthPageActIn", Arrays.asList(activityIn, activityOut));
        }

        public Builder setAuthPageActOut(String activityIn, String activityOut) {
            return set("setAuthPageActOut", Arrays.asList(activityIn, activityOut));
        }

        public AuthUIConfig create() {
            return config;
        }
    }
}
