/*
 * Progress dialog fragment whose only customisation is showing the submitting string resource as
 * its message.
 */
package com.vallenix.android.essay.feature.exercise.dialog;

import com.vallenix.android.dialog.ProgressDialogFragment;
import com.vallenix.android.essay.module.R;

public class SubmittingDialog
        extends ProgressDialogFragment {

    @Override
    public String getMessage() {
        return getString(R.string.submitting);
    }
}
