/*
 * Builds and sends analytics events for an exercise screen, its per-question pages and its report
 * page. A per-activity ExerciseViewModel2 holds the exercise, an analysis-mode flag and a question
 * loader, and every question-level event reads its shared fields from it. When initViewModel has
 * not stored a real instance, getViewModel yields the shared EMPTY sentinel, buildQuestionEvent
 * returns null and those events are dropped. bindExercise wires one screen: it stores the view
 * model, sends the start event, registers a destroy hook that sends the leave event, and times how
 * long each pager page stays selected. Report, finish and leave events use only the data passed to
 * them.
 */
package com.vallenix.android.question.common.utils;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.business.question.data.BaseQuestion;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.report.ExerciseReport;
import com.vallenix.android.business.vip.data.UserMemberState;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.theme.ThemePlugin;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.EventBuilder;
import unnamed.ActivityUtils;
import unnamed.AppPreferences;
import unnamed.ExerciseController;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleEventObserver;
import unnamed.CollectionUtils2;
import unnamed.ListUtils;
import androidx.arch.core.util.Function;
import unnamed.VipMemberManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

public class ExerciseEventUtils {
    /**
     * Shared sentinel with a null exercise and null loader. It is compared by identity, so it must
     * never be replaced with a fresh empty instance.
     */
    public static final ExerciseViewModel2 EMPTY = new ExerciseViewModel2(false, null, null);

    /**
     * Returns an unsent builder holding the question, exercise and sheet fields, or null when no
     * view model was initialized, the exercise is null, or the loader cannot find the question.
     * Callers add their own fields and then send it.
     */
    public static EventBuilder buildQuestionEvent(FragmentActivity activity, long questionId) {
        // 获取数据
        ExerciseViewModel2 viewModel2 = getViewModel(activity);
        // This check must come before the loader call, because the loader of EMPTY is null.
        if (viewModel2 == EMPTY || viewModel2.exercise == null) {
            return null;
        }
        BaseQuestion baseQuestion = viewModel2.questionLoader.apply(questionId);
        if (baseQuestion == null){
            return null;
        }
        EventBuilder eventLogger = EventBuilder.obtain();
        eventLogger.putCourseInfo();
        Sheet sheet = viewModel2.exercise.sheet;
        if (null != sheet) {
            eventLogger.putNumber("sheet_type", sheet.getType());
            eventLogger.putString("knowledge_type", sheet.getName());
            eventLogger.putNumber("question_total_number", sheet.questionCount);
        }
        eventLogger.putNumber("question_id", baseQuestion.getId());
        eventLogger.putNumber("exercise_id", viewModel2.exercise.getId());
        eventLogger.putNumber("question_type", baseQuestion.getType());
        // The label comes from the isAnalysis flag given to initViewModel, so it separates
        // analysis viewing from answering.
        eventLogger.putString("collect_type", viewModel2.isAnalysis ? "问题解析" : "做题过程");
        return eventLogger;
    }


    /**
     * ViewModelProviders returns the instance already stored for the activity and uses the factory
     * only when none exists. The factory here stores EMPTY, so calling this before initViewModel
     * fixes EMPTY for that activity's lifetime.
     */
    public static ExerciseViewModel2 getViewModel(@NonNull FragmentActivity activity) {
        return ViewModelProviders.of(activity, new ViewModelProvider.Factory() {
            @Override
            @NonNull
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) getEmpty();
            }
        }).get(ExerciseViewModel2.class);
    }

    /**
     * Takes effect only if no ExerciseViewModel2 is stored for the activity yet. A later call, or
     * a call after getViewModel, leaves the stored values unchanged.
     */
    public static void initViewModel(@NonNull FragmentActivity activity, Exercise exercise, boolean isAnalysis, Function<Long, BaseQuestion> loader) {
        ViewModelProviders.of(activity, new ViewModelProvider.Factory() {
            @Override
            @NonNull
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new ExerciseViewModel2(isAnalysis, exercise, loader);
            }
        }).get(ExerciseViewModel2.class);
    }


    public static ExerciseViewModel2 getEmpty() {
        return EMPTY;
    }

    /**
     * Returns without doing anything when the activity or controller is null. postion is the page
     * index that is selected at bind time, and its question becomes the first one timed.
     */
    public static void bindExercise(FragmentActivity activity, ViewPager viewPager, ExerciseController exerciseController, int postion) {
        if(activity == null || exerciseController == null){
            return;
        }
        initViewModel(activity, exerciseController.getExercise(), false, questionId -> exerciseController.getQuestionById(questionId));
        // Maps a page index to a question id. It returns 0 when the id list is null or the index
        // is past its end, and trackPageDuration treats 0 as "no question".
        Function<Integer, Long> getIdAt = integer -> {
            if(exerciseController.getQuestionIds() != null && exerciseController.getQuestionIds().size() > integer) {
                return exerciseController.getQuestionIds().get(integer);
            }
            return 0L;
        };
        //开始做题埋点
        logStartExercise(activity, exerciseController.getExercise(), activity.getIntent() != null ? activity.getIntent().getExtras() : null,
                exerciseController.getUserAnswers() != null ? exerciseController.getUserAnswers().getAnswers(): null);
        // 给pager设置秒表
        trackPageDuration(activity, viewPager, getIdAt.apply(postion), getIdAt);
    }

    /**
     * Scans the user answers for the first one with a matching question id, and that answer alone
     * decides the result. It returns false when the exercise is null, the question is not a
     * Question or has no correct answer, there are no answers, or none match.
     */
    public static boolean isAnswerCorrect(Exercise exercise, BaseQuestion baseQuestion){
        if (exercise == null || !(baseQuestion instanceof Question) || ((Question) baseQuestion).getCorrectAnswer() == null) {
            return false;
        }
        long questionId = baseQuestion.getId();
        if(CollectionUtils2.isEmpty(exercise.getUserAnswers())){
            return false;
        }
        for(UserAnswer userAnswer : exercise.getUserAnswers().values()){
            if(userAnswer != null && userAnswer.getQuestionId() == questionId) {
                return userAnswer.getAnswer() != null && userAnswer.getAnswer().isCorrect(((Question) baseQuestion).getCorrectAnswer());
            }
        }
        return false;
    }

    /**
     * Sends the report fields plus the clicked button's text. A null report still sends the event,
     * with only course info and the button name.
     */
    public static void logReportButtonClick(ExerciseReport exerciseReport, String buttonText){
        EventBuilder elementEventLogger = EventBuilder.obtain();
        fillReportParams(exerciseReport, elementEventLogger);
        elementEventLogger.putCourseInfo();
        elementEventLogger.putString("button_name", buttonText);
        elementEventLogger.sendAndRecycleLocal("fb_exercise_report_click");
    }
    /**
     * 收藏按钮点击
     */
    public static void logCollectQuestion(View view, long questionId) {
        // Only a FragmentActivity has the view-model store used by buildQuestionEvent, so any
        // other context sends nothing.
        Activity activity = ActivityUtils.getActivityFromContext(view.getContext());
        if(!(activity instanceof FragmentActivity)){
            return;
        }
        EventBuilder eventLogger = buildQuestionEvent((FragmentActivity) activity, questionId);
        if (eventLogger == null) {
            return;
        }

        eventLogger.sendAndRecycleLocal("fb_collect_question");
    }
    /**
     * 开始做题埋点
     */
    public static void logStartExercise(LifecycleOwner lifecycleOwner, Exercise exercise, Bundle extras,
                                        Map<Long, UserAnswer> lastUserAnswers) {
        // Sends the start event at once. exercise must not be null, because getId is called on it
        // without a check. The total question count is the length of the sheet's id array.
        EventBuilder logger1 = EventBuilder.obtain();
        logger1.putBundleSource(extras);
        logger1.putString("exercise_id", String.valueOf(exercise.getId()));
        Sheet sheet = exercise.getSheet();
        if (null != sheet) {
            logger1.putString("knowledge_type", sheet.getName());
            logger1.putString("sheet_type", String.valueOf(sheet.getType()));
            if (sheet.getQuestionIds() != null)
                logger1.putNumber("question_total_number", sheet.getQuestionIds().length);
        }
        logger1.putCourseInfo();

        logger1.sendAndRecycleLocal("fb_start_exercise");
        // The observer stays registered and sends the leave event on ON_DESTROY with the answers
        // map given here. If that map is null, logLeaveExercise falls back to the exercise's
        // answers as they are at destroy time.
        lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (lifecycleOwner1, event) -> {
            if(event == Lifecycle.Event.ON_DESTROY){
                logLeaveExercise(exercise, lastUserAnswers);
            }

        });
    }

    /**
     * 离开当前页时
     */
    public static void logLeaveExercise(Exercise exercise, Map<Long, UserAnswer> lastUserAnswers) {
        // A null exercise sends nothing. A null sheet or null answers only omits those fields.
        if (null == exercise) return;
        Sheet sheet = exercise.getSheet();
        EventBuilder logger = EventBuilder.obtain();
        logger.putString("exercise_id", String.valueOf(exercise.getId()));
        if (null != sheet) {
            logger.putString("knowledge_type", sheet.getName());
            logger.putString("sheet_type", String.valueOf(sheet.getType()));
            if (sheet.getQuestionIds() != null)
                logger.putNumber("question_total_number", sheet.getQuestionIds().length);
        }
        if (null == lastUserAnswers)
            lastUserAnswers = exercise.getUserAnswers();
        if (lastUserAnswers != null) {
            long doExerciseTime = 0;
            // The time field is the sum of every answer's time, and the amount field is the map
            // size. For example, two answers with times 30 and 45 give do_exercise_time 75 and
            // finish_question_amount 2.
            for (UserAnswer userAnswer : lastUserAnswers.values())
                doExerciseTime += userAnswer.time;
            logger.putNumber("finish_question_amount", lastUserAnswers.size());
            logger.putNumber("do_exercise_time", doExerciseTime);

        }
        logger.putCourseInfo();
        logger.sendAndRecycleLocal("fb_leave_exercise");
    }

    /**
     * Uses the exercise's own answers; the callee would fall back to them anyway when given null.
     */
    public static void logFinishExercise(Exercise exercise) {
        if (exercise == null) return;

        logFinishExerciseWithAnswers(exercise, exercise.getUserAnswers());
    }

    /**
     * 结束做题
     */
    public static void logFinishExerciseWithAnswers(Exercise exercise, Map<Long, UserAnswer> answers) {
        // Builds the same fields as the leave event, adds reading mode and sheet difficulty, and
        // sends them under the finish event name.
        if (null == exercise) return;
        Sheet sheet = exercise.getSheet();
        EventBuilder logger = EventBuilder.obtain();
        logger.putString("exercise_id", String.valueOf(exercise.getId()));
        // Only the NIGHT theme counts as night mode; every other theme value is reported as day.
        logger.putString("reading_mode", AppPreferences.getInstance().getTheme() == ThemePlugin.THEME.NIGHT ? "夜间" : "日间");
        if (null != sheet) {
            logger.putString("knowledge_type", sheet.getName());
            logger.putString("sheet_type", String.valueOf(sheet.getType()));
            logger.putNumber("question_difficulty", sheet.getDifficulty());
            if (sheet.getQuestionIds() != null)
                logger.putNumber("question_total_number", sheet.getQuestionIds().length);
        }
        if (null == answers)
            answers = exercise.getUserAnswers();
        if (answers != null) {
            long doExerciseTime = 0;
            for (UserAnswer userAnswer : answers.values())
                doExerciseTime += userAnswer.time;
            logger.putNumber("finish_question_amount", answers.size());
            logger.putNumber("do_exercise_time", doExerciseTime);
        }
        logger.putCourseInfo();
        logger.sendAndRecycleLocal("fb_finish_exercise");
    }

    /**
     * Adds the given course string to the shared question fields. It sends nothing when
     * buildQuestionEvent returns null.
     */
    public static void trackQuestionShow(FragmentActivity activity, long questionId, String tiCourse) {
        EventBuilder eventLogger = buildQuestionEvent(activity, questionId);
        if (eventLogger == null) {
            return;
        }
        eventLogger.putString("course", tiCourse);
        eventLogger.sendAndRecycleLocal("fb_question_show");
    }

    public static void logAnswerQuestion(FragmentActivity activity, long questionId, long duration) {
        EventBuilder eventLogger = buildQuestionEvent(activity, questionId);
        if (eventLogger == null) {
            return;
        }

        // Converts the millisecond duration to whole seconds by integer division, so 2999 ms is
        // reported as 2.
        eventLogger.putNumber("do_question_time", duration / 1000);
        eventLogger.sendAndRecycleLocal("fb_answer_question");
    }

    /**
     * Two atomics are shared by the pager listener and the lifecycle observer: the id of the
     * question being timed and the moment its timing started. elapsedRealtime is monotonic, so
     * wall-clock changes do not distort the durations.
     */
    public static void trackPageDuration(FragmentActivity activity, ViewPager viewPager, long newId, Function<Integer, Long> getIdAt) {
        AtomicLong questionId = new AtomicLong(newId);
        AtomicLong startTime = new AtomicLong(SystemClock.elapsedRealtime());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // noop
            }

            @Override
            public void onPageSelected(int position) {
                long newId = getIdAt.apply(position);
                // Selecting a page that maps to the question already being timed keeps the running
                // timer instead of splitting it into two events.
                if (questionId.get() == newId) {
                    return;
                }

                long now = SystemClock.elapsedRealtime();
                // An id of 0 means no valid question was being timed, so no event is sent. The
                // timer still restarts for the new page.
                if (questionId.get() > 0) {
                    logAnswerQuestion(activity, questionId.get(), now - startTime.get());
                }

                questionId.set(newId);
                startTime.set(now);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // noop
            }
        });

        // On destroy it flushes the time of the question still on screen. The id is then reset to
        // 0, so any later callback finds nothing left to log.
        activity.getLifecycle().addObserver((LifecycleEventObserver) (lifecycleOwner, event) -> {
            if (event != Lifecycle.Event.ON_DESTROY || questionId.get() <= 0) {
                return;
            }

            long now = SystemClock.elapsedRealtime();
            logAnswerQuestion(activity, questionId.get(), now - startTime.get());

            questionId.set(0);
            startTime.set(now);
        });
    }

    public static void logVideoAnalysisClick(FragmentActivity activity, long questionId, boolean isMember, boolean isBurried) {
        EventBuilder eventLogger = buildQuestionEvent(activity, questionId);
        if (eventLogger == null) {
            return;
        }
        ExerciseViewModel2 viewModel2 = getViewModel(activity);
        // buildQuestionEvent has already rejected EMPTY and a null exercise, so the loader here is
        // non-null. The question it returns is used only for the correctness flag.
        BaseQuestion baseQuestion = viewModel2.questionLoader.apply(questionId);
        if (viewModel2.exercise == null) {
            return;
        }
        eventLogger.putString("is_correct", String.valueOf(isAnswerCorrect(viewModel2.exercise, baseQuestion)));
        eventLogger.putString("vip_status", isMember ? "会员" : "非会员");
        eventLogger.putString("is_test_watch", String.valueOf(isBurried));

        eventLogger.sendAndRecycleLocal("fb_question_videoanalysis_click");
    }

    /**
     * Reports correctness and the stored time of the first answer for this question, or 0 if none
     * exists. The event is sent only inside onData, once membership state for sheetName arrives,
     * and a null state is reported as non-member.
     */
    public static void logQuestionAnalysisPage(FragmentActivity activity, long questionId, String sheetName) {
        EventBuilder eventLogger = buildQuestionEvent(activity, questionId);
        if (eventLogger == null) {
            return;
        }
        ExerciseViewModel2 viewModel2 = getViewModel(activity);
        BaseQuestion baseQuestion = viewModel2.questionLoader.apply(questionId);
        if (viewModel2.exercise == null) {
            return;
        }
        long time = 0;
        if (CollectionUtils2.isNotEmpty(viewModel2.exercise.getUserAnswers())) {
            for (UserAnswer userAnswer : viewModel2.exercise.getUserAnswers().values()) {
                if (userAnswer != null && userAnswer.questionId == questionId) {
                    time = userAnswer.getTime();
                    break;
                }
            }
        }
        eventLogger.putString("is_correct", String.valueOf(isAnswerCorrect(viewModel2.exercise, baseQuestion)));
        eventLogger.putNumber("do_question_time", time);
        VipMemberManager.getInstance().fetchMemberState(sheetName).subscribe(new ApiObserver<UserMemberState>() {
            @Override
            public void onData(UserMemberState data) {
                eventLogger.putString("vip_status", data != null && data.isMember() ? "会员" : "非会员");
                eventLogger.sendAndRecycleLocal("fb_question_analysis_page");
            }
        });

    }

    public static void logAnalysisPageOnSwitch(FragmentActivity activity, ViewPager viewPager, String sheetName, int currentItem, List<Long> questionIds) {
        // Pages 1 through the offscreen limit are skipped, while page 0 and later pages are
        // logged. For example, with a limit of 1, item 1 returns here and items 0 and 2 go on.
        if(currentItem != 0 && currentItem <= viewPager.getOffscreenPageLimit()){
            return;
        }
        // Requires a non-empty id list and an index inside it, so an out-of-range item logs
        // nothing.
        if (ListUtils.isNotEmpty(questionIds) && currentItem < questionIds.size()) {
            logQuestionAnalysisPage(activity, questionIds.get(currentItem), sheetName);
        }
    }

    /**
     * 报告页展示
     */
    public static void logReportPageView(ExerciseReport exerciseReport) {
        // Sends the report fields as a page view. A null report still sends the event, with only
        // course info.
        EventBuilder elementEventLogger = EventBuilder.obtain();
        fillReportParams(exerciseReport, elementEventLogger);
        elementEventLogger.putCourseInfo();
        elementEventLogger.sendAndRecycleLocal("fb_exercise_report_pageview");

    }

    /**
     * Copies the report's id, counts, score, rate, difficulty and elapsed time into the builder. A
     * null report leaves the builder untouched and does not send it.
     */
    public static void fillReportParams(ExerciseReport exerciseReport, EventBuilder elementEventLogger) {
        if (exerciseReport != null) {
            elementEventLogger.putString("exercise_id", String.valueOf(exerciseReport.getId()));
            elementEventLogger.putString("knowledge_type", exerciseReport.getName());
            elementEventLogger.putNumber("sheet_type", exerciseReport.getType());
            elementEventLogger.putNumber("finish_question_amount", exerciseReport.getAnswerCount());
            elementEventLogger.putNumber("question_total_number", exerciseReport.getQuestionCount());
            elementEventLogger.putNumber("correct_question_number", exerciseReport.getCorrectCount());
            elementEventLogger.putNumber("exercise_score", exerciseReport.getScore());
            elementEventLogger.putNumber("exercise_total_score", exerciseReport.getFullMark());
            elementEventLogger.putNumber("correct_rate", exerciseReport.getCorrectRate());
            elementEventLogger.putNumber("question_difficulty", exerciseReport.getDifficulty());
            elementEventLogger.putNumber("do_exercise_time", exerciseReport.getElapsedTime());
        }
    }

    /**
     * Immutable holder whose private constructor is reached only through getEmpty and
     * initViewModel's factory. Its exercise and loader are null only in EMPTY.
     */
    public static class ExerciseViewModel2 extends ViewModel {
        public final boolean isAnalysis;
        public final Exercise exercise;
        public final Function<Long, BaseQuestion> questionLoader;

        private ExerciseViewModel2(boolean isAnalysis, Exercise exercise, Function<Long, BaseQuestion> loader) {
            this.isAnalysis = isAnalysis;
            this.exercise = exercise;
            this.questionLoader = loader;
        }
    }
}
