/*
 * Dialog that shows a CategoryChatView bound to the same Overall in mode 0, opened on the given
 * category. The window is transparent and full width, so the layout draws its own background.
 * Selections inside the dialog are not reported, because no listener is passed.
 */
package com.vallenix.android.module.jingpinban.overall.categorydetail;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

import com.vallenix.android.module.jingpinban.common.Overall;
import com.vallenix.android.module.jingpinban.databinding.JpbOverallCategoryDetailDialogBinding;
import com.vallenix.android.module.jingpinban.overall.categorychat.CategoryChatView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * The study data categories again, full width in a dialog, opened on the category tapped.
 */
public class CategoryDetailDialog extends Dialog {

    public CategoryDetailDialog(Activity activity, long lectureId, Overall overall,
                                CategoryChatView.CategoryPosWithChat category) {
        super(activity);
        // Must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        JpbOverallCategoryDetailDialogBinding binding = JpbOverallCategoryDetailDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        binding.close.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // bindOverall selects the tile whose type matches category, and falls back to the first
        // tile if none matches. A null listener means tile taps only switch the chart.
        binding.categoryChatView.bindOverall(overall, lectureId, 0, category, null);
    }
}
