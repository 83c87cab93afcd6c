/*
 * Holds one exercise session's state as a ViewModel: the ordered question list with an id lookup,
 * the user's answers, per-question option button states and a lazily created option exclusion
 * store. Answers come in through saveAnswer, which stamps each with its question's list index and
 * timer seconds, stores it in userAnswers and forwards it to the sync object when one exists.
 * Option states are kept in memory and mirrored into the exclusion store. When no in-memory copy
 * exists, they are rebuilt from saved answers plus stored exclusions. The static helpers pick a
 * resume position from the answered questions.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.question.common.logic.IExerciseTimer;
import com.vallenix.android.question.common.view.OptionButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseExerciseController extends ViewModel implements ExerciseController {
    /**
     * Result events observed by the UI; getStateEvents hands out this same LiveData instance.
     */
    public MutableLiveData<LoadResult> stateEvents = new MutableLiveData<>();

    // 问题列表
    public List<Question> questions = new ArrayList<>();
    // 用于 ID 到问题映射的缓存
    public Map<Long, Question> questionById = new HashMap<>();
    // 用户的答案列表
    public UserAnswerSet userAnswers = new UserAnswerSet();
    // 选项的排除状态
    public OptionExcludeStore answerCache;
    // 根据题目 ID 查找题目位置
    public ChapterIndex questionIndexer;
    // 各题的选项状态缓存
    public final Map<Long, OptionButton.QuestionState[]> optionStates = new HashMap<>();

    /**
     * Must be set through setExerciseTimer before saveAnswer runs, because saveAnswer reads its
     * remaining seconds.
     */
    public IExerciseTimer exerciseTimer;

    @Override
    public IExerciseTimer getTimer() {
        return this.exerciseTimer;
    }

    @Override
    public void saveAnswer(long id, Answer answer) {
        // An existing answer is reused, so its stored time carries over and each save adds the
        // timer's remaining seconds to it; a first save starts from the new object's time.
        UserAnswer userAnswer = this.userAnswers.getAnswer(id);
        if (userAnswer == null) {
            userAnswer = new UserAnswer();
        }
        userAnswer.setQuestionId((int) id);
        // Position in the questions list, or -1 when the id is not in it.
        userAnswer.setQuestionIndex(this.indexOfQuestion(id));
        userAnswer.setAnswer(answer);
        userAnswer.setTime(userAnswer.getTime() + getTimer().getRemainingSeconds());
        this.userAnswers.putAnswer(userAnswer);
        // The sync target is optional; with none, the answer lives only in userAnswers.
        if (getAnswerSync() != null) {
            getAnswerSync().addAnswer(userAnswer);
        }
    }

    @Override
    public boolean isFavorite(long id) {
        // Without an exercise there is no id to look favorites up by, so every question reads as
        // not favorite.
        if (getExercise() == null) {
            return false;
        }
        return FavoriteStore.isFavorite(getExercise().getId(), id);
    }

    @Override
    public MutableLiveData<LoadResult> getStateEvents() {
        return stateEvents;
    }

    @Override
    public Question getQuestion(int index) {
        return questions.get(index);
    }

    @Override
    public OptionExcludeStore getAnswerCache(boolean autoCreate) {
        // With autoCreate false this returns null until some call with autoCreate true has made
        // the store.
        if (!autoCreate) {
            return answerCache;
        }

        // The store is made once per controller and kept until onCleared releases it; this path
        // needs getExercise() to be non-null for its id.
        if (this.answerCache == null) {
            answerCache = OptionExcludeStores.obtain(getExercise().getId(), this.answerCache);
        }
        return answerCache;
    }

    @Override
    public UserAnswerSet getUserAnswers() {
        return this.userAnswers;
    }

    @Override
    public void saveOptionStates(long questionId, OptionButton.QuestionState[] states) {
        // Each index is written both ways: EXCLUDE marks it excluded in the store and any other
        // state clears it, so the store ends up matching the array for every index it covers.
        optionStates.put(questionId, states);
        for (int i = 0; i < states.length; i++) {
            if (states[i] == OptionButton.QuestionState.EXCLUDE) {
                getAnswerCache(true).exclude(questionId, i);
            } else {
                getAnswerCache(true).cancelExclude(questionId, i);
            }
        }
    }

    @Override
    public Question getQuestionById(long id) {
        return this.questionById.get(id);
    }

    @Override
    public OptionButton.QuestionState[] getOptionStates(long questionId) {
        if (this.optionStates.containsKey(questionId)) {
            return this.optionStates.get(questionId);
        }
        UserAnswer userAnswer = this.getUserAnswers().getAnswer(questionId);
        int[] selected = null;
        // Only choice answers carry selected indices; any other answer type, or no answer, leaves
        // every option idle.
        if (userAnswer != null && userAnswer.getAnswer() instanceof ChoiceAnswer) {
            selected = ChoiceAnswerUtils.parseChoices(((ChoiceAnswer) userAnswer.getAnswer()).getChoice());
        }
        // The rebuilt array is returned but not put into optionStates, so each call without a
        // saved copy rebuilds it.
        OptionButton.QuestionState[] states = createInitialStates(getQuestionById(questionId), selected);
        // 从数据层查询已保存的排除态
        if (CollectionUtils2.isEmptyArray(states)) {
            return states;
        }
        for (int i = 0; i < states.length; i++) {
            // Only idle options take the stored exclusion; a selected option stays SELECT even
            // when the store marks it excluded.
            if (states[i] == OptionButton.QuestionState.IDLE) {
                boolean exclude = this.getAnswerCache(true)
                        .isExcluded(questionId, i);
                if (exclude) {
                    states[i] = OptionButton.QuestionState.EXCLUDE;
                }
            }
        }
        return states;
    }

    /**
     * 基于用户选择构建初始的选项状态
     */
    public static OptionButton.QuestionState[] createInitialStates(Question question, int[] selectedIndices) {
        // Returns null for an unknown question or for a non true/false question with no options,
        // and getOptionStates passes that null on.
        if (question == null) {
            return null;
        }
        OptionButton.QuestionState[] states;
        if (QuestionTypes.isTrueOrFalse(question.type)) {
            // 判断题
            states = new OptionButton.QuestionState[2];
        } else {
            String[] options = AccessoryUtils.getOptions(question.accessories);
            if (CollectionUtils2.isEmptyArray(options)) {
                return null;
            }
            states = new OptionButton.QuestionState[options.length];
        }
        // Every option starts IDLE, then each selected index becomes SELECT and must be below the
        // array length. For example, four options with selection {0, 2} give SELECT, IDLE, SELECT,
        // IDLE.
        Arrays.fill(states, OptionButton.QuestionState.IDLE);
        if (selectedIndices != null) {
            for (int i : selectedIndices) {
                states[i] = OptionButton.QuestionState.SELECT;
            }
        }
        return states;
    }

    @Override
    public int indexOfQuestion(long id) {
        // Linear scan by id where the first match wins; unlike getQuestionPosition it does not use
        // questionIndexer.
        for (int i = 0; i < questions.size(); i++) {
            Question question = questions.get(i);
            if (question.getId() == id) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public List<Long> getQuestionIds() {
        List<Long> ids = new ArrayList<>();
        if (CollectionUtils2.isEmptyList(questions)) {
            return ids;
        }

        for (Question question : questions) {
            ids.add(question.id);
        }

        return ids;
    }

    /**
     * Picks the index after the last answered question in list order, capped at the last question.
     * With five questions answered at indices 1 and 3, the last index is 3, which is below 4, so
     * the result is 4; if index 4 is answered the result stays 4. With no answers, or none
     * reporting isAnswered, the result is 0.
     */
    public static int getNextQuestionIndex(ExerciseController controller) {

        Map<Long, UserAnswer> userAnswerList = controller.getUserAnswers().getAnswerMap();
        if (CollectionUtils2.isEmptyMap(userAnswerList)) {
            return 0;
        }

        int questionIndex = 0;
        boolean hasAnsweredQuestion = false;
        List<Question> questions = controller.getQuestions();
        for (int i = 0; i < questions.size(); i++) {
            Question question = questions.get(i);
            long questionId = question.id;

            if (userAnswerList.containsKey(questionId)) {
                UserAnswer userAnswer = userAnswerList.get(questionId);
                if (userAnswer != null && userAnswer.getAnswer() != null && userAnswer.getAnswer().isAnswered()) {
                    // 当前题已答
                    hasAnsweredQuestion = true;
                    questionIndex = i;
                }
            }
        }

        if (hasAnsweredQuestion && questionIndex < (controller.getQuestionCount() - 1)) {
            // 如果当前有已答题，且已答题 index 小于 题目最后一题的 index，则下一道题的 index 为当前已答题 index+1
            return questionIndex + 1;
        } else {
            // 最后一道题已答，题有未答状态，则下一道题 index 等于已答题 index
            return questionIndex;
        }
    }

    /**
     * Same scan as getNextQuestionIndex, but returns the last answered index itself, or -1 when no
     * answer counts as answered.
     */
    public static int findLastAnsweredIndex(ExerciseController controller) {
        Map<Long, UserAnswer> userAnswerList = controller.getUserAnswers().getAnswerMap();
        if (CollectionUtils2.isEmptyMap(userAnswerList)) {
            return -1;
        }

        int questionIndex = -1;
        List<Question> questions = controller.getQuestions();
        for (int i = 0; i < questions.size(); i++) {
            Question question = questions.get(i);
            long questionId = question.id;

            if (userAnswerList.containsKey(questionId)) {
                UserAnswer userAnswer = userAnswerList.get(questionId);
                if (userAnswer != null && userAnswer.getAnswer() != null && userAnswer.getAnswer().isAnswered()) {
                    questionIndex = i;
                }
            }
        }

        return questionIndex;
    }

    @Override
    public int getQuestionCount() {
        return questions.size();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // The store exists only if something asked for it with autoCreate true, and it is released
        // here when the ViewModel is cleared.
        if (this.answerCache != null){
            this.answerCache.release();
        }
    }

    @Override
    public List<Question> getQuestions() {
        return questions;
    }

    @Override
    public boolean isAllAnswered() {
        // Compares counts only, not which questions the answers belong to.
        return userAnswers.getAnsweredCount() == getQuestionCount();
    }

    @Override
    public void setFavorite(long questionId, boolean fav) {
        // Without an exercise the change is dropped and nothing is stored.
        if (getExercise() == null) {
            return;
        }
        FavoriteStore.setFavorite(getExercise().getId(), questionId, fav);
    }

    @Override
    public int getQuestionPosition(long questionId) {
        // Uses questionIndexer, which must be assigned before this is called.
        return questionIndexer.getPosition(questionId);
    }

    @Override
    public void setExerciseTimer(IExerciseTimer timer) {
        this.exerciseTimer = timer;
    }
}
