/*
 * Binds the same nine child IDs as the land variant to final fields, but only through bind: there
 * are no inflate overloads, so callers must inflate or obtain the root view themselves first. The
 * root stays a plain View and is never cast, so any root type is accepted as long as every child
 * ID is found beneath it. The first missing ID ends the lookup with a NullPointerException that
 * names it.
 */
package com.vallenix.android.module.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.module.video.R;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;

public final class VideoChatMicUserPortViewBinding implements ViewBinding {
    /**
     * Typed as View because bind stores the root uncast; getRoot returns it as is.
     */
    @NonNull
    public final View rootView;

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
     * Stores the views without checks; bind is what verifies each one exists.
     */
    public VideoChatMicUserPortViewBinding(@NonNull View rootView, @NonNull View divider,
            @NonNull TextView groupMicTeacher, @NonNull SVGAImageView audioAnim,
            @NonNull ImageView audioAnimPlaceholder, @NonNull View audioArea, @NonNull View userBg,
            @NonNull TextView userCountdown, @NonNull TextView userName,
            @NonNull ImageView userVideoState) {
        this.rootView = rootView;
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
    public View getRoot() {
        return rootView;
    }

    /**
     * The root must be non-null, since the first findViewById call is made on it; lookups then run
     * in the order below.
     */
    @NonNull
    public static VideoChatMicUserPortViewBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Any break exits this block with id left on the view that was not found, so the return is
        // skipped and the throw below runs.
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

            // Unlike the land variant, the root is passed through without a cast, so no
            // ClassCastException can arise here.
            return new VideoChatMicUserPortViewBinding(rootView, divider, groupMicTeacher, audioAnim,
                    audioAnimPlaceholder, audioArea, userBg, userCountdown, userName,
                    userVideoState);
        }
        // The message carries the resource name of the first missing view; getResourceName throws
        // Resources.NotFoundException if the resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
