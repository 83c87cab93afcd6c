/*
 * Binds the ketang_group_rank_group_data layout, a ConstraintLayout root with three blocks: rank,
 * correct count and elapsed time. Each block has its own container, icon and value text. The
 * correct-count and elapsed-time blocks also carry a title, and the rank block has none. The
 * inflate overloads create the tree and pass it to bind, which resolves all eleven children by ID.
 * bind then either returns a complete binding or throws, naming the first ID it failed to find.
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

import androidx.viewbinding.ViewBinding;

/**
 * The fields are final and set only through the constructor, so one binding always describes one
 * inflated tree.
 */
public final class KetangGroupRankGroupDataBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The container views are ConstraintLayouts nested in the root, so bind's lookups search
     * through them to reach the icons and texts.
     */
    @NonNull
    public final ConstraintLayout correctCountContainer;

    @NonNull
    public final ImageView correctCountIcon;

    @NonNull
    public final TextView correctCountText;

    @NonNull
    public final TextView correctCountTitle;

    @NonNull
    public final ConstraintLayout elapseTimeContainer;

    @NonNull
    public final ImageView elapseTimeIcon;

    @NonNull
    public final TextView elapseTimeText;

    @NonNull
    public final TextView elapseTimeTitle;

    /**
     * The rank block has a container, icon and text but no title field, unlike the other two
     * blocks.
     */
    @NonNull
    public final ConstraintLayout rankContainer;

    @NonNull
    public final ImageView rankIcon;

    @NonNull
    public final TextView rankText;

    /**
     * Twelve views passed positionally. Several neighbouring arguments share a type, so swapping
     * two TextViews or two ImageViews would compile and bind the wrong view.
     */
    public KetangGroupRankGroupDataBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout correctCountContainer, @NonNull ImageView correctCountIcon,
            @NonNull TextView correctCountText, @NonNull TextView correctCountTitle,
            @NonNull ConstraintLayout elapseTimeContainer, @NonNull ImageView elapseTimeIcon,
            @NonNull TextView elapseTimeText, @NonNull TextView elapseTimeTitle,
            @NonNull ConstraintLayout rankContainer, @NonNull ImageView rankIcon, @NonNull TextView rankText) {
        this.rootView = rootView;
        this.correctCountContainer = correctCountContainer;
        this.correctCountIcon = correctCountIcon;
        this.correctCountText = correctCountText;
        this.correctCountTitle = correctCountTitle;
        this.elapseTimeContainer = elapseTimeContainer;
        this.elapseTimeIcon = elapseTimeIcon;
        this.elapseTimeText = elapseTimeText;
        this.elapseTimeTitle = elapseTimeTitle;
        this.rankContainer = rankContainer;
        this.rankIcon = rankIcon;
        this.rankText = rankText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KetangGroupRankGroupDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; the caller is responsible for adding getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KetangGroupRankGroupDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is false so the return value is the layout root itself. A non-null
        // parent still supplies layout params, and attaching happens by hand below.
        View root = inflater.inflate(R.layout.ketang_group_rank_group_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KetangGroupRankGroupDataBinding bind(@NonNull View rootView) {
        // Rewritten before every findViewById so the code after the labelled block can name
        // whichever lookup failed.
        int id;
        // Blocks are checked in order: correct count, elapsed time, rank. If both rank_icon and
        // rank_text are missing, the exception names rank_icon.
        missingId: {
            id = R.id.correct_count_container;
            // Each lookup also casts, so a view of the wrong class under one of these IDs throws
            // ClassCastException instead of taking the missing-ID path.
            ConstraintLayout correctCountContainer = rootView.findViewById(id);
            if (correctCountContainer == null) {
                break missingId;
            }

            id = R.id.correct_count_icon;
            ImageView correctCountIcon = rootView.findViewById(id);
            if (correctCountIcon == null) {
                break missingId;
            }

            id = R.id.correct_count_text;
            TextView correctCountText = rootView.findViewById(id);
            if (correctCountText == null) {
                break missingId;
            }

            id = R.id.correct_count_title;
            TextView correctCountTitle = rootView.findViewById(id);
            if (correctCountTitle == null) {
                break missingId;
            }

            id = R.id.elapse_time_container;
            ConstraintLayout elapseTimeContainer = rootView.findViewById(id);
            if (elapseTimeContainer == null) {
                break missingId;
            }

            id = R.id.elapse_time_icon;
            ImageView elapseTimeIcon = rootView.findViewById(id);
            if (elapseTimeIcon == null) {
                break missingId;
            }

            id = R.id.elapse_time_text;
            TextView elapseTimeText = rootView.findViewById(id);
            if (elapseTimeText == null) {
                break missingId;
            }

            id = R.id.elapse_time_title;
            TextView elapseTimeTitle = rootView.findViewById(id);
            if (elapseTimeTitle == null) {
                break missingId;
            }

            id = R.id.rank_container;
            ConstraintLayout rankContainer = rootView.findViewById(id);
            if (rankContainer == null) {
                break missingId;
            }

            id = R.id.rank_icon;
            ImageView rankIcon = rootView.findViewById(id);
            if (rankIcon == null) {
                break missingId;
            }

            id = R.id.rank_text;
            TextView rankText = rootView.findViewById(id);
            if (rankText == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed; the root is cast rather than searched
            // for.
            return new KetangGroupRankGroupDataBinding((ConstraintLayout) rootView, correctCountContainer,
                    correctCountIcon, correctCountText, correctCountTitle, elapseTimeContainer, elapseTimeIcon,
                    elapseTimeText, elapseTimeTitle, rankContainer, rankIcon, rankText);
        }
        // Produces the package:id/entry name of the missing view so the message points at the
        // layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
