/*
 * Collects the views of the video_team_exercise_note_dialog layout under a FrameLayout root.
 * Either inflate overload creates the tree and passes it to bind. bind needs six children:
 * counter, counter_time, question_count, team_name, time_limit and top. It searches them in that
 * order and gives up at the first one not found, so an instance is only created with every field
 * set.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.video.R;
import com.vallenix.android.ui.CircleProgressBar;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

public final class VideoTeamExerciseNoteDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Typed as CircleProgressBar, a project view class. The view with ID counter must be of that
     * type.
     */
    @NonNull
    public final CircleProgressBar counter;

    /**
     * counterTime, questionCount, teamName and timeLimit share the type RoundCornerButton. Each
     * must resolve to that class under its own ID, or the assignment in bind fails.
     */
    @NonNull
    public final RoundCornerButton counterTime;

    @NonNull
    public final RoundCornerButton questionCount;

    @NonNull
    public final RoundCornerButton teamName;

    @NonNull
    public final RoundCornerButton timeLimit;

    @NonNull
    public final ImageView top;

    public VideoTeamExerciseNoteDialogBinding(@NonNull FrameLayout rootView,
            @NonNull CircleProgressBar counter, @NonNull RoundCornerButton counterTime,
            @NonNull RoundCornerButton questionCount, @NonNull RoundCornerButton teamName,
            @NonNull RoundCornerButton timeLimit, @NonNull ImageView top) {
        this.rootView = rootView;
        this.counter = counter;
        this.counterTime = counterTime;
        this.questionCount = questionCount;
        this.teamName = teamName;
        this.timeLimit = timeLimit;
        this.top = top;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoTeamExerciseNoteDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so no attach is attempted and the root carries no
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoTeamExerciseNoteDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent given and attachToParent false, the inflater still sizes the root's layout
        // params for that parent. A true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.video_team_exercise_note_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoTeamExerciseNoteDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each search. Breaking out leaves it pointing at the child that
        // was missing, which the code after the block turns into a readable name.
        missingId: {
            id = R.id.counter;
            CircleProgressBar counter = rootView.findViewById(id);
            if (counter == null) {
                break missingId;
            }

            id = R.id.counter_time;
            RoundCornerButton counterTime = rootView.findViewById(id);
            if (counterTime == null) {
                break missingId;
            }

            id = R.id.question_count;
            RoundCornerButton questionCount = rootView.findViewById(id);
            if (questionCount == null) {
                break missingId;
            }

            id = R.id.team_name;
            RoundCornerButton teamName = rootView.findViewById(id);
            if (teamName == null) {
                break missingId;
            }

            id = R.id.time_limit;
            RoundCornerButton timeLimit = rootView.findViewById(id);
            if (timeLimit == null) {
                break missingId;
            }

            id = R.id.top;
            ImageView top = rootView.findViewById(id);
            if (top == null) {
                break missingId;
            }

            // The FrameLayout cast runs only after all six children were found. A root of another
            // type reaches this point and throws ClassCastException instead of the missing-view
            // message.
            return new VideoTeamExerciseNoteDialogBinding((FrameLayout) rootView, counter,
                    counterTime, questionCount, teamName, timeLimit, top);
        }
        // For example, with counter, counter_time and question_count present but team_name absent,
        // id equals R.id.team_name and the thrown message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
