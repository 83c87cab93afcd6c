/*
 * Builds the answer summary section for a solution of an empty question in a plain
 * FragmentActivity, passing the activity twice along with the loader to use, and asks for its
 * view. The loader's live data for that solution id must then have an observer.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.question.common.data.PureSolution;
import com.vallenix.android.question.common.data.Solution;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/**
 * The answer statistics section of a solution page waits for the question meta from the view model
 * it was given.
 */
@RunWith(RobolectricTestRunner.class)
public class SolutionAnswerSummaryTest {

    @Test
    public void givenViewModelServesAPlainActivity() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        QuestionMetaLoader metas = new QuestionMetaLoader();
        Solution solution = new Solution(new Question(), new PureSolution());
        // Only building the view happens here; nothing is posted to the live data, so an observer
        // can only come from the section subscribing.
        new SolutionAnswerSummary(activity, activity, metas, "", solution, null, "").getView();
        assertTrue(metas.getLiveData(solution.getId()).hasObservers());
    }
}
