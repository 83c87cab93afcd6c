/*
 * Text-only alert dialog explaining the position rank. Its overrides supply the title, the message
 * and the confirm label, and they return null as the negative label.
 */
package com.vallenix.android.module.pk.ui;

import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;

/** Explains the position rank shown on the position PK card. */
public class PKRankHelpDialog extends FbAlertDialogFragment {

    @Override
    public String getTitle() {
        return "排名说明";
    }

    @Override
    public CharSequence getMessage() {
        return "当前排名为你在报考同一职位的用户中的PK排名，按照职位PK的胜场数计算，每天更新。";
    }

    @Override
    public CharSequence getNegativeText() {
        return null;
    }

    @Override
    public CharSequence getPositiveText() {
        return "知道了";
    }
}
