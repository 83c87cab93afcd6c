/*
 * Binds the camp_rewards_dailog layout, a FrameLayout root holding thirteen required child views:
 * text views, image views, two Space views, a generic container view, a video player inside a
 * CardView, a UbbView and a ConstraintLayout Group. inflate builds the layout and passes it to
 * bind. bind looks the children up one by one and keeps the id of the current lookup, so a failure
 * names the missing view. Once built, the binding only holds references; nothing here shows, hides
 * or plays anything.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.videoplayer.FbVideoPlayerView;

import androidx.viewbinding.ViewBinding;

public final class CampRewardsDailogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final TextView action;
    /**
     * Space views draw nothing, yet anchor and bottom are required like any other child, so
     * removing either id from the layout makes bind throw.
     */
    @NonNull
    public final Space anchor;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final Space bottom;
    @NonNull
    public final ImageView close;
    /**
     * Declared as a plain View, so bind takes it without a cast and the layout may use any view
     * class for this id.
     */
    @NonNull
    public final View container;
    /**
     * bind casts the found view to FbVideoPlayerView, so the element with id player must be that
     * class or a subclass; the same holds for playerContainer and CardView.
     */
    @NonNull
    public final FbVideoPlayerView player;
    @NonNull
    public final CardView playerContainer;
    @NonNull
    public final UbbView text;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView writingAvatar;
    /**
     * A ConstraintLayout Group is a helper view whose visibility is applied to the views it
     * references, so changing this field's visibility can change several views at once; which
     * views those are is set in the layout XML.
     */
    @NonNull
    public final Group writingAvatarGroup;
    @NonNull
    public final TextView writingAvatarTitle;

    /**
     * Arguments follow the field order. Several parameters share a type, so a swapped pair such as
     * avatar and writingAvatar compiles without complaint, whereas bind matches each field to its
     * own id.
     */
    public CampRewardsDailogBinding(@NonNull FrameLayout rootView, @NonNull TextView action, @NonNull Space anchor, @NonNull ImageView avatar, @NonNull Space bottom, @NonNull ImageView close, @NonNull View container, @NonNull FbVideoPlayerView player, @NonNull CardView playerContainer, @NonNull UbbView text, @NonNull TextView title, @NonNull ImageView writingAvatar, @NonNull Group writingAvatarGroup, @NonNull TextView writingAvatarTitle) {
        this.rootView = rootView;
        this.action = action;
        this.anchor = anchor;
        this.avatar = avatar;
        this.bottom = bottom;
        this.close = close;
        this.container = container;
        this.player = player;
        this.playerContainer = playerContainer;
        this.text = text;
        this.title = title;
        this.writingAvatar = writingAvatar;
        this.writingAvatarGroup = writingAvatarGroup;
        this.writingAvatarTitle = writingAvatarTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CampRewardsDailogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CampRewardsDailogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // When attachToParent is true, the view is added as the last child of viewGroup before
        // bind runs, so a missing id throws after the view is already attached to that parent.
        View inflate = layoutInflater.inflate(R.layout.camp_rewards_dailog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static CampRewardsDailogBinding bind(@NonNull View view) {
        // Lookups follow the alphabetical order of the ids, from action to writing_avatar_title.
        // For example, a layout missing both close and text fails with i equal to R.id.close,
        // because close is the fifth check and text the ninth.
        int i = R.id.action;
        TextView action = (TextView) view.findViewById(i);
        if (action != null) {
            i = R.id.anchor;
            Space anchor = (Space) view.findViewById(i);
            if (anchor != null) {
                i = R.id.avatar;
                ImageView avatar = (ImageView) view.findViewById(i);
                if (avatar != null) {
                    i = R.id.bottom;
                    Space bottom = (Space) view.findViewById(i);
                    if (bottom != null) {
                        i = R.id.close;
                        ImageView close = (ImageView) view.findViewById(i);
                        if (close != null) {
                            i = R.id.container;
                            View container = view.findViewById(i);
                            if (container != null) {
                                i = R.id.player;
                                FbVideoPlayerView player = (FbVideoPlayerView) view.findViewById(i);
                                if (player != null) {
                                    i = R.id.player_container;
                                    CardView playerContainer = (CardView) view.findViewById(i);
                                    if (playerContainer != null) {
                                        i = R.id.text;
                                        UbbView text = (UbbView) view.findViewById(i);
                                        if (text != null) {
                                            i = R.id.title;
                                            TextView title = (TextView) view.findViewById(i);
                                            if (title != null) {
                                                i = R.id.writing_avatar;
                                                ImageView writingAvatar = (ImageView) view.findViewById(i);
                                                if (writingAvatar != null) {
                                                    i = R.id.writing_avatar_group;
                                                    Group writingAvatarGroup = (Group) view.findViewById(i);
                                                    if (writingAvatarGroup != null) {
                                                        i = R.id.writing_avatar_title;
                                                        TextView writingAvatarTitle = (TextView) view.findViewById(i);
                                                        if (writingAvatarTitle != null) {
                                                            // The root is cast to FrameLayout only after all
                                                            // thirteen children are found; any other root type
                                                            // throws ClassCastException here instead of the
                                                            // missing-view exception.
                                                            return new CampRewardsDailogBinding((FrameLayout) view, action, anchor, avatar, bottom, close, container, player, playerContainer, text, title, writingAvatar, writingAvatarGroup, writingAvatarTitle);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
