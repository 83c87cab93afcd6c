/*
 * Builds a small white dialog in code rather than from a layout: a congratulation line naming the
 * award, and a button that dismisses the dialog. The arguments must hold the activity id and the
 * award, and createDialog reads them each time the dialog is created.
 */
package com.vallenix.android.module.vip.punchclock.giftbox;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.vallenix.android.common.fragment.dialog.FbDialogFragment;
import com.vallenix.android.module.vip.punchclock.R;
import com.vallenix.android.module.vip.punchclock.data.PunchAward;

/**
 * Shows the award just obtained from a gift box; the award comes under PunchAward's class name.
 */
public class PunchGiftOpenObtainDialog extends FbDialogFragment {
    public int activityId;
    public PunchAward award;

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        // Expects arguments to have been set before the dialog is shown; getInt gives 0 if the key
        // is absent.
        activityId = getArguments().getInt("activity_id");
        // A missing award leaves the field null, and the title below then falls back to a generic
        // line.
        award = (PunchAward) getArguments().getSerializable(PunchAward.class.getName());
        Dialog dialog = new Dialog(getFbActivity(), R.style.Fb_Dialog);
        // 24dp in pixels, used as the box padding and halved for the button's top and bottom
        // padding.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(getFbActivity());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setPadding(padding, padding, padding, padding);
        content.setBackgroundColor(0xFFFFFFFF);
        TextView title = new TextView(getFbActivity());
        title.setText(award != null && !TextUtils.isEmpty(award.title) ? "恭喜获得 " + award.title : "恭喜获得奖品");
        title.setTextSize(17);
        content.addView(title);
        TextView ok = new TextView(getFbActivity());
        ok.setText("知道了");
        ok.setPadding(padding, padding / 2, padding, padding / 2);
        content.addView(ok);
        ok.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        dialog.setContentView(content);
        dialog.setCancelable(true);
        return dialog;
    }
}
