/*
 * Alert dialog fragment that supplies a fixed title and an empty string as its negative button
 * text.
 */
package com.vallenix.android.ke.detail;

import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;

public class Dialogs$DisablePayOfflineDialog extends FbAlertDialogFragment {

    @Override
    public String getTitle() {
        return "本课程仅开放\n青松笔试系统班用户购买";
    }

    @Override
    public String getNegativeText() {
        return "";
    }
}
