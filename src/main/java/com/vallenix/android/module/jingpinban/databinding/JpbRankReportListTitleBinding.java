/*
 * Binds a second header row built from the same five text cell ids as the challenge title binding,
 * under a ConstraintLayout root. Both inflate overloads end in bind. bind searches for avatar,
 * finish ratio, order, time and user name in that order, throws naming the first that is null, and
 * otherwise builds the binding. The fields are final and set only in the constructor.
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
 * Binds R.layout.jpb_rank_report_list_title. It uses the same five ids as
 * JpbRankChallengeListTitleBinding, so renaming an id affects both layouts.
 */
public final class JpbRankReportListTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as TextView, so this layout must declare a TextView or subclass under
     * daily_report_list_title_avatar even though the challenge layout uses the same id.
     */
    @NonNull
    public final TextView dailyReportListTitleAvatar;

    /**
     * Required like the others: bind fails if this layout has no view under
     * daily_report_list_title_finish_ratio.
     */
    @NonNull
    public final TextView dailyReportListTitleFinishRatio;

    @NonNull
    public final TextView dailyReportListTitleOrder;

    @NonNull
    public final TextView dailyReportListTitleTime;

    @NonNull
    public final TextView dailyReportListTitleUserName;

    /**
     * Copies the arguments without checks; only bind ensures each reference is non-null.
     */
    public JpbRankReportListTitleBinding(@NonNull ConstraintLayout rootView,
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
    public static JpbRankReportListTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbRankReportListTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so root is this layout's own ConstraintLayout and not the
        // parent.
        View root = inflater.inflate(R.layout.jpb_rank_report_list_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbRankReportListTitleBinding bind(@NonNull View rootView) {
        // Left holding the id that failed when a break leaves the block, and read by the throw
        // below.
        int id;
        // Acts as an early exit: any null lookup jumps past the return straight to the exception.
        missingId: {
            // A view of another type under this id throws ClassCastException at the assignment,
            // before the null check.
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

            // Runs only after all five lookups pass; a root of another type then fails the
            // ConstraintLayout cast.
            return new JpbRankReportListTitleBinding((ConstraintLayout) rootView,
                    dailyReportListTitleAvatar, dailyReportListTitleFinishRatio,
                    dailyReportListTitleOrder, dailyReportListTitleTime,
                    dailyReportListTitleUserName);
        }
        // With every id present but daily_report_list_title_order, the message ends in
        // id/daily_report_list_title_order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
