/*
 * Shows a group ranking panel inside a given container. The constructor inflates the panel, and a
 * tap on it hides the container; bindRank fills the panel from a GroupRank or switches to an empty
 * state when there is none. RankAdapter lays out three fixed header rows (group name, the group's
 * own rank data, column names) followed by one row per member, each built by a matching
 * view-binding holder. The current user's avatar, name and scores go into a separate "mine" area,
 * and all score cells share static helpers that show a dimmed dash for negative values.
 */
package unnamed;

import com.bumptech.glide.Glide;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.databinding.KetangGroupRankGroupColumnNameBinding;
import com.vallenix.android.module.video.databinding.KetangGroupRankGroupDataBinding;
import com.vallenix.android.module.video.databinding.KetangGroupRankGroupNameBinding;
import com.vallenix.android.module.video.databinding.KetangGroupRankGroupUserInfoBinding;
import com.vallenix.android.module.video.databinding.KetangGroupRankViewBinding;
import com.vallenix.android.module.video.ketang.statistics.GroupRank;
import com.vallenix.android.module.video.ketang.statistics.LiveGroupStat;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class KetangGroupRankView {

    public ViewGroup container;
    public KetangGroupRankViewBinding binding;

    /**
     * Created on the first non-null bindRank and kept, so repeated calls add the spacing
     * decoration to the list only once instead of stacking its offsets.
     */
    public RecyclerView.ItemDecoration itemDecoration;

    public KetangGroupRankView(ViewGroup container) {
        this.container = container;

        this.container.removeAllViews();
        ViewGroup root = (ViewGroup) ViewUtils.inflateView(container,
                R.layout.ketang_group_rank_view,
                false);
        ViewUtils.addMatchParentView(this.container, root);
        binding = KetangGroupRankViewBinding.bind(root);

        // A tap anywhere on the panel root hides the whole container; the click is then reported
        // to the SensorsData auto-track helper.
        root.setOnClickListener(v -> {
            hideContainer();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public static void setCorrectCountText(TextView correctCount, float correctNum) {
        bindCorrectCount(correctCount, correctNum);
    }

    public static void setElapseTimeText(TextView elapseTimeText, float elapseTime) {
        bindElapseTime(elapseTimeText, elapseTime);
    }

    /**
     * Keeps at most one decimal digit and drops a trailing zero: 3.0 gives "3" and 2.46 gives
     * "2.5".
     */
    public static String formatCorrectCount(float correctNum) {
        DecimalFormat f = new DecimalFormat("#.#");
        return f.format(correctNum);
    }

    /**
     * Rounds to whole seconds before adding the suffix, so 12.6 becomes "13s"; Math.round on a
     * float yields an int, printed through %s.
     */
    public static String formatElapseTime(float elapseTime) {
        return String.format(Locale.CHINESE, "%ss", Math.round(elapseTime));
    }

    /**
     * A negative count marks a missing value and shows a dash in dimmed #4DFFFFFF; zero and above
     * show in white via formatCorrectCount. Both branches set the color, so a reused TextView
     * never keeps the dimmed look.
     */
    public static void bindCorrectCount(TextView correctCount, float correctNum) {
        if (correctNum < 0) {
            correctCount.setTextColor(Color.parseColor("#4DFFFFFF"));
            correctCount.setText("-");
        } else {
            correctCount.setTextColor(Color.parseColor("#FFFFFF"));
            correctCount.setText(formatCorrectCount(correctNum));
        }
    }

    /**
     * Same rule as bindCorrectCount, applied to times: below zero gives a dimmed dash, otherwise
     * the rounded seconds in white.
     */
    public static void bindElapseTime(TextView elapseTime, float elapseTimeNum) {

        if (elapseTimeNum < 0) {
            elapseTime.setTextColor(Color.parseColor("#4DFFFFFF"));
            elapseTime.setText("-");
        } else {
            elapseTime.setTextColor(Color.parseColor("#FFFFFF"));
            elapseTime.setText(formatElapseTime(elapseTimeNum));
        }
    }

    public final void hideContainer() {
        this.container.setVisibility(View.GONE);
    }

    /**
     * The caller must pass a stat with a non-null user, because the avatar URL and name are read
     * from it; Glide crops the avatar to a circle and shows the default avatar while loading and
     * on error.
     */
    public final void bindUserInfo(LiveGroupStat.UserRankStat mine) {

        Glide.with(container.getContext())
                .load(mine.user.avatarUrl).circleCrop()
                .apply(new RequestOptions()
                        .placeholder(R.drawable.user_avatar_default)
                        .error(R.drawable.user_avatar_default))
                .into(binding.mineAvatar);

        binding.mineName.setText(mine.user.nickName);

        bindCorrectCount(binding.mineCorrectCount, mine.correctCount);
        bindElapseTime(binding.mineElapseTime, mine.elapseTime);

    }

    /**
     * Always makes the container visible first. A null rank shows only the empty view; otherwise
     * the list and the mine area are shown, and a fresh adapter and layout manager replace any
     * left from an earlier call.
     */
    public void bindRank(GroupRank rank) {

        this.container.setVisibility(View.VISIBLE);
        if (rank == null) {
            binding.groupInfoList.setVisibility(View.GONE);
            binding.mineGroupInfoContainer.setVisibility(View.GONE);
            binding.emptyContainer.setVisibility(View.VISIBLE);
            return;
        }

        binding.groupInfoList.setVisibility(View.VISIBLE);
        binding.mineGroupInfoContainer.setVisibility(View.VISIBLE);
        binding.emptyContainer.setVisibility(View.GONE);
        RankAdapter adapter = new RankAdapter();
        binding.groupInfoList.setLayoutManager(new LinearLayoutManager(container.getContext()));
        binding.groupInfoList.setAdapter(adapter);

        if (itemDecoration == null) {
            itemDecoration = new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int position = parent.getChildLayoutPosition(view);
                    int itemCount = parent.getAdapter().getItemCount();

                    // Rows 0–2 are headers and row 3 is the first member, so every member row
                    // after the first gets a 6dp gap above it, and the final row gets 25dp below.
                    // Example: 5 members give 8 items, so rows 4–7 get the top gap and row 7 also
                    // gets the bottom one.
                    if (position >= 4) {
                        outRect.top = DensityUtils.dp2px(6);
                    }
                    if (itemCount > 1 && position == itemCount - 1) {
                        outRect.bottom = DensityUtils.dp2px(25);
                    }
                }
            };
            binding.groupInfoList.addItemDecoration(itemDecoration);
        }
        adapter.setGroupRank(rank);

        // When the rank has no stat for the current user, or that stat has no user, the mine views
        // are not touched by this call.
        LiveGroupStat.UserRankStat mine = rank.getUserRankStat();
        if (mine != null && mine.user != null) {
            bindUserInfo(mine);
        }

    }


    /**
     * Row 2 is a static column-header row; its binding receives no data.
     */
    public static class ColumnNameHolder extends BindingViewHolder<KetangGroupRankGroupColumnNameBinding> {

        public ColumnNameHolder(@NonNull ViewGroup containerView) {
            super(containerView, KetangGroupRankGroupColumnNameBinding.class);
        }
    }


    public static class NameHolder extends BindingViewHolder<KetangGroupRankGroupNameBinding> {

        public NameHolder(@NonNull ViewGroup containerView) {
            super(containerView, KetangGroupRankGroupNameBinding.class);
        }

        public void bindName(String name) {
            binding.nameText.setText(name);
        }
    }

    public static class DataHolder extends BindingViewHolder<KetangGroupRankGroupDataBinding> {

        public DataHolder(@NonNull ViewGroup containerView) {
            super(containerView, KetangGroupRankGroupDataBinding.class);
        }

        /**
         * Ranks 1 to 3 use a taller 40dp medal layout with a per-rank background and no rank icon.
         * Any other value, including 0 and negatives, uses the 26dp layout with the generic
         * background and a visible icon. Both branches set the same layout fields, so a reused
         * holder never keeps the other layout.
         */
        public void bindRankData(LiveGroupStat.RankStat rank) {

            ConstraintLayout.LayoutParams rankContainerLayoutParams = (ConstraintLayout.LayoutParams) binding.rankContainer.getLayoutParams();
            ConstraintLayout.LayoutParams rankTextLayoutParams = (ConstraintLayout.LayoutParams) binding.rankText.getLayoutParams();
            ConstraintLayout.LayoutParams correctCountLayoutParams = (ConstraintLayout.LayoutParams) binding.correctCountContainer.getLayoutParams();

            if (rank.rank >= 1 && rank.rank <= 3) {
                rankContainerLayoutParams.height = DensityUtils.dp2px(40);
                rankContainerLayoutParams.topMargin = DensityUtils.dp2px(11);
                rankContainerLayoutParams.leftMargin = DensityUtils.dp2px(18);

                rankTextLayoutParams.leftMargin = DensityUtils.dp2px(36);
                rankTextLayoutParams.rightMargin = DensityUtils.dp2px(12.5f);

                binding.rankIcon.setVisibility(View.GONE);
                correctCountLayoutParams.leftMargin = DensityUtils.dp2px(5);

                switch (rank.rank) {
                    case 1:
                        binding.rankContainer.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ketang_group_info_rank_first));
                        break;
                    case 2:
                        binding.rankContainer.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ketang_group_info_rank_second));
                        break;
                    case 3:
                        binding.rankContainer.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ketang_group_info_rank_third));
                        break;
                }

            } else {
                rankContainerLayoutParams.height = DensityUtils.dp2px(26);
                rankContainerLayoutParams.topMargin = DensityUtils.dp2px(18);
                rankContainerLayoutParams.leftMargin = DensityUtils.dp2px(25);

                rankTextLayoutParams.leftMargin = DensityUtils.dp2px(4);
                rankTextLayoutParams.rightMargin = DensityUtils.dp2px(10);

                binding.rankIcon.setVisibility(View.VISIBLE);
                binding.rankText.setTextColor(Color.parseColor("#DEE2EA"));
                correctCountLayoutParams.leftMargin = DensityUtils.dp2px(10);
                binding.rankContainer.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ketang_group_rank_group_data_bg));
            }

            // A negative rank shows a dimmed dash; otherwise the text reads 第N名, in white for
            // ranks 1–3 and #DEE2EA for the rest. Example: rank 2 gets the second-place background
            // and a white "第2名", while rank 0 takes the plain layout and shows "第0名".
            if (rank.rank < 0) {
                binding.rankText.setTextColor(Color.parseColor("#4DFFFFFF"));
                binding.rankText.setText("-");
            } else {
                if (rank.rank >= 1 && rank.rank <= 3) {
                    binding.rankText.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    binding.rankText.setTextColor(Color.parseColor("#DEE2EA"));
                }
                binding.rankText.setText(String.format("第%s名", rank.rank));
            }

            setCorrectCountText(binding.correctCountText, rank.correctCount);
            setElapseTimeText(binding.elapseTimeText, rank.elapseTime);
        }
    }

    public static class UserInfoHolder extends BindingViewHolder<KetangGroupRankGroupUserInfoBinding> {

        public UserInfoHolder(@NonNull ViewGroup containerView) {
            super(containerView, KetangGroupRankGroupUserInfoBinding.class);
        }

        /**
         * userId -1 is the placeholder that RankAdapter.setGroupRank inserts when the group has no
         * members: its avatar is hidden, and the name and both scores show dimmed dashes. A real
         * stat with a null user returns early without changing any view.
         */
        public void bindUser(LiveGroupStat.UserRankStat rank) {
            if (rank.userId == -1) {
                binding.avatar.setVisibility(View.GONE);
                binding.name.setTextColor(Color.parseColor("#4DFFFFFF"));
                binding.name.setText("-");
                binding.correctCount.setTextColor(Color.parseColor("#4DFFFFFF"));
                binding.correctCount.setText("-");
                binding.elapseTime.setTextColor(Color.parseColor("#4DFFFFFF"));
                binding.elapseTime.setText("-");
                return;
            }
            if (rank.user == null) {
                return;
            }
            // The avatar visibility and the name color are set back here, because a holder last
            // used for the placeholder row would still have them hidden and dimmed.
            binding.avatar.setVisibility(View.VISIBLE);
            Glide.with(itemView.getContext())
                    .load(rank.user.avatarUrl).circleCrop()
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.user_avatar_default)
                            .error(R.drawable.user_avatar_default))
                    .into(binding.avatar);
            binding.name.setTextColor(Color.parseColor("#FFFFFF"));
            binding.name.setText(rank.user.nickName);

            setCorrectCountText(binding.correctCount, rank.correctCount);
            setElapseTimeText(binding.elapseTime, rank.elapseTime);
        }

    }


    /**
     * Fixed layout: position 0 is the group name, 1 is the group's rank data, 2 is the column
     * names, and each later position p shows member p - 3.
     */
    public static class RankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public GroupRank groupRank;

        @Override
        public int getItemCount() {
            // The three header rows are counted even when no rank is set; members add their
            // number, so 5 members give 8 rows.
            int count = 3;
            if (groupRank != null && !ListUtils.isEmpty(groupRank.getGroupUserRankStats())) {
                count += groupRank.getGroupUserRankStats().size();
            }
            return count;
        }

        /**
         * Expects a non-null rank. When the member list is empty, this replaces it on the passed
         * GroupRank itself with a one-element list holding a placeholder stat (userId -1, empty
         * User). The list then shows one dashed member row, and getItemCount returns 4.
         */
        public void setGroupRank(GroupRank rank) {
            groupRank = rank;

            if (ListUtils.isEmpty(groupRank.getGroupUserRankStats())) {
                //没有组员数据时，放入一个空的缺省用户作为占位
                LiveGroupStat.UserRankStat userRankStat = new LiveGroupStat.UserRankStat();
                userRankStat.userId = -1;
                userRankStat.user = new LiveGroupStat.User();
                List<LiveGroupStat.UserRankStat> groupUserRankStats = new ArrayList<>();
                groupUserRankStats.add(userRankStat);
                rank.setGroupUserRankStats(groupUserRankStats);
            }

            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The name row and the data row both read the current user's group stat. A
            // ColumnNameHolder matches no branch and needs no binding, and the member index skips
            // the three header rows.
            if (holder instanceof NameHolder) {
                NameHolder nameHolder = (NameHolder) holder;
                nameHolder.bindName(groupRank.getUserGroupRankStat().liveGroup.getTitle());
            } else if (holder instanceof DataHolder) {
                DataHolder dataHolder = (DataHolder) holder;
                dataHolder.bindRankData(groupRank.getUserGroupRankStat());
            } else if (holder instanceof UserInfoHolder) {
                UserInfoHolder userInfoHolder = (UserInfoHolder) holder;
                userInfoHolder.bindUser(groupRank.getGroupUserRankStats().get(position - 3));
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // View types match getItemViewType; type 3 and any unknown type build a member row.
            switch (viewType) {
                case 0:
                    return new NameHolder(parent);
                case 1:
                    return new DataHolder(parent);
                case 2:
                    return new ColumnNameHolder(parent);
                case 3:
                default:
                    return new UserInfoHolder(parent);
            }

        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return 0;
            } else if (position == 1) {
                return 1;
            } else if (position == 2) {
                return 2;
            }
            return 3;
        }
    }


}
