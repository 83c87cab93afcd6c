/*
 * Binds a step list row made of a divider line, a step label and a title under a ConstraintLayout
 * root. inflate builds the row and calls bind. bind finds the three children in that fixed order
 * and throws with the name of the first missing id.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

public final class JpbTrainingStepItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View divideLine;

    @NonNull
    public final TextView step;

    @NonNull
    public final TextView title;

    public JpbTrainingStepItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull View divideLine, @NonNull TextView step, @NonNull TextView title) {
        this.root = rootView;
        this.divideLine = divideLine;
        this.step = step;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static JpbTrainingStepItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbTrainingStepItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the row's own root comes back for bind. The parent, when given,
        // supplies only layout parameters unless addView is requested.
        View root = inflater.inflate(R.layout.jpb_training_step_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbTrainingStepItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Search order is divide_line, then step, then title. If both step and title are absent,
        // only step is named, because the break happens at the first null.
        missingId: {
            id = R.id.divide_line;
            // Declared as a plain View, so any view class with this id is accepted.
            View divideLine = rootView.findViewById(id);
            if (divideLine == null) {
                break missingId;
            }

            id = R.id.step;
            TextView step = rootView.findViewById(id);
            if (step == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed. A root that is not a ConstraintLayout
            // fails here with ClassCastException.
            return new JpbTrainingStepItemBinding((ConstraintLayout) rootView, divideLine, step,
                    title);
        }
        // For example, a missing title yields a message ending in :id/title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
