/*
 * Menu dialog for the points page with detail and FAQ rows. Each row closes the dialog only when
 * its WebUrls check returns true, while a tap on the root container always closes it. onStart
 * makes the window transparent with no dimming, so only the inflated layout shows over the page.
 */
package com.vallenix.android.setting.wallet.fbcoin;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.vallenix.android.common.fragment.dialog.FbDialogFragment;
import com.vallenix.android.setting.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.DensityUtils2;
import unnamed.WebUrls;

public class PointsMoreMenuDialog extends FbDialogFragment {


    /**
     * Computed once when the dialog object is created, then used as the root's top padding.
     */
    public final int topPadding = DensityUtils2.dpToPx(50f);

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getFbActivity(), R.style.Fb_Dialog);
        View root = LayoutInflater
                .from(getFbActivity())
                .inflate(R.layout.points_more_menu_dialog, null);
        // Pads the content 50dp from the top and 15dp from the right edge.
        root.setPadding(0, topPadding, DensityUtils2.dpToPx(15f), 0);
        root.findViewById(R.id.detail_container).setOnClickListener(v -> {
            if (WebUrls.isDetailAllowed(getContext())) {
                dismiss();
            }
            // Click tracking runs whether or not the dialog was dismissed.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        root.findViewById(R.id.faq_container).setOnClickListener(v -> {
            if (WebUrls.isFaqAllowed(getContext())) {
                dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        root.findViewById(R.id.container_root).setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        dialog.setContentView(root);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog window exists by then; createDialog only builds the
        // dialog.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getDialog().getWindow().setDimAmount(0f);
    }

}
