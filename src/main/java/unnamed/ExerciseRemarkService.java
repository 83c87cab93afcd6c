package unnamed;

import com.vallenix.android.business.mnms.student.MnmsExerciseLimit;
import com.vallenix.android.retrofit.data.BaseRsp;
import io.reactivex.Observable;

/**
 * 面试点评练习与权益接口
 */
public interface ExerciseRemarkService{

    /**
     * 创建面试点评练习
     */
    @npb("interview_remark/create_exercise")
    @epb
    Observable<BaseRsp<Integer>> createExerciseRemark(@cpb("tiku_prefix") String tikuPrefix,
                                               @cpb("tiku_paper_id") long tiKuPaperId,
                                               @cpb("tiku_question_id") long tiKuQuestionId,
                                               @cpb("create_mode") int createMode);

    /**
     * 获取我的权益
     */
    @fpb("user_consumable_benefits/my_benefit")
    Observable<BaseRsp<MnmsExerciseLimit>>  fetchMyBenefit();
}
