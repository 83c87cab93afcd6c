/*
 * Builds two parallel lists once, with one entry per pager position, and answers every lookup from
 * them. chapterAt and questionAt always have the same size, and at each position exactly one of
 * them is non-negative. A chapter whose count runs past the id list is cut short.
 */
package unnamed;

import com.vallenix.android.business.question.data.Chapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Pager positions of an exercise whose questions are grouped in chapters: each chapter has a title
 * page followed by its questions, e.g. chapters [A(2), B(1)] give A, q0, q1, B, q2. Without chapters
 * the positions are the question indexes.
 */
public class ChapterIndex {
    public final List<Chapter> chapters;
    public final List<Long> questionIds;
    /** For each position: the chapter index (>= 0) for a chapter page, or -1 for a question. */
    public final List<Integer> chapterAt = new ArrayList<>();
    /** For each position: the question index, or -1 for a chapter page. */
    public final List<Integer> questionAt = new ArrayList<>();

    public ChapterIndex(List<Chapter> chapters, List<Long> questionIds) {
        this.chapters = chapters == null ? new ArrayList<>() : chapters;
        this.questionIds = questionIds == null ? new ArrayList<>() : questionIds;
        // build appends, so it must run only once. A second call would add a second copy of every
        // position.
        build();
    }

    public ChapterIndex(Chapter[] chapters, int[] questionIds) {
        // The array form widens int ids to long so that both constructors share one list type.
        this(chapters == null ? null : Arrays.asList(chapters), toList(questionIds));
    }

    public static List<Long> toList(int[] ids) {
        List<Long> list = new ArrayList<>();
        if (ids != null) {
            for (int id : ids) {
                list.add((long) id);
            }
        }
        return list;
    }

    public final void build() {
        int question = 0;
        for (int c = 0; c < chapters.size(); c++) {
            chapterAt.add(c);
            questionAt.add(-1);
            int count = chapters.get(c).getQuestionCount();
            // Stops when the ids run out. A chapter that claims more questions than remain still
            // gets its title page but fewer questions; for example, [A(3)] with 2 ids gives A, q0,
            // q1.
            for (int i = 0; i < count && question < questionIds.size(); i++) {
                chapterAt.add(-1);
                questionAt.add(question++);
            }
        }
        // Questions not covered by a chapter follow at the end.
        while (question < questionIds.size()) {
            chapterAt.add(-1);
            questionAt.add(question++);
        }
    }

    /** Number of pager positions, chapter pages included. */
    public int getCount() {
        return questionAt.size();
    }

    public int getQuestionCount() {
        return questionIds.size();
    }

    public boolean isChapter(int position) {
        return position >= 0 && position < chapterAt.size() && chapterAt.get(position) >= 0;
    }

    public boolean isQuestion(int position) {
        return position >= 0 && position < questionAt.size() && questionAt.get(position) >= 0;
    }

    public Chapter getChapter(int position) {
        return isChapter(position) ? chapters.get(chapterAt.get(position)) : null;
    }

    /** Question index at the position, or -1 on a chapter page or out of range. */
    public int getQuestionIndex(int position) {
        return position >= 0 && position < questionAt.size() ? questionAt.get(position) : -1;
    }

    public long getQuestionId(int questionIndex) {
        // Returns 0 for an index out of range, including the -1 that a chapter page yields.
        return questionIndex >= 0 && questionIndex < questionIds.size() ? questionIds.get(questionIndex) : 0;
    }

    /** Question id at the position, or 0 on a chapter page (nothing to mark there). */
    public long getMarkableQuestionId(int position) {
        return getQuestionId(getQuestionIndex(position));
    }

    /** Pager position of the question, or -1 when it is not in the exercise. */
    public int getPosition(long questionId) {
        // indexOf compares the boxed Long by equals, and with duplicate ids the first one wins.
        // For example, ids [7, 9] under chapter A give questionAt [-1, 0, 1], so id 9 maps to
        // index 1 and then to position 2.
        int index = questionIds.indexOf(questionId);
        return index < 0 ? -1 : questionAt.indexOf(index);
    }

    /** True for the last question of a chapter (the next position is a chapter page or the end). */
    public boolean isChapterLast(int position) {
        // For example, in A, q0, q1, B, q2, positions 2 and 4 are the last of their chapters.
        return isQuestion(position) && (position + 1 >= getCount() || isChapter(position + 1));
    }
}
