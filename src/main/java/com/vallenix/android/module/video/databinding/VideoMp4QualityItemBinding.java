/*
 * Binds the video_mp4_quality_item layout, whose root is itself a TextView, so there are no child
 * lookups. bind casts the given view and stores it twice, as rootView and as itemText. The inflate
 * methods make a fresh item and pass it to bind.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.video.R;

import androidx.viewbinding.ViewBinding;

public final class VideoMp4QualityItemBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    /**
     * itemText is the same object as rootView, so setting text through either field changes the
     * one view.
     */
    @NonNull
    public final TextView itemText;

    public VideoMp4QualityItemBinding(@NonNull TextView rootView, @NonNull TextView itemText) {
        this.rootView = rootView;
        this.itemText = itemText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoMp4QualityItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoMp4QualityItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Each call inflates a new, separate item view. A caller that builds several entries calls
        // this once per entry.
        View root = inflater.inflate(R.layout.video_mp4_quality_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoMp4QualityItemBinding bind(@NonNull View rootView) {
        // The check makes a null argument fail at once with the message rootView. Without it, the
        // failure would come later on a use of the cast result.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException here, because there is no id
        // lookup to report a missing view.
        TextView textView = (TextView) rootView;
        return new VideoMp4QualityItemBinding(textView, textView);
    }
}
