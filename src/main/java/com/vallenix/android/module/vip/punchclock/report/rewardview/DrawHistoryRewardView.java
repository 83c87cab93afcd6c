/*
 * Compound view for the punch-clock exercise report that inflates its own layout and wires one
 * button to open the award records screen, then reports the click to Sensors Data auto-tracking.
 * It takes no data, and drawButton is null until initLayout has run.
 */
package com.vallenix.android.module.vip.punchclock.report.rewardview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.vallenix.android.common.ui.container.FbRelativeLayout;
import com.vallenix.android.module.vip.punchclock.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.PunchClockRouter;

public class DrawHistoryRewardView extends FbRelativeLayout {
    public TextView drawButton;

    public DrawHistoryRewardView(Context context) {
        super(context);
    }

    public DrawHistoryRewardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawHistoryRewardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater layoutInflater, AttributeSet attrs) {
        layoutInflater.inflate(R.layout.punch_exercise_report_draw_history, this);
        drawButton = findViewById(R.id.draw);
        // The listener is attached once here, so this view has no bind method; tracking is
        // reported after navigation has started.
        drawButton.setOnClickListener(v -> {
            // 抽奖记录
            PunchClockRouter.openAwardRecords(getContext());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

}
