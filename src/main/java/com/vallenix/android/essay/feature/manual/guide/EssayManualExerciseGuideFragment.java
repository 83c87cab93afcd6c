/*
 * Shows the manual exercise guide as a dialog with close, confirm and do-not-remind buttons. Close
 * and confirm only dismiss it, while do-not-remind first records through MemberState that the
 * guide has been shown and then dismisses. Each click is reported to the Sensors Data tracker
 * after the dismiss call.
 */
package com.vallenix.android.essay.feature.manual.guide;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.app.ui.R;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.BaseDialog;
import unnamed.MemberState;

public class EssayManualExerciseGuideFragment extends BaseDialog {

    @BindView(R.id.guide_close_view)
    public ImageView guideCloseView;
    @BindView(R.id.guide_container)
    public ViewGroup guideContainer;
    @BindView(R.id.guide_confirm_view)
    public TextView guideConfirmView;
    @BindView(R.id.guide_do_not_remind_view)
    public TextView guideDoNotRemindView;

    public EssayManualExerciseGuideFragment(@NonNull Context context, DialogManager dialogManager) {
        super(context, dialogManager, null, R.style.Fb_Dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the root's layout params are not resolved against a
        // container; the view becomes the dialog content before binding.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.essay_manual_exercise_guide_fragment, null);
        setContentView(view);
        // Binding must follow setContentView and come before the listeners below, because the
        // button fields stay null until it runs.
        ButterKnife.bind(this, view);
        guideCloseView.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        guideConfirmView.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        guideDoNotRemindView.setOnClickListener(v -> {
            MemberState.getInstance().markManualGuideShown();
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
