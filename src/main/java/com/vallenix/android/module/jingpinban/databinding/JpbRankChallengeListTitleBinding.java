/*
 * Wraps a header row of five text cells, exposing each cell as a TextView field. Both inflate
 * overloads end in bind. bind resolves the five ids in a fixed order, aborts at the first null and
 * throws naming that id, and otherwise builds the binding with the root cast to ConstraintLayout.
 * The id constants are the same ones JpbRankReportListTitleBinding searches for in its own layout.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

/**
 * Binds R.layout.jpb_rank_challenge_list_title. Its field and id names match
 * JpbRankReportListTitleBinding exactly, so both layouts must keep the same five ids.
 */
public final class JpbRankChallengeListTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Declared as a TextView, so the layout must put a TextView or subclass under
     * daily_report_list_title_avatar.
     */
    @NonNull
    public final TextView dailyReportListTitleAvatar;

    @NonNull
    public final TextView dailyReportListTitleFinishRatio;

    @NonNull
    public final TextView dailyReportListTitleOrder;

    @NonNull
    public final TextView dailyReportListTitleTime;

    @NonNull
    public final TextView dailyReportListTitleUserName;

    /**
     * Stores the views unchecked; the non-null guarantee comes only from bind.
     */
    public JpbRankChallengeListTitleBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull TextView dailyReportListTitleAvatar,
                                             @NonNull TextView dailyReportListTitleFinishRatio,
                                             @NonNull TextView dailyReportListTitleOrder,
                                             @NonNull TextView dailyReportListTitleTime,
                                             @NonNull TextView dailyReportListTitleUserName) {
        this.rootView = rootView;
        this.dailyReportListTitleAvatar = dailyReportListTitleAvatar;
        this.dailyReportListTitleFinishRatio = dailyReportListTitleFinishRatio;
        this.dailyReportListTitleOrder = dailyReportListTitleOrder;
        this.dailyReportListTitleTime = dailyReportListTitleTime;
        this.dailyReportListTitleUserName = dailyReportListTitleUserName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbRankChallengeListTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbRankChallengeListTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only shapes the root's LayoutParams here; root stays this layout's
        // own root because attaching is done by hand below.
        View root = inflater.inflate(R.layout.jpb_rank_challenge_list_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbRankChallengeListTitleBinding bind(@NonNull View rootView) {
        // On exit through a break, id names the lookup that returned null, which feeds the
        // exception text.
        int id;
        // Each break skips the constructor call and lands on the throw after the block.
        missingId: {
            // Lookups run in a fixed order: avatar, finish ratio, order, time, user name; the
            // first null stops the search, so only the first absent view is reported.
            id = R.id.daily_report_list_title_avatar;
            TextView dailyReportListTitleAvatar = rootView.findViewById(id);
            if (dailyReportListTitleAvatar == null) {
                break missingId;
            }

            id = R.id.daily_report_list_title_finish_ratio;
            TextView dailyReportListTitleFinishRatio = rootView.findViewById(id);
            if (dailyReportListTitleFinishRatio == null) {
                break missingId;
            }

            id = R.id.daily_report_list_title_order;
            TextView dailyReportListTitleOrder = rootView.findViewById(id);
            if (dailyReportListTitleOrder == null) {
                break missingId;
            }

            id = R.id.daily_report_list_title_time;
            TextView dailyReportListTitleTime = rootView.findViewById(id);
            if (dailyReportListTitleTime == null) {
                break missingId;
            }

            id = R.id.daily_report_list_title_user_name;
            TextView dailyReportListTitleUserName = rootView.findViewById(id);
            if (dailyReportListTitleUserName == null) {
                break missingId;
            }

            // Reached only once all five lookups succeed; a root that is not a ConstraintLayout
            // then throws ClassCastException.
            return new JpbRankChallengeListTitleBinding((ConstraintLayout) rootView,
                    dailyReportListTitleAvatar, dailyReportListTitleFinishRatio,
                    dailyReportListTitleOrder, dailyReportListTitleTime,
                    dailyReportListTitleUserName);
        }
        // For example, if only user_name is absent, the message ends in
        // id/daily_report_list_title_user_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
