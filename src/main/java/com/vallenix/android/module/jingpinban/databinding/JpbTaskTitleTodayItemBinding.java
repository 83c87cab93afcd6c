/*
 * Binds the richer title row used for the current day, a ConstraintLayout root with fourteen named
 * children: SVGA animation views, entry images, dot buttons, a way back to today, a calendar with
 * date and time, and a group of views for an empty task list. inflate builds the row from its
 * layout resource and passes it to bind. bind finds every child by id and only then calls the
 * constructor. Because every field is final, a caller reads all the views once from this object
 * instead of searching the tree again.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.ui.RoundCornerButton;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;

public final class JpbTaskTitleTodayItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SVGAImageView awardedTaskListEntry;

    @NonNull
    public final TextView backIcon;

    @NonNull
    public final LinearLayout backToday;

    @NonNull
    public final ImageView calendar;

    @NonNull
    public final TextView date;

    @NonNull
    public final ImageView noTodayTask;

    /**
     * A ConstraintLayout Group draws nothing itself. Setting its visibility shows or hides all the
     * views it references together.
     */
    @NonNull
    public final Group noTodayTaskGroup;

    @NonNull
    public final TextView noTodayTaskHint;

    @NonNull
    public final RoundCornerButton rewardedTaskDot;

    @NonNull
    public final RoundCornerButton studyRoomDot;

    @NonNull
    public final ImageView studyRoomEntry;

    @NonNull
    public final SVGAImageView studyTimeListEntry;

    @NonNull
    public final TextView time;

    @NonNull
    public final SVGAImageView yard;

    /**
     * Does no checks of its own; the non-null contract on each argument is met by bind, which
     * builds an instance only after every lookup succeeds.
     */
    public JpbTaskTitleTodayItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull SVGAImageView awardedTaskListEntry, @NonNull TextView backIcon,
            @NonNull LinearLayout backToday, @NonNull ImageView calendar, @NonNull TextView date,
            @NonNull ImageView notodaytask, @NonNull Group noTodayTaskGroup,
            @NonNull TextView noTodayTaskHint, @NonNull RoundCornerButton rewardedTaskDot,
            @NonNull RoundCornerButton studyRoomDot, @NonNull ImageView studyRoomEntry,
            @NonNull SVGAImageView studyTimeListEntry, @NonNull TextView time,
            @NonNull SVGAImageView yard) {
        this.rootView = rootView;
        this.awardedTaskListEntry = awardedTaskListEntry;
        this.backIcon = backIcon;
        this.backToday = backToday;
        this.calendar = calendar;
        this.date = date;
        this.noTodayTask = notodaytask;
        this.noTodayTaskGroup = noTodayTaskGroup;
        this.noTodayTaskHint = noTodayTaskHint;
        this.rewardedTaskDot = rewardedTaskDot;
        this.studyRoomDot = studyRoomDot;
        this.studyRoomEntry = studyRoomEntry;
        this.studyTimeListEntry = studyTimeListEntry;
        this.time = time;
        this.yard = yard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbTaskTitleTodayItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbTaskTitleTodayItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent serves only to resolve the root's layout parameters. Attaching is done by
        // addView below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.jpb_task_title_today_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbTaskTitleTodayItemBinding bind(@NonNull View rootView) {
        // The last looked-up id is kept so a missing view can be reported by name.
        int id;
        // Fourteen lookups run in the order of the fields, each breaking out as soon as one
        // returns null. The order sets which id is reported when several are absent. For example,
        // if both no_today_task_hint and yard are missing, the break comes at no_today_task_hint,
        // and yard is never searched.
        missingId: {
            id = R.id.awarded_task_list_entry;
            SVGAImageView awardedTaskListEntry = rootView.findViewById(id);
            if (awardedTaskListEntry == null) {
                break missingId;
            }

            id = R.id.back_icon;
            TextView backIcon = rootView.findViewById(id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.back_today;
            LinearLayout backToday = rootView.findViewById(id);
            if (backToday == null) {
                break missingId;
            }

            // The calendar, date and time ids are also looked up by JpbTaskTitleItemBinding. A
            // change to these ids in either layout has to be reflected in both bindings.
            id = R.id.calendar;
            ImageView calendar = rootView.findViewById(id);
            if (calendar == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = rootView.findViewById(id);
            if (date == null) {
                break missingId;
            }

            id = R.id.no_today_task;
            ImageView notodaytask = rootView.findViewById(id);
            if (notodaytask == null) {
                break missingId;
            }

            id = R.id.no_today_task_group;
            Group noTodayTaskGroup = rootView.findViewById(id);
            if (noTodayTaskGroup == null) {
                break missingId;
            }

            id = R.id.no_today_task_hint;
            TextView noTodayTaskHint = rootView.findViewById(id);
            if (noTodayTaskHint == null) {
                break missingId;
            }

            id = R.id.rewarded_task_dot;
            RoundCornerButton rewardedTaskDot = rootView.findViewById(id);
            if (rewardedTaskDot == null) {
                break missingId;
            }

            id = R.id.study_room_dot;
            RoundCornerButton studyRoomDot = rootView.findViewById(id);
            if (studyRoomDot == null) {
                break missingId;
            }

            id = R.id.study_room_entry;
            ImageView studyRoomEntry = rootView.findViewById(id);
            if (studyRoomEntry == null) {
                break missingId;
            }

            id = R.id.study_time_list_entry;
            SVGAImageView studyTimeListEntry = rootView.findViewById(id);
            if (studyTimeListEntry == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            id = R.id.yard;
            SVGAImageView yard = rootView.findViewById(id);
            if (yard == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout makes this cast throw ClassCastException even
            // after every child was found.
            return new JpbTaskTitleTodayItemBinding((ConstraintLayout) rootView,
                    awardedTaskListEntry, backIcon, backToday, calendar, date, notodaytask,
                    noTodayTaskGroup, noTodayTaskHint, rewardedTaskDot, studyRoomDot,
                    studyRoomEntry, studyTimeListEntry, time, yard);
        }
        // At this point id holds the first id whose lookup failed. getResourceName resolves it to
        // a package:id/entry name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
