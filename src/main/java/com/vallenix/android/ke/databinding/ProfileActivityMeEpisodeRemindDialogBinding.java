/*
 * Gathers the views of the profile_activity_me_episode_remind_dialog layout, rooted in a
 * ConstraintLayout, into fields a through g. inflate builds the view tree and hands its root to
 * bind. bind finds the six views with IDs bell, closeBtn, ignoreBtn, openBtn, remindLabel and
 * remindPanel. It checks each for null in that order and throws naming the first one absent. The
 * constructor stores them in parameter order, so b through g follow the same order after the root
 * in a.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ke.R;
import androidx.viewbinding.ViewBinding;

public final class ProfileActivityMeEpisodeRemindDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout a;
    /**
     * b and c are the ImageViews under bell and closeBtn; d, e and f are the TextViews under
     * ignoreBtn, openBtn and remindLabel; g is the RelativeLayout under remindPanel.
     */
    @NonNull
    public final ImageView b;
    @NonNull
    public final ImageView c;
    @NonNull
    public final TextView d;
    @NonNull
    public final TextView e;
    @NonNull
    public final TextView f;
    @NonNull
    public final RelativeLayout g;

    public ProfileActivityMeEpisodeRemindDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bell, @NonNull ImageView closeBtn, @NonNull TextView ignoreBtn, @NonNull TextView openBtn, @NonNull TextView remindLabel, @NonNull RelativeLayout remindPanel) {
        this.a = rootView;
        this.b = bell;
        this.c = closeBtn;
        this.d = ignoreBtn;
        this.e = openBtn;
        this.f = remindLabel;
        this.g = remindPanel;
    }

    @NonNull
    public static ProfileActivityMeEpisodeRemindDialogBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so it always names the view being checked; if
        // openBtn is absent, id is R.id.openBtn when control reaches the throw.
        int id = R.id.bell;
        ImageView bell = rootView.findViewById(id);
        if (bell != null) {
            id = R.id.closeBtn;
            ImageView closeBtn = rootView.findViewById(id);
            if (closeBtn != null) {
                id = R.id.ignoreBtn;
                TextView ignoreBtn = rootView.findViewById(id);
                if (ignoreBtn != null) {
                    id = R.id.openBtn;
                    TextView openBtn = rootView.findViewById(id);
                    if (openBtn != null) {
                        id = R.id.remindLabel;
                        TextView remindLabel = rootView.findViewById(id);
                        if (remindLabel != null) {
                            id = R.id.remindPanel;
                            RelativeLayout remindPanel = rootView.findViewById(id);
                            if (remindPanel != null) {
                                // The root is cast to ConstraintLayout only after all six lookups
                                // succeed, so a missing child is reported before a wrong root
                                // type.
                                return new ProfileActivityMeEpisodeRemindDialogBinding((ConstraintLayout) rootView, bell, closeBtn, ignoreBtn, openBtn, remindLabel, remindPanel);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the failing int ID into its package:type/name form for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProfileActivityMeEpisodeRemindDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root is created without layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return a;
    }

    @NonNull
    public static ProfileActivityMeEpisodeRemindDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the inflated root that bind needs; parent,
        // if given, only provides layout params.
        View root = inflater.inflate(R.layout.profile_activity_me_episode_remind_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
