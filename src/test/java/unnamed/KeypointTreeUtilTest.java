/*
 * Checks KeypointTreeUtil: filterKeypoints edits the given list in place, dropping null, empty
 * (count 0) and hidden keypoints at every depth, and buildFilterSource joins a filter kind, a
 * position and a course with underscores.
 */
package unnamed;

import com.vallenix.android.business.question.data.QKeypoint;
import com.vallenix.android.ti.api.ListCategoriesApi;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The chapter tree of a question bank keeps, at every level, only keypoints that have questions and aren't hidden.
 */
public class KeypointTreeUtilTest {

    /**
     * With no children given, children stays null rather than an empty array, so the filter is
     * also run on leaves whose children field is null.
     */
    static QKeypoint keypoint(int id, int count, boolean hidden, QKeypoint... children) {
        QKeypoint keypoint = new QKeypoint();
        keypoint.id = id;
        keypoint.count = count;
        keypoint.hidden = hidden;
        keypoint.children = children.length == 0 ? null : children;
        return keypoint;
    }

    @Test
    public void emptyAndHiddenKeypointsArePruned() {
        QKeypoint chapter = keypoint(1, 5, false, keypoint(11, 3, false, keypoint(111, 0, false), keypoint(112, 2, false)),
                keypoint(12, 2, true));
        // A mutable ArrayList is needed because filterKeypoints shrinks the list in place (three
        // entries in, one out); a bare Arrays.asList list rejects removal.
        List<QKeypoint> tree = new ArrayList<>(Arrays.asList(chapter, keypoint(2, 0, false), null));
        KeypointTreeUtil.filterKeypoints(tree);
        assertEquals(1, tree.size());
        // Chapter 1 keeps only 11, since 12 is hidden; inside 11, 111 with count 0 goes and 112
        // with count 2 stays.
        assertEquals(1, tree.get(0).getChildren().length);
        QKeypoint section = tree.get(0).getChildren()[0];
        assertEquals(11, section.getId());
        assertEquals(1, section.getChildren().length);
        assertEquals(112, section.getChildren()[0].getId());
    }

    @Test
    public void aNullChildIsDropped() {
        List<QKeypoint> tree = new ArrayList<>(Arrays.asList(keypoint(1, 5, false, null, keypoint(11, 3, false))));
        KeypointTreeUtil.filterKeypoints(tree);
        assertEquals(1, tree.get(0).getChildren().length);
        assertEquals(11, tree.get(0).getChildren()[0].getId());
    }

    @Test
    public void filterSourceNamesKindPositionAndCourse() {
        assertEquals("error_printbar_xingce", KeypointTreeUtil.buildFilterSource(ListCategoriesApi.Filter.ERROR, "printbar", "xingce"));
        assertEquals("note_printpop_xingce", KeypointTreeUtil.buildFilterSource(ListCategoriesApi.Filter.NOTES, "printpop", "xingce"));
    }
}
