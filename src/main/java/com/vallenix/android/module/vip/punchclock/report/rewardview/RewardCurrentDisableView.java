/*
 * Report card shown while the user cannot yet draw a reward. initLayout inflates the layout and
 * caches the tip and news views. bindAward then fills the tip from a UserAward and wires the news
 * link, so it must be called after initLayout.
 */
package com.vallenix.android.module.vip.punchclock.report.rewardview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.common.ui.container.FbRelativeLayout;
import com.vallenix.android.module.vip.punchclock.R;
import com.vallenix.android.module.vip.punchclock.data.UserAward;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.PunchClockRouter;

public class RewardCurrentDisableView extends FbRelativeLayout {
    public TextView rewardTip;
    public TextView newsView;
    public RewardCurrentDisableView(Context context) {
        super(context);
    }

    public RewardCurrentDisableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RewardCurrentDisableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater layoutInflater, AttributeSet attrs) {
        layoutInflater.inflate(R.layout.punch_exercise_report_reward_disable, this);
        rewardTip = findViewById(R.id.reward_tip);
        newsView = findViewById(R.id.news);
    }

    /**
     * Builds one styled line with SpanUtils: a centred gift icon, then the text with both day
     * counts in the theme yellow, because each setForegroundColor colours only the span appended
     * just before it. For continuousDays 3 and needPunchClockDays 2 the text reads 累计已参与 3 天
     * 再刷题 2 天即可抽奖, with 3 and 2 in yellow. userAward must not be null, and a second call rebuilds
     * the text and replaces the click listener.
     */
    public void bindAward(int activityId, int taskId, UserAward userAward) {
        SpanUtils spanResult = SpanUtils.with(rewardTip);
        int color = getResources().getColor(R.color.fb_yellow);
        spanResult.appendImage(R.drawable.punch_report_gift, SpanUtils.ALIGN_CENTER);
        spanResult.append("累计已参与 ");
        spanResult.append(userAward.continuousDays + "");
        spanResult.setForegroundColor(color);
        spanResult.append(" 天    再刷题 ");
        spanResult.append(userAward.needPunchClockDays + "");
        spanResult.setForegroundColor(color);
        spanResult.append(" 天即可抽奖");
        rewardTip.setText(spanResult.create());
        newsView.setOnClickListener(v -> {
            PunchClockRouter.openNewsSummary(getContext(), activityId, taskId, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

}
