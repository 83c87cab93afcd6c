/*
 * Shows one of three reward panels inside a report. initLayout inflates a layout holding the
 * enable, disable and history panels and keeps a reference to each. Every showReward call first
 * hides all three, then shows one. For today's task that is the enable panel when the award can be
 * received, otherwise the disable panel. For any other task it is the history panel.
 */
package com.vallenix.android.module.vip.punchclock.report;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.vallenix.android.common.ui.container.FbRelativeLayout;
import com.vallenix.android.module.vip.punchclock.R;
import com.vallenix.android.module.vip.punchclock.data.UserAward;
import com.vallenix.android.module.vip.punchclock.report.rewardview.RewardCurrentDisableView;
import com.vallenix.android.module.vip.punchclock.report.rewardview.RewardCurrentEnableView;
import com.vallenix.android.module.vip.punchclock.report.rewardview.RewardHistoryView;

public class PunchRewardView extends FbRelativeLayout {

    public RewardCurrentEnableView enableView;
    public RewardCurrentDisableView disableView;
    public RewardHistoryView historyView;

    public PunchRewardView(Context context) {
        super(context);
    }

    public PunchRewardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PunchRewardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(
            Context context,
            LayoutInflater inflater,
            AttributeSet attrs
    ) {
        // Inflates into this view itself, so the three panels found below are its children.
        inflater.inflate(R.layout.punch_exercise_report_reward, this);
        enableView = findViewById(R.id.reward_enable);
        disableView = findViewById(R.id.reward_disable);
        historyView = findViewById(R.id.reward_history);
    }

    public void showReward(
            int activeId,
            int taskId,
            boolean isTodayTask,
            UserAward award,
            Runnable loadReward
    ) {
        // Hiding all three first means repeated calls, one per award update, leave only the panel
        // chosen now.
        enableView.setVisibility(GONE);
        disableView.setVisibility(GONE);
        historyView.setVisibility(GONE);
        if (isTodayTask) {
            // The award is read only on this branch, so callers must pass a non-null award for
            // today's task.
            if (award.canReceive) {
                enableView.setVisibility(VISIBLE);
                // The enable panel also gets the reload callback, so it can trigger another award
                // fetch.
                enableView.bindClicks(activeId, taskId, award, loadReward);
            } else {
                disableView.setVisibility(VISIBLE);
                disableView.bindAward(activeId, taskId, award);
            }
        } else {
            historyView.setVisibility(VISIBLE);
            // The history panel gets only the ids and does not need an award.
            historyView.bindClick(activeId, taskId);
        }
    }
}
