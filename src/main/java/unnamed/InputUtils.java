/*
 * Reads an EditText's content trimmed, and turns a null field or null text into an empty string.
 * The empty and phone checks both run on that value.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Checks for form fields. Text is read trimmed.
 */
public class InputUtils {
    // 11-digit mobile numbers starting with 1
    public static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    public static String getText(EditText editText) {
        if (editText == null || editText.getText() == null) {
            return "";
        }
        return editText.getText().toString().trim();
    }

    public static boolean isNotEmpty(EditText editText) {
        return !TextUtils.isEmpty(getText(editText));
    }

    public static boolean isPhoneValid(EditText editText) {
        // The text is trimmed before matching. So an 11-digit number starting with 1, padded with
        // spaces, passes, while spaces inside it or a country prefix fail.
        return PHONE.matcher(getText(editText)).matches();
    }
}
