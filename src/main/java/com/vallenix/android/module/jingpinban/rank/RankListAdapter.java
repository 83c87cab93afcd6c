/*
 * A paging rank list adapter that hands the creation and binding of every row to
 * ExerciseRankViewModel, plus the view holder that draws one rank row. The constructor stores the
 * rank type in a static field, and RankItemViewHolder.bindViews reads it back through getRankType.
 * The last adapter constructed therefore decides the styling of every holder that binds its views
 * afterwards. A holder binds its widgets with ButterKnife, is filled from a daily report or a
 * challenge rank through bindRank, and on click opens the clicked user's page through the Router.
 */
package com.vallenix.android.module.jingpinban.rank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.common.ChallengeRank;
import com.vallenix.android.module.jingpinban.common.User;
import com.vallenix.android.module.jingpinban.rank.model.StudyRoomRank;
import com.vallenix.android.module.jingpinban.rank.model.UserDailyReport;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.TimeUtils2;
import unnamed.ExerciseRankViewModel;
import com.bumptech.glide.Glide;
import unnamed.LoadMoreAdapter;
import unnamed.Router;
import unnamed.UserManager;

public class RankListAdapter extends LoadMoreAdapter<BaseData, RecyclerView.ViewHolder> {
    /**
     * Id of the logged-in user, or 0 when UserManager has none; it is passed to each item holder
     * the view model creates.
     */
    public long currentUserId;
    /**
     * Static and shared by all adapters and holders; each constructor overwrites it.
     */
    public static int rankType;

    public RankListAdapter(LoadMoreAdapter.LoadMoreListener loadMoreListener, int rankType) {
        super(loadMoreListener);
        RankListAdapter.rankType = rankType;
        // The null check maps a missing user id to 0 instead of unboxing null.
        currentUserId = UserManager.getInstance().getUserId() == null ?
                0 : UserManager.getInstance().getUserId();
    }

    public static int getRankType() {
        return rankType;
    }

    @Override
    public void bindItemView(@NonNull RecyclerView.ViewHolder vh, int position) {
        // The item at this position is handed to the view model, which decides how to fill the
        // holder.
        ExerciseRankViewModel.getInstance(vh.itemView.getContext()).bindRankItem(vh, getItem(position));
    }

    @Override
    public RecyclerView.ViewHolder createItemView(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row is created the same way.
        return ExerciseRankViewModel.getInstance(parent.getContext()).createExerciseItemViewHolder(parent, currentUserId);
    }

    /**
     * One rank row; it remembers the bound user so a click can open that user's page.
     */
    public static class RankItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.daily_report_item_order)
        public TextView order;
        @BindView(R.id.daily_report_item_order_image)
        public ImageView orderImage;
        @BindView(R.id.daily_report_item_avatar_bg)
        public ImageView avatarBg;
        @BindView(R.id.daily_report_item_avatar)
        public ImageView avatar;
        @BindView(R.id.daily_report_item_crown)
        public ImageView crown;
        @BindView(R.id.daily_report_item_user_name)
        public TextView userName;
        @BindView(R.id.daily_report_item_finish_ratio)
        public TextView finishRatio;
        @BindView(R.id.daily_report_item_time)
        public TextView studyTime;

        /**
         * Set by the bind methods and read by onClick.
         */
        public User user;
        /**
         * Records which bind method filled the row: 0 for a daily report, 1 for a challenge rank.
         */
        public int rankSource = 0;
        /**
         * Logged-in user id, or 0 when none.
         */
        public long userId;

        /**
         * Inflates the item layout itself without attaching it, because RecyclerView attaches the
         * row.
         */
        public RankItemViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.jpb_daily_report_list_item, parent, false));
            bindViews();
            userId = UserManager.getInstance().getUserId() == null ?
                    0 : UserManager.getInstance().getUserId();
        }

        /**
         * Uses parent itself as the item view, for a row that is already in the hierarchy.
         * bindViews runs first, so the white text colours below override the type-2 colours it may
         * have set.
         */
        public RankItemViewHolder(@NonNull ViewGroup parent, int type) {
            super(parent);
            bindViews();
            applySelfBackground(parent, type);
            // Type 2 hides the finish ratio.
            if (type == 2) {
                finishRatio.setVisibility(View.GONE);
            }
            order.setTextColor(0xffffffff);
            userName.setTextColor(0xffffffff);
            finishRatio.setTextColor(0xffffffff);
            studyTime.setTextColor(0xffffffff);
        }

        /**
         * Types other than 0, 1 and 2 leave the view's background unchanged.
         */
        public static void applySelfBackground(@NonNull View view, int type) {
            switch (type) {
                case 0:
                    view.setBackgroundResource(R.drawable.jpb_daily_report_self_report_bg);
                    break;
                case 1:
                    view.setBackgroundResource(R.drawable.jpb_challenge_self_rank_bg);
                    break;
                case 2:
                    view.setBackgroundResource(R.drawable.jpb_prime_room_self_rank_bg);
                    break;
            }
        }

        /**
         * Must run before any widget field is used; it also makes the whole row clickable.
         */
        public void bindViews() {
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

            // Reads the static type from the last constructed adapter, not the type passed to the
            // holder's constructor.
            if (getRankType() == 2) {
                studyTime.setTextColor(0xff8a14fe);
                studyTime.getPaint().setFakeBoldText(true);
                finishRatio.setTextColor(0xffaeb6c2);
                finishRatio.getPaint().setFakeBoldText(false);
            }
        }

        /**
         * Ranks 1 to 3 get medal, avatar-frame and crown images. Any other rank clears all three
         * so that a recycled row shows none. The ratio is truncated to a percent, so 0.756 becomes
         * (int) 75.6, that is 75, shown as "75%".
         */
        public void bindRank(int rank, String avatarUrl, String name, float ratio, long time) {
            switch (rank) {
                case 1:
                    orderImage.setImageResource(R.drawable.jpb_daily_report_rank_first);
                    avatarBg.setImageResource(R.drawable.jpb_daily_rank_first_avatar_bg);
                    crown.setImageResource(R.drawable.jpb_daily_rank_first_crown);
                    break;
                case 2:
                    orderImage.setImageResource(R.drawable.jpb_daily_report_rank_second);
                    avatarBg.setImageResource(R.drawable.jpb_daily_rank_second_avatar_bg);
                    crown.setImageResource(R.drawable.jpb_daily_rank_second_crown);
                    break;
                case 3:
                    orderImage.setImageResource(R.drawable.jpb_daily_report_rank_third);
                    avatarBg.setImageResource(R.drawable.jpb_daily_rank_third_avatar_bg);
                    crown.setImageResource(R.drawable.jpb_daily_rank_third_crown);
                    break;
                default:
                    orderImage.setImageDrawable(null);
                    avatarBg.setImageDrawable(null);
                    crown.setImageDrawable(null);
            }
            // The number is set for every rank, medal ranks included.
            order.setText(String.valueOf(rank));
            Glide.with(avatar).load(avatarUrl).into(avatar);
            // The concatenation turns a null name into the text "null".
            userName.setText("" + name);
            finishRatio.setText((int) (ratio * 100) + "%");
            // Duration text comes from TimeUtils2.formatDuration.
            studyTime.setText(TimeUtils2.formatDuration(time));
        }

        /**
         * A null rank returns at once and changes nothing.
         */
        public void bindChallengeRank(ChallengeRank rank) {
            if (rank == null) {
                return;
            }
            rankSource = 1;
            user = rank.getUser();
            // A study-room rank passes its effective ratio instead of the finish ratio, then hides
            // the ratio text.
            if (rank instanceof StudyRoomRank) {
                bindRank(rank.getRank(), rank.getUser() == null ? "" : rank.getUser().getAvatarUrl(),
                        rank.getUser() != null ? rank.getUser().getNickName() : "",
                        ((StudyRoomRank) rank).getEffectiveRatio(), rank.getStudyTime());
                finishRatio.setVisibility(View.GONE);
            } else {
                bindRank(rank.getRank(), rank.getUser() == null ? "" : rank.getUser().getAvatarUrl(),
                        rank.getUser() != null ? rank.getUser().getNickName() : "",
                        rank.getFinishRatio(), rank.getStudyTime());
            }
            if (rank.getUser() != null && rank.getUser().getId() == userId && rankSource == 2) {
                order.setTextColor(0x888a14fe);
                userName.setTextColor(0x888a14fe);
                studyTime.setTextColor(0x888a14fe);
                finishRatio.setTextColor(0xffaeb6c2);
            }
        }

        /**
         * A null report returns at once; a missing user gives an empty avatar URL and name.
         */
        public void bindDailyReport(UserDailyReport report) {
            if (report == null) {
                return;
            }
            rankSource = 0;
            user = report.getUser();
            bindRank(report.getRank(), report.getUser() == null ? "" : report.getUser().getAvatarUrl(),
                    report.getUser() == null ? "" : report.getUser().getNickName(),
                    report.getFinishRatio(), report.getStudyTime());
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Only a user with a positive id opens a page; the tracking call below runs on every
            // click.
            if (user != null && user.getId() > 0) {
                Router.getInstance().open(itemView.getContext(), "/moment/home/" + user.getId());
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
