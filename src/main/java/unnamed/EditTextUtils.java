/*
 * Helpers over an EditText's trimmed text, with an empty string for a null field or text, so
 * isNotEmpty treats whitespace-only input as empty and isPhoneValid checks the text without
 * surrounding spaces.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.EditText;

import com.vallenix.android.common.util.RegUtils;

/**
 * Reads form fields: the trimmed text of an EditText ("" when empty) and simple checks on it.
 */
public class EditTextUtils {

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
        return RegUtils.isPhoneNumber(getText(editText));
    }
}
