/*
 * Binds one page item of the PDF note list: an ImageView and a StrokeView found under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind, which resolves both
 * children or throws a NullPointerException naming the first absent ID.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.view.StrokeView;

import androidx.viewbinding.ViewBinding;

public final class KetangNotePdfItemViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    /**
     * Typed as StrokeView, so findViewById returns it through generic inference; a view with ID
     * stroke_view of another class makes the assignment throw ClassCastException.
     */
    @NonNull
    public final StrokeView strokeView;

    public KetangNotePdfItemViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView,
            @NonNull StrokeView strokeView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.strokeView = strokeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KetangNotePdfItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KetangNotePdfItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only supplies layout parameters; attachToParent with a
        // null parent makes addView throw.
        View root = inflater.inflate(R.layout.ketang_note_pdf_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KetangNotePdfItemViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image_view;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.stroke_view;
            StrokeView strokeView = rootView.findViewById(id);
            if (strokeView == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; the root is cast to ConstraintLayout.
            return new KetangNotePdfItemViewBinding((ConstraintLayout) rootView, imageView, strokeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
