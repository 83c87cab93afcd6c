/*
 * Lazily created singleton that caches one answer card, flattened into lookups keyed by question.
 * setAnswerCard walks three levels of chapters and gives each question a running position across
 * the whole card. chapterNames maps that position to its third-level chapter name. questionIds
 * keeps the ids in card order. answeredMap holds each question's answered state, and
 * questionIndexMap holds its position inside its own chapter. markAnswered later changes the
 * answered state, and getUnansweredCount reads it. All the collections are public and are rebuilt
 * in place.
 */
package unnamed;

import com.vallenix.android.module.jingpinban.yard.answercard.AnswerCard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 答题卡数据的单例缓存，获取到答题卡后通过 setAnswerCard 设置。
 */
public class AnswerCardManager {

    public static AnswerCardManager instance;

    /**
     * Takes the lock only while the instance is still null, and checks again inside so that two
     * racing callers create one object.
     */
    public static AnswerCardManager getInstance() {
        if (instance == null) {
            synchronized (AnswerCardManager.class) {
                if (instance == null) {
                    instance = new AnswerCardManager();
                }
            }
        }
        return instance;
    }

    public AnswerCard answerCard;

    public Map<Integer, String> chapterNames = new HashMap<>();
    public List<Long> questionIds = new ArrayList<>();
    public Map<Long, Boolean> answeredMap = new HashMap<>();
    public Map<Long, Integer> questionIndexMap = new HashMap<>();

    public AnswerCard getAnswerCard() {
        return answerCard;
    }

    public Map<Integer, String> getChapterNames() {
        return chapterNames;
    }

    /**
     * Counts the false values in answeredMap. Because the map is keyed by id, a question id that
     * repeats on the card is counted once.
     */
    public int getUnansweredCount() {
        int result = 0;
        for (Boolean value : answeredMap.values()) {
            if (!value) {
                result++;
            }
        }
        return result;
    }

    // 获取题目在所属章节中的序号
    public int getQuestionIndex(long questionId) {
        int result = 0;
        if (questionIndexMap.containsKey(questionId)) {
            result = questionIndexMap.get(questionId);
        }
        return result;
    }

    public List<Long> getQuestionIds() {
        return questionIds;
    }

    /**
     * An unknown id yields 0, indistinguishable from the first question. With repeated ids,
     * indexOf gives the first occurrence.
     */
    public int indexOfQuestion(long questionId) {
        int result = 0;
        if (questionIds.contains(questionId)) {
            result = questionIds.indexOf(questionId);
        }
        return result;
    }

    public void setAnswerCard(AnswerCard card) {
        // A null card is ignored and the previous data stays in place.
        if (card == null) {
            return;
        }

        this.answerCard = card;

        // All four lookups are cleared before the rebuild, so questions from an earlier card do
        // not linger.
        chapterNames.clear();
        questionIds.clear();
        answeredMap.clear();
        questionIndexMap.clear();

        // Counts across every chapter and is never reset inside the loops, so it forms the global
        // position.
        int questionIndex = 0;

        // Null entries and chapters without children are skipped at each level. Only third-level
        // chapters contribute questions.
        if (!CollectionUtils.isEmpty(card.chapters)) {
            for (AnswerCard.Chapter chapter1 : card.chapters) {
                if (chapter1 == null) {
                    continue;
                }
                if (CollectionUtils.isEmpty(chapter1.children)) {
                    continue;
                }
                for (AnswerCard.Chapter chapter2 : chapter1.children) {
                    if (chapter2 == null) {
                        continue;
                    }
                    if (CollectionUtils.isEmpty(chapter2.children)) {
                        continue;
                    }
                    for (AnswerCard.Chapter chapter3 : chapter2.children) {
                        if (chapter3 == null) {
                            continue;
                        }
                        if (CollectionUtils.isEmpty(chapter3.questionResultInfo)) {
                            continue;
                        }
                        // i restarts at 0 for each third-level chapter. Example: chapter A holds 2
                        // questions and chapter B holds 3. B's last question gets global position
                        // 4, in-chapter index 2, and chapterNames.get(4) returns B's name.
                        for (int i = 0; i < chapter3.questionResultInfo.size(); i++) {
                            chapterNames.put(questionIndex, chapter3.name);
                            AnswerCard.QuestionResultInfo questionResult = chapter3.questionResultInfo.get(i);
                            questionIds.add(new Long(questionResult.questionId).longValue());
                            // Answered means notAnswer() is false. A repeated id overwrites the
                            // earlier entry.
                            answeredMap.put(new Long(questionResult.questionId), !questionResult.notAnswer());
                            questionIndexMap.put(new Long(questionResult.questionId), i);
                            questionIndex++;
                        }
                    }
                }
            }
        }
    }

    /**
     * An id that is not on the card is added as answered. It then appears in neither questionIds
     * nor the unanswered count.
     */
    public void markAnswered(long questionId) {
        answeredMap.put(questionId, true);
    }
}
