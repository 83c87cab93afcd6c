/*
 * Binds the service item layout, whose root is a ConstraintLayout, to an icon, a name and a
 * summary view. inflate builds the tree and calls bind, which finds the three children by ID and
 * throws, naming the first one missing.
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

public final class JpbServiceItemBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final ImageView icon;
    @NonNull public final TextView name;
    @NonNull public final TextView summary;

    public JpbServiceItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootLayout, @NonNull ImageView icon, @NonNull TextView name,
            @NonNull TextView summary) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.name = name;
        this.summary = summary;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbServiceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the parent supply LayoutParams; attaching,
        // if asked for, happens through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.jpb_service_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbServiceItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // rootLayout is the root itself, cast again rather than looked up as a child, so
            // rootView and rootLayout always refer to the same object; a root of another type
            // throws ClassCastException here, before any lookup.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.summary;
            TextView summary = rootView.findViewById(id);
            if (summary == null) {
                break missingId;
            }

            return new JpbServiceItemBinding((ConstraintLayout) rootView, rootLayout, icon, name,
                    summary);
        }
        // id holds the ID whose lookup returned null, for example R.id.name when icon was found
        // but name was not, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
