/*
 * Form request for employee login. LoginForm turns the arguments into form fields, and the
 * constructor pairs them with the employee login url from LoginUrls. decodeResponse parses the
 * JSON answer into a User.
 */
package unnamed;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.common.util.RegUtils;
import com.vallenix.android.network.exception.DecodeResponseException;

/**
 * Employee (OA) login: account by its type (email or phone), the encrypted password and the SMS
 * verification code. Answers the signed-in user.
 */
public class LoginApi extends BaseFormRequest<LoginApi.LoginForm, User> {

    public static class LoginForm extends RequestParams {

        public LoginForm(RegUtils.AccountType type, String account, String encodedPassword, String verifyCode) {
            // Any account type other than EMAIL, including null, is sent as phone.
            if (type == RegUtils.AccountType.EMAIL) {
                addParam("email", account);
            } else {
                addParam("phone", account);
            }
            addParam("password", encodedPassword);
            // The verification field is left out entirely when the code is null or empty.
            if (!StringUtils2.isEmpty(verifyCode)) {
                addParam("verification", verifyCode);
            }
            addParam("persistent", "true");
        }
    }

    public LoginApi(RegUtils.AccountType type, String account, String encodedPassword, String verifyCode) {
        super(LoginUrls.getEmployeeLoginUrl(), new LoginForm(type, account, encodedPassword, verifyCode));
    }

    @Override
    public User decodeResponse(String content) throws DecodeResponseException {
        try {
            return JsonUtils.fromJson(content, User.class);
        } catch (RuntimeException e) {
            throw new DecodeResponseException(content, e);
        }
    }
}
