/*
 * Fills the comment header of a content page with a target line, a user line and the teacher's
 * suggestion. It inflates its layout into the given container and binds fields from that
 * container. When the suggestion wraps past four lines, it is clipped to four lines and an expand
 * control reveals the rest.
 */
package com.vallenix.android.gwy.mkjxk.report.objective.kpdetail;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.gwy.mkjxk.R;
import com.vallenix.android.gwy.mkjxk.data.AnalysisReportKpDetail;
import com.vallenix.android.gwy.mkjxk.data.JamReportExtra;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.TeacherAvatarHelper;
import androidx.lifecycle.ViewModelProviders;

public class KpDetailSubCommentView {

    @BindView(R.id.target_right_rate)
    public TextView targetRightRate;
    @BindView(R.id.user_right_rate)
    public TextView userRightRate;
    @BindView(R.id.teacher_comment_content)
    public TextView teacherCommentContent;
    @BindView(R.id.expand)
    public TextView expand;
    @BindView(R.id.expand_group)
    public Group expandGroup;

    /**
     * Needed for string resources and to reach the activity-scoped KpDetailViewModel.
     */
    public FbActivity activity;

    public KpDetailSubCommentView(FbActivity activity, ViewGroup container) {
        // The layout is attached to the container, so binding against the container finds the
        // inflated views.
        LayoutInflater.from(activity).inflate(R.layout.mkds_kp_content_sub_comment_view, container);
        ButterKnife.bind(this, container);
        this.activity = activity;
    }

    public void bindDetail(AnalysisReportKpDetail detail) {
        // 用时考点显示分数，其余显示正确率
        if (detail.keyPointLevel2.keypointId == -2) {
            // The cast truncates: a userAve of 87.9 shows as 87分.
            targetRightRate.setText(activity.getString(R.string.mkds_target_score) +
                    (int)detail.keyPointLevel2.targetAve + "分");
            userRightRate.setText(activity.getString(R.string.mkds_user_score) +
                    (int)detail.keyPointLevel2.userAve + "分");
        } else {
            // Averages are fractions turned into truncated percents: a targetAve of 0.756 becomes
            // 75.6 and then 75, shown as 75%.
            targetRightRate.setText(activity.getString(R.string.mkds_target_right_rate) +
                    (int) (detail.keyPointLevel2.targetAve * 100.0) + "%");
            userRightRate.setText(activity.getString(R.string.mkds_user_right_rate) +
                    (int) (detail.keyPointLevel2.userAve * 100.0) + "%");
        }

        // Activity scope returns the report extra that KpDetailActivity stored in onCreate.
        KpDetailViewModel vm = ViewModelProviders.of(activity).get(KpDetailViewModel.class);
        JamReportExtra extra = vm.getReportExtra();

        // A null or empty suggestion leaves the comment text and the expand group untouched.
        if (!TextUtils.isEmpty(detail.keyPointLevel2.suggestion)) {
            teacherCommentContent.setText(detail.keyPointLevel2.suggestion);
            TeacherAvatarHelper.bindComment(activity, teacherCommentContent, detail.keyPointLevel2.suggestion, extra.teacherAvatar);
            // Posted so the line count is read after layout; before layout, getLineCount returns
            // 0.
            teacherCommentContent.post(() -> {
                if (teacherCommentContent.getLineCount() > 4) {
                    teacherCommentContent.setMaxLines(4);
                    expandGroup.setVisibility(View.VISIBLE);
                    expand.setOnClickListener(v -> {
                        // Integer.MAX_VALUE removes the limit, and hiding the group removes the
                        // expand control so it cannot be tapped again.
                        teacherCommentContent.setMaxLines(Integer.MAX_VALUE);
                        expandGroup.setVisibility(View.GONE);
                        // Reports the click to the Sensors Data analytics SDK, since the lambda
                        // listener is not tracked automatically.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }
            });
        }
    }
}
