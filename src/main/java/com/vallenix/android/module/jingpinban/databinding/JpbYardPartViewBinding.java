/*
 * Binds the jpb_yard_part_view layout, exposing an ImageView found by ID bg and a TextView found
 * by ID title under a ConstraintLayout root. inflate creates the tree and defers to bind. bind
 * finds both children in that order and either builds the binding or throws naming the first ID it
 * could not find.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.jingpinban.R;

import androidx.viewbinding.ViewBinding;

public final class JpbYardPartViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView bgImage;
    @NonNull
    public final TextView titleText;

    public JpbYardPartViewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView,
            @NonNull TextView textView
    ) {
        rootLayout = rootView;
        this.bgImage = imageView;
        this.titleText = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static JpbYardPartViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return JpbYardPartViewBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static JpbYardPartViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for the root's layout params. Attaching happens below only when
        // attachToParent is true.
        View root = layoutInflater.inflate(R.layout.jpb_yard_part_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return JpbYardPartViewBinding.bind(root);
    }

    @NonNull
    public static JpbYardPartViewBinding bind(@NonNull View rootView) {
        // If bg is missing, title is never searched and the message names bg. If bg resolves but
        // title does not, the message names title.
        int id;
        missingId: {
            id = R.id.bg;
            ImageView bgImage = rootView.findViewById(id);
            if (bgImage != null) {
                id = R.id.title;
                TextView titleText = rootView.findViewById(id);
                if (titleText != null) {
                    // The root is cast to ConstraintLayout only after both lookups succeed, so a
                    // wrong root type surfaces as ClassCastException here.
                    return new JpbYardPartViewBinding((ConstraintLayout) rootView, bgImage, titleText);
                }
            }
            break missingId;
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
