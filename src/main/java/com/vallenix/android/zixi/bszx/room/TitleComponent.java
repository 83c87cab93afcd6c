/*
 * Builds the room's title bar inside a container and keeps it in step with a RoomPresenter. Room
 * state decides whether the close button or the step area shows, the lesson supplies the title,
 * and elapsed seconds drive the clock. Observers follow the activity's lifecycle, and both click
 * callbacks may be null.
 */
package com.vallenix.android.zixi.bszx.room;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.ui.RoundCornerButton;
import com.vallenix.android.zixi.bszx.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.TimeUtils2;
import unnamed.ViewUtils;

public class TitleComponent {

    @BindView(R.id.room_close)
    public View closeView;
    @BindView(R.id.room_step_area)
    public View stepArea;
    @BindView(R.id.room_step_bg)
    public View stepBtn;
    @BindView(R.id.room_title)
    public TextView titleView;
    @BindView(R.id.room_title_bg)
    public RoundCornerButton titleBgView;
    @BindView(R.id.room_time)
    public TextView timeView;

    public TitleComponent(FbActivity activity,
            ViewGroup container,
            RoomPresenter presenter,
            Runnable stepClickCallback,
            Runnable closeClickCallback) {

        // Inflation attaches the layout to the container before binding, so the @BindView fields
        // resolve against the new views.
        ViewUtils.inflateView(container, R.layout.bszx_room_title_view, true);
        ButterKnife.bind(this, container);

        // A null callback is skipped, but the click is still reported to the analytics helper.
        closeView.setOnClickListener(v -> {
            if (closeClickCallback != null) {
                closeClickCallback.run();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        stepBtn.setOnClickListener(v -> {
            if (stepClickCallback != null) {
                stepClickCallback.run();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // title view
        presenter.stateLiveData.observe(activity, state -> {
            // Only RECITE shows the step area and hides close; every other state, END included,
            // does the reverse.
            if (state == RoomPresenter.RoomState.RECITE) {
                closeView.setVisibility(View.GONE);
                stepArea.setVisibility(View.VISIBLE);
            } else {
                closeView.setVisibility(View.VISIBLE);
                stepArea.setVisibility(View.GONE);
            }
        });
        // title
        presenter.lessonLiveData.observe(activity, lesson -> {
            titleView.setText(lesson.getStudyRoom().getShortTitle());
        });
        // update elapsed time
        presenter.elapsedSecondsLiveData.observe(activity, elapsedSeconds -> {
            // Seconds become milliseconds for formatClock, e.g. 125 becomes 125000 ms.
            timeView.setText(TimeUtils2.formatClock(elapsedSeconds * 1000, true));
        });
    }

    /**
     * Recolours the rounded title background.
     */
    public void setTitleBackground(int color) {
        titleBgView.withBackgroundColor(color);
    }
}
