/*
 * Base for a filter panel laid out with a content container, reset and confirm buttons and a mask
 * area. Subclasses store their data and then call setupViews, which builds the content through
 * refreshContent, wires the three clicks to the optional FilterActionListener and sizes the mask.
 * Subclasses also supply resetContent, which restores the default selections.
 */
package com.vallenix.android.moment.home.zhaokao.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.moment.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.StatisticsLogger;

public abstract class BaseFilterView extends LinearLayout {

    @BindView(R.id.dialog_container)
    public ViewGroup dialogContainer;
    @BindView(R.id.filter_container)
    public LinearLayout filterContainer;
    @BindView(R.id.reset)
    public TextView resetView;
    @BindView(R.id.confirm)
    public TextView confirmView;
    @BindView(R.id.mask_view)
    public View maskView;

    public FilterActionListener listener;

    public BaseFilterView(Context context) {
        this(context, null);
    }

    public BaseFilterView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseFilterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.moment_zhaokao_filter_view, this);
        // Binding runs here, after the shared layout is inflated, so the bound fields exist before
        // any subclass method runs.
        ButterKnife.bind(this);
    }

    public abstract void refreshContent();

    public abstract void resetContent();

    public void setupViews(int maskHeight) {
        refreshContent();
        resetView.setOnClickListener(v -> {
            // The content is reset before the listener is told, so the listener sees the default
            // selection.
            resetContent();
            if (listener != null) {
                listener.reset();
            }
            StatisticsLogger.trackWithId(30070009L);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        confirmView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
            StatisticsLogger.trackWithId(30070008L);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // A tap on the mask reports cancel and sends no tracking id, unlike the two buttons.
        maskView.setOnClickListener(v -> {
            if (listener != null) {
                listener.cancel();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ViewGroup.LayoutParams layoutParams = maskView.getLayoutParams();
        // Only the height is changed; the layout params exist because the mask was inflated into
        // this view's layout.
        layoutParams.height = maskHeight;
        maskView.setLayoutParams(layoutParams);
    }

    public void setOnConfirmListener(FilterActionListener listener) {
        this.listener = listener;
    }

    public interface FilterActionListener {

        void reset();

        void onConfirm();

        void cancel();
    }
}
