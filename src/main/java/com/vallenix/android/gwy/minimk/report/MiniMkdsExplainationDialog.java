/*
 * A dialog fragment that shows the mini mock explanation layout in an Fb_Dialog-styled dialog. Its
 * known button dismisses the fragment and logs the click.
 */
package com.vallenix.android.gwy.minimk.report;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.common.fragment.dialog.FbDialogFragment;
import com.vallenix.android.gwy.minimk.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

@Deprecated
public class MiniMkdsExplainationDialog extends FbDialogFragment {
    public TextView knownButton;
    public View dialogView;

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getFbActivity(), com.vallenix.android.common.R.style.Fb_Dialog);
        // Inflated with no parent, because setContentView below attaches it to the dialog.
        dialogView = LayoutInflater.from(getFbActivity()).inflate(R.layout.dialog_mini_mkds_explaination, null);
        knownButton = dialogView.findViewById(R.id.known_btn);
        // Dismissal runs before the analytics call.
        knownButton.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        dialog.setContentView(dialogView);
        return dialog;
    }
}
