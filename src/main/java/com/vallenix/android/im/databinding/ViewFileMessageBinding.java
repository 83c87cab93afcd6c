/*
 * Wraps one inflated file-message layout and keeps direct references to its icon and two text
 * views, so callers skip repeated lookups. Both inflate overloads build the view tree and then go
 * through bind. bind looks up each child by ID and either returns a complete binding or throws, so
 * a binding never holds a null field.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.im.R;
import androidx.viewbinding.ViewBinding;

public final class ViewFileMessageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView fileIcon;

    @NonNull
    public final TextView fileName;

    @NonNull
    public final TextView fileSize;

    public ViewFileMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView fileIcon,
                                  @NonNull TextView fileName, @NonNull TextView fileSize) {
        this.rootView = rootView;
        this.fileIcon = fileIcon;
        this.fileName = fileName;
        this.fileSize = fileSize;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFileMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFileMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets layout parameters suited to it, but attaching
        // stays false so inflate returns the inflated root rather than the parent. The addView
        // below attaches only when asked, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.view_file_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFileMessageBinding bind(@NonNull View rootView) {
        int id;
        // The id variable holds the ID of the latest lookup, so leaving this block names exactly
        // the first child that was not found. Later children are not searched.
        missingId:
        {
            id = R.id.file_icon;
            ImageView fileIcon = rootView.findViewById(id);
            if (fileIcon == null) {
                break missingId;
            }

            id = R.id.file_name;
            TextView fileName = rootView.findViewById(id);
            if (fileName == null) {
                break missingId;
            }

            id = R.id.file_size;
            TextView fileSize = rootView.findViewById(id);
            if (fileSize == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ViewFileMessageBinding((LinearLayout) rootView, fileIcon, fileName, fileSize);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
