/*
 * Custom dialog shown after a lecture is paid. It inflates the pay_succ layout, logs a
 * "lecture.paid" view event with the lecture id, and wires two buttons: one that opens the lecture
 * and one that only closes the dialog. The lecture is read from the "lecture" argument into the
 * public field. If none is available, the bare layout is returned with no logging and no
 * listeners.
 */
package com.vallenix.android.ke.detail;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.common.R;
import com.vallenix.android.common.fragment.dialog.FbDialogFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;

import unnamed.Analytics;
import unnamed.RouteLauncher;

public class Dialogs$PaySuccDialog extends FbDialogFragment {
    public Lecture lecture;

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getFbActivity(), R.style.Fb_Dialog);
        View contentView = LayoutInflater.from(getFbActivity()).inflate(R.layout.pay_succ, null);
        dialog.setContentView(contentView);
        // The Dialog and the fragment receive the same cancelable flag, so both agree on whether
        // back or an outside tap can dismiss it.
        dialog.setCancelable(isCancelable());
        setCancelable(isCancelable());

        if (getArguments() != null) {
            lecture = getArguments().getParcelable("lecture");
        }

        // This early return leaves both buttons without click listeners and skips the analytics
        // view log.
        if (lecture == null) {
            return dialog;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("lecture_id", lecture.getId());
        Analytics.getInstance().logView(contentView, "lecture.paid", params);

        TextView gotoTips = (TextView) contentView.findViewById(R.id.pay_succ_goto_tip);
        TextView gotoBtn = (TextView) contentView.findViewById(R.id.pay_succ_goto);
        gotoBtn.setText(getString(R.string.pay_succ_to_lecture_btn));

        // The tip is shown with logistics text only when the lecture is flagged as having an
        // address. Otherwise it is GONE, so it takes no space.
        if (lecture.isHasAddress()) {
            gotoTips.setVisibility(View.VISIBLE);
            gotoTips.setText(getString(R.string.pay_succ_to_logistics));
        } else {
            gotoTips.setVisibility(View.GONE);
        }

        String kePrefix = getArguments().getString("KE_PREFIX");
        // The dialog is closed before routing, and the lecture is read from this.lecture when the
        // button is clicked, not when the listener is created.
        gotoBtn.setOnClickListener(v -> {
            closeDialog();
            RouteLauncher.openLecture(getActivity(), kePrefix, this.lecture);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        contentView.findViewById(R.id.pay_succ_close).setOnClickListener(v -> {
            closeDialog();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return dialog;
    }
}
