/*
 * Binds the camp_exercise_step_forecast_with_note layout, a ConstraintLayout root with four image
 * views, five text views and one LinearLayout. The inflate overloads create the tree and pass it
 * to bind. bind resolves each required child by ID in a fixed order and stops at the first absent
 * one with a NullPointerException naming it. forecastLayout is not looked up: it is the root
 * itself, so root and forecastLayout refer to one object.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.training_camp.R;
import androidx.viewbinding.ViewBinding;

public final class CampExerciseStepForecastWithNoteBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView forecast;

    @NonNull
    public final ImageView forecastArrow;

    @NonNull
    public final ImageView forecastBg;

    @NonNull
    public final LinearLayout forecastChange;

    @NonNull
    public final TextView forecastDelta;

    @NonNull
    public final ConstraintLayout forecastLayout;

    @NonNull
    public final ImageView forecastScoreExplanation;

    @NonNull
    public final TextView forecastScoreTitle;

    @NonNull
    public final TextView forecastText;

    @NonNull
    public final TextView forecastUnit;

    @NonNull
    public final TextView scoreUnit;

    public CampExerciseStepForecastWithNoteBinding(@NonNull ConstraintLayout rootView,
                                                    @NonNull ImageView forecast, @NonNull ImageView forecastArrow, @NonNull ImageView forecastBg,
                                                    @NonNull LinearLayout forecastChange, @NonNull TextView forecastDelta,
                                                    @NonNull ConstraintLayout forecastLayout, @NonNull ImageView forecastScoreExplanation,
                                                    @NonNull TextView forecastScoreTitle, @NonNull TextView forecastText,
                                                    @NonNull TextView forecastUnit, @NonNull TextView scoreUnit) {
        this.root = rootView;
        this.forecast = forecast;
        this.forecastArrow = forecastArrow;
        this.forecastBg = forecastBg;
        this.forecastChange = forecastChange;
        this.forecastDelta = forecastDelta;
        this.forecastLayout = forecastLayout;
        this.forecastScoreExplanation = forecastScoreExplanation;
        this.forecastScoreTitle = forecastScoreTitle;
        this.forecastText = forecastText;
        this.forecastUnit = forecastUnit;
        this.scoreUnit = scoreUnit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CampExerciseStepForecastWithNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampExerciseStepForecastWithNoteBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attach false returns the new root rather than the parent and still lets a
        // non-null parent provide layout params. Attaching is done by hand, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.camp_exercise_step_forecast_with_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CampExerciseStepForecastWithNoteBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, and a null result breaks out of the labeled block
        // with id still naming the failed view. For example, if forecast_change is absent,
        // forecast, forecast_arrow and forecast_bg have already been found, and the message
        // reports forecast_change without checking the rest.
        int id;
        missingId:
        {
            id = R.id.forecast;
            ImageView forecast = rootView.findViewById(id);
            if (forecast == null) {
                break missingId;
            }

            id = R.id.forecast_arrow;
            ImageView forecastArrow = rootView.findViewById(id);
            if (forecastArrow == null) {
                break missingId;
            }

            id = R.id.forecast_bg;
            ImageView forecastBg = rootView.findViewById(id);
            if (forecastBg == null) {
                break missingId;
            }

            id = R.id.forecast_change;
            LinearLayout forecastChange = rootView.findViewById(id);
            if (forecastChange == null) {
                break missingId;
            }

            id = R.id.forecast_delta;
            TextView forecastDelta = rootView.findViewById(id);
            if (forecastDelta == null) {
                break missingId;
            }

            // The root is cast rather than searched for. If it is not a ConstraintLayout this
            // throws ClassCastException, even though the four earlier lookups succeeded.
            ConstraintLayout forecastLayout = (ConstraintLayout) rootView;

            id = R.id.forecast_score_explanation;
            ImageView forecastScoreExplanation = rootView.findViewById(id);
            if (forecastScoreExplanation == null) {
                break missingId;
            }

            id = R.id.forecast_score_title;
            TextView forecastScoreTitle = rootView.findViewById(id);
            if (forecastScoreTitle == null) {
                break missingId;
            }

            id = R.id.forecast_text;
            TextView forecastText = rootView.findViewById(id);
            if (forecastText == null) {
                break missingId;
            }

            id = R.id.forecast_unit;
            TextView forecastUnit = rootView.findViewById(id);
            if (forecastUnit == null) {
                break missingId;
            }

            // This ID is written in camel case, unlike the others, so the layout must declare it
            // as scoreUnit for the lookup to succeed.
            id = R.id.scoreUnit;
            TextView scoreUnit = rootView.findViewById(id);
            if (scoreUnit == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. Several neighbours share a
            // type, so a swap would still compile but bind the wrong view.
            return new CampExerciseStepForecastWithNoteBinding((ConstraintLayout) rootView, forecast, forecastArrow,
                    forecastBg, forecastChange, forecastDelta, forecastLayout, forecastScoreExplanation,
                    forecastScoreTitle, forecastText, forecastUnit, scoreUnit);
        }
        // Reached only through a break. getResourceName gives the full package:type/entry name of
        // the missing ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
