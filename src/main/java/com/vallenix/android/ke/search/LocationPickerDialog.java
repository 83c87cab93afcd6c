/*
 * Builds a dropdown-style dialog in code. A vertical layout, pushed down by topPadding, holds a
 * four-column grid rendered by LocationPickerAdapter, and below it a dimmed view takes the
 * remaining height. The adapter reads items, labelFunction, selectedItem and onSelect straight
 * from this dialog, and these are final, so the contents are fixed when the dialog is constructed.
 * A tap on an item selects it and closes the dialog, and taps outside the item cells close it too.
 */
package com.vallenix.android.ke.search;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.ke.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.BaseDialog;
import unnamed.ClickLogFunction;
import unnamed.Consumer;
import unnamed.DensityUtils;
import unnamed.StatusBarUtils;

public class LocationPickerDialog<T> extends BaseDialog {
    public final SearchLectureActivity activity;
    public final List<T> items;
    public final ClickLogFunction<T, String> labelFunction;
    public final Consumer<Integer> onSelect;
    public final T selectedItem;
    /**
     * Pixel offset from the top of the window. The caller passes the province bar's on-screen y
     * plus a margin, so the grid opens just under that bar.
     */
    public final int topPadding;

    public LocationPickerDialog(SearchLectureActivity searchLectureActivity, Context context, DialogManager dialogManager, BaseDialog.DialogListener dialogListener, int themeResId, int topPadding, ClickLogFunction<T, String> labelFunction, List<T> list, T selectedItem, Consumer<Integer> consumer) {
        super(context, dialogManager, dialogListener, themeResId);
        this.activity = searchLectureActivity;
        this.topPadding = topPadding;
        this.labelFunction = labelFunction;
        this.items = list;
        this.selectedItem = selectedItem;
        this.onSelect = consumer;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StatusBarUtils.setTransparent(getWindow());
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(0, this.topPadding, 0, 0);
        // The layout is the parent of both the grid and the mask, so taps on the padding area
        // above the grid, and on the mask, end up here and dismiss the dialog.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LocationPickerDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setBackgroundColor(recyclerView.getResources().getColor(R.color.white_default));
        // This catches taps on the grid's own empty area, such as its padding or the blank cells
        // of a partly filled last row. Item taps are consumed first by each item's own listener.
        recyclerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LocationPickerDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Rows equal items divided by four, rounded up; for example, 10 provinces give 3 rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setPadding(0, DensityUtils.dpToPx(5.0f), DensityUtils.dpToPx(14.0f), DensityUtils.dpToPx(25.0f));
        recyclerView.setAdapter(new LocationPickerAdapter<>(this));
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the grid takes only the height its rows
        // need.
        linearLayout.addView(recyclerView, new LinearLayout.LayoutParams(-1, -2));
        // Dimmed area below the grid fills the rest of the screen
        View view = new View(getContext());
        view.setBackgroundColor(view.getResources().getColor(R.color.mask_bg));
        // A zero height combined with weight 1 is what hands the mask all the leftover height.
        linearLayout.addView(view, new LinearLayout.LayoutParams(-1, 0, 1.0f));
        setContentView(linearLayout);
    }
}
