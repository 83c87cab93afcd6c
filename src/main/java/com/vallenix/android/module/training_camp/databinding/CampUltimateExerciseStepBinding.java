/*
 * Binds the camp_ultimate_exercise_step layout. inflate builds the view tree, and bind collects
 * nine required child views, two Space anchors and a ConstraintLayout Group among them, alongside
 * the ConstraintLayout root. Each lookup records its id before searching, so a failed lookup ends
 * binding with a NullPointerException that names the missing id. On success, the constructor
 * stores every view in a public final field.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.vallenix.android.module.training_camp.R;
import androidx.viewbinding.ViewBinding;

public final class CampUltimateExerciseStepBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A FrameLayout, so it can hold child views placed into it by code that uses this binding.
     */
    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final ImageView hellFire;

    @NonNull
    public final TextView more;

    @NonNull
    public final TextView openQuestion;

    /**
     * A Group draws nothing itself. As a ConstraintLayout helper, it applies its visibility to the
     * views it references, and like any other child it needs its own id to be found here.
     */
    @NonNull
    public final Group questionGroup;

    @NonNull
    public final ImageView step;

    /**
     * Both anchors are Space views that only take layout room, yet bind still refuses the layout
     * if either is absent.
     */
    @NonNull
    public final Space stepAnchorBottom;

    @NonNull
    public final Space stepAnchorTop;

    @NonNull
    public final TextView stepName;

    /**
     * Parameters follow bind's lookup order; building the binding directly skips every id check.
     */
    public CampUltimateExerciseStepBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout contentContainer, @NonNull ImageView hellFire,
            @NonNull TextView more, @NonNull TextView openQuestion, @NonNull Group questionGroup,
            @NonNull ImageView step, @NonNull Space stepAnchorBottom, @NonNull Space stepAnchorTop,
            @NonNull TextView stepName) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.hellFire = hellFire;
        this.more = more;
        this.openQuestion = openQuestion;
        this.questionGroup = questionGroup;
        this.step = step;
        this.stepAnchorBottom = stepAnchorBottom;
        this.stepAnchorTop = stepAnchorTop;
        this.stepName = stepName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CampUltimateExerciseStepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampUltimateExerciseStepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps attaching under the explicit addView below; attachToParent true with a null
        // parent throws a NullPointerException there.
        View root = inflater.inflate(R.layout.camp_ultimate_exercise_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CampUltimateExerciseStepBinding bind(@NonNull View rootView) {
        int id;
        // Ids are checked in this fixed order, and the first null ends the block, so when several
        // views are absent only the earliest one is reported.
        missingId: {
            id = R.id.content_container;
            FrameLayout contentContainer = rootView.findViewById(id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.hell_fire;
            ImageView hellFire = rootView.findViewById(id);
            if (hellFire == null) {
                break missingId;
            }

            id = R.id.more;
            TextView more = rootView.findViewById(id);
            if (more == null) {
                break missingId;
            }

            id = R.id.open_question;
            TextView openQuestion = rootView.findViewById(id);
            if (openQuestion == null) {
                break missingId;
            }

            id = R.id.question_group;
            // Group is a View subclass, so findViewById reaches it like any ordinary child. The
            // typed assignment throws ClassCastException if the view under question_group has
            // another class.
            Group questionGroup = rootView.findViewById(id);
            if (questionGroup == null) {
                break missingId;
            }

            id = R.id.step;
            ImageView step = rootView.findViewById(id);
            if (step == null) {
                break missingId;
            }

            id = R.id.step_anchor_bottom;
            Space stepAnchorBottom = rootView.findViewById(id);
            if (stepAnchorBottom == null) {
                break missingId;
            }

            id = R.id.step_anchor_top;
            Space stepAnchorTop = rootView.findViewById(id);
            if (stepAnchorTop == null) {
                break missingId;
            }

            id = R.id.step_name;
            TextView stepName = rootView.findViewById(id);
            if (stepName == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after all nine lookups pass; a root
            // of another class throws ClassCastException.
            return new CampUltimateExerciseStepBinding((ConstraintLayout) rootView, contentContainer,
                    hellFire, more, openQuestion, questionGroup, step, stepAnchorBottom,
                    stepAnchorTop, stepName);
        }
        // Resolves the id left over from the failed lookup to its resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
