/*
 * Loads exercises, exercise reports and solutions over HTTP, building each URL from
 * ExamExerciseUrls and each request's parameters from the caller's ids. Most methods fill a
 * RequestParams and either hand it to BlockingApiClient or to an anonymous BaseApi or
 * BaseFormRequest whose parseResponse turns the body into the result type with the shared Gson
 * instance. The keypoint, paper and sheet variants differ only in the parameters they send and all
 * go through requestExercise. Each method except getExerciseReport runs the request in the calling
 * thread and passes failures up as checked exceptions.
 */
package unnamed;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.question.common.data.PureSolution;
import com.vallenix.android.question.common.data.shenlun.question.PaperSolution;
import com.vallenix.android.question.common.data.shenlun.report.ShenlunExerciseReport;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import java.util.List;

public class ExerciseRequests {
    // 获取练习详情
    public static Exercise requestExercise(String exerciseType, RequestParams params) throws Exception {
        String url = ExamExerciseUrls.getExercisesUrl(exerciseType);
        return BlockingApiClient.request(url, params, "{}", Exercise.class);
    }

    /**
     * Unlike the other methods, this one declares no checked exception and returns an Observable
     * from the shared ExerciseReportApi instance.
     */
    public static Observable<ShenlunExerciseReport> getExerciseReport(String path, long exerciseId) {
        return ExerciseReportApi.getInstance().fetchReport(path, exerciseId);
    }

    // 将int数组格式化为字符串，用逗号分割
    public static String joinIds(int[] ids) {
        boolean first = true;
        StringBuilder builder = new StringBuilder();
        for (int id : ids) {
            if (!first) {
                builder.append(",");
            }
            first = false;
            builder.append(id);
        }
        return builder.toString();
    }

    // 按知识点获取练习,这里返回与getExerciseByPaper一致，只是param不同
    public static Exercise getExerciseByKeypoint(String type, long keypointId, int count) throws Exception {
        RequestParams params = new RequestParams();
        params.addParam("keypointId", keypointId);
        params.addParam("type", count);
        return requestExercise(type, params);
    }

    public static Exercise getExerciseByPaper(String type, long paperId) throws Exception {
        RequestParams params = new RequestParams();
        params.addParam("paperId", paperId);
        return requestExercise(type, params);
    }

    public static Exercise getExerciseBySheet(String type, long sheetId, int count) throws Exception {
        RequestParams params = new RequestParams();
        params.addParam("sheetId", sheetId);
        params.addParam("type", count);
        return requestExercise(type, params);
    }

    /**
     * Uses the same URL as fetchQuestionExercise and differs from it only in sending paperId
     * instead of questionId.
     */
    public static Exercise fetchPaperExercise(long paperId) throws Exception {
        RequestParams params = new RequestParams();
        params.addParam("paperId", paperId);
        String url = ExamExerciseUrls.getShenlunExerciseUrl();
        // The anonymous subclass supplies only the parsing step, so the response body must be a
        // JSON object that Gson can map onto Exercise.
        return new BaseFormRequest<RequestParams, Exercise>(url, params) {
            @Override
            public Exercise parseResponse(String responseString) {
                return GsonProvider.getGson().fromJson(responseString, Exercise.class);
            }
        }.execute(null);
    }

    public static Exercise fetchQuestionExercise(long questionId) throws Exception {
        RequestParams params = new RequestParams();
        params.addParam("questionId", questionId);
        String url = ExamExerciseUrls.getShenlunExerciseUrl();
        return new BaseFormRequest<RequestParams, Exercise>(url, params) {
            @Override
            public Exercise parseResponse(String responseString) {
                return GsonProvider.getGson().fromJson(responseString, Exercise.class);
            }
        }.execute(null);
    }

    public static Exercise getExercise(String type, long id) throws Exception {
        // Passing a null token means the request goes out with no paramToken parameter.
        return getExerciseWithToken(type, id, null);
    }

    public static Exercise getExerciseWithToken(String type, long id, String paramToken) throws Exception {
        RequestParams params = new RequestParams();
        // The token is added only when it is non-empty, so both null and "" leave it out.
        if (!StringUtils.isEmpty(paramToken)) {
            params.addParam("paramToken", paramToken);
        }
        String url = ExamExerciseUrls.getExerciseUrl(type, id);
        return new BaseApi<RequestParams, Exercise>(url, params) {
            @Override
            public Exercise parseResponse(String responseString) {
                return GsonProvider.getGson().fromJson(responseString, Exercise.class);
            }
        }.execute(null);
    }

    public static PaperSolution getPaperSolution(String type, long sheetId) throws Exception {
        final String url = ExamExerciseUrls.getPaperSolutionUrl(type, sheetId);
        return BlockingApiClient.request(url, null, PaperSolution.class, false);
    }

    /**
     * The ids are joined into one comma-separated value, the same format joinIds builds.
     */
    public static List<PureSolution> getPureSolutions(String type, int[] ids) throws Exception {
        RequestParams params = new RequestParams();
        params.addParam("ids", CollectionUtils.join(ids, ","));
        String url = ExamExerciseUrls.getPureSolutionsUrl(type);
        return new BaseApi<RequestParams, List<PureSolution>>(url, params) {
            @Override
            public List<PureSolution> parseResponse(String responseString) {
                // A TypeToken is needed because a plain Class object cannot carry the
                // List<PureSolution> element type, so Gson would otherwise not know what each
                // element is.
                return GsonProvider.getGson().fromJson(responseString, new TypeToken<List<PureSolution>>(){}.getType());
            }
        }.execute(null);
    }

    public static PaperSolution getSolutionByExercise(String type, long exerciseId) throws Exception {
        final String url = ExamExerciseUrls.getSolutionQuestionUrl(type, exerciseId);
        return BlockingApiClient.request(url, null, PaperSolution.class, false);
    }

    public static PaperSolution getPaperSolutionByQuestions(String type, int[] questionIds)
            throws Exception {
        RequestParams params = new RequestParams();
        // Ids travel as one comma-separated string, so an empty array sends an empty questionIds
        // value.
        params.addParam("questionIds", joinIds(questionIds));
        final String url = ExamExerciseUrls.getSolutionQuestionsUrl(type);
        return BlockingApiClient.request(url, params, PaperSolution.class, false);
    }
}
