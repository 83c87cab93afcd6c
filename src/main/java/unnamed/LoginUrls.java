/*
 * Builds login endpoint URLs from the API host, picking a staging or production login path by the
 * dev-server flag; each endpoint adds its own path to that base.
 */
package unnamed;

import com.vallenix.android.common.FbAppConfig;

public class LoginUrls {

    public static String getLoginBaseUrl() {
        return FbAppConfig.getInstance().isDevServer() ?
                ApiEnvironment.getHost() + "login.staging.example/android"
                : ApiEnvironment.getHost() + "login.service.example/android";
    }

    public static String getPhoneVerificationUrl() {
        return getLoginBaseUrl() + "/users/phone/verification";
    }

    public static String getEmployeeLoginUrl() { return getLoginBaseUrl() + "/employee/login"; }

}
