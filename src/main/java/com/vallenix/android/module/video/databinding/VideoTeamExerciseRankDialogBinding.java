/*
 * Binds the video_team_exercise_rank_dialog layout, whose ConstraintLayout root holds ten required
 * views. These are a close button, previous and next page buttons with a page index label and a
 * page Group, an anchor Space, a nested ranks container, team and user rank labels, and a
 * ViewPager2. The inflate overloads pass the tree to bind. bind looks up the ten IDs in a fixed
 * order and builds the holder only if none is missing.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import com.vallenix.android.module.video.R;
import androidx.viewbinding.ViewBinding;

public final class VideoTeamExerciseRankDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ImageView nextPage;

    /**
     * A ConstraintLayout Group is itself a View, so findViewById resolves it by ID like the other
     * children.
     */
    @NonNull
    public final Group pageGroup;

    @NonNull
    public final TextView pageIndex;

    @NonNull
    public final ImageView prevPage;

    /**
     * A Space that bind requires under ID rank_type_anchor. A layout without it fails binding even
     * though a Space draws nothing.
     */
    @NonNull
    public final Space rankTypeAnchor;

    /**
     * This is a separate ConstraintLayout found by ID under the root, not the root itself, so
     * ranks and rootView refer to different views.
     */
    @NonNull
    public final ConstraintLayout ranks;

    @NonNull
    public final TextView teamRank;

    @NonNull
    public final TextView userRank;

    /**
     * Typed as ViewPager2 from AndroidX. The view with ID view_pager must be that class for the
     * assignment in bind.
     */
    @NonNull
    public final ViewPager2 viewPager;

    public VideoTeamExerciseRankDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView close, @NonNull ImageView nextPage, @NonNull Group pageGroup,
            @NonNull TextView pageIndex, @NonNull ImageView prevPage,
            @NonNull Space rankTypeAnchor, @NonNull ConstraintLayout ranks,
            @NonNull TextView teamRank, @NonNull TextView userRank,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.close = close;
        this.nextPage = nextPage;
        this.pageGroup = pageGroup;
        this.pageIndex = pageIndex;
        this.prevPage = prevPage;
        this.rankTypeAnchor = rankTypeAnchor;
        this.ranks = ranks;
        this.teamRank = teamRank;
        this.userRank = userRank;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoTeamExerciseRankDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, no attach. The returned root has no layout params from a container until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoTeamExerciseRankDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params during inflation. Attaching is done
        // by addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.video_team_exercise_rank_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoTeamExerciseRankDialogBinding bind(@NonNull View rootView) {
        int id;
        // The ten lookups run from close through view_pager. Each first writes its ID into id, so
        // a break leaves id on the first view not found and skips the remaining checks.
        missingId: {
            id = R.id.close;
            ImageView close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            id = R.id.next_page;
            ImageView nextPage = rootView.findViewById(id);
            if (nextPage == null) {
                break missingId;
            }

            id = R.id.page_group;
            Group pageGroup = rootView.findViewById(id);
            if (pageGroup == null) {
                break missingId;
            }

            id = R.id.page_index;
            TextView pageIndex = rootView.findViewById(id);
            if (pageIndex == null) {
                break missingId;
            }

            id = R.id.prev_page;
            ImageView prevPage = rootView.findViewById(id);
            if (prevPage == null) {
                break missingId;
            }

            id = R.id.rank_type_anchor;
            Space rankTypeAnchor = rootView.findViewById(id);
            if (rankTypeAnchor == null) {
                break missingId;
            }

            id = R.id.ranks;
            ConstraintLayout ranks = rootView.findViewById(id);
            if (ranks == null) {
                break missingId;
            }

            id = R.id.team_rank;
            TextView teamRank = rootView.findViewById(id);
            if (teamRank == null) {
                break missingId;
            }

            id = R.id.user_rank;
            TextView userRank = rootView.findViewById(id);
            if (userRank == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast happens after all ten lookups succeed. A non-ConstraintLayout root
            // that contains every child throws ClassCastException here.
            return new VideoTeamExerciseRankDialogBinding((ConstraintLayout) rootView, close,
                    nextPage, pageGroup, pageIndex, prevPage, rankTypeAnchor, ranks, teamRank,
                    userRank, viewPager);
        }
        // For example, if the first seven views are found but team_rank is missing, id equals
        // R.id.team_rank and the message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
