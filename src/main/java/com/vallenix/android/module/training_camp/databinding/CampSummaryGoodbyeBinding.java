/*
 * Gives typed access to camp_summary_goodbye: a FrameLayout root with a UbbView subtitle and a
 * TextView title. inflate creates the tree, optionally adds it to a parent, and hands it to bind.
 * bind resolves both children by ID before building the binding and throws if either is absent.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.ubb.UbbView;

import androidx.viewbinding.ViewBinding;

public final class CampSummaryGoodbyeBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final UbbView subtitle;

    @NonNull
    public final TextView title;

    public CampSummaryGoodbyeBinding(@NonNull FrameLayout root, @NonNull UbbView subtitle,
            @NonNull TextView title) {
        this.root = root;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static CampSummaryGoodbyeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root. When attachToParent is true, parent
        // must be non-null or addView throws.
        View root = inflater.inflate(R.layout.camp_summary_goodbye, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CampSummaryGoodbyeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampSummaryGoodbyeBinding bind(@NonNull View rootView) {
        // Checks subtitle before title. On the first null, i still holds that view's ID, which
        // getResourceName turns into the exception message. A root that is not a FrameLayout fails
        // its cast only after both lookups succeed.
        String missingId;
        int i;
        i = R.id.subtitle;
        UbbView subtitle = (UbbView) rootView.findViewById(i);
        if (subtitle != null) {
            i = R.id.title;
            TextView title = (TextView) rootView.findViewById(i);
            if (title != null) {
                return new CampSummaryGoodbyeBinding((FrameLayout) rootView, subtitle, title);
            }
        }
        missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
