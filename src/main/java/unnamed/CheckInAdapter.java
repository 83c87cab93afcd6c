/*
 * Adapter with a head row at position 0, followed by one row per entry in rewards. bind rebuilds
 * rewards from the data, with the daily rewards first and the final award appended last, then
 * refreshes everything. View types come from the position and the reward's class. Both click
 * consumers are passed on to each row holder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.training_camp.databinding.CampCheckInHeadBinding;
import com.vallenix.android.training_camp.checkin.CheckInData;

import java.util.ArrayList;
import java.util.List;

/**
 * The check-in page: a head with the days checked and the make-up cards left, one row per day,
 * and the final reward last.
 */
public class CheckInAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEAD = 0;
    public static final int TYPE_REWARD = 1;
    public static final int TYPE_FINAL = 2;

    /**
     * Null until the first bind; while null the adapter shows nothing, not even the head.
     */
    public CheckInData data;
    public final List<CheckInData.CheckInReward> rewards = new ArrayList<>();
    public Consumer<CheckInData.CheckInReward> checkInConsumer;
    public Consumer<CheckInData.CheckInReward> detailConsumer;

    public void bind(CheckInData data, Consumer<CheckInData.CheckInReward> checkInConsumer,
                     Consumer<CheckInData.CheckInReward> detailConsumer) {
        this.data = data;
        this.checkInConsumer = checkInConsumer;
        this.detailConsumer = detailConsumer;
        // Cleared first, so every bind replaces the rows rather than adding to them.
        rewards.clear();
        if (data.getCheckInRewardDatas() != null) {
            rewards.addAll(data.getCheckInRewardDatas());
        }
        if (data.getFinalAward() != null) {
            // The final award always goes last, after the daily rewards.
            rewards.add(data.getFinalAward());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra item for the head, e.g. 7 days plus a final award give 9 items.
        return data == null ? 0 : rewards.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEAD;
        }
        // Row positions are one past their index in rewards because of the head.
        return rewards.get(position - 1) instanceof CheckInData.FinalCheckInReward ? TYPE_FINAL : TYPE_REWARD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEAD:
                CampCheckInHeadBinding binding = CampCheckInHeadBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new RecyclerView.ViewHolder(binding.getRoot()) {
                };
            case TYPE_FINAL:
                return new CheckInFinalRewardViewHolder(parent);
            default:
                return new CheckInRewardViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Reward holders are bound and return early; the head falls through to the code below.
        if (holder instanceof CheckInRewardViewHolder) {
            ((CheckInRewardViewHolder) holder).bind(rewards.get(position - 1), detailConsumer, checkInConsumer);
            return;
        }
        // The head holder keeps no binding, so it is bound again from its item view each time.
        CampCheckInHeadBinding binding = CampCheckInHeadBinding.bind(holder.itemView);
        binding.checkInFinDays.setText(String.valueOf(data.getCheckInDays()));
        binding.regretCardCount.setText(String.valueOf(data.getComplementSignedCardCount()));
        // The make-up card block is always shown, even when the count is 0.
        binding.regretCard.setVisibility(View.VISIBLE);
    }
}
