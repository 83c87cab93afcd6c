/*
 * Binds the task filter item layout, a RelativeLayout root with one title TextView. bind looks up
 * the title by id and reuses the root itself as the container. If the title is absent, bind throws
 * and names the title id.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

public final class JpbTaskFilterItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * This is the same object as rootView, because bind assigns the root to both.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView titleText;

    /**
     * Parameters come as titleText then container, unlike the field order.
     */
    public JpbTaskFilterItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
            @NonNull RelativeLayout container) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.container = container;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbTaskFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbTaskFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here. With attachToParent true, the parent must
        // not be null.
        View root = inflater.inflate(R.layout.jpb_task_filter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbTaskFilterItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // There is no lookup here, so no null check is needed. The cast throws
            // ClassCastException if the root is not a RelativeLayout.
            RelativeLayout container = (RelativeLayout) rootView;

            return new JpbTaskFilterItemBinding((RelativeLayout) rootView, titleText, container);
        }
        // Only the title lookup can reach this, so the message always names the resource of
        // R.id.title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
