/*
 * Retrofit interface declaring GET endpoints for article trainings. It covers a filtered list,
 * plus lookups by numeric id of one training's detail, one phase, one task and the training's
 * syllabus. Each call returns an RxJava Observable of a BaseRsp wrapping the typed payload. The
 * detail and syllabus calls share the same user_article_training_id query key.
 */
package unnamed;

import com.vallenix.android.module.article_training.home.data.ArticleTrainingDetail;
import com.vallenix.android.module.article_training.home.data.ArticleTrainingSummary;
import com.vallenix.android.module.article_training.home.data.TrainingPhaseDetail;
import com.vallenix.android.module.article_training.home.data.TrainingTaskDetail;
import com.vallenix.android.module.article_training.home.plan.TrainingPlan;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import java.util.List;
import java.util.Map;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ArticleTrainingApi {
    /**
     * Each map entry becomes its own query pair, so the caller decides which list filters reach
     * the server.
     */
    @GET("android/user_article_trainings")
    Observable<BaseRsp<List<ArticleTrainingSummary>>> listTrainings(@QueryMap Map<String, String> params);

    @GET("android/user_article_trainings/detail")
    Observable<BaseRsp<ArticleTrainingDetail>> getTrainingDetail(@Query("user_article_training_id") long userArticleTrainingId);

    @GET("android/user_article_trainings/user_phase")
    Observable<BaseRsp<TrainingPhaseDetail>> getTrainingPhase(@Query("user_phase_id") long userPhaseId);

    @GET("android/user_article_trainings/user_task")
    Observable<BaseRsp<TrainingTaskDetail>> getTrainingTask(@Query("user_task_id") long userTaskId);

    @GET("android/user_article_trainings/syllabus")
    Observable<BaseRsp<TrainingPlan>> getTrainingSyllabus(@Query("user_article_training_id") long userArticleTrainingId);
}
