/*
 * Shows the worked solutions of one exercise: either all questions or, when onlyError is set, only
 * those not graded right. onCreate obtains the view models. It then either calls init at once or
 * first shows a loading dialog, starts fetchExercise and calls init when loadStatus reports 1.
 * init picks a single-question or pager SolutionView from the sheet type, restores the starting
 * position and hands the view model and question ids to the view. Later callbacks such as
 * onActivityResult reuse the view models that init obtained, and the view model serves as both
 * solution data sources for the views.
 */
package com.vallenix.android.gwy.question.exercise.solution;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.vip.MemberViewModel;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.exercise.solution.view.PagerExerciseSolutionView;
import com.vallenix.android.gwy.question.exercise.solution.view.SingleQuestionExerciseSolutionView;
import com.vallenix.android.gwy.question.practice.ReturnFragment;
import com.vallenix.android.question.common.CreateExerciseApi;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.utils.ExerciseEventUtils;
import com.vallenix.android.question.common.viewmodel.SolutionVideoViewModel;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDialog;
import unnamed.ExerciseSolutionHost;
import unnamed.FragmentUtils;
import unnamed.LogParams;
import unnamed.NoteLoader;
import unnamed.NoteViewModel;
import unnamed.PageIndexHolder;
import unnamed.QuestionIndexModes;
import unnamed.Router;
import unnamed.RouteRequest;
import unnamed.SharedPrefs;
import unnamed.SolutionDataSource;
import unnamed.SolutionLiveDataSource;
import unnamed.SolutionPrefKeys;
import com.vallenix.android.gwy.question.exercise.solution.view.SolutionView;
import unnamed.StatisticsLogger;
import unnamed.StatusBarUtils;
import unnamed.DensityUtils;
import unnamed.ToastUtils;
import com.vallenix.android.question.common.view.QuestionIndexView;
import androidx.lifecycle.ViewModelProviders;

@Route("/{tiCourse}/exercise/{exerciseId}/solution")
public class ExerciseSolutionActivity extends BaseActivity implements ExerciseSolutionHost, PageIndexHolder, ReturnFragment.BackRefreshListener {

    /**
     * Movement limit for a tap in dispatchTouchEvent, compared against distances between raw
     * screen coordinates; computed once when the class loads.
     */
    public static final int tapSlop = DensityUtils.dipToPx(3.0F);

    /**
     * Obtained in onCreate keyed by tiCourse; init gives it the course prefix and question ids,
     * and result code 2000 reloads one item through it.
     */
    public NoteLoader recordViewModel;
    public ExerciseSolutionViewModel viewModel;
    /**
     * noteViewModel and memberViewModel are only assigned in init, after the question list is
     * found non-empty.
     */
    public NoteViewModel noteViewModel;

    public MemberViewModel memberViewModel;

    @BindView(R.id.solution_view_pager)
    public ViewPager viewPager;

    @PathVariable
    public String tiCourse;

    @PathVariable
    public long exerciseId;

    /**
     * -1 means no position was passed; init then replaces it with the saved position for this
     * course, exercise and onlyError value.
     */
    @RequestParam
    public int index = -1;

    @RequestParam
    public boolean onlyError;

    @RequestParam
    public String token;

    /**
     * Written on ACTION_DOWN and read on the matching ACTION_UP to tell a tap from a drag or a
     * long press.
     */
    public long touchDownTime;
    public float[] touchDownPosition = new float[2];

    public SolutionView solutionView;

    @Override
    public String getTiCourse() {
        return tiCourse;
    }

    @Override
    public SolutionLiveDataSource getSolutionLiveDataSource() {
        return viewModel;
    }

    @Override
    public SolutionDataSource getSolutionDataSource() {
        return viewModel;
    }

    @Override
    public boolean isFontScaleEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.solution_exercise_activity;
    }

    @Override
    public int getLayoutResId() {
        return getLayoutId();
    }

    @Override
    public int getCurrentIndex() {
        return solutionView.getCurrentIndex();
    }

    @Override
    public void setIndex(int index) {
        onIndexChanged(index);
    }

    /** Subclasses may override this to set up more before the view models are obtained. */
    public void initActivity() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownTime = System.currentTimeMillis();
            touchDownPosition[0] = ev.getRawX();
            touchDownPosition[1] = ev.getRawY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Straight-line distance between the down and up points, checked together with a 200
            // ms limit; e.g. moving 2 px right and 2 px down gives about 2.8 px.
            float diffX = ev.getRawX() - touchDownPosition[0];
            float diffY = ev.getRawY() - touchDownPosition[1];

            // A short tap removes the keypoint tip when the tip lies fully on screen
            if (System.currentTimeMillis() - touchDownTime < 200
                    && Math.sqrt(diffX * diffX + diffY * diffY) < tapSlop) {
                FrameLayout container = findViewById(R.id.keypoint_tip_container);
                View tipImage = findViewById(R.id.keypoint_tip_img);
                View triangle = findViewById(R.id.keypoint_tip_triangle);
                // If any of the three views is missing from the current layout, nothing is
                // removed.
                if (container == null || tipImage == null || triangle == null) {
                    return super.dispatchTouchEvent(ev);
                }
                int[] location = new int[2];
                tipImage.getLocationOnScreen(location);
                int screen = getResources().getDisplayMetrics().heightPixels;
                // The tip counts as fully visible only if its top is below the screen's top edge
                // and its bottom is above the display height; e.g. top 1500 and height 200 on a
                // 1920 px display gives 1700 < 1920, so it is removed, while top 1800 gives 2000
                // and leaves it.
                if (location[1] > 0 && location[1] + tipImage.getHeight() < screen) {
                    container.removeView(tipImage);
                    container.removeView(triangle);
                }
            }
        }
        // The event is always passed on, so removing the tip does not swallow the tap.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * When onlyError is off, the view model's list is returned as it is. Otherwise a new list is
     * built in the same order, holding only the ids whose answer is not graded right (unanswered
     * ones included).
     */
    @Override
    public List<Long> getQuestionIds() {
        if (!onlyError) {
            return viewModel.getQuestionIds();
        }

        // Rebuilt from the view model's current data on each call; init calls it once to build the
        // list the view shows.
        List<Long> errorRightQuestionIds = new ArrayList<>();
        for (long questionId : viewModel.getQuestionIds()) {
            UserAnswer userAnswer = viewModel.getUserAnswer(questionId);
            Solution solution = viewModel.getSolution(questionId);
            // Grading goes through QuestionIndexModes.modeOf with the solution, the answer and the
            // analysis, passing a null answer when the question has no UserAnswer.
            boolean isRight = QuestionIndexModes.modeOf(solution, userAnswer != null ? userAnswer.answer : null,
                    viewModel.getAnalysis(questionId)) == QuestionIndexView.Mode.SOLUTION_RIGHT;
            if (!isRight) {
                errorRightQuestionIds.add(questionId);
            }
        }
        return errorRightQuestionIds;
    }

    @Override
    public void onIndexChanged(int index) {
        solutionView.setCurrentIndex(index);
    }

    /**
     * Called from onCreate when the exercise is already held, or from the loadStatus observer
     * after a successful load. Being final, it cannot be overridden; createPagerView and
     * obtainViewModel are the overridable hooks used by it and by onCreate.
     */
    public final void init() {
        Exercise exercise = viewModel.getExercise();
        if (exercise == null) {
            return;
        }
        Sheet sheet = exercise.getSheet();
        // A sheet type that isSpecialCode accepts selects the single-question view; a missing
        // sheet is tested as type 0.
        boolean isSingleQuestionMode = SingleQuestionExerciseSolutionView
                .isSpecialCode(sheet != null ? sheet.getType() : 0);

        // solutionView is assigned before the empty-list check, so it is set even when init
        // returns early without showing anything.
        solutionView = isSingleQuestionMode
                ? new SingleQuestionExerciseSolutionView(this)
                : createPagerView(this);
        List<Long> questionIds = getQuestionIds();
        // An empty list shows a toast only in onlyError mode, and then the note, member and index
        // setup below is skipped.
        if (questionIds == null || questionIds.size() == 0) {
            if (onlyError) {
                ToastUtils.show("暂无错题");
            }
            return;
        }
        recordViewModel.setCoursePrefix(getTiCourse());
        recordViewModel.setKeys(questionIds);
        noteViewModel = ViewModelProviders.of(this).get(NoteViewModel.class);
        memberViewModel = ViewModelProviders.of(this).get(MemberViewModel.class);
        // A saved position is clamped to the last question; e.g. a saved 12 with 10 questions
        // becomes 9. With no saved value the default 0 is used.
        if (index < 0) {
            index = SharedPrefs.get("module_gwy_question",
                    SolutionPrefKeys.getKey(tiCourse, exerciseId, onlyError), 0).intValue();
            if (index >= questionIds.size()) {
                index = questionIds.size() - 1;
            }
        }
        // Event setup uses the resolved index, and then the view is filled starting at that index.
        setupExerciseEvents(questionIds, index);

        solutionView.showSolutions(tiCourse, viewModel, index, questionIds);
    }

    @Override
    public void onBack() {
        ReturnFragment.finishToHistory();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2000 acts only on RESULT_OK and reloads the record for the returned
        // question id, ignoring ids of 0 or less, including a missing extra read as the default 0.
        // Code 2001 refreshes notes and 2002 reloads membership state for the course, using the
        // view models init assigned.
        if (2000 == requestCode) {
            if (RESULT_OK != resultCode) {
                return;
            }
            long questionId = data.getIntExtra("key.question.id", 0);
            if (questionId > 0) {
                recordViewModel.loadItem(questionId);
            }
        } else if (2001 == requestCode) {
            noteViewModel.refreshNotes();
        } else if (2002 == requestCode) {
            memberViewModel.loadUserMemberState(getTiCourse());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Creates the SolutionVideoViewModel scoped to this activity, so later lookups with the
        // same owner get this instance; the returned value itself is not kept.
        ViewModelProviders.of(this).get(SolutionVideoViewModel.class);
        initActivity();
        // Keyed by tiCourse, so each course value gets its own NoteLoader in this activity's
        // store.
        recordViewModel = ViewModelProviders.of(this).get(tiCourse, NoteLoader.class);
        viewModel = obtainViewModel();

        // A view model that already holds an exercise, as when the activity is recreated while the
        // ViewModel survives, is shown without fetching again.
        if (viewModel.getExercise() != null) {
            init();
        } else {
            // Cancelling the loading dialog closes the activity.
            getDialogManager().showDialogInternal(this, "", new BaseDialog.DialogListener() {
                @Override
                public void onCancel() {
                    finish();
                }
            });
            // Status 1 from fetchExercise means success; any other posted value, which
            // fetchExercise sends as 2 on error, shows a failure toast and finishes. On success,
            // init runs before the dialog is dismissed.
            viewModel.loadStatus.observe(this, status -> {
                if (status == 1) {
                    init();
                    getDialogManager().dismissDialog();
                } else {
                    ToastUtils.show(R.string.load_data_fail);
                    finish();
                }
            });
            // The observer is registered before the request starts.
            loadExercise();
        }

        LogParams.put("course", getTiCourse());
        LogParams.put("exercise_id", exerciseId);
        // The label uses index as it stands now: when init already ran above, it may have replaced
        // -1 with the saved position, while on the loading path index is still as passed in.
        StatisticsLogger.trackWithId(10013019L,
                index < 0 ? onlyError ? "错题解析" : "全部解析" : "题号");
    }

    @Override
    public void refresh() {
        // Does nothing unless the exercise and its sheet are loaded. Otherwise it opens this
        // course's exercise-creation route with a keypoint form built from the sheet's keypoint
        // id, type and question count, and clears activities above an existing instance.
        if (viewModel != null && viewModel.getExercise() != null && viewModel.getExercise().getSheet() != null) {
            Sheet sheet = viewModel.getExercise().getSheet();
            RouteRequest.Builder builder = new RouteRequest.Builder();
            builder.setPath(String.format("/%s/exercise/create", tiCourse));
            builder.putParam("createForm", CreateExerciseApi.CreateExerciseForm.genKeypointForm(sheet.getKeypointId(), sheet.getType(), sheet.getQuestionCount()));
            builder.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            RouteRequest request = builder.build();
            Router.getInstance().open(this, request);
        }
    }

    @Override
    public void initTitleBar() {
        StatusBarUtils.setTransparent(this.getWindow());
        StatusBarUtils.setColor(this.getWindow(), 0);
        StatusBarUtils.setLightMode(this.getWindow());
    }

    /**
     * Overridable hook used on the loading path; results arrive through viewModel.loadStatus.
     */
    public void loadExercise() {
        viewModel.fetchExercise(tiCourse, exerciseId, token);
    }

    /**
     * Overridable hook; the default returns the activity-scoped ExerciseSolutionViewModel.
     */
    public ExerciseSolutionViewModel obtainViewModel() {
        return ViewModelProviders.of(this).get(ExerciseSolutionViewModel.class);
    }

    public PagerExerciseSolutionView createPagerView(BaseActivity activity) {
        return new PagerExerciseSolutionView(activity);
    }

    /**
     * Registers the exercise with ExerciseEventUtils, with solutions looked up on demand through
     * the view model. It also logs analysis page views as the bound viewPager switches, starting
     * from index.
     */
    public final void setupExerciseEvents(List<Long> questionIds, int index) {
        ExerciseEventUtils.initViewModel(this, viewModel.getExercise(), true,
                questionId -> viewModel.getSolution(questionId));
        ExerciseEventUtils.logAnalysisPageOnSwitch(this, viewPager, tiCourse, index, questionIds);
    }

    @Override
    public boolean isNightModeSupported() {
        return true;
    }

    @Override
    public String getPageName() {
        return "practice.explanation";
    }

    @Override
    public void onShiftPage(boolean showTooltip, long questionId) {
        FragmentUtils.shiftPage(this, showTooltip, questionId);
    }
}
