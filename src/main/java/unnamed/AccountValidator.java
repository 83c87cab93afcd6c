/*
 * Each check tests its input in order and returns the string resource for the first failure it
 * finds.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.vallenix.android.common.util.RegUtils;
import com.vallenix.android.module.account.R;

/**
 * Login input checks. Each returns the message to show, or an empty string when the input is valid.
 */
public class AccountValidator {
    public static final int PASSWORD_MIN_LENGTH = 6;
    public static final int PASSWORD_MAX_LENGTH = 16;

    public static String checkAccount(Context context, RegUtils.AccountType accountType, String account) {
        // Emptiness is checked first, so an empty account reports empty rather than invalid.
        if (TextUtils.isEmpty(account)) {
            return context.getString(R.string.tip_account_empty);
        }
        // Only EMAIL and MOBILE pass; the type is passed in and is not worked out here.
        if (accountType != RegUtils.AccountType.EMAIL && accountType != RegUtils.AccountType.MOBILE) {
            return context.getString(R.string.tip_account_invalid);
        }
        return "";
    }

    public static String checkPassword(Context context, String password) {
        if (TextUtils.isEmpty(password)) {
            return context.getString(R.string.tip_password_empty);
        }
        // Length is counted in Java chars: 5 is too short, 6 through 16 pass, and 17 is too long.
        if (password.length() < PASSWORD_MIN_LENGTH) {
            return context.getString(R.string.tip_password_too_short);
        }
        if (password.length() > PASSWORD_MAX_LENGTH) {
            return context.getString(R.string.tip_password_too_long);
        }
        return "";
    }
}
