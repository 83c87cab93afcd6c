/*
 * Binds a record row whose root ConstraintLayout doubles as its container, exposing the detail
 * text, icon, status text and title. inflate creates the row and passes its root to bind. bind
 * resolves the four children by id and throws an exception naming the first absent one.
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

public final class JpbTrainingRecordDataItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView detail;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView title;

    public JpbTrainingRecordDataItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull TextView detail, @NonNull ImageView icon,
            @NonNull TextView status, @NonNull TextView title) {
        this.root = rootView;
        this.container = container;
        this.detail = detail;
        this.icon = icon;
        this.status = status;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static JpbTrainingRecordDataItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbTrainingRecordDataItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the row's own root, which bind
        // requires. A non-null parent only contributes layout parameters unless attachToParent
        // asks for addView.
        View root = inflater.inflate(R.layout.jpb_training_record_data_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbTrainingRecordDataItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The container is the root itself rather than a child found by id, so it needs no
            // lookup and can never be reported missing. container and root end up as the same
            // object. This cast runs before any lookup, so a root that is not a ConstraintLayout
            // fails immediately with ClassCastException.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // Lookups run in the order detail, icon, status, title. The first null breaks out with
            // id still holding that view's id, and the later views are never searched.
            id = R.id.detail;
            TextView detail = rootView.findViewById(id);
            if (detail == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = rootView.findViewById(id);
            if (status == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Every lookup succeeded at this point; the second cast repeats the first one and
            // cannot fail.
            return new JpbTrainingRecordDataItemBinding((ConstraintLayout) rootView, container,
                    detail, icon, status, title);
        }
        // The message uses the resource's full name, so a missing status view yields a message
        // ending in :id/status.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
