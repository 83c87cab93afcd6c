/*
 * Dialog that lets the user pick one of three font sizes, stored in AppPreferences as 1, 2 or 3.
 * createDialog inflates the layout, looks up the container and the three option views, and calls
 * updateTextColors. That method colours the current size black and the others grey, and it also
 * attaches all the click handlers. Picking an option saves the size, dismisses the dialog and logs
 * a statistics event tagged with statisticsType, which onCreate reads from the arguments. Tapping
 * the container only dismisses the dialog, and onStart gives the window a transparent background
 * with no dimming.
 */
package com.vallenix.android.question.common.ui.shenlun.font;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.vallenix.android.common.fragment.dialog.FbDialogFragment;
import com.vallenix.android.question.common.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.AppPreferences;
import unnamed.StatisticsLogger;
import unnamed.StatusBarUtils;

/**
 * 申论调整字号弹窗
 */
public class ShenlunAdjustFontSizeFragment extends FbDialogFragment {
    public ViewGroup mainContainer;
    public TextView smallSizeView;
    public TextView normalSizeView;
    public TextView largeSizeView;
    /**
     * Label sent with the statistics event. It is "unknown" when there are no arguments or no
     * statistics_type key.
     */
    public String statisticsType;

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getFbActivity()).inflate(R.layout.shenlun_adjust_font_size_fragment, null);
        mainContainer = view.findViewById(R.id.main_container);
        smallSizeView = view.findViewById(R.id.small_size_view);
        normalSizeView = view.findViewById(R.id.normal_size_view);
        largeSizeView = view.findViewById(R.id.large_size_view);
        updateTextColors();
        // Uses the shared Fb_Dialog style; the dialog can be cancelled with back or by touching
        // outside it.
        Dialog dialog = new Dialog(getFbActivity(), com.vallenix.android.common.R.style.Fb_Dialog);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        StatusBarUtils.setFullScreen(dialog.getWindow());
        return dialog;
    }

    public final void updateTextColors() {
        int fontSize = AppPreferences.getInstance().getFontSize();
        // Any stored value other than 1, 2 or 3 leaves all three views in their layout colours, so
        // no option is highlighted, but the listeners below are still attached.
        switch (fontSize) {
            case 1:
                smallSizeView.setTextColor(Color.parseColor("#000000"));
                normalSizeView.setTextColor(Color.parseColor("#8A9095"));
                largeSizeView.setTextColor(Color.parseColor("#8A9095"));
                break;
            case 2:
                smallSizeView.setTextColor(Color.parseColor("#8A9095"));
                normalSizeView.setTextColor(Color.parseColor("#000000"));
                largeSizeView.setTextColor(Color.parseColor("#8A9095"));
                break;
            case 3:
                smallSizeView.setTextColor(Color.parseColor("#8A9095"));
                normalSizeView.setTextColor(Color.parseColor("#8A9095"));
                largeSizeView.setTextColor(Color.parseColor("#000000"));
                break;
        }
        // Tapping the container backdrop closes the dialog without saving anything or logging an
        // event.
        mainContainer.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        smallSizeView.setOnClickListener(v -> {
            // 1 is small, 2 is normal and 3 is large, the same mapping the highlight switch above
            // uses.
            AppPreferences.getInstance().setFontSize(1);
            dismiss();
            sendStatistics();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        normalSizeView.setOnClickListener(v -> {
            AppPreferences.getInstance().setFontSize(2);
            dismiss();
            sendStatistics();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        largeSizeView.setOnClickListener(v -> {
            AppPreferences.getInstance().setFontSize(3);
            dismiss();
            sendStatistics();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void sendStatistics() {
        // The event id is fixed; only the value sent under 类型 changes, following statisticsType.
        StatisticsLogger.trackWithId(10020507L, "类型", statisticsType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statisticsType = getArguments() != null ? getArguments().getString("statistics_type", "unknown") : "unknown";
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // Done in onStart because the dialog window exists by then. A dim amount of 0 leaves the
        // screen behind the dialog undimmed.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setDimAmount(0F);
    }
}
