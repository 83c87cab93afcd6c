/*
 * Shows a ranking list whose first entry is a RankData header and whose other entries are RankItem
 * rows. The view type depends only on position: 0 for the header and 1 for rows. Binding then
 * dispatches on the item's class, so the list must put the RankData first. The header shows the
 * title, a hint that collapses to one line, the top three entries, and the viewer's own rank. Each
 * row styles its card segment by its position, so consecutive rows draw as one rounded card.
 */
package com.vallenix.android.module.interview_jams.rank;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.module.interview_jams.R;
import com.vallenix.android.module.interview_jams.rank.data.RankData;
import com.vallenix.android.module.interview_jams.rank.data.RankItem;
import com.vallenix.android.ui.expandabletextview.ExpandableTextView;
import com.joooonho.SelectableRoundedImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.DensityUtils;
import com.bumptech.glide.Glide;
import unnamed.ExpandableController;
import unnamed.ListUtils;

public class RankListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied; it may be null, and the adapter then shows nothing.
     */
    public List<Object> items;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Always triggers a full rebind, because no diff is computed.
     */
    public void setItems(List<Object> ranks) {
        this.items = ranks;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts rely on position 0 holding a RankData and later positions holding RankItems; a
        // different order would fail with a ClassCastException.
        Object data = items.get(position);
        if (data instanceof RankData) {
            ((HeaderViewHolder)holder).bind((RankData) data);
        } else if (data instanceof RankItem) {
            ((RankItemViewHolder)holder).bind((RankItem) data, getItemCount(), position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new HeaderViewHolder(parent);
        }
        return new RankItemViewHolder(parent);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    /**
     * Shows the heading block: a title, an expandable hint, the top three, and the viewer's own
     * rank.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.hint)
        public ExpandableTextView hint;
        @BindView(R.id.expend_icon)
        public ImageView expendIcon;
        @BindView(R.id.first_score)
        public TextView firstScore;
        @BindView(R.id.second_score)
        public TextView secondScore;
        @BindView(R.id.third_score)
        public TextView thirdScore;
        @BindView(R.id.first_user)
        public TextView firstUser;
        @BindView(R.id.second_user)
        public TextView secondUser;
        @BindView(R.id.third_user)
        public TextView thirdUser;

        @BindView(R.id.first_avatar)
        public SelectableRoundedImageView firstAvatar;
        @BindView(R.id.second_avatar)
        public SelectableRoundedImageView secondAvatar;
        @BindView(R.id.third_avatar)
        public SelectableRoundedImageView thirdAvatar;

        @BindView(R.id.avatar)
        public SelectableRoundedImageView avatar;
        @BindView(R.id.rank)
        public TextView rank;
        @BindView(R.id.score)
        public TextView score;
        @BindView(R.id.second_views)
        public Group secondViews;
        @BindView(R.id.third_views)
        public Group thirdViews;
        @BindView(R.id.user_wrapper)
        public View userWrapper;
        @BindView(R.id.my_view_wrapper)
        public View myViewWrapper;

        /**
         * Owns the hint's collapsed or expanded state and drives expendIcon.
         */
        public ExpandableController expandController;

        public HeaderViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.interview_jams_rank_header_item, parent, false));
            ButterKnife.bind(this, itemView);
            expandController = new ExpandableController(hint, expendIcon);
            expandController.setCollapsedMaxLines(1);
            // The icon is hidden while the hint is collapsed and shown once it expands. From then
            // on, tapping the hint forwards a click to the icon.
            expandController.setOnExpandedListener((expanded, animate) -> {
                if (!expanded) {
                    expendIcon.setVisibility(View.GONE);
                } else {
                    expendIcon.setVisibility(View.VISIBLE);
                    hint.setOnClickListener(v -> {
                        expendIcon.performClick();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }
            });
            // Starts collapsed, which hides the icon through the listener above.
            expandController.setExpanded(false);
        }

        public void bind(@NonNull RankData data) {
            title.setText(data.getTitle());
            hint.setText(data.getHint());
            // A null hint or one under 30 characters is forced open with no icon, because there is
            // nothing worth expanding.
            if (data.getHint() == null || data.getHint().length() < 30) {
                expandController.setExpanded(true);
                expendIcon.setVisibility(View.GONE);
            }

            // An empty or missing ranks list hides the whole top-three area.
            if (ListUtils.isNotEmpty(data.getRanks())) {
                List<RankItem> rankItems = data.getRanks();
                if (rankItems.size() > 0) {
                    RankItem item = rankItems.get(0);
                    bindRankItem(firstAvatar, firstUser, firstScore, item);
                }

                // Second and third place become visible only when those entries exist; with two
                // entries, only the first and second slots are filled.
                if (rankItems.size() > 1) {
                    secondViews.setVisibility(View.VISIBLE);
                    RankItem item = rankItems.get(1);
                    bindRankItem(secondAvatar, secondUser, secondScore, item);
                }

                if (rankItems.size() > 2) {
                    thirdViews.setVisibility(View.VISIBLE);
                    RankItem item = rankItems.get(2);
                    bindRankItem(thirdAvatar, thirdUser, thirdScore, item);
                }
            } else {
                userWrapper.setVisibility(View.GONE);
            }

            // A null my-rank hides the viewer's row. If the user is missing, the avatar is left as
            // it was, but the rank and score are still set.
            RankItem myRank = data.getMyRank();
            if (myRank != null) {
                if (myRank.getUser() != null) {
                    Glide.with(itemView)
                            .load(myRank.getUser().getAvatarUrl())
                            .placeholder(R.drawable.user_avatar_default)
                            .error(R.drawable.user_avatar_default)
                            .into(avatar);
                }
                // Status -1 shows 缺考 in both fields. Otherwise a rank of 0 shows 暂无 in both
                // fields. Any other rank shows the number and the score with a 分 suffix, so rank 5
                // with score 88 gives "5" and "88分".
                if (myRank.getUserStatus() == -1) {
                    rank.setText("缺考");
                    score.setText("缺考");
                } else {
                    if (myRank.getRank() == 0) {
                        rank.setText("暂无");
                        score.setText("暂无");
                    } else {
                        rank.setText(String.valueOf(myRank.getRank()));
                        score.setText(myRank.getScore() + "分");
                    }
                }
            } else {
                myViewWrapper.setVisibility(View.GONE);
            }
        }

        /**
         * Does nothing for a null item. With a null user, only the score is set and the avatar and
         * name are left untouched.
         */
        public final void bindRankItem(@NonNull ImageView avatarView, TextView userView, TextView scoreView, RankItem item) {
            if (item != null) {
                // The score is formatted into a string resource, and the result is parsed as HTML
                // so the resource can carry markup.
                scoreView.setText(Html.fromHtml(
                        itemView.getContext().getString(R.string.interview_rank_score, item.getScore())
                ));
                if (item.getUser() != null) {
                    // Uses the default avatar both while loading and when loading fails.
                    Glide.with(itemView)
                            .load(item.getUser().getAvatarUrl())
                            .placeholder(R.drawable.user_avatar_default)
                            .error(R.drawable.user_avatar_default)
                            .into(avatarView);
                    userView.setText(item.getUser().getNickName());
                }
            }
        }
    }

    /**
     * Shows one ranked user as a segment of a shared rounded card.
     */
    public static class RankItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.avatar)
        public SelectableRoundedImageView avatar;
        @BindView(R.id.rank)
        public TextView rank;
        @BindView(R.id.score)
        public TextView score;
        @BindView(R.id.name)
        public TextView name;

        public int vPadding = DensityUtils.dp(15);
        /**
         * Shifting left by one doubles vPadding, so the horizontal padding is twice the vertical
         * one.
         */
        public int hPadding = vPadding<<1;

        public RankItemViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.interview_jams_rank_user_item, parent, false));
            ButterKnife.bind(this, itemView);
        }

        public void bind(@NonNull RankItem item, int itemCount, int positionInList) {
            // Any negative status counts as absent and uses smaller text than a numeric rank.
            if (item.getUserStatus() < 0) {
                rank.setText("缺考");
                rank.setTextSize(12);
            } else {
                rank.setTextSize(13);
                rank.setText(String.valueOf(item.getRank()));
            }

            // The score always gets the 分 suffix, even for an absent user.
            score.setText(item.getScore() + "分");
            if (item.getUser() != null) {
                Glide.with(itemView)
                        .load(item.getUser().getAvatarUrl())
                        .placeholder(R.drawable.user_avatar_default)
                        .error(R.drawable.user_avatar_default)
                        .into(avatar);
                name.setText(item.getUser().getNickName());
            }

            // Every branch sets height, padding and background, so a recycled holder never keeps
            // another position's styling.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // itemCount includes the header, so 2 means there is exactly one row, which becomes a
            // full card rounded on all corners.
            if (2 == itemCount) {
                layoutParams.height = DensityUtils.dp(134);
                itemView.setPadding(hPadding, vPadding, hPadding, vPadding);
                itemView.setBackgroundResource(R.drawable.shadow_bg_radius_15);
            } else if (positionInList == 1) {
                layoutParams.height = DensityUtils.dp(99);
                itemView.setBackgroundResource(R.drawable.shadow_no_bottom_radius_15);
                itemView.setPadding(hPadding, hPadding, hPadding, 0);
            } else if (positionInList == itemCount - 1) {
                layoutParams.height = DensityUtils.dp(99);
                itemView.setPadding(hPadding, 0, hPadding, hPadding);
                itemView.setBackgroundResource(R.drawable.shadow_no_top_radius_15);
            } else {
                layoutParams.height = DensityUtils.dp(64);
                itemView.setPadding(hPadding, 0, hPadding, 0);
                itemView.setBackgroundResource(R.drawable.shadow_no_top_bottom_radius_15);
            }
            // Reassigning the params makes the view request a new layout with the new height.
            itemView.setLayoutParams(layoutParams);
        }
    }
}
