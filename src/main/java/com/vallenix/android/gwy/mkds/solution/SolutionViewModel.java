/*
 * Loads and keeps the data of one mkds solution screen: the running status, the answer sheet with
 * its ordered question ids, solutions, the user's answers, per-question analyses and keypoints.
 * loadSolutions first fetches the running status, then fetches the province jam, sheet, solutions,
 * user answers and report in parallel with versions taken from that status. It fills the fields in
 * one zip step and finally attaches keypoints to the solutions. The activity reads the results
 * through the SolutionProvider and SolutionLoader getters and observes the load state. Until a
 * load succeeds, exercise is null and the list and maps are empty.
 */
package com.vallenix.android.gwy.mkds.solution;

import io.reactivex.android.schedulers.AndroidSchedulers;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.IdName;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.gwy.mkds.Api;
import com.vallenix.android.gwy.mkds.data.Jam;
import com.vallenix.android.gwy.mkds.data.RunningStatus;
import com.vallenix.android.gwy.mkds.report.normal.ReportActivity;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.CacheControlUtils;
import unnamed.ReportApiFactory;
import unnamed.QuestionBankApiUrls;
import unnamed.ChapterIndex;
import unnamed.CollectionUtils2;
import unnamed.DataApi;
import unnamed.DataUrlBuilder;
import unnamed.StringUtils2;
import unnamed.MainThreadScheduler;
import unnamed.MkdsApiFactory;
import io.reactivex.Observable;
import unnamed.QuestionApi;
import unnamed.RetrofitServiceCache;
import unnamed.SolutionLoader;
import unnamed.SolutionProvider;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.schedulers.Schedulers;

public class SolutionViewModel implements SolutionProvider, SolutionLoader {
    public String tiCourse;
    public long mkdsId;
    public long provinceId;
    public boolean isGufen;
    public String token;
    public Exercise exercise;
    /**
     * Has no value until a load finishes; then holds 1 for success or 2 for failure.
     */
    public MutableLiveData<Integer> loadStatus = new MutableLiveData<>();
    /**
     * Live data per question, created on request; onData posts into those that exist when a load
     * succeeds.
     */
    public Map<Long, MutableLiveData<Solution>> solutionLiveDatas = new HashMap<>();

    /**
     * Question ids in sheet order; the same list object is refilled on each load, so callers
     * holding it see the update.
     */
    public List<Long> questionIds = new ArrayList<>();
    /**
     * Replaced as a whole inside the zip combiner, together with userAnswers and analyses.
     */
    public Map<Long, Solution> solutions = new HashMap<>();
    public Map<Long, UserAnswer> userAnswers = new HashMap<>();
    public Map<Long, QuestionAnalysis> analyses = new HashMap<>();

    /**
     * Set as soon as the status arrives; its versions select the data to fetch, and the activity
     * reads dataVersion for the PDF.
     */
    public RunningStatus runningStatus;

    public SolutionViewModel(String tiCourse, long mkdsId, long provinceId,
                             boolean isGufen, String token) {
        this.tiCourse = tiCourse;
        this.mkdsId = mkdsId;
        this.provinceId = provinceId;
        this.isGufen = isGufen;
        this.token = token;
    }

    @Override
    public MutableLiveData<Integer> getLoadState() {
        return loadStatus;
    }

    @Override
    public MutableLiveData<Solution> getSolutionLiveData(long questionId) {
        // Repeated calls return the same instance; one created after a successful load receives
        // nothing until another load succeeds.
        if (solutionLiveDatas.get(questionId) == null) {
            solutionLiveDatas.put(questionId, new MutableLiveData<Solution>());
        }
        return solutionLiveDatas.get(questionId);
    }

    public int getQuestionCount() {
        return questionIds.size();
    }

    @Override
    public List<Long> getQuestionIds() {
        return questionIds;
    }

    @Override
    public Solution getSolution(long questionId) {
        return solutions.get(questionId);
    }

    @Override
    public UserAnswer getUserAnswer(long questionId) {
        return userAnswers.get(questionId);
    }

    @Override
    public Exercise getExercise() {
        return exercise;
    }

    @Override
    @Deprecated
    public void requestSolution(long questionId) {
    }

    @Override
    public Object getAnalysis(long i) {
        // Null before any load and when the report carried no analyses.
        if (CollectionUtils2.isEmptyMap(analyses)) {
            return null;
        }
        return analyses.get(i);
    }

    public void loadSolutions() {
        Api api = RetrofitServiceCache.getDefault().getService(MkdsApiFactory.buildPathUrl(tiCourse), Api.class);
        DataApi dataApi = RetrofitServiceCache.getDefault().getService(DataUrlBuilder.buildUrl(tiCourse), DataApi.class);
        QuestionApi questionApi = RetrofitServiceCache.getDefault().getService(QuestionBankApiUrls.getBaseUrl(tiCourse), QuestionApi.class);

        // The running status comes first because its jam, data and label versions select every
        // other request.
        api.getRunningStatus(mkdsId + "")
                .flatMap(rs -> {
                    this.runningStatus = rs;
                    Observable<Jam> jamObservable =
                            dataApi.getProvinceJam(mkdsId, provinceId, rs.getJamVersion());
                    Observable<Sheet> sheetObservable =
                            dataApi.getSheet(mkdsId, provinceId, rs.getDataVersion());
                    Observable<Map<Long, Solution>> solutionsObservable = dataApi.getMixSolutions(mkdsId, provinceId, rs.getDataVersion())
                            .map(wrapper -> {
                                // A missing solution list becomes an empty map; solutions are
                                // keyed by their own id.
                                List<? extends Solution> list = wrapper.solutions != null ? wrapper.solutions : new ArrayList<Solution>();
                                Map<Long, Solution> map = new HashMap<>();
                                for (Solution solution : list) {
                                    map.put(solution.id, solution);
                                }
                                return map;
                            });
                    Observable<Map<Long, UserAnswer>> userAnswersObservable =
                            api.getUserAnswersWithToken(mkdsId, token)
                                    .map(list -> {
                                        Map<Long, UserAnswer> map = new HashMap<>();
                                        // If two answers share a question id, the later one in the
                                        // list wins.
                                        for (UserAnswer item : list) {
                                            map.put(item.questionId, item);
                                        }
                                        return map;
                                    });
                    // A gufen route checks the forecast running list instead of the running one.
                    // When isJamNotInList holds for this mkds id, the report may come from a cache
                    // up to one day old (86400 seconds); otherwise max-age 0 asks for a fresh
                    // copy.
                    boolean isTrialDone = ReportActivity.isJamNotInList(isGufen ?
                            rs.forecastRunning : rs.running, mkdsId);
                    Observable<Map<Long, QuestionAnalysis>> analysisObservable =
                            ReportApiFactory.getApi().getMkdsReport(tiCourse, mkdsId, null, ReportApiFactory.versionParam(rs.labelVersion),
                                    CacheControlUtils.maxAgeHeader(isTrialDone ? TimeUnit.DAYS.toSeconds(1) : 0))
                                    .subscribeOn(Schedulers.io())
                                    .map(report -> {
                                        Map<Long, QuestionAnalysis> map = new HashMap<>();
                                        // A null report or one without analyses yields an empty
                                        // map, so getAnalysis returns null for every question.
                                        if (report != null && report.getData().getQuestionAnalyses() != null) {
                                            for (QuestionAnalysis item : report.getData().getQuestionAnalyses()) {
                                                map.put(item.questionId, item);
                                            }
                                        }
                                        return map;
                                    });

                    // Zip pairs the first item of each of the five requests, so the combiner runs
                    // once all have arrived; an error in any of them goes to handleError.
                    return Observable.zip(jamObservable, sheetObservable, solutionsObservable, userAnswersObservable, analysisObservable,
                            (j, s, sl, ua, am) -> {
                                exercise = new Exercise();
                                exercise.setId(mkdsId);
                                exercise.sheet = s;
                                // Cleared before refilling so a second load does not append
                                // duplicates; the sheet's int ids are widened to long.
                                questionIds.clear();
                                for (int questionId : exercise.sheet.questionIds) {
                                    questionIds.add((long) questionId);
                                }
                                solutions = sl;
                                userAnswers = ua;
                                analyses = am;
                                new ChapterIndex(Arrays.asList(s.chapters), questionIds);
                                return 0;
                            })
                            .flatMap(v -> questionApi.getSolutionKeypoints(StringUtils2.join(questionIds, ",")))
                            .map(keypoints -> {
                                // keypoints are matched by position, so only use them when the counts agree
                                Map<Long, List<IdName>> keypointsMap = new HashMap<>();
                                // With 3 ids and 2 returned lists the map stays empty, and no
                                // solution gets keypoints.
                                if (keypoints.size() == questionIds.size()) {
                                    for (int i = 0; i < questionIds.size(); i++) {
                                        keypointsMap.put(questionIds.get(i), keypoints.get(i));
                                    }
                                }
                                // Only solutions whose keypoint list is non-empty are overwritten;
                                // the rest keep the keypoints they arrived with.
                                for (long questionId : solutions.keySet()) {
                                    if (keypointsMap.containsKey(questionId) &&
                                            CollectionUtils2.isNotEmpty(keypointsMap.get(questionId))) {
                                        solutions.get(questionId).keypoints =
                                                keypointsMap.get(questionId).toArray(new IdName[0]);
                                    }
                                }
                                return 0;
                            });
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserverNew<Integer>() {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        loadStatus.postValue(2);
                    }

                    @Override
                    public void onData(Integer v) {
                        loadStatus.postValue(1);
                        // Pushes each requested solution into its live data; an id with no
                        // solution receives null.
                        for (long questionId : solutionLiveDatas.keySet()) {
                            solutionLiveDatas.get(questionId).postValue(solutions.get(questionId));
                        }
                    }
                });
    }

    /**
     * Linear search in sheet order; an unknown id returns 0, the same as the first question, e.g.
     * ids [5, 8] give 1 for 8 and 0 for 9.
     */
    public int indexOfQuestion(long questionId) {
        for (int i = 0; i < questionIds.size(); i++) {
            if (questionIds.get(i) == questionId) {
                return i;
            }
        }
        return 0;
    }
}
