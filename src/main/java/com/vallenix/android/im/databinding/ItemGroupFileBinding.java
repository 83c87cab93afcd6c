/*
 * Wraps one inflated item_group_file layout and keeps direct references to its four named child
 * views and its LinearLayout root, so callers avoid repeated lookups. Both inflate overloads end
 * in bind. bind finds each child by ID in a fixed order, then either builds the holder or throws
 * an exception naming the first ID it could not find. The references are fixed at construction,
 * and the object keeps no other state.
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

public final class ItemGroupFileBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView fileIcon;

    @NonNull
    public final TextView fileName;

    @NonNull
    public final ImageView rightArrow;

    @NonNull
    public final TextView updateTime;

    public ItemGroupFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView fileIcon,
            @NonNull TextView fileName, @NonNull ImageView rightArrow, @NonNull TextView updateTime) {
        this.rootView = rootView;
        this.fileIcon = fileIcon;
        this.fileName = fileName;
        this.rightArrow = rightArrow;
        this.updateTime = updateTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGroupFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so nothing is attached and the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when the caller asked to, so the
        // returned View is the layout's own root rather than the parent. Attaching is then done by
        // hand below. With attachToParent true and a null parent, parent.addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_group_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGroupFileBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so on break it holds the ID that failed. For
        // example, if file_name is missing, the icon lookup has already passed and the message
        // names file_name.
        missingId: {
            id = R.id.file_icon;
            ImageView fileIcon = (ImageView) rootView.findViewById(id);
            if (fileIcon == null) {
                break missingId;
            }

            id = R.id.file_name;
            TextView fileName = (TextView) rootView.findViewById(id);
            if (fileName == null) {
                break missingId;
            }

            id = R.id.right_arrow;
            ImageView rightArrow = (ImageView) rootView.findViewById(id);
            if (rightArrow == null) {
                break missingId;
            }

            id = R.id.update_time;
            TextView updateTime = (TextView) rootView.findViewById(id);
            if (updateTime == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the view passed in is not a LinearLayout.
            return new ItemGroupFileBinding((LinearLayout) rootView, fileIcon, fileName, rightArrow,
                    updateTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
