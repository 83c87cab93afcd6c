/*
 * Gives typed access to the twelve child views of camp_summary_head_sub under its ConstraintLayout
 * root. These include two ConstraintLayout Groups, a FbVideoPlayerView inside a CardView field,
 * and a UbbView with a FrameLayout field. inflate builds the tree, attaches it to a parent only on
 * request, and calls bind. bind finds every child by ID in a fixed order and constructs the
 * binding only when all are present. Otherwise it throws with the name of the first missing ID.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.videoplayer.FbVideoPlayerView;
import com.vallenix.android.ubb.UbbView;
import com.joooonho.SelectableRoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class CampSummaryHeadSubBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final SelectableRoundedImageView avatar;

    @NonNull
    public final TextView desc;

    @NonNull
    public final TextView expand;

    /**
     * A ConstraintLayout Group: setting its visibility is applied to the views it references in
     * the layout, not to one drawn view of its own.
     */
    @NonNull
    public final Group expandGroup;

    @NonNull
    public final TextView hello;

    @NonNull
    public final TextView name;

    @NonNull
    public final FbVideoPlayerView player;

    @NonNull
    public final CardView playerContainer;

    /**
     * Another Group, bound the same way as expandGroup; its visibility is likewise applied to the
     * views it references.
     */
    @NonNull
    public final Group teacherGroup;

    @NonNull
    public final UbbView ubb;

    @NonNull
    public final FrameLayout ubbContainer;

    /**
     * Takes thirteen views in the order bind passes them. Several parameters share a type (desc,
     * expand, hello and name are all TextView), so swapping two of them still compiles but puts
     * views in the wrong fields.
     */
    public CampSummaryHeadSubBinding(@NonNull ConstraintLayout root, @NonNull ImageView arrow,
            @NonNull SelectableRoundedImageView avatar, @NonNull TextView desc,
            @NonNull TextView expand, @NonNull Group expandGroup, @NonNull TextView hello,
            @NonNull TextView name, @NonNull FbVideoPlayerView player, @NonNull CardView playerContainer,
            @NonNull Group teacherGroup, @NonNull UbbView ubb, @NonNull FrameLayout ubbContainer) {
        this.root = root;
        this.arrow = arrow;
        this.avatar = avatar;
        this.desc = desc;
        this.expand = expand;
        this.expandGroup = expandGroup;
        this.hello = hello;
        this.name = name;
        this.player = player;
        this.playerContainer = playerContainer;
        this.teacherGroup = teacherGroup;
        this.ubb = ubb;
        this.ubbContainer = ubbContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CampSummaryHeadSubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the layout root, not the parent. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.camp_summary_head_sub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CampSummaryHeadSubBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes get no LayoutParams until it is added to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampSummaryHeadSubBinding bind(@NonNull View rootView) {
        // Looks up arrow, avatar, desc, expand, expand_group, hello, name, player,
        // player_container, teacher_group, ubb and ubb_container in that order. The shared i
        // records the ID of the lookup in progress. For example, if everything through player is
        // found but player_container is not, i is R.id.player_container and the exception names
        // it.
        String missingId;
        int i;
        i = R.id.arrow;
        ImageView arrow = (ImageView) rootView.findViewById(i);
        if (arrow != null) {
            i = R.id.avatar;
            SelectableRoundedImageView avatar = (SelectableRoundedImageView) rootView.findViewById(i);
            if (avatar != null) {
                i = R.id.desc;
                TextView desc = (TextView) rootView.findViewById(i);
                if (desc != null) {
                    i = R.id.expand;
                    TextView expand = (TextView) rootView.findViewById(i);
                    if (expand != null) {
                        i = R.id.expand_group;
                        // Group is a View subclass, so findViewById returns it like any other
                        // child. A view of another type under this ID fails the cast with
                        // ClassCastException.
                        Group expandGroup = (Group) rootView.findViewById(i);
                        if (expandGroup != null) {
                            i = R.id.hello;
                            TextView hello = (TextView) rootView.findViewById(i);
                            if (hello != null) {
                                i = R.id.name;
                                TextView name = (TextView) rootView.findViewById(i);
                                if (name != null) {
                                    i = R.id.player;
                                    FbVideoPlayerView player = (FbVideoPlayerView) rootView.findViewById(i);
                                    if (player != null) {
                                        i = R.id.player_container;
                                        CardView playerContainer = (CardView) rootView.findViewById(i);
                                        if (playerContainer != null) {
                                            i = R.id.teacher_group;
                                            Group teacherGroup = (Group) rootView.findViewById(i);
                                            if (teacherGroup != null) {
                                                i = R.id.ubb;
                                                UbbView ubb = (UbbView) rootView.findViewById(i);
                                                if (ubb != null) {
                                                    i = R.id.ubb_container;
                                                    FrameLayout ubbContainer = (FrameLayout) rootView.findViewById(i);
                                                    if (ubbContainer != null) {
                                                        // Only here, after all twelve lookups, is the root
                                                        // cast to ConstraintLayout; a different root type
                                                        // fails at this point.
                                                        return new CampSummaryHeadSubBinding((ConstraintLayout) rootView, arrow, avatar, desc, expand, expandGroup, hello, name, player, playerContainer, teacherGroup, ubb, ubbContainer);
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
        // getResourceName gives the readable name of the ID left in i for the message.
        missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
