/*
 * TextWatcher that reports the fixed limit and the current length through the callback. It reports
 * once from the constructor, so a counter starts correct, and again after every edit. The
 * callback's Boolean result is not used, and the text is never cut at the limit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Reports the text length against the 140-character limit of a post after every change, and once
 * when attached.
 */
public class TextCountWatcher implements TextWatcher {
    public static final int MAX_LENGTH = 140;

    public final EditText editText;
    public final BiResultFunction<Integer, Integer, Boolean> countCallback;

    public TextCountWatcher(EditText editText, BiResultFunction<Integer, Integer, Boolean> countCallback) {
        this.editText = editText;
        this.countCallback = countCallback;
        // Reported immediately so text already in the field is counted before any change.
        countCallback.apply(MAX_LENGTH, editText.length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        countCallback.apply(MAX_LENGTH, s.length());
    }
}
