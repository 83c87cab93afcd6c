/*
 * Checks a nickname in order (not blank, 2 to 12 characters, allowed characters only) and stops at
 * the first failure, showing that rule's toast.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.vallenix.android.module.account.R;

import java.util.regex.Pattern;

/**
 * Checks a new nickname before it is sent; an invalid one is reported with a toast.
 */
public class NicknameChecker {
    public static final int MIN_LENGTH = 2;
    public static final int MAX_LENGTH = 12;
    public static final Pattern FORMAT = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9_-]+$");

    public static boolean validate(Context context, String nickname) {
        // Text that is blank after trimming fails here, so a name of only spaces gets the empty
        // message, not the format one.
        if (TextUtils.isEmpty(nickname) || TextUtils.isEmpty(nickname.trim())) {
            ToastUtils.show(context.getString(R.string.tip_nick_empty));
            return false;
        }
        // Length counts UTF-16 chars of the untrimmed text; "ab" passes, while "a" or a 13-char
        // name fails.
        if (nickname.length() < MIN_LENGTH || nickname.length() > MAX_LENGTH) {
            ToastUtils.show(context.getString(R.string.tip_nick_length_invalid));
            return false;
        }
        if (!FORMAT.matcher(nickname).matches()) {
            ToastUtils.show(context.getString(R.string.tip_nick_format_invalid));
            return false;
        }
        return true;
    }
}
