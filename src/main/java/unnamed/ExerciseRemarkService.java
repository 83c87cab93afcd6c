package unnamed;

import com.vallenix.android.business.mnms.student.MnmsExerciseLimit;
import com.vallenix.android.retrofit.data.BaseRsp;
import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 面试点评练习与权益接口
 */
public interface ExerciseRemarkService{

    /**
     * 创建面试点评练习
     */
    @POST("interview_remark/create_exercise")
    @FormUrlEncoded
    Observable<BaseRsp<Integer>> createExerciseRemark(@Field("tiku_prefix") String tikuPrefix,
                                               @Field("tiku_paper_id") long tiKuPaperId,
                                               @Field("tiku_question_id") long tiKuQuestionId,
                                               @Field("create_mode") int createMode);

    /**
     * 获取我的权益
     */
    @GET("user_consumable_benefits/my_benefit")
    Observable<BaseRsp<MnmsExerciseLimit>>  fetchMyBenefit();
}
