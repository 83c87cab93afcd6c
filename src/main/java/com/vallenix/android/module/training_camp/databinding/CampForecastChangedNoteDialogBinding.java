/*
 * Wraps the camp_forecast_changed_note_dialog layout, whose root is a FrameLayout, and exposes its
 * text and image views as typed fields. inflate produces the root and passes it to bind. bind
 * casts the root, checks four IDs in turn, and throws on the first one it cannot find.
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

public final class CampForecastChangedNoteDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * The same object as rootView, because bind fills both from the one root view.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView ok;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView top;

    public CampForecastChangedNoteDialogBinding(@NonNull FrameLayout rootView,
                                                 @NonNull FrameLayout root,
                                                 @NonNull TextView content,
                                                 @NonNull TextView ok, @NonNull TextView title,
                                                 @NonNull ImageView top) {
        this.rootView = rootView;
        this.root = root;
        this.content = content;
        this.ok = ok;
        this.title = title;
        this.top = top;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CampForecastChangedNoteDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampForecastChangedNoteDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is returned unattached so that bind receives the layout's own root. If
        // attachToParent is true, parent must be non-null, because the root is added to it by
        // hand.
        View root = inflater.inflate(R.layout.camp_forecast_changed_note_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CampForecastChangedNoteDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes before any lookup, so a root of another type fails with
            // ClassCastException even when every ID is present.
            FrameLayout root = (FrameLayout) rootView;

            id = R.id.content;
            // findViewById searches the root and all its descendants. If a view has this ID but is
            // not a TextView, the assignment throws ClassCastException instead of reaching the
            // break.
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.ok;
            TextView ok = rootView.findViewById(id);
            if (ok == null) {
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

            return new CampForecastChangedNoteDialogBinding((FrameLayout) rootView, root, content,
                    ok, title, top);
        }
        // Reached only through a break, so id still holds the last ID tried, which is the missing
        // one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
