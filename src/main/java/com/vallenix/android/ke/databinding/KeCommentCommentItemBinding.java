/*
 * Gives typed access to the views of a comment row from ke_comment_comment_item: author name, VIP
 * icon, rating bar, time, text, and a like area with its status icon and count. inflate builds the
 * row, and bind resolves the eight required children by id in a fixed order. bind then passes
 * them, with the root ConstraintLayout, to the constructor. getRoot returns that root for the
 * caller to place in a parent. RatingBar here is the app's own com.vallenix.android.ui.RatingBar,
 * not android.widget.RatingBar.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ke.R;
import com.vallenix.android.ui.RatingBar;

import androidx.viewbinding.ViewBinding;

public final class KeCommentCommentItemBinding implements ViewBinding {
    @NonNull
    public final TextView commentContent;

    @NonNull
    public final TextView commentName;

    @NonNull
    public final RatingBar commentScore;

    @NonNull
    public final TextView commentTime;

    @NonNull
    public final LinearLayout likeArea;

    @NonNull
    public final ImageView likeStatus;

    @NonNull
    public final TextView likedCount;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView vipIcon;

    public KeCommentCommentItemBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView commentContent, @NonNull TextView commentName,
            @NonNull RatingBar commentScore, @NonNull TextView commentTime,
            @NonNull LinearLayout likeArea, @NonNull ImageView likeStatus,
            @NonNull TextView likedCount, @NonNull ImageView vipIcon) {
        this.rootLayout = rootLayout;
        this.commentContent = commentContent;
        this.commentName = commentName;
        this.commentScore = commentScore;
        this.commentTime = commentTime;
        this.likeArea = likeArea;
        this.likeStatus = likeStatus;
        this.likedCount = likedCount;
        this.vipIcon = vipIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static KeCommentCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row is detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeCommentCommentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach. Attaching is done only by addView when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.ke_comment_comment_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeCommentCommentItemBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so a break leaves it naming the missing view.
        int id;
        missingId: {
            // Eight lookups follow. For example, if like_area is missing, the first four succeed,
            // id ends as R.id.like_area, and like_status, liked_count and vip_icon are skipped.
            id = R.id.comment_content;
            TextView commentContent = rootView.findViewById(id);
            if (commentContent == null) {
                break missingId;
            }

            id = R.id.comment_name;
            TextView commentName = rootView.findViewById(id);
            if (commentName == null) {
                break missingId;
            }

            id = R.id.comment_score;
            // findViewById returns the found view cast to the declared type. A view with this id
            // of another class would throw ClassCastException here rather than yield null.
            RatingBar commentScore = rootView.findViewById(id);
            if (commentScore == null) {
                break missingId;
            }

            id = R.id.comment_time;
            TextView commentTime = rootView.findViewById(id);
            if (commentTime == null) {
                break missingId;
            }

            id = R.id.like_area;
            LinearLayout likeArea = rootView.findViewById(id);
            if (likeArea == null) {
                break missingId;
            }

            id = R.id.like_status;
            ImageView likeStatus = rootView.findViewById(id);
            if (likeStatus == null) {
                break missingId;
            }

            id = R.id.liked_count;
            TextView likedCount = rootView.findViewById(id);
            if (likedCount == null) {
                break missingId;
            }

            id = R.id.vip_icon;
            ImageView vipIcon = rootView.findViewById(id);
            if (vipIcon == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // all lookups have succeeded.
            return new KeCommentCommentItemBinding((ConstraintLayout) rootView, commentContent,
                    commentName, commentScore, commentTime, likeArea, likeStatus, likedCount,
                    vipIcon);
        }
        // Converts the failed id to a name such as package:id/like_area and throws
        // NullPointerException, so a returned binding never has a null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
