/*
 * Shows a selectable episode row for choosing downloads and reports checkbox changes in two ways.
 * checkedCallback receives the new state, and statusListener, when set, receives the whole item
 * view. Taps on the box are also logged as statistics events. checkedCallback has no null check,
 * so it must be assigned before the box can change state.
 */
package com.vallenix.android.ke.ui.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.ke.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.StatisticsLogger;

public class EpisodeDownloadItemView extends FbLinearLayout {

    @BindView(R.id.checkbox)
    public CheckBox checkBox;

    @BindView(R.id.episode_title)
    public TextView titleView;

    @BindView(R.id.episode_subtitle)
    public TextView subtitleView;

    @BindView(R.id.episode_size)
    public TextView sizeView;

    public CheckedCallback checkedCallback;
    public StatusListener statusListener;

    public EpisodeDownloadItemView(Context context) {
        super(context);
    }

    @Override
    public void initLayout(final Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);

        inflater.inflate(R.layout.download_select_item, this, true);
        ButterKnife.bind(this);

        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                StatisticsLogger.getInstance().onEvent(context, "episode_list_download_checkbox_click");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Android calls this only when the checked state really changes, whether from a tap or
        // from setChecked.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkedCallback.onChecked(isChecked);
                refreshStatus();
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }

    /**
     * Passes this row to the listener, and does nothing until setStatusListener has supplied one.
     */
    public final void refreshStatus() {
        if (statusListener != null) {
            statusListener.onItemChanged(EpisodeDownloadItemView.this);
        }
    }

    public void setChecked(boolean checked) {
        setChecked(checked, true);
    }

    public void setStatusListener(StatusListener listener) {
        this.statusListener = listener;
    }

    /**
     * If the box's state actually changes, the listener in initLayout already calls onChecked and
     * refreshStatus. The callback then gets the value a second time here, and that listener's
     * refresh happens even when needNotify is false. If the state is unchanged, only the calls
     * here run.
     */
    public void setChecked(boolean checked, boolean needNotify) {
        checkBox.setChecked(checked);
        checkedCallback.onChecked(checked);
        if (needNotify) {
            refreshStatus();
        }
    }

    public static abstract class CheckedCallback {
        public abstract void onChecked(boolean checked);

    }

    public interface StatusListener {

        void onItemChanged(EpisodeDownloadItemView itemView);

    }
}
