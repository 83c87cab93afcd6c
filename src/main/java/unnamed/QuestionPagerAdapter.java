/*
 * Feeds a ViewPager one BlankFillingFragment per question, followed by a final AnswerCardFragment.
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, and the other pages
 * stay at started.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.shenlun.trainingcamp.question.AnswerCardFragment;
import com.vallenix.android.shenlun.trainingcamp.question.BlankFillingFragment;

import java.util.List;

/**
 * Pages of a shenlun camp exercise: one blank filling page per question, titled with the sheet
 * name, and the embedded answer card as the last page.
 */
public class QuestionPagerAdapter extends FragmentStatePagerAdapter {

    public final List<Question> questions;
    public final String sheetName;

    public QuestionPagerAdapter(FragmentManager fragmentManager, List<Question> questions, String sheetName) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.questions = questions;
        this.sheetName = sheetName;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    @Override
    public Fragment getItem(int position) {
        // A position equal to the question count is the answer card: with 3 questions, positions 0
        // to 2 are questions and position 3 is the card.
        if (position < questions.size()) {
            return BlankFillingFragment.newInstance5(questions.get(position).id, sheetName);
        }
        return AnswerCardFragment.newInstance(true);
    }

    @Override
    public int getCount() {
        // A null list gives 0 pages, not even the card, so getItem is never called for it.
        return questions == null ? 0 : questions.size() + 1;
    }
}
