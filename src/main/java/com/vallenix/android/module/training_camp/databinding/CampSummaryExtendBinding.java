/*
 * Gives typed access to the camp_summary_extend layout: a LinearLayout root holding a
 * SelectableRoundedImageView and a TextView. inflate builds the tree, adds it to a parent only
 * when asked, and passes it to bind. bind finds both children by ID and throws if either is
 * missing.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.training_camp.R;
import com.joooonho.SelectableRoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class CampSummaryExtendBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final SelectableRoundedImageView image;

    @NonNull
    public final TextView text;

    public CampSummaryExtendBinding(@NonNull LinearLayout root,
            @NonNull SelectableRoundedImageView image, @NonNull TextView text) {
        this.root = root;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CampSummaryExtendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind casts. If
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.camp_summary_extend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CampSummaryExtendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampSummaryExtendBinding bind(@NonNull View rootView) {
        // Looks up image, then text. i keeps the ID of the lookup in progress, so if image is
        // found and text is not, the exception names R.id.text. The root is cast to LinearLayout
        // only after both lookups succeed.
        String missingId;
        int i;
        i = R.id.image;
        SelectableRoundedImageView image = (SelectableRoundedImageView) rootView.findViewById(i);
        if (image != null) {
            i = R.id.text;
            TextView text = (TextView) rootView.findViewById(i);
            if (text != null) {
                return new CampSummaryExtendBinding((LinearLayout) rootView, image, text);
            }
        }
        missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
