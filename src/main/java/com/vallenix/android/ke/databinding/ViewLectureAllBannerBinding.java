/*
 * Gathers the view_lecture_all_banner layout into field a, its LinearLayout root, and field b, the
 * one required ImageView with ID banner_image. inflate builds the tree and passes the root to
 * bind.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ke.R;
import androidx.viewbinding.ViewBinding;

public final class ViewLectureAllBannerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout a;
    @NonNull
    public final ImageView b;

    public ViewLectureAllBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView bannerImage) {
        this.a = rootView;
        this.b = bannerImage;
    }

    @NonNull
    public static ViewLectureAllBannerBinding bind(@NonNull View rootView) {
        // Only one view is required, so a single null check with the throw inside it takes the
        // place of a nested chain.
        int id = R.id.banner_image;
        ImageView bannerImage = rootView.findViewById(id);
        if (bannerImage == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root cast comes after the lookup, so a missing banner_image is reported even if the
        // root is also of the wrong type.
        return new ViewLectureAllBannerBinding((LinearLayout) rootView, bannerImage);
    }

    @NonNull
    public static ViewLectureAllBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return a;
    }

    @NonNull
    public static ViewLectureAllBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind gets the inflated root rather than parent, and attaching
        // is done by the addView call below.
        View root = inflater.inflate(R.layout.view_lecture_all_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
