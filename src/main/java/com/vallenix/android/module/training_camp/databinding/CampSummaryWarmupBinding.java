/*
 * Wraps the camp_summary_warmup layout so its nine child views can be used through typed fields.
 * inflate creates the tree and passes its root to bind, and bind can also be called on a root
 * inflated elsewhere. bind finds the children in declaration order and stops at the first ID it
 * cannot resolve, throwing with that resource name, so a constructed binding never holds a missing
 * view.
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

/**
 * Instances are immutable holders; to bind another inflated tree, call bind again and use the new
 * object.
 */
public final class CampSummaryWarmupBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView done;

    /**
     * findViewById searches all descendants, so these containers and the views found after them
     * may sit at any depth under the root.
     */
    @NonNull
    public final ConstraintLayout doneContainer;

    @NonNull
    public final TextView doneText;

    @NonNull
    public final TextView doneTotalText;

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

    /**
     * Called by bind with views it has already checked; assigns them without validation.
     */
    public CampSummaryWarmupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView done,
            @NonNull ConstraintLayout doneContainer, @NonNull TextView doneText,
            @NonNull TextView doneTotalText, @NonNull ImageView right,
            @NonNull ConstraintLayout rightContainer, @NonNull TextView rightText,
            @NonNull TextView rightTitle, @NonNull TextView rightTotalText) {
        this.rootView = rootView;
        this.done = done;
        this.doneContainer = doneContainer;
        this.doneText = doneText;
        this.doneTotalText = doneTotalText;
        this.right = right;
        this.rightContainer = rightContainer;
        this.rightText = rightText;
        this.rightTitle = rightTitle;
        this.rightTotalText = rightTotalText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CampSummaryWarmupBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching, so the root carries
        // no LayoutParams derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampSummaryWarmupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's own root, which bind needs
        // to cast.
        View root = inflater.inflate(R.layout.camp_summary_warmup, parent, false);
        // Attaching is done by hand here; calling with attachToParent true and a null parent
        // throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CampSummaryWarmupBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that it always names the current target.
        int id;
        // Example: if R.id.right_container is missing, the five lookups before it pass, this one
        // breaks, and the message names right_container; rightText and later views are never
        // looked up.
        missingId: {
            id = R.id.done;
            ImageView done = rootView.findViewById(id);
            if (done == null) {
                break missingId;
            }

            id = R.id.done_container;
            ConstraintLayout doneContainer = rootView.findViewById(id);
            if (doneContainer == null) {
                break missingId;
            }

            id = R.id.done_text;
            TextView doneText = rootView.findViewById(id);
            if (doneText == null) {
                break missingId;
            }

            id = R.id.done_total_text;
            TextView doneTotalText = rootView.findViewById(id);
            if (doneTotalText == null) {
                break missingId;
            }

            id = R.id.right;
            ImageView right = rootView.findViewById(id);
            if (right == null) {
                break missingId;
            }

            id = R.id.right_container;
            ConstraintLayout rightContainer = rootView.findViewById(id);
            if (rightContainer == null) {
                break missingId;
            }

            id = R.id.right_text;
            TextView rightText = rootView.findViewById(id);
            if (rightText == null) {
                break missingId;
            }

            id = R.id.right_title;
            TextView rightTitle = rootView.findViewById(id);
            if (rightTitle == null) {
                break missingId;
            }

            id = R.id.right_total_text;
            TextView rightTotalText = rootView.findViewById(id);
            if (rightTotalText == null) {
                break missingId;
            }

            // Reached only with all nine views non-null; the cast makes a root that is not a
            // ConstraintLayout fail here.
            return new CampSummaryWarmupBinding((ConstraintLayout) rootView, done, doneContainer,
                    doneText, doneTotalText, right, rightContainer, rightText, rightTitle,
                    rightTotalText);
        }
        // Builds the message from the resource name, of the form package:id/name, rather than from
        // the integer ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
