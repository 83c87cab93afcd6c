/*
 * Tests the static helpers of the question-bank home. One builds a card per favorite and picks the
 * selected index from a course set id and a quiz id. The other decides whether a user's quiz
 * changed.
 */
package com.vallenix.android.home.ti;

import android.util.Pair;

import com.vallenix.android.business.common.model.CourseSet;
import com.vallenix.android.business.common.model.Quiz;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.business.tiku.common.model.FavoriteQuiz;
import com.vallenix.android.home.ti.card.Card;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The question-bank home selects the favorite of the current course and quiz, and refreshes when the user's quiz changes.
 */
@RunWith(RobolectricTestRunner.class)
public class TikuHomeHelperTest {

    /**
     * Only the course set id and quiz are set; the other two constructor arguments are null.
     */
    static FavoriteQuiz favorite(int courseSetId, Quiz quiz) {
        CourseSet courseSet = new CourseSet();
        courseSet.setId(courseSetId);
        return new FavoriteQuiz(courseSet, quiz, null, null);
    }

    static User user(Quiz quiz) {
        User user = new User();
        user.setQuiz(quiz);
        return user;
    }

    @Test
    public void selectionMatchesCourseAndQuiz() {
        List<FavoriteQuiz> favorites = Arrays.asList(favorite(1, null), favorite(2, new Quiz(7, "a")), favorite(2, new Quiz(8, "b")));
        // Course 2 with quiz 8 matches the third favorite, so the selection is 2, and all three
        // favorites become cards.
        Pair<List<Card>, Integer> pair = TikuHomeHelper.buildCardsAndSelection(favorites, 2, 8);
        assertEquals(3, pair.first.size());
        assertEquals(2, (int) pair.second);
        // Course 1 with quiz 0 picks the favorite whose quiz is null, at index 0. Course 3 matches
        // nothing, and the selection also comes back 0.
        assertEquals(0, (int) TikuHomeHelper.buildCardsAndSelection(favorites, 1, 0).second);
        assertEquals(0, (int) TikuHomeHelper.buildCardsAndSelection(favorites, 3, 7).second);
    }

    @Test
    public void quizChange() {
        // From no user to a user with no quiz counts as a change. Going to no user does not, and
        // neither does a different name with the same id 7. Gaining a quiz does.
        assertTrue(TikuHomeHelper.isQuizChanged(null, user(null)));
        assertFalse(TikuHomeHelper.isQuizChanged(user(null), null));
        assertFalse(TikuHomeHelper.isQuizChanged(user(new Quiz(7, "a")), user(new Quiz(7, "b"))));
        assertTrue(TikuHomeHelper.isQuizChanged(user(null), user(new Quiz(7, "a"))));
    }
}
