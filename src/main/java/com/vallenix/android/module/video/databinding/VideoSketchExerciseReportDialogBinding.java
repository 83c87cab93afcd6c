/*
 * Wraps the video_sketch_exercise_report_dialog layout, whose ConstraintLayout root contains six
 * required children. Either inflate overload builds the tree and passes it to bind. bind searches
 * for close, content, content_container, label, leading and legend in that fixed order, then
 * passes all six to the constructor. Lookups use findViewById on the root, so each child may sit
 * at any depth under it.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.vallenix.android.module.video.R;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

public final class VideoSketchExerciseReportDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView close;

    /**
     * Typed as UbbView, so the view with ID content must be that class for bind's assignment to
     * work.
     */
    @NonNull
    public final UbbView content;

    /**
     * Held separately from content. bind checks content before this container, so a layout missing
     * both reports content.
     */
    @NonNull
    public final NestedScrollView contentContainer;

    @NonNull
    public final TextView label;

    /**
     * Typed as RoundCornerButton, a project view class. The view found under ID leading must be of
     * that type.
     */
    @NonNull
    public final RoundCornerButton leading;

    @NonNull
    public final ImageView legend;

    public VideoSketchExerciseReportDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView close, @NonNull UbbView content,
            @NonNull NestedScrollView contentContainer, @NonNull TextView label,
            @NonNull RoundCornerButton leading, @NonNull ImageView legend) {
        this.rootView = rootView;
        this.close = close;
        this.content = content;
        this.contentContainer = contentContainer;
        this.label = label;
        this.leading = leading;
        this.legend = legend;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoSketchExerciseReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoSketchExerciseReportDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attaching is deferred. If attachToParent is
        // true, parent must be non-null for the addView that follows.
        View root = inflater.inflate(R.layout.video_sketch_exercise_report_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoSketchExerciseReportDialogBinding bind(@NonNull View rootView) {
        int id;
        // The order of these six lookups decides which ID is reported when several are missing.
        // Only the first missing one is named, and later ones are not searched.
        missingId: {
            id = R.id.close;
            ImageView close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            id = R.id.content;
            UbbView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.content_container;
            NestedScrollView contentContainer = rootView.findViewById(id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }

            id = R.id.leading;
            RoundCornerButton leading = rootView.findViewById(id);
            if (leading == null) {
                break missingId;
            }

            id = R.id.legend;
            ImageView legend = rootView.findViewById(id);
            if (legend == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all six lookups succeed. A root of
            // another type fails here with ClassCastException.
            return new VideoSketchExerciseReportDialogBinding((ConstraintLayout) rootView, close,
                    content, contentContainer, label, leading, legend);
        }
        // For example, if close, content and content_container are found but label is missing, id
        // equals R.id.label and the message ends with label's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
