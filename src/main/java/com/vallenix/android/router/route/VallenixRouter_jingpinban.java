/*
 * Supplies the jingpinban module's route table of 36 entries, each a path template, an int, a
 * target class and RouteMeta.Type.ACTIVITY. The int is Integer.MAX_VALUE everywhere except the two
 * sale-center entries, which pass 1. Placeholders such as {lectureId}, {taskId} and
 * {userReservationId} name the values a path carries. The four training paths also attach a \\d+
 * pattern to {userTrainingId}. routeList creates a new list per call and shares no state.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.jingpinban.buy.JPBPayActivity;
import com.vallenix.android.module.jingpinban.buy.JPBSaleCenterActivity;
import com.vallenix.android.module.jingpinban.calendar.TaskCalendarActivity;
import com.vallenix.android.module.jingpinban.challenge.ChallengeActivity;
import com.vallenix.android.module.jingpinban.comment.JpbCommentActivity;
import com.vallenix.android.module.jingpinban.evaluation.home.EvaluationActivity;
import com.vallenix.android.module.jingpinban.evaluation.report.EvaluationReportActivity;
import com.vallenix.android.module.jingpinban.home.JPBHomeActivity;
import com.vallenix.android.module.jingpinban.homework.HomeworkBrowseActivity;
import com.vallenix.android.module.jingpinban.interview.InterviewTutorshipRouter;
import com.vallenix.android.module.jingpinban.overall.JPBOverallActivity;
import com.vallenix.android.module.jingpinban.rank.RankListActivity;
import com.vallenix.android.module.jingpinban.reporthistory.ReportHistoryActivity;
import com.vallenix.android.module.jingpinban.reservation.detail.ReservationSubjectActivity;
import com.vallenix.android.module.jingpinban.reservation.result.ReservationResultActivity;
import com.vallenix.android.module.jingpinban.reservation.subjects.AllSubjectActivity;
import com.vallenix.android.module.jingpinban.rewardedtask.RewardedTaskActivity;
import com.vallenix.android.module.jingpinban.tasks.JPBTaskActivity;
import com.vallenix.android.module.jingpinban.tasks.JPBTasksActivity;
import com.vallenix.android.module.jingpinban.tasks.task_set.TaskSetDetailActivity;
import com.vallenix.android.module.jingpinban.teacher.MasterTeacherActivity;
import com.vallenix.android.module.jingpinban.training.home.TrainingActivity;
import com.vallenix.android.module.jingpinban.training.record.RecordActivity;
import com.vallenix.android.module.jingpinban.training.word.WordBookActivity;
import com.vallenix.android.module.jingpinban.training.word.WordPreviewActivity;
import com.vallenix.android.module.jingpinban.training.word.WordsActivity;
import com.vallenix.android.module.jingpinban.utils.JpbImmersiveWebBrowseActivity;
import com.vallenix.android.module.jingpinban.worddiffer.WordCategoryActivity;
import com.vallenix.android.module.jingpinban.worddiffer.WordWeightActivity;
import com.vallenix.android.module.jingpinban.xuanke.history.XuankeHistoryActivity;
import com.vallenix.android.module.jingpinban.xuanke.home.XuankeHomeActivity;
import com.vallenix.android.module.jingpinban.xuanke.theme.ThemeLectureHomeActivity;
import com.vallenix.android.module.jingpinban.yard.YardWebBrowseActivity;
import com.vallenix.android.module.jingpinban.yard.answercard.AnswerCardActivity;
import com.vallenix.android.module.jingpinban.yard.question.YardReciteQuestionActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouteProvider;

public class VallenixRouter_jingpinban implements RouteProvider {

    @Override
    public List<RouteMeta> routeList() {
        // A new ArrayList on each call keeps the returned table separate between callers, and
        // entries appear in the order they are added below.
        List<RouteMeta> meta_list = new ArrayList<>();
        meta_list.add(new RouteMeta("/jingpinban/training/record", Integer.MAX_VALUE, RecordActivity.class, RouteMeta.Type.ACTIVITY));
        // The userTrainingId placeholder carries a \\d+ pattern after its colon, which no other
        // placeholder in these tables does. A segment such as 42 fits \\d+, while one such as abc
        // does not.
        meta_list.add(new RouteMeta("/jingpinban/training/{userTrainingId:\\d+}/wordbook/preview", Integer.MAX_VALUE, WordPreviewActivity.class, RouteMeta.Type.ACTIVITY));
        meta_list.add(new RouteMeta("/jingpinban/training/{userTrainingId:\\d+}/wordbook", Integer.MAX_VALUE, WordBookActivity.class, RouteMeta.Type.ACTIVITY));
        meta_list.add(new RouteMeta("/jingpinban/training/{userTrainingId:\\d+}/words", Integer.MAX_VALUE, WordsActivity.class, RouteMeta.Type.ACTIVITY));
        // Among the paths under one training id, /wordbook/preview is added before /wordbook, and
        // the bare id path, which every other training-id path extends, comes last.
        meta_list.add(new RouteMeta("/jingpinban/training/{userTrainingId:\\d+}", Integer.MAX_VALUE, TrainingActivity.class, RouteMeta.Type.ACTIVITY));
        meta_list.add(new RouteMeta("/jingpinban/word/category", Integer.MAX_VALUE, WordCategoryActivity.class, RouteMeta.Type.ACTIVITY));
        meta_list.add(new RouteMeta("/jingpinban/word/weight", Integer.MAX_VALUE, WordWeightActivity.class, RouteMeta.Type.ACTIVITY));
        meta_list.add(new RouteMeta("/jingpinban/awardedtasks", Integer.MAX_VALUE, RewardedTaskActivity.class, RouteMeta.Type.ACTIVITY));
        // Here lectureId sits right after jingpinban, as it does in the task/week and tasks paths.
        // In the overall, history, lecture and taskSet paths it appears later.
        meta_list.add(new RouteMeta("/jingpinban/{lectureId}/master_teacher", Integer.MAX_VALUE, MasterTeacherActivity.class, RouteMeta.Type.ACTIVITY));
        meta_list.add(new RouteMeta("/jingpinban/browser", Integer.MAX_VALUE, JpbImmersiveWebBrowseActivity.class, RouteMeta.Type.ACTIVITY));
        meta_list.add(new RouteMeta("/primeService/comment", Integer.MAX_VALUE, JpbCommentActivity.class, RouteMeta.Type.ACTIVITY));
        // InterviewTutorshipRouter is registered with the ACTIVITY kind, unlike the ExerciseRouter
        // and InterviewRemarkRouter entries in the interview_qa table, which use ROUTING.
        meta_list.add(new RouteMeta("/jingpinban/interviewTutorship/{lectureId}/{taskId}", Integer.MAX_VALUE, InterviewTutorshipRouter.class, RouteMeta.Type.ACTIVITY));
        // The evaluation report path is added before the plain
        // /jingpinban/evaluation/{evaluationId} path that shares its prefix.
        meta_list.add(new RouteMeta("/jingpinban/evaluation/report/{evaluationId}", Integer.MAX_VALUE, EvaluationReportActivity.class, RouteMeta.Type.ACTIVITY));
        meta_list.add(new RouteMeta("/jingpinban/evaluation/{evaluationId}", Integer.MAX_VALUE, EvaluationActivity.class, RouteMeta.Type.ACTIVITY));
        meta_list.add(new RouteMeta("/jingpinban/overall/{lectureId}", Integer.MAX_VALUE, JPBOverallActivity.class, RouteMeta.Type.ACTIVITY));
        meta_list.add(new RouteMeta("/jingpinban/dailyreport/history", Integer.MAX_VALUE, ReportHistoryActivity.class, RouteMeta.Type.ACTIVITY));
        meta_list.add(new RouteMeta("/jingpinban/lessonArrangement/themeReservation", Integer.MAX_VALUE, ThemeLectureHomeActivity.class, RouteMeta.Type.ACTIVITY));
        meta_list.add(new RouteMeta("/jingpinban/lessonArrangement/history/{lectureId}", Integer.MAX_VALUE, XuankeHistoryActivity.class, RouteMeta.Type.ACTIVITY));
        // The fixed segments themeReservation and history could also fill the single {taskId} slot
        // in this path, and both of those routes are added before it.
        meta_list.add(new RouteMeta("/jingpinban/lessonArrangement/{taskId}", Integer.MAX_VALUE, XuankeHomeActivity.class, RouteMeta.Type.ACTIVITY));
        meta_list.add(new RouteMeta("/jingpinban/pay", Integer.MAX_VALUE, JPBPayActivity.class, RouteMeta.Type.ACTIVITY));
        // Both sale-center paths, /jingpinban/buy and /sale/guide/center/primelecture, pass 1
        // instead of Integer.MAX_VALUE and open JPBSaleCenterActivity. The interview_jams
        // sale-center entries follow the same pattern.
        meta_list.add(new RouteMeta("/jingpinban/buy", 1, JPBSaleCenterActivity.class, RouteMeta.Type.ACTIVITY));
        meta_list.add(new RouteMeta("/sale/guide/center/primelecture", 1, JPBSaleCenterActivity.class, RouteMeta.Type.ACTIVITY));
        meta_list.add(new RouteMeta("/jingpinban/browseQuestion/{tiCourse}/{userExerciseId}", Integer.MAX_VALUE, HomeworkBrowseActivity.class, RouteMeta.Type.ACTIVITY));
        meta_list.add(new RouteMeta("/jingpinban/challenge/{userChallengeId}", Integer.MAX_VALUE, ChallengeActivity.class, RouteMeta.Type.ACTIVITY));
        // The three reservation paths each take a userReservationId and differ only in the detail,
        // result or all segment before it.
        meta_list.add(new RouteMeta("/jingpinban/reservation/detail/{userReservationId}", Integer.MAX_VALUE, ReservationSubjectActivity.class, RouteMeta.Type.ACTIVITY));
        meta_list.add(new RouteMeta("/jingpinban/reservation/result/{userReservationId}", Integer.MAX_VALUE, ReservationResultActivity.class, RouteMeta.Type.ACTIVITY));
        meta_list.add(new RouteMeta("/jingpinban/reservation/all/{userReservationId}", Integer.MAX_VALUE, AllSubjectActivity.class, RouteMeta.Type.ACTIVITY));
        meta_list.add(new RouteMeta("/jingpinban/ranklist", Integer.MAX_VALUE, RankListActivity.class, RouteMeta.Type.ACTIVITY));
        // The yard question and answer-card paths start with a course placeholder, named tiCourse
        // in one and tiCourseSet in the other, followed by yardId and bookId.
        meta_list.add(new RouteMeta("/{tiCourse}/yard/question/{yardId}/{bookId}", Integer.MAX_VALUE, YardReciteQuestionActivity.class, RouteMeta.Type.ACTIVITY));
        meta_list.add(new RouteMeta("/jingpinban/yard/browser", Integer.MAX_VALUE, YardWebBrowseActivity.class, RouteMeta.Type.ACTIVITY));
        meta_list.add(new RouteMeta("/{tiCourseSet}/yard/answerCard/{yardId}/{bookId}", Integer.MAX_VALUE, AnswerCardActivity.class, RouteMeta.Type.ACTIVITY));
        meta_list.add(new RouteMeta("/jingpinban/{lectureId}/task/week", Integer.MAX_VALUE, TaskCalendarActivity.class, RouteMeta.Type.ACTIVITY));
        meta_list.add(new RouteMeta("/jingpinban/{lectureId}/tasks/{taskType}", Integer.MAX_VALUE, JPBTasksActivity.class, RouteMeta.Type.ACTIVITY));
        // The task views are told apart by path shape. task/week under a lecture opens
        // TaskCalendarActivity, tasks/{taskType} opens JPBTasksActivity, and
        // lecture/{lectureId}/task/{taskId} opens JPBTaskActivity.
        meta_list.add(new RouteMeta("/jingpinban/lecture/{lectureId}/task/{taskId}", Integer.MAX_VALUE, JPBTaskActivity.class, RouteMeta.Type.ACTIVITY));
        // The taskSet path takes three placeholders, lectureId, taskSetId and type, which ties it
        // with the two yard paths for the most placeholders in this table.
        meta_list.add(new RouteMeta("/jingpinban/taskSet/{lectureId}/{taskSetId}/{type}", Integer.MAX_VALUE, TaskSetDetailActivity.class, RouteMeta.Type.ACTIVITY));
        // The home path has no placeholders and is the last entry added before the list is
        // returned.
        meta_list.add(new RouteMeta("/jingpinban/home", Integer.MAX_VALUE, JPBHomeActivity.class, RouteMeta.Type.ACTIVITY));
        return meta_list;
    }

}
