/*
 * Gives typed access to the views of the camp_summary_exercise_hell layout, whose root is a
 * LinearLayout. A binding comes from one of two paths. inflate creates the view tree and passes it
 * to bind, or a caller hands bind a tree it already has. bind finds each required child by ID in a
 * fixed order and builds the binding from them, so later code reads views through final fields
 * instead of repeated lookups. If any expected ID is missing, bind throws rather than returning a
 * partial binding.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.training_camp.R;
import androidx.viewbinding.ViewBinding;

public final class CampSummaryExerciseHellBinding implements ViewBinding {
    /**
     * Root of the tree and the value getRoot returns; bind sets it to the same object as content.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * Never looked up by ID: bind passes the root LinearLayout here too, so content and root refer
     * to one view.
     */
    @NonNull
    public final LinearLayout content;

    @NonNull
    public final ImageView finishTime;

    @NonNull
    public final ImageView finishTimeBg;

    @NonNull
    public final TextView finishTimeVs;

    /**
     * Holds the stub found at bind time. When a ViewStub is inflated it replaces itself in its
     * parent, so afterwards this field points at a detached stub, not at the inflated content.
     */
    @NonNull
    public final ViewStub forecastPartStub;

    @NonNull
    public final ImageView progress;

    @NonNull
    public final ConstraintLayout progressContainer;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView progressTotalText;

    @NonNull
    public final ImageView total;

    @NonNull
    public final ConstraintLayout totalContainer;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final TextView totalTotalText;

    /**
     * Stores the views exactly as given and checks nothing; the NonNull annotations are not
     * enforced at runtime, so bind is the path that actually guarantees non-null fields.
     */
    public CampSummaryExerciseHellBinding(@NonNull LinearLayout root, @NonNull LinearLayout content,
            @NonNull ImageView finishTime, @NonNull ImageView finishTimeBg, @NonNull TextView finishTimeVs,
            @NonNull ViewStub forecastPartStub, @NonNull ImageView progress,
            @NonNull ConstraintLayout progressContainer, @NonNull TextView progressText,
            @NonNull TextView progressTotalText, @NonNull ImageView total,
            @NonNull ConstraintLayout totalContainer, @NonNull TextView totalText,
            @NonNull TextView totalTotalText) {
        this.root = root;
        this.content = content;
        this.finishTime = finishTime;
        this.finishTimeBg = finishTimeBg;
        this.finishTimeVs = finishTimeVs;
        this.forecastPartStub = forecastPartStub;
        this.progress = progress;
        this.progressContainer = progressContainer;
        this.progressText = progressText;
        this.progressTotalText = progressTotalText;
        this.total = total;
        this.totalContainer = totalContainer;
        this.totalText = totalText;
        this.totalTotalText = totalTotalText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CampSummaryExerciseHellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own root rather than
        // the parent, which is the view bind must receive; the parent only supplies layout
        // parameters here, and attaching is done separately below.
        View root = inflater.inflate(R.layout.camp_summary_exercise_hell, parent, false);
        // When attachToParent is true, parent must be non-null despite its Nullable annotation,
        // otherwise addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes get no LayoutParams until the view
     * is added to a container.
     */
    @NonNull
    public static CampSummaryExerciseHellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampSummaryExerciseHellBinding bind(@NonNull View rootView) {
        // Looks up twelve children in order, and i always holds the ID currently being checked. On
        // the first null, control drops out of the nesting with i still naming that view. For
        // example, if finish_time and finish_time_bg are found but finish_time_vs is not, i is
        // R.id.finish_time_vs and the exception names it.
        String missingId;
        int i;
        // This cast runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException instead of the missing-view error.
        LinearLayout linearLayout = (LinearLayout) rootView;
        i = R.id.finish_time;
        // findViewById matches the root itself as well as its descendants. Each cast throws
        // ClassCastException if the ID belongs to a view of another type.
        ImageView finishTime = (ImageView) rootView.findViewById(i);
        if (finishTime != null) {
            i = R.id.finish_time_bg;
            ImageView finishTimeBg = (ImageView) rootView.findViewById(i);
            if (finishTimeBg != null) {
                i = R.id.finish_time_vs;
                TextView finishTimeVs = (TextView) rootView.findViewById(i);
                if (finishTimeVs != null) {
                    i = R.id.forecast_part_stub;
                    ViewStub forecastPartStub = (ViewStub) rootView.findViewById(i);
                    if (forecastPartStub != null) {
                        i = R.id.progress;
                        ImageView progress = (ImageView) rootView.findViewById(i);
                        if (progress != null) {
                            i = R.id.progress_container;
                            ConstraintLayout progressContainer = (ConstraintLayout) rootView
                                    .findViewById(i);
                            if (progressContainer != null) {
                                i = R.id.progress_text;
                                TextView progressText = (TextView) rootView.findViewById(i);
                                if (progressText != null) {
                                    i = R.id.progress_total_text;
                                    TextView progressTotalText = (TextView) rootView.findViewById(i);
                                    if (progressTotalText != null) {
                                        i = R.id.total;
                                        ImageView total = (ImageView) rootView.findViewById(i);
                                        if (total != null) {
                                            i = R.id.total_container;
                                            ConstraintLayout totalContainer = (ConstraintLayout) rootView
                                                    .findViewById(i);
                                            if (totalContainer != null) {
                                                i = R.id.total_text;
                                                TextView totalText = (TextView) rootView
                                                        .findViewById(i);
                                                if (totalText != null) {
                                                    i = R.id.total_total_text;
                                                    TextView totalTotalText = (TextView) rootView
                                                            .findViewById(i);
                                                    if (totalTotalText != null) {
                                                        // Reached only when all twelve lookups are non-null;
                                                        // linearLayout is passed twice, filling both root
                                                        // and content.
                                                        return new CampSummaryExerciseHellBinding(
                                                                linearLayout,
                                                                linearLayout, finishTime,
                                                                finishTimeBg, finishTimeVs,
                                                                forecastPartStub, progress,
                                                                progressContainer, progressText,
                                                                progressTotalText, total,
                                                                totalContainer, totalText,
                                                                totalTotalText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID left in i into its readable package:type/name form
        // for the message.
        missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
