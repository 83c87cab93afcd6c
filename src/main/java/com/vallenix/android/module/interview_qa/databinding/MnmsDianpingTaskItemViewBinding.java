/*
 * Wraps one inflated task item layout and keeps direct references to its root and nine child
 * views, so callers avoid repeated lookups. Both inflate overloads inflate the layout and pass the
 * root to bind, which looks up each required child by id in a fixed order and then builds the
 * binding; the constructor only stores what it is given. If a child is absent, bind throws a
 * NullPointerException naming the first missing resource, and a root that is not a
 * ConstraintLayout fails at the cast.
 */
package com.vallenix.android.module.interview_qa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.interview_qa.R;

import androidx.viewbinding.ViewBinding;

public final class MnmsDianpingTaskItemViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Stores the views exactly as given and checks nothing; bind is what confirms that all nine
     * children were found inside the same inflated root.
     */
    public MnmsDianpingTaskItemViewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView avatar,
            @NonNull TextView homeworkLabel,
            @NonNull TextView homeworkName,
            @NonNull TextView nickName,
            @NonNull TextView questionLabel,
            @NonNull TextView questionNumber,
            @NonNull TextView remainTime,
            @NonNull TextView taskConfirm,
            @NonNull TextView timeLabel) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.homeworkLabel = homeworkLabel;
        this.homeworkName = homeworkName;
        this.nickName = nickName;
        this.questionLabel = questionLabel;
        this.questionNumber = questionNumber;
        this.remainTime = remainTime;
        this.taskConfirm = taskConfirm;
        this.timeLabel = timeLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView homeworkLabel;

    @NonNull
    public final TextView homeworkName;

    @NonNull
    public final TextView nickName;

    @NonNull
    public final TextView questionLabel;

    @NonNull
    public final TextView questionNumber;

    @NonNull
    public final TextView remainTime;

    @NonNull
    public final TextView taskConfirm;

    @NonNull
    public final TextView timeLabel;

    @NonNull
    public static MnmsDianpingTaskItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the inflater has no parent from
        // which to build layout params for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MnmsDianpingTaskItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create layout params of the parent's type;
        // attaching is left false here and done by addView below, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.mnms_dianping_task_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MnmsDianpingTaskItemViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each lookup assigns id before searching, so a break leaves id naming the view that was
        // not found. For example, if homework_label is missing, id still holds
        // R.id.homework_label, and the avatar lookup has already succeeded.
        missingId: {
            id = R.id.avatar;
            ImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.homework_label;
            TextView homeworkLabel = rootView.findViewById(id);
            if (homeworkLabel == null) {
                break missingId;
            }

            id = R.id.homework_name;
            TextView homeworkName = rootView.findViewById(id);
            if (homeworkName == null) {
                break missingId;
            }

            id = R.id.nickName;
            TextView nickName = rootView.findViewById(id);
            if (nickName == null) {
                break missingId;
            }

            id = R.id.question_label;
            TextView questionLabel = rootView.findViewById(id);
            if (questionLabel == null) {
                break missingId;
            }

            id = R.id.question_number;
            TextView questionNumber = rootView.findViewById(id);
            if (questionNumber == null) {
                break missingId;
            }

            id = R.id.remain_time;
            TextView remainTime = rootView.findViewById(id);
            if (remainTime == null) {
                break missingId;
            }

            id = R.id.task_confirm;
            TextView taskConfirm = rootView.findViewById(id);
            if (taskConfirm == null) {
                break missingId;
            }

            id = R.id.time_label;
            TextView timeLabel = rootView.findViewById(id);
            if (timeLabel == null) {
                break missingId;
            }

            // The root itself is cast, so the layout's top element must be a ConstraintLayout; the
            // children go to the constructor in its parameter order.
            return new MnmsDianpingTaskItemViewBinding((ConstraintLayout) rootView, avatar,
                    homeworkLabel, homeworkName, nickName, questionLabel, questionNumber,
                    remainTime, taskConfirm, timeLabel);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
