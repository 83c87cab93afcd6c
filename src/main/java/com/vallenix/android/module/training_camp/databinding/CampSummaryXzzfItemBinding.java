/*
 * Binds the camp_summary_xzzf_item layout: a LinearLayout root, a nested head section wrapped in
 * its own binding, and four StatItemView children. bind resolves head first and passes its view to
 * CampExerciseStepHeadBinding.bind, then looks up the four stat views, throwing on the first ID it
 * cannot find. The container field is not looked up at all: it is the root itself.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.training_camp.summary.adapter.StatItemView;

import androidx.viewbinding.ViewBinding;

public final class CampSummaryXzzfItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Refers to the same object as rootView; bind assigns both from the one root view.
     */
    @NonNull
    public final LinearLayout container;

    /**
     * A nested binding rather than a view; its views are reached through head's own fields.
     */
    @NonNull
    public final CampExerciseStepHeadBinding head;

    @NonNull
    public final StatItemView progress;

    @NonNull
    public final StatItemView questionCount;

    @NonNull
    public final StatItemView score;

    @NonNull
    public final StatItemView time;

    public CampSummaryXzzfItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull CampExerciseStepHeadBinding head,
            @NonNull StatItemView progress, @NonNull StatItemView questionCount,
            @NonNull StatItemView score, @NonNull StatItemView time) {
        this.rootView = rootView;
        this.container = container;
        this.head = head;
        this.progress = progress;
        this.questionCount = questionCount;
        this.score = score;
        this.time = time;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CampSummaryXzzfItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampSummaryXzzfItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.camp_summary_xzzf_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CampSummaryXzzfItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // No lookup is needed because the root is this container; a root that is not a
            // LinearLayout throws a ClassCastException here, before any ID is checked.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.head;
            View head = rootView.findViewById(id);
            if (head == null) {
                break missingId;
            }
            // Reached only when the head view exists; an exception thrown inside
            // CampExerciseStepHeadBinding.bind propagates from this call rather than through the
            // missing-ID path below.
            CampExerciseStepHeadBinding binding_head = CampExerciseStepHeadBinding.bind(head);

            // The four stat views are checked in the order progress, question_count, score, time;
            // for example, a missing score leaves time unsearched and the error reports score.
            id = R.id.progress;
            StatItemView progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.question_count;
            StatItemView questionCount = rootView.findViewById(id);
            if (questionCount == null) {
                break missingId;
            }

            id = R.id.score;
            StatItemView score = rootView.findViewById(id);
            if (score == null) {
                break missingId;
            }

            id = R.id.time;
            StatItemView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            // Passes the same root twice, once as rootView and once as container.
            return new CampSummaryXzzfItemBinding((LinearLayout) rootView, container, binding_head,
                    progress, questionCount, score, time);
        }
        // Reached only via break, with id set to the failing lookup, head included.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
