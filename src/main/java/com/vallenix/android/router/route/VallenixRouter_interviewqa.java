/*
 * Supplies the route table for the interview_qa module, where each RouteMeta pairs a path template
 * with a target class, the int Integer.MAX_VALUE and a kind. Most entries use
 * RouteMeta.Type.ACTIVITY, but the ExerciseRouter and InterviewRemarkRouter entries use
 * RouteMeta.Type.ROUTING. Paths mix fixed segments with {name} placeholders, and many begin with a
 * {kePrefix} segment. routeList builds a new list on each call and keeps no state.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.interview_qa.buy.InterviewRemarkBuyActivity;
import com.vallenix.android.module.interview_qa.buy.InterviewRemarkPayActivity;
import com.vallenix.android.module.interview_qa.home.InterviewRemarkHomeActivity;
import com.vallenix.android.module.interview_qa.home.InterviewRemarkRouter;
import com.vallenix.android.module.interview_qa.student.ExerciseRouter;
import com.vallenix.android.module.interview_qa.student.answer_upload.AnswerUploadActivity;
import com.vallenix.android.module.interview_qa.student.correction.StudentCorrectionActivity;
import com.vallenix.android.module.interview_qa.student.evaluation.ScoreTeacherActivity;
import com.vallenix.android.module.interview_qa.student.exercise.ExerciseActivity;
import com.vallenix.android.module.interview_qa.student.exercise.PreviewActivity;
import com.vallenix.android.module.interview_qa.student.exercise_description.ExerciseDescActivity;
import com.vallenix.android.module.interview_qa.student.history.ExerciseListActivity;
import com.vallenix.android.module.interview_qa.student.teacherList.TeacherListActivity;
import com.vallenix.android.module.interview_qa.teacher.audiorecord.AudioRecordActivity;
import com.vallenix.android.module.interview_qa.teacher.comment.ExerciseUserCommentActivity;
import com.vallenix.android.module.interview_qa.teacher.correction.TeacherCorrectionActivity;
import com.vallenix.android.module.interview_qa.teacher.tasks.DianpingCountActivity;
import com.vallenix.android.module.interview_qa.teacher.tasks.DianpingTaskListActivity;
import com.vallenix.android.module.interview_qa.teacher.tasks.TaskListActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_interviewqa implements RouteProvider {

    @Override
    public List<RouteMeta> routeList() {
        // Each call returns its own ArrayList with entries in insertion order. Nothing is cached,
        // so changes one caller makes stay in that caller's list.
        List<RouteMeta> meta_list = new ArrayList<>();
        meta_list.add(new RouteMeta("/interview/qa/teacher/exercise_comment/{exerciseId}", Integer.MAX_VALUE, ExerciseUserCommentActivity.class, RouteMeta.Type.ACTIVITY));
        meta_list.add(new RouteMeta("/interview/qa/teacher/correction", Integer.MAX_VALUE, TeacherCorrectionActivity.class, RouteMeta.Type.ACTIVITY));
        meta_list.add(new RouteMeta("/mnms/audio/record", Integer.MAX_VALUE, AudioRecordActivity.class, RouteMeta.Type.ACTIVITY));
        meta_list.add(new RouteMeta("/mnms/teacher/dianping/count", Integer.MAX_VALUE, DianpingCountActivity.class, RouteMeta.Type.ACTIVITY));
        meta_list.add(new RouteMeta("/mnms/teacher/dianping/task/list", Integer.MAX_VALUE, DianpingTaskListActivity.class, RouteMeta.Type.ACTIVITY));
        // This path and the next one both lead to TaskListActivity, so removing either one still
        // leaves the other path reaching that screen.
        meta_list.add(new RouteMeta("/interview/qa/homework/to/correct", Integer.MAX_VALUE, TaskListActivity.class, RouteMeta.Type.ACTIVITY));
        meta_list.add(new RouteMeta("/interview/qa/famous/teacher/remark/list", Integer.MAX_VALUE, TaskListActivity.class, RouteMeta.Type.ACTIVITY));
        // This entry and most of the ones after it start with a {kePrefix} placeholder instead of
        // a fixed first segment.
        meta_list.add(new RouteMeta("/{kePrefix}/interview/qa/student/correction", Integer.MAX_VALUE, StudentCorrectionActivity.class, RouteMeta.Type.ACTIVITY));
        meta_list.add(new RouteMeta("/{kePrefix}/interview/qa/evaluate", Integer.MAX_VALUE, ScoreTeacherActivity.class, RouteMeta.Type.ACTIVITY));
        meta_list.add(new RouteMeta("/{kePrefix}/mnms/student/exercise/{exerciseId}/desc", Integer.MAX_VALUE, ExerciseDescActivity.class, RouteMeta.Type.ACTIVITY));
        meta_list.add(new RouteMeta("/{kePrefix}/interview/qa/teacher/list", Integer.MAX_VALUE, TeacherListActivity.class, RouteMeta.Type.ACTIVITY));
        meta_list.add(new RouteMeta("/{kePrefix}/mnms/student/exercise/{exerciseId}/upload", Integer.MAX_VALUE, AnswerUploadActivity.class, RouteMeta.Type.ACTIVITY));
        // The homework list path and the remark history list path both target
        // ExerciseListActivity.
        meta_list.add(new RouteMeta("/{kePrefix}/interview/qa/homework/list", Integer.MAX_VALUE, ExerciseListActivity.class, RouteMeta.Type.ACTIVITY));
        meta_list.add(new RouteMeta("/{kePrefix}/interview/qa/remark/history/list", Integer.MAX_VALUE, ExerciseListActivity.class, RouteMeta.Type.ACTIVITY));
        // The ExerciseRouter entries and the InterviewRemarkRouter entry are the only ones in this
        // list that use RouteMeta.Type.ROUTING. Both ExerciseRouter paths carry kePrefix and
        // exerciseId, but in a different segment order.
        meta_list.add(new RouteMeta("/{kePrefix}/mnms/student/exercise/{exerciseId}", Integer.MAX_VALUE, ExerciseRouter.class, RouteMeta.Type.ROUTING));
        meta_list.add(new RouteMeta("/jingpinban/simulateInterview/{kePrefix}/{exerciseId}", Integer.MAX_VALUE, ExerciseRouter.class, RouteMeta.Type.ROUTING));
        // The /preview and /answer paths add one segment to the plain
        // /{kePrefix}/mnms/student/exercise/{exerciseId} path above, and they go to activities
        // instead of ExerciseRouter.
        meta_list.add(new RouteMeta("/{kePrefix}/mnms/student/exercise/{exerciseId}/preview", Integer.MAX_VALUE, PreviewActivity.class, RouteMeta.Type.ACTIVITY));
        meta_list.add(new RouteMeta("/{kePrefix}/mnms/student/exercise/{exerciseId}/answer", Integer.MAX_VALUE, ExerciseActivity.class, RouteMeta.Type.ACTIVITY));
        meta_list.add(new RouteMeta("/interviewRemark/pay", Integer.MAX_VALUE, InterviewRemarkPayActivity.class, RouteMeta.Type.ACTIVITY));
        meta_list.add(new RouteMeta("/sale/guide/center/primeinterviewremark", Integer.MAX_VALUE, InterviewRemarkBuyActivity.class, RouteMeta.Type.ACTIVITY));
        // This target is written with its full package name because a different
        // InterviewRemarkPayActivity, from the buy package, is imported and used for
        // /interviewRemark/pay.
        meta_list.add(new RouteMeta("/interview/remark/pay", Integer.MAX_VALUE, com.vallenix.android.module.interview_qa.pay.remark.InterviewRemarkPayActivity.class, RouteMeta.Type.ACTIVITY));
        // The /interviewRemark/home path has no placeholders and goes to InterviewRemarkRouter as
        // a ROUTING entry. The longer path with {tiCourse} and {remarkId} opens
        // InterviewRemarkHomeActivity directly.
        meta_list.add(new RouteMeta("/interviewRemark/home", Integer.MAX_VALUE, InterviewRemarkRouter.class, RouteMeta.Type.ROUTING));
        meta_list.add(new RouteMeta("/{tiCourse}/interviewRemark/home/{remarkId}", Integer.MAX_VALUE, InterviewRemarkHomeActivity.class, RouteMeta.Type.ACTIVITY));
        return meta_list;
    }

}
