/*
 * Binds the ranking screen layout: an empty-state container with its title and content text, a
 * RecyclerView for the list of group entries, and a separate block with the current user's avatar,
 * name, correct count and elapsed time. Callers get an instance from inflate, which inflates the
 * layout and hands the result to bind, or from bind on an existing view. bind looks up the nine
 * children in a fixed order and stops at the first one not found, throwing with that resource
 * name.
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
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.video.R;

import androidx.viewbinding.ViewBinding;

public final class KetangGroupRankViewBinding implements ViewBinding {
    /**
     * The same object given to bind, cast to ConstraintLayout; getRoot hands it back unchanged.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout emptyContainer;

    @NonNull
    public final TextView emptyTipsContent;

    @NonNull
    public final TextView emptyTipsTitle;

    /**
     * Only found by bind; no adapter or layout manager is set on it here.
     */
    @NonNull
    public final RecyclerView groupInfoList;

    @NonNull
    public final ImageView mineAvatar;

    @NonNull
    public final TextView mineCorrectCount;

    @NonNull
    public final TextView mineElapseTime;

    /**
     * Container of the four mine* views; it is looked up on its own, so a layout that drops it
     * fails bind even if those children are still present.
     */
    @NonNull
    public final ConstraintLayout mineGroupInfoContainer;

    @NonNull
    public final TextView mineName;

    public KetangGroupRankViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout emptyContainer,
            @NonNull TextView emptyTipsContent,
            @NonNull TextView emptyTipsTitle,
            @NonNull RecyclerView groupInfoList,
            @NonNull ImageView mineAvatar,
            @NonNull TextView mineCorrectCount,
            @NonNull TextView mineElapseTime,
            @NonNull ConstraintLayout mineGroupInfoContainer,
            @NonNull TextView mineName) {
        this.rootView = rootView;
        this.emptyContainer = emptyContainer;
        this.emptyTipsContent = emptyTipsContent;
        this.emptyTipsTitle = emptyTipsTitle;
        this.groupInfoList = groupInfoList;
        this.mineAvatar = mineAvatar;
        this.mineCorrectCount = mineCorrectCount;
        this.mineElapseTime = mineElapseTime;
        this.mineGroupInfoContainer = mineGroupInfoContainer;
        this.mineName = mineName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KetangGroupRankViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KetangGroupRankViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that parent only provides layout parameters; when
        // attachToParent is true the root is added by hand, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.ketang_group_rank_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KetangGroupRankViewBinding bind(@NonNull View rootView) {
        // Lookup order sets which ID is reported: if both empty_tips_title and mine_name are
        // absent, the block breaks at empty_tips_title first and the message names that one.
        int id;
        missingId: {
            id = R.id.empty_container;
            ConstraintLayout emptyContainer = rootView.findViewById(id);
            if (emptyContainer == null) {
                break missingId;
            }

            id = R.id.empty_tips_content;
            TextView emptyTipsContent = rootView.findViewById(id);
            if (emptyTipsContent == null) {
                break missingId;
            }

            id = R.id.empty_tips_title;
            TextView emptyTipsTitle = rootView.findViewById(id);
            if (emptyTipsTitle == null) {
                break missingId;
            }

            id = R.id.group_info_list;
            RecyclerView groupInfoList = rootView.findViewById(id);
            if (groupInfoList == null) {
                break missingId;
            }

            id = R.id.mine_avatar;
            ImageView mineAvatar = rootView.findViewById(id);
            if (mineAvatar == null) {
                break missingId;
            }

            id = R.id.mine_correct_count;
            TextView mineCorrectCount = rootView.findViewById(id);
            if (mineCorrectCount == null) {
                break missingId;
            }

            id = R.id.mine_elapse_time;
            TextView mineElapseTime = rootView.findViewById(id);
            if (mineElapseTime == null) {
                break missingId;
            }

            id = R.id.mine_group_info_container;
            ConstraintLayout mineGroupInfoContainer = rootView.findViewById(id);
            if (mineGroupInfoContainer == null) {
                break missingId;
            }

            id = R.id.mine_name;
            TextView mineName = rootView.findViewById(id);
            if (mineName == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the given view is not a ConstraintLayout,
            // and only after all nine children were found.
            return new KetangGroupRankViewBinding((ConstraintLayout) rootView, emptyContainer,
                    emptyTipsContent, emptyTipsTitle, groupInfoList, mineAvatar, mineCorrectCount,
                    mineElapseTime, mineGroupInfoContainer, mineName);
        }
        // getResourceName turns the integer ID into its package:type/entry form, so the message
        // reads like "Missing required view with ID: <package>:id/mine_name".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
