/*
 * Binds the video_mp4_quality layout to a ConstraintLayout root and one LinearLayout found by the
 * quality_list id. The inflate methods make the tree and hand it to bind, which performs the
 * lookup, casts the root and builds the binding. If the list is absent, bind throws a
 * NullPointerException naming the id, not returning a partial binding.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;

import androidx.viewbinding.ViewBinding;

public final class VideoMp4QualityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The LinearLayout that holds the quality options. The callers own its children, since this
     * binding neither adds nor tracks them.
     */
    @NonNull
    public final LinearLayout qualityList;

    public VideoMp4QualityBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout qualityList) {
        this.rootView = rootView;
        this.qualityList = qualityList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoMp4QualityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoMp4QualityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. It is attached by addView only when
        // attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.video_mp4_quality, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoMp4QualityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findViewById searches the root and all its descendants, so the list may sit at any
            // depth in the layout.
            id = R.id.quality_list;
            LinearLayout qualityList = rootView.findViewById(id);
            if (qualityList == null) {
                break missingId;
            }

            // The root cast happens after the lookup has succeeded, so a root that is not a
            // ConstraintLayout fails with ClassCastException rather than with the missing-id
            // message.
            return new VideoMp4QualityBinding((ConstraintLayout) rootView, qualityList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
