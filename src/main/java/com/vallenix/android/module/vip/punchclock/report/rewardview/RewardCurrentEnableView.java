/*
 * Report card shown when a reward draw is available. initLayout inflates the layout and caches the
 * reward and news buttons. bindClicks, called afterwards, attaches their actions using the
 * activity and task ids: reward opens the draw dialog, and news opens the announcement summary.
 */
package com.vallenix.android.module.vip.punchclock.report.rewardview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.ui.container.FbRelativeLayout;
import com.vallenix.android.module.vip.punchclock.R;
import com.vallenix.android.module.vip.punchclock.data.UserAward;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ActivityUtils;
import unnamed.AwardDrawDialog;
import unnamed.PunchClockRouter;

public class RewardCurrentEnableView extends FbRelativeLayout {
    public TextView rewardView;
    public TextView newsView;

    public RewardCurrentEnableView(Context context) {
        super(context);
    }

    public RewardCurrentEnableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RewardCurrentEnableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater layoutInflater, AttributeSet attrs) {
        layoutInflater.inflate(R.layout.punch_exercise_report_reward_enable, this);
        newsView = findViewById(R.id.news);
        rewardView = findViewById(R.id.reward);

    }

    /**
     * The hosting activity must be an FbActivity, or the cast throws when reward is pressed.
     * userAward's record id and continuous days are read at click time. The dialog callback
     * ignores its argument, runs the caller's runnable each time the dialog invokes it, and
     * returns null.
     */
    public void bindClicks(int activityId, int taskId, UserAward userAward, Runnable runnable) {
        rewardView.setOnClickListener(v -> {
            FbActivity activity = (FbActivity) ActivityUtils.getActivityFromView(RewardCurrentEnableView.this);
            new AwardDrawDialog(activity, activityId, userAward.userAwardRecordId, userAward.continuousDays, unused -> {
                runnable.run();
                return null;
            }).show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        newsView.setOnClickListener(v -> {
            //打开最新公告
            PunchClockRouter.openNewsSummary(getContext(), activityId, taskId, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

}
