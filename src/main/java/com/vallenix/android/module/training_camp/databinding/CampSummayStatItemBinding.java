/*
 * Binds the camp_summay_stat_item layout inside a parent the caller already has. inflate adds the
 * layout's views straight into that parent and then binds the parent itself, so the binding's root
 * is the parent, not a new view. bind finds four children by ID and throws with the resource name
 * of the first missing one.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.module.training_camp.R;
import androidx.viewbinding.ViewBinding;

public final class CampSummayStatItemBinding implements ViewBinding {
    /**
     * Typed as plain View because the root is whatever parent the views were inflated into; bind
     * applies no cast.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView denominator;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView numerator;

    @NonNull
    public final TextView title;

    public CampSummayStatItemBinding(@NonNull View rootView, @NonNull TextView denominator,
            @NonNull ImageView icon, @NonNull TextView numerator, @NonNull TextView title) {
        this.rootView = rootView;
        this.denominator = denominator;
        this.icon = icon;
        this.numerator = numerator;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CampSummayStatItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent is required: there is no overload without it, and null is rejected here with a
        // NullPointerException whose message is parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent because the root argument is non-null, so
        // the layout's views become children of parent.
        inflater.inflate(R.layout.camp_summay_stat_item, parent);
        // Binds parent, not the inflated result, so the lookups search all of parent's
        // descendants, including any views it held before.
        return bind(parent);
    }

    @NonNull
    public static CampSummayStatItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.denominator;
            TextView denominator = rootView.findViewById(id);
            if (denominator == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.numerator;
            TextView numerator = rootView.findViewById(id);
            if (numerator == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // rootView is kept uncast, so any View type works as the root here.
            return new CampSummayStatItemBinding(rootView, denominator, icon, numerator, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
