/*
 * Holds typed references for the camp_summary_exercise layout: a LinearLayout root that also
 * serves as content, four parallel sections named done, progress, right and total, and a ViewStub
 * for a forecast part. Each section has an ImageView, a ConstraintLayout container and two
 * TextViews, text and total text, and right adds a title text view. inflate creates the layout and
 * passes it to bind. bind finds all eighteen children by id in one chain and throws naming the
 * first missing id. The stub must still be in the view tree when bind runs.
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

public final class CampSummaryExerciseBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    /**
     * Same object as rootView; bind passes the root for both, so there is no separate lookup for a
     * content id.
     */
    @NonNull
    public final LinearLayout content;
    /**
     * done, doneContainer, doneText and doneTotalText form one section. The progress, right and
     * total fields repeat the same four-view pattern, and right adds rightTitle.
     */
    @NonNull
    public final ImageView done;
    @NonNull
    public final ConstraintLayout doneContainer;
    @NonNull
    public final TextView doneText;
    @NonNull
    public final TextView doneTotalText;
    /**
     * Holds the stub itself, not the view it would inflate. ViewStub.inflate replaces the stub in
     * its parent and returns the new view, so callers who need the inflated content must keep that
     * return value; afterwards this field refers to a view no longer in the tree.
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
    public final ImageView right;
    @NonNull
    public final ConstraintLayout rightContainer;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final TextView rightTitle;
    @NonNull
    public final TextView rightTotalText;
    @NonNull
    public final ImageView total;
    @NonNull
    public final ConstraintLayout totalContainer;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView totalTotalText;

    /**
     * Parameters repeat the field order, nineteen views after the root. content sits right after
     * rootView, and bind passes the same root for both.
     */
    public CampSummaryExerciseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content, @NonNull ImageView done, @NonNull ConstraintLayout doneContainer, @NonNull TextView doneText, @NonNull TextView doneTotalText, @NonNull ViewStub forecastPartStub, @NonNull ImageView progress, @NonNull ConstraintLayout progressContainer, @NonNull TextView progressText, @NonNull TextView progressTotalText, @NonNull ImageView right, @NonNull ConstraintLayout rightContainer, @NonNull TextView rightText, @NonNull TextView rightTitle, @NonNull TextView rightTotalText, @NonNull ImageView total, @NonNull ConstraintLayout totalContainer, @NonNull TextView totalText, @NonNull TextView totalTotalText) {
        this.rootView = rootView;
        this.content = content;
        this.done = done;
        this.doneContainer = doneContainer;
        this.doneText = doneText;
        this.doneTotalText = doneTotalText;
        this.forecastPartStub = forecastPartStub;
        this.progress = progress;
        this.progressContainer = progressContainer;
        this.progressText = progressText;
        this.progressTotalText = progressTotalText;
        this.right = right;
        this.rightContainer = rightContainer;
        this.rightText = rightText;
        this.rightTitle = rightTitle;
        this.rightTotalText = rightTotalText;
        this.total = total;
        this.totalContainer = totalContainer;
        this.totalText = totalText;
        this.totalTotalText = totalTotalText;
    }

    /**
     * Returns the root as a LinearLayout, the same object exposed as content.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CampSummaryExerciseBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CampSummaryExerciseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With attachToParent true and a null viewGroup, the addView call throws
        // NullPointerException after inflation and before bind runs. Otherwise the inflated root
        // is added as the last child of viewGroup.
        View inflate = layoutInflater.inflate(R.layout.camp_summary_exercise, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static CampSummaryExerciseBinding bind(@NonNull View view) {
        // Lookups run in the alphabetical order of the ids, from done to total_total_text, each
        // nested inside the previous success. i is reassigned before each lookup, so it always
        // names the view being searched for.
        int i = R.id.done;
        ImageView done = (ImageView) view.findViewById(i);
        if (done != null) {
            i = R.id.done_container;
            ConstraintLayout doneContainer = (ConstraintLayout) view.findViewById(i);
            if (doneContainer != null) {
                i = R.id.done_text;
                TextView doneText = (TextView) view.findViewById(i);
                if (doneText != null) {
                    i = R.id.done_total_text;
                    TextView doneTotalText = (TextView) view.findViewById(i);
                    if (doneTotalText != null) {
                        // If the stub has already been inflated, it is no longer in the tree. This
                        // lookup then returns null, or another view if the inflated view took this
                        // id, and bind throws either NullPointerException or ClassCastException.
                        // bind therefore has to run before the stub is inflated.
                        i = R.id.forecast_part_stub;
                        ViewStub forecastPartStub = (ViewStub) view.findViewById(i);
                        if (forecastPartStub != null) {
                            i = R.id.progress;
                            ImageView progress = (ImageView) view.findViewById(i);
                            if (progress != null) {
                                i = R.id.progress_container;
                                ConstraintLayout progressContainer = (ConstraintLayout) view.findViewById(i);
                                if (progressContainer != null) {
                                    i = R.id.progress_text;
                                    TextView progressText = (TextView) view.findViewById(i);
                                    if (progressText != null) {
                                        i = R.id.progress_total_text;
                                        TextView progressTotalText = (TextView) view.findViewById(i);
                                        if (progressTotalText != null) {
                                            i = R.id.right;
                                            ImageView right = (ImageView) view.findViewById(i);
                                            if (right != null) {
                                                i = R.id.right_container;
                                                ConstraintLayout rightContainer = (ConstraintLayout) view.findViewById(i);
                                                if (rightContainer != null) {
                                                    i = R.id.right_text;
                                                    TextView rightText = (TextView) view.findViewById(i);
                                                    if (rightText != null) {
                                                        // Example: a layout with every id except right_title
                                                        // passes the first twelve lookups, sets i to
                                                        // R.id.right_title here, finds null and falls
                                                        // through all the nested blocks to the throw at the
                                                        // end.
                                                        i = R.id.right_title;
                                                        TextView rightTitle = (TextView) view.findViewById(i);
                                                        if (rightTitle != null) {
                                                            i = R.id.right_total_text;
                                                            TextView rightTotalText = (TextView) view.findViewById(i);
                                                            if (rightTotalText != null) {
                                                                i = R.id.total;
                                                                ImageView total = (ImageView) view.findViewById(i);
                                                                if (total != null) {
                                                                    i = R.id.total_container;
                                                                    ConstraintLayout totalContainer = (ConstraintLayout) view.findViewById(i);
                                                                    if (totalContainer != null) {
                                                                        i = R.id.total_text;
                                                                        TextView totalText = (TextView) view.findViewById(i);
                                                                        if (totalText != null) {
                                                                            i = R.id.total_total_text;
                                                                            TextView totalTotalText = (TextView) view.findViewById(i);
                                                                            if (totalTotalText != null) {
                                                                                // The root casts happen only here, after all
                                                                                // eighteen children are found. The root must be a
                                                                                // LinearLayout, and rootView and content receive the
                                                                                // same object.
                                                                                return new CampSummaryExerciseBinding((LinearLayout) view, (LinearLayout) view, done, doneContainer, doneText, doneTotalText, forecastPartStub, progress, progressContainer, progressText, progressTotalText, right, rightContainer, rightText, rightTitle, rightTotalText, total, totalContainer, totalText, totalTotalText);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup in the chain. getResourceName turns i into the full
        // resource name, which for the right_title case above ends in id/right_title.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
