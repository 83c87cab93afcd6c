/*
 * Checks QuestionPositionHelper. savePosition keeps a question id for each combination of its
 * arguments, and findPosition returns that id's index in the given list, or 0 when nothing
 * applies. resolvePosition reads an id and an index back from the module_gwy_question preferences.
 */
package unnamed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * A solution list reopens at the question last seen in that order; switching order starts from the top.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionPositionHelperTest {

    static final List<Long> IDS = Arrays.asList(10L, 20L, 30L);

    @Test
    public void positionIsRestoredPerOrder() {
        // An empty list gives 0 before anything is read.
        assertEquals(0, QuestionPositionHelper.findPosition(Collections.emptyList(), "s", 1, "asc", "k"));
        QuestionPositionHelper.savePosition("s", 1, "k", "desc", 20L);
        QuestionPositionHelper.savePosition("s", 1, "k", "asc", 30L);
        assertEquals(2, QuestionPositionHelper.findPosition(IDS, "s", 1, "asc", "k"));
        // desc's id 20 would be index 1, yet 0 comes back. The order saved last was asc, and a
        // different order starts from the top.
        assertEquals(0, QuestionPositionHelper.findPosition(IDS, "s", 1, "desc", "k"));
        assertEquals(0, QuestionPositionHelper.findPosition(IDS, "s", 2, "asc", "k"));
    }

    @Test
    public void unknownIdFallsBackToTheSavedIndexInRange() {
        SharedPrefs.put("module_gwy_question", "new", 99L);
        SharedPrefs.put("module_gwy_question", "index", 12);
        // The saved id 99 is not in IDS, so the saved index 12 is used, clamped to the last index,
        // 2. An in-range index of 1 is kept as it is.
        assertEquals(2, QuestionPositionHelper.resolvePosition(IDS, "new", "old", "index"));
        SharedPrefs.put("module_gwy_question", "index", 1);
        assertEquals(1, QuestionPositionHelper.resolvePosition(IDS, "new", "old", "index"));
    }
}
