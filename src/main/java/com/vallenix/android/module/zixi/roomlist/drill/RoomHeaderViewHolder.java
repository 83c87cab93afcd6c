/*
 * Builds and fills the header row of the drill room list. The constructor inflates the header
 * layout, binds its views and routes clicks from the history, convention, rank and quick-study
 * entries to a DrillRoomAdapter.Listener. bindData chooses the subtitle by calling
 * RoomsData.isOpen with the device clock: it shows the open hours while the room is closed and the
 * current study count while it is open. It shows the quick-study entry only when the first topic
 * group has rooms.
 */
package com.vallenix.android.module.zixi.roomlist.drill;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.zixi.R;
import com.vallenix.android.module.zixi.roomlist.RoomsData;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.CollectionUtils2;
import unnamed.DrillRoomAdapter;

public class RoomHeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R.id.room_list_toolbar)
    public TitleBar titleBar;
    @BindView(R.id.study_history_entry)
    public View zixiHistoryEntry;
    @BindView(R.id.convention_entry)
    public View zixiConventionEntry;
    @BindView(R.id.rank_entry)
    public View zixiRankEntry;
    @BindView(R.id.room_list_header_subtitle)
    public TextView subTitle;
    @BindView(R.id.quickly_study_entry)
    public View quicklyStudyEntry;
    public DrillRoomAdapter.Listener listener;

    public RoomHeaderViewHolder(
            @NonNull ViewGroup parent, DrillRoomAdapter.Listener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.zixi_room_list_header,
                parent, false));
        this.listener = listener;
        // The bound fields are null until this runs, so it has to come before the
        // setOnClickListener calls below.
        ButterKnife.bind(this, this.itemView);
        zixiRankEntry.setOnClickListener(this);
        zixiHistoryEntry.setOnClickListener(this);
        zixiConventionEntry.setOnClickListener(this);
        quicklyStudyEntry.setOnClickListener(this);
    }

    public void bindData(RoomsData data) {
        // The open state is taken once, when bindData runs; the subtitle does not switch by itself
        // when the window opens or closes later.
        if (!data.isOpen(System.currentTimeMillis())) {
            subTitle.setText(Html.fromHtml(itemView.getContext().getString(R.string.zixi_open_time,
                    data.getOpenTime())));
        } else {
            subTitle.setText(Html.fromHtml(itemView.getContext().getString(R.string.zixi_on_study_number,
                    data.getUserCount())));
        }
        subTitle.setVisibility(View.VISIBLE);
        // getLessons returns null when there are no topic groups, and isNotEmpty treats that the
        // same as an empty list, so the entry is hidden in both cases.
        if (CollectionUtils2.isNotEmpty(data.getLessons())) {
            quicklyStudyEntry.setVisibility(View.VISIBLE);
        } else {
            quicklyStudyEntry.setVisibility(View.GONE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // With no listener the click still gets tracked but triggers no action.
        if (listener == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.study_history_entry) {
            listener.onHistoryClick();
        } else if (viewId == R.id.convention_entry) {
            listener.onConventionClick();
        } else if (viewId == R.id.rank_entry) {
            listener.onRankClick();
        } else if (viewId == R.id.quickly_study_entry) {
            listener.onMatchClick();
        }
        // This is reached once for every click that has a listener, whether or not the view id
        // matched one of the four entries.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
