/*
 * Binds the video_team_rank_page layout, whose root is a TableLayout and which requires no child
 * lookups. inflate always passes the tree to bind, which only checks the root and casts it.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.video.R;
import androidx.viewbinding.ViewBinding;

public final class VideoTeamRankPageBinding implements ViewBinding {
    @NonNull
    public final TableLayout rootView;

    /**
     * Refers to the same TableLayout as rootView. bind assigns the cast root to both fields.
     */
    @NonNull
    public final TableLayout rankTable;

    public VideoTeamRankPageBinding(@NonNull TableLayout rootView,
            @NonNull TableLayout rankTable) {
        this.rootView = rootView;
        this.rankTable = rankTable;
    }

    @Override
    @NonNull
    public TableLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoTeamRankPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoTeamRankPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_team_rank_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoTeamRankPageBinding bind(@NonNull View rootView) {
        // A null root is reported as a NullPointerException with message rootView, before the cast
        // below is attempted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TableLayout throws ClassCastException here, since there are no
        // child IDs to check first.
        TableLayout rankTable = (TableLayout) rootView;

        return new VideoTeamRankPageBinding((TableLayout) rootView, rankTable);
    }
}
