/*
 * RecyclerView adapter that draws one bar row per ability of an interview stat. The abilities are
 * copied once when the adapter is built. Each bound row sizes its user bar as a fraction of the
 * full-score bar's measured width. initRecyclerView sets up the vertical layout that the rows
 * expect.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.common.Overall;
import com.vallenix.android.module.jingpinban.databinding.JpbOverallAbilityItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Interview abilities as bars: each row shows the ability name and the user's score as a share of
 * the full score.
 */
public class AbilityChartAdapter extends RecyclerView.Adapter<AbilityChartAdapter.Holder> {
    public final List<Overall.UserInterviewAbilityStat.Ability> abilities = new ArrayList<>();

    public AbilityChartAdapter(Overall.UserInterviewAbilityStat stat) {
        // A null stat or a null ability list leaves the adapter empty; later changes to the stat's
        // list do not reach this copy.
        if (stat != null && stat.getFactorAbilities() != null) {
            abilities.addAll(stat.getFactorAbilities());
        }
    }

    public static void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
        // With nested scrolling off, the list scrolls with the page around it instead of on its
        // own.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(JpbOverallAbilityItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Overall.UserInterviewAbilityStat.Ability ability = abilities.get(position);
        holder.binding.abilityName.setText(ability.getName());
        // The ratio is clamped to the range 0 to 1, so 1.3 fills the whole bar and -0.2 leaves it
        // empty.
        float ratio = Math.max(0f, Math.min(1f, ability.getRatio()));
        View total = holder.binding.totalScoreBg;
        View user = holder.binding.userScoreBg;
        // Posted so the width is read after the total bar has been laid out; a 300-pixel bar with
        // a ratio of 0.4 gives a 120-pixel user bar.
        total.post(() -> {
            ViewGroup.LayoutParams params = user.getLayoutParams();
            params.width = (int) (total.getWidth() * ratio);
            user.setLayoutParams(params);
        });
    }

    @Override
    public int getItemCount() {
        return abilities.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final JpbOverallAbilityItemBinding binding;

        public Holder(JpbOverallAbilityItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
