/*
 * Holds the lecture_set_banner layout's root LinearLayout and its single ImageView. inflate builds
 * the view tree from the layout resource and passes it to bind. Only bind checks that the image
 * exists and builds the holder, and it throws with the resource name when the image is absent.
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

public final class LectureSetBannerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView bannerImage;

    public LectureSetBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView bannerImage) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LectureSetBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LectureSetBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach set to false and added by hand afterwards, so the root
        // gets parent's layout parameters either way. A true flag with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.lecture_set_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LectureSetBannerBinding bind(@NonNull View rootView) {
        // Look up each child view; the first one missing is reported by its resource id.
        int id;
        // Only one child is checked, so banner_image is the only id this method can report.
        missingId:
        {
            ImageView bannerImage = rootView.findViewById(R.id.banner_image);
            if (bannerImage == null) {
                id = R.id.banner_image;
                break missingId;
            }

            // The cast assumes the root element of the layout is a LinearLayout. Any other root
            // throws ClassCastException here.
            return new LectureSetBannerBinding((LinearLayout) rootView, bannerImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
