/*
 * Holds typed references to the views of the video_land_right_teacher layout so callers can reach
 * them without repeated lookups. The inflate overloads turn the layout resource into a view tree
 * and hand its root to bind. bind looks up each child by its ID, stops at the first one not found,
 * and otherwise builds the binding. The constructor only stores what it is given. Callers either
 * inflate a fresh tree or bind one they already have, then read the public final fields or
 * getRoot.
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
import com.vallenix.android.module.video.view.player.yuv.YUVVideoView;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;

public final class VideoLandRightTeacherBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView groupVideoTeacher;
    @NonNull
    public final YUVVideoView smallVideo;
    @NonNull
    public final ConstraintLayout smallVideoArea;
    @NonNull
    public final SVGAImageView smallVideoUserInfoAudioAnim;
    @NonNull
    public final ImageView smallVideoUserInfoAudioAnimPlaceholder;
    @NonNull
    public final View smallVideoUserInfoBg;
    @NonNull
    public final TextView smallVideoUserInfoTime;
    @NonNull
    public final ImageView smallVideoUserInfoVideoStatus;
    @NonNull
    public final View teacherDivider;
    @NonNull
    public final ConstraintLayout teacherInfoArea;
    @NonNull
    public final SVGAImageView teacherInfoAudioAnim;
    @NonNull
    public final ImageView teacherInfoAudioAnimPlaceholder;
    @NonNull
    public final TextView teacherInfoName;
    @NonNull
    public final ImageView teacherInfoVideoStatus;

    /**
     * Argument order must match the call in bind, which passes the views in the order it looked
     * them up. Several arguments share a type (ImageView, TextView, SVGAImageView,
     * ConstraintLayout), so swapping two would still compile and would wire the wrong view to a
     * field.
     */
    public VideoLandRightTeacherBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView groupVideoTeacher, @NonNull YUVVideoView smallVideo,
            @NonNull ConstraintLayout smallVideoArea,
            @NonNull SVGAImageView smallVideoUserInfoAudioAnim,
            @NonNull ImageView smallVideoUserInfoAudioAnimPlaceholder,
            @NonNull View smallVideoUserInfoBg, @NonNull TextView smallVideoUserInfoTime,
            @NonNull ImageView smallVideoUserInfoVideoStatus, @NonNull View teacherDivider,
            @NonNull ConstraintLayout teacherInfoArea,
            @NonNull SVGAImageView teacherInfoAudioAnim,
            @NonNull ImageView teacherInfoAudioAnimPlaceholder, @NonNull TextView teacherInfoName,
            @NonNull ImageView teacherInfoVideoStatus) {
        this.rootView = rootView;
        this.groupVideoTeacher = groupVideoTeacher;
        this.smallVideo = smallVideo;
        this.smallVideoArea = smallVideoArea;
        this.smallVideoUserInfoAudioAnim = smallVideoUserInfoAudioAnim;
        this.smallVideoUserInfoAudioAnimPlaceholder = smallVideoUserInfoAudioAnimPlaceholder;
        this.smallVideoUserInfoBg = smallVideoUserInfoBg;
        this.smallVideoUserInfoTime = smallVideoUserInfoTime;
        this.smallVideoUserInfoVideoStatus = smallVideoUserInfoVideoStatus;
        this.teacherDivider = teacherDivider;
        this.teacherInfoArea = teacherInfoArea;
        this.teacherInfoAudioAnim = teacherInfoAudioAnim;
        this.teacherInfoAudioAnimPlaceholder = teacherInfoAudioAnimPlaceholder;
        this.teacherInfoName = teacherInfoName;
        this.teacherInfoVideoStatus = teacherInfoVideoStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes get no container to produce layout
     * parameters and the view is attached nowhere; the caller must add it to a hierarchy or use it
     * as content.
     */
    @NonNull
    public static VideoLandRightTeacherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoLandRightTeacherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed to the inflater even when attaching, so the parent only supplies layout
        // parameters for the root. Attaching is done separately below so that bind always receives
        // the layout's own root, not the parent that LayoutInflater returns when it attaches the
        // view itself.
        View root = inflater.inflate(R.layout.video_land_right_teacher, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoLandRightTeacherBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that after a break it still holds the ID of
        // the lookup that failed, which the error message then names.
        int id;
        // Breaking out of this label skips the return below and falls through to the exception.
        // Lookups run in field order and the first missing one ends the search, so later IDs are
        // not checked.
        missingId: {
            id = R.id.group_video_teacher;
            // findViewById searches rootView and its descendants. If a view with this ID exists
            // but is not a TextView, the cast throws ClassCastException before the null check is
            // reached.
            TextView groupVideoTeacher = (TextView) rootView.findViewById(id);
            if (groupVideoTeacher == null) {
                break missingId;
            }

            // Example: if group_video_teacher is found but small_video is not, id was just set to
            // R.id.small_video, the break jumps out, and the exception names small_video.
            id = R.id.small_video;
            YUVVideoView smallVideo = (YUVVideoView) rootView.findViewById(id);
            if (smallVideo == null) {
                break missingId;
            }

            id = R.id.small_video_area;
            ConstraintLayout smallVideoArea = (ConstraintLayout) rootView.findViewById(id);
            if (smallVideoArea == null) {
                break missingId;
            }

            id = R.id.small_video_user_info_audio_anim;
            SVGAImageView smallVideoUserInfoAudioAnim = (SVGAImageView) rootView.findViewById(id);
            if (smallVideoUserInfoAudioAnim == null) {
                break missingId;
            }

            id = R.id.small_video_user_info_audio_anim_placeholder;
            ImageView smallVideoUserInfoAudioAnimPlaceholder = (ImageView) rootView.findViewById(id);
            if (smallVideoUserInfoAudioAnimPlaceholder == null) {
                break missingId;
            }

            id = R.id.small_video_user_info_bg;
            // Looked up as a plain View with no cast, so any view class with this ID is accepted;
            // the same holds for teacher_divider below.
            View smallVideoUserInfoBg = rootView.findViewById(id);
            if (smallVideoUserInfoBg == null) {
                break missingId;
            }

            id = R.id.small_video_user_info_time;
            TextView smallVideoUserInfoTime = (TextView) rootView.findViewById(id);
            if (smallVideoUserInfoTime == null) {
                break missingId;
            }

            id = R.id.small_video_user_info_video_status;
            ImageView smallVideoUserInfoVideoStatus = (ImageView) rootView.findViewById(id);
            if (smallVideoUserInfoVideoStatus == null) {
                break missingId;
            }

            id = R.id.teacher_divider;
            View teacherDivider = rootView.findViewById(id);
            if (teacherDivider == null) {
                break missingId;
            }

            id = R.id.teacher_info_area;
            ConstraintLayout teacherInfoArea = (ConstraintLayout) rootView.findViewById(id);
            if (teacherInfoArea == null) {
                break missingId;
            }

            id = R.id.teacher_info_audio_anim;
            SVGAImageView teacherInfoAudioAnim = (SVGAImageView) rootView.findViewById(id);
            if (teacherInfoAudioAnim == null) {
                break missingId;
            }

            id = R.id.teacher_info_audio_anim_placeholder;
            ImageView teacherInfoAudioAnimPlaceholder = (ImageView) rootView.findViewById(id);
            if (teacherInfoAudioAnimPlaceholder == null) {
                break missingId;
            }

            id = R.id.teacher_info_name;
            TextView teacherInfoName = (TextView) rootView.findViewById(id);
            if (teacherInfoName == null) {
                break missingId;
            }

            id = R.id.teacher_info_video_status;
            ImageView teacherInfoVideoStatus = (ImageView) rootView.findViewById(id);
            if (teacherInfoVideoStatus == null) {
                break missingId;
            }

            // Only reached when all fourteen lookups returned non-null. The root cast requires the
            // bound tree's top view to be a ConstraintLayout, otherwise ClassCastException is
            // thrown here.
            return new VideoLandRightTeacherBinding((ConstraintLayout) rootView, groupVideoTeacher,
                    smallVideo, smallVideoArea, smallVideoUserInfoAudioAnim,
                    smallVideoUserInfoAudioAnimPlaceholder, smallVideoUserInfoBg,
                    smallVideoUserInfoTime, smallVideoUserInfoVideoStatus, teacherDivider,
                    teacherInfoArea, teacherInfoAudioAnim, teacherInfoAudioAnimPlaceholder,
                    teacherInfoName, teacherInfoVideoStatus);
        }
        // getResourceName turns the numeric ID into its full resource name, so the message shows
        // the layout ID rather than a raw integer. It throws Resources.NotFoundException if the ID
        // cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
