/*
 * Process-wide holder of one answer card, flattened into parallel lists whenever a card is set:
 * question ids, their result info, and a title per index. setAnswerCard must run first; until
 * then, and after setting null, the lists are empty. Readers get copies of the id list and title
 * map, so changes they make do not reach the store.
 */
package unnamed;

import com.vallenix.android.module.jingpinban.yard.answercard.AnswerCard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The answer card of the yard book being practised, shared by the question pager, its pages and
 * the answer card screen. Questions are numbered in card order: chapter, section, part.
 */
public class AnswerCardStore {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    public static AnswerCardStore instance;

    public AnswerCard answerCard;
    public final List<Long> questionIds = new ArrayList<>();
    public final Map<Integer, String> questionTitles = new HashMap<>();
    public final List<AnswerCard.QuestionResultInfo> results = new ArrayList<>();

    public static AnswerCardStore getInstance() {
        if (instance == null) {
            synchronized (AnswerCardStore.class) {
                if (instance == null) {
                    instance = new AnswerCardStore();
                }
            }
        }
        return instance;
    }

    public AnswerCard getAnswerCard() {
        return answerCard;
    }

    public void setAnswerCard(AnswerCard answerCard) {
        this.answerCard = answerCard;
        // Old contents are cleared first, so setting a new card, or null, never leaves entries of
        // the previous card behind.
        questionIds.clear();
        questionTitles.clear();
        results.clear();
        if (answerCard == null || answerCard.chapters == null) {
            return;
        }
        for (AnswerCard.Chapter chapter : answerCard.chapters) {
            collect(chapter);
        }
    }

    /** Walks a chapter depth first; the questions of a node take that node's name as title. */
    public void collect(AnswerCard.Chapter node) {
        if (node.questionResultInfo != null) {
            for (AnswerCard.QuestionResultInfo info : node.questionResultInfo) {
                // The index is taken before the add, so the title key equals the question's index
                // in questionIds; the first question on the card maps 0 to its node's name.
                questionTitles.put(questionIds.size(), node.name);
                questionIds.add(info.questionId);
                results.add(info);
            }
        }
        // A node's own questions are collected before its children's, so a parent's questions come
        // before those of its sub-parts.
        if (node.children != null) {
            for (AnswerCard.Chapter child : node.children) {
                collect(child);
            }
        }
    }

    /** Question ids in card order. */
    public List<Long> getQuestionIds() {
        return new ArrayList<>(questionIds);
    }

    /** The part title of each question, by its index in card order. */
    public Map<Integer, String> getQuestionTitles() {
        return new HashMap<>(questionTitles);
    }

    /** The question's index in card order, -1 if it is not on the card. */
    public int indexOf(long questionId) {
        // A linear search of the list; a duplicated id returns its first index.
        return questionIds.indexOf(questionId);
    }

    public int getUndoneCount() {
        int count = 0;
        for (AnswerCard.QuestionResultInfo info : results) {
            if (info.notAnswer()) {
                count++;
            }
        }
        return count;
    }
}
