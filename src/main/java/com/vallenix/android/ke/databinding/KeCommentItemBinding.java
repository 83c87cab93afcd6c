/*
 * Binds a top-level comment row from ke_comment_item: avatar, user name and VIP icon, rating bar,
 * time, comment text, and a like button held as a text view. Either inflate overload creates the
 * tree and calls bind. bind finds seven children by id, in order, and hands them with the root
 * ConstraintLayout to the constructor. The fields are final and set once, so the binding can be
 * kept alongside the row and reused to update its views without new lookups.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ke.R;
import com.vallenix.android.ui.RatingBar;
import com.joooonho.SelectableRoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class KeCommentItemBinding implements ViewBinding {
    @NonNull
    public final TextView commentContent;

    @NonNull
    public final TextView commentTime;

    @NonNull
    public final TextView likeBtn;

    @NonNull
    public final RatingBar scoreBar;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final SelectableRoundedImageView userAvatar;

    @NonNull
    public final TextView userName;

    @NonNull
    public final ImageView userVipIcon;

    public KeCommentItemBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView commentContent, @NonNull TextView commentTime,
            @NonNull TextView likeBtn, @NonNull RatingBar scoreBar,
            @NonNull SelectableRoundedImageView userAvatar, @NonNull TextView userName,
            @NonNull ImageView userVipIcon) {
        this.rootLayout = rootLayout;
        this.commentContent = commentContent;
        this.commentTime = commentTime;
        this.likeBtn = likeBtn;
        this.scoreBar = scoreBar;
        this.userAvatar = userAvatar;
        this.userName = userName;
        this.userVipIcon = userVipIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static KeCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row is detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeCommentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view. With attachToParent true, parent must be non-null,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.ke_comment_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeCommentItemBinding bind(@NonNull View rootView) {
        // id always names the latest lookup, so a break leaves it pointing at the missing view.
        int id;
        missingId: {
            // Seven lookups run in a fixed order. If score_bar is absent, id is R.id.score_bar
            // when the block exits, and user_avatar onward are not searched.
            id = R.id.comment_content;
            TextView commentContent = rootView.findViewById(id);
            if (commentContent == null) {
                break missingId;
            }

            id = R.id.comment_time;
            TextView commentTime = rootView.findViewById(id);
            if (commentTime == null) {
                break missingId;
            }

            id = R.id.like_btn;
            TextView likeBtn = rootView.findViewById(id);
            if (likeBtn == null) {
                break missingId;
            }

            id = R.id.score_bar;
            RatingBar scoreBar = rootView.findViewById(id);
            if (scoreBar == null) {
                break missingId;
            }

            id = R.id.user_avatar;
            // The avatar lookup casts to SelectableRoundedImageView from an imported library, so a
            // plain ImageView with this id would throw ClassCastException.
            SelectableRoundedImageView userAvatar = rootView.findViewById(id);
            if (userAvatar == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userName = rootView.findViewById(id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.user_vip_icon;
            ImageView userVipIcon = rootView.findViewById(id);
            if (userVipIcon == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new KeCommentItemBinding((ConstraintLayout) rootView, commentContent,
                    commentTime, likeBtn, scoreBar, userAvatar, userName, userVipIcon);
        }
        // Names the missing view as package:id/entry in the exception message. This line is
        // reached only through a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
