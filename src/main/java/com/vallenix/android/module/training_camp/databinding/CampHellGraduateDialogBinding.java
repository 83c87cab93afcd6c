/*
 * Wraps the camp_hell_graduate_dialog layout, whose root is a FrameLayout, exposing three text
 * views and a top image. inflate creates the root and passes it to bind. bind looks up note, open,
 * title and top in that order and throws on the first absent one, so a returned binding always
 * holds all four views.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.training_camp.R;
import androidx.viewbinding.ViewBinding;

public final class CampHellGraduateDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView note;

    @NonNull
    public final TextView open;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView top;

    public CampHellGraduateDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView note,
                                          @NonNull TextView open, @NonNull TextView title,
                                          @NonNull ImageView top) {
        this.rootView = rootView;
        this.note = note;
        this.open = open;
        this.title = title;
        this.top = top;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CampHellGraduateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampHellGraduateDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the layout root as the result, so bind gets the
        // right view. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.camp_hell_graduate_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CampHellGraduateDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups stop at the first null; with both note and top missing, the exception names
            // note.
            id = R.id.note;
            TextView note = rootView.findViewById(id);
            if (note == null) {
                break missingId;
            }

            id = R.id.open;
            TextView open = rootView.findViewById(id);
            if (open == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top;
            ImageView top = rootView.findViewById(id);
            if (top == null) {
                break missingId;
            }

            // The root is cast last, so a root that is not a FrameLayout fails with
            // ClassCastException only after all four views are found.
            return new CampHellGraduateDialogBinding((FrameLayout) rootView, note, open, title,
                    top);
        }
        // id still holds the ID that failed, and getResourceName turns it into a readable resource
        // name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
