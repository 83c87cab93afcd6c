/*
 * The loading text is resolved through a chain, getLoadingMessage to getProgressText to
 * getMessage, which ends at the loading string resource. Cancelability goes from cancelable to
 * isCancelEnabled, which is true by default. A subclass may override any link of either chain.
 */
package com.vallenix.android.dialog;

import android.os.Bundle;

import com.vallenix.android.common.R;
import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;

/**
 * Loading dialog with a spinning mark and a message. Subclasses give the message (getMessage or
 * getProgressText) and whether back may cancel it.
 */
public class ProgressDialogFragment extends FbProgressDialogFragment {

    public String getMessage() {
        return getString(R.string.loading);
    }

    public String getProgressText() {
        return getMessage();
    }

    @Override
    public String getLoadingMessage() {
        return getProgressText();
    }

    public boolean isCancelEnabled() {
        return true;
    }

    public boolean cancelable() {
        return isCancelEnabled();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied after super.onCreate, so whatever a subclass returns from cancelable decides
        // whether the dialog can be cancelled.
        setCancelable(cancelable());
    }
}
