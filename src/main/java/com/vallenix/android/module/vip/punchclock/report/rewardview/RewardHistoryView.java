/*
 * Report card for a past activity whose only action is opening the announcement summary.
 * initLayout inflates the layout and caches the news view, and bindClick, called afterwards,
 * attaches the listener.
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

public class RewardHistoryView extends FbRelativeLayout {
    public TextView newsView;

    public RewardHistoryView(Context context) {
        super(context);
    }

    public RewardHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RewardHistoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public void initLayout(Context context, LayoutInflater layoutInflater, AttributeSet attrs) {
        layoutInflater.inflate(R.layout.punch_exercise_report_reward_history, this);
        newsView = findViewById(R.id.news);
    }

    /**
     * The ids are captured by the listener, so calling again with other ids replaces the target.
     * The false flag is passed unchanged to openNewsSummary.
     */
    public void bindClick(int activityId, int taskId) {
        newsView.setOnClickListener(v -> {
            //打开最新公告
            PunchClockRouter.openNewsSummary(getContext(), activityId, taskId, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
