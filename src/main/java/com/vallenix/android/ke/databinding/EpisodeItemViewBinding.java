/*
 * Holds typed references to the twenty-two child views of the episode_item_view layout and to its
 * LinearLayout root, so callers read fields instead of repeating findViewById. Either inflate
 * overload creates the layout and passes its root to bind. bind looks up each child ID in a fixed
 * order and builds an instance only when every one is present. The first ID that is absent ends
 * the lookups and becomes the message of a NullPointerException, so a binding returned by bind
 * never holds a null field. Instances keep no state besides these final references.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ke.R;
import com.vallenix.android.ui.RatingBar;
import com.joooonho.SelectableRoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class EpisodeItemViewBinding implements ViewBinding {
    /**
     * Root of the layout; in bind this is the very view passed in, cast to LinearLayout, and
     * getRoot returns this same object.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout commentTab;

    @NonNull
    public final TextView commentTabDesc;

    @NonNull
    public final ImageView commentTabIcon;

    @NonNull
    public final LinearLayout commentTabMask;

    @NonNull
    public final ImageView downloadedStatus;

    @NonNull
    public final LinearLayout funcDividerFirst;

    /**
     * Typed as plain View, so any view class at this ID is accepted and no cast can fail for it.
     */
    @NonNull
    public final View itemDivider;

    @NonNull
    public final LinearLayout itemProgressArea;

    @NonNull
    public final View mask;

    @NonNull
    public final FrameLayout materialTab;

    @NonNull
    public final TextView materialTabDesc;

    @NonNull
    public final ImageView materialTabIcon;

    @NonNull
    public final LinearLayout materialTabMask;

    /**
     * RatingBar here is the app's own class from com.vallenix.android.ui, not
     * android.widget.RatingBar, so a view of another class at this ID makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final RatingBar scoreBar;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final SelectableRoundedImageView teacherAvatar;

    @NonNull
    public final TextView teacherName;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout scoreInfoGroup;

    @NonNull
    public final ImageView tagXianxia;

    @NonNull
    public final TextView watchProgress;

    public EpisodeItemViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout commentTab,
            @NonNull TextView commentTabDesc, @NonNull ImageView commentTabIcon,
            @NonNull LinearLayout commentTabMask, @NonNull ImageView downloadedStatus,
            @NonNull LinearLayout funcDividerFirst, @NonNull View itemDivider,
            @NonNull LinearLayout itemProgressArea, @NonNull View mask,
            @NonNull FrameLayout materialTab, @NonNull TextView materialTabDesc,
            @NonNull ImageView materialTabIcon, @NonNull LinearLayout materialTabMask,
            @NonNull RatingBar scoreBar, @NonNull TextView scoreText,
            @NonNull SelectableRoundedImageView teacherAvatar, @NonNull TextView teacherName,
            @NonNull TextView time, @NonNull TextView title, @NonNull LinearLayout scoreInfoGroup,
            @NonNull ImageView tagXianxia, @NonNull TextView watchProgress) {
        // Each field is final and set exactly once here, so a binding's references never change
        // after construction.
        this.rootView = rootView;
        this.commentTab = commentTab;
        this.commentTabDesc = commentTabDesc;
        this.commentTabIcon = commentTabIcon;
        this.commentTabMask = commentTabMask;
        this.downloadedStatus = downloadedStatus;
        this.funcDividerFirst = funcDividerFirst;
        this.itemDivider = itemDivider;
        this.itemProgressArea = itemProgressArea;
        this.mask = mask;
        this.materialTab = materialTab;
        this.materialTabDesc = materialTabDesc;
        this.materialTabIcon = materialTabIcon;
        this.materialTabMask = materialTabMask;
        this.scoreBar = scoreBar;
        this.scoreText = scoreText;
        this.teacherAvatar = teacherAvatar;
        this.teacherName = teacherName;
        this.time = time;
        this.title = title;
        this.scoreInfoGroup = scoreInfoGroup;
        this.tagXianxia = tagXianxia;
        this.watchProgress = watchProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to turn the root's layout_ attributes into
     * LayoutParams, so a caller that adds the root somewhere later must supply its own.
     */
    @NonNull
    public static EpisodeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EpisodeItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the inflated root rather than the parent, which is
        // the view bind needs; the parent, when given, still supplies the root's layout params.
        View root = inflater.inflate(R.layout.episode_item_view, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return EpisodeItemViewBinding.bind(root);
    }

    /**
     * Works on any view whose subtree holds all these IDs, not only one produced by inflate;
     * rootView itself must be a LinearLayout because of the cast at the end.
     */
    @NonNull
    public static EpisodeItemViewBinding bind(@NonNull View rootView) {
        // A missing view breaks out to the exception below, naming its ID.
        int id;
        missingId: {
            id = R.id.episode_comment_tab;
            // findViewById checks rootView and then its descendants and returns the first match,
            // so a duplicate ID deeper in the tree is never reached; assigning to FrameLayout
            // throws ClassCastException if the view found is of another class, which does not take
            // the missing-ID path.
            FrameLayout commentTab = rootView.findViewById(id);
            if (commentTab == null) {
                break missingId;
            }

            id = R.id.episode_comment_tab_desc;
            TextView commentTabDesc = rootView.findViewById(id);
            if (commentTabDesc == null) {
                break missingId;
            }

            id = R.id.episode_comment_tab_icon;
            ImageView commentTabIcon = rootView.findViewById(id);
            if (commentTabIcon == null) {
                break missingId;
            }

            id = R.id.episode_comment_tab_mask;
            LinearLayout commentTabMask = rootView.findViewById(id);
            if (commentTabMask == null) {
                break missingId;
            }

            id = R.id.episode_downloaded_status;
            ImageView downloadedStatus = rootView.findViewById(id);
            if (downloadedStatus == null) {
                break missingId;
            }

            id = R.id.episode_func_divider_first;
            LinearLayout funcDividerFirst = rootView.findViewById(id);
            if (funcDividerFirst == null) {
                break missingId;
            }

            id = R.id.episode_item_divider;
            View itemDivider = rootView.findViewById(id);
            if (itemDivider == null) {
                break missingId;
            }

            id = R.id.episode_item_progress_area;
            LinearLayout itemProgressArea = rootView.findViewById(id);
            if (itemProgressArea == null) {
                break missingId;
            }

            id = R.id.episode_mask;
            View mask = rootView.findViewById(id);
            if (mask == null) {
                break missingId;
            }

            id = R.id.episode_material_tab;
            FrameLayout materialTab = rootView.findViewById(id);
            if (materialTab == null) {
                break missingId;
            }

            id = R.id.episode_material_tab_desc;
            TextView materialTabDesc = rootView.findViewById(id);
            if (materialTabDesc == null) {
                break missingId;
            }

            id = R.id.episode_material_tab_icon;
            ImageView materialTabIcon = rootView.findViewById(id);
            if (materialTabIcon == null) {
                break missingId;
            }

            id = R.id.episode_material_tab_mask;
            LinearLayout materialTabMask = rootView.findViewById(id);
            if (materialTabMask == null) {
                break missingId;
            }

            id = R.id.episode_score_bar;
            RatingBar scoreBar = rootView.findViewById(id);
            if (scoreBar == null) {
                break missingId;
            }

            id = R.id.episode_score_text;
            TextView scoreText = rootView.findViewById(id);
            if (scoreText == null) {
                break missingId;
            }

            id = R.id.episode_teacher_avatar;
            SelectableRoundedImageView teacherAvatar = rootView.findViewById(id);
            if (teacherAvatar == null) {
                break missingId;
            }

            id = R.id.episode_teacher_name;
            TextView teacherName = rootView.findViewById(id);
            if (teacherName == null) {
                break missingId;
            }

            id = R.id.episode_time;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            id = R.id.episode_title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.score_info_group;
            LinearLayout scoreInfoGroup = rootView.findViewById(id);
            if (scoreInfoGroup == null) {
                break missingId;
            }

            id = R.id.tag_xianxia;
            ImageView tagXianxia = rootView.findViewById(id);
            if (tagXianxia == null) {
                break missingId;
            }

            id = R.id.watch_progress;
            TextView watchProgress = rootView.findViewById(id);
            if (watchProgress == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups succeeded; the cast fails with
            // ClassCastException if the layout root is not a LinearLayout, even though every child
            // was found.
            return new EpisodeItemViewBinding((LinearLayout) rootView, commentTab, commentTabDesc,
                    commentTabIcon, commentTabMask, downloadedStatus, funcDividerFirst, itemDivider,
                    itemProgressArea, mask, materialTab, materialTabDesc, materialTabIcon,
                    materialTabMask, scoreBar, scoreText, teacherAvatar, teacherName, time, title,
                    scoreInfoGroup, tagXianxia, watchProgress);
        }
        // id still holds the last ID tried, which is the first missing one in lookup order; for
        // example, if episode_comment_tab is found but episode_comment_tab_desc is not, the
        // message names episode_comment_tab_desc as a full resource name with package, type and
        // entry. Later IDs are never checked, so a second missing view shows up only once this one
        // is present.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means a caller never receives a partly bound
        // object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
