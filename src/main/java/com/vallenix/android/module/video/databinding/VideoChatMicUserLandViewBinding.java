/*
 * Binds nine child views of the video_chat_mic_user_land_view layout, including an SVGAImageView
 * and a separate placeholder ImageView, to final fields under a ConstraintLayout root. The inflate
 * overloads inflate that layout and delegate to bind, which finds each child by ID in a fixed
 * order. bind throws a NullPointerException naming the first ID it cannot find, and otherwise
 * casts the root and builds the binding. It looks up the same nine IDs as
 * VideoChatMicUserPortViewBinding, but requires a ConstraintLayout root and also offers inflate.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;

public final class VideoChatMicUserLandViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView groupMicTeacher;

    @NonNull
    public final SVGAImageView audioAnim;

    @NonNull
    public final ImageView audioAnimPlaceholder;

    @NonNull
    public final View audioArea;

    @NonNull
    public final View userBg;

    @NonNull
    public final TextView userCountdown;

    @NonNull
    public final TextView userName;

    @NonNull
    public final ImageView userVideoState;

    /**
     * Assigns the views unchecked; bind is the path that makes sure each one was found under the
     * root.
     */
    public VideoChatMicUserLandViewBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull View divider, @NonNull TextView groupMicTeacher, @NonNull SVGAImageView audioAnim,
            @NonNull ImageView audioAnimPlaceholder, @NonNull View audioArea, @NonNull View userBg,
            @NonNull TextView userCountdown, @NonNull TextView userName,
            @NonNull ImageView userVideoState) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.groupMicTeacher = groupMicTeacher;
        this.audioAnim = audioAnim;
        this.audioAnimPlaceholder = audioAnimPlaceholder;
        this.audioArea = audioArea;
        this.userBg = userBg;
        this.userCountdown = userCountdown;
        this.userName = userName;
        this.userVideoState = userVideoState;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Passes a null parent and no attaching, so the root gets no LayoutParams from its layout_
     * attributes until a container adds it.
     */
    @NonNull
    public static VideoChatMicUserLandViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoChatMicUserLandViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout's root, which bind
        // needs; attaching, if asked for, happens on the next lines.
        View root = inflater.inflate(R.layout.video_chat_mic_user_land_view, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoChatMicUserLandViewBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // A break anywhere below jumps to the throw after this block, with id still set to the
        // view that was missing; for example, a root lacking mic_user_name fails after the seven
        // earlier lookups succeed.
        missingId: {
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.group_mic_teacher;
            TextView groupMicTeacher = rootView.findViewById(id);
            if (groupMicTeacher == null) {
                break missingId;
            }

            id = R.id.mic_user_audio_anim;
            SVGAImageView audioAnim = rootView.findViewById(id);
            if (audioAnim == null) {
                break missingId;
            }

            id = R.id.mic_user_audio_anim_placeholder;
            ImageView audioAnimPlaceholder = rootView.findViewById(id);
            if (audioAnimPlaceholder == null) {
                break missingId;
            }

            id = R.id.mic_user_audio_area;
            View audioArea = rootView.findViewById(id);
            if (audioArea == null) {
                break missingId;
            }

            id = R.id.mic_user_bg;
            View userBg = rootView.findViewById(id);
            if (userBg == null) {
                break missingId;
            }

            id = R.id.mic_user_countdown;
            TextView userCountdown = rootView.findViewById(id);
            if (userCountdown == null) {
                break missingId;
            }

            id = R.id.mic_user_name;
            TextView userName = rootView.findViewById(id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.mic_user_video_state;
            ImageView userVideoState = rootView.findViewById(id);
            if (userVideoState == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the ConstraintLayout cast can still
            // throw ClassCastException for a root of another type.
            return new VideoChatMicUserLandViewBinding((ConstraintLayout) rootView, divider,
                    groupMicTeacher, audioAnim, audioAnimPlaceholder, audioArea, userBg,
                    userCountdown, userName, userVideoState);
        }
        // Reports the missing ID by its resource name rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
