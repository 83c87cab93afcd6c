/*
 * Wraps the portrait input layout with typed final fields for its root and five descendant views.
 * Either inflate overload passes the inflated root to bind, which looks up each descendant by id
 * in a fixed order and constructs the holder only if none is missing. rootLayout and rootContainer
 * receive one and the same root object.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import androidx.viewbinding.ViewBinding;

public final class VideoWebrtcInputViewPortBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout inputBar;
    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final View inputEditBg;
    @NonNull
    public final TextView inputLimitCount;
    /**
     * Refers to the same view as rootLayout; bind hands the one cast root to both parameters.
     */
    @NonNull
    public final ConstraintLayout rootContainer;
    @NonNull
    public final TextView inputSend;

    public VideoWebrtcInputViewPortBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout inputBar, @NonNull EditText inputEdit, @NonNull View inputEditBg, @NonNull TextView inputLimitCount, @NonNull ConstraintLayout rootContainer, @NonNull TextView inputSend) {
        this.rootLayout = rootLayout;
        this.inputBar = inputBar;
        this.inputEdit = inputEdit;
        this.inputEditBg = inputEditBg;
        this.inputLimitCount = inputLimitCount;
        this.rootContainer = rootContainer;
        this.inputSend = inputSend;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static VideoWebrtcInputViewPortBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static VideoWebrtcInputViewPortBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflation never attaches by itself, so the returned view is the layout root; a given
        // parent only shapes its layout params, and the addView below is the sole attach.
        View inflate = layoutInflater.inflate(R.layout.video_webrtc_input_view_port, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static VideoWebrtcInputViewPortBinding bind(@NonNull View view) {
        int i = R.id.input_bar;
        ConstraintLayout inputBar = (ConstraintLayout) view.findViewById(i);
        if (inputBar != null) {
            i = R.id.input_edit;
            EditText inputEdit = (EditText) view.findViewById(i);
            if (inputEdit != null) {
                i = R.id.input_edit_bg;
                View inputEditBg = view.findViewById(i);
                if (inputEditBg != null) {
                    i = R.id.input_limit_count;
                    TextView inputLimitCount = (TextView) view.findViewById(i);
                    if (inputLimitCount != null) {
                        // Cast after the first four lookups and before input_send, so a root of
                        // the wrong class surfaces as ClassCastException only when those four
                        // descendants exist.
                        ConstraintLayout rootContainer = (ConstraintLayout) view;
                        i = R.id.input_send;
                        TextView inputSend = (TextView) view.findViewById(i);
                        if (inputSend != null) {
                            return new VideoWebrtcInputViewPortBinding(rootContainer, inputBar, inputEdit, inputEditBg, inputLimitCount, rootContainer, inputSend);
                        }
                    }
                }
            }
        }
        // Example: with input_edit missing, i holds R.id.input_edit when the chain falls through,
        // so the message names input_edit even though later ids were never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
