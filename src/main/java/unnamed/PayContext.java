/*
 * Immutable bundle of the page, the course prefix, the keyboard watcher and the PayHelper, which a
 * pay page creates once and passes to its content part. Only activity and keCourse have getters;
 * the other two are read from the public final fields.
 */
package unnamed;

import com.vallenix.android.common.activity.FbActivity;

/**
 * What a pay page hands to its content part: the page, the course prefix of its requests, the
 * keyboard watcher of the page and the helper holding the buyer's choice.
 */
public class PayContext {

    public final FbActivity activity;
    public final String keCourse;
    public final SoftKeyboardWatcher keyboardWatcher;
    public final PayHelper payHelper;

    public PayContext(FbActivity activity, String keCourse, SoftKeyboardWatcher keyboardWatcher, PayHelper payHelper) {
        this.activity = activity;
        this.keCourse = keCourse;
        this.keyboardWatcher = keyboardWatcher;
        this.payHelper = payHelper;
    }

    public FbActivity getActivity() {
        return activity;
    }

    public String getKeCourse() {
        return keCourse;
    }
}
