/*
 * Builds and shows a plain Dialog for picking a study target in minutes and whether to share it.
 * The choice goes to a TargetListener. Confirming dismisses the dialog and reports onTargetSet
 * with the checked option and the checkbox state. Cancelling the dialog reports onCancel. The
 * first option is preselected.
 */
package com.vallenix.android.module.coroom.dailog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import unnamed.DimenUtils;

/**
 * Picks how long the user means to study (minutes) and whether to share the plan.
 */
public class StudyTimeTargetDialog {
    /**
     * The options offered, in display order. Each radio button keeps its minute value as its tag.
     */
    public static final int[] TARGET_MINUTES = {30, 60, 90, 120, 180};

    public final Activity activity;
    /**
     * Only the checkbox's starting state; the value reported is read from the box at confirm time.
     */
    public final boolean shareChecked;
    public final TargetListener listener;

    public interface TargetListener {
        void onCancel();

        void onTargetSet(int minutes, boolean shareable);
    }

    public StudyTimeTargetDialog(Activity activity, boolean shareChecked, TargetListener listener) {
        this.activity = activity;
        this.shareChecked = shareChecked;
        this.listener = listener;
    }

    public void show() {
        Dialog dialog = new Dialog(activity);
        int padding = DimenUtils.dpToPx(20);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        TextView titleView = new TextView(activity);
        titleView.setText("设定自习目标");
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);

        RadioGroup group = new RadioGroup(activity);
        for (int i = 0; i < TARGET_MINUTES.length; i++) {
            RadioButton button = new RadioButton(activity);
            // Ids run from 1 to the option count, so the check(1) below preselects the first
            // option, 30 minutes.
            button.setId(i + 1);
            button.setTag(TARGET_MINUTES[i]);
            button.setText(TARGET_MINUTES[i] + "分钟");
            group.addView(button);
        }
        group.check(1);
        root.addView(group);

        CheckBox shareBox = new CheckBox(activity);
        shareBox.setText("分享到圈子");
        shareBox.setChecked(shareChecked);
        root.addView(shareBox);

        TextView confirmView = new TextView(activity);
        confirmView.setText("开始自习");
        confirmView.setGravity(Gravity.CENTER);
        confirmView.setPadding(0, padding / 2, 0, 0);
        confirmView.setOnClickListener(v -> {
            // A button is always checked, because one is preselected and a radio group does not
            // let the user clear it. Example: checking the third button reads its tag, 90.
            int minutes = (Integer) group.findViewById(group.getCheckedRadioButtonId()).getTag();
            // dismiss does not fire the cancel listener, so a confirm reports only onTargetSet.
            dialog.dismiss();
            if (listener != null) {
                listener.onTargetSet(minutes, shareBox.isChecked());
            }
        });
        root.addView(confirmView);

        dialog.setContentView(root);
        // Runs when the dialog is cancelled, for example by the back key or an outside touch, and
        // not after a confirm.
        dialog.setOnCancelListener(d -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        dialog.show();
    }
}
