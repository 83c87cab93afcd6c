/*
 * Resolves the views of camp_summary_head into final fields. Callers get an instance in one of two
 * ways. inflate inflates the layout, adds it to a parent on request and then calls bind.
 * Alternatively, bind is called directly on an existing tree. bind throws if hello, player or text
 * cannot be found.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.videoplayer.FbVideoPlayerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds camp_summary_head: a ConstraintLayout root with a greeting text, a FbVideoPlayerView and a body
 * text.
 */
public final class CampSummaryHeadBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView hello;

    @NonNull
    public final FbVideoPlayerView player;

    @NonNull
    public final TextView text;

    /**
     * Stores the given views as they are and checks nothing; bind is the path that finds all three
     * in one tree.
     */
    public CampSummaryHeadBinding(@NonNull ConstraintLayout root, @NonNull TextView hello,
            @NonNull FbVideoPlayerView player, @NonNull TextView text) {
        this.root = root;
        this.hello = hello;
        this.player = player;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CampSummaryHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the result is the layout's own root, which bind casts to
        // ConstraintLayout; attaching happens separately below. A true flag with a null parent
        // throws from addView.
        View root = inflater.inflate(R.layout.camp_summary_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CampSummaryHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampSummaryHeadBinding bind(@NonNull View rootView) {
        // Lookups run in the order hello, player, text and stop at the first null. For example, a
        // layout with hello but no player leaves i at R.id.player, so the message names player and
        // text is never searched. The root cast happens only on success.
        String missingId;
        int i;
        i = R.id.hello;
        TextView hello = (TextView) rootView.findViewById(i);
        if (hello != null) {
            i = R.id.player;
            FbVideoPlayerView player = (FbVideoPlayerView) rootView.findViewById(i);
            if (player != null) {
                i = R.id.text;
                TextView text = (TextView) rootView.findViewById(i);
                if (text != null) {
                    return new CampSummaryHeadBinding((ConstraintLayout) rootView, hello, player,
                            text);
                }
            }
        }
        missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
