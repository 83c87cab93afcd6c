/*
 * Caps input length through the platform LengthFilter and shows the hint as a toast whenever that
 * filter changes an edit.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Caps the input length and shows the hint when an edit is cut at the cap.
 */
public class MaxLengthInputFilter extends InputFilter.LengthFilter {
    public final String hint;

    public MaxLengthInputFilter(int max, String hint) {
        super(max);
        this.hint = hint;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // LengthFilter returns null when the edit fits unchanged, and a shortened source or an
        // empty string when it exceeds the cap. Any non-null result therefore means input was cut.
        CharSequence result = super.filter(source, start, end, dest, dstart, dend);
        if (result != null && !StringUtils.isEmpty(hint)) {
            ToastUtils.showShort(hint);
        }
        return result;
    }
}
