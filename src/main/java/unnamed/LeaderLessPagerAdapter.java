/*
 * Supplies a two-page ViewPager2, building the fragment of each page when asked.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.vallenix.android.module.interview_jams.leader_less.kao_chang.KaoChangFragment;
import com.vallenix.android.module.interview_jams.leader_less.kao_ti.KaoTiFragment;

/**
 * The two pages of a leaderless group interview room: the exam room (videos) and the questions.
 */
public class LeaderLessPagerAdapter extends FragmentStateAdapter {

    public LeaderLessPagerAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position 0 gets the exam-room page. Every other position, which with a count of 2 can
        // only be 1, gets the questions page. A new fragment is built on each call.
        return position == 0 ? new KaoChangFragment() : new KaoTiFragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
