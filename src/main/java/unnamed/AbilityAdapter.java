/*
 * Shows each factor ability of an interview stat as a cell in a two-column grid, with a user-score
 * bar sized against a full-width background bar. setupGrid sets up the RecyclerView's layout and
 * spacing once. The adapter reads rows from the stat it holds. Each holder sets the ability name,
 * then waits for a layout pass to measure the background bar before resizing and animating the
 * user bar.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.common.Overall;

public class AbilityAdapter extends RecyclerView.Adapter<AbilityAdapter.AbilityViewHolder> {

    public final Overall.UserInterviewAbilityStat stat;

    public AbilityAdapter(Overall.UserInterviewAbilityStat stat) {
        this.stat = stat;
    }

    /**
     * Returns early when a layout manager is already set, so calling this again does not add a
     * second spacing decoration.
     */
    public static void setupGrid(RecyclerView rv) {
        if (rv.getLayoutManager() != null) {
            return;
        }

        rv.setLayoutManager(new GridLayoutManager(rv.getContext(), 2));
        rv.setNestedScrollingEnabled(false);
        // The spacing values are converted from dp to pixels so the gaps scale with screen
        // density.
        rv.addItemDecoration(new GridSpaceDecoration(2, DensityUtils.dp2px(26f), DensityUtils.dp2px(13f)));
    }

    @Override
    public int getItemCount() {
        // A null ability list counts as zero rows. onBindViewHolder indexes the list directly, so
        // the list must be non-null whenever the count is positive.
        return stat.getFactorAbilities() == null ? 0 : stat.getFactorAbilities().size();
    }

    @Override
    public void onBindViewHolder(@NonNull AbilityViewHolder abilityViewHolder, int i) {
        abilityViewHolder.bind(stat.getFactorAbilities().get(i));
    }

    @NonNull
    @Override
    public AbilityViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new AbilityViewHolder(viewGroup);
    }


    public static class AbilityViewHolder extends RecyclerView.ViewHolder {

        public AbilityViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.jpb_overall_ability_item, parent, false));
        }

        public void bind(Overall.UserInterviewAbilityStat.Ability ability) {
            ViewHelper2 vh = new ViewHelper2(itemView);
            vh.setText(R.id.ability_name, ability.getName());

            final View totalScoreBg = vh.getView(R.id.total_score_bg);
            final View userScoreBg = vh.getView(R.id.user_score_bg);
            // The background width is 0 until layout has run, so the resize waits for a global
            // layout callback instead of reading the width now.
            totalScoreBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Keeps listening while the width is still 0. The listener removes itself only
                    // once a real width is seen, so the resize runs once per listener.
                    if (totalScoreBg.getWidth() == 0) {
                        return;
                    }
                    totalScoreBg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Worked example: a background 400 px wide with ratio 0.25 gives a user bar of
                    // (int)(400 * 0.25) = 100 px.
                    userScoreBg.getLayoutParams().width = (int) (totalScoreBg.getWidth() * ability.getRatio());
                    // Setting the layout params again requests a new layout, so the changed width
                    // takes effect.
                    userScoreBg.setLayoutParams(userScoreBg.getLayoutParams());
                    Animation animation = AnimationUtils.loadAnimation(userScoreBg.getContext(), R.anim.jpb_overall_ability_item_show);
                    userScoreBg.startAnimation(animation);
                }
            });
        }
    }
}
