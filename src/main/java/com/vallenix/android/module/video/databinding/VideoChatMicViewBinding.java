/*
 * Binds six child views of the video_chat_mic_view layout, a RecyclerView among them, to final
 * fields under a ConstraintLayout root. The inflate overloads inflate the layout and pass its root
 * to bind, which looks the children up by ID in a fixed order. bind throws a NullPointerException
 * naming the first ID it cannot find, and otherwise casts the root and builds the binding.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.video.R;

import androidx.viewbinding.ViewBinding;

public final class VideoChatMicViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout currUser;

    @NonNull
    public final ConstraintLayout portTeacherArea;

    @NonNull
    public final TextView queueEmpty;

    @NonNull
    public final RecyclerView queueRecyclerView;

    @NonNull
    public final TextView statusBtn;

    @NonNull
    public final ConstraintLayout statusBtnBg;

    /**
     * Takes the views as they are; bind is the path that checks each one exists.
     */
    public VideoChatMicViewBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout currUser, @NonNull ConstraintLayout portTeacherArea,
            @NonNull TextView queueEmpty, @NonNull RecyclerView queueRecyclerView,
            @NonNull TextView statusBtn, @NonNull ConstraintLayout statusBtnBg) {
        this.rootLayout = rootLayout;
        this.currUser = currUser;
        this.portTeacherArea = portTeacherArea;
        this.queueEmpty = queueEmpty;
        this.queueRecyclerView = queueRecyclerView;
        this.statusBtn = statusBtn;
        this.statusBtnBg = statusBtnBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static VideoChatMicViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no LayoutParams come from the layout root's layout_
        // attributes until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoChatMicViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout's root, which bind expects;
        // attaching happens next instead.
        View root = inflater.inflate(R.layout.video_chat_mic_view, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoChatMicViewBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // A break exits with id still naming the missing view; if chat_mic_queue_empty is the
        // first one absent, the two lookups before it succeeded and the message names
        // chat_mic_queue_empty.
        missingId: {
            id = R.id.chat_mic_curr_user;
            ConstraintLayout currUser = rootView.findViewById(id);
            if (currUser == null) {
                break missingId;
            }

            id = R.id.chat_mic_port_teacher_area;
            ConstraintLayout portTeacherArea = rootView.findViewById(id);
            if (portTeacherArea == null) {
                break missingId;
            }

            id = R.id.chat_mic_queue_empty;
            TextView queueEmpty = rootView.findViewById(id);
            if (queueEmpty == null) {
                break missingId;
            }

            id = R.id.chat_mic_queue_recycler_view;
            RecyclerView queueRecyclerView = rootView.findViewById(id);
            if (queueRecyclerView == null) {
                break missingId;
            }

            id = R.id.chat_mic_status_btn;
            TextView statusBtn = rootView.findViewById(id);
            if (statusBtn == null) {
                break missingId;
            }

            id = R.id.chat_mic_status_btn_bg;
            ConstraintLayout statusBtnBg = rootView.findViewById(id);
            if (statusBtnBg == null) {
                break missingId;
            }

            // Runs only after all six lookups succeeded; a root that is not a ConstraintLayout
            // throws ClassCastException at this cast.
            return new VideoChatMicViewBinding((ConstraintLayout) rootView, currUser,
                    portTeacherArea, queueEmpty, queueRecyclerView, statusBtn, statusBtnBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
