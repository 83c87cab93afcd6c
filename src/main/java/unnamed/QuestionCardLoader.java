/*
 * Pager view model that loads one QuestionCard per question id from the cards service. Either
 * initialize (for exercises with analysis reports, course prefix "shenlun") or bindData (for
 * question-bank exercises using solution lookups) must run first, because they set the fields that
 * fetchData reads. fetchData builds one scene context per id, takes the question type from the
 * analysis or else from the solution, and takes scores only from the analysis. An unsuccessful
 * response becomes an empty map.
 */
package unnamed;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.vallenix.android.question.common.extra_service.CardsRequest;
import com.vallenix.android.question.common.extra_service.QuestionCard;

import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionCardLoader extends CoursePagerViewModel<Long, QuestionCard> {

    public long exerciseId;
    public Sheet sheet;
    public int exerciseType;
    /**
     * Sent in the request as given.
     */
    public List<Integer> cardTypes;
    /**
     * Keyed by question id; both setup methods create it, and fetchData reads it without a null
     * check.
     */
    public Map<Long, QuestionAnalysis> questionAnalyses;
    /** For exercises without analyses: the solutions and answers the question types come from. */
    public Lookup<Solution> solutions;
    public Lookup<UserAnswer> userAnswers;

    /**
     * Caller-supplied lookup; a null result means nothing is known for that question.
     */
    public interface Lookup<T> {
        T get(long questionId);
    }

    @Override
    public Observable<Map<Long, QuestionCard>> fetchData(List<Long> ids) {
        CardsRequest req = new CardsRequest();
        req.setCardTypes(cardTypes);
        List<CardsRequest.SceneContexts> contexts = new ArrayList<>();
        for (Long questionId : ids) {
            CardsRequest.SceneContexts sceneContexts = new CardsRequest.SceneContexts();
            sceneContexts.setExerciseType(exerciseType);
            sceneContexts.setExerciseId(exerciseId);
            // With no sheet, the category, sheet id and sheet type are all 0; otherwise both
            // category and sheet type come from sheet.type.
            sceneContexts.setCategoryId(sheet == null ? 0 : sheet.type);
            sceneContexts.setTikuPrefix(this.coursePrefix);
            sceneContexts.setQuestionId(questionId);
            sceneContexts.setSheetId(sheet == null ? 0L : sheet.id);
            sceneContexts.setSheetType(sheet == null ? 0 : sheet.type);
            QuestionAnalysis questionAnalysis = questionAnalyses.get(questionId);
            Solution solution = solutions != null ? solutions.get(questionId) : null;
            // An analysis takes precedence: its type overwrites the solution's on the next branch,
            // so the solution type is used only when no analysis exists.
            if (questionAnalysis == null && solution != null) {
                sceneContexts.setQuestionType(solution.type);
            }
            if (questionAnalysis != null) {
                sceneContexts.setQuestionType(questionAnalysis.getQuestionType());
                // Without a score analysis, score and total score are left unset.
                if (questionAnalysis.getScoreAnalysis() != null) {
                    sceneContexts.setScore(questionAnalysis.getScoreAnalysis().getScore());
                    sceneContexts.setTotalScore(questionAnalysis.getScoreAnalysis().getFullMark());
                }
            }
            contexts.add(sceneContexts);
        }
        req.setSceneContexts(contexts);
        // Logs the serialized request under a debug event before it is sent.
        StatLogger.getInstance().log("debug_report_display_cards", null, JsonUtils2.toJson(req));
        // The cards API is resolved against the server base plus "/".
        return RetrofitServiceCache.getDefault().getService(ApiConfig.getServerBase() + "/", CardsApi.class).listCards(req).flatMap(rsp -> {
            // A response marked unsuccessful yields an empty map instead of an error, while errors
            // from the request itself still pass down the stream.
            if (!rsp.isSuccess()) {
                return Observable.just(new HashMap<>());
            }
            return Observable.just(rsp.getData());
        });
    }

    /**
     * Leaves solutions and userAnswers as they were, so only analyses supply types unless a lookup
     * was set earlier.
     */
    public void initialize(long exerciseId, Sheet sheet, int exerciseType, List<Integer> cardTypes, QuestionAnalysis[] questions) {
        this.exerciseId = exerciseId;
        this.sheet = sheet;
        this.exerciseType = exerciseType;
        this.cardTypes = cardTypes;
        this.coursePrefix = "shenlun";
        questionAnalyses = new HashMap();
        List<Long> questionIds = new ArrayList();
        if (questions != null) {
            for (QuestionAnalysis question : questions) {
                // A repeated question id keeps the last analysis in the map but appears twice in
                // the keys.
                questionAnalyses.put(question.getQuestionId(), question);
                questionIds.add(question.getQuestionId());
            }
        }
        this.keys = questionIds;
    }

    /**
     * Sets up loading for the questions of an exercise of the question bank: the course, the
     * exercise type and card types asked for, and where each question's solution and answer are.
     */
    public void bindData(String tiCourse, int exerciseType, List<Integer> cardTypes, Exercise exercise,
                         List<Long> questionIds, Lookup<Solution> solutions, Lookup<UserAnswer> userAnswers) {
        // A null exercise gives exercise id 0 and no sheet, so the sheet fields sent are 0.
        this.exerciseId = exercise != null ? exercise.getId() : 0;
        this.sheet = exercise != null ? exercise.getSheet() : null;
        this.exerciseType = exerciseType;
        this.cardTypes = cardTypes;
        this.solutions = solutions;
        this.userAnswers = userAnswers;
        // Empty, so every analysis lookup misses and question types come only from the solutions
        // lookup.
        this.questionAnalyses = new HashMap<>();
        setCoursePrefix(tiCourse);
        setKeys(questionIds);
    }
}
