/*
 * Binds the camp_sub_exercise_finished layout, whose ConstraintLayout root is exposed both as
 * rootView and as content, together with a message TextView and an SVGAImageView named svga.
 * inflate builds the layout and calls bind, which requires only message and svga to be found by
 * id. Because content is the root itself, no lookup for it can fail, and both fields always refer
 * to the same object.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.training_camp.R;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;

public final class CampSubExerciseFinishedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Points to the same object as rootView, since bind passes the root for both; layout changes
     * made through either field affect the same view.
     */
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final TextView message;
    @NonNull
    public final SVGAImageView svga;

    public CampSubExerciseFinishedBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content, @NonNull TextView message, @NonNull SVGAImageView svga) {
        this.rootView = rootView;
        this.content = content;
        this.message = message;
        this.svga = svga;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CampSubExerciseFinishedBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CampSubExerciseFinishedBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.camp_sub_exercise_finished, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static CampSubExerciseFinishedBinding bind(@NonNull View view) {
        int i = R.id.message;
        // message is checked first, so a layout missing both message and svga reports message in
        // the exception.
        TextView textView = (TextView) view.findViewById(i);
        if (textView != null) {
            i = R.id.svga;
            SVGAImageView sVGAImageView = (SVGAImageView) view.findViewById(i);
            if (sVGAImageView != null) {
                // The root is cast to ConstraintLayout once for each of the two fields; both casts
                // succeed or fail together, with ClassCastException for any other root type.
                return new CampSubExerciseFinishedBinding((ConstraintLayout) view, (ConstraintLayout) view, textView, sVGAImageView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
