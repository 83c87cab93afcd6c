/*
 * Pages one recite-question fragment per entry in questionIds, all sharing reciteId, mode and
 * sourceId.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.vallenix.android.module.jingpinban.yard.question.YardReciteQuestionFragment;

import java.util.List;

public class ReciteQuestionPagerAdapter extends CachedFragmentPagerAdapter {

    public List<Long> questionIds;
    public String reciteId;
    public int mode;
    public int sourceId;

    public ReciteQuestionPagerAdapter(FragmentManager fm, List<Long> questionIds, String reciteId, int mode, int sourceId) {
        super(fm);
        this.questionIds = questionIds;
        this.reciteId = reciteId;
        this.mode = mode;
        this.sourceId = sourceId;
    }

    @Override
    public int getCount() {
        // The list is held by reference, so changes to it alter the page count.
        return questionIds.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built for the id at this position, with an empty string as the third
        // argument.
        return YardReciteQuestionFragment.newInstance(reciteId, questionIds.get(position), "", mode, sourceId);
    }

}
