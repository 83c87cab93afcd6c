/*
 * Binds the video_mark_expandable_text_view layout, whose root is a single TextView. bind casts
 * the root once and stores it in both rootView and textView, so the two fields always refer to the
 * same object.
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

public final class VideoMarkExpandableTextViewBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    /**
     * Same instance as rootView; changes made through either field are seen through the other.
     */
    @NonNull
    public final TextView textView;

    public VideoMarkExpandableTextViewBinding(@NonNull TextView rootView,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoMarkExpandableTextViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoMarkExpandableTextViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_mark_expandable_text_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoMarkExpandableTextViewBinding bind(@NonNull View rootView) {
        // Null is rejected explicitly with the message rootView, ahead of the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view passed in is not a TextView.
        TextView textView = (TextView) rootView;
        return new VideoMarkExpandableTextViewBinding(textView, textView);
    }
}
