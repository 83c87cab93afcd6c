/*
 * Gives typed access to the four child views of one service item: corner, icon, subtitle and
 * title. Both inflate overloads hand the new tree to bind. bind checks the four ids in that order,
 * throws on the first absent one with its resource name, and otherwise wraps them with the root
 * cast to ConstraintLayout.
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

/**
 * Binds R.layout.jpb_prime_service_item, whose root must be a ConstraintLayout holding corner,
 * icon, subtitle and title.
 */
public final class JpbPrimeServiceItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView corner;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * Takes the views as they are, with no checks; bind is the path that guarantees each one is
     * non-null.
     */
    public JpbPrimeServiceItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView corner,
                                       @NonNull ImageView icon, @NonNull TextView subtitle,
                                       @NonNull TextView title) {
        this.rootView = rootView;
        this.corner = corner;
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbPrimeServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbPrimeServiceItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view the item's own root, which
        // bind needs as its search start.
        View root = inflater.inflate(R.layout.jpb_prime_service_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbPrimeServiceItemBinding bind(@NonNull View rootView) {
        int id;
        // Any break leaves id on the lookup that failed; with corner present and icon absent, the
        // message names id/icon.
        missingId: {
            id = R.id.corner;
            TextView corner = rootView.findViewById(id);
            if (corner == null) {
                break missingId;
            }

            id = R.id.icon;
            // Must be an ImageView or subclass; a TextView under this id throws ClassCastException
            // at the assignment rather than reaching the null check.
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all four lookups return views; the ConstraintLayout cast is the
            // last check made.
            return new JpbPrimeServiceItemBinding((ConstraintLayout) rootView, corner, icon,
                    subtitle, title);
        }
        // Resolves the id that failed into a readable name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
