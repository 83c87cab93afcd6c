/*
 * Binds the camp_exercise_step_forecast layout, whose ConstraintLayout root holds three image
 * views and four text views. The inflate overloads build the tree and hand its root to bind. bind
 * resolves each required child by ID in a fixed order and throws on the first one not found. The
 * root is exposed twice, as root and as forecastLayout, so both fields name the same view.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.training_camp.R;
import androidx.viewbinding.ViewBinding;

public final class CampExerciseStepForecastBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView forecast;

    @NonNull
    public final ImageView forecastArrow;

    @NonNull
    public final ImageView forecastBg;

    @NonNull
    public final TextView forecastDelta;

    @NonNull
    public final ConstraintLayout forecastLayout;

    @NonNull
    public final TextView forecastScoreTitle;

    @NonNull
    public final TextView forecastText;

    @NonNull
    public final TextView forecastUnit;

    public CampExerciseStepForecastBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView forecast,
                                            @NonNull ImageView forecastArrow, @NonNull ImageView forecastBg, @NonNull TextView forecastDelta,
                                            @NonNull ConstraintLayout forecastLayout, @NonNull TextView forecastScoreTitle,
                                            @NonNull TextView forecastText, @NonNull TextView forecastUnit) {
        this.root = rootView;
        this.forecast = forecast;
        this.forecastArrow = forecastArrow;
        this.forecastBg = forecastBg;
        this.forecastDelta = forecastDelta;
        this.forecastLayout = forecastLayout;
        this.forecastScoreTitle = forecastScoreTitle;
        this.forecastText = forecastText;
        this.forecastUnit = forecastUnit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CampExerciseStepForecastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampExerciseStepForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the call returns the inflated root, not the parent, while a non-null
        // parent still supplies layout params. Parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.camp_exercise_step_forecast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CampExerciseStepForecastBinding bind(@NonNull View rootView) {
        // Each lookup first stores its ID here, so breaking out of the labeled block leaves the ID
        // of the missing view. The code after the block turns it into a resource name for the
        // exception message.
        int id;
        missingId:
        {
            // Lookups search the root and all of its descendants. A view found at the expected ID
            // but of another class fails at the assignment with ClassCastException.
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

            id = R.id.forecast_delta;
            TextView forecastDelta = rootView.findViewById(id);
            if (forecastDelta == null) {
                break missingId;
            }

            // forecastLayout needs no lookup because it is the root view. A root that is not a
            // ConstraintLayout fails this cast before the remaining lookups run.
            ConstraintLayout forecastLayout = (ConstraintLayout) rootView;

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

            return new CampExerciseStepForecastBinding((ConstraintLayout) rootView, forecast, forecastArrow,
                    forecastBg, forecastDelta, forecastLayout, forecastScoreTitle, forecastText, forecastUnit);
        }
        // getResourceName returns the full package:type/entry form, so the message tells which
        // layout ID was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
