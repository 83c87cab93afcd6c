/*
 * Pages a training plan by phase, one page per phase summary. Each page is titled with the phase
 * title and backed by a PhaseFragment built for that phase id, and every fragment gets the same
 * consumer as its finish listener.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;
import com.vallenix.android.module.article_training.home.data.TrainingPhaseDetail;
import com.vallenix.android.module.article_training.home.data.TrainingPhaseSummary;
import com.vallenix.android.module.article_training.home.phase.PhaseFragment;

import java.util.List;

public class PhasePagerAdapter extends FragmentPagerAdapter {
    public final List<TrainingPhaseSummary> phases;
    public final Consumer<TrainingPhaseDetail> detailProvider;

    public PhasePagerAdapter(@NonNull FragmentManager fragmentManager, List<TrainingPhaseSummary> list, Consumer<TrainingPhaseDetail> consumer) {
        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page's fragment
        // reaches the resumed state.
        super(fragmentManager, 1);
        this.phases = list;
        this.detailProvider = consumer;
    }

    @Override
    public int getCount() {
        // The page count is read from the held list on each call.
        return this.phases.size();
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int i) {
        return this.phases.get(i).getPhaseTitle();
    }

    @Override
    @NonNull
    public Fragment getItem(int i) {
        PhaseFragment newInstance = PhaseFragment.newInstance(this.phases.get(i).getId());
        newInstance.setFinishListener(this.detailProvider);
        return newInstance;
    }
}
