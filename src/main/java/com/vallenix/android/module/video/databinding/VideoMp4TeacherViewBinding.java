/*
 * Binds the video_mp4_teacher_view layout to eleven typed child fields and its ConstraintLayout
 * root. inflate builds the tree and calls bind. bind finds each child by id in alphabetical order
 * of id name and keeps the last id tried, so a missing child ends binding with a
 * NullPointerException that names that id. The constructor only stores its arguments, and every
 * field is final, so one binding always refers to one view tree.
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
import com.vallenix.android.ui.RatingBar;

import androidx.viewbinding.ViewBinding;

public final class VideoMp4TeacherViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView avatar;

    /**
     * barBackground, contentBackground and nameDescDivider are typed as plain View. The layout may
     * use any view class for them, and only their presence is checked.
     */
    @NonNull
    public final View barBackground;

    @NonNull
    public final ImageView barIcon;

    @NonNull
    public final TextView barTitle;

    @NonNull
    public final TextView briefDesc;

    @NonNull
    public final View contentBackground;

    @NonNull
    public final TextView detail;

    @NonNull
    public final TextView name;

    @NonNull
    public final View nameDescDivider;

    /**
     * score uses the app's own RatingBar class from its ui package, not the platform widget, so
     * the layout must declare that class.
     */
    @NonNull
    public final RatingBar score;

    @NonNull
    public final TextView scoreText;

    public VideoMp4TeacherViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView avatar, @NonNull View barBackground, @NonNull ImageView barIcon,
            @NonNull TextView barTitle, @NonNull TextView briefDesc, @NonNull View contentBackground,
            @NonNull TextView detail, @NonNull TextView name, @NonNull View nameDescDivider,
            @NonNull RatingBar score, @NonNull TextView scoreText) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.barBackground = barBackground;
        this.barIcon = barIcon;
        this.barTitle = barTitle;
        this.briefDesc = briefDesc;
        this.contentBackground = contentBackground;
        this.detail = detail;
        this.name = name;
        this.nameDescDivider = nameDescDivider;
        this.score = score;
        this.scoreText = scoreText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoMp4TeacherViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoMp4TeacherViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the root's layout_ attributes be resolved. The root is attached
        // only by the addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.video_mp4_teacher_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoMp4TeacherViewBinding bind(@NonNull View rootView) {
        int id;
        // All eleven lookups must succeed before the root cast and construction run. For example,
        // if teacher_name and teacher_score are both absent, the checks pass avatar through
        // detail, break at name with id equal to teacher_name, and never reach score.
        missingId: {
            id = R.id.teacher_avatar;
            ImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.teacher_bar_bg;
            View barBackground = rootView.findViewById(id);
            if (barBackground == null) {
                break missingId;
            }

            id = R.id.teacher_bar_icon;
            ImageView barIcon = rootView.findViewById(id);
            if (barIcon == null) {
                break missingId;
            }

            id = R.id.teacher_bar_title;
            TextView barTitle = rootView.findViewById(id);
            if (barTitle == null) {
                break missingId;
            }

            id = R.id.teacher_brief_desc;
            TextView briefDesc = rootView.findViewById(id);
            if (briefDesc == null) {
                break missingId;
            }

            id = R.id.teacher_content_bg;
            View contentBackground = rootView.findViewById(id);
            if (contentBackground == null) {
                break missingId;
            }

            id = R.id.teacher_detail;
            TextView detail = rootView.findViewById(id);
            if (detail == null) {
                break missingId;
            }

            id = R.id.teacher_name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.teacher_name_desc_divider;
            View nameDescDivider = rootView.findViewById(id);
            if (nameDescDivider == null) {
                break missingId;
            }

            id = R.id.teacher_score;
            // findViewById is generic, so the assignment compiles for any view class. A view with
            // this id that is not a RatingBar throws ClassCastException at this line, not the
            // missing-id error.
            RatingBar score = rootView.findViewById(id);
            if (score == null) {
                break missingId;
            }

            id = R.id.teacher_score_text;
            TextView scoreText = rootView.findViewById(id);
            if (scoreText == null) {
                break missingId;
            }

            return new VideoMp4TeacherViewBinding((ConstraintLayout) rootView, avatar,
                    barBackground, barIcon, barTitle, briefDesc, contentBackground, detail, name,
                    nameDescDivider, score, scoreText);
        }
        // The id is turned into its full resource name only on this failure path, so a successful
        // bind never calls getResources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
