/*
 * Pages through a list of solutions and creates one SolutionFragment per page from the paper id,
 * that solution's question id and the source id.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.vallenix.android.business.question.data.BaseQuestion;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.shenlun.trainingcamp.solution.SolutionFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 解析ViewPager适配器
 */
public class SolutionPagerAdapter extends CachedFragmentPagerAdapter {

    public String paperId;
    public String sourceId;
    public List<Solution> solutions = new ArrayList<>();

    public SolutionPagerAdapter(@NonNull FragmentManager fragmentManager, String paperId, List<Solution> solutions, String sourceId) {
        super(fragmentManager);

        this.paperId = paperId;
        // The given list is kept as is, so later changes to it change the page count.
        this.solutions = solutions;
        this.sourceId = sourceId;
    }

    @Override
    public int getCount() {
        return solutions.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Each Solution is used as a BaseQuestion, and only its id is read.
        BaseQuestion question = solutions.get(position);
        return SolutionFragment.newInstance(paperId, question.id, sourceId);
    }
}
