/*
 * Shares rank-list settings across the fragments of one activity through an activity-scoped
 * ViewModel. rankType is copied from RankListActivity whenever the model is fetched. That one
 * value selects the title layout, the row layout, the row holder class and the RankListViewModel
 * that each fragment creates. bindRankItem then matches data types to holder types.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.common.ChallengeRank;
import com.vallenix.android.module.jingpinban.rank.RankListActivity;
import com.vallenix.android.module.jingpinban.rank.RankListAdapter;
import com.vallenix.android.module.jingpinban.rank.exercise.ExerciseRankItemViewHolder;
import com.vallenix.android.module.jingpinban.rank.exercise.ExerciseRoomRank;
import com.vallenix.android.module.jingpinban.rank.model.UserDailyReport;

/**
 * Shared by the rank list pages of one activity: picks the title and row layouts by rank type
 * (0 daily study report, 1 challenge, 2 study room, 3 drill room), builds the row holders and
 * fills them.
 */
public class ExerciseRankViewModel extends ViewModel {

    /**
     * Starts at 0, the daily study report, and changes only when the host is a RankListActivity.
     */
    public int rankType;

    public static ExerciseRankViewModel getInstance(Context context) {
        FragmentActivity activity = findActivity(context);
        // The provider is scoped to the activity, so every fragment gets this same instance.
        // rankType is refreshed from the activity on each call.
        ExerciseRankViewModel viewModel = new ViewModelProvider(activity).get(ExerciseRankViewModel.class);
        if (activity instanceof RankListActivity) {
            viewModel.rankType = ((RankListActivity) activity).rankType;
        }
        return viewModel;
    }

    public static FragmentActivity findActivity(Context context) {
        // Unwraps ContextWrapper layers, such as a view's themed context, until it reaches a
        // FragmentActivity. A context that wraps no FragmentActivity makes the cast throw
        // ClassCastException.
        while (!(context instanceof FragmentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (FragmentActivity) context;
    }

    public int getTitleLayoutId() {
        switch (rankType) {
            case 1:
                return R.layout.jpb_rank_challenge_list_title;
            case 2:
                return R.layout.jpb_rank_room_list_title;
            case 3:
                return R.layout.jpb_rank_exercise_list_title;
            // Type 0 and any unknown type use the report title.
            default:
                return R.layout.jpb_rank_report_list_title;
        }
    }

    public int getItemLayoutId() {
        // Only the drill room (3) has its own row layout, and every other type uses the daily
        // report row.
        return rankType == 3 ? R.layout.jpb_rank_exercise_list_item : R.layout.jpb_daily_report_list_item;
    }

    public RankListViewModel createRankViewModel(Fragment owner, long userLectureId, long lectureId,
                                                 long dateTimestamp, long rankId) {
        // Captures rankType now. ViewModelProvider calls the factory only when the owner has no
        // RankListViewModel yet, so later calls with other ids return the existing model.
        final int type = rankType;
        return new ViewModelProvider(owner, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new RankListViewModel(type, userLectureId, lectureId, dateTimestamp, rankId);
            }
        }).get(RankListViewModel.class);
    }

    /**
     * currentUserId reaches only the drill-room holder; the other types ignore it.
     */
    public RecyclerView.ViewHolder createExerciseItemViewHolder(ViewGroup parent, long currentUserId) {
        if (rankType == 3) {
            return new ExerciseRankItemViewHolder(parent, currentUserId);
        }
        return new RankListAdapter.RankItemViewHolder(parent);
    }

    /**
     * The pinned row of the viewer, wrapping the already inflated self row view.
     */
    public RecyclerView.ViewHolder createExerciseTitleViewHolder(View view, int rankType) {
        // Switches on the rankType argument, not the field, so the caller decides which holder
        // wraps the pinned row.
        if (rankType == 3) {
            return new ExerciseRankItemViewHolder(view);
        }
        return new RankListAdapter.RankItemViewHolder((ViewGroup) view, rankType);
    }

    /**
     * Binds only when the data class matches the holder class; any other pair leaves the holder
     * unchanged. ChallengeRank is checked before UserDailyReport.
     */
    public void bindRankItem(RecyclerView.ViewHolder holder, BaseData data) {
        if (holder instanceof ExerciseRankItemViewHolder) {
            if (data instanceof ExerciseRoomRank.RankItem) {
                ((ExerciseRankItemViewHolder) holder).bindItem((ExerciseRoomRank.RankItem) data);
            }
        } else if (holder instanceof RankListAdapter.RankItemViewHolder) {
            if (data instanceof ChallengeRank) {
                ((RankListAdapter.RankItemViewHolder) holder).bindChallengeRank((ChallengeRank) data);
            } else if (data instanceof UserDailyReport) {
                ((RankListAdapter.RankItemViewHolder) holder).bindDailyReport((UserDailyReport) data);
            }
        }
    }
}
