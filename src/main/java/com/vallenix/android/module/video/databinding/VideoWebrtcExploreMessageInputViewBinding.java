/*
 * Wraps the video_webrtc_explore_message_input_view layout in a holder with direct references to
 * its input widgets. The inflate overloads create the tree and defer to bind, which resolves six
 * children in a fixed order and builds the holder only when all of them exist. The root and
 * inputBar are both ConstraintLayouts but are separate objects: one is the layout root, the other
 * a child found by ID.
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

public final class VideoWebrtcExploreMessageInputViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout inputBar;
    @NonNull
    public final TextView inputSend;
    @NonNull
    public final TextView inputCount;
    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final View inputEditBg;
    @NonNull
    public final View inputMask;

    /**
     * Assigns the views exactly as bind passed them. A caller that uses this constructor directly
     * is responsible for keeping the non-null annotations true.
     */
    public VideoWebrtcExploreMessageInputViewBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout inputBar, @NonNull TextView inputSend, @NonNull TextView inputCount, @NonNull EditText inputEdit, @NonNull View inputEditBg, @NonNull View inputMask) {
        this.rootLayout = rootLayout;
        this.inputBar = inputBar;
        this.inputSend = inputSend;
        this.inputCount = inputCount;
        this.inputEdit = inputEdit;
        this.inputEditBg = inputEditBg;
        this.inputMask = inputMask;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static VideoWebrtcExploreMessageInputViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no layout parameters from a parent, because no container
        // is available while inflating.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoWebrtcExploreMessageInputViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and calling addView afterwards keeps the return value equal to the layout
        // root. attachToParent true with a null parent fails with NullPointerException at addView.
        View root = inflater.inflate(R.layout.video_webrtc_explore_message_input_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoWebrtcExploreMessageInputViewBinding bind(@NonNull View rootView) {
        // input_bar is resolved first. If it is absent, the message names it and none of the five
        // later views are searched for.
        int id = R.id.input_bar;
        missingView: {
            ConstraintLayout inputBar = rootView.findViewById(id);
            if (inputBar == null) {
                break missingView;
            }
            TextView inputSend = rootView.findViewById(id = R.id.input_bar_send);
            if (inputSend == null) {
                break missingView;
            }
            TextView inputCount = rootView.findViewById(id = R.id.input_count);
            if (inputCount == null) {
                break missingView;
            }
            // The result is typed as EditText, so a view with this ID of any other class fails the
            // assignment cast before the null check runs.
            EditText inputEdit = rootView.findViewById(id = R.id.input_edit);
            if (inputEdit == null) {
                break missingView;
            }
            View inputEditBg = rootView.findViewById(id = R.id.input_edit_bg);
            if (inputEditBg == null) {
                break missingView;
            }
            View inputMask = rootView.findViewById(id = R.id.input_mask);
            if (inputMask == null) {
                break missingView;
            }
            return new VideoWebrtcExploreMessageInputViewBinding((ConstraintLayout)rootView, inputBar, inputSend, inputCount, inputEdit, inputEditBg, inputMask);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
