/*
 * Shows a list of challenge ranks using the rank list's row holder, binding each row as a
 * challenge rank.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.common.ChallengeRank;
import com.vallenix.android.module.jingpinban.rank.RankListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The top rows of a 精品班 challenge ranking, in the rank list's row style.
 */
public class ChallengeRankAdapter extends RecyclerView.Adapter<RankListAdapter.RankItemViewHolder> {
    /**
     * The adapter owns this list; setItems refills it instead of keeping the caller's list.
     */
    public final List<ChallengeRank> items = new ArrayList<>();

    /**
     * Replaces the rows with a copy of the given ranks, or with none for null, then redraws the
     * whole list.
     */
    public void setItems(List<ChallengeRank> ranks) {
        items.clear();
        if (ranks != null) {
            items.addAll(ranks);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RankListAdapter.RankItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RankListAdapter.RankItemViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RankListAdapter.RankItemViewHolder holder, int position) {
        holder.bindChallengeRank(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
